/*
 * Shows a web page in a WebView under a custom app bar, using the "URL_TYPE" intent extra both to
 * pick the title and as the address to load. onCreate inflates the layout and checks that each
 * required view exists, throwing with that view's resource name if one is absent. It then wraps
 * the views in AppBarBinding and ActivityLauncherBinding, configures the WebView and attaches
 * BrowserClickListener handlers. loadPageIfOnline either loads the address or shows the retry
 * panel, and it reads the binding field, so it must run only after onCreate has set that field.
 */
package com.example.dreamspeak.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.d_2;
import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;

import app.data.AppUtils;

import appbar.AppBarBinding;

import app.font.FontApplier;

import viewbinding.ActivityLauncherBinding;

import app.listeners.BrowserClickListener;
import listeners.BrowserWebClient;

public class BrowserActivity extends AppCompatActivity {

    public FontApplier textHelper;
    /**
     * Holds the raw "URL_TYPE" extra, which is tested for "privacy" to choose the title and is
     * also passed unchanged to loadUrl.
     */
    public String urlType;
    public static final int DEFAULT_MODE = 0;
    /**
     * Stays null until onCreate has found every view, and loadPageIfOnline dereferences it without
     * a check.
     */
    public ActivityLauncherBinding binding;


    @Override
    public final void onBackPressed() {

        // Records an action with the application's ad configuration before the default back
        // handling, so the toolbar home item also records one, because it calls this method.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without attaching to a parent, so the root can later be handed to
        // setContentView through the binding.
        View rootView = getLayoutInflater().inflate(R.layout.activity_browser, null, false);
        // Id reported when a required view of the layout cannot be found
        int missingId = R.id.appBar;
        // The app bar is looked up first; if it is null, the outer block is left while missingId
        // still names appBar, and the final throw reports it.
        View appBarView = d_2.t(rootView, R.id.appBar);
        // Two labelled blocks share one pattern: before each lookup the matching id variable is
        // updated, so a break reports exactly the absent view. For example, if ivBack is null,
        // missingAppBarId already holds ivBack, bindAppBar is broken and the exception names
        // ivBack.
        bindViews:
        {
            if (appBarView == null) {
                break bindViews;
            }
            int missingAppBarId = R.id.imgBtnTTS;
            bindAppBar:
            {
                ImageButton ttsButton = (ImageButton) d_2.t(appBarView, R.id.imgBtnTTS);
                if (ttsButton == null) {
                    break bindAppBar;
                }
                missingAppBarId = R.id.ivAddDream;
                ImageView addDreamView = (ImageView) d_2.t(appBarView, R.id.ivAddDream);
                if (addDreamView == null) {
                    break bindAppBar;
                }
                missingAppBarId = R.id.ivBack;
                ImageView backView = (ImageView) d_2.t(appBarView, R.id.ivBack);
                if (backView == null) {
                    break bindAppBar;
                }
                missingAppBarId = R.id.ivMenu;
                ImageView menuView = (ImageView) d_2.t(appBarView, R.id.ivMenu);
                if (menuView == null) {
                    break bindAppBar;
                }
                missingAppBarId = R.id.ivPro;
                ImageView proView = (ImageView) d_2.t(appBarView, R.id.ivPro);
                if (proView == null) {
                    break bindAppBar;
                }
                missingAppBarId = R.id.rlLeftItem;
                RelativeLayout leftItemLayout = (RelativeLayout) d_2.t(appBarView, R.id.rlLeftItem);
                if (leftItemLayout == null) {
                    break bindAppBar;
                }
                missingAppBarId = R.id.rlSkip;
                RelativeLayout skipLayout = (RelativeLayout) d_2.t(appBarView, R.id.rlSkip);
                if (skipLayout == null) {
                    break bindAppBar;
                }
                missingAppBarId = R.id.rlTitle;
                // rlTitle and rlToolbar are only checked for presence and are not kept or passed
                // to AppBarBinding.
                if ((RelativeLayout) d_2.t(appBarView, R.id.rlTitle) == null) {
                    break bindAppBar;
                }
                missingAppBarId = R.id.rlToolbar;
                if ((RelativeLayout) d_2.t(appBarView, R.id.rlToolbar) == null) {
                    break bindAppBar;
                }
                missingAppBarId = R.id.tvAppBarTitle;
                TextView titleView = (TextView) d_2.t(appBarView, R.id.tvAppBarTitle);
                if (titleView == null) {
                    break bindAppBar;
                }
                missingAppBarId = R.id.tvAskDream;
                TextView askDreamView = (TextView) d_2.t(appBarView, R.id.tvAskDream);
                if (askDreamView == null) {
                    break bindAppBar;
                }
                missingAppBarId = R.id.tvSkip;
                TextView skipView = (TextView) d_2.t(appBarView, R.id.tvSkip);
                if (skipView == null) {
                    break bindAppBar;
                }
                // Built only after all eleven app-bar children passed their checks; the app bar
                // view is cast to RelativeLayout.
                AppBarBinding appBar = new AppBarBinding((RelativeLayout) appBarView, ttsButton, addDreamView,
                        backView, menuView, proView, leftItemLayout, skipLayout, titleView, askDreamView, skipView);
                // From here missingId tracks views under the root, and a failure breaks bindViews,
                // so the outer throw reports it.
                missingId = R.id.btnRetry;
                Button retryButton = (Button) d_2.t(rootView, R.id.btnRetry);
                if (retryButton == null) {
                    break bindViews;
                }
                missingId = R.id.llLoader;
                LinearLayout loaderLayout = (LinearLayout) d_2.t(rootView, R.id.llLoader);
                if (loaderLayout == null) {
                    break bindViews;
                }
                missingId = R.id.llRetry;
                LinearLayout retryLayout = (LinearLayout) d_2.t(rootView, R.id.llRetry);
                if (retryLayout == null) {
                    break bindViews;
                }
                missingId = R.id.tvNoInternet;
                TextView noInternetView = (TextView) d_2.t(rootView, R.id.tvNoInternet);
                if (noInternetView == null) {
                    break bindViews;
                }
                missingId = R.id.tvOoops;
                TextView ooopsView = (TextView) d_2.t(rootView, R.id.tvOoops);
                if (ooopsView == null) {
                    break bindViews;
                }
                missingId = R.id.webTop;
                LinearLayout webTopLayout = (LinearLayout) d_2.t(rootView, R.id.webTop);
                if (webTopLayout == null) {
                    break bindViews;
                }
                missingId = R.id.webView;
                WebView webView = (WebView) d_2.t(rootView, R.id.webView);
                if (webView == null) {
                    break bindViews;
                }
                binding = new ActivityLauncherBinding((RelativeLayout) rootView, appBar, retryButton, loaderLayout,
                        retryLayout, noInternetView, ooopsView, webTopLayout, webView, 1);
                // The binding's root is the inflated view, so the content shown is the tree that
                // was just checked.
                setContentView(binding.getRoot());
                textHelper = new FontApplier(BrowserActivity.this, 5, 0);
                textHelper.applyText(((TextView) binding.tvOoops), getString(R.string.ohh_noo));
                FontApplier fontApplier = textHelper;
                TextView textView = (TextView) binding.tvNoInternet;
                String string = getString(R.string.txt_no_net);
                fontApplier.getClass();
                FontApplier.applyText(textView, string);
                FontApplier fontApplier2 = textHelper;
                Button button = (Button) binding.btnRetry;
                String string2 = getString(R.string.retry);
                fontApplier2.getClass();

                // The retry label is set directly, and any exception is only printed so that the
                // rest of the setup still runs.
                try {
                    button.setText(string2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((LinearLayout) binding.llLoader).setVisibility(View.VISIBLE);
                // Callers must supply this extra, because it is used below without a null check.
                urlType = getIntent().getStringExtra("URL_TYPE");
                ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
                ((WebView) binding.webView).getSettings().setDomStorageEnabled(true);
                ((WebView) binding.webView).setWebViewClient(new BrowserWebClient(0, this));
                if (urlType.contains("privacy")) {
                    ((AppBarBinding) binding.appBar).titleView.setText(getString(R.string.txt_pp));

                } else {
                    ((AppBarBinding) binding.appBar).titleView.setText(getString(R.string.txt_tos));
                }
                ((AppBarBinding) binding.appBar).skipView.setVisibility(View.INVISIBLE);
                ((ImageView) ((AppBarBinding) binding.appBar).menuView).setVisibility(View.GONE);
                ((ImageButton) ((AppBarBinding) binding.appBar).ttsButton).setVisibility(View.GONE);
                ((ImageView) ((AppBarBinding) binding.appBar).backView)
                        .setOnClickListener(new BrowserClickListener(this, 0));
                // The loader was made visible above, and this call decides between loading the
                // page and showing the retry panel.
                loadPageIfOnline(urlType);
                ((Button) binding.btnRetry).setOnClickListener(new BrowserClickListener(this, 1));
                // Returning here skips both throws, so reaching either throw means a break
                // occurred.
                return;
            }
            // The name is resolved through the app bar's resources because missingAppBarId refers
            // to a child of that view.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarView.getResources().getResourceName(missingAppBarId)));
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item is treated as back; super is still called and its result returned for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadPageIfOnline(String str) {
        // When online, the retry panel is hidden and the URL is loaded; when offline, the panel is
        // shown and brought in front of the WebView, and the loader's visibility is left
        // unchanged.
        if (AppUtils.isNetworkAvailable(this)) {
            ((LinearLayout) binding.llRetry).setVisibility(View.GONE);
            ((WebView) binding.webView).loadUrl(str);
            return;
        }
        ((LinearLayout) binding.llRetry).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.llRetry).bringToFront();
    }
}
