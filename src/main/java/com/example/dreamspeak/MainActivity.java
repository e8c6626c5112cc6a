package com.example.dreamspeak;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.n_2;

import app.ads.BannerAdHolder;
import app.ads.HalfPageNativeAd;
import app.ads.ListTileNativeAd;

import appupdate.ListenerRegistry;
import appupdate.UpdateComponentHolder;
import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateOptions;
import appupdate.UpdateRequest;
import appupdate.UpdateService;

import builders.UpdateComponentBuilder;

import callbacks.ExitNativeAdCallback;

import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.internal.ads.ap0;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.play_billing.i3_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hopeitz.nightmare.dream.speaks.R;

import app.config.AdConfig;
import common.UpdateComponent;

import androidx.core.content.ContextCompat;

import di.ModuleConfig;

import app.alert.PopupDialog;
import app.alert.DialogParams;

import errors.UpdateException;

import app.font.FontApplier;

import home.BottomAdLoader;
import home.DialogCloseListener;
import home.HomeClickListener;
import home.ProClickListener;
import home.UpdateDialogClickListener;
import home.UpdateListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.events.DispatchAdapter;

import logging.PlayLogger;

import messaging.TopicSubscribeListener;

import permissions.PermissionRequester;

import playcore.LazyProvider;
import playcore.ServiceConnector;

import app.dialogs.LikeDialog;
import rating.RateSheetListener;

import sheets.ExitSheet;
import app.player.RateExitSheet;

import app.splash.SplashCallback;

import tasks.Task;
import tasks.TaskSource;

import app.data.AppUtils;
import app.data.PrefStore;

public class MainActivity extends AppCompatActivity {

    public FontApplier textStyler;
    public View appBar;
    public UpdateManager appUpdateManager;

    public CardView cvDreamDictionary, cvAddJournal, cvRelaxingSounds, cvPrayer, cvTodaysAffirmation, cvFactOfDay, cvNativeAd;
    public RelativeLayout rlFestivalView;
    public RelativeLayout rlConnectUniverse;
    public RelativeLayout rlHowToSleep;
    public TextView tvRemoveAd;
    public TextView tvRemoveAdNative;
    public boolean isFestivalPosterShown = false;
    public ListTileNativeAd listTileNativeAd;

