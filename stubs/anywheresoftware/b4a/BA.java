// Stand-in for anywheresoftware.b4a.BA (B4A runtime/library).
package anywheresoftware.b4a;

public class BA {
    public android.app.Activity activity;
    public static android.app.Application applicationContext;
    public static final java.util.Locale cul = null;
    public static final android.os.Handler handler = null;
    public java.util.HashMap<String,java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.BA processBA;
    public static final ThreadLocal<Object> senderHolder = null;
    public android.app.Service service;
    public anywheresoftware.b4a.BA.SharedProcessBA sharedProcessBA;
    public BA(android.content.Context context, anywheresoftware.b4a.BALayout vg, anywheresoftware.b4a.BA processBA, String notUsed, String className) {
    }
    public BA(anywheresoftware.b4a.BA otherBA, Object eventTarget, java.util.HashMap<String,java.lang.reflect.Method> subs, String className) {
    }
    public static boolean fastSubCompare(String s1, String s2) {
        throw new UnsupportedOperationException();
    }
    public static <T extends java.lang.Enum<T>> T getEnumFromString(Class<T> enumType, String name) {
        throw new UnsupportedOperationException();
    }
    public static boolean isShellModeRuntimeCheck(anywheresoftware.b4a.BA ba) {
        throw new UnsupportedOperationException();
    }
    public void loadHtSubs(Class<?> cls) {
        throw new UnsupportedOperationException();
    }
    public static void LogInfo(String Message) {
        throw new UnsupportedOperationException();
    }
    public static String NumberToString(double value) {
        throw new UnsupportedOperationException();
    }
    public static String NumberToString(int value) {
        throw new UnsupportedOperationException();
    }
    public static String NumberToString(Number value) {
        throw new UnsupportedOperationException();
    }
    public static String NumberToString(long value) {
        throw new UnsupportedOperationException();
    }
    public static boolean ObjectToBoolean(Object o) {
        throw new UnsupportedOperationException();
    }
    public static CharSequence ObjectToCharSequence(Object Text) {
        throw new UnsupportedOperationException();
    }
    public static double ObjectToNumber(Object o) {
        throw new UnsupportedOperationException();
    }
    public static String ObjectToString(Object o) {
        throw new UnsupportedOperationException();
    }
    public void onActivityResult(int request, int result, android.content.Intent intent) {
        throw new UnsupportedOperationException();
    }
    public Object raiseEvent(Object sender, String event, Object... params) {
        throw new UnsupportedOperationException();
    }
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        throw new UnsupportedOperationException();
    }
    public Object raiseEventFromDifferentThread(Object sender, Object container, int TaskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        throw new UnsupportedOperationException();
    }
    public void raiseEventFromUI(Object sender, String event, Object... params) {
        throw new UnsupportedOperationException();
    }
    public boolean runHook(String hook, Object target, Object[] args) {
        throw new UnsupportedOperationException();
    }
    public void setActivityPaused(boolean value) {
        throw new UnsupportedOperationException();
    }
    public void setLastException(Exception e) {
        throw new UnsupportedOperationException();
    }
    public boolean subExists(String sub) {
        throw new UnsupportedOperationException();
    }
    public static int switchObjectToInt(Object test, Object... values) {
        throw new UnsupportedOperationException();
    }
    public static String TypeToString(Object o, boolean clazz) {
        throw new UnsupportedOperationException();
    }

    public interface IterableList {
        Object Get(int index);
        int getSize();
    }

    public static abstract class ResumableSub {
        public int catchState;
        public int state;
        public ResumableSub() {
        }
        public abstract void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception;
    }

    public static class SharedProcessBA {
        public java.lang.ref.WeakReference<anywheresoftware.b4a.BA> activityBA;
    }

    public interface SubDelegator {
        Object SubNotFound = null;
        Object callSub(String sub, Object Sender, Object[] args) throws Exception;
    }
}
