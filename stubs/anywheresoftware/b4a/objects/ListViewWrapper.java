// Stand-in for anywheresoftware.b4a.objects.ListViewWrapper (B4A runtime): a ListView of two-line items with the ItemClick(position, value) event.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView> {
    public ListViewWrapper() {
    }
    SimpleListView build(android.content.Context c) {
        SimpleListView l = new SimpleListView(c);
        l.setAdapter(new SimpleListAdapter(c));
        return l;
    }
    void events(final BA ba, final String ev) {
        // Only ItemClick is wired here, while B4A's ListView also raises ItemLongClick.
        if (ev.length() > 0 && ba.subExists(ev + "_itemclick"))
            getObject().setOnItemClickListener((p, v, position, id) -> ba.raiseEvent(p, ev + "_itemclick", position, p.getItemAtPosition(position)));
    }
    private SimpleListAdapter adapter() {
        return (SimpleListAdapter) getObject().getAdapter();
    }
    public void AddTwoLines2(CharSequence Text1, CharSequence Text2, Object ReturnValue) {
        adapter().items.add(new Object[] {Text1, Text2, ReturnValue});
        adapter().notifyDataSetChanged();
    }
    public void Clear() {
        adapter().items.clear();
        adapter().notifyDataSetChanged();
    }
    public anywheresoftware.b4a.objects.SimpleListAdapter.SingleLineLayout getSingleLineLayout() {
        return adapter().single;
    }
    public anywheresoftware.b4a.objects.SimpleListAdapter.TwoLinesLayout getTwoLinesLayout() {
        return adapter().two;
    }
    public void setScrollingBackgroundColor(int Color) {
        getObject().setCacheColorHint(Color);
    }

    public static class SimpleListView extends android.widget.ListView {
        public SimpleListView(android.content.Context context) {
            super(context);
        }
    }
}
