// Stand-in for anywheresoftware.b4a.objects.StringUtils (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class StringUtils {
    public StringUtils() {
    }
    public String EncodeUrl(String Url, String CharSet) throws java.io.UnsupportedEncodingException {
        throw new UnsupportedOperationException();
    }
}
