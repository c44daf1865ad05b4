// Stand-in for anywheresoftware.b4a.objects.B4XViewWrapper (B4A XUI library): any View, with B4XBitmapWrapper and XUI.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XViewWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
    public B4XViewWrapper() {
    }
    private View view() {
        return (View) getObject();
    }
    private ViewGroup group() {
        return (ViewGroup) getObject();
    }
    public void AddView(View View, int Left, int Top, int Width, int Height) {
        group().addView(View, new BALayout.LayoutParams(Left, Top, Width, Height));
    }
    public BA.IterableList GetAllViewsRecursive() {
        return ViewWrapper.all(group());
    }
    public B4XBitmapWrapper GetBitmap() {
        Drawable d = ((ImageView) getObject()).getDrawable();
        return ConvertToWrapper(new B4XBitmapWrapper(), d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null);
    }
    public int getHeight() {
        return ViewWrapper.size(view(), false);
    }
    public Object getTag() {
        return view().getTag();
    }
    public String getText() {
        return ((TextView) getObject()).getText().toString();
    }
    public B4XViewWrapper GetView(int Index) {
        return ConvertToWrapper(new B4XViewWrapper(), group().getChildAt(Index));
    }
    public int getWidth() {
        return ViewWrapper.size(view(), true);
    }
    public void LoadLayout(String LayoutFile, BA ba) throws Exception {
        LayoutLoader.load(LayoutFile, ba, group());
    }
    public void SetBitmap(Bitmap Bitmap) {
        ((ImageView) getObject()).setImageBitmap(Bitmap);
    }
    public void setColor(int Color) {
        view().setBackground(new android.graphics.drawable.ColorDrawable(Color));
    }
    public void SetColorAndBorder(int BackgroundColor, int BorderWidth, int BorderColor, int BorderCornerRadius) {
        android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
        d.setColor(BackgroundColor);
        d.setStroke(BorderWidth, BorderColor);
        d.setCornerRadius(BorderCornerRadius);
        view().setBackground(d);
    }
    /** Sets the layout at once (no animation). */
    public void SetLayoutAnimated(int Duration, int Left, int Top, int Width, int Height) {
        ViewGroup.LayoutParams lp = view().getLayoutParams();
        if (lp == null || lp instanceof BALayout.LayoutParams) {
            lp = new BALayout.LayoutParams(Left, Top, Width, Height);
        } else {
            lp.width = Width;
            lp.height = Height;
        }
        view().setLayoutParams(lp);
    }
    public void setTag(Object o) {
        view().setTag(o);
    }
    public void setText(CharSequence s) {
        ((TextView) getObject()).setText(s);
    }
    public void setVisible(boolean b) {
        view().setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public static class B4XBitmapWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Bitmap> {
        public B4XBitmapWrapper() {
        }
        public double getHeight() {
            return getObject().getHeight();
        }
        public double getWidth() {
            return getObject().getWidth();
        }
        public B4XBitmapWrapper Resize(int Width, int Height, boolean KeepAspectRatio) {
            Bitmap b = getObject();
            if (KeepAspectRatio) {
                float s = Math.min((float) Width / b.getWidth(), (float) Height / b.getHeight());
                Width = Math.round(b.getWidth() * s);
                Height = Math.round(b.getHeight() * s);
            }
            return ConvertToWrapper(new B4XBitmapWrapper(), Bitmap.createScaledBitmap(b, Width, Height, true));
        }
        public B4XBitmapWrapper Rotate(int Degrees) {
            android.graphics.Matrix m = new android.graphics.Matrix();
            m.postRotate(Degrees);
            Bitmap b = getObject();
            return ConvertToWrapper(new B4XBitmapWrapper(), Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true));
        }
        public void WriteToStream(java.io.OutputStream Out, int Quality, Bitmap.CompressFormat Format) {
            getObject().compress(Format, Quality, Out);
        }
    }

    public static class XUI {
        public XUI() {
        }
        public static int Color_ARGB(int Alpha, int R, int G, int B) {
            return android.graphics.Color.argb(Alpha, R, G, B);
        }
        public static B4XViewWrapper CreatePanel(BA ba, String EventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, EventName);
            return ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }
    }
}
