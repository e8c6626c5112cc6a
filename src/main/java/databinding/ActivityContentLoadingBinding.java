/*
 * A plain holder for the views of one screen. The constructor stores each reference exactly as
 * given, with no lookup or checks, so whoever builds it decides which views end up in which field.
 */
package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Views of activity_content_loading, named by their ids: llLoader (loading), llNoNet (offline,
 * with btnRetry) and llFeedback (load failed: etFeedback, edtEmail, btnSubmit).
 */
public final class ActivityContentLoadingBinding {
    public final RelativeLayout root;
    public final AppCompatButton btnRetry;
    public final AppCompatButton btnSubmit;
    public final EditText edtEmail;
    public final EditText etFeedback;
    public final LinearLayout llFeedback;
    public final LinearLayout llLoader;
    public final LinearLayout llNoNet;
    public final TextView tvLoading;
    public final TextView tvNoInternet;
    public final TextView tvOoops;

    /**
     * The parameters follow root and then alphabetical order. btnRetry and btnSubmit, and likewise
     * edtEmail and etFeedback, share a type, so passing them swapped still compiles and silently
     * wires the wrong views.
     */
    public ActivityContentLoadingBinding(RelativeLayout root, AppCompatButton btnRetry, AppCompatButton btnSubmit,
                                         EditText edtEmail, EditText etFeedback, LinearLayout llFeedback,
                                         LinearLayout llLoader, LinearLayout llNoNet, TextView tvLoading,
                                         TextView tvNoInternet, TextView tvOoops) {
        this.root = root;
        this.btnRetry = btnRetry;
        this.btnSubmit = btnSubmit;
        this.edtEmail = edtEmail;
        this.etFeedback = etFeedback;
        this.llFeedback = llFeedback;
        this.llLoader = llLoader;
        this.llNoNet = llNoNet;
        this.tvLoading = tvLoading;
        this.tvNoInternet = tvNoInternet;
        this.tvOoops = tvOoops;
    }
}
