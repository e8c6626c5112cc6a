/*
 * Runs the launch screen in one of two modes. On the first launch it shows a start layout with a
 * consent line whose privacy-policy and terms phrases become coloured, underlined, clickable
 * links. On later launches it plays a splash animation, refreshes remote config and schedules a
 * step after a wait read from preferences. Both modes first preload an interstitial for
 * non-subscribers, then connect a billing client and delete a Firestore document named by two
 * stored preferences. The initDone and configDone flags gate navigateIfReady, and openNextScreen
 * picks the following activity from a stored preference.
 */
package com.example.dreamspeak.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.k_2;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.textjustify.DocumentView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.hopeitz.nightmare.dream.speaks.R;
import com.nitish.typewriterview.TypeWriterView;

import app.ads.InterstitialHolder;
import adlisteners.InterstitialAdListener;
import app.billing.BillingClientBuilder;
import app.billing.BillingClientImpl;
import callbacks.DelayedActionRunnable;
import androidx.core.content.ContextCompat;
import app.config.AdConfig;
import app.data.PrefStore;
import app.handlers.TtsClickListener;
import app.listeners.CallbackAdapter;
import app.listeners.LinkClickableSpan;
import app.listeners.SplashAdCallback;
import app.listeners.SplashRunnable;
import app.belvavik.CacheTarget;
import app.splash.SplashCallback;
import app.splash.SplashHelperHolder;

public class SplashActivity extends AppCompatActivity {

    public static final int initialValue = 0;
    public LinearLayout progressView;
    public TextView withAdsText;
    public TypeWriterView typeWriterView;
    public LottieAnimationView animationView;
    public ImageView sleepImage;
    public SpannableString agreeText;
    public TextView privacyText;
    /**
     * Both flags start false, and navigateIfReady acts only after each has been set true; paused
     * follows the lifecycle and is true from onPause until the next onResume.
     */
    public boolean initDone = false;
    public boolean configDone = false;
    public boolean paused = false;

    public RelativeLayout splashLayout;
    public RelativeLayout firstSplashLayout;
    public RelativeLayout secondSplashLayout;
    public RelativeLayout startLayout;
    public DocumentView centerText;
    public DocumentView adsText;
    /**
     * Created once per instance in the constructor; onCreate registers a separately created
     * SplashAdCallback with the splash helper instead of this one.
     */
    public final SplashAdCallback consentListener;

    public SplashActivity() {
        this.consentListener = new SplashAdCallback(this);
    }

