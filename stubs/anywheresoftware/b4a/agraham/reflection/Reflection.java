// Stand-in for anywheresoftware.b4a.agraham.reflection.Reflection (B4A runtime/library).
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;
    public Reflection() {
    }
    public android.content.Context GetContext(anywheresoftware.b4a.BA ba) {
        throw new UnsupportedOperationException();
    }
    public Object RunMethod(String method) throws Exception {
        throw new UnsupportedOperationException();
    }
    public Object RunMethod2(String method, String param, String type) throws Exception {
        throw new UnsupportedOperationException();
    }
}
