// Stand-in for anywheresoftware.b4a.objects.ViewWrapper (B4A runtime): the base of the view wrappers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends anywheresoftware.b4a.AbsObjectWrapper<T> {
    public static int lastId;

    public void Initialize(BA ba, String EventName) {
        setObject(build(context(ba)));
        events(ba, EventName.toLowerCase(BA.cul));
    }
    /** Creates the view (each concrete wrapper). */
    T build(Context c) {
        throw new UnsupportedOperationException();
    }
    /** Wires the listeners of the events that the module handles; ev is lower-cased. */
    void events(final BA ba, final String ev) {
        if (ev.length() == 0)
            return;
        // Only Click and FocusChanged are wired, while B4A's views also raise LongClick.
        if (ba.subExists(ev + "_click"))
            getObject().setOnClickListener(v -> ba.raiseEvent(v, ev + "_click"));
        if (ba.subExists(ev + "_focuschanged"))
            getObject().setOnFocusChangeListener((v, f) -> ba.raiseEvent(v, ev + "_focuschanged", f));
    }
    protected static Context context(BA ba) {
        Context c = ba.activity();
        return c != null ? c : ba.context;
    }
    /** Width or height as B4A reads it: from the LayoutParams when set. */
    static int size(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int s = lp == null ? -1 : width ? lp.width : lp.height;
        return s >= 0 ? s : width ? v.getWidth() : v.getHeight();
    }
    static BA.IterableList all(ViewGroup g) {
        java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
        collect(g, l);
        return ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), l);
    }
    private static void collect(ViewGroup g, java.util.ArrayList<Object> l) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            l.add(v);
            if (v instanceof ViewGroup)
                collect((ViewGroup) v, l);
        }
    }
    public void BringToFront() {
        getObject().bringToFront();
    }
    public int getHeight() {
        return size(getObject(), false);
    }
    public Object getTag() {
        return getObject().getTag();
    }
    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }
    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }
    public int getWidth() {
        return size(getObject(), true);
    }
    public void Invalidate() {
        getObject().invalidate();
    }
    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
    public boolean RequestFocus() {
        return getObject().requestFocus();
    }
    public void SendToBack() {
        ViewGroup p = (ViewGroup) getObject().getParent();
        p.removeView(getObject());
        p.addView(getObject(), 0);
    }
    public void setBackground(android.graphics.drawable.Drawable drawable) {
        getObject().setBackground(drawable);
    }
    public anywheresoftware.b4a.objects.drawable.BitmapDrawable SetBackgroundImageNew(android.graphics.Bitmap Bitmap) {
        anywheresoftware.b4a.objects.drawable.BitmapDrawable d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
        d.Initialize(Bitmap);
        getObject().setBackground(d.getObject());
        return d;
    }
    public void setColor(int color) {
        getObject().setBackground(new android.graphics.drawable.ColorDrawable(color));
    }
    public void setEnabled(boolean Enabled) {
        getObject().setEnabled(Enabled);
    }
    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null) // not added yet (xtecladoquant sizes its ScrollView first): AddView replaces these
            lp = new BALayout.LayoutParams(0, 0, 0, height);
        lp.height = height;
        getObject().setLayoutParams(lp);
    }
    public void setPadding(int[] p) {
        getObject().setPadding(p[0], p[1], p[2], p[3]);
    }
    public void setTag(Object tag) {
        getObject().setTag(tag);
    }
    public void setVisible(boolean Visible) {
        getObject().setVisibility(Visible ? View.VISIBLE : View.GONE);
    }
}
