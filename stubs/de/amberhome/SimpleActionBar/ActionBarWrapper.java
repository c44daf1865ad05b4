// Stand-in for de.amberhome.SimpleActionBar.ActionBarWrapper (AHActionBar library): tapping an action raises <event>_ItemClicked(ItemId).
package de.amberhome.SimpleActionBar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import anywheresoftware.b4a.BA;

public class ActionBarWrapper extends anywheresoftware.b4a.objects.ViewWrapper<ActionBar> {
    public ActionBarWrapper() {
    }
    private void add(final int id, Drawable icon, int index) {
        final ActionBar b = getObject();
        ImageView v = new ImageView(b.getContext());
        v.setImageDrawable(icon);
        v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        v.setTag(id);
        v.setOnClickListener(x -> {
            if (b.event.length() > 0)
                b.ba.raiseEvent(b, b.event + "_itemclicked", id);
        });
        b.row.addView(v, index, new LinearLayout.LayoutParams(b.actionWidth, -1));
    }
    public void AddAction(int ItemId, Drawable Icon) {
        add(ItemId, Icon, getObject().row.getChildCount());
    }
    public void AddHomeAction(int ItemId, Drawable Icon) {
        add(ItemId, Icon, getObject().row.indexOfChild(getObject().title));
    }
    public boolean GetActionVisibility(int ItemID) {
        View v = getObject().findViewWithTag(ItemID);
        return v != null && v.getVisibility() == View.VISIBLE;
    }
    public void Initialize(BA ba, String EventName) {
        ActionBar b = new ActionBar(context(ba));
        b.ba = ba;
        b.event = EventName.toLowerCase(BA.cul);
        setObject(b);
    }
    public void SetActionVisibility(int ItemID, boolean Visible) {
        View v = getObject().findViewWithTag(ItemID);
        if (v != null)
            v.setVisibility(Visible ? View.VISIBLE : View.GONE);
    }
    public void setActionWidth(int width) {
        ActionBar b = getObject();
        b.actionWidth = width;
        for (int i = 0; i < b.row.getChildCount(); i++)
            if (b.row.getChildAt(i) != b.title)
                b.row.getChildAt(i).getLayoutParams().width = width;
        b.row.requestLayout();
    }
    public void setBackground(Drawable Background) {
        getObject().setBackground(Background);
    }
    public void setTitle(CharSequence Title) {
        getObject().title.setText(Title);
    }
}
