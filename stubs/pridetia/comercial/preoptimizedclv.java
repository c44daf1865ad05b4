// Stand-in for pridetia.comercial.preoptimizedclv (PreoptimizedCLV: lazy filling of a customlistview's item panels).
package pridetia.comercial;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;

public class preoptimizedclv {
    public int _extraitems;
    public boolean _showscrollbar;
    private b4a.example3.customlistview clv;
    private final ArrayList<Object[]> items = new ArrayList<Object[]>();

    public preoptimizedclv() {
    }
    public String _additem(int _height, int _color, Object _value) throws Exception {
        items.add(new Object[] {_height, _color, _value});
        return "";
    }
    /** Adds an empty panel to the list for each item kept by AddItem. */
    public String _commit() throws Exception {
        View sv = (View) clv._sv.getObject();
        sv.setVerticalScrollBarEnabled(_showscrollbar);
        for (Object[] it : items) {
            BALayout p = new BALayout(sv.getContext());
            p.setBackgroundColor((Integer) it[1]);
            p.setLayoutParams(new BALayout.LayoutParams(0, 0, -1, (Integer) it[0]));
            clv._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p), it[2]);
        }
        items.clear();
        return "";
    }
    public String _initialize(anywheresoftware.b4a.BA _ba, Object _callback, String _eventname, b4a.example3.customlistview _clv) throws Exception {
        clv = _clv;
        items.clear();
        _extraitems = 5;
        _showscrollbar = true;
        return "";
    }
    /** The indexes of the empty panels within the visible range (plus ExtraItems each side); panels further away are emptied. */
    public anywheresoftware.b4a.objects.collections.List _visiblerangechanged(int _firstindex, int _lastindex) throws Exception {
        List l = new List();
        l.Initialize();
        for (int i = 0, n = clv._getsize(); i < n; i++) {
            ViewGroup p = (ViewGroup) clv._getpanel(i).getObject();
            if (i < _firstindex - _extraitems || i > _lastindex + _extraitems)
                p.removeAllViews();
            else if (p.getChildCount() == 0)
                l.Add(i);
        }
        return l;
    }
}
