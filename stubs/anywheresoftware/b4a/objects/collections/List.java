// Stand-in for anywheresoftware.b4a.objects.collections.List (B4A runtime/library).
package anywheresoftware.b4a.objects.collections;

public class List extends anywheresoftware.b4a.AbsObjectWrapper<java.util.List<Object>> implements anywheresoftware.b4a.BA.IterableList {
    public List() {
    }
    public void Add(Object item) {
        throw new UnsupportedOperationException();
    }
    public Object Get(int Index) {
        throw new UnsupportedOperationException();
    }
    public int getSize() {
        throw new UnsupportedOperationException();
    }
    public void Initialize() {
        throw new UnsupportedOperationException();
    }
    public void Sort(boolean Ascending) {
        throw new UnsupportedOperationException();
    }
}
