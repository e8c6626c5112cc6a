/*
 * Holds the views of the rate-and-exit sheet as public final fields: the rating bar, the feedback
 * and email inputs, the submit, ok and close controls, the banner container and the text labels.
 * The constructor only stores its arguments and looks nothing up, so each field is whatever view
 * the caller passed, null included.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * View binding of rate_exit_sheet, in the order of its ids.
 */
public final class RateExitSheetBinding {
    public final RelativeLayout root;
    public final FrameLayout bannerContainer;
    public final AppCompatButton btnOk;
    public final AppCompatButton btnSubmit;
    public final EditText etEmail;
    public final EditText etFeedback;
    public final ImageView ivCloseDialog;
    public final LinearLayout llMailContainer;
    public final LinearLayout llRate;
    public final LinearLayout llSubmit;
    public final RatingBar ratingBar;
    public final TextView tvExit;
    public final TextView tvLatter;
    public final TextView tvPPolicy;
    public final TextView tvSubTitle;

    /**
     * The fifteen arguments bind by position, and several share a type: three LinearLayout, four
     * TextView, two EditText and two buttons. Keep the argument order matching the fields, because
     * a swap between same-typed arguments still compiles.
     */
    public RateExitSheetBinding(RelativeLayout root, FrameLayout bannerContainer, AppCompatButton btnOk,
                                AppCompatButton btnSubmit, EditText etEmail, EditText etFeedback,
                                ImageView ivCloseDialog, LinearLayout llMailContainer, LinearLayout llRate,
                                LinearLayout llSubmit, RatingBar ratingBar, TextView tvExit, TextView tvLatter,
                                TextView tvPPolicy, TextView tvSubTitle) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.btnOk = btnOk;
        this.btnSubmit = btnSubmit;
        this.etEmail = etEmail;
        this.etFeedback = etFeedback;
        this.ivCloseDialog = ivCloseDialog;
        this.llMailContainer = llMailContainer;
        this.llRate = llRate;
        this.llSubmit = llSubmit;
        this.ratingBar = ratingBar;
        this.tvExit = tvExit;
        this.tvLatter = tvLatter;
        this.tvPPolicy = tvPPolicy;
        this.tvSubTitle = tvSubTitle;
    }
}
