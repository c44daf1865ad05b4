// Stand-in for anywheresoftware.b4a.AbsObjectWrapper (B4A runtime): the base of every wrapper.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> implements anywheresoftware.b4a.ObjectWrapper<T> {
    private T object;

    @SuppressWarnings("unchecked")
    public static <W extends anywheresoftware.b4a.ObjectWrapper> W ConvertToWrapper(W ow, Object o) {
        ((AbsObjectWrapper<Object>) ow).setObject(o);
        return ow;
    }
    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }
    public T getObjectOrNull() {
        return object;
    }
    public boolean IsInitialized() {
        return object != null;
    }
    public void setObject(T object) {
        this.object = object;
    }
}
