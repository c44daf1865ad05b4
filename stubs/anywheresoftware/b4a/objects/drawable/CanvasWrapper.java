// Stand-in for anywheresoftware.b4a.objects.drawable.CanvasWrapper (B4A runtime): draws on a mutable bitmap (a view's background or a given bitmap).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public class CanvasWrapper {
    private Canvas canvas;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CanvasWrapper() {
    }
    private Paint paint(int color, boolean filled, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }
    public void DrawBitmap(Bitmap Bitmap1, android.graphics.Rect SrcRect, android.graphics.Rect DestRect) {
        canvas.drawBitmap(Bitmap1, SrcRect, DestRect, null);
    }
    public void DrawColor(int Color) {
        canvas.drawColor(Color);
    }
    public void DrawLine(float x1, float y1, float x2, float y2, int Color, float StrokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(Color, false, StrokeWidth));
    }
    public void DrawPath(android.graphics.Path Path1, int Color, boolean Filled, float StrokeWidth) {
        canvas.drawPath(Path1, paint(Color, Filled, StrokeWidth));
    }
    public void DrawRect(android.graphics.Rect Rect1, int Color, boolean Filled, float StrokeWidth) {
        canvas.drawRect(Rect1, paint(Color, Filled, StrokeWidth));
    }
    /** TextSize is scaled like B4A: size * density. */
    public void DrawText(anywheresoftware.b4a.BA ba, String Text, float x, float y, android.graphics.Typeface Typeface1, float TextSize, int Color, Paint.Align Align1) {
        Paint p = paint(Color, true, 0);
        p.setTypeface(Typeface1);
        p.setTextSize(TextSize * anywheresoftware.b4a.keywords.Common.Density);
        p.setTextAlign(Align1);
        canvas.drawText(Text, x, y, p);
    }
    public BitmapWrapper getBitmap() {
        return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), bitmap);
    }
    /** Draws on a new bitmap of the view's size that holds its current background and becomes its background. */
    public void Initialize(View Target) {
        ViewGroup.LayoutParams lp = Target.getLayoutParams();
        int w = lp != null && lp.width > 0 ? lp.width : Target.getWidth(), h = lp != null && lp.height > 0 ? lp.height : Target.getHeight();
        Initialize2(Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888));
        android.graphics.drawable.Drawable bg = Target.getBackground();
        if (bg != null) {
            bg.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            bg.draw(canvas);
        }
        Target.setBackground(new android.graphics.drawable.BitmapDrawable(Target.getResources(), bitmap));
    }
    public void Initialize2(Bitmap Bitmap) {
        bitmap = Bitmap;
        canvas = new Canvas(Bitmap);
    }

    public static class BitmapWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Bitmap> {
        public BitmapWrapper() {
        }
        public int getHeight() {
            return getObject().getHeight();
        }
        public int GetPixel(int x, int y) {
            return getObject().getPixel(x, y);
        }
        public int getWidth() {
            return getObject().getWidth();
        }
        public void InitializeMutable(int Width, int Height) {
            setObject(Bitmap.createBitmap(Width, Height, Bitmap.Config.ARGB_8888));
        }
        public BitmapWrapper Rotate(float Degrees) {
            android.graphics.Matrix m = new android.graphics.Matrix();
            m.postRotate(Degrees);
            Bitmap b = getObject();
            return ConvertToWrapper(new BitmapWrapper(), Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true));
        }
        public void WriteToStream(java.io.OutputStream OutputStream, int Quality, Bitmap.CompressFormat Format) {
            getObject().compress(Format, Quality, OutputStream);
        }
    }

    public static class PathWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Path> {
        public PathWrapper() {
        }
        public void Initialize(float x, float y) {
            setObject(new android.graphics.Path());
            getObject().moveTo(x, y);
        }
        public void LineTo(float x, float y) {
            getObject().lineTo(x, y);
        }
    }

    public static class RectWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Rect> {
        public RectWrapper() {
        }
        public void Initialize(int Left, int Top, int Right, int Bottom) {
            setObject(new android.graphics.Rect(Left, Top, Right, Bottom));
        }
    }
}
