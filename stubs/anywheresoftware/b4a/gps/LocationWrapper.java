// Stand-in for anywheresoftware.b4a.gps.LocationWrapper (B4A runtime/library).
package anywheresoftware.b4a.gps;

public class LocationWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.location.Location> {
    public LocationWrapper() {
    }
    public float DistanceTo(android.location.Location TargetLocation) {
        throw new UnsupportedOperationException();
    }
    public double getLatitude() {
        throw new UnsupportedOperationException();
    }
    public double getLongitude() {
        throw new UnsupportedOperationException();
    }
    public long getTime() {
        throw new UnsupportedOperationException();
    }
    public void Initialize2(String Latitude, String Longitude) {
        throw new UnsupportedOperationException();
    }
}
