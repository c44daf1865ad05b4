// Stand-in for anywheresoftware.b4a.gps.GPS (B4A runtime/library).
package anywheresoftware.b4a.gps;

public class GPS {
    public GPS() {
    }
    public boolean getGPSEnabled() {
        throw new UnsupportedOperationException();
    }
    public android.content.Intent getLocationSettingsIntent() {
        throw new UnsupportedOperationException();
    }
    public void Initialize(String EventName) {
        throw new UnsupportedOperationException();
    }
}
