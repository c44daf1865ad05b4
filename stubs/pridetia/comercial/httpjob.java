// Stand-in for pridetia.comercial.httpjob (B4A runtime/library).
package pridetia.comercial;

public class httpjob {
    public String _errormessage;
    public String _password;
    public boolean _success;
    public String _username;
    public httpjob() {
    }
    public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _getrequest() throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _getstring() throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _initialize(anywheresoftware.b4a.BA _ba, String _name, Object _targetmodule) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _postmultipart(String _link, anywheresoftware.b4a.objects.collections.Map _namevalues, anywheresoftware.b4a.objects.collections.List _files) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _poststring(String _link, String _text) throws Exception {
        throw new UnsupportedOperationException();
    }
    public String _release() throws Exception {
        throw new UnsupportedOperationException();
    }

    public static class _multipartfiledata {
        public String ContentType;
        public String Dir;
        public String FileName;
        public String KeyName;
        public _multipartfiledata() {
        }
        public void Initialize() {
            throw new UnsupportedOperationException();
        }
    }
}
