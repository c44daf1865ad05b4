// Stand-in for anywheresoftware.b4a.objects.ButtonWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends anywheresoftware.b4a.objects.TextViewWrapper<android.widget.Button> {
    public ButtonWrapper() {
    }
}
