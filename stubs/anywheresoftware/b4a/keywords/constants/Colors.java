// Stand-in for anywheresoftware.b4a.keywords.constants.Colors (B4A runtime/library).
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0;
    public static final int Blue = 0;
    public static final int DarkGray = 0;
    public static final int Gray = 0;
    public static final int LightGray = 0;
    public static final int Red = 0;
    public static final int Transparent = 0;
    public static final int White = 0;
    public static int ARGB(int Alpha, int R, int G, int B) {
        throw new UnsupportedOperationException();
    }
    public static int RGB(int R, int G, int B) {
        throw new UnsupportedOperationException();
    }
}
