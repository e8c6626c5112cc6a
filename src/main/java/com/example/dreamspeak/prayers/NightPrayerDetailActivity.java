/*
 * Shows one prayer taken from the launching intent: its title, HTML detail text and image, plus a
 * text-to-speech button and a bottom ad slot. onCreate reads the Prayer from the "item" extra and
 * binds the views. It opens a LoaderDialog titled with the prayer, then creates the TextToSpeech
 * engine, a LoadingDialog and a MediaPlayer whose completion goes to a TtsCompletionListener. The
 * engine reports back through onInit, which stores the status and attaches an utterance listener.
 * onPause resets the speech button and pauses playback while setting paused, onResume clears
 * paused, and onDestroy shuts down the engine and player and dismisses both dialogs.
 */
package com.example.dreamspeak.prayers;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel.Prayer;
import com.example.dreamspeak.textjustify.DocumentView;
import com.hopeitz.nightmare.dream.speaks.R;

import app.handlers.TtsClickListener;

import app.proto.ViewUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listeners.MultiTaskCallback;
import app.listeners.TtsCompletionListener;
import app.listeners.UtteranceCompletedListener;
import app.listeners.UtteranceDoneListener;

import app.ads2.ActionHandler;

import app.dialogs.LoadingDialog;
import app.dialogs.LoaderDialog;

import app.font.FontApplier;

import app.data.PrefStore;

import app.prayer.ui.PrayerDetailAdsTask;
import app.prayer.ui.PrayerDetailClickListener;

import app.ui.ScrollFadeListener;

import app.ads.BannerAdHolder;

/**
 * Acts as its own TextToSpeech.OnInitListener, so the engine built in onCreate calls onInit on
 * this activity.
 */
public class NightPrayerDetailActivity extends AppCompatActivity implements android.speech.tts.TextToSpeech.OnInitListener {

    /**
     * Zero; used as the back button's listener index and as the base of the boolean expressions
     * below.
     */
    public static final int DEFAULT_VALUE = 0;
    public final TtsClickListener ttsClickListener = new TtsClickListener(13, this);
    public final ActionHandler actionHandler = new ActionHandler(9, this);
    public ImageButton ttsButton;
    public Prayer prayer;
    public MediaPlayer mediaPlayer;
    public android.speech.tts.TextToSpeech tts;
    /**
     * Holds the status last passed to onInit and stays 0 until the engine reports.
     */
    public int ttsStatus = DEFAULT_VALUE;
    public LoadingDialog loadingDialog;
    public ImageView lessonImage, imgDummy, ivShare, ivUseful;
    public ScrollView scrollContent;
    public DocumentView descriptionView;
    public LoaderDialog loaderDialog;
    public boolean isSpeaking = false;
    public View appBar;
    /**
     * 0 < -1 is false, so the activity starts unpaused.
     */
    public boolean paused = DEFAULT_VALUE < -1;

    @Override
    public final void onBackPressed() {
        // Ads count the back press and the back notice is sent before super.onBackPressed() finishes the
        // activity.
        MyApplication.instance.adConfig.recordAction();
        ViewUtils.setSpeaking(this, false);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night_prayer_detail);

        TextView mTitle = findViewById(R.id.tvAppBarTitle);
        String title = getResources().getString(R.string.app_name);
        FontApplier.applyText(mTitle, title);

        // The launching intent must carry a Prayer under "item"; without it prayer is null and the
        // getTitle call below throws.
        prayer = (Prayer) getIntent().getSerializableExtra("item");

        appBar = findViewById(R.id.appBar);
        lessonImage = findViewById(R.id.imgPrayer);
        imgDummy = findViewById(R.id.imgDummy);
        ivShare = findViewById(R.id.ivShare);
        ivUseful = findViewById(R.id.ivUseful);
        scrollContent = findViewById(R.id.svContent);
        TextView tvPrayerTitle = findViewById(R.id.tvPrayerTitle);
        descriptionView = findViewById(R.id.tvDescription);

        MyApplication.appOpenAdFlag = "0";


        loaderDialog = new LoaderDialog();
        // The loader dialog is titled with the prayer and uses a MultiTaskCallback; its inner
        // dialog is dismissed in onDestroy.
        loaderDialog.show(NightPrayerDetailActivity.this, prayer.getTitle(),
                "", R.drawable.prayer_loading,
                new MultiTaskCallback(13,
                        NightPrayerDetailActivity.this));

        // Tailors the shared app bar: skip is INVISIBLE so it keeps its space, the menu is removed
        // and the speech button is shown.
        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        ttsButton = appBar.findViewById(R.id.imgBtnTTS);
        ttsButton.setVisibility(View.VISIBLE);

