// Stand-in for pridetia.comercial.fileprovider (B4A runtime/library).
package pridetia.comercial;

public class fileprovider {
    public String _sharedfolder;
    public fileprovider() {
    }
    public Object _getfileuri(String _filename) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _initialize(anywheresoftware.b4a.BA _ba) throws Exception {
        throw new UnsupportedOperationException();
    }
}
