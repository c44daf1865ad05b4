// Stand-in for anywheresoftware.b4a.keywords.constants.Colors (B4A runtime): colour constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = android.graphics.Color.BLACK;
    public static final int Blue = android.graphics.Color.BLUE;
    public static final int DarkGray = android.graphics.Color.DKGRAY;
    public static final int Gray = android.graphics.Color.GRAY;
    public static final int LightGray = android.graphics.Color.LTGRAY;
    public static final int Red = android.graphics.Color.RED;
    public static final int Transparent = android.graphics.Color.TRANSPARENT;
    public static final int White = android.graphics.Color.WHITE;
    public static int ARGB(int Alpha, int R, int G, int B) {
        return android.graphics.Color.argb(Alpha, R, G, B);
    }
    public static int RGB(int R, int G, int B) {
        return android.graphics.Color.rgb(R, G, B);
    }
}
