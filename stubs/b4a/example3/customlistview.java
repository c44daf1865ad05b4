// Stand-in for b4a.example3.customlistview (xCustomListView: item panels stacked in a vertical ScrollView).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.util.ArrayList;

public class customlistview {
    public anywheresoftware.b4a.objects.B4XViewWrapper _sv;
    private BA cb;
    private String ev;
    private View base;
    private ScrollView sv;
    private LinearLayout items;
    private final ArrayList<Object> values = new ArrayList<Object>();
    private int first = -2, last = -2;

    public customlistview() {
    }
    public String _initialize(BA _ba, Object _callback, String _eventname) {
        cb = Common.getComponentBA(_ba, _callback);
        ev = _eventname.toLowerCase(BA.cul);
        return "";
    }
    /** Called by the layout loader with the base panel view. */
    public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) {
        // _lbl and _props are never read, so no divider, pressed color or other designer setting
        // applies, unlike xCustomListView, which takes these settings from _props.
        base = (View) _base;
        sv = new ScrollView(base.getContext());
        items = new LinearLayout(base.getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(items);
        ((ViewGroup) base).addView(sv, new BALayout.LayoutParams(0, 0, -1, -1));
        sv.setOnScrollChangeListener((v, x, y, ox, oy) -> range());
        sv.getViewTreeObserver().addOnGlobalLayoutListener(this::range);
        _sv = wrap(sv);
        return "";
    }
    public String _add(anywheresoftware.b4a.objects.B4XViewWrapper _pnl, Object _value) throws Exception {
        View v = (View) _pnl.getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (v.getParent() != null)
            ((ViewGroup) v.getParent()).removeView(v);
        v.setOnClickListener(x -> {
            int i = items.indexOfChild(x);
            cb.raiseEvent(x, ev + "_itemclick", i, values.get(i));
        });
        values.add(_value);
        items.addView(v, new LinearLayout.LayoutParams(-1, lp == null ? v.getHeight() : lp.height));
        first = -2;
        return "";
    }
    public anywheresoftware.b4a.objects.B4XViewWrapper _asview() throws Exception {
        return wrap(base);
    }
    public String _clear() throws Exception {
        items.removeAllViews();
        values.clear();
        sv.scrollTo(0, 0);
        first = -2;
        return "";
    }
    public anywheresoftware.b4a.objects.B4XViewWrapper _getpanel(int _index) throws Exception {
        return wrap(items.getChildAt(_index));
    }
    public b4a.example3.customlistview._clvitem _getrawlistitem(int _index) throws Exception {
        _clvitem it = new _clvitem();
        it.Panel = _getpanel(_index);
        it.Value = values.get(_index);
        return it;
    }
    public int _getsize() throws Exception {
        return values.size();
    }
    public String _jumptoitem(int _index) throws Exception {
        sv.scrollTo(0, items.getChildAt(_index).getTop());
        return "";
    }
    private static B4XViewWrapper wrap(View v) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
    }
    /** After a layout or a scroll: raises VisibleRangeChanged when the range of visible items changed. */
    private void range() {
        int n = items.getChildCount(), y = sv.getScrollY(), f = -1, l = -1;
        if (n == 0 || sv.getHeight() == 0)
            return;
        for (int i = 0; i < n; i++) {
            View c = items.getChildAt(i);
            if (f < 0 && c.getBottom() > y)
                f = i;
            if (c.getTop() < y + sv.getHeight())
                l = i;
        }
        f = Math.max(f, 0);
        if (f == first && l == last)
            return;
        first = f;
        last = l;
        cb.raiseEvent(this, ev + "_visiblerangechanged", f, l);
    }

    public static class _clvitem {
        public anywheresoftware.b4a.objects.B4XViewWrapper Panel;
        public Object Value;
    }
}
