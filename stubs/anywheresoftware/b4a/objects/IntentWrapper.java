// Stand-in for anywheresoftware.b4a.objects.IntentWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class IntentWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.content.Intent> {
    public static final String ACTION_VIEW = null;
    public IntentWrapper() {
    }
    public boolean HasExtra(String Name) {
        throw new UnsupportedOperationException();
    }
    public void Initialize(String Action, String Uri) {
        throw new UnsupportedOperationException();
    }
    public void PutExtra(String Name, Object Value) {
        throw new UnsupportedOperationException();
    }
    public void setFlags(int flags) {
        throw new UnsupportedOperationException();
    }
    public void SetType(String Type) {
        throw new UnsupportedOperationException();
    }
}
