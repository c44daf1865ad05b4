// Stand-in for anywheresoftware.b4a.objects.drawable.GradientDrawable (B4A runtime): wraps android's GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

public class GradientDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
    public GradientDrawable() {
    }
    public void Initialize(android.graphics.drawable.GradientDrawable.Orientation Orientation, int[] Colors) {
        setObject(new android.graphics.drawable.GradientDrawable(Orientation, Colors));
    }
}
