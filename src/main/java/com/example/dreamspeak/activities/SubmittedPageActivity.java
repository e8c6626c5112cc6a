/*
 * Shows the page reached after a submission. It inflates the layout, checks that every required
 * view exists and fails fast with an exception naming the first missing resource. The views are
 * stored in a SubmittedViews binding that the rest of the class reads. It wires the back, home and
 * notification-switch listeners, and loads a native ad for non-subscribers when the ad tag is
 * enabled. It then shows either the permission-granted or the permission-denied layout, based on
 * the notification permission and a stored preference. Request code 101 stores the permission
 * outcome and syncs the switch, and onResume resyncs the switch with the live permission on API 33
 * and above.
 */
package com.example.dreamspeak.activities;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.n0_2;

import binding.SubmittedViews;

import com.bumptech.glide.d_2;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.textjustify.DocumentView;
import com.google.android.gms.internal.measurement.w3_2;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ads.HalfPageNativeAd;
import callbacks.DelayedActionRunnable;
import androidx.core.content.ContextCompat;
import app.config.AdConfig;
import app.data.PrefStore;
import app.listeners.NotificationSwitchListener;
import app.listeners.SubmittedPageClickListener;

public class SubmittedPageActivity extends AppCompatActivity {

    public static final int initialValue = 0;
    /**
     * Filled in onCreate before any listener is attached; onResume and onRequestPermissionsResult
     * read the switch through it, so they rely on onCreate having completed.
     */
    public SubmittedViews views;
    /**
     * Stays null when the ad tag is off, the user is subscribed, or creating the ad throws.
     */
    public HalfPageNativeAd nativeAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, then used directly as the content view. The
        // root is later cast to RelativeLayout, so the layout's root element must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_submitted_page, null, false);

        // Views are checked in a fixed order, and the first missing one aborts onCreate. That
        // order decides which ID appears in the exception message.
        TextView adBody = (TextView) d_2.t(view, R.id.ad_body);
        if (adBody == null) {
            throw missingView(view, R.id.ad_body);
        }
        AppCompatButton adCallToAction = (AppCompatButton) d_2.t(view, R.id.ad_call_to_action);
        if (adCallToAction == null) {
            throw missingView(view, R.id.ad_call_to_action);
        }
        TextView adHeadline = (TextView) d_2.t(view, R.id.ad_headline);
        if (adHeadline == null) {
            throw missingView(view, R.id.ad_headline);
        }
        ImageView adIcon = (ImageView) d_2.t(view, R.id.ad_imgIcon);
        if (adIcon == null) {
            throw missingView(view, R.id.ad_imgIcon);
        }
        TextView adMedia = (TextView) d_2.t(view, R.id.ad_media);
        if (adMedia == null) {
            throw missingView(view, R.id.ad_media);
        }
        FrameLayout bannerContainer = (FrameLayout) d_2.t(view, R.id.bannerContainer);
        if (bannerContainer == null) {
            throw missingView(view, R.id.bannerContainer);
        }
        TextView backToHomeButton = (TextView) d_2.t(view, R.id.btnBackToHome);
        if (backToHomeButton == null) {
            throw missingView(view, R.id.btnBackToHome);
        }
        ImageView backButton = (ImageView) d_2.t(view, R.id.ivBack);
        if (backButton == null) {
            throw missingView(view, R.id.ivBack);
        }
        LinearLayout bottomAdLayout = (LinearLayout) d_2.t(view, R.id.llBottomAd);
        if (bottomAdLayout == null) {
            throw missingView(view, R.id.llBottomAd);
        }
        ImageView feedTextImage = (ImageView) d_2.t(view, R.id.llFeedText);
        if (feedTextImage == null) {
            throw missingView(view, R.id.llFeedText);
        }
        LinearLayout nativeAdContainer = (LinearLayout) d_2.t(view, R.id.nativeAdContainer);
        if (nativeAdContainer == null) {
            throw missingView(view, R.id.nativeAdContainer);
        }
        RelativeLayout permissionDeniedLayout = (RelativeLayout) d_2.t(view, R.id.rlPermissionDenied);
        if (permissionDeniedLayout == null) {
            throw missingView(view, R.id.rlPermissionDenied);
        }
        RelativeLayout permissionGrantLayout = (RelativeLayout) d_2.t(view, R.id.rlPermissionGrant);
        if (permissionGrantLayout == null) {
            throw missingView(view, R.id.rlPermissionGrant);
        }
        // The same root view fills both root and rootLayout in the binding.
        RelativeLayout root = (RelativeLayout) view;
        Switch notificationSwitch = (Switch) d_2.t(view, R.id.switchNotification);
        if (notificationSwitch == null) {
            throw missingView(view, R.id.switchNotification);
        }
        RelativeLayout toolbar = (RelativeLayout) d_2.t(view, R.id.toolbar);
        if (toolbar == null) {
            throw missingView(view, R.id.toolbar);
        }
        DocumentView dreamText = (DocumentView) d_2.t(view, R.id.tvDream);
        if (dreamText == null) {
            throw missingView(view, R.id.tvDream);
        }
        TextView dreamInfoText = (TextView) d_2.t(view, R.id.tvDreamInfo);
        if (dreamInfoText == null) {
            throw missingView(view, R.id.tvDreamInfo);
        }
        DocumentView infoText = (DocumentView) d_2.t(view, R.id.tvInfo);
        if (infoText == null) {
            throw missingView(view, R.id.tvInfo);
        }
        TextView mainText = (TextView) d_2.t(view, R.id.tvMain);
        if (mainText == null) {
            throw missingView(view, R.id.tvMain);
        }
        DocumentView bodyText = (DocumentView) d_2.t(view, R.id.tvText);
        if (bodyText == null) {
            throw missingView(view, R.id.tvText);
        }
        TextView getNotificationText = (TextView) d_2.t(view, R.id.tvgetNoti);
        if (getNotificationText == null) {
            throw missingView(view, R.id.tvgetNoti);
        }

