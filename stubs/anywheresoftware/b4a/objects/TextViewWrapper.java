// Stand-in for anywheresoftware.b4a.objects.TextViewWrapper (B4A runtime): the text views' common members.
package anywheresoftware.b4a.objects;

public class TextViewWrapper<T extends android.widget.TextView> extends anywheresoftware.b4a.objects.ViewWrapper<T> {
    public String getText() {
        return getObject().getText().toString();
    }
    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }
    public void setGravity(int Gravity) {
        getObject().setGravity(Gravity);
    }
    public void setText(CharSequence Text) {
        getObject().setText(Text);
    }
    public void setTextColor(int Color) {
        getObject().setTextColor(Color);
    }
    public void setTextSize(float TextSize) {
        getObject().setTextSize(TextSize);
    }
    public void setTypeface(android.graphics.Typeface Typeface) {
        getObject().setTypeface(Typeface);
    }
}
