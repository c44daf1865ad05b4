// Stand-in for anywheresoftware.b4a.objects.RuntimePermissions (B4A RuntimePermissions library).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public RuntimePermissions() {
    }
    public boolean Check(String Permission) {
        return BA.applicationContext.checkSelfPermission(Permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
    // Granted: raises Activity_PermissionResult(Permission, True) at once; otherwise asks the current activity,
    // whose onRequestPermissionsResult raises the event.
    public void CheckAndRequest(anywheresoftware.b4a.BA ba, String Permission) {
        android.app.Activity a = ba.activity();
        if (Check(Permission)) ba.raiseEventFromUI(null, "activity_permissionresult", Permission, true);
        else if (a != null) a.requestPermissions(new String[]{Permission}, 1);
    }
    public String GetSafeDirDefaultExternal(String SubFolder) {
        java.io.File f = new java.io.File(BA.applicationContext.getExternalFilesDir(null), SubFolder);
        f.mkdirs();
        return f.toString();
    }
}
