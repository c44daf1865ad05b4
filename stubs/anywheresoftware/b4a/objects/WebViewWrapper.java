// Stand-in for anywheresoftware.b4a.objects.WebViewWrapper (B4A runtime/library).
package anywheresoftware.b4a.objects;

public class WebViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.webkit.WebView> {
    public WebViewWrapper() {
    }
    public void LoadHtml(String Html) {
        throw new UnsupportedOperationException();
    }
}
