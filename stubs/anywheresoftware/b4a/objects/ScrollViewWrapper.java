// Stand-in for anywheresoftware.b4a.objects.ScrollViewWrapper (B4A runtime): a ScrollView around an inner panel.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

public class ScrollViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<ScrollView> {
    public ScrollViewWrapper() {
    }
    ScrollView build(android.content.Context c) {
        ScrollView s = new ScrollView(c);
        s.addView(new anywheresoftware.b4a.BALayout(c), new android.widget.FrameLayout.LayoutParams(-1, 0));
        return s;
    }
    public void FullScroll(boolean Bottom) {
        getObject().fullScroll(Bottom ? android.view.View.FOCUS_DOWN : android.view.View.FOCUS_UP);
    }
    public PanelWrapper getPanel() {
        return ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
    public void Initialize(anywheresoftware.b4a.BA ba, int Height) {
        Initialize(ba, "");
        getPanel().setHeight(Height);
    }
}
