// Stand-in for anywheresoftware.b4a.objects.SimpleListAdapter (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class SimpleListAdapter {

    public static class SingleLineLayout {
        public anywheresoftware.b4a.objects.LabelWrapper Label;
    }

    public static class TwoLinesLayout extends anywheresoftware.b4a.objects.SimpleListAdapter.SingleLineLayout {
        public anywheresoftware.b4a.objects.LabelWrapper SecondLabel;
    }
}
