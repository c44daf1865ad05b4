// Stand-in for de.amberhome.SimpleActionBar.ActionBarWrapper (B4A runtime/library).
package de.amberhome.SimpleActionBar;

public class ActionBarWrapper extends anywheresoftware.b4a.objects.ViewWrapper<de.amberhome.SimpleActionBar.ActionBar> {
    public ActionBarWrapper() {
    }
    public void AddAction(int ItemId, android.graphics.drawable.Drawable Icon) {
        throw new UnsupportedOperationException();
    }
    public void AddHomeAction(int ItemId, android.graphics.drawable.Drawable Icon) {
        throw new UnsupportedOperationException();
    }
    public boolean GetActionVisibility(int ItemID) {
        throw new UnsupportedOperationException();
    }
    public void Initialize(anywheresoftware.b4a.BA ba, String EventName) {
        throw new UnsupportedOperationException();
    }
    public void SetActionVisibility(int ItemID, boolean Visible) {
        throw new UnsupportedOperationException();
    }
    public void setActionWidth(int width) {
        throw new UnsupportedOperationException();
    }
    public void setBackground(android.graphics.drawable.Drawable Background) {
        throw new UnsupportedOperationException();
    }
    public void setTitle(CharSequence Title) {
        throw new UnsupportedOperationException();
    }
}
