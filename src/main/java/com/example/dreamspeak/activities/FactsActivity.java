/*
 * Shows one fact per day from the app's loaded data, with today's date, an underlined category, a
 * loader dialog, a text-to-speech button and, for users who are not subscribed, a native ad.
 * onCreate builds the views and shows the loader. If facts are already in memory it calls showFact
 * at once; otherwise it runs a FactLoadTask on a single-thread executor that reports to a
 * ContentCallback. showFact relies on pickFactIndex, which keeps the current index and its date in
 * preferences, and then updateViews copies factText and categoryText into the views. The speech
 * engine starts asynchronously and reports back through onInit, and onDestroy releases the engine,
 * the media player and the loader.
 */
package com.example.dreamspeak.activities;

import android.media.MediaPlayer;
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

import app.ads.ListTileNativeAd;
import app.data.AppUtils;
import app.data.FactLoadTask;
import app.data.JsonDataHelper;
import app.listeners.FactsClickListener;
import app.listeners.MultiTaskCallback;
import app.listeners.TtsCompletionListener;
import app.listeners.UtteranceCompletedListener;
import app.listeners.UtteranceDoneListener;
import app.belvavik.CacheTarget;
import app.proto.ViewUtils;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.example.dreamspeak.textjustify.DocumentView;
import com.hopeitz.nightmare.dream.speaks.R;

import app.callbacks.ContentCallback;

import app.handlers.TtsClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.font.FontApplier;

import androidx.core.text.HtmlCompat;

import app.dialogs.LoaderDialog;
import app.dialogs.LoadingDialog;

