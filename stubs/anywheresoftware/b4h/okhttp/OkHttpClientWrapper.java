// Stand-in for anywheresoftware.b4h.okhttp.OkHttpClientWrapper (B4A OkHttp library): only the pending request's settings, read by httpjob when it sends.
package anywheresoftware.b4h.okhttp;

public class OkHttpClientWrapper {

    public static class OkHttpRequest {
        public String contentType = "application/x-www-form-urlencoded";
        public int timeout = 30000;
        public void SetContentType(String ContentType) {
            contentType = ContentType;
        }
        public void setTimeout(int Timeout) {
            timeout = Timeout;
        }
    }
}
