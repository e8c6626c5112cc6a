/*
 * Shows one sub-lesson passed in through the intent: it reads the serialized item, its position,
 * the screen title and a JSON array of all lessons, then fills the title, the HTML description and
 * two images, and sets up text-to-speech, a MediaPlayer, previous/next buttons and, for
 * non-subscribers, a native ad. Click, scroll and playback handling live in separate listener
 * objects that each receive this activity, so the public fields (tts, isSpeaking, currentPosition,
 * lessonsJson, subLesson) are the state they share. onInit registers the utterance listener once
 * the speech engine is ready, and onDestroy dismisses the loader dialog and releases the engine
 * and the player.
 */
package com.example.dreamspeak.howToSleepBetter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.example.dreamspeak.textjustify.DocumentView;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ads.ListTileNativeAd;
import app.listeners.ActivityClickListener;
import app.listeners.MultiTaskCallback;
import app.listeners.TtsCompletionListener;
import app.listeners.UtteranceCompletedListener;
import app.listeners.UtteranceDoneListener;
import app.dialogs.LoaderDialog;
import app.dialogs.LoadingDialog;
import app.font.FontApplier;
import app.ads2.ActionHandler;
import app.ui.NextLessonListener;
import app.ui.PreviousLessonListener;
import app.ui.ScrollFadeListener;
import app.handlers.TtsClickListener;

import org.json.JSONArray;
import org.json.JSONException;

