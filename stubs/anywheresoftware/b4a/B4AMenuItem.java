// Stand-in for anywheresoftware.b4a.B4AMenuItem (B4A runtime): an options-menu item.
package anywheresoftware.b4a;

public class B4AMenuItem {
    public final boolean addToBar;
    public final android.graphics.drawable.Drawable drawable;
    public final String eventName;
    public final CharSequence title;

    public B4AMenuItem(CharSequence title, android.graphics.drawable.Drawable drawable, String eventName, boolean addToBar) {
        this.title = title;
        this.drawable = drawable;
        this.eventName = eventName;
        this.addToBar = addToBar;
    }
}
