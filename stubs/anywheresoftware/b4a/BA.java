// Stand-in for anywheresoftware.b4a.BA (B4A runtime): a module's context, its subs and its events.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds a module's context and its table of subs, and calls those subs by reflection, keyed by
 * lowercased name without the leading underscore. A BA built with a processBA shares that BA's sub
 * table and shared state, and hands its events, waits, result listeners and last exception on to
 * it, so all of these live in the process BA. raiseEvent2 first resumes a sub waiting for that
 * event and sender. Otherwise it invokes the matching sub with Sender set for the call and drops
 * extra arguments; a missing sub gives null. An error a sub throws goes once to the starter's
 * Application_Error and is rethrown wrapped.
 */
public class BA {
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final HashMap<String, Method> htSubs;
    public final Object eventsTarget;
    public final String className;
    public android.app.Service service;
    public static android.app.Application applicationContext;
    public static final java.util.Locale cul = java.util.Locale.US;
    public static final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    private final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
    private final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<Integer, IOnActivityResult>();
    private Exception lastException;

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null)
            SharedProcessBA.topActivity = activity;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
        this.eventsTarget = null;
        this.className = className;
        applicationContext = (android.app.Application) context.getApplicationContext();
        anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
    }

    public BA(BA otherBA, Object eventTarget, HashMap<String, Method> subs, String className) {
        this.context = otherBA.context;
        this.activity = otherBA.activity;
        this.vg = otherBA.vg;
        this.processBA = null;
        this.sharedProcessBA = otherBA.sharedProcessBA;
        this.htSubs = subs == null ? new HashMap<String, Method>() : subs;
        this.eventsTarget = eventTarget;
        this.className = className;
    }

    /** The activity that dialogs and views of this module belong to. */
    public Activity activity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a != null && a.activity != null ? a.activity : SharedProcessBA.topActivity;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }
    public static <T extends java.lang.Enum<T>> T getEnumFromString(Class<T> enumType, String name) {
        return Enum.valueOf(enumType, name);
    }
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }
    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }
    public static void LogInfo(String Message) {
        android.util.Log.i("B4A", Message);
    }
    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        java.text.DecimalFormat f = new java.text.DecimalFormat("0.##########", java.text.DecimalFormatSymbols.getInstance(cul));
        return f.format(value);
    }
    public static String NumberToString(int value) {
        return String.valueOf(value);
    }
    public static String NumberToString(Number value) {
        return NumberToString(value.doubleValue());
    }
    public static String NumberToString(long value) {
        return String.valueOf(value);
    }
    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }
    public static CharSequence ObjectToCharSequence(Object Text) {
        return Text instanceof CharSequence ? (CharSequence) Text : ObjectToString(Text);
    }
    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }
    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        if (o instanceof Exception)
            return o.toString();
        return String.valueOf(o);
    }

    public void startActivityForResult(IOnActivityResult listener, android.content.Intent intent) {
        BA p = processBA != null ? processBA : this;
        int request = p.resultListeners.size() + 1;
        p.resultListeners.put(request, listener);
        activity().startActivityForResult(intent, request);
    }
    public void onActivityResult(int request, int result, android.content.Intent intent) {
        IOnActivityResult l = (processBA != null ? processBA : this).resultListeners.remove(request);
        if (l != null)
            l.ResultArrived(result, intent);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        event = event.toLowerCase(cul);
        for (int i = 0; i < waiting.size(); i++) {
            Object[] w = waiting.get(i);
            if (w[0].equals(event) && (w[2] == null || w[2] == sender
                    || (w[2] instanceof ObjectWrapper && ((AbsObjectWrapper<?>) w[2]).getObjectOrNull() == sender))) {
                waiting.remove(i);
                resume((ResumableSub) w[1], (BA) w[3], params);
                return null;
            }
        }
        Method m = htSubs.get(event);
        if (m == null)
            return null;
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (params != null && params.length > m.getParameterTypes().length)
                params = java.util.Arrays.copyOf(params, m.getParameterTypes().length);
            return m.invoke(eventsTarget, params == null && m.getParameterTypes().length == 0 ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            throw uncaught(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(old);
        }
    }

    /** Resumes a waiting sub; an error it does not catch goes where a sub's error goes. */
    public static void resume(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Throwable e) {
            throw uncaught(e);
        }
    }

    /** B4A's Application_Error: the starter service hears every uncaught error, then the process crashes. */
    private static RuntimeException uncaught(Throwable e) {
        BA starter = anywheresoftware.b4a.keywords.Common.getComponentBA(null, "starter");
        if (starter != null && starter.htSubs.containsKey("application_error") && !(e instanceof Reported)) {
            anywheresoftware.b4a.objects.B4AException ex = new anywheresoftware.b4a.objects.B4AException();
            ex.setObject(e instanceof Exception ? (Exception) e : new RuntimeException(e));
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            // The value Application_Error returns is ignored and the error is always rethrown,
            // whereas in B4A returning True hands the error to the default handler.
            starter.raiseEvent(null, "application_error", ex, sw.toString());
        }
        return e instanceof Reported ? (Reported) e : new Reported(e);
    }
    private static class Reported extends RuntimeException {
        Reported(Throwable cause) {
            super(cause);
        }
    }

    /** Called by Common.WaitFor: the next raise of event on this module with a matching sender resumes rs. */
    public void waitFor(String event, ResumableSub rs, Object senderFilter, BA ba) {
        (processBA != null ? processBA : this).waiting.add(new Object[] {event.toLowerCase(cul), rs, senderFilter, ba});
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event, boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
        return null;
    }
    public void raiseEventFromUI(Object sender, String event, Object... params) {
        raiseEventFromDifferentThread(sender, null, 0, event, false, params);
    }
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }
    /** While the module's activity is paused, Sleep keeps its resumes; they run when the activity resumes (as in B4A). */
    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
        if (!value) {
            for (Runnable r : sharedProcessBA.messagesDuringPaused)
                handler.post(r);
            sharedProcessBA.messagesDuringPaused.clear();
        }
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        if (!value && a != null)
            SharedProcessBA.topActivity = a.activity;
    }
    public void setLastException(Exception e) {
        (processBA != null ? processBA : this).lastException = e;
    }
    public Exception getLastException() {
        return (processBA != null ? processBA : this).lastException;
    }
    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (test instanceof Number && values[i] instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : String.valueOf(test).equals(String.valueOf(values[i])))
                return i;
        return -1;
    }
    public static String TypeToString(Object o, boolean clazz) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append("]").toString();
    }

    public interface IterableList {
        Object Get(int index);
        int getSize();
    }

    public static abstract class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public static class SharedProcessBA {
        public java.lang.ref.WeakReference<BA> activityBA;
        public boolean isActivityPaused;
        public final ArrayList<Runnable> messagesDuringPaused = new ArrayList<Runnable>();
        /** The activity last resumed in this process (dialogs raised from services show on it). */
        public static Activity topActivity;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object Sender, Object[] args) throws Exception;
    }
}
