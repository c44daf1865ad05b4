// Stand-in for de.amberhome.SimpleActionBar.ActionBar (B4A runtime/library).
package de.amberhome.SimpleActionBar;

public class ActionBar extends android.widget.RelativeLayout {
    public ActionBar(android.content.Context context) {
        super(context);
    }
}
