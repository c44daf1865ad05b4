// Stand-in for anywheresoftware.b4a.objects.ListViewWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class ListViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView> {
    public ListViewWrapper() {
    }
    public void AddTwoLines2(CharSequence Text1, CharSequence Text2, Object ReturnValue) {
        throw new UnsupportedOperationException();
    }
    public void Clear() {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.SimpleListAdapter.SingleLineLayout getSingleLineLayout() {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.SimpleListAdapter.TwoLinesLayout getTwoLinesLayout() {
        throw new UnsupportedOperationException();
    }
    public void setScrollingBackgroundColor(int Color) {
        throw new UnsupportedOperationException();
    }

    public static class SimpleListView extends android.widget.ListView {
        public SimpleListView(android.content.Context context) {
            super(context);
        }
    }
}
