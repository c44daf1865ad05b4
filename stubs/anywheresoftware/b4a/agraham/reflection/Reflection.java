// Stand-in for anywheresoftware.b4a.agraham.reflection.Reflection (agraham Reflection library): public methods of Target.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    public Object Target;
    public Reflection() {
    }
    public android.content.Context GetContext(anywheresoftware.b4a.BA ba) {
        return ba.context;
    }
    public Object RunMethod(String method) throws Exception {
        return invoke(Target.getClass().getMethod(method));
    }
    // type is a class name, or "java.lang.int"/"java.lang.boolean"/... for a primitive; param is converted from its text.
    public Object RunMethod2(String method, String param, String type) throws Exception {
        Object arg = param;
        Class<?> c;
        switch (type.replace("java.lang.", "")) {
            case "int": c = int.class; arg = Integer.parseInt(param); break;
            case "long": c = long.class; arg = Long.parseLong(param); break;
            case "float": c = float.class; arg = Float.parseFloat(param); break;
            case "double": c = double.class; arg = Double.parseDouble(param); break;
            case "boolean": c = boolean.class; arg = Boolean.parseBoolean(param); break;
            default: c = Class.forName(type);
        }
        return invoke(Target.getClass().getMethod(method, c), arg);
    }
    private Object invoke(Method m, Object... args) throws Exception {
        m.trySetAccessible();
        return m.invoke(Target, args);
    }
}
