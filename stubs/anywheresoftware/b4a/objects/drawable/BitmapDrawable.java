// Stand-in for anywheresoftware.b4a.objects.drawable.BitmapDrawable (B4A runtime): wraps android's BitmapDrawable.
package anywheresoftware.b4a.objects.drawable;

public class BitmapDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
    public BitmapDrawable() {
    }
    public void Initialize(android.graphics.Bitmap Bitmap) {
        setObject(new android.graphics.drawable.BitmapDrawable(anywheresoftware.b4a.BA.applicationContext.getResources(), Bitmap));
    }
}
