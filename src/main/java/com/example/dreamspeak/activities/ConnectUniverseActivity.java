/*
 * Shows one message per calendar day from the application's shared data model, with
 * text-to-speech, two click handlers on image views and an optional native ad. onCreate wires the
 * views and listeners and shows a LoaderDialog. It then either calls showMessage at once when the
 * model already has entries, or runs a UniverseLoader on a single background thread to read
 * dreamdataencrypt.json with a ContentCallback. showMessage keeps the day's choice in preferences,
 * so the same message shows all day and the next day moves on by one. The activity is its own
 * TextToSpeech init listener, and onDestroy dismisses the dialog and releases the media player and
 * speech engine.
 */
package com.example.dreamspeak.activities;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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

import app.handlers.TtsClickListener;

import app.belvavik.CacheTarget;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.JsonDataHelper;
import app.data.PrefStore;
import app.data.UniverseLoader;

import app.listeners.TtsCompletionListener;
import app.listeners.UtteranceCompletedListener;
import app.listeners.UtteranceDoneListener;
import app.listeners.ConnectUniverseClickListener;

import app.ads.ListTileNativeAd;

import app.callbacks.ContentCallback;

import app.dialogs.LoadingDialog;
import app.dialogs.LoaderDialog;


import app.font.FontApplier;

