// Stand-in for anywheresoftware.b4a.objects.IME (B4A runtime): hides the keyboard and filters typed characters.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class IME {
    public IME() {
    }
    public void HideKeyboard(anywheresoftware.b4a.BA ba) {
        Activity a = ba.activity();
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
    }
    public void Initialize(String EventName) {
        // The IME events (HeightChanged, HandleAction) are not used by the app: nothing to set up.
    }
    /** As B4A: a key listener that is also the EditText's input filter, so typed characters outside AcceptedCharacters are dropped. */
    public void SetCustomFilter(android.widget.EditText EditText, final int DefaultInputType, String AcceptedCharacters) {
        final char[] accepted = AcceptedCharacters.toCharArray();
        EditText.setKeyListener(new android.text.method.NumberKeyListener() {
            protected char[] getAcceptedChars() {
                return accepted;
            }
            public int getInputType() {
                return DefaultInputType;
            }
        });
    }
}
