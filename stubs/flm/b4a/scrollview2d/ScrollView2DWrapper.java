// Stand-in for flm.b4a.scrollview2d.ScrollView2DWrapper (B4A runtime/library).
package flm.b4a.scrollview2d;

public class ScrollView2DWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.ViewGroup> {
    public ScrollView2DWrapper() {
    }
    public anywheresoftware.b4a.objects.PanelWrapper getPanel() {
        throw new UnsupportedOperationException();
    }
    public void Initialize(anywheresoftware.b4a.BA ba, int Width, int Height, String EventName) {
        throw new UnsupportedOperationException();
    }
}