        SubmittedViews binding = new SubmittedViews();
        binding.root = root;
        binding.adBody = adBody;
        binding.adCallToAction = adCallToAction;
        binding.adHeadline = adHeadline;
        binding.adIcon = adIcon;
        binding.adMedia = adMedia;
        binding.bannerContainer = bannerContainer;
        binding.backToHomeButton = backToHomeButton;
        binding.backButton = backButton;
        binding.bottomAdLayout = bottomAdLayout;
        binding.feedTextImage = feedTextImage;
        binding.nativeAdContainer = nativeAdContainer;
        binding.permissionDeniedLayout = permissionDeniedLayout;
        binding.permissionGrantLayout = permissionGrantLayout;
        binding.rootLayout = root;
        binding.notificationSwitch = notificationSwitch;
        binding.toolbar = toolbar;
        binding.dreamText = dreamText;
        binding.dreamInfoText = dreamInfoText;
        binding.infoText = infoText;
        binding.mainText = mainText;
        binding.bodyText = bodyText;
        binding.getNotificationText = getNotificationText;
        views = binding;
        // The content view is set only after every lookup has succeeded, so a missing view never
        // leaves a half-built screen showing.
        setContentView(root);

        n0_2 callback = new n0_2(this, true, 6);
        a().a(this, callback);

        Handler mainHandler = new Handler(getMainLooper());
        mainHandler.postDelayed(new DelayedActionRunnable(24, this), 500);

        ImageView backBtn = (ImageView) views.backButton;
        backBtn.setOnClickListener(new SubmittedPageClickListener(this, 0));

        TextView homeBtn = (TextView) views.backToHomeButton;
        homeBtn.setOnClickListener(new SubmittedPageClickListener(this, 1));

