// Stand-in for anywheresoftware.b4a.B4AMenuItem (B4A runtime/library).
package anywheresoftware.b4a;

public class B4AMenuItem {
    public boolean addToBar;
    public android.graphics.drawable.Drawable drawable;
    public String eventName;
    public CharSequence title;
}
