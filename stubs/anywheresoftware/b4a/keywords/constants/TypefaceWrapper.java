// Stand-in for anywheresoftware.b4a.keywords.constants.TypefaceWrapper (B4A runtime): the built-in typefaces and fonts from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    public static final Typeface MONOSPACE = Typeface.MONOSPACE;
    public TypefaceWrapper() {
    }
    public static Typeface getFONTAWESOME() {
        try {
            return LoadFromAssets("B4X_FontAwesome.otf");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
    /** Material Icons: Debian's copy, which the build lays in the assets; else Typeface.DEFAULT. */
    public static Typeface getMATERIALICONS() {
        try {
            return LoadFromAssets("B4X_MaterialIcons.ttf");
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }
    public static Typeface LoadFromAssets(String FileName) throws java.io.IOException {
        android.content.res.AssetManager a = anywheresoftware.b4a.BA.applicationContext.getAssets();
        a.open(FileName).close();
        return Typeface.createFromAsset(a, FileName);
    }
}
