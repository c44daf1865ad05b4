// Stand-in for pridetia.comercial.clvexpandable (B4A runtime/library).
package pridetia.comercial;

public class clvexpandable {
    public clvexpandable() {
    }
    public String _collapseall() throws Exception {
        throw new UnsupportedOperationException();
    }
    public Object _createvalue(anywheresoftware.b4a.objects.B4XViewWrapper _pnl, Object _value) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _expanditem(int _index) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _initialize(anywheresoftware.b4a.BA _ba, b4a.example3.customlistview _clv) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _toggleitem(int _index) throws Exception {
        throw new UnsupportedOperationException();
    }
}