public class ConnectUniverseActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    public TextView dateView, categoryView;

    public DocumentView detailView;

    /**
     * A formatted date string used as a preference key that maps each day to the index of the
     * message chosen for it.
     */
    public String todayKey;
    public ImageView usefulView, shareView;

    public static final int DEFAULT_MODE = 0;

    public PrefStore prefs;

    public android.media.MediaPlayer mediaPlayer;
    public View appBarView;
    public android.speech.tts.TextToSpeech tts;
    /**
     * Starts as SUCCESS until onInit overwrites it with the engine's reported status.
     */
    public int ttsStatus = TextToSpeech.SUCCESS;
    public ImageButton ttsButton;
    public boolean isReady = false;
    /**
     * Stays empty until showMessage picks a message.
     */
    public String message = "";

    public LoadingDialog progressDialog;

    @Override
    public final void onBackPressed() {
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }

    public LoaderDialog loadingDialog;
    public ListTileNativeAd nativeAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_affirmations);

        FontApplier.applyText(((TextView) findViewById(R.id.tvAppBarTitle)), getResources().getString(R.string.app_name));

        appBarView = findViewById(R.id.appBar);
        dateView = findViewById(R.id.tvDate);
        categoryView = findViewById(R.id.tvCategory);
        detailView = findViewById(R.id.tvAffirmationDetail);
        LinearLayout linearLayout = findViewById(R.id.llLikeShare);

        usefulView = findViewById(R.id.ivUseful);
        shareView = findViewById(R.id.ivShare);

        categoryView.setVisibility(View.GONE);
        mediaPlayer = new android.media.MediaPlayer();
        // Passing this as the listener means onInit runs later, not during construction.
        tts = new android.speech.tts.TextToSpeech(this, this);

        progressDialog = new LoadingDialog(ConnectUniverseActivity.this);
        progressDialog.setCancelable(true);

        MyApplication.appOpenAdFlag = "0";
        loadingDialog = new LoaderDialog();
        // The dialog is shown before the data is known to be ready.
        loadingDialog.show(ConnectUniverseActivity.this, getString(R.string.connect_to_universe_loading_title), "", R.drawable.icon_connect_universe_loading, new ContentCallback(28, this));

        // Fast path when the model already holds entries, which lets the method skip the
        // background load.
        if (MyApplication.instance.rootJsonDataModel != null && MyApplication.instance.rootJsonDataModel.getConnectToUniverses().size() > 0)
            showMessage();
        else {
            JsonDataHelper jsonDataHelper = new JsonDataHelper(this);
            ContentCallback contentCallback = new ContentCallback(28, this);
            File dataFile = new File(this.getFilesDir(), "dreamdataencrypt.json");
            // Shutting down right after execute still lets the queued loader finish while refusing
            // further tasks, so the thread ends when the load is done.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new UniverseLoader(jsonDataHelper, dataFile, contentCallback));
            executor.shutdown();
        }

        appBarView.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBarView.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        ttsButton = appBarView.findViewById(R.id.imgBtnTTS);
        ttsButton.setVisibility(View.VISIBLE);
        ((TextView) appBarView.findViewById(R.id.tvAppBarTitle)).setText(getString(R.string.connect_to_universe));
        ttsButton.setOnClickListener(ttsClickListener);
        mediaPlayer.setOnCompletionListener(new TtsCompletionListener(this, 1));
        appBarView.findViewById(R.id.ivBack).setOnClickListener(new ConnectUniverseClickListener(this, 2));
        usefulView.setOnClickListener(new ConnectUniverseClickListener(this, 0));
        shareView.setOnClickListener(new ConnectUniverseClickListener(this, 1));

        // Ads are handled only for non-subscribers; the inner check also needs the native-ad flag,
        // and if it fails or construction throws, both containers are hidden.
        if (!MyApplication.instance.isSubscribed()) {
            MyApplication.instance.loadNativeAd(this);
            LinearLayout llNativeAdBottom = findViewById(R.id.rootView);
            FrameLayout flContainer = findViewById(R.id.bannerContainer);
            if (MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag") && !MyApplication.instance.isSubscribed()) {
                try {
                    llNativeAdBottom.setVisibility(View.VISIBLE);
                    flContainer.setVisibility(View.VISIBLE);
                    nativeAd = new ListTileNativeAd(ConnectUniverseActivity.this,
                            MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_today_affirmation"),
                            MyApplication.instance.adConfig.getNativeFallbackId(), 1,
                            new android.support.v4.media.session.q_2(this, llNativeAdBottom, flContainer, 25));
                } catch (Exception nfe) {
                    llNativeAdBottom.setVisibility(View.GONE);
                    flContainer.setVisibility(View.GONE);
                }
            } else {
                llNativeAdBottom.setVisibility(View.GONE);
                flContainer.setVisibility(View.GONE);
            }
        }
        MyApplication.canShowAutoRate = true;
    }

    @Override
    public final void onDestroy() {
        // The dialog may still be open if the activity closes before the content arrives.
        if (loadingDialog != null) {
            loadingDialog.dialog.dismiss();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The engine is stopped before shutdown and then nulled, so a late onInit skips listener
        // registration.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onInit(int i) {
        // The status is stored before the listener is set up, whatever its value.
        ttsStatus = i;
        if (tts != null) {
            try {
                android.speech.tts.TextToSpeech textToSpeech = tts;
                if (textToSpeech != null) {
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceDoneListener(this, 1));
                } else {
                    textToSpeech.setOnUtteranceCompletedListener(new UtteranceCompletedListener(this, 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showMessage() {
        // Each call reopens the preference store and recomputes today's key.
        prefs = PrefStore.open(this);
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);

        // The key uses the default locale, so the same day gives a different key under another
        // locale.
        SimpleDateFormat df = new SimpleDateFormat("EEEE, dd MMM, yyyy", Locale.getDefault());
        todayKey = df.format(currentTime);

        if (MyApplication.instance.rootJsonDataModel != null && MyApplication.instance.rootJsonDataModel.getConnectToUniverses() != null) {
            List<RootJsonDataModel.ConnectToUniverse> connectToUniverseList = MyApplication.instance.rootJsonDataModel.getConnectToUniverses();
            if (connectToUniverseList != null && connectToUniverseList.size() > 0) {
                // A value of -1 means no message has been assigned to today yet.
                int todayMsg = prefs.prefs.getInt(todayKey, -1);

                if (todayMsg == -1) {
                    int currentMsgPos = prefs.prefs.getInt("UNIVERSAL_MSG_CURRENT_NO", -1);
                    // The stored position advances by one and wraps to zero: with 4 messages, a
                    // stored 3 becomes 0, a stored 1 becomes 2, and an initial -1 becomes 0.
                    if (currentMsgPos < (connectToUniverseList.size() - 1)) {
                        currentMsgPos++;
                    } else {
                        currentMsgPos = 0;
                    }

                    RootJsonDataModel.ConnectToUniverse connectToUniverse = connectToUniverseList.get(currentMsgPos);

                    // setInt takes the value first and the key second; saving under both keys lets
                    // later calls on the same day reuse the index.
                    prefs.setInt(currentMsgPos, "UNIVERSAL_MSG_CURRENT_NO");
                    prefs.setInt(currentMsgPos, todayKey);
                    message = connectToUniverse.getMessage();
                } else {
                    // The index already saved for today is reused, so the shown message does not
                    // change within a day.
                    RootJsonDataModel.ConnectToUniverse connectToUniverse = connectToUniverseList.get(prefs.prefs.getInt(todayKey, 0));
                    message = connectToUniverse.getMessage();
                }

                // The displayed date uses the full month name and is formatted separately from the
                // key.
                dateView.setText(new SimpleDateFormat("EEEE, dd MMMM, yyyy").format(new Date()));
                // The message is rendered as HTML, so markup in the data formats the text.
                detailView.setText(Html.fromHtml(message));
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Created when the activity is constructed, before onCreate, so it already exists when it is
     * attached to the speech button.
     */
    public final TtsClickListener ttsClickListener = new TtsClickListener(3, this);
    public final CacheTarget actionListener = new CacheTarget(24, this);
}
