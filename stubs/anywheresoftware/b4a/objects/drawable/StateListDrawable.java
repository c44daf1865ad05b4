// Stand-in for anywheresoftware.b4a.objects.drawable.StateListDrawable (B4A runtime/library).
package anywheresoftware.b4a.objects.drawable;

public class StateListDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public StateListDrawable() {
    }
    public void AddCatchAllState(android.graphics.drawable.Drawable Drawable) {
        throw new UnsupportedOperationException();
    }
    public void AddState(int State, android.graphics.drawable.Drawable Drawable) {
        throw new UnsupportedOperationException();
    }
    public void Initialize() {
        throw new UnsupportedOperationException();
    }
}
