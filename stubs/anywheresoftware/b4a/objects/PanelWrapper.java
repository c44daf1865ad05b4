// Stand-in for anywheresoftware.b4a.objects.PanelWrapper (B4A runtime): a BALayout panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends anywheresoftware.b4a.objects.ViewWrapper<ViewGroup> implements anywheresoftware.b4a.BA.IterableList {
    public PanelWrapper() {
    }
    ViewGroup build(android.content.Context c) {
        return new BALayout(c);
    }
    public void AddView(View View, int Left, int Top, int Width, int Height) {
        getObject().addView(View, new BALayout.LayoutParams(Left, Top, Width, Height));
    }
    public Object Get(int index) {
        return getObject().getChildAt(index);
    }
    public anywheresoftware.b4a.BA.IterableList GetAllViewsRecursive() {
        return all(getObject());
    }
    public int getSize() {
        return getObject().getChildCount();
    }
    public void setElevation(float e) throws Exception {
        getObject().setElevation(e);
    }
}
