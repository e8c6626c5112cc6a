/*
 * Bottom sheet that asks for a star rating and can switch to a feedback form, with an optional
 * banner ad. onCreateView looks up every required view, builds the binding, fills or hides the
 * banner, attaches click and rating listeners and calls updateUi. updateUi derives the subtitle,
 * the OK button state and which rows are visible purely from rating and showSubmit, so whatever
 * changes those fields must call it again. Closing the sheet is forwarded to listener after the
 * superclass handles it.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.BannerAdHolder;
import app.databinding.RateExitSheetBinding;
import app.dialogs.LoadingDialog;
import app.events.DispatchAdapter;
import com.bumptech.glide.d_2;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.customView.StarRatingBar;
import com.hopeitz.nightmare.dream.speaks.R;

public class RateExitSheet extends a8.i_2 {
    /**
     * Null until onCreateView succeeds; hideKeyboard and updateUi dereference it, so both must run
     * only after the view exists.
     */
    public RateExitSheetBinding binding;
    public static final int DEFAULT_FLAG = 0;
    public Context context;

    public String email;
    public String feedback;
    /**
     * 0 means unrated: OK is disabled and the default subtitle shows; above 0 and below 5 shows
     * the suggestion text; 5 or more shows the share text.
     */
    public float rating;
    /**
     * True shows the email and feedback rows with the submit row and hides the rating row; false
     * does the reverse.
     */
    public boolean showSubmit;
    public LoadingDialog adManager;
    public String title;
    public String subtitle;
    /** Told when the sheet closes. */
    public android.content.DialogInterface.OnDismissListener listener;

    /**
     * Starts unrated, on the rating layout, with empty strings, so updateUi has a defined state on
     * its first call.
     */
    public RateExitSheet() {
        email = "";
        feedback = "";
        rating = 0f;
        showSubmit = false;
        title = "";
        subtitle = "";
    }

    @Override
    public final int o() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the root returned from this method is this
        // view.
        View view = inflater.inflate(R.layout.rate_exit_sheet, container, false);

        // i always holds the id being looked up, so when a lookup comes back null the exception
        // below names that exact view.
        int i = R.id.bannerContainer;
        FrameLayout bannerContainer = (FrameLayout) d_2.t(view, i);
        // Lookups run in a fixed order and stop at the first null; the remaining ones are never
        // attempted.
        if (bannerContainer != null) {
            i = R.id.btnOk;
            AppCompatButton btnOk = (AppCompatButton) d_2.t(view, i);
            if (btnOk != null) {
                i = R.id.btnSubmit;
                AppCompatButton btnSubmit = (AppCompatButton) d_2.t(view, i);
                if (btnSubmit != null) {
                    i = R.id.etEmail;
                    EditText etEmail = (EditText) d_2.t(view, i);
                    if (etEmail != null) {
                        i = R.id.etFeedback;
                        EditText etFeedback = (EditText) d_2.t(view, i);
                        if (etFeedback != null) {
                            i = R.id.ivCloseDialog;
                            ImageView ivCloseDialog = (ImageView) d_2.t(view, i);
                            if (ivCloseDialog != null) {
                                i = R.id.llMailContainer;
                                LinearLayout llMailContainer = (LinearLayout) d_2.t(view, i);
                                if (llMailContainer != null) {
                                    i = R.id.llRate;
                                    LinearLayout llRate = (LinearLayout) d_2.t(view, i);
                                    if (llRate != null) {
                                        i = R.id.llSubmit;
                                        LinearLayout llSubmit = (LinearLayout) d_2.t(view, i);
                                        if (llSubmit != null) {
                                            i = R.id.ratingBar;
                                            StarRatingBar ratingBar = (StarRatingBar) d_2.t(view, i);
                                            if (ratingBar != null) {
                                                i = R.id.tvExit;
                                                TextView tvExit = (TextView) d_2.t(view, i);
                                                if (tvExit != null) {
                                                    i = R.id.tvLatter;
                                                    TextView tvLatter = (TextView) d_2.t(view, i);
                                                    if (tvLatter != null) {
                                                        i = R.id.tvOnlyReply;
                                                        TextView tvOnlyReply = (TextView) d_2.t(view, i);
                                                        if (tvOnlyReply != null) {
                                                            i = R.id.tvPPolicy;
                                                            TextView tvPPolicy = (TextView) d_2.t(view, i);
                                                            if (tvPPolicy != null) {
                                                                i = R.id.tvSeparate;
                                                                TextView tvSeparate = (TextView) d_2.t(view, i);
                                                                if (tvSeparate != null) {
                                                                    i = R.id.tvSubTitle;
                                                                    TextView tvSubTitle = (TextView) d_2.t(view, i);
                                                                    if (tvSubTitle != null) {
                                                                        i = R.id.tvTitle;
                                                                        TextView tvTitle = (TextView) d_2.t(view, i);
                                                                        if (tvTitle != null) {
                                                                            // The binding is assigned only after every lookup
                                                                            // passes, so a missing view leaves it null.
                                                                            binding = new RateExitSheetBinding(
                                                                                    (RelativeLayout) view, bannerContainer, btnOk, btnSubmit, etEmail,
                                                                                    etFeedback, ivCloseDialog, llMailContainer, llRate, llSubmit,
                                                                                    ratingBar, tvExit, tvLatter, tvPPolicy, tvSubTitle);
                                                                            // Any exception from the ad setup is printed and
                                                                            // swallowed, so the sheet still opens; the container
                                                                            // keeps whatever state it had reached.
                                                                            try {
                                                                                // Subscribers never see the banner; the container is
                                                                                // hidden instead.
                                                                                if (!MyApplication.instance.isSubscribed()) {
                                                                                    BannerAdHolder adHolder = new BannerAdHolder(getActivity());
                                                                                    View adView = adHolder.detachBannerView();
                                                                                    if (adView != null) {
                                                                                        // Clearing first keeps the container to a single
                                                                                        // banner even if it already held views.
                                                                                        bannerContainer.removeAllViews();
                                                                                        bannerContainer.addView(adView);
                                                                                    } else {
                                                                                        // With no banner view, hiding the container removes
                                                                                        // its space from the layout.
                                                                                        bannerContainer.setVisibility(View.GONE);
                                                                                    }
                                                                                } else {
                                                                                    bannerContainer.setVisibility(View.GONE);
                                                                                }
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                            // Each tappable view gets the same listener class
                                                                            // with its own mode, 0 to 5, in the order close, OK,
                                                                            // later, exit, submit, privacy policy.
                                                                            binding.ivCloseDialog.setOnClickListener(
                                                                                    new RateExitClickListener(this, 0));
                                                                            // Star changes go to DispatchAdapter with this
                                                                            // sheet, not to RateExitClickListener.
                                                                            binding.ratingBar.setOnRatingBarChangeListener(
                                                                                    new DispatchAdapter(11, this));
                                                                            binding.btnOk.setOnClickListener(
                                                                                    new RateExitClickListener(this, 1));
                                                                            // Html.fromHtml parses the string inside u tags, so
                                                                            // it shows underlined; any markup characters in the
                                                                            // resource text are parsed too.
                                                                            binding.tvLatter.setText(Html.fromHtml(
                                                                                    "<u>" + getString(R.string.later) + "</u>"));
                                                                            binding.tvLatter.setOnClickListener(
                                                                                    new RateExitClickListener(this, 2));
                                                                            binding.tvExit.setText(Html.fromHtml(
                                                                                    "<u>" + getString(R.string.txt_want_exit) + "</u>"));
                                                                            binding.tvExit.setOnClickListener(
                                                                                    new RateExitClickListener(this, 3));
                                                                            binding.btnSubmit.setOnClickListener(
                                                                                    new RateExitClickListener(this, 4));
                                                                            binding.tvPPolicy.setText(Html.fromHtml(
                                                                                    "<u>" + getString(R.string.txt_pp) + "</u>"));
                                                                            binding.tvPPolicy.setOnClickListener(
                                                                                    new RateExitClickListener(this, 5));
                                                                            // Runs after binding is assigned and the listeners
                                                                            // are set, since updateUi reads binding.
                                                                            updateUi();
                                                                            // The returned root is the same view that was
                                                                            // inflated above.
                                                                            return binding.root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns i into the resource
        // name for the message.
        throw (new NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(i)));
    }

    /**
     * The dialog uses the bottomDialog style, not the theme resource returned by o().
     */
    @Override
    public final Dialog p(Bundle savedInstanceState) {
        a8.h_2 dialog =
                new a8.h_2(this.requireContext(), R.style.bottomDialog);
        if (dialog.K == null) {
            dialog.h();
        }

        dialog.K.H(3);
        return dialog;
    }

    /**
     * Needs binding and an attached context; the etFeedback window token identifies which window's
     * keyboard to hide.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 passes no extra hide options.
        imm.hideSoftInputFromWindow(binding.etFeedback.getApplicationWindowToken(), 0);
    }

    /**
     * Example: rating 3 and showSubmit false give the suggestion subtitle, a visible rating row
     * and an enabled yellow OK button; rating 0 gives the rate-detail subtitle, a reset OK label
     * and a greyed, disabled button.
     */
    public final void updateUi() {
        if (rating > (float) 0) {
            String subTitle = "";
            // Ratings like 4.5 still count as below 5; only 5 or more picks the share text.
            if (rating < (float) 5) {
                subTitle = getString(R.string.txt_suggestion);
            } else {
                subTitle = getString(R.string.txt_share_5start);
            }

            binding.tvSubTitle.setText(subTitle);
        } else {
            binding.tvSubTitle.setText(getString(R.string.txt_rate_detail));
            // OK's label is reset only in the unrated branch; a rated state keeps whatever label
            // the button already has.
            binding.btnOk.setText(getString(R.string.txt_ok));
        }

        // The submit form and the rating row are never visible together; this pair of branches
        // swaps them.
        if (showSubmit) {
            binding.llMailContainer.setVisibility(View.VISIBLE);
            binding.llSubmit.setVisibility(View.VISIBLE);
            binding.llRate.setVisibility(View.GONE);
        } else {
            binding.llMailContainer.setVisibility(View.GONE);
            binding.llSubmit.setVisibility(View.GONE);
            binding.llRate.setVisibility(View.VISIBLE);
            // Enabled state and colours use the same rating > 0 test, so a disabled button always
            // looks disabled; a negative rating counts as unrated.
            binding.btnOk.setEnabled(rating > 0f);
            if (rating > 0f){
                binding.btnOk.setBackground(getContext().getResources().getDrawable(R.drawable.btn_yellow_bg));
                binding.btnOk.setTextColor(getContext().getResources().getColor(R.color.black));
            }else {
                binding.btnOk.setTextColor(getContext().getResources().getColor(R.color.kDisableColor));
                binding.btnOk.setBackground(getContext().getResources().getDrawable(R.drawable.button_fill_round_disable));
            }
        }
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // A null listener is skipped, so setting one is optional.
        if (listener != null) listener.onDismiss(dialog);
    }

    /**
     * Unlike the no-argument constructor, this leaves email, feedback, title and subtitle null
     * rather than empty; rating and showSubmit get their defaults, 0 and false.
     */
    public RateExitSheet(int i) {}
}
