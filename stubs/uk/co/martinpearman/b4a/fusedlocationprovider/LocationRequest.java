// Stand-in for uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest: wraps an android.location.LocationRequest.Builder.
package uk.co.martinpearman.b4a.fusedlocationprovider;

public class LocationRequest extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
    public LocationRequest() {
    }
    private android.location.LocationRequest.Builder b() {
        return (android.location.LocationRequest.Builder) getObject();
    }
    public void Initialize() {
        setObject(new android.location.LocationRequest.Builder(3600000L));
    }
    public uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest SetInterval(long Interval) {
        b().setIntervalMillis(Interval);
        return this;
    }
    // Play services' priorities (100 high accuracy, 102 balanced, 104 low power) are LocationRequest's QUALITY_* values.
    public uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest SetPriority(int Priority) {
        b().setQuality(Priority);
        return this;
    }
    public uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest SetSmallestDisplacement(float SmallestDisplacement) {
        b().setMinUpdateDistanceMeters(SmallestDisplacement);
        return this;
    }
}
