// Stand-in for uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper (B4A runtime/library).
package uk.co.martinpearman.b4a.fusedlocationprovider;

public class FusedLocationProviderWrapper {
    public FusedLocationProviderWrapper() {
    }
    public void Connect() {
        throw new UnsupportedOperationException();
    }
    public void Initialize(anywheresoftware.b4a.BA ba, String EventName) {
        throw new UnsupportedOperationException();
    }
    public boolean IsConnected() {
        throw new UnsupportedOperationException();
    }
    public boolean IsInitialized() {
        throw new UnsupportedOperationException();
    }
    public void RequestLocationUpdates(Object LocationRequest1) {
        throw new UnsupportedOperationException();
    }
}
