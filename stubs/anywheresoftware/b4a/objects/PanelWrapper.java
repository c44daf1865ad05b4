// Stand-in for anywheresoftware.b4a.objects.PanelWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class PanelWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.ViewGroup> implements anywheresoftware.b4a.BA.IterableList {
    public PanelWrapper() {
    }
    public void AddView(android.view.View View, int Left, int Top, int Width, int Height) {
        throw new UnsupportedOperationException();
    }
    public Object Get(int index) {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.BA.IterableList GetAllViewsRecursive() {
        throw new UnsupportedOperationException();
    }
    public int getSize() {
        throw new UnsupportedOperationException();
    }
    public void setElevation(float e) throws Exception {
        throw new UnsupportedOperationException();
    }
}