    /**
     * A minimum fetch interval of 0 lets every call fetch from the server instead of serving
     * values cached within an interval. Failures of the returned task reach the completion
     * listener. The catch only sees exceptions thrown while starting the fetch.
     */
    public static void fetchRemoteConfig() {
        FirebaseRemoteConfig fetchAndActivate = FirebaseRemoteConfig.getInstance();
        fetchAndActivate.setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build());
        try {
            fetchAndActivate.fetchAndActivate()
                    .addOnCompleteListener(new SplashCallback(9));
        } catch (Exception e) {
            Log.d("Exception", e.getMessage());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The helper exists only on API 31 and above, so older devices get no splash theme and no
        // registered callback. Both helper steps run before super.onCreate and setContentView.
        SplashHelperHolder adapter = null;
        if (Build.VERSION.SDK_INT >= 31) {
            adapter = new SplashHelperHolder(this);
            adapter.helper.applySplashTheme();
        }
        if (adapter != null) {
            SplashAdCallback callback = new SplashAdCallback(this);
            adapter.helper.registerCallback(callback);
        }

        super.onCreate(savedInstanceState);
        setContentView(com.hopeitz.nightmare.dream.speaks.R.layout.activity_splash);

        firstSplashLayout = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.rlFirstSplash);
        splashLayout = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.rlSplash);
        startLayout = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.rlStart);
        secondSplashLayout = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.rlSecondSplash);
        animationView = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.animationView);
        typeWriterView = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.typeWriterView);
        sleepImage = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.ivSleepSecond);
        progressView = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.llProgressView);
        // Resets the application-wide appOpenAdFlag string to "0" each time this screen is
        // created.
        MyApplication.appOpenAdFlag = "0";

        if (!MyApplication.instance.isSubscribed()) {
            MyApplication application = MyApplication.instance;
            // Preload the splash interstitial unless a usable one is already held
            loadSplashAd:
            {
                if (!application.isSubscribed()) {
                    InterstitialHolder splashAd = application.interstitialAd;
                    // A held ad that has loaded is kept by leaving the block. One that has not
                    // loaded is dropped here so that a fresh holder can replace it below.
                    if (splashAd != null) {
                        if (splashAd.isAdLoaded()) {
                            break loadSplashAd;
                        }
                        application.interstitialAd = null;
                    }
                    AdConfig adConfig = application.adConfig;
                    // A new ad is built only while the show count differs from the limit. For
                    // example, with a limit of 3 and a count of 3 nothing is created. The splash
                    // tag must also be enabled.
                    if (adConfig.interstitialShowCount != adConfig.maxInterstitialLimit && AdConfig.isEnabled("tag_dream_app_splash_tag")) {
                        try {
                            String configuredId = MyApplication.instance.remoteConfig
                                    .getString("tag_dream_app_splash_admob_int_id");
                            // An empty remote-config value falls back to the built-in unit ID.
                            String adUnitId = configuredId.isEmpty()
                                    ? "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                                    : configuredId;
                            String fallbackId = AdConfig.getInterstitialFallbackId();
                            boolean autoShow = application.adConfig.retryEnabled;
                            InterstitialAdListener listener = new InterstitialAdListener(application);
                            application.interstitialAd = new InterstitialHolder(application, adUnitId,
                                    fallbackId, autoShow, listener);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
            // Runs for every non-subscriber, including when the labelled block was left early
            // because a loaded ad was already held.
            MyApplication.instance.loadDefaultInterstitial();
        }

        PrefStore prefUtils = PrefStore.open(this);
        // A missing key reads as true, so a fresh install counts as a first launch. The flag is
        // written false at once, so the next launch takes the splash path even if this one never
        // reaches the consent step.
        boolean isFirstLaunch = prefUtils.prefs.getBoolean("is_first_launch", true);
        if (isFirstLaunch) {
            PrefStore prefUtils2 = PrefStore.open(this);
            prefUtils2.setBoolean("is_first_launch", false);
            startLayout.setVisibility(View.VISIBLE);
            splashLayout.setVisibility(View.GONE);
            privacyText = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.tvPrivacy);
            centerText = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.center_text);
            adsText = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.tv_ads);
            withAdsText = findViewById(com.hopeitz.nightmare.dream.speaks.R.id.tvWithAds);
            String privacyString = getString(com.hopeitz.nightmare.dream.speaks.R.string.txt_agree);
            try {
                privacyText.setText(privacyString);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            Handler handler = new Handler(getMainLooper());
            handler.postDelayed(new SplashRunnable(this, 4), 500);
            // This replaces the plain text set above with the HTML-rendered version of the same
            // string. The spans below are built from that rendered text.
            privacyText.setText(Html.fromHtml(getString(com.hopeitz.nightmare.dream.speaks.R.string.txt_agree)));
            // Indices are taken from the rendered plain text, so they line up with the
            // SpannableString built from it.
            String privacyLabel = privacyText.getText().toString();
            agreeText = new SpannableString(privacyLabel);
            LinkClickableSpan linkClickableSpan = new LinkClickableSpan(this, 0);
            LinkClickableSpan linkClickableSpan2 = new LinkClickableSpan(this, 1);
            String ppString = getString(com.hopeitz.nightmare.dream.speaks.R.string.txt_pp);
            String tosString = getString(com.hopeitz.nightmare.dream.speaks.R.string.txt_tos);
            // Each link runs from the phrase's first occurrence to the end of its last. For
            // example, with "Privacy Policy" found once at index 11 the span is 11 to 25.
            // txt_agree must contain both phrases: otherwise indexOf gives -1 and setSpan throws
            // on the negative start.
            int i = privacyLabel.indexOf(ppString);
            int i2 = privacyLabel.lastIndexOf(ppString);
            int i3 = i2 + ppString.length();
            int i4 = privacyLabel.indexOf(tosString);
            int i5 = privacyLabel.lastIndexOf(tosString);
            int i6 = i5 + tosString.length();
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not pulled into
            // the link. Span 0 opens the privacy-policy link and span 1 opens the terms link.
            agreeText.setSpan(linkClickableSpan, i, i3, 33);
            agreeText.setSpan(linkClickableSpan2, i4, i6, 33);
            agreeText.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(this, com.hopeitz.nightmare.dream.speaks.R.color.kButton_Yellow)),
                    i, i3, 0);
            agreeText.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(this, com.hopeitz.nightmare.dream.speaks.R.color.kButton_Yellow)),
                    i4, i6, 0);
            agreeText.setSpan(new UnderlineSpan(), i, i3, 0);
            agreeText.setSpan(new UnderlineSpan(), i4, i6, 0);
            // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans,
            // so neither link would respond.
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());
            privacyText.setText(agreeText);
            withAdsText.setOnClickListener(new TtsClickListener(7, this));
        } else {
            startLayout.setVisibility(View.GONE);
            splashLayout.setVisibility(View.VISIBLE);
            startSlideAnimation();
            fetchRemoteConfig();

            // The wait is stored as a string. A missing key yields "11000", and a value that is
            // not a number keeps the 11000 ms default. For example, "8000" schedules the step
            // after 8 seconds.
            int waitMs = 11000;
            try {
                waitMs = Integer.parseInt(MyApplication.instance.preferences.prefs.getString("tag_splash_waiting_time",
                        String.valueOf(11000)));
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }

            Handler h2 = new Handler(getMainLooper());
            h2.postDelayed(new SplashRunnable(this, 0), waitMs);
        }

        // Billing connects on both launch paths. The listener is set after enablePendingPurchases and before
        // build.
        BillingClientBuilder builder = new BillingClientBuilder(this);
        builder.enablePendingPurchases();
        builder.listener = new SplashCallback(10);
        BillingClientImpl billingClient = builder.build();
        billingClient.startConnection(new k_2(this, billingClient, 21));

        // Missing keys default to an empty string, so an unset collection or document lands in the
        // logging branch instead of building an invalid path.
        String collection = MyApplication.instance.preferences.prefs.getString("firestore_collection", "");
        String document = MyApplication.instance.preferences.prefs.getString("firestore_document", "");

        if (collection == null || collection.isEmpty() || document == null || document.isEmpty()) {
            Log.e("Firestore", "Collection name or document ID is empty. Cannot proceed with deletion.");
        } else {
            Log.e("Firestore", "Collection->" + collection + " Document->" + document);
            // The deletion runs asynchronously after onCreate returns. Its outcome is reported
            // only through the success and failure listeners.
            FirebaseFirestore.getInstance()
                    .collection(collection)
                    .document(document)
                    .delete()
                    .addOnSuccessListener(new CallbackAdapter(3, this))
                    .addOnFailureListener(new CacheTarget(28, this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * Does nothing until both flags are true, so it can be called from each completion path and
     * only the later call proceeds. runOnUiThread lets background callbacks call it: the step runs
     * at once when already on the UI thread and is posted otherwise.
     */
    public final void navigateIfReady() {
        if (initDone && configDone) {
            runOnUiThread(new SplashRunnable(this, 2));
        }
    }

    public final void startSlideAnimation() {
        // The no-argument Handler uses the calling thread's looper, so this must run on a thread
        // that has one, as onCreate's main thread does. The step fires 2 s after the slide-down
        // animation starts.
        new Handler().postDelayed(new SplashRunnable(this, 5), 2000);
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        sleepImage.startAnimation(slideDownAnimation);
    }

    public final void openNextScreen() {
        Intent intent;
        // The preference defaults to true, so unless it was stored as false the launcher activity
        // opens. A stored false opens the content-loading activity.
        if (!MyApplication.instance.preferences.prefs.getBoolean("pref_disp_start_activity", true)) {
            intent = new Intent(this, ContentLoadingActivity.class);
        } else {
            intent = new Intent(this, LauncherActivity.class);
        }
        startActivity(intent);
        // The follow-up step is posted 1 s after the next activity is started, not before it.
        new Handler().postDelayed(new SplashRunnable(this, 1), 1000);
    }
}
