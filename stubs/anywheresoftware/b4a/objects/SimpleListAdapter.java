// Stand-in for anywheresoftware.b4a.objects.SimpleListAdapter (B4A runtime): the ListView's adapter of two-line items, drawn from the template labels.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class SimpleListAdapter extends android.widget.BaseAdapter {
    final java.util.ArrayList<Object[]> items = new java.util.ArrayList<Object[]>();
    final SingleLineLayout single = new SingleLineLayout();
    final TwoLinesLayout two = new TwoLinesLayout();

    SimpleListAdapter(Context c) {
        // getView never reads single.Label, so styling it changes nothing here, while in B4A it
        // styles the rows added with AddSingleLine.
        single.Label = label(c, 0, 50, 18);
        two.Label = label(c, 0, 35, 18);
        two.SecondLabel = label(c, 35, 25, 14);
    }
    private static LabelWrapper label(Context c, int top, int height, float size) {
        TextView t = new TextView(c);
        t.setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(5), Common.DipToCurrent(top), -1, Common.DipToCurrent(height)));
        t.setGravity(android.view.Gravity.CENTER_VERTICAL);
        t.setTextSize(size);
        return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), t);
    }
    public int getCount() {
        return items.size();
    }
    public Object getItem(int position) {
        return items.get(position)[2];
    }
    public long getItemId(int position) {
        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        BALayout row = new BALayout(parent.getContext());
        int h = 0;
        for (int i = 0; i < 2; i++) {
            TextView t = (i == 0 ? two.Label : two.SecondLabel).getObject(), v = new TextView(parent.getContext());
            BALayout.LayoutParams lp = (BALayout.LayoutParams) t.getLayoutParams();
            v.setText((CharSequence) items.get(position)[i]);
            v.setTextColor(t.getTextColors());
            v.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
            v.setTypeface(t.getTypeface());
            v.setGravity(t.getGravity());
            Drawable b = t.getBackground();
            v.setBackground(b == null ? null : b.getConstantState().newDrawable());
            row.addView(v, new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
            h = Math.max(h, lp.top + lp.height);
        }
        // Row height is the lower label's bottom edge, 35 + 25 = 60 dip by default, as these
        // layouts have no ItemHeight field, unlike B4A's.
        row.setLayoutParams(new android.widget.AbsListView.LayoutParams(-1, h));
        return row;
    }

    public static class SingleLineLayout {
        public anywheresoftware.b4a.objects.LabelWrapper Label;
    }

    public static class TwoLinesLayout extends anywheresoftware.b4a.objects.SimpleListAdapter.SingleLineLayout {
        public anywheresoftware.b4a.objects.LabelWrapper SecondLabel;
    }
}