    public ImageView ivFestivalImage, ivClose, ivPro;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public final void onBackPressed() {

        boolean isRateFlag = MyApplication.instance.remoteConfig.getBoolean("rate_on_exit");

        n_2 fm = mFragments;
        // The rate sheet is offered at most once per process, and not after the auto-rate dialog
        // has set isRateShown. Otherwise the plain exit sheet is shown.
        if (isRateFlag && !MyApplication.isRateShown) {
            MyApplication.feedbackTag = "ExitRateUs";
            RateExitSheet rateUs = new RateExitSheet(0);
            rateUs.rating = 0.0F;
            rateUs.showSubmit = false;
            rateUs.feedback = "";
            rateUs.email = "";
            rateUs.context = this;
            rateUs.title = "HomeScreen";
            rateUs.subtitle = "";
            rateUs.listener = new RateSheetListener(this);
            rateUs.show(fm.getSupportFragmentManager(), "ExitSheetWithRate");
            MyApplication.isRateShown = true;
        } else {
            ExitSheet exitSheet = new ExitSheet(0);
            exitSheet.exitOnConfirm = true;
            exitSheet.show(fm.getSupportFragmentManager(), "ExitSheet");
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        textStyler = new FontApplier(this, 5, 0);
        FontApplier.applyText(findViewById(R.id.tvDreamMeanings), getString(R.string.dream_dictionary));

        FontApplier.applyText(findViewById(R.id.tvDreamBook), getString(R.string.add_journal_home));

        FontApplier.applyText(findViewById(R.id.tvAdLoading), getString(R.string.tvAdLoading));

        FontApplier.applyText(findViewById(R.id.tvHealingMusic), getString(R.string.relaxing_n_sounds));

        FontApplier.applyText(findViewById(R.id.tvDivinePravers), getString(R.string.night_prayer));

        FontApplier.applyText(findViewById(R.id.tvTodaysAffirmation), getString(R.string.todays_affirmation));

        FontApplier.applyText(findViewById(R.id.tvPsychologicalFacts), getString(R.string.psychological_n_fact));

        FontApplier.applyText(findViewById(R.id.tvSubHowtoSleepBetter), getString(R.string.discover_what_your_dreams_mean));

        FontApplier.applyText(findViewById(R.id.tvHowtoSleepBetter), getString(R.string.how_to_sleep_better));

        FontApplier.applyButtonText(findViewById(R.id.btnHowtoSleepBetter), getString(R.string.read_more));

        FontApplier.applyButtonText(findViewById(R.id.btnAngelMessage), getString(R.string.read_now));

        appBar = findViewById(R.id.appBar);

        cvDreamDictionary = findViewById(R.id.cv_dream_dictionary);
        cvAddJournal = findViewById(R.id.cv_add_journal);
        cvRelaxingSounds = findViewById(R.id.cv_relaxing_sounds);
        cvPrayer = findViewById(R.id.cv_prayer);
        cvTodaysAffirmation = findViewById(R.id.cv_today_affirmation);
        cvFactOfDay = findViewById(R.id.cv_fact_of_day);
        cvNativeAd = findViewById(R.id.cvNativeAd);

        rlFestivalView = findViewById(R.id.rlFestivalView);
        ivFestivalImage = findViewById(R.id.ivFestivalImage);
        ivClose = findViewById(R.id.ivClose);
        ivPro = appBar.findViewById(R.id.ivPro);

        Button btnHowtoSleepBetter = findViewById(R.id.btnHowtoSleepBetter);
        Button btnAngelMessage = findViewById(R.id.btnAngelMessage);

        rlConnectUniverse = findViewById(R.id.rlConnectUniverse);
        rlHowToSleep = findViewById(R.id.rlHowToSleep);

        tvRemoveAd = findViewById(R.id.tvRemoveAd);
        tvRemoveAdNative = findViewById(R.id.tvRemoveAdNative);

        // Set up the toolbar
        appBar.findViewById(R.id.ivMenu).setVisibility(View.VISIBLE);
        appBar.findViewById(R.id.ivBack).setVisibility(View.GONE);

        // The second argument selects the action. Every index from 0 to 10 is used by exactly one
        // view in this activity.
        appBar.findViewById(R.id.ivMenu).setOnClickListener(new HomeClickListener(this, 0));


        cvDreamDictionary.setOnClickListener(new HomeClickListener(this, 1));

        cvAddJournal.setOnClickListener(new HomeClickListener(this, 2));

        cvRelaxingSounds.setOnClickListener(new HomeClickListener(this, 3));

        ivPro.setOnClickListener(new ProClickListener(this, 0));

        cvPrayer.setOnClickListener(new HomeClickListener(this, 4));

        cvTodaysAffirmation.setOnClickListener(new HomeClickListener(this, 5));

        cvFactOfDay.setOnClickListener(new HomeClickListener(this, 6));

        rlHowToSleep.setOnClickListener(new HomeClickListener(this, 7));

        rlConnectUniverse.setOnClickListener(new HomeClickListener(this, 8));

        tvRemoveAd.setOnClickListener(new ProClickListener(this, 1));

        tvRemoveAdNative.setOnClickListener(new ProClickListener(this, 2));

        int currentVersionCode = MyApplication.packageInfo.versionCode;
        String hasMandateVersion = MyApplication.instance.remoteConfig.getString("mandatory_app_version_code");

        int mandateUpdateVersion = 0;
        if (!hasMandateVersion.isEmpty()) {
            mandateUpdateVersion = Integer.parseInt(hasMandateVersion);
        }

        Log.d("TagVC", "currentVC: " + currentVersionCode + " mandateVC: " + mandateUpdateVersion);
        // The remote code must be a decimal integer. An empty value means 0, which no installed
        // version is below, so no mandatory update.
        if (mandateUpdateVersion > currentVersionCode) {

            ap0 builder = new ap0(this, R.style.AppAlertDialog);
            ((DialogParams) builder.H).cancelable = false;
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.mandatory_update_dialog, null);

            // Every view of the dialog layout has to be present
            TextView tvSubmit = (TextView) com.bumptech.glide.d_2.t(dialogView, R.id.tvSubmit);
            // The checks run in this order, so only the first missing view is named. Passing them
            // guarantees that tvSubmit is non-null when its listener is attached below.
            int missingId = 0;
            if ((LinearLayout) com.bumptech.glide.d_2.t(dialogView, R.id.ivRocket) == null) {
                missingId = R.id.ivRocket;
            } else if ((TextView) com.bumptech.glide.d_2.t(dialogView, R.id.tvDesc) == null) {
                missingId = R.id.tvDesc;
            } else if (tvSubmit == null) {
                missingId = R.id.tvSubmit;
            } else if ((TextView) com.bumptech.glide.d_2.t(dialogView, R.id.tvTitle) == null) {
                missingId = R.id.tvTitle;
            }
            if (missingId != 0) {
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            }

            builder.n((RelativeLayout) dialogView);
            final PopupDialog dialogue = builder.i();
            dialogue.show();

            tvSubmit.setOnClickListener(new HomeClickListener(this, 9));
        } else {
            ivClose.setOnClickListener(new HomeClickListener(this, 10));

            // The default only needs to be a day other than today, so the poster can show on the
            // first launch.
            String newYearPosterDate = MyApplication.instance.preferences.prefs.getString("new_year_poster_date", "2017-07-27");
            Locale locale = Locale.getDefault();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
            String currentDate = sdf.format(new Date());

            String newYearPosterVisibility = MyApplication.instance.remoteConfig.getString("new_year_poster_visibility");
            if (!newYearPosterVisibility.isEmpty() && newYearPosterVisibility.equalsIgnoreCase("on") && !currentDate.equalsIgnoreCase(newYearPosterDate)) {
                String newYearPoster = MyApplication.instance.remoteConfig.getString("new_year_poster_url");
                if (AppUtils.isNetworkAvailable(this) && !newYearPoster.isEmpty()) {
                    isFestivalPosterShown = true;
                    rlFestivalView.setVisibility(View.VISIBLE);
                    // Today's date is stored before the image loads, so the poster counts as shown
                    // today even if loading fails. It appears at most once per calendar day in the
                    // default locale's date.
                    MyApplication.instance.preferences.setString("new_year_poster_date", currentDate);
                    com.bumptech.glide.Glide.b(this).c(this).load(newYearPoster).into(ivFestivalImage);
                } else {
                    isFestivalPosterShown = false;
                    rlFestivalView.setVisibility(View.GONE);
                }
            }

            // The update check runs only when the festival poster is not on screen, so the update
            // dialogs never appear over it. With a mandatory update pending, neither the poster
            // nor the check runs.
            if (!isFestivalPosterShown) {
                startInAppUpdateCheck();
            }

        }

        // The topic subscription is repeated on every creation of this activity.
        FirebaseMessaging.getInstance().subscribeToTopic("Optimize_Dream_App").addOnCompleteListener(new TopicSubscribeListener(26, this));

        if (!MyApplication.instance.isSubscribed()) {
            Log.d("TagTest", "-->" + PrefStore.open(this).prefs.getBoolean("tag_show_our_ad_bottom", true));
            FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
            FrameLayout nativeContainer = findViewById(R.id.nativeContainer);
            LinearLayout llBottomBanner = findViewById(R.id.llBottomBanner);

            // The preference defaults to true, so the native bottom ad is used unless it is
            // explicitly turned off. The native ad is loaded on a background thread.
            if (PrefStore.open(this).prefs.getBoolean("tag_show_our_ad_bottom", true)) {
                bannerContainer.setVisibility(View.GONE);
                llBottomBanner.setVisibility(View.GONE);
                nativeContainer.setVisibility(View.VISIBLE);

                ExecutorService bottomAdExecutor = Executors.newSingleThreadExecutor();
                bottomAdExecutor.execute(new BottomAdLoader(this, nativeContainer, bannerContainer, llBottomBanner));
                bottomAdExecutor.shutdown();
            } else {
                bannerContainer.setVisibility(View.VISIBLE);
                llBottomBanner.setVisibility(View.VISIBLE);
                nativeContainer.setVisibility(View.GONE);

                try {
                    if (!MyApplication.instance.isSubscribed()) {
                        View detachBannerView = new BannerAdHolder(this).detachBannerView();
                        // If no banner is ready, both the container and its strip are hidden, so
                        // no empty space is left.
                        if (detachBannerView != null) {
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(detachBannerView);
                        } else {
                            bannerContainer.setVisibility(View.GONE);
                            llBottomBanner.setVisibility(View.GONE);
                        }
                    } else {
                        bannerContainer.setVisibility(View.GONE);
                        llBottomBanner.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            MyApplication myApplication = MyApplication.instance;
            // This runs only for non-subscribers, along with the pro icon and the pro notification
            // topic.
            if (AdConfig.isEnabled("tag_dream_app_native_ad_tag")) {
                try {
                    String adUnitId = AdConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_exit_screen");
                    String facebookId = AdConfig.getNativeFallbackId();
                    // The exit-screen ad is preloaded into the application object. If construction
                    // throws, halfPageNativeAd keeps its previous value.
                    myApplication.halfPageNativeAd = new HalfPageNativeAd(myApplication, adUnitId, facebookId, 3, new ExitNativeAdCallback(myApplication));
                } catch (Exception e) {

                }
            }

            ivPro.setVisibility(View.VISIBLE);
            FirebaseMessaging.getInstance().subscribeToTopic("pro_version_notifications")
                    .addOnCompleteListener(new SplashCallback(7));
        } else {
            // Subscribed users leave the pro-version topic
            FirebaseMessaging.getInstance().unsubscribeFromTopic("pro_version_notifications")
                    .addOnCompleteListener(new SplashCallback(6));

            ivPro.setVisibility(View.GONE);
            tvRemoveAd.setVisibility(View.GONE);
        }


        // Above API 32, POST_NOTIFICATIONS is a runtime permission. The static flag asks at most
        // once per process, even if the user denies it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (!MyApplication.isNotificationPermissionAsked && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                MyApplication.isNotificationPermissionAsked = true;
                // Request code 101 must match the case in onRequestPermissionsResult.
                PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }

        FrameLayout adContainer = findViewById(R.id.bannerContainer);
        // Subscribers never see the banner container, whatever the branches above did.
        if (MyApplication.instance.isSubscribed()) {
            adContainer.setVisibility(View.GONE);
        }

        if (!MyApplication.instance.isSubscribed()) {
            LinearLayout linearLayout = findViewById(R.id.rootView);
            cvNativeAd.setVisibility(View.VISIBLE);
            // Offline, the home native ad row and its card are hidden rather than left as an empty
            // slot.
            if (AppUtils.isNetworkAvailable(this)) {
                try {
                    String adUnitId = AdConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_home_screen");
                    String facebookId = AdConfig.getNativeFallbackId();
                    // The ad is kept in a field so that it stays referenced for as long as the
                    // activity does.
                    listTileNativeAd = new ListTileNativeAd(this, adUnitId, facebookId, 1, new w3_2(this, linearLayout, 19));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                linearLayout.setVisibility(View.GONE);
                cvNativeAd.setVisibility(View.GONE);
            }
        } else {
            cvNativeAd.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MyApplication.appOpenAdFlag = "1";
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101: {
                // An empty result array, as from an interrupted request, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PrefStore.open(this).setBoolean("permission_switch_noti", true);
                    Log.d("TagPermission", "Granted");

                    MyApplication.instance.logAnalyticsEvent("Notification Permission Allow");
                } else {
                    PrefStore.open(this).setBoolean("permission_switch_noti", false);
                    Log.d("TagPermission", "Denied");

                    MyApplication.instance.logAnalyticsEvent("Notification Permission Deny");
                }

            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!MyApplication.instance.isSubscribed())
            MyApplication.instance.loadDefaultInterstitial();

        MyApplication.feedbackTag = "RateUs";

        if (MyApplication.canShowAutoRate && !MyApplication.isRateShown) {
            // Auto-rate is only considered while no rating is recorded for the current
            // versionName.
            if (!MyApplication.instance.preferences.prefs.contains("lastRatedVersion") || !MyApplication.instance.preferences.prefs.getString("lastRatedVersion", "").equalsIgnoreCase(MyApplication.packageInfo.versionName)) {
                boolean isTimeToShow = true;
                Date lastRateShown = AppUtils.getPrefDate("lastRateShown");
                // With no stored date the prompt shows at once, skipping both the day gap and the
                // per-version count limit.
                if (lastRateShown != null) {
                    long diff = new Date().getTime() - lastRateShown.getTime();
                    // Integer division drops partial days: 86,400,000 ms is one day, so 6.9 days
                    // gives 6, which is below the default of 7.
                    long diffDays = diff / (24 * 60 * 60 * 1000);

                    String rateDiff = MyApplication.instance.remoteConfig.getString("Rate_Popup_Days");
                    long hindiRateDays = 7;
                    if (!rateDiff.isEmpty()) {
                        hindiRateDays = Integer.parseInt(rateDiff);
                    }

                    isTimeToShow = diffDays >= hindiRateDays;
                    if (isTimeToShow) {
                        int versionInRate = LikeDialog.getRateCount();

                        int hindiRateVersion = 2;
                        String rateVersion = MyApplication.instance.remoteConfig.getString("Count_Rate_Popup_InVersion");
                        if (!rateVersion.isEmpty()) {
                            hindiRateVersion = Integer.parseInt(rateVersion);
                        }

                        // With the default limit of 2, the prompt is allowed while getRateCount()
                        // returns 0 or 1.
                        isTimeToShow = versionInRate < hindiRateVersion;
                    }
                }

                if (isTimeToShow) {
                    // Setting this also stops the rate-on-exit sheet for the rest of the process.
                    MyApplication.isRateShown = true;

                    MyApplication.instance.preferences.setString("lastRateShown", new Date().toString());
                    // The count is read before the dialog opens and joined to the package name
                    // with "_", for example 1_ followed by the package name.
                    String countRate = LikeDialog.getRateCount() + "_" + MyApplication.packageInfo.packageName;
                    MyApplication.instance.preferences.setString("countLastRatedVersion", countRate);

                    Dialog dialog = new LikeDialog(this, "Home Screen", "Auto Rate");
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    // Window features have to be requested before the dialog is shown.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
            }
        }
        // The flag is cleared on every resume, so the auto-rate check runs at most once for each
        // time the flag is set elsewhere.
        MyApplication.canShowAutoRate = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The listener removed in onStop comes back; the registry is a set, so a listener that
        // is still registered is not added twice.
        registerUpdateListener();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Listener removal is tied to onStop, so no install-state callbacks reach this activity
        // after it stops.
        unregisterUpdateListener();
    }

    /**
     * In-APP UPDATES
     */

    //region IN-APP-UPDATE

    public static final int NO_FLAGS = 0;

    // Builds the update component once, then asks the Play service for update info
    public final void startInAppUpdateCheck() {
        // The static flag limits the update check to once per process, so recreating this activity
        // does not register another listener or query Play again.
        if (!MyApplication.isUpdateCheckStarted) {
            MyApplication.isUpdateCheckStarted = true;
            UpdateComponent component;
            // The component is built lazily under the class lock, so concurrent callers share one
            // instance. The application context is preferred so the component does not hold on to
            // this activity.
            synchronized (UpdateComponentHolder.class) {
                if (UpdateComponentHolder.component == null) {
                    UpdateComponentBuilder componentBuilder = new UpdateComponentBuilder((ModuleConfig) null);
                    Context applicationContext = getApplicationContext();
                    componentBuilder.contextModule = new FontApplier(applicationContext == null ? this : applicationContext, 7, 0);
                    UpdateComponentHolder.component = componentBuilder.build();
                }
                component = UpdateComponentHolder.component;
            }
            appUpdateManager = (UpdateManager) ((LazyProvider) component.managerProvider).get();

            String packageName = appUpdateManager.context.getPackageName();
            UpdateService updateService = appUpdateManager.service;
            ServiceConnector connector = updateService.connector;
            Task appUpdateInfo;
            // With no service connector, the returned task has already failed with
            // UpdateException(-9). The success listener below is still attached but does not run
            // for it.
            if (connector == null) {
                Object[] args = {-9};
                PlayLogger logger = UpdateService.logger;
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
                }
                appUpdateInfo = i3_2.y(new UpdateException(-9));
            } else {
                Object[] args = {packageName};
                UpdateService.logger.info("requestUpdateInfo(%s)", args);
                TaskSource taskSource = new TaskSource();
                UpdateRequest request = new UpdateRequest(updateService, taskSource, packageName, taskSource);
                UpdateRequest connectRequest = new UpdateRequest(connector, taskSource, taskSource, request, 2);
                connector.getHandler().post(connectRequest);
                appUpdateInfo = taskSource.task;
            }
            appUpdateInfo.addOnSuccessListener(new DispatchAdapter(2, this));

            // Create a listener to track request state updates.
            registerUpdateListener();
        }
    }

    /** Does nothing while the update check has not run in this activity. */
    public final void registerUpdateListener() {
        UpdateManager manager = appUpdateManager;
        if (manager != null) {
            // Locks are taken manager first, then registry, the same order as in
            // unregisterUpdateListener; keeping one order stops the two paths from deadlocking
            // each other.
            synchronized (manager) {
                ListenerRegistry registry = manager.listenerRegistry;
                synchronized (registry) {
                    registry.logger.info("registerListener");
                    registry.listeners.add(installStateListener);
                    registry.updateRegistration();
                }
            }
        }
    }

    /**
     * This does nothing when the update check never ran in this activity, because appUpdateManager
     * is still null.
     */
    public final void unregisterUpdateListener() {
        UpdateManager manager = appUpdateManager;
        if (manager != null) {
            UpdateListener listener = this.installStateListener;
            synchronized (manager) {
                ListenerRegistry registry = manager.listenerRegistry;
                synchronized (registry) {
                    registry.logger.info("unregisterListener");
                    if (listener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    registry.listeners.remove(listener);
                    registry.updateRegistration();
                }
            }
        }
    }

    /**
     * This field is set when the activity is constructed, so it is never null when
     * unregisterUpdateListener runs.
     */
    public final UpdateListener installStateListener = new UpdateListener(this, 1);

    public final void showUpdateDialog() {

        // The dialog is not cancellable, so it closes only through its button or its close icon.
        ap0 builder = new ap0(this, R.style.AppAlertDialog);
        ((DialogParams) builder.H).cancelable = false;
        android.support.v4.media.o_2 binding = android.support.v4.media.o_2.a(getLayoutInflater().inflate(R.layout.in_app_update_dialog_layout, null));

        builder.n((LinearLayout) binding.a);
        PopupDialog
                dialog = builder.i();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        ((AppCompatButton) binding.b).setOnClickListener(new UpdateDialogClickListener(this, dialog, 1));
        ((ImageView) binding.c).setOnClickListener(new DialogCloseListener(dialog, 1));

    }

    /**
     * This reuses the in-app update layout, swapping the texts for the downloaded state and hiding
     * one view. Its listeners use mode 0, while showUpdateDialog uses mode 1.
     */
    public final void showUpdateDownloadedDialog() {
        ap0 builder = new ap0(this, R.style.AppAlertDialog);
        ((DialogParams) builder.H).cancelable = false;
        android.support.v4.media.o_2 binding = android.support.v4.media.o_2.a(getLayoutInflater().inflate(R.layout.in_app_update_dialog_layout, null));

        builder.n((LinearLayout) binding.a);
        ((TextView) binding.h).setText(getString(R.string.txt_version_downloaded_title));
        ((TextView) binding.g).setText(getString(R.string.txt_version_downloaded_sub_title));
        ((AppCompatButton) binding.b).setText(getString(R.string.txt_install_now));
        ((TextView) binding.e).setVisibility(View.GONE);

        PopupDialog
                dialog = builder.i();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();

        ((AppCompatButton) binding.b).setOnClickListener(new UpdateDialogClickListener(this, dialog, 0));
        ((ImageView) binding.c).setOnClickListener(new DialogCloseListener(dialog, 0));
    }

    public final void startUpdateFlow(UpdateInfo appUpdateInfo, int inAppUpdateType) {
        try {
            UpdateOptions updateOptions = UpdateOptions.forType(inAppUpdateType);
            if (appUpdateInfo != null &&
                    appUpdateInfo.pendingIntentFor(updateOptions) != null &&
                    !appUpdateInfo.isUpdateFlowStarted) {
                // The flag is set before the intent is launched, so a second call with the same
                // UpdateInfo never opens the flow twice. Both a non-null info and a pending intent
                // for the requested type are required.
                appUpdateInfo.isUpdateFlowStarted = true;
                startIntentSenderForResult(
                        appUpdateInfo.pendingIntentFor(updateOptions).getIntentSender(),
                        123, null, NO_FLAGS,
                        NO_FLAGS, NO_FLAGS, null);
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    //endregion
}
