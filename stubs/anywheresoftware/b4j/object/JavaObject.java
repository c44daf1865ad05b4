// Stand-in for anywheresoftware.b4j.object.JavaObject (B4A JavaObject library): reflection on the wrapped object or class.
package anywheresoftware.b4j.object;

import java.lang.reflect.Executable;

public class JavaObject extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
    public JavaObject() {
    }
    // A proxy of the interface whose calls raise <EventName>_Event(MethodName, Args); returns the sub's result or DefaultReturnValue.
    public Object CreateEvent(anywheresoftware.b4a.BA ba, String Interface, String EventName, Object DefaultReturnValue) throws Exception {
        Class<?> c = find(Interface);
        String ev = EventName.toLowerCase() + "_event";
        return java.lang.reflect.Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class)
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? (Object) System.identityHashCode(p) : ev;
            Object r = ba.raiseEvent(p, ev, m.getName(), a);
            return r == null ? DefaultReturnValue : r;
        });
    }
    public Object GetField(String Field) throws Exception {
        java.lang.reflect.Field f = cls().getField(Field);
        return f.get(target());
    }
    public anywheresoftware.b4j.object.JavaObject InitializeNewInstance(String ClassName, Object[] Params) throws Exception {
        Object[] a = Params == null ? new Object[0] : Params;
        java.lang.reflect.Constructor<?> k = (java.lang.reflect.Constructor<?>) match(find(ClassName).getConstructors(), null, a);
        setObject(k.newInstance(args(k, a)));
        return this;
    }
    public anywheresoftware.b4j.object.JavaObject InitializeStatic(String ClassName) {
        try {
            setObject(find(ClassName));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        return this;
    }
    // The public method with that name and number of compatible arguments (boxing, numeric conversion, enum names).
    public Object RunMethod(String MethodName, Object[] Params) throws Exception {
        Object[] a = Params == null ? new Object[0] : Params;
        java.lang.reflect.Method m = (java.lang.reflect.Method) match(cls().getMethods(), MethodName, a);
        m.trySetAccessible();
        return m.invoke(target(), args(m, a));
    }
    public anywheresoftware.b4j.object.JavaObject RunMethodJO(String MethodName, Object[] Params) throws Exception {
        JavaObject j = new JavaObject();
        j.setObject(RunMethod(MethodName, Params));
        return j;
    }
    private Class<?> cls() {
        return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
    }
    private Object target() {
        return getObject() instanceof Class ? null : getObject();
    }
    // "a.b.Outer.Inner" is tried as a.b.Outer$Inner and so on.
    private static Class<?> find(String name) throws ClassNotFoundException {
        for (String n = name; ; ) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int i = n.lastIndexOf('.');
                if (i < 0) throw new ClassNotFoundException(name);
                n = n.substring(0, i) + "$" + n.substring(i + 1);
            }
        }
    }
    private static Executable match(Executable[] all, String name, Object[] a) throws NoSuchMethodException {
        next:
        for (Executable e : all) {
            if (name != null && !e.getName().equals(name) || e.getParameterCount() != a.length) continue;
            Class<?>[] p = e.getParameterTypes();
            for (int i = 0; i < a.length; i++) {
                boolean num = p[i].isPrimitive() && p[i] != boolean.class && p[i] != char.class && a[i] instanceof Number;
                if (a[i] == null ? p[i].isPrimitive() : !(wrap(p[i]).isInstance(a[i]) || num || p[i].isEnum() && a[i] instanceof String)) continue next;
            }
            return e;
        }
        throw new NoSuchMethodException(name + " with " + a.length + " argument(s)");
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object[] args(Executable e, Object[] a) {
        Class<?>[] p = e.getParameterTypes();
        Object[] r = a.clone();
        for (int i = 0; i < r.length; i++) {
            if (p[i].isEnum() && r[i] instanceof String) r[i] = Enum.valueOf((Class<Enum>) p[i], (String) r[i]);
            else if (p[i].isPrimitive() && r[i] instanceof Number) {
                Number n = (Number) r[i];
                r[i] = p[i] == int.class ? n.intValue() : p[i] == long.class ? n.longValue() : p[i] == double.class ? n.doubleValue()
                        : p[i] == float.class ? n.floatValue() : p[i] == short.class ? (Object) n.shortValue() : (Object) n.byteValue();
            }
        }
        return r;
    }
    private static Class<?> wrap(Class<?> c) {
        return java.lang.invoke.MethodType.methodType(c).wrap().returnType();
    }
}
