// Stand-in for flm.b4a.scrollview2d.ScrollView2DWrapper (ScrollView2D library): scrolls both ways (a ScrollView around a HorizontalScrollView) over an inner panel.
package flm.b4a.scrollview2d;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ScrollView2DWrapper extends anywheresoftware.b4a.objects.ViewWrapper<ViewGroup> {
    public ScrollView2DWrapper() {
    }
    public anywheresoftware.b4a.objects.PanelWrapper getPanel() {
        return ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), ((ViewGroup) getObject().getChildAt(0)).getChildAt(0));
    }
    public void Initialize(anywheresoftware.b4a.BA ba, int Width, int Height, String EventName) {
        Context c = context(ba);
        android.widget.ScrollView v = new android.widget.ScrollView(c);
        android.widget.HorizontalScrollView h = new android.widget.HorizontalScrollView(c);
        h.addView(new anywheresoftware.b4a.BALayout(c), new FrameLayout.LayoutParams(Width, Height));
        v.addView(h, new FrameLayout.LayoutParams(-1, -2));
        // EventName is ignored, so this view raises no events, unlike the library, which uses it
        // for its scroll events.
        setObject(v);
    }
}
