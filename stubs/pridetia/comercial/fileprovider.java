// Stand-in for pridetia.comercial.fileprovider (B4X FileProvider class): files shared through androidx.core.content.FileProvider.
package pridetia.comercial;

public class fileprovider {
    public String _sharedfolder;
    public fileprovider() {
    }
    public Object _getfileuri(String _filename) throws Exception {
        return androidx.core.content.FileProvider.getUriForFile(anywheresoftware.b4a.BA.applicationContext, "pridetia.comercial.provider", new java.io.File(_sharedfolder, _filename));
    }
    // As the B4X class on SDK >= 24: <DirInternal>/shared, the folder that FileProvider serves.
    public String _initialize(anywheresoftware.b4a.BA _ba) throws Exception {
        java.io.File f = new java.io.File(anywheresoftware.b4a.BA.applicationContext.getFilesDir(), "shared");
        f.mkdirs();
        _sharedfolder = f.toString();
        return "";
    }
}
