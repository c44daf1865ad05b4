// Stand-in for anywheresoftware.b4a.objects.collections.Map (B4A runtime/library): a LinkedHashMap (insertion order).
package anywheresoftware.b4a.objects.collections;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Map extends anywheresoftware.b4a.AbsObjectWrapper<java.util.Map> {
    public Map() {
    }
    public boolean ContainsKey(Object Key) {
        return getObject().containsKey(Key);
    }
    public Object Get(Object Key) {
        return getObject().get(Key);
    }
    public Object GetDefault(Object Key, Object Default) {
        return getObject().containsKey(Key) ? getObject().get(Key) : Default;
    }
    public Object GetKeyAt(int Index) {
        return at(Index).getKey();
    }
    public int getSize() {
        return getObject().size();
    }
    public Object GetValueAt(int Index) {
        return at(Index).getValue();
    }
    public void Initialize() {
        setObject(new java.util.LinkedHashMap());
    }
    public Object Put(Object Key, Object Value) {
        return getObject().put(Key, Value);
    }
    private java.util.Map.Entry at(int i) {
        java.util.Iterator<java.util.Map.Entry> it = getObject().entrySet().iterator();
        while (i-- > 0) it.next();
        return it.next();
    }
}