        TextView tvTitle = appBar.findViewById(R.id.tvAppBarTitle);
        tvTitle.setText(prayer.getTitle());

        // Back, share and useful clicks each get a PrayerDetailClickListener with its own index:
        // 0, 1 and 2.
        appBar.findViewById(R.id.ivBack).setOnClickListener(new PrayerDetailClickListener(this, DEFAULT_VALUE));
        ivShare.setOnClickListener(new PrayerDetailClickListener(this, 1));
        ivUseful.setOnClickListener(new PrayerDetailClickListener(this, 2));
        scrollContent.setOnScrollChangeListener(new ScrollFadeListener(this, 1));


        // The detail is parsed as HTML into styled text before the justified view draws it.
        descriptionView.setText(Html.fromHtml(prayer.getDetail()));

        // The same image URL is loaded into both the header image and imgDummy.
        Glide.with(this).load(prayer.getImageUrl()).into(lessonImage);
        Glide.with(this).load(prayer.getImageUrl()).into(imgDummy);

        // Passing this as the listener means onInit runs once the engine finishes starting.
        tts = new android.speech.tts.TextToSpeech(this, this);
        loadingDialog = new LoadingDialog(this);
        mediaPlayer = new MediaPlayer();

        loadingDialog.setCancelable(true);

        ttsButton.setOnClickListener(ttsClickListener);

        TtsCompletionListener ttsCompletionListener = new TtsCompletionListener(this, 5);
        mediaPlayer.setOnCompletionListener(ttsCompletionListener);

        MyApplication.instance.loadNativeAd(this);

        if(!MyApplication.instance.isSubscribed()){

            FrameLayout bannerAdContainer = findViewById(R.id.bannerContainer);
            FrameLayout nativeAdContainerLayout = findViewById(R.id.nativeContainer);

            // The "tag_show_our_ad_bottom" preference, true by default, chooses between the native
            // slot and the banner slot, and only that container is left visible.
            SharedPreferences sharedPreferences = PrefStore.open(this).prefs;
            boolean flag = sharedPreferences.getBoolean("tag_show_our_ad_bottom", true);

            if(flag){
                bannerAdContainer.setVisibility(View.GONE);
                nativeAdContainerLayout.setVisibility(View.VISIBLE);

                // The native-ad task runs on a one-off thread; shutdown right after execute lets
                // the queued task finish and then ends the thread without blocking onCreate.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new PrayerDetailAdsTask(this, nativeAdContainerLayout, bannerAdContainer));
                executor.shutdown();
            }
            else{
                bannerAdContainer.setVisibility(View.VISIBLE);
                nativeAdContainerLayout.setVisibility(View.GONE);

                try{
                    if(!MyApplication.instance.isSubscribed()){
                        // detachBannerView can yield null, in which case the banner container is
                        // hidden instead of being left empty.
                        View bannerAdView = new BannerAdHolder(NightPrayerDetailActivity.this).detachBannerView();
                        if (bannerAdView != null) {
                            // Old children are removed first so the container holds only this
                            // banner.
                            bannerAdContainer.removeAllViews();
                            bannerAdContainer.addView(bannerAdView);
                        }
                        else{
                            bannerAdContainer.setVisibility(View.GONE);
                        }
                    }
                    else{
                        bannerAdContainer.setVisibility(View.GONE);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // 169 XOR 0 is 169, which is non-zero, so this sets canShowAutoRate to true.
        MyApplication.canShowAutoRate = (169 ^ DEFAULT_VALUE) != 0;

    }

    @Override
    public final void onDestroy() {
        // The engine is stopped before shutdown and the player is stopped before release; both are
        // unusable afterwards.
        tts.stop();
        tts.shutdown();
        mediaPlayer.stop();
        mediaPlayer.release();
        loadingDialog.dismiss();
        if (loaderDialog != null) {
            loaderDialog.dialog.dismiss();
        }
        super.onDestroy();

    }

    @Override
    public final void onInit(int status) {
        // The status is stored whether or not the engine started, and the progress listener below
        // is attached regardless of the status.
        ttsStatus = status;

        if (tts != null) {
            try {
                if (tts != null) {
                    tts.setOnUtteranceProgressListener(new UtteranceDoneListener(this, 5));
                } else {
                    tts.setOnUtteranceCompletedListener(new UtteranceCompletedListener(this, 5));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen resets the speech button to its idle icon and pauses playback; 99 XOR
        // 0 is non-zero, so paused becomes true.
        ttsButton.setImageResource(R.drawable.ic_tts);
        mediaPlayer.pause();
        paused = (99 ^ DEFAULT_VALUE) != 0;
    }
    @Override
    public final void onResume() {
        super.onResume();

        // 0 < -1 is false, so coming back clears paused.
        paused = DEFAULT_VALUE < -1;
    }

}
