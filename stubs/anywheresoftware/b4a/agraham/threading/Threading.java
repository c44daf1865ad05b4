// Stand-in for anywheresoftware.b4a.agraham.threading.Threading (B4A runtime/library).
package anywheresoftware.b4a.agraham.threading;

public class Threading {

    public static class SemaphoreWrapper {
        public SemaphoreWrapper() {
        }
        public void Initialize(boolean Fair) {
            throw new UnsupportedOperationException();
        }
        public void Unlock() {
            throw new UnsupportedOperationException();
        }
        public boolean WaitFor(int Timeout) {
            throw new UnsupportedOperationException();
        }
    }
}
