// Stand-in for anywheresoftware.b4a.objects.IME (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class IME {
    public IME() {
    }
    public void HideKeyboard(anywheresoftware.b4a.BA ba) {
        throw new UnsupportedOperationException();
    }
    public void Initialize(String EventName) {
        throw new UnsupportedOperationException();
    }
    public void SetCustomFilter(android.widget.EditText EditText, int DefaultInputType, String AcceptedCharacters) {
        throw new UnsupportedOperationException();
    }
}
