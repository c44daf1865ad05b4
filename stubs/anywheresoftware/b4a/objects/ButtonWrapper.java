// Stand-in for anywheresoftware.b4a.objects.ButtonWrapper (B4A runtime): a Button.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends anywheresoftware.b4a.objects.TextViewWrapper<android.widget.Button> {
    public ButtonWrapper() {
    }
    android.widget.Button build(android.content.Context c) {
        return new android.widget.Button(c);
    }
}
