// Stand-in for anywheresoftware.b4a.objects.LabelWrapper (B4A runtime): a TextView.
package anywheresoftware.b4a.objects;

public class LabelWrapper extends anywheresoftware.b4a.objects.TextViewWrapper<android.widget.TextView> {
    public LabelWrapper() {
    }
    android.widget.TextView build(android.content.Context c) {
        return new android.widget.TextView(c);
    }
}
