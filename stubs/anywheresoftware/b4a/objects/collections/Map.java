// Stand-in for anywheresoftware.b4a.objects.collections.Map (B4A runtime/library).
package anywheresoftware.b4a.objects.collections;

public class Map extends anywheresoftware.b4a.AbsObjectWrapper<java.util.Map> {
    public Map() {
    }
    public boolean ContainsKey(Object Key) {
        throw new UnsupportedOperationException();
    }
    public Object Get(Object Key) {
        throw new UnsupportedOperationException();
    }
    public Object GetDefault(Object Key, Object Default) {
        throw new UnsupportedOperationException();
    }
    public Object GetKeyAt(int Index) {
        throw new UnsupportedOperationException();
    }
    public int getSize() {
        throw new UnsupportedOperationException();
    }
    public Object GetValueAt(int Index) {
        throw new UnsupportedOperationException();
    }
    public void Initialize() {
        throw new UnsupportedOperationException();
    }
    public Object Put(Object Key, Object Value) {
        throw new UnsupportedOperationException();
    }
}
