// Stand-in for anywheresoftware.b4a.objects.EditTextWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends anywheresoftware.b4a.objects.TextViewWrapper<android.widget.EditText> {
    public static final int INPUT_TYPE_NONE = 0;
    public static final int INPUT_TYPE_NUMBERS = 0;
    public EditTextWrapper() {
    }
    public void setHint(String text) {
        throw new UnsupportedOperationException();
    }
    public void setInputType(int value) {
        throw new UnsupportedOperationException();
    }
    public void setPasswordMode(boolean value) {
        throw new UnsupportedOperationException();
    }
    public void setSelectionStart(int value) {
        throw new UnsupportedOperationException();
    }
    public void setSingleLine(boolean singleLine) {
        throw new UnsupportedOperationException();
    }
    public void setText(CharSequence Text) {
        throw new UnsupportedOperationException();
    }
    public void setWrap(boolean value) {
        throw new UnsupportedOperationException();
    }
}
