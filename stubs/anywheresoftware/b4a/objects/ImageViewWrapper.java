// Stand-in for anywheresoftware.b4a.objects.ImageViewWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class ImageViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.widget.ImageView> {
    public ImageViewWrapper() {
    }
    public void setBitmap(android.graphics.Bitmap value) {
        throw new UnsupportedOperationException();
    }
    public void setGravity(int value) {
        throw new UnsupportedOperationException();
    }
}
