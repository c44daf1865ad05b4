// Stand-in for pridetia.comercial.preoptimizedclv (B4A runtime/library).
package pridetia.comercial;

public class preoptimizedclv {
    public int _extraitems;
    public boolean _showscrollbar;
    public preoptimizedclv() {
    }
    public String _additem(int _height, int _color, Object _value) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _commit() throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _initialize(anywheresoftware.b4a.BA _ba, Object _callback, String _eventname, b4a.example3.customlistview _clv) throws Exception {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.collections.List _visiblerangechanged(int _firstindex, int _lastindex) throws Exception {
        throw new UnsupportedOperationException();
    }
}
