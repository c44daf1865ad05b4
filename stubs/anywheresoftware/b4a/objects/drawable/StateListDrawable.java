// Stand-in for anywheresoftware.b4a.objects.drawable.StateListDrawable (B4A runtime): wraps android's StateListDrawable.
package anywheresoftware.b4a.objects.drawable;

public class StateListDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public StateListDrawable() {
    }
    public void AddCatchAllState(android.graphics.drawable.Drawable Drawable) {
        getObject().addState(android.util.StateSet.WILD_CARD, Drawable);
    }
    public void AddState(int State, android.graphics.drawable.Drawable Drawable) {
        getObject().addState(new int[] {State}, Drawable);
    }
    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }
}
