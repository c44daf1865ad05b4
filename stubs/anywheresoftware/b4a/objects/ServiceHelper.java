// Stand-in for anywheresoftware.b4a.objects.ServiceHelper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class ServiceHelper {
    public ServiceHelper(android.app.Service service) {
    }
    public static void init() {
        throw new UnsupportedOperationException();
    }

    public static class StarterHelper {
        public static void addWaitForLayout(Runnable r) {
            throw new UnsupportedOperationException();
        }
        public static anywheresoftware.b4a.objects.IntentWrapper handleStartIntent(android.content.Intent intent, anywheresoftware.b4a.objects.ServiceHelper sh, anywheresoftware.b4a.BA ba) {
            throw new UnsupportedOperationException();
        }
        public static boolean onStartCommand(anywheresoftware.b4a.BA ba, Runnable handleStart) {
            throw new UnsupportedOperationException();
        }
        public static void removeWaitForLayout() {
            throw new UnsupportedOperationException();
        }
        public static boolean runWaitForLayouts() {
            throw new UnsupportedOperationException();
        }
        public static boolean startFromActivity(android.app.Activity act, anywheresoftware.b4a.BA ba, Runnable waitForLayout, boolean noStarter) {
            throw new UnsupportedOperationException();
        }
        public static boolean startFromServiceCreate(anywheresoftware.b4a.BA ba, boolean noStarter) {
            throw new UnsupportedOperationException();
        }
        public static void startServiceFromReceiver(android.content.Context context, android.content.Intent intent, boolean starterService, Class<?> baClass) {
            throw new UnsupportedOperationException();
        }
    }
}