public class LessonDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    public static final int DEFAULT_INDEX = 0;
    public FontApplier fontHelper;
    public ImageView lessonImage;
    public AppCompatButton previousButton, nextButton;
    public ImageView dummyImage;
    public ScrollView contentScroll;
    public TextView lessonTitle;
    public DocumentView description;
    public View appBar;
    public ImageButton ttsButton;
    public String screenTitle = "";

    public TextToSpeech tts;
    public int ttsStatus = 0;
    public boolean isSpeaking = false;
    public JSONArray lessonsJson = new JSONArray();
    public int currentPosition;
    public int lastPosition = 0;
    public LoadingDialog loadingDialog;
    public LoaderDialog loaderDialog;
    public RootJsonDataModel.SubLesson subLesson;

    public MediaPlayer mediaPlayer;

    public ListTileNativeAd nativeAdLoader;

    public TextView lessonIdText;

    public final TtsClickListener ttsClickListener = new TtsClickListener(12, this);
    public final ActionHandler actionHandler = new ActionHandler(7, this);

    @Override
    public final void onBackPressed() {
        // Counts the back press as a user action in the shared ad config before the default back
        // handling finishes the activity.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lesson_detail);
        fontHelper = new FontApplier(this, 5, 0);
        Intent intent = getIntent();

        MyApplication.instance.loadNativeAd(this);

        // If the extra is absent or not valid JSON, lessonsJson keeps the empty array it was
        // initialised with, so its length() is 0.
        try {
            String json = intent.getStringExtra("listJsonArray");
            if (json != null) {
                lessonsJson = new JSONArray(json);
            }
        } catch (JSONException e) {
        }


        fontHelper.applyText(findViewById(R.id.tvAppBarTitle), getResources().getString(R.string.app_name));
        fontHelper.applyText(findViewById(R.id.tvAdLoading), getString(R.string.tvAdLoading));

        // subLesson is dereferenced on the loader-dialog line below, outside any try, so the
        // launching intent must carry the "item" extra.
        subLesson = (RootJsonDataModel.SubLesson) getIntent().getSerializableExtra("item");
        currentPosition = getIntent().getIntExtra("position", 0);
        lastPosition = currentPosition;
        this.screenTitle = getIntent().getStringExtra("screen_title");

        appBar = findViewById(R.id.appBar);
        lessonImage = findViewById(R.id.imgLesson);
        previousButton = findViewById(R.id.btnPre);
        nextButton = findViewById(R.id.btnNext);
        dummyImage = findViewById(R.id.imgDummy);
        contentScroll = findViewById(R.id.svContent);
        lessonTitle = findViewById(R.id.tvLessonTitle);
        description = findViewById(R.id.tvDescription);
        lessonIdText = findViewById(R.id.tvLessonId);

        // The label shows the raw position, so position 3 reads "Lesson 3"; the button checks
        // further down treat 1 as the first lesson.
        lessonIdText.setText("Lesson " + currentPosition);

        MyApplication.appOpenAdFlag = "0";

        loaderDialog = new LoaderDialog();

        // The loader dialog shows the sub-lesson name and the lesson_loader drawable, and hands
        // its completion to a MultiTaskCallback built with code 11 and this activity.
        loaderDialog.show(this, subLesson.getSubLessonName(), "", R.drawable.lesson_loader, new MultiTaskCallback(11, this));

        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);

        ttsButton = appBar.findViewById(R.id.imgBtnTTS);
        ttsButton.setVisibility(View.VISIBLE);

        ((TextView) appBar.findViewById(R.id.tvAppBarTitle)).setText(screenTitle);
        appBar.findViewById(R.id.ivBack).setOnClickListener(new ActivityClickListener(6, this));

        contentScroll.setOnScrollChangeListener(new ScrollFadeListener(this, 0));

        // All content binding shares one try, so an exception at any step (for example a null info
        // string) silently skips the remaining steps, including the image loads.
        try {
            lessonTitle.setText(subLesson.getSubLessonName());
            description.setText(getString(R.string.how_to_sleep_better));
            // Html.fromHtml in compact mode turns the sub-lesson's markup into styled text,
            // replacing the plain string set on the line above.
            description.setText(Html.fromHtml(subLesson.getSubLessonInfo(), Html.FROM_HTML_MODE_COMPACT));

            // The same image URL is loaded into both lessonImage and dummyImage.
            com.bumptech.glide.Glide.b(this).c(this).load(subLesson.getSubLessonImgUrl()).into(lessonImage);
            com.bumptech.glide.Glide.b(this).c(this).load(subLesson.getSubLessonImgUrl()).into(dummyImage);
        }catch (Exception ignored){

        }

        // The engine starts asynchronously; onInit is called back later with the status, and only
        // then is the progress listener attached.
        tts = new TextToSpeech(this, this);

        loadingDialog = new LoadingDialog(this);
        mediaPlayer = new MediaPlayer();
        // The loading dialog can be dismissed by the user, and the player's completion listener
        // receives this activity.
        loadingDialog.setCancelable(true);

        ttsButton.setOnClickListener(ttsClickListener);
        mediaPlayer.setOnCompletionListener(new TtsCompletionListener(this, 4));

        // Position 1 hides Previous; Next is hidden when the position equals the number of
        // lessons, so with 5 lessons position 5 hides it, and with an empty array it is hidden
        // only at position 0.
        if (currentPosition==1){
            previousButton.setVisibility(View.INVISIBLE);
        }

        if (currentPosition==lessonsJson.length()){
            nextButton.setVisibility(View.INVISIBLE);
        }

        nextButton.setText(getString(R.string.txt_next));
        previousButton.setText(getString(R.string.txt_prev));

        // Next button listener
        nextButton.setOnClickListener(new NextLessonListener(this));

        // Previous button listener
        previousButton.setOnClickListener(new PreviousLessonListener(this));

        // Subscribers skip this block, so both ad containers keep their layout visibility; for
        // others they are shown only when the native ad tag is enabled, and any exception while
        // creating the ad hides both again.
        if (!MyApplication.instance.isSubscribed()) {
            LinearLayout rootView = findViewById(R.id.rootView);
            FrameLayout bannerContainer = findViewById(R.id.bannerContainer);

            if (MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag") && !MyApplication.instance.isSubscribed()) {
                rootView.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.VISIBLE);
                try {
                    // The lesson-detail ad unit id and the native fallback id are passed with the
                    // value 1 and a callback that receives this activity and both containers.
                    String nativeAdUnitId = MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_lession_detail");

                    String networkType = MyApplication.instance.adConfig.getNativeFallbackId();

                    android.support.v4.media.session.q_2 callback = new android.support.v4.media.session.q_2(this, rootView, bannerContainer, 29);

                    nativeAdLoader = new ListTileNativeAd(this, nativeAdUnitId, networkType, 1, callback);

                } catch (Exception e) {
                    rootView.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.GONE);
                }
            }else{
                rootView.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
            }
        }

        MyApplication.canShowAutoRate = true;
    }

    @Override
    public final void onInit(int status) {
        // The status is stored so the listener classes can check whether the engine initialised
        // before speaking.
        ttsStatus = status;
        if (tts != null) {
            tts = tts;
            try {
                if (tts != null) {
                    tts.setOnUtteranceProgressListener(new UtteranceDoneListener(this, 4));
                } else {
                    tts.setOnUtteranceCompletedListener(new UtteranceCompletedListener(this, 4));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: dismiss the loader's dialog, stop speech before shutting the engine
        // down, release the player, and only then call the superclass.
        if (loaderDialog != null) {
            loaderDialog.dialog.dismiss();
        }
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
