// Stand-in for anywheresoftware.b4a.objects.ActivityWrapper (B4A runtime): the activity's BALayout (ba.vg).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends anywheresoftware.b4a.objects.ViewWrapper<BALayout> implements anywheresoftware.b4a.BA.IterableList {
    public ActivityWrapper() {
    }
    public ActivityWrapper(BA ba, String name) {
        setObject(ba.vg);
        events(ba, name.toLowerCase(BA.cul));
    }
    public void AddView(View View, int Left, int Top, int Width, int Height) {
        getObject().addView(View, new BALayout.LayoutParams(Left, Top, Width, Height));
    }
    public void Finish() {
        ((Activity) getObject().getContext()).finish();
    }
    public Object Get(int index) {
        return getObject().getChildAt(index);
    }
    public int getSize() {
        return getObject().getChildCount();
    }
    public anywheresoftware.b4a.keywords.LayoutValues LoadLayout(String LayoutFile, BA ba) throws Exception {
        // Layouts come from the text files read by LayoutLoader, with no designer script or layout
        // variants, unlike B4A, which loads its designer's own .bal files.
        LayoutLoader.load(LayoutFile, ba, getObject());
        anywheresoftware.b4a.keywords.LayoutValues lv = new anywheresoftware.b4a.keywords.LayoutValues();
        lv.Width = getWidth();
        lv.Height = getHeight();
        lv.Scale = anywheresoftware.b4a.keywords.Common.Density;
        return lv;
    }
    public void reinitializeForShell(BA ba, String name) {
    }
    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
    public void setTitle(CharSequence Title) {
        ((Activity) getObject().getContext()).setTitle(Title);
    }
}
