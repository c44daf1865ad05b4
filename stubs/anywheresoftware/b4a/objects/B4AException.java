// Stand-in for anywheresoftware.b4a.objects.B4AException (B4A runtime): the LastException wrapper.
package anywheresoftware.b4a.objects;

public class B4AException extends anywheresoftware.b4a.AbsObjectWrapper<Exception> {
    public String getMessage() {
        return getObject().toString();
    }
}
