// Stand-in for anywheresoftware.b4a.gps.GPS (B4A GPS library) on LocationManager.
package anywheresoftware.b4a.gps;

import android.location.LocationManager;

public class GPS {
    private LocationManager lm;
    public GPS() {
    }
    public boolean getGPSEnabled() {
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    public android.content.Intent getLocationSettingsIntent() {
        return new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }
    /**
     * Ignores EventName, which B4A's GPS uses to name its events.
     */
    public void Initialize(String EventName) {
        lm = (LocationManager) anywheresoftware.b4a.BA.applicationContext.getSystemService(android.content.Context.LOCATION_SERVICE);
    }
}
