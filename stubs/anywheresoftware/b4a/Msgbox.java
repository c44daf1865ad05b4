// Stand-in for anywheresoftware.b4a.Msgbox (B4A runtime/library).
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;
    public static void dismiss(boolean stopCodeAfterDismiss) {
        throw new UnsupportedOperationException();
    }
}
