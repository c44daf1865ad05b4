// Stand-in for anywheresoftware.b4a.keywords.constants.KeyCodes (B4A runtime/library).
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = 0;
}
