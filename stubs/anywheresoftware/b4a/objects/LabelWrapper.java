// Stand-in for anywheresoftware.b4a.objects.LabelWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class LabelWrapper extends anywheresoftware.b4a.objects.TextViewWrapper<android.widget.TextView> {
    public LabelWrapper() {
    }
}
