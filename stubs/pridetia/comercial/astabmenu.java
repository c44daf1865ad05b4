// Stand-in for pridetia.comercial.astabmenu (B4A runtime/library).
package pridetia.comercial;

public class astabmenu {
    public astabmenu() {
    }
    public String _addtab(int _color, String _text, anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _icon, String _tag) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _beginupdate() throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _endupdate() throws Exception {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _fonttobitmap(String _text, boolean _ismaterialicons, float _fontsize, int _color) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _settabbackgroundcolor(int _index, int _color) throws Exception {
        throw new UnsupportedOperationException();
    }
}
