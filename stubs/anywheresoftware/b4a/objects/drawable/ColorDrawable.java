// Stand-in for anywheresoftware.b4a.objects.drawable.ColorDrawable (B4A runtime): a color with rounded corners (a GradientDrawable).
package anywheresoftware.b4a.objects.drawable;

public class ColorDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.Drawable> {
    public ColorDrawable() {
    }
    public void Initialize(int Color, int CornerRadius) {
        android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
        d.setColor(Color);
        d.setCornerRadius(CornerRadius);
        setObject(d);
    }
}
