// Stand-in for anywheresoftware.b4a.objects.RuntimePermissions (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
    public static final String PERMISSION_ACCESS_FINE_LOCATION = null;
    public RuntimePermissions() {
    }
    public boolean Check(String Permission) {
        throw new UnsupportedOperationException();
    }
    public void CheckAndRequest(anywheresoftware.b4a.BA ba, String Permission) {
        throw new UnsupportedOperationException();
    }
    public String GetSafeDirDefaultExternal(String SubFolder) {
        throw new UnsupportedOperationException();
    }
}
