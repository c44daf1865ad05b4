// Stand-in for anywheresoftware.b4a.gps.LocationWrapper (B4A GPS library): an android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;

public class LocationWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.location.Location> {
    public LocationWrapper() {
    }
    public float DistanceTo(android.location.Location TargetLocation) {
        return getObject().distanceTo(TargetLocation);
    }
    public double getLatitude() {
        return getObject().getLatitude();
    }
    public double getLongitude() {
        return getObject().getLongitude();
    }
    public long getTime() {
        return getObject().getTime();
    }
    // Degrees as decimal text (or Location.convert's DD:MM:SS forms).
    public void Initialize2(String Latitude, String Longitude) {
        Location l = new Location("");
        l.setLatitude(Location.convert(Latitude));
        l.setLongitude(Location.convert(Longitude));
        setObject(l);
    }
}
