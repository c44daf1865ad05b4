// Stand-in for anywheresoftware.b4a.objects.StringUtils (B4A StringUtils library).
package anywheresoftware.b4a.objects;

public class StringUtils {
    public StringUtils() {
    }
    public String EncodeUrl(String Url, String CharSet) throws java.io.UnsupportedEncodingException {
        return java.net.URLEncoder.encode(Url, CharSet);
    }
}
