/*
 * Shows one affirmation per calendar day from the shared content model's getAffirmations() list,
 * with today's date and the affirmation's category. The screen also has a text-to-speech button,
 * useful and share buttons, and a native ad for non-subscribers. The daily choice is an index kept
 * in preferences under affirmationsIndex; it is advanced by one, with wrap-around, once a new day
 * is seen, and the time of the last advance is saved under lastAffirmationIndexGenerated. When the
 * model is already loaded, onCreate shows the affirmation directly. Otherwise ContentFetchTask
 * reads dreamdataencrypt.json on a background thread with a ContentCallback bound to this
 * activity. A fixed Self-Worth affirmation fills in wherever data is missing.
 */
package com.example.dreamspeak.activities;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.media.session.q_2;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.example.dreamspeak.textjustify.DocumentView;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ads.ListTileNativeAd;

import app.listeners.AffirmationsClickListener;
import app.listeners.TtsCompletionListener;
import app.listeners.UtteranceCompletedListener;
import app.listeners.UtteranceDoneListener;

import app.belvavik.CacheTarget;

import app.data.AppUtils;
import app.data.ContentFetchTask;
import app.data.JsonDataHelper;

import app.proto.ViewUtils;

import app.handlers.TtsClickListener;

import app.font.FontApplier;


import app.callbacks.ContentCallback;

import app.dialogs.LoaderDialog;
import app.dialogs.LoadingDialog;

