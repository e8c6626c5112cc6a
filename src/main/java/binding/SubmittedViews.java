/*
 * Plain holder for the submitted page's views. Every field is public and non-final, so a field is
 * null until the activity assigns it and can be reassigned later.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.example.dreamspeak.textjustify.DocumentView;

/**
 * View binding of activity_submitted_page; SubmittedPageActivity fills it after looking up every
 * view.
 */
public final class SubmittedViews {
    /**
     * Two layout fields: root and rootLayout are kept separately.
     */
    public RelativeLayout root;
    public RelativeLayout rootLayout;
    public TextView adBody;
    public AppCompatButton adCallToAction;
    public TextView adHeadline;
    public ImageView adIcon;
    public TextView adMedia;
    public FrameLayout bannerContainer;
    public TextView backToHomeButton;
    public ImageView backButton;
    public LinearLayout bottomAdLayout;
    public ImageView feedTextImage;
    public LinearLayout nativeAdContainer;
    public RelativeLayout permissionDeniedLayout;
    public RelativeLayout permissionGrantLayout;
    public Switch notificationSwitch;
    public RelativeLayout toolbar;
    /**
     * dreamText, infoText and bodyText are DocumentView rather than TextView, so they take that
     * type's own setters.
     */
    public DocumentView dreamText;
    public TextView dreamInfoText;
    public DocumentView infoText;
    public TextView mainText;
    public DocumentView bodyText;
    public TextView getNotificationText;
}
