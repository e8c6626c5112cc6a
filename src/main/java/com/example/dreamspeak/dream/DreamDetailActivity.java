/*
 * Shows one dream theme taken from the launching Intent: its name, its HTML description, a
 * category title and a category help panel, with a loader dialog over the screen while the page
 * opens. onCreate reads the "item" and "selectedCat" extras, binds the views, attaches click
 * listeners that each receive this activity and an index, and starts a TextToSpeech engine whose
 * onInit callback attaches an utterance listener. For users who are not subscribed, it fills
 * either a native-ad container or a banner container, chosen by a stored preference. The TTS
 * engine, media player and dialogs made in onCreate are stopped and released in onDestroy, and
 * onPause pauses playback and resets the TTS icon.
 */
package com.example.dreamspeak.dream;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.text.HtmlCompat;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dreamBook.AddDreamActivity;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.example.dreamspeak.textjustify.DocumentView;
import com.hopeitz.nightmare.dream.speaks.R;

import app.dream.ui.DreamDetailClickListener;
import app.dream.ui.DreamDetailRunnable;
import app.dream.ui.DetailAdLoader;

import app.handlers.TtsClickListener;

import app.proto.ViewUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.AppUtils;

import app.font.FontApplier;

import app.listeners.MultiTaskCallback;
import app.listeners.TtsCompletionListener;
import app.listeners.UtteranceCompletedListener;
import app.listeners.UtteranceDoneListener;

import app.ads.BannerAdHolder;

import app.ads2.ActionHandler;

import app.dialogs.LoadingDialog;
import app.dialogs.LoaderDialog;
import app.dialogs.DislikeDialog;
import app.dialogs.LikeDialog;

import app.data.PrefStore;

/**
 * Implementing OnInitListener lets onCreate pass this activity to the TextToSpeech constructor, so
 * the engine's ready status arrives in onInit.
 */
