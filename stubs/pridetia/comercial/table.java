// Stand-in for pridetia.comercial.table (B4A runtime/library).
package pridetia.comercial;

public class table {
    public int _colfontawesome;
    public int _colfontawesomesize;
    public int _fontsize;
    public int _headercolor;
    public int _headerfontcolor;
    public boolean _isinitialized;
    public int _mostrastatus;
    public int _rowheight;
    public int _selectedrow;
    public table() {
    }
    public String _addrow(String[] _values) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _act, int _left, int _top, int _width, int _height) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _addtoactivity2(anywheresoftware.b4a.objects.PanelWrapper _pnl, int _left, int _top, int _width, int _height) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _clearall() throws Exception {
        throw new UnsupportedOperationException();
    }
    public int _getnumberrows() throws Exception {
        throw new UnsupportedOperationException();
    }
    public String[] _getrow(int _row) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _getvalue(int _col, int _row) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _initialize(anywheresoftware.b4a.BA _ba, Object _vcallback, String _veventname, int _vnumberofcolumns) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _jumptorow(int _row) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _remove() throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _setcolumnswidths(int[] _widths) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _setheader(String[] _header, String[] _alignment) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _setvalue(int _col, int _row, String _value) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _visible(boolean _v) throws Exception {
        throw new UnsupportedOperationException();
    }
}
