// Stand-in for anywheresoftware.b4a.objects.ScrollViewWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class ScrollViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.widget.ScrollView> {
    public ScrollViewWrapper() {
    }
    public void FullScroll(boolean Bottom) {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.PanelWrapper getPanel() {
        throw new UnsupportedOperationException();
    }
    public void Initialize(anywheresoftware.b4a.BA ba, int Height) {
        throw new UnsupportedOperationException();
    }
}
