// Stand-in for anywheresoftware.b4a.objects.ButtonWrapper (B4A runtime): a Button, kept flat so that the views that
// the keypads lay over their keys (the icons) are drawn above it.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends anywheresoftware.b4a.objects.TextViewWrapper<android.widget.Button> {
    public ButtonWrapper() {
    }
    android.widget.Button build(android.content.Context c) {
        android.widget.Button b = new android.widget.Button(c);
        b.setStateListAnimator(null);
        return b;
    }
}
