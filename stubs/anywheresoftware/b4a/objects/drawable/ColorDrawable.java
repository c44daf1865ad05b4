// Stand-in for anywheresoftware.b4a.objects.drawable.ColorDrawable (B4A runtime/library).
package anywheresoftware.b4a.objects.drawable;

public class ColorDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.Drawable> {
    public ColorDrawable() {
    }
    public void Initialize(int Color, int CornerRadius) {
        throw new UnsupportedOperationException();
    }
}
