// Stand-in for anywheresoftware.b4a.agraham.threading.Threading (agraham Threading library).
package anywheresoftware.b4a.agraham.threading;

public class Threading {

    // The semaphore starts locked (no permit): WaitFor blocks the thread up to Timeout ms unless Unlock was called.
    public static class SemaphoreWrapper {
        private java.util.concurrent.Semaphore sem;
        public SemaphoreWrapper() {
        }
        public void Initialize(boolean Fair) {
            sem = new java.util.concurrent.Semaphore(0, Fair);
        }
        public void Unlock() {
            sem.release();
        }
        public boolean WaitFor(int Timeout) {
            try {
                return sem.tryAcquire(Timeout, java.util.concurrent.TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }
}
