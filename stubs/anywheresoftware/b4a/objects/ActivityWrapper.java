// Stand-in for anywheresoftware.b4a.objects.ActivityWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class ActivityWrapper extends anywheresoftware.b4a.objects.ViewWrapper<anywheresoftware.b4a.BALayout> implements anywheresoftware.b4a.BA.IterableList {
    public ActivityWrapper() {
    }
    public ActivityWrapper(anywheresoftware.b4a.BA ba, String name) {
    }
    public void AddView(android.view.View View, int Left, int Top, int Width, int Height) {
        throw new UnsupportedOperationException();
    }
    public void Finish() {
        throw new UnsupportedOperationException();
    }
    public Object Get(int index) {
        throw new UnsupportedOperationException();
    }
    public int getSize() {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.keywords.LayoutValues LoadLayout(String LayoutFile, anywheresoftware.b4a.BA ba) throws Exception {
        throw new UnsupportedOperationException();
    }
    public void reinitializeForShell(anywheresoftware.b4a.BA ba, String name) {
        throw new UnsupportedOperationException();
    }
    public void RemoveAllViews() {
        throw new UnsupportedOperationException();
    }
    public void setTitle(CharSequence Title) {
        throw new UnsupportedOperationException();
    }
}
