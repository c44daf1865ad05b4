// Stand-in for anywheresoftware.b4a.keywords.Regex (B4A runtime/library).
package anywheresoftware.b4a.keywords;

public class Regex {
    public static boolean IsMatch(String Pattern, String Text) {
        return java.util.regex.Pattern.matches(Pattern, Text);
    }
    // Like B4A: Pattern.split (trailing empty strings removed); an empty text gives an empty array.
    public static String[] Split(String Pattern, String Text) {
        String[] s = java.util.regex.Pattern.compile(Pattern).split(Text);
        return s.length == 1 && s[0].isEmpty() ? new String[0] : s;
    }
}
