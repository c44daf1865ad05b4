// Stand-in for anywheresoftware.b4a.objects.IntentWrapper (B4A runtime): an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.content.Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    public IntentWrapper() {
    }
    public boolean HasExtra(String Name) {
        return getObject().hasExtra(Name);
    }
    public void Initialize(String Action, String Uri) {
        setObject(Uri == null || Uri.isEmpty() ? new Intent(Action) : new Intent(Action, android.net.Uri.parse(Uri)));
    }
    public void PutExtra(String Name, Object Value) {
        Intent i = getObject();
        if (Value instanceof android.os.Parcelable) i.putExtra(Name, (android.os.Parcelable) Value);
        else if (Value instanceof Integer) i.putExtra(Name, (int) (Integer) Value);
        else if (Value instanceof Long) i.putExtra(Name, (long) (Long) Value);
        else if (Value instanceof Double) i.putExtra(Name, (double) (Double) Value);
        else if (Value instanceof Boolean) i.putExtra(Name, (boolean) (Boolean) Value);
        else i.putExtra(Name, String.valueOf(Value));
    }
    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }
    // Keeps the data Uri (Intent.setType alone would clear it).
    public void SetType(String Type) {
        getObject().setDataAndType(getObject().getData(), Type);
    }
}
