// Stand-in for anywheresoftware.b4a.randomaccessfile.AsyncStreams (B4A runtime/library).
package anywheresoftware.b4a.randomaccessfile;

public class AsyncStreams {
    public AsyncStreams() {
    }
    public void Close() throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public void Initialize(anywheresoftware.b4a.BA ba, java.io.InputStream In, java.io.OutputStream Out, String EventName) throws java.io.IOException {
        throw new UnsupportedOperationException();
    }
    public boolean SendAllAndClose() {
        throw new UnsupportedOperationException();
    }
    public boolean Write(byte[] Buffer) {
        throw new UnsupportedOperationException();
    }
}
