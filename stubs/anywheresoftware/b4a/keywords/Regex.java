// Stand-in for anywheresoftware.b4a.keywords.Regex (B4A runtime/library).
package anywheresoftware.b4a.keywords;

public class Regex {
    public static boolean IsMatch(String Pattern, String Text) {
        throw new UnsupportedOperationException();
    }
    public static String[] Split(String Pattern, String Text) {
        throw new UnsupportedOperationException();
    }
}