public class FactsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Fallback passed to getInt when reading "factsIndex", so a missing or unreadable value
     * becomes index 0.
     */
    public static final int DEFAULT_FLAG = 0;
    public TextView categoryView;
    public ImageView shareImage;
    public DocumentView factDetailView;
    public ImageView usefulImage;
    public android.media.MediaPlayer mediaPlayer;
    public ImageButton ttsButton;

    /**
     * These three strings hold the fact currently on screen. showFact fills them and updateViews
     * reads them, so they must be set before updateViews runs.
     */
    public String factIndexText = "";
    public String categoryText = "";
    public String factText = "";
    public View appBar;
    public TextView dateView;
    public boolean errorShown = false;
    public LoadingDialog dialog;
    public LoaderDialog loadingDialog;


    public ListTileNativeAd nativeAdLoader;
    public TextToSpeech tts;

    public boolean speaking = false;
    /**
     * Holds the status code the speech engine passed to onInit.
     */
    public int ttsStatus = 0;

    public final TtsClickListener ttsClickListener = new TtsClickListener(5,this);
    public final MultiTaskCallback speechListener = new MultiTaskCallback(1,this);

    /**
     * Reads the stored date for the key through AppUtils.getPrefDate and returns true only when it
     * falls on the same calendar day as now. A missing date or any exception gives false.
     */
    public static boolean isToday(String key) {
        try {
            Date date = AppUtils.getPrefDate(key);
            if (date != null) {
                Date newDate = new Date();
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date);
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(newDate);

                // Compares day, month and year rather than elapsed time, so a date stored at 23:50
                // does not count as today at 00:10, even though only 20 minutes have passed.
                if (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
                        && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                        && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
                    return true;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Records the action with the ad configuration before the normal back handling finishes
        // the screen.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_facts);

        TextView title = findViewById(R.id.tvAppBarTitle);
        FontApplier.applyText(title ,getResources().getString(R.string.app_name));
        this.appBar = findViewById(R.id.appBar);
        this.categoryView = findViewById(R.id.tvCategory);
        this.dateView = findViewById(R.id.tvDate);
        this.factDetailView = findViewById(R.id.tvFactDetail);
        LinearLayout llLikeShare = findViewById(R.id.llLikeShare);

        this.shareImage = findViewById(R.id.ivShare);
        this.usefulImage = findViewById(R.id.ivUseful);

        this.mediaPlayer = new MediaPlayer();
        this.dialog = new LoadingDialog(this);
        this.dialog.setCancelable(true);
        // Passing this as the listener means onInit is called later, once the engine has finished
        // starting.
        this.tts = new TextToSpeech(this, this);

        MyApplication.appOpenAdFlag = "0";


        this.loadingDialog = new LoaderDialog();


        // The loader is shown before the data is known to be ready. onDestroy dismisses it.
        this.loadingDialog.show(this, getString(R.string.fact_of_the_day), "", R.drawable.loader_fact,new CacheTarget(26,this));

        RootJsonDataModel rootJsonModel = MyApplication.instance.rootJsonDataModel;
        // Fast path: the facts are already loaded, so the fact is shown without any file access.
        if (rootJsonModel != null && rootJsonModel.getFacts().size() > 0) {
            this.showFact();
        } else {
            // Data not loaded yet: read it from the encrypted file in the background
            JsonDataHelper jsonHelper = new JsonDataHelper(this);
            ContentCallback callback = new ContentCallback(29,this);
            // FactLoadTask reads this file from the app's internal storage through jsonHelper and
            // hands the result to the callback.
            File file = new File(getFilesDir(), "dreamdataencrypt.json");
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new FactLoadTask(jsonHelper, file, callback));
            // shutdown lets the queued task run to the end but accepts no new work, so the single
            // thread stops once loading is done.
            executor.shutdown();
        }

        // On this screen the app bar hides skip and menu and shows only the speech button.
        this.appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        View menuView = this.appBar.findViewById(R.id.ivMenu);
        menuView.setVisibility(View.GONE);
        this.ttsButton = this.appBar.findViewById(R.id.imgBtnTTS);
        this.ttsButton.setVisibility(View.VISIBLE);

        this.ttsButton.setOnClickListener(ttsClickListener);


        TtsCompletionListener ttsCompletionListener = new TtsCompletionListener(FactsActivity.this,2);

        this.mediaPlayer.setOnCompletionListener(ttsCompletionListener);

        TextView appBarTitle = this.appBar.findViewById(R.id.tvAppBarTitle);
        appBarTitle.setText(getString(R.string.fact_of_the_day));
        View backView = this.appBar.findViewById(R.id.ivBack);

        // One listener class handles back, useful and share; the mode numbers 2, 0 and 1 select
        // the action.
        backView.setOnClickListener(new FactsClickListener(FactsActivity.this,2));
        this.usefulImage.setOnClickListener(new FactsClickListener(FactsActivity.this,0));
        this.shareImage.setOnClickListener(new FactsClickListener(FactsActivity.this,1));
        if (!MyApplication.instance.isSubscribed()) {
            MyApplication.instance.loadNativeAd(this);

            LinearLayout rootView = findViewById(R.id.rootView);
            FrameLayout bannerFL = findViewById(R.id.bannerContainer);

            if (MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag") && !MyApplication.instance.isSubscribed()) {
                rootView.setVisibility(View.VISIBLE);
                bannerFL.setVisibility(View.VISIBLE);
                // If building the ad fails, both ad containers are hidden so no empty space is
                // left behind.
                try {
                    String id = MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_fact_screen");
                    String facebookId = MyApplication.instance.adConfig.getNativeFallbackId();
                    q_2 callback = new q_2(this, rootView,bannerFL,26);
                    this.nativeAdLoader = new ListTileNativeAd(this, id , facebookId, 1, callback);

                } catch (Exception e) {

                    rootView.setVisibility(View.GONE);
                    bannerFL.setVisibility(View.GONE);
                }
            } else {
                rootView.setVisibility(View.GONE);
                bannerFL.setVisibility(View.GONE);
            }
        }
        MyApplication.canShowAutoRate = true;
    }


    @Override
    public void onDestroy() {
        // Dismisses the loader even if loading never finished, so the dialog does not outlive the
        // activity.
        LoaderDialog loaderDialog = this.loadingDialog;
        if (loaderDialog != null) {
            loaderDialog.dialog.dismiss();
        }
        if (this.tts != null) {
            // stop ends any speech in progress before shutdown frees the engine.
            this.tts.stop();
            this.tts.shutdown();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // Stores the status whether or not initialisation succeeded.
        this.ttsStatus = status;
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            this.tts = textToSpeech;
            try {
                if (textToSpeech != null) {
                    UtteranceDoneListener utteranceListener21 = new UtteranceDoneListener(this,2);
                    // Attaches a progress listener whenever the engine exists, so the
                    // utterance-done callbacks reach this activity.
                    this.tts.setOnUtteranceProgressListener(utteranceListener21);
                } else {
                    UtteranceCompletedListener utteranceListener14 = new UtteranceCompletedListener(this,2);
                    this.tts.setOnUtteranceCompletedListener(utteranceListener14);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    // Moves to the next fact once per day, wrapping back to the first one
    public int pickFactIndex() {
        // count is raised to at least 1. With no data loaded, any index wraps to 0 instead of
        // being compared against 0.
        int count = 0;
        RootJsonDataModel rootJsonModel = MyApplication.instance.rootJsonDataModel;
        if (rootJsonModel != null) {
            count = rootJsonModel.getFacts().size();
        }
        if (count < 1) {
            count = 1;
        }
        boolean isToday = isToday("lastFactIndexGenerated");
        int index = 0;
        // If the index was stored on an earlier day, it moves forward by one. For example, with 5
        // facts and a stored 4, it becomes 5, which is not below 5, so it wraps to 0. On the very
        // first run there is no key, and index stays 0.
        if (MyApplication.instance.preferences.prefs.contains("factsIndex")) {
            index = MyApplication.instance.preferences.prefs.getInt("factsIndex",DEFAULT_FLAG);
            if (!isToday) {
                index++;
                if (index >= count) {
                    index = 0;
                }
            }
        }
        // Saving the index together with the current Date string makes isToday true for the rest
        // of the day, so later calls return the same index without advancing.
        if (!isToday) {
            MyApplication.instance.preferences.setInt(index,"factsIndex");
            MyApplication.instance.preferences.setString("lastFactIndexGenerated", new java.util.Date().toString());
        }
        return index;
    }

    public void showFact() {
        // Advances the index only when "lastFactScratched" is not dated today.
        boolean isToday = isToday("lastFactScratched");
        if (!isToday) {
            pickFactIndex();
        }
        // The index is read back from preferences, so both paths end up with the value
        // pickFactIndex saved.
        boolean isContains = MyApplication.instance.preferences.prefs.contains("factsIndex");
        int factIndex = 0;
        if (isContains) {
            factIndex = MyApplication.instance.preferences.prefs.getInt("factsIndex",DEFAULT_FLAG);
        } else {
            factIndex = pickFactIndex();
        }
        this.factIndexText = String.valueOf(factIndex);
        RootJsonDataModel rootJsonModel = MyApplication.instance.rootJsonDataModel;
        int count = 0;
        if (rootJsonModel != null) {
            count = rootJsonModel.getFacts().size();
        }
        // Bounds check: the stored index can be past the end, for example when the list is empty
        // or has shrunk. In that case the error text is shown instead of the fact.
        if (factIndex < count) {
            String fact = MyApplication.instance.rootJsonDataModel.getFacts().get(factIndex).getFact();
            String category = MyApplication.instance.rootJsonDataModel.getFacts().get(factIndex).getCategory();
            // Null category or fact text becomes an empty string, so updateViews never passes null
            // to the HTML parsers.
            if (category == null) {
                category = "";
            }
            this.categoryText = category;
            this.factText = fact == null ? "" : fact;

            this.updateViews();

        } else {
            this.categoryText = "";
            this.factText = getString(R.string.txt_went_wrong);
            this.updateViews();
            // The error toast appears on every call; errorShown only records that the error has
            // happened at least once.
            if (!this.errorShown) {
                this.errorShown = true;
                ViewUtils.showToast(this, factText);
            } else {
                ViewUtils.showToast(this, factText);
            }
        }
        isToday("lastFactScratched");
    }

    public void updateViews(){

        // Uses the default locale: full weekday, two-digit day, full month name and four-digit
        // year.
        this.dateView.setText(new SimpleDateFormat("EEEE, dd MMMM, yyyy").format(new Date()));
        // The flag value 0 is HtmlCompat's legacy mode. The category is wrapped in u tags to
        // underline it, and any markup inside the category is parsed too.
        this.factDetailView.setText(HtmlCompat.fromHtml(this.factText, 0));
        this.categoryView.setText(Html.fromHtml("<u>" + this.categoryText + "</u>"));
    }
}