import androidx.core.text.HtmlCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AffirmationsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    public static final int STATE_NONE = 0;
    /**
     * Decimal text of the index last shown, set by showAffirmation.
     */
    public String indexTxt = "";
    public String catText = "Self-Worth";
    /**
     * Default text shown until data arrives and whenever the chosen entry is missing or null.
     */
    public String affirmationTxt = "I am inherently worthy of love, respect, and admiration. Recognizing my own value, I honor and cherish myself, inviting others to do the same.";
    public ImageView shareBtn, usefulBtn;
    public TextView affirmationTitle, dateTxt, txtCategory;
    public DocumentView tvText;
    public TextToSpeech tts;
    public MediaPlayer mp;
    /**
     * Set the first time showAffirmation falls back to the default text.
     */
    public boolean fallbackShown = false;
    public boolean isSpeaking = false;
    /**
     * TextToSpeech status from the last onInit call, kept whether or not init succeeded.
     */
    public int initStatus = 0;
    public View appbar;
    public JsonDataHelper contentLoader;
    public final TtsClickListener speakClickListener = new TtsClickListener(2, this);
    public final CacheTarget cacheTarget = new CacheTarget(23, this);
    public ListTileNativeAd nativeAdLoader;
    public LoaderDialog affirmationLoader;
    public LoadingDialog progressDialog;
    public ImageButton btnSpeakDetail;

    public FontApplier fontHelper;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirmations);
        fontHelper = new FontApplier(this, 5, 0);
        fontHelper.applyText(findViewById(R.id.tvAppBarTitle), getResources().getString(R.string.app_name));
        fontHelper.applyText(findViewById(R.id.tvHeading), getString(R.string.about_affinfo));

        appbar = findViewById(R.id.appBar);
        txtCategory = findViewById(R.id.tvCategory);
        dateTxt = findViewById(R.id.tvDate);
        tvText = findViewById(R.id.tvAffirmationDetail);
        affirmationTitle = findViewById(R.id.tvTitle);
        LinearLayout llLikeShare = findViewById(R.id.llLikeShare);
        usefulBtn = findViewById(R.id.ivUseful);
        shareBtn = findViewById(R.id.ivShare);
        affirmationTitle.setVisibility(View.GONE);
        MyApplication.appOpenAdFlag = "0";

        affirmationLoader = new LoaderDialog();
        // The loader dialog appears at once; onDestroy dismisses it if it is still open.
        affirmationLoader.show(this, getString(R.string.todays_affirmation), "", R.drawable.loader_affirmation, new ContentCallback(27, this));

        contentLoader = new JsonDataHelper(this);

        mp = new MediaPlayer();
        progressDialog = new LoadingDialog(AffirmationsActivity.this);
        progressDialog.setCancelable(true);
        // Passing this as the init listener means onInit runs later, after the engine binds, not
        // during this constructor.
        tts = new TextToSpeech(this, this);
        RootJsonDataModel cachedData = MyApplication.instance.rootJsonDataModel;
        // Only the cached path shows the affirmation and wires the TTS, useful and share buttons
        // here; the file-loading path does none of this in onCreate.
        if (cachedData != null && cachedData.getAffirmations().size() > 0) {
            showAffirmation();
            setupTtsButton();
            usefulBtn.setOnClickListener(new AffirmationsClickListener(this, 1));
            shareBtn.setOnClickListener(new AffirmationsClickListener(this, 2));
        } else {
            ContentCallback loadCallback = new ContentCallback(27, this);
            File file = new File(getFilesDir(), "dreamdataencrypt.json");
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ContentFetchTask(contentLoader, file, loadCallback));
            // Shutting down after submitting lets the one task finish, and then the thread ends.
            executor.shutdown();
        }

        if (!MyApplication.instance.isSubscribed()) {
            MyApplication.instance.loadNativeAd(this);
            LinearLayout rootView = findViewById(R.id.rootView);
            FrameLayout containerView = findViewById(R.id.bannerContainer);
            // Requires both the remote flag for the native ad tag and no subscription; otherwise
            // both ad containers are hidden.
            if (MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag") && !MyApplication.instance.isSubscribed()) {
                try {
                    rootView.setVisibility(View.VISIBLE);
                    containerView.setVisibility(View.VISIBLE);
                    String adId0 = MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_today_affirmation");
                    String fallbackAd = MyApplication.instance.adConfig.getNativeFallbackId();
                    q_2 listener = new q_2(AffirmationsActivity.this, rootView, containerView, 24);
                    nativeAdLoader = new ListTileNativeAd(AffirmationsActivity.this, adId0, fallbackAd, 1, listener);
                } catch (Exception e) {
                    rootView.setVisibility(View.GONE);
                    containerView.setVisibility(View.GONE);
                }

            } else {
                rootView.setVisibility(View.GONE);
                containerView.setVisibility(View.GONE);
            }
        }
        MyApplication.canShowAutoRate = true;

    }

    @Override
    public final void onBackPressed() {
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Releases the dialog, the TTS engine and the media player so their resources do not
        // outlive the activity.
        if (affirmationLoader != null)
            affirmationLoader.dialog.dismiss();
        if (tts != null)
            tts.shutdown();
        if (mp != null)
            mp.release();
        super.onDestroy();
    }

    /**
     * Reads the Date stored under key through AppUtils.getPrefDate and compares day of month,
     * month and year in the device's default time zone. A time stored late one evening and checked
     * just after midnight gives false. A missing date or any exception also gives false.
     */
    public static boolean isSameDay(String key) {
        try {
            final Date prefDate = AppUtils.getPrefDate(key);
            if (prefDate != null) {
                final Date now = new Date();
                Calendar calIndexDate = Calendar.getInstance();
                calIndexDate.setTime(prefDate);
                Calendar calIndexNow = Calendar.getInstance();
                calIndexNow.setTime(now);

                if (calIndexDate.get(Calendar.DAY_OF_MONTH) == calIndexNow.get(Calendar.DAY_OF_MONTH) &&
                        calIndexDate.get(Calendar.MONTH) == calIndexNow.get(Calendar.MONTH) &&
                        calIndexDate.get(Calendar.YEAR) == calIndexNow.get(Calendar.YEAR)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public final void onInit(int status) {
        initStatus = status;
        if (null != tts) {
            this.tts = tts;
            try {
                // Uses the progress listener on any version above API 14, and the older completion
                // listener only on API 14 or lower.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    tts.setOnUtteranceProgressListener(new UtteranceDoneListener(this, 0));
                } else {
                    tts.setOnUtteranceCompletedListener(new UtteranceCompletedListener(this, 0));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final int pickAffirmationIndex() {

        int index = 0;
        // With no model loaded, max is 0, which the next step raises to 1.
        int max = MyApplication.instance.rootJsonDataModel != null ?
                MyApplication.instance.rootJsonDataModel.getAffirmations().size()
                : 0;

        // Keeping max at 1 or more keeps the wrap check working: with no entries, the index always
        // wraps back to 0.
        if (max < 1)
            max = 1;

        boolean same = isSameDay("lastAffirmationIndexGenerated");

        // Example with 5 entries: a stored 4 on a new day becomes 5, reaches max and wraps to 0.
        // On the same day, 4 is returned unchanged.
        if (MyApplication.instance.preferences.prefs.contains("affirmationsIndex")) {
            index = MyApplication.instance.preferences.prefs.getInt("affirmationsIndex", STATE_NONE);

            if (!same) {
                index++;
                if (index >= max) {
                    index = 0;
                }
            }
        }

        // The index and the time are written only on the first call of a new day, so later calls
        // that day return the same index without advancing. If the key was absent, 0 is stored.
        if (!same) {
            // setInt takes the value first and the key second.
            MyApplication.instance.preferences.setInt(index, "affirmationsIndex");
            // Saved as Date.toString() text under the same key that isSameDay later reads back
            // through getPrefDate.
            MyApplication.instance.preferences.setString("lastAffirmationIndexGenerated",
                    new Date().toString());
        }

        return index;
    }

    public final void showAffirmation() {
        if (MyApplication.instance.rootJsonDataModel == null
                || MyApplication.instance.rootJsonDataModel.getAffirmations().size() == 0) {
            return;
        }

        // When the scratched day is not today, the daily index is advanced first;
        // pickAffirmationIndex itself advances at most once a day.
        boolean isArticleOfTheDayScratched = isSameDay("lastAffirmationScratched");
        if (!isArticleOfTheDayScratched) {
            pickAffirmationIndex();
        }

        // Reads the stored index, and calls pickAffirmationIndex only if nothing has been stored
        // yet.
        int index = MyApplication.instance.preferences.prefs.contains("affirmationsIndex")
                ? MyApplication.instance.preferences.prefs.getInt("affirmationsIndex", STATE_NONE)
                : pickAffirmationIndex();

        indexTxt = String.valueOf(index);

        int totalCount = MyApplication.instance.rootJsonDataModel != null
                ? MyApplication.instance.rootJsonDataModel.getAffirmations().size()
                : 0;

        // The index < totalCount check guards against a stored index left from a larger list. For
        // example, a stored 7 against 5 entries uses the default text.
        if (MyApplication.instance.rootJsonDataModel != null &&
                MyApplication.instance.rootJsonDataModel.getAffirmations() != null &&
                index < totalCount) {

            String strDetail = MyApplication.instance
                    .rootJsonDataModel
                    .getAffirmations()
                    .get(index)
                    .getAffirmation();

            String strTitle = MyApplication.instance
                    .rootJsonDataModel
                    .getAffirmations()
                    .get(index)
                    .getCategory();

            // A null category or text in the entry is replaced by the defaults.
            if (strTitle == null) strTitle = "Self-Worth";
            if (strDetail == null) {
                strDetail = "I am inherently worthy of love, respect, and admiration. " +
                        "Recognizing my own value, I honor and cherish myself, inviting others to do the same.";
            }

            catText = strTitle;
            affirmationTxt = strDetail;
            updateViews();

        } else {
            // On the fallback path, the default category and text are shown, and the text also
            // appears as a toast.
            catText = "Self-Worth";
            affirmationTxt = "I am inherently worthy of love, respect, and admiration. " +
                    "Recognizing my own value, I honor and cherish myself, inviting others to do the same.";

            updateViews();

            if (!fallbackShown) {
                fallbackShown = true;
                ViewUtils.showToast(this, affirmationTxt);
            } else {
                ViewUtils.showToast(this, affirmationTxt);
            }
        }

        isSameDay("lastAffirmationScratched");
    }

    public final void updateViews() {
        if (catText == null)
            catText = "Self-Worth";
        if (affirmationTxt == null)
            affirmationTxt = "I am inherently worthy of love, respect, and admiration. Recognizing my own value, I honor and cherish myself, inviting others to do the same.";

        // Uses full weekday and month names in the device's default locale.
        dateTxt.setText(new SimpleDateFormat("EEEE, dd MMMM, yyyy").format(new Date()));
        // The text is parsed as HTML in legacy mode, so tags in the affirmation render as
        // formatting.
        tvText.setText(HtmlCompat.fromHtml(affirmationTxt, 0));
        // The category is wrapped in u tags so it shows underlined.
        txtCategory.setText(Html.fromHtml("<u>" + catText + "</u>"));
    }

    public final void setupTtsButton() {
        // INVISIBLE keeps Skip's space in the app bar, while GONE removes the menu icon entirely.
        appbar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appbar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        btnSpeakDetail = appbar.findViewById(R.id.imgBtnTTS);
        btnSpeakDetail.setVisibility(View.VISIBLE);
        btnSpeakDetail.setOnClickListener(speakClickListener);
        // mp must already exist, so this can only run after onCreate has created it.
        mp.setOnCompletionListener(new TtsCompletionListener(this, 0));
        ((TextView) appbar.findViewById(R.id.tvAppBarTitle)).setText(getString(R.string.today_s_affirmation));
        appbar.findViewById(R.id.ivBack).setOnClickListener(new AffirmationsClickListener(this, 0));
    }

}
