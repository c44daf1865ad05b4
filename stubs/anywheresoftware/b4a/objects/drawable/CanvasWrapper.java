// Stand-in for anywheresoftware.b4a.objects.drawable.CanvasWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects.drawable;

public class CanvasWrapper {
    public CanvasWrapper() {
    }
    public void DrawBitmap(android.graphics.Bitmap Bitmap1, android.graphics.Rect SrcRect, android.graphics.Rect DestRect) {
        throw new UnsupportedOperationException();
    }
    public void DrawColor(int Color) {
        throw new UnsupportedOperationException();
    }
    public void DrawLine(float x1, float y1, float x2, float y2, int Color, float StrokeWidth) {
        throw new UnsupportedOperationException();
    }
    public void DrawPath(android.graphics.Path Path1, int Color, boolean Filled, float StrokeWidth) {
        throw new UnsupportedOperationException();
    }
    public void DrawRect(android.graphics.Rect Rect1, int Color, boolean Filled, float StrokeWidth) {
        throw new UnsupportedOperationException();
    }
    public void DrawText(anywheresoftware.b4a.BA ba, String Text, float x, float y, android.graphics.Typeface Typeface1, float TextSize, int Color, android.graphics.Paint.Align Align1) {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper getBitmap() {
        throw new UnsupportedOperationException();
    }
    public void Initialize(android.view.View Target) {
        throw new UnsupportedOperationException();
    }
    public void Initialize2(android.graphics.Bitmap Bitmap) {
        throw new UnsupportedOperationException();
    }

    public static class BitmapWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Bitmap> {
        public BitmapWrapper() {
        }
        public int getHeight() {
            throw new UnsupportedOperationException();
        }
        public int GetPixel(int x, int y) {
            throw new UnsupportedOperationException();
        }
        public int getWidth() {
            throw new UnsupportedOperationException();
        }
        public void InitializeMutable(int Width, int Height) {
            throw new UnsupportedOperationException();
        }
        public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Rotate(float Degrees) {
            throw new UnsupportedOperationException();
        }
        public void WriteToStream(java.io.OutputStream OutputStream, int Quality, android.graphics.Bitmap.CompressFormat Format) {
            throw new UnsupportedOperationException();
        }
    }

    public static class PathWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Path> {
        public PathWrapper() {
        }
        public void Initialize(float x, float y) {
            throw new UnsupportedOperationException();
        }
        public void LineTo(float x, float y) {
            throw new UnsupportedOperationException();
        }
    }

    public static class RectWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Rect> {
        public RectWrapper() {
        }
        public void Initialize(int Left, int Top, int Right, int Bottom) {
            throw new UnsupportedOperationException();
        }
    }
}
