// Stand-in for uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest (B4A runtime/library).
package uk.co.martinpearman.b4a.fusedlocationprovider;

public class LocationRequest extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
    public LocationRequest() {
    }
    public void Initialize() {
        throw new UnsupportedOperationException();
    }
    public uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest SetInterval(long Interval) {
        throw new UnsupportedOperationException();
    }
    public uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest SetPriority(int Priority) {
        throw new UnsupportedOperationException();
    }
    public uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest SetSmallestDisplacement(float SmallestDisplacement) {
        throw new UnsupportedOperationException();
    }
}
