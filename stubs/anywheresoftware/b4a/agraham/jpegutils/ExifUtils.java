// Stand-in for anywheresoftware.b4a.agraham.jpegutils.ExifUtils (B4A runtime/library).
package anywheresoftware.b4a.agraham.jpegutils;

public class ExifUtils {
    public ExifUtils() {
    }
    public String getAttribute(String Tag) {
        throw new UnsupportedOperationException();
    }
    public void Initialize(String Dir, String FileName) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
}
