// Stand-in for anywheresoftware.b4a.keywords.constants.Gravity (B4A runtime/library).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int BOTTOM = 0;
    public static final int CENTER = 0;
    public static final int CENTER_HORIZONTAL = 0;
    public static final int CENTER_VERTICAL = 0;
    public static final int LEFT = 0;
    public static final int RIGHT = 0;
    public static final int TOP = 0;
}
