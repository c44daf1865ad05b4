// Stand-in for pridetia.comercial.clvexpandable (CLVExpandable: customlistview items that expand and collapse).
package pridetia.comercial;

import android.view.View;
import android.view.ViewGroup;

public class clvexpandable {
    private b4a.example3.customlistview clv;

    /** The value kept in the list for an expandable item. */
    private static class Item {
        Object value;
        int collapsed, expanded;
        boolean open;
    }

    public clvexpandable() {
    }
    public String _collapseall() throws Exception {
        for (int i = 0; i < clv._getsize(); i++)
            resize(i, false);
        return "";
    }
    /** The item panel's first view is the layout's root (expanded height); the root's first view is the title (collapsed height). */
    public Object _createvalue(anywheresoftware.b4a.objects.B4XViewWrapper _pnl, Object _value) throws Exception {
        anywheresoftware.b4a.objects.B4XViewWrapper root = _pnl.GetView(0);
        Item e = new Item();
        e.value = _value;
        e.expanded = root.getHeight();
        e.collapsed = root.GetView(0).getHeight();
        setHeight((View) _pnl.getObject(), e.collapsed);
        return e;
    }
    public String _expanditem(int _index) throws Exception {
        resize(_index, true);
        return "";
    }
    public String _initialize(anywheresoftware.b4a.BA _ba, b4a.example3.customlistview _clv) throws Exception {
        clv = _clv;
        return "";
    }
    public String _toggleitem(int _index) throws Exception {
        resize(_index, !((Item) clv._getrawlistitem(_index).Value).open);
        return "";
    }
    private void resize(int index, boolean open) throws Exception {
        Item e = (Item) clv._getrawlistitem(index).Value;
        e.open = open;
        setHeight((View) clv._getpanel(index).getObject(), open ? e.expanded : e.collapsed);
    }
    private static void setHeight(View v, int h) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = h;
        v.setLayoutParams(lp);
    }
}
