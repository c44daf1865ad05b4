// Stand-in for anywheresoftware.b4a.AbsObjectWrapper (B4A runtime/library).
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> implements anywheresoftware.b4a.ObjectWrapper<T> {
    public static <W extends anywheresoftware.b4a.ObjectWrapper> W ConvertToWrapper(W ow, Object o) {
        throw new UnsupportedOperationException();
    }
    public T getObject() {
        throw new UnsupportedOperationException();
    }
    public T getObjectOrNull() {
        throw new UnsupportedOperationException();
    }
    public boolean IsInitialized() {
        throw new UnsupportedOperationException();
    }
    public void setObject(T object) {
        throw new UnsupportedOperationException();
    }
}
