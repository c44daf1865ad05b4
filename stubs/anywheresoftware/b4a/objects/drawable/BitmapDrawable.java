// Stand-in for anywheresoftware.b4a.objects.drawable.BitmapDrawable (B4A runtime/library).
package anywheresoftware.b4a.objects.drawable;

public class BitmapDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
    public BitmapDrawable() {
    }
    public void Initialize(android.graphics.Bitmap Bitmap) {
        throw new UnsupportedOperationException();
    }
}
