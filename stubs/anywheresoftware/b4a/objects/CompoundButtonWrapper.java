// Stand-in for anywheresoftware.b4a.objects.CompoundButtonWrapper (B4A runtime): CheckBox and RadioButton with the CheckedChange event.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends android.widget.CompoundButton> extends anywheresoftware.b4a.objects.TextViewWrapper<T> {
    /** As in B4A, checking a RadioButton unchecks the other RadioButtons of the same parent. */
    void events(final BA ba, final String ev) {
        super.events(ba, ev);
        final boolean raise = ev.length() > 0 && ba.subExists(ev + "_checkedchange");
        if (raise || getObject() instanceof RadioButton)
            getObject().setOnCheckedChangeListener((b, checked) -> {
                if (checked && b instanceof RadioButton && b.getParent() instanceof ViewGroup) {
                    ViewGroup g = (ViewGroup) b.getParent();
                    for (int i = 0; i < g.getChildCount(); i++) {
                        View v = g.getChildAt(i);
                        if (v != b && v instanceof RadioButton)
                            ((RadioButton) v).setChecked(false);
                    }
                }
                if (raise)
                    ba.raiseEvent(b, ev + "_checkedchange", checked);
            });
    }
    public boolean getChecked() {
        return getObject().isChecked();
    }
    public void setChecked(boolean Value) {
        getObject().setChecked(Value);
    }

    public static class CheckBoxWrapper extends anywheresoftware.b4a.objects.CompoundButtonWrapper<android.widget.CheckBox> {
        public CheckBoxWrapper() {
        }
        android.widget.CheckBox build(android.content.Context c) {
            return new android.widget.CheckBox(c);
        }
    }

    public static class RadioButtonWrapper extends anywheresoftware.b4a.objects.CompoundButtonWrapper<RadioButton> {
        public RadioButtonWrapper() {
        }
        RadioButton build(android.content.Context c) {
            return new RadioButton(c);
        }
    }
}
