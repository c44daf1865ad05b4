// Stand-in for anywheresoftware.b4a.keywords.constants.TypefaceWrapper (B4A runtime/library).
package anywheresoftware.b4a.keywords.constants;

public class TypefaceWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Typeface> {
    public static final android.graphics.Typeface DEFAULT = null;
    public static final android.graphics.Typeface DEFAULT_BOLD = null;
    public static final android.graphics.Typeface MONOSPACE = null;
    public TypefaceWrapper() {
    }
    public static android.graphics.Typeface getFONTAWESOME() {
        throw new UnsupportedOperationException();
    }
    public static android.graphics.Typeface getMATERIALICONS() {
        throw new UnsupportedOperationException();
    }
    public static android.graphics.Typeface LoadFromAssets(String FileName) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
}
