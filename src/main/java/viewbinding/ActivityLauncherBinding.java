package viewbinding;

import android.widget.RelativeLayout;

/**
 * View binding shared by three layouts: kind 0 is activity_launcher (start button, loading
 * view), kind 1 is activity_browser (app bar, retry and loader
 * views, web view), kind 2 is activity_dream_report (back, toolbar, texts). The views are passed
 * in the order of the layout's ids; readers cast each to its view type.
 */
public final class ActivityLauncherBinding {
    public final RelativeLayout root;
    public Object appBar, btnRetry, llLoader, llRetry, tvNoInternet, tvOoops, webTop, webView;
    public Object ivBack, rootLayout, toolbar, tvAffirmationDetail, tvAppBarTitle, tvAskDream, tvDate, tvTitle;
    public Object startButton, loadingLayout;

    public ActivityLauncherBinding(RelativeLayout root, Object a, Object b, Object c, Object d, Object e,
                                   Object f, Object g, Object h, int kind) {
        this.root = root;
        switch (kind) {
            case 0:
                startButton = a;
                loadingLayout = b;
                break;
            case 1:
                appBar = a;
                btnRetry = b;
                llLoader = c;
                llRetry = d;
                tvNoInternet = e;
                tvOoops = f;
                webTop = g;
                webView = h;
                break;
            default:
                ivBack = a;
                rootLayout = b;
                toolbar = c;
                tvAffirmationDetail = d;
                tvAppBarTitle = e;
                tvAskDream = f;
                tvDate = g;
                tvTitle = h;
        }
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
