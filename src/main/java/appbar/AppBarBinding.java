/*
 * Holds direct references to the app bar's views, so screens reach them without repeated lookups;
 * every field is final and is set once by the constructor.
 */
package appbar;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of the app_bar layout, in the order of its ids.
 */
public final class AppBarBinding {
    /**
     * Root of the inflated bar layout.
     */
    public final RelativeLayout root;
    /**
     * The bar's only ImageButton; the other tappable icons are plain ImageViews.
     */
    public final ImageButton ttsButton;
    public final ImageView addDreamView;
    public final ImageView backView;
    public final ImageView menuView;
    public final ImageView proView;
    public final RelativeLayout leftItemLayout;
    public final RelativeLayout skipLayout;
    public final TextView titleView;
    public final TextView askDreamView;
    public final TextView skipView;

    /**
     * Stores each view exactly as passed, without checks; the parameter order matches the field
     * order.
     */
    public AppBarBinding(RelativeLayout root, ImageButton ttsButton, ImageView addDreamView, ImageView backView,
                         ImageView menuView, ImageView proView, RelativeLayout leftItemLayout,
                         RelativeLayout skipLayout, TextView titleView, TextView askDreamView, TextView skipView) {
        this.root = root;
        this.ttsButton = ttsButton;
        this.addDreamView = addDreamView;
        this.backView = backView;
        this.menuView = menuView;
        this.proView = proView;
        this.leftItemLayout = leftItemLayout;
        this.skipLayout = skipLayout;
        this.titleView = titleView;
        this.askDreamView = askDreamView;
        this.skipView = skipView;
    }
}
