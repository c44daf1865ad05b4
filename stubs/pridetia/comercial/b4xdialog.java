// Stand-in for pridetia.comercial.b4xdialog (B4A runtime/library).
package pridetia.comercial;

public class b4xdialog {
    public int _backgroundcolor;
    public boolean _blurbackground;
    public int _buttonscolor;
    public int _buttonstextcolor;
    public boolean _putattop;
    public Object _title;
    public int _titlebarcolor;
    public int _titlebartextcolor;
    public b4xdialog() {
    }
    public String _initialize(anywheresoftware.b4a.BA _ba, anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception {
        throw new UnsupportedOperationException();
    }
    public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _showcustom(anywheresoftware.b4a.objects.B4XViewWrapper _content, Object _yes, Object _no, Object _cancel) throws Exception {
        throw new UnsupportedOperationException();
    }
}
