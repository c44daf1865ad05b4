// Stand-in for b4a.example3.customlistview (B4A runtime/library).
package b4a.example3;

public class customlistview {
    public anywheresoftware.b4a.objects.B4XViewWrapper _sv;
    public customlistview() {
    }
    public String _add(anywheresoftware.b4a.objects.B4XViewWrapper _pnl, Object _value) throws Exception {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.B4XViewWrapper _asview() throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _clear() throws Exception {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.B4XViewWrapper _getpanel(int _index) throws Exception {
        throw new UnsupportedOperationException();
    }
    public b4a.example3.customlistview._clvitem _getrawlistitem(int _index) throws Exception {
        throw new UnsupportedOperationException();
    }
    public int _getsize() throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _jumptoitem(int _index) throws Exception {
        throw new UnsupportedOperationException();
    }

    public static class _clvitem {
        public anywheresoftware.b4a.objects.B4XViewWrapper Panel;
        public Object Value;
    }
}
