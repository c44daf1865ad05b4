// Stand-in for anywheresoftware.b4a.objects.ViewWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class ViewWrapper<T extends android.view.View> extends anywheresoftware.b4a.AbsObjectWrapper<T> {
    public static int lastId;
    public void BringToFront() {
        throw new UnsupportedOperationException();
    }
    public int getHeight() {
        throw new UnsupportedOperationException();
    }
    public Object getTag() {
        throw new UnsupportedOperationException();
    }
    public int getTop() {
        throw new UnsupportedOperationException();
    }
    public boolean getVisible() {
        throw new UnsupportedOperationException();
    }
    public int getWidth() {
        throw new UnsupportedOperationException();
    }
    public void Initialize(anywheresoftware.b4a.BA ba, String EventName) {
        throw new UnsupportedOperationException();
    }
    public void Invalidate() {
        throw new UnsupportedOperationException();
    }
    public void RemoveView() {
        throw new UnsupportedOperationException();
    }
    public boolean RequestFocus() {
        throw new UnsupportedOperationException();
    }
    public void SendToBack() {
        throw new UnsupportedOperationException();
    }
    public void setBackground(android.graphics.drawable.Drawable drawable) {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.drawable.BitmapDrawable SetBackgroundImageNew(android.graphics.Bitmap Bitmap) {
        throw new UnsupportedOperationException();
    }
    public void setColor(int color) {
        throw new UnsupportedOperationException();
    }
    public void setEnabled(boolean Enabled) {
        throw new UnsupportedOperationException();
    }
    public void setHeight(int height) {
        throw new UnsupportedOperationException();
    }
    public void setPadding(int[] p) {
        throw new UnsupportedOperationException();
    }
    public void setTag(Object tag) {
        throw new UnsupportedOperationException();
    }
    public void setVisible(boolean Visible) {
        throw new UnsupportedOperationException();
    }
}