public class DreamDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * The ad action is recorded and the speaking state is cleared before super.onBackPressed,
     * because the default handling finishes the activity.
     */
    @Override
    public final void onBackPressed() {
        MyApplication.instance.adConfig.recordAction();
        ViewUtils.setSpeaking(this, false);
        super.onBackPressed();
    }


    public RelativeLayout catInfoLayout;

    public TextToSpeech tts;
    public MediaPlayer mediaPlayer;
    public TextView titleView, dreamNameView, helpTitleView, helpDetailView, gotItView;
    public DocumentView descriptionView;

    public View feedbackView;

    /**
     * Starts at SUCCESS and is replaced by the status onInit receives, so it still reads SUCCESS
     * before the engine has reported.
     */
    public int ttsStatus = TextToSpeech.SUCCESS;
    /**
     * Empty until onCreate, which sets it to the title-cased "selectedCat" extra or to "Dream
     * Speaks"; the same value is shown in the toolbar and passed on to AddDreamActivity.
     */
    public String category = "";
    public RootJsonDataModel.MainAppTheme dreamTheme;
    public boolean isSpeaking = false;
    /**
     * Set true in onPause and false in onResume, so it is true only while the activity is not in
     * the foreground.
     */
    public boolean isPaused = false;
    public boolean isLoaded = false;
    public boolean isReady = false;

    public ImageView backButton, infoButton, addDreamButton, ttsButton, closeInfoButton;

    public LoadingDialog progressDialog;

    public LoaderDialog loadingDialog;

    public Button addJournalButton;

    public FontApplier textStyler;

    /**
     * Built once per activity instance with a fixed index and this activity; onCreate attaches the
     * TTS listener to ttsButton.
     */
    public final TtsClickListener ttsClickListener = new TtsClickListener(8, this);
    public final ActionHandler actionClickListener = new ActionHandler(2,this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before any findViewById call below, or every view lookup returns null.
        setContentView(R.layout.activity_dream_detail);
        textStyler = new FontApplier(this,5,0);
        MyApplication.instance.loadNativeAd(this);

      textStyler.applyText(findViewById(R.id.tvAppBarTitle),getResources().getString(R.string.app_name));
        textStyler.applyText(findViewById(R.id.tvDream),getString(R.string.txt_ur_dream));
        textStyler.applyText(findViewById(R.id.tvDreamName),getString(R.string.order_id));
        textStyler.applyText(findViewById(R.id.tvSupport),getString(R.string.txt_support));
        textStyler.applyText(findViewById(R.id.tvMean),getString(R.string.dream_interpretation));
        textStyler.applyButtonText(findViewById(R.id.btnAddJournal),getString(R.string.add_journal));
        textStyler.applyText(findViewById(R.id.tv),getString(R.string.dream_track));
        textStyler.applyText(findViewById(R.id.tvHelpTitle),getString(R.string.main_cat_help_heading));
        textStyler.applyText(findViewById(R.id.tvHelpDetail),getString(R.string.main_cat_help_one));
        textStyler.applyText(findViewById(R.id.tvGotIt),getString(R.string.got_it));
        // Callers must supply a serializable "item" extra, because getThemeName is called on it a
        // few lines later with no null check.
        dreamTheme = (RootJsonDataModel.MainAppTheme) getIntent().getSerializableExtra("item");
        // The raw extra is stored first and then replaced by its title-cased form; with no extra,
        // a fixed title is used.
        if (getIntent().getStringExtra("selectedCat") != null) {
            this.category = getIntent().getStringExtra("selectedCat");
            category = AppUtils.toTitleCase(this.category);
        } else {
            category = "Dream Speaks";
        }
        RelativeLayout rlToolbar = findViewById(R.id.rlToolbar);
        catInfoLayout = findViewById(R.id.rlDreamCatInfo);
        backButton = findViewById(R.id.ivBack);
        infoButton = findViewById(R.id.ivInfo);
        addDreamButton = findViewById(R.id.ivAddDream);
        ttsButton = findViewById(R.id.ivTts);
        closeInfoButton = findViewById(R.id.ivCloseInfo);
        titleView = findViewById(R.id.tvAppBarTitle);
        dreamNameView = findViewById(R.id.tvDreamName);
        descriptionView = findViewById(R.id.tvDescription);
        helpTitleView = findViewById(R.id.tvHelpTitle);
        helpDetailView = findViewById(R.id.tvHelpDetail);
        gotItView = findViewById(R.id.tvGotIt);
        addJournalButton = findViewById(R.id.btnAddJournal);
        feedbackView = findViewById(R.id.feedbackView);
        ViewUtils.underlineText(feedbackView.findViewById(R.id.tvSupportEmail));


        MyApplication.instance.flagS = false;
        MyApplication.appOpenAdFlag = "0";

        // txt_meaning_of is used as a format string, and the theme name fills its placeholder to
        // make the loader's message.
        String loadingText = String.format(getString(R.string.txt_meaning_of), dreamTheme.getThemeName());
        loadingDialog = new LoaderDialog();
        loadingDialog.show(this, loadingText, "", R.drawable.loader_dream_dictionary, new MultiTaskCallback(6,this));

        titleView.setText(category);
        dreamNameView.setText(dreamTheme.getThemeName());

        // The theme info is parsed as HTML in legacy mode, so markup in the stored text renders as
        // styled spans and not as literal tags.
        descriptionView.setText(HtmlCompat.fromHtml(dreamTheme.getThemeInfo(), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // The check ignores case, so the title-cased category matches here whatever its
        // capitalisation; every other category gets the generic help text.
        if (category.equalsIgnoreCase("requested dreams")) {
            helpTitleView.setText(getString(R.string.personalized_dreams));
            helpDetailView.setText(getString(R.string.personalized_dreams_help));
        } else {
            helpTitleView.setText(getString(R.string.other_cat));
            helpDetailView.setText(getString(R.string.other_categories_help));
        }

        // Engine set-up is asynchronous, and onInit is called later on this activity with the
        // result.
        tts = new TextToSpeech(this, this);
        progressDialog = new LoadingDialog(this);
        mediaPlayer = new MediaPlayer();
        ttsButton.setOnClickListener(ttsClickListener);
        mediaPlayer.setOnCompletionListener(new TtsCompletionListener(this,3));
        // Each clickable view gets its own DreamDetailClickListener, with a distinct index from 0
        // to 8 alongside this activity.
        backButton.setOnClickListener(
               new DreamDetailClickListener(this,0));
        infoButton.setOnClickListener(new DreamDetailClickListener(this,1));
        addDreamButton.setOnClickListener(new DreamDetailClickListener(this,2));
        closeInfoButton.setOnClickListener(new DreamDetailClickListener(this,3));
        gotItView.setOnClickListener(new DreamDetailClickListener(this,4));
        addJournalButton.setOnClickListener(new DreamDetailClickListener(this,5));
        (feedbackView.findViewById(R.id.imgViewLike)).setOnClickListener(new DreamDetailClickListener(this,6));
        (feedbackView.findViewById(R.id.imgViewDisLike)).setOnClickListener(new DreamDetailClickListener(this,7));
        (feedbackView.findViewById(R.id.tvSupportEmail)).setOnClickListener(new DreamDetailClickListener(this,8));
        // Ads are set up only for users who are not subscribed; for subscribers both containers
        // keep their layout visibility.
        if (!MyApplication.instance.isSubscribed()) {

            FrameLayout bannerLayout = findViewById(R.id.bannerContainer);
            FrameLayout nativeAdLayout = findViewById(R.id.nativeContainer);
            // The preference defaults to true when unset, so the native-ad path is taken unless
            // the flag was stored as false.
            if (PrefStore.open(this).prefs.getBoolean("tag_show_our_ad_bottom",true)){
                bannerLayout.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.VISIBLE);
                // The single-thread executor runs DetailAdLoader away from the main thread;
                // shutdown right after execute still lets that queued task finish but accepts no
                // new ones.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new DetailAdLoader(this,nativeAdLayout,bannerLayout));
                executor.shutdown();
            } else {
                nativeAdLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.VISIBLE);
                try {
                    if (!MyApplication.instance.isSubscribed()) {
                        BannerAdHolder bannerAdHolder = new BannerAdHolder(this);
                        // When no banner view is available, the container is hidden so it leaves
                        // no empty space at the bottom.
                        View ad = bannerAdHolder.detachBannerView();
                        if (ad != null) {
                            bannerLayout.removeAllViews();
                            bannerLayout.addView(ad);

                        } else {
                            bannerLayout.setVisibility(View.GONE);
                        }
                    } else {
                        bannerLayout.setVisibility(View.GONE);
                    }


                } catch (Exception e) {
                    // Any exception while building the banner is printed and swallowed, so
                    // onCreate goes on and the container keeps the visibility set above.
                    e.printStackTrace();
                }
            }

        }

        // Set only at the end of onCreate, after the ad set-up has completed or failed quietly.
        MyApplication.canShowAutoRate = true;
    }

    @Override
    public final void onDestroy() {
        // The engine is stopped and then shut down, and the media player is stopped and then
        // released, so neither keeps running after the activity is gone.
        tts.stop();
        tts.shutdown();
        mediaPlayer.stop();
        mediaPlayer.release();
        progressDialog.dismiss();
        // Only loadingDialog is null-checked before its inner dialog is dismissed.
        if (loadingDialog != null) {
            loadingDialog.dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {
        // The status is stored whether or not initialisation succeeded.
        this.ttsStatus = status;
        if (tts != null) {
            this.tts = tts;
            try {
                if (tts != null) {
                    // Progress callbacks from the engine go to an UtteranceDoneListener bound to
                    // this activity, and any exception from registering it is printed and ignored.
                    tts.setOnUtteranceProgressListener(new UtteranceDoneListener(this,3));
                } else {
                    tts.setOnUtteranceCompletedListener(new
                            UtteranceCompletedListener(this,3));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Resets the icon to ic_tts and pauses the media player, so the page shows its idle TTS
        // state when it comes back to the foreground.
        ttsButton.setImageResource(R.drawable.ic_tts);
        mediaPlayer.pause();
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
    }

    /**
     * Opens AddDreamActivity with isNextActivity set to true, and with the current category and
     * theme name as the "category" and "title" extras.
     */
    public final void openAddDream() {
        Intent intent = new Intent(this, AddDreamActivity.class);
        intent.putExtra("isNextActivity", true);
        intent.putExtra("category", category);
        intent.putExtra("title", dreamTheme.getThemeName());
        startActivity(intent);
    }
     /**
      * Records an ad action and shows the progress dialog, then posts DreamDetailRunnable with
      * index 1 to the main looper; the dialog stays visible for at least that 1000 ms delay.
      */
     public final void startDelayedAction() {
        MyApplication.instance.adConfig.recordAction();
        progressDialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new DreamDetailRunnable(this,1), 1000L);
    }

    /**
     * The global feedbackTag is set to "Like" or "DisLike" before the matching dialog opens, and
     * both dialogs get the tag "DreamDetail" and the theme name.
     */
    public final void showFeedbackDialog(boolean isLike) {

        MyApplication.instance.adConfig.recordAction();


        if (isLike) {
            MyApplication.feedbackTag = "Like";
            Dialog dialog = new LikeDialog(this,"DreamDetail",dreamTheme.getThemeName());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Feature 1 is Window.FEATURE_NO_TITLE; together with clearing the dim flag and the
            // transparent background, the dialog shows with no title bar and no darkened backdrop.
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        } else {
            MyApplication.feedbackTag = "DisLike";
          Dialog dialog = new DislikeDialog(this,"DreamDetail",dreamTheme.getThemeName());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }
    }
    /**
     * GONE removes the category info panel from the layout entirely instead of leaving blank
     * space, as INVISIBLE would.
     */
    public final void setCatInfoVisible(boolean isVisible) {
        if (isVisible) {
            catInfoLayout.setVisibility(View.VISIBLE);
        } else {
            catInfoLayout.setVisibility(View.GONE);
        }
    }

}
