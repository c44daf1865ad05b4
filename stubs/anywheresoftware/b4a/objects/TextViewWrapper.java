// Stand-in for anywheresoftware.b4a.objects.TextViewWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class TextViewWrapper<T extends android.widget.TextView> extends anywheresoftware.b4a.objects.ViewWrapper<T> {
    public String getText() {
        throw new UnsupportedOperationException();
    }
    public float getTextSize() {
        throw new UnsupportedOperationException();
    }
    public void setGravity(int Gravity) {
        throw new UnsupportedOperationException();
    }
    public void setText(CharSequence Text) {
        throw new UnsupportedOperationException();
    }
    public void setTextColor(int Color) {
        throw new UnsupportedOperationException();
    }
    public void setTextSize(float TextSize) {
        throw new UnsupportedOperationException();
    }
    public void setTypeface(android.graphics.Typeface Typeface) {
        throw new UnsupportedOperationException();
    }
}
