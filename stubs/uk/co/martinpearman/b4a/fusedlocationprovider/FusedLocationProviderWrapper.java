// Stand-in for uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper: no Play services here,
// so it runs on LocationManager's GPS provider.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.location.LocationManager;
import anywheresoftware.b4a.BA;

public class FusedLocationProviderWrapper {
    private BA ba;
    private String eventName;
    private boolean connected;
    private final android.location.LocationListener listener = l -> ba.raiseEvent(this, eventName + "_locationchanged",
            anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.gps.LocationWrapper(), l));
    public FusedLocationProviderWrapper() {
    }
    // Raises <EventName>_ConnectionSuccess (posted, as the library's callback).
    public void Connect() {
        connected = true;
        ba.raiseEventFromUI(this, eventName + "_connectionsuccess");
    }
    public void Initialize(anywheresoftware.b4a.BA ba, String EventName) {
        this.ba = ba;
        eventName = EventName.toLowerCase();
    }
    public boolean IsConnected() {
        return connected;
    }
    public boolean IsInitialized() {
        return ba != null;
    }
    // Raises <EventName>_LocationChanged(Location) for each GPS fix (one listener: a new request replaces the last);
    // the caller has checked the permission.
    @SuppressWarnings("MissingPermission")
    public void RequestLocationUpdates(Object LocationRequest1) {
        LocationManager lm = (LocationManager) BA.applicationContext.getSystemService(android.content.Context.LOCATION_SERVICE);
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, ((android.location.LocationRequest.Builder) LocationRequest1).build(),
                BA.applicationContext.getMainExecutor(), listener);
    }
}
