// Stand-in for anywheresoftware.b4a.objects.SpinnerWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class SpinnerWrapper extends anywheresoftware.b4a.objects.ViewWrapper<anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner> {
    public SpinnerWrapper() {
    }
    public void Add(String Item) {
        throw new UnsupportedOperationException();
    }
    public void Clear() {
        throw new UnsupportedOperationException();
    }
    public String GetItem(int Index) {
        throw new UnsupportedOperationException();
    }
    public int getSelectedIndex() {
        throw new UnsupportedOperationException();
    }
    public String getSelectedItem() {
        throw new UnsupportedOperationException();
    }
    public int getSize() {
        throw new UnsupportedOperationException();
    }
    public int IndexOf(String value) {
        throw new UnsupportedOperationException();
    }
    public void setDropdownTextColor(int Color) {
        throw new UnsupportedOperationException();
    }
    public void setSelectedIndex(int value) {
        throw new UnsupportedOperationException();
    }
    public void setTextColor(int Color) {
        throw new UnsupportedOperationException();
    }
    public void setTextSize(float TextSize) {
        throw new UnsupportedOperationException();
    }

    public static class B4ASpinner extends android.widget.Spinner {
        public B4ASpinner(android.content.Context context) {
            super(context);
        }
    }
}
