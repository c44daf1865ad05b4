// Stand-in for anywheresoftware.b4a.objects.collections.List (B4A runtime/library): an ArrayList.
package anywheresoftware.b4a.objects.collections;

public class List extends anywheresoftware.b4a.AbsObjectWrapper<java.util.List<Object>> implements anywheresoftware.b4a.BA.IterableList {
    public List() {
    }
    public void Add(Object item) {
        getObject().add(item);
    }
    public Object Get(int Index) {
        return getObject().get(Index);
    }
    public int getSize() {
        return getObject().size();
    }
    public void RemoveAt(int Index) {
        getObject().remove(Index);
    }
    public void Initialize() {
        setObject(new java.util.ArrayList<Object>());
    }
    @SuppressWarnings("unchecked")
    public void Sort(boolean Ascending) {
        java.util.Comparator<Object> c = (a, b) -> a instanceof Number && b instanceof Number
                ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) : ((Comparable<Object>) a).compareTo(b);
        getObject().sort(Ascending ? c : c.reversed());
    }
}
