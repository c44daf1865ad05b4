// Stand-in for anywheresoftware.b4a.objects.Timer (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class Timer {
    public Timer() {
    }
    public void Initialize(anywheresoftware.b4a.BA ba, String EventName, long Interval) {
        throw new UnsupportedOperationException();
    }
    public void setEnabled(boolean Enabled) {
        throw new UnsupportedOperationException();
    }
}
