// Stand-in for anywheresoftware.b4a.objects.B4XViewWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class B4XViewWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
    public B4XViewWrapper() {
    }
    public void AddView(android.view.View View, int Left, int Top, int Width, int Height) {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.BA.IterableList GetAllViewsRecursive() {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper GetBitmap() {
        throw new UnsupportedOperationException();
    }
    public int getHeight() {
        throw new UnsupportedOperationException();
    }
    public Object getTag() {
        throw new UnsupportedOperationException();
    }
    public String getText() {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.B4XViewWrapper GetView(int Index) {
        throw new UnsupportedOperationException();
    }
    public int getWidth() {
        throw new UnsupportedOperationException();
    }
    public void LoadLayout(String LayoutFile, anywheresoftware.b4a.BA ba) throws Exception {
        throw new UnsupportedOperationException();
    }
    public void SetBitmap(android.graphics.Bitmap Bitmap) {
        throw new UnsupportedOperationException();
    }
    public void setColor(int Color) {
        throw new UnsupportedOperationException();
    }
    public void SetColorAndBorder(int BackgroundColor, int BorderWidth, int BorderColor, int BorderCornerRadius) {
        throw new UnsupportedOperationException();
    }
    public void SetLayoutAnimated(int Duration, int Left, int Top, int Width, int Height) {
        throw new UnsupportedOperationException();
    }
    public void setTag(Object o) {
        throw new UnsupportedOperationException();
    }
    public void setText(CharSequence s) {
        throw new UnsupportedOperationException();
    }
    public void setVisible(boolean b) {
        throw new UnsupportedOperationException();
    }

    public static class B4XBitmapWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Bitmap> {
        public B4XBitmapWrapper() {
        }
        public double getHeight() {
            throw new UnsupportedOperationException();
        }
        public double getWidth() {
            throw new UnsupportedOperationException();
        }
        public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper Resize(int Width, int Height, boolean KeepAspectRatio) {
            throw new UnsupportedOperationException();
        }
        public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper Rotate(int Degrees) {
            throw new UnsupportedOperationException();
        }
        public void WriteToStream(java.io.OutputStream Out, int Quality, android.graphics.Bitmap.CompressFormat Format) {
            throw new UnsupportedOperationException();
        }
    }

    public static class XUI {
        public XUI() {
        }
        public static int Color_ARGB(int Alpha, int R, int G, int B) {
            throw new UnsupportedOperationException();
        }
        public static anywheresoftware.b4a.objects.B4XViewWrapper CreatePanel(anywheresoftware.b4a.BA ba, String EventName) {
            throw new UnsupportedOperationException();
        }
    }
}
