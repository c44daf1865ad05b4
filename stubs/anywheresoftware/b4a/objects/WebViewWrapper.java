// Stand-in for anywheresoftware.b4a.objects.WebViewWrapper (B4A runtime): a WebView (JavaScript on, PageFinished event).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.BA;

public class WebViewWrapper extends anywheresoftware.b4a.objects.ViewWrapper<WebView> {
    public WebViewWrapper() {
    }
    WebView build(android.content.Context c) {
        WebView w = new WebView(c);
        w.getSettings().setJavaScriptEnabled(true);
        return w;
    }
    void events(final BA ba, final String ev) {
        super.events(ba, ev);
        final boolean raise = ev.length() > 0 && ba.subExists(ev + "_pagefinished");
        getObject().setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                if (raise)
                    ba.raiseEvent(view, ev + "_pagefinished", url);
            }
        });
    }
    public void LoadHtml(String Html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", Html, "text/html", "UTF-8", null);
    }
}
