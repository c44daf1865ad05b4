// Stand-in for anywheresoftware.b4a.BALayout (B4A runtime/library).
package anywheresoftware.b4a;

public class BALayout extends android.view.ViewGroup {
    public BALayout(android.content.Context context) {
        super(context);
    }
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        throw new UnsupportedOperationException();
    }
    public static void setDeviceScale(float scale) {
        throw new UnsupportedOperationException();
    }
}
