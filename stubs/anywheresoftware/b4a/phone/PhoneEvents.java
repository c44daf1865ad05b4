// Stand-in for anywheresoftware.b4a.phone.PhoneEvents (B4A runtime/library).
package anywheresoftware.b4a.phone;

public class PhoneEvents {
    public PhoneEvents() {
    }
    public void InitializeWithPhoneState(anywheresoftware.b4a.BA ba, String EventName, anywheresoftware.b4a.phone.Phone.PhoneId PhoneId) {
        throw new UnsupportedOperationException();
    }
}
