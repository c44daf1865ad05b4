// Stand-in for de.amberhome.SimpleActionBar.ActionBar (AHActionBar library): a bar of home actions, a title and actions in one row.
package de.amberhome.SimpleActionBar;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends android.widget.RelativeLayout {
    final LinearLayout row;
    final TextView title;
    int actionWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent(48);
    anywheresoftware.b4a.BA ba;
    String event;

    public ActionBar(android.content.Context context) {
        super(context);
        row = new LinearLayout(context);
        title = new TextView(context);
        title.setGravity(android.view.Gravity.CENTER_VERTICAL);
        title.setTextSize(18);
        title.setTextColor(android.graphics.Color.WHITE);
        row.addView(title, new LinearLayout.LayoutParams(0, -1, 1));
        addView(row, new LayoutParams(-1, -1));
    }
}
