// Stand-in for anywheresoftware.b4a.agraham.jpegutils.ExifUtils (agraham JpegUtils library) on android.media.ExifInterface.
package anywheresoftware.b4a.agraham.jpegutils;

public class ExifUtils {
    private android.media.ExifInterface exif;
    public ExifUtils() {
    }
    public String getAttribute(String Tag) {
        return exif.getAttribute(Tag);
    }
    public void Initialize(String Dir, String FileName) throws java.io.IOException {
        exif = new android.media.ExifInterface(new java.io.File(Dir, FileName).toString());
    }
}
