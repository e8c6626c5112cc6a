package listeners;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.example.dreamspeak.activities.BrowserActivity;

/**
 * WebView client of the browser screen (kind 0): the page stays in the WebView, and the loader
 * goes away once the page has finished loading.
 */
public final class BrowserWebClient extends WebViewClient {
    public final int kind;
    public final BrowserActivity activity;

    public BrowserWebClient(int kind, BrowserActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (kind) {
            default:
                ((LinearLayout) activity.binding.llLoader).setVisibility(View.GONE);
                break;
        }
    }
}