        Switch notiSwitch = (Switch) views.notificationSwitch;
        notiSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this, 0));

        // Looked up again by ID from the attached hierarchy. It is the same container the binding
        // already holds.
        LinearLayout adContainer = findViewById(R.id.nativeAdContainer);
        // Any exception while setting up the ad hides the container, so a failed load leaves no
        // empty ad slot.
        if (AdConfig.isEnabled("tag_dream_app_native_ad_tag") && !MyApplication.instance.isSubscribed()) {
            adContainer.setVisibility(View.VISIBLE);
            try {
                String primaryKey = AdConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_dream_book");
                String fallbackKey = AdConfig.getNativeFallbackId();
                w3_2 adLoader = new w3_2(this, adContainer, 21);
                nativeAd = new HalfPageNativeAd(this, primaryKey, fallbackKey, 1, adLoader);
            } catch (Exception e) {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // On API 33 and above, checkSelfPermission returns 0 only when granted, so a missing
        // permission always shows the denied layout. With the permission granted, the stored
        // preference decides, defaulting to false.
        if (Build.VERSION.SDK_INT > 32) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                RelativeLayout grantLayout = (RelativeLayout) views.permissionGrantLayout;
                grantLayout.setVisibility(View.GONE);
                RelativeLayout deniedLayout = (RelativeLayout) views.permissionDeniedLayout;
                deniedLayout.setVisibility(View.VISIBLE);
            } else if (PrefStore.open(this).prefs.getBoolean("permission_switch_noti", false)) {
                RelativeLayout grantLayout = (RelativeLayout) views.permissionGrantLayout;
                grantLayout.setVisibility(View.VISIBLE);
                RelativeLayout deniedLayout = (RelativeLayout) views.permissionDeniedLayout;
                deniedLayout.setVisibility(View.GONE);
            } else {
                RelativeLayout grantLayout = (RelativeLayout) views.permissionGrantLayout;
                grantLayout.setVisibility(View.GONE);
                RelativeLayout deniedLayout = (RelativeLayout) views.permissionDeniedLayout;
                deniedLayout.setVisibility(View.VISIBLE);
            }
        } else if (PrefStore.open(this).prefs.getBoolean("permission_switch_noti", true)) {
            RelativeLayout grantLayout = (RelativeLayout) views.permissionGrantLayout;
            grantLayout.setVisibility(View.VISIBLE);
            RelativeLayout deniedLayout = (RelativeLayout) views.permissionDeniedLayout;
            deniedLayout.setVisibility(View.GONE);
        } else {
            RelativeLayout grantLayout = (RelativeLayout) views.permissionGrantLayout;
            grantLayout.setVisibility(View.GONE);
            RelativeLayout deniedLayout = (RelativeLayout) views.permissionDeniedLayout;
            deniedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the exception rather than throwing it, so each caller can write throw and the
     * compiler treats that branch as ending. The message carries the full resource name in
     * package:type/entry form.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are passed only to super. An empty grantResults array, as when the
        // request is cancelled, is treated as a denial. 0 is PERMISSION_GRANTED.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                PrefStore.open(this).setBoolean("permission_switch_noti", true);
                Switch switchView = (Switch) views.notificationSwitch;
                // setChecked fires the switch's change listener whenever the state actually
                // changes, so NotificationSwitchListener also runs after this update.
                switchView.setChecked(true);
            } else {
                // The denial is recorded in a separate private "prefsDialog" file, keyed by the
                // permission name, apart from the PrefStore preference updated below.
                SharedPreferences sp = getSharedPreferences("prefsDialog", 0);
                SharedPreferences.Editor edit = sp.edit();
                edit.putBoolean("android.permission.POST_NOTIFICATIONS", true);
                edit.apply();
                Switch switchView = (Switch) views.notificationSwitch;
                switchView.setChecked(false);
                PrefStore.open(this).setBoolean("permission_switch_noti", false);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Below API 33 the switch keeps whatever onCreate and the listeners set. On API 33 and
        // above it follows the live permission regardless of the stored preference, which picks up
        // changes made in system settings while the page was in the background.
        if (Build.VERSION.SDK_INT > 32) {
            if (Build.VERSION.SDK_INT >= 33
                    && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                Switch switchView = (Switch) views.notificationSwitch;
                switchView.setChecked(false);
            } else {
                Switch switchView = (Switch) views.notificationSwitch;
                switchView.setChecked(true);
            }
        }
    }
}
