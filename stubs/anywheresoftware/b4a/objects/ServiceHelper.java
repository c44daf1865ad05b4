// Stand-in for anywheresoftware.b4a.objects.ServiceHelper (B4A runtime): the starter service is created before any other component runs.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
    public ServiceHelper(android.app.Service service) {
    }
    public static void init() {
    }

    public static class StarterHelper {
        /** What waits for the starter service to be created. */
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        private static boolean starterCreated() {
            return anywheresoftware.b4a.keywords.Common.getComponentBA(null, "starter") != null;
        }
        private static void startStarter(Context context) {
            try {
                context.startService(new Intent(context, Class.forName(context.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper sh, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (!starterCreated())
                return false;
            handleStart.run();
            return true;
        }
        public static void removeWaitForLayout() {
        }
        /** Called when the starter service is created: runs what waited for it. */
        public static boolean runWaitForLayouts() {
            ArrayList<Runnable> list = new ArrayList<Runnable>(waiting);
            waiting.clear();
            for (Runnable r : list)
                r.run();
            return true;
        }
        public static boolean startFromActivity(android.app.Activity act, BA ba, Runnable waitForLayout, boolean noStarter) {
            if (noStarter || starterCreated())
                return true;
            waiting.add(waitForLayout);
            startStarter(act);
            return false;
        }
        public static boolean startFromServiceCreate(BA ba, boolean noStarter) {
            if (noStarter || starterCreated())
                return true;
            startStarter(ba.context);
            return false;
        }
        public static void startServiceFromReceiver(Context context, Intent intent, boolean starterService, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
