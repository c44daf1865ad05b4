// Stand-in for anywheresoftware.b4j.object.JavaObject (B4A runtime/library).
package anywheresoftware.b4j.object;

public class JavaObject extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
    public JavaObject() {
    }
    public Object CreateEvent(anywheresoftware.b4a.BA ba, String Interface, String EventName, Object DefaultReturnValue) throws Exception {
        throw new UnsupportedOperationException();
    }
    public Object GetField(String Field) throws Exception {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4j.object.JavaObject InitializeNewInstance(String ClassName, Object[] Params) throws Exception {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4j.object.JavaObject InitializeStatic(String ClassName) {
        throw new UnsupportedOperationException();
    }
    public Object RunMethod(String MethodName, Object[] Params) throws Exception {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4j.object.JavaObject RunMethodJO(String MethodName, Object[] Params) throws Exception {
        throw new UnsupportedOperationException();
    }
}
