// Stand-in for anywheresoftware.b4a.objects.CompoundButtonWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class CompoundButtonWrapper<T extends android.widget.CompoundButton> extends anywheresoftware.b4a.objects.TextViewWrapper<T> {
    public boolean getChecked() {
        throw new UnsupportedOperationException();
    }
    public void setChecked(boolean Value) {
        throw new UnsupportedOperationException();
    }

    public static class CheckBoxWrapper extends anywheresoftware.b4a.objects.CompoundButtonWrapper<android.widget.CheckBox> {
        public CheckBoxWrapper() {
        }
    }

    public static class RadioButtonWrapper extends anywheresoftware.b4a.objects.CompoundButtonWrapper<android.widget.RadioButton> {
        public RadioButtonWrapper() {
        }
    }
}
