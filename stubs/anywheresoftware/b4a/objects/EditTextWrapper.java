// Stand-in for anywheresoftware.b4a.objects.EditTextWrapper (B4A runtime): an EditText with the TextChanged event.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends anywheresoftware.b4a.objects.TextViewWrapper<EditText> {
    public static final int INPUT_TYPE_NONE = 0;
    public static final int INPUT_TYPE_NUMBERS = android.text.InputType.TYPE_CLASS_NUMBER;
    public EditTextWrapper() {
    }
    EditText build(android.content.Context c) {
        return new EditText(c);
    }
    void events(final BA ba, final String ev) {
        super.events(ba, ev);
        final EditText e = getObject();
        if (ev.length() > 0 && ba.subExists(ev + "_textchanged"))
            e.addTextChangedListener(new TextWatcher() {
                private String old;
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(e, ev + "_textchanged", old, s.toString());
                }
            });
    }
    public void setHint(String text) {
        getObject().setHint(text);
    }
    public void setInputType(int value) {
        getObject().setInputType(value);
    }
    public void setPasswordMode(boolean value) {
        getObject().setTransformationMethod(value ? android.text.method.PasswordTransformationMethod.getInstance() : null);
    }
    public void setSelectionStart(int value) {
        getObject().setSelection(value);
    }
    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }
    public void setWrap(boolean value) {
        getObject().setHorizontallyScrolling(!value);
    }
}
