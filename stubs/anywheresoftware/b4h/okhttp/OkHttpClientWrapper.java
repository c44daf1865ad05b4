// Stand-in for anywheresoftware.b4h.okhttp.OkHttpClientWrapper (B4A runtime/library).
package anywheresoftware.b4h.okhttp;

public class OkHttpClientWrapper {

    public static class OkHttpRequest {
        public void SetContentType(String ContentType) {
            throw new UnsupportedOperationException();
        }
        public void setTimeout(int Timeout) {
            throw new UnsupportedOperationException();
        }
    }
}
