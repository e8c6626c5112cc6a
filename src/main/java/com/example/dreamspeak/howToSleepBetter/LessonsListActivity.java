/*
 * Lists the lessons held in the application-wide rootJsonDataModel. onCreate styles the texts,
 * configures the app bar and chooses between a native ad and a banner at the bottom, then calls
 * loadLessonData. When the model already has lessons the list is built at once through
 * loadLessons; otherwise a loading layout is shown and a LessonLoader reads dreamdataencrypt.json
 * on a background thread, reporting to a MultiTaskCallback built with code 12 and this activity.
 * loadLessons copies the lessons, may insert a native-ad placeholder at index 1 and creates the
 * adapter. updateNativeAds later either strips those placeholders or attaches the loaded ad to
 * them, then refreshes the adapter.
 */
package com.example.dreamspeak.howToSleepBetter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import app.adapters.LessonsAdapter;
import app.adapters.LessonsListView;
import app.ads.BannerAdHolder;
import app.ads.HalfPageNativeAd;
import app.listeners.CallbackAdapter;
import app.listeners.MultiTaskCallback;
import app.data.AppUtils;
import app.data.JsonDataHelper;
import app.data.LessonLoader;
import app.data.PrefStore;
import app.font.FontApplier;
import app.ui.AdLoader;
import app.ui.LessonsListClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LessonsListActivity extends AppCompatActivity implements LessonsListView {
    public static final int DEFAULT_INDEX = 0;
    public View appBar;
    public TextView lessonTextView;
    public ArrayList lessons;
    public RecyclerView recyclerView;
    public LessonsAdapter lessonsAdapter;
    public RelativeLayout loadingLayout;
    public LinearLayout retryLayout;
    public Button retryButton;
    public FontApplier fontHelper;
    public boolean adsLoaded = false;

    public HalfPageNativeAd nativeAdLoader;

    @Override
    public final void onBackPressed() {
        // Counts the back press as a user action in the shared ad config before the default back
        // handling.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lessons_list);
        fontHelper = new FontApplier(this, 5, 0);

        fontHelper.applyText(findViewById(R.id.tvAppBarTitle), getResources().getString(R.string.app_name));
        fontHelper.applyText(findViewById(R.id.tv_lesson), getString(R.string.relax_heading));
        fontHelper.applyText(findViewById(R.id.tv_prg_msg), getString(R.string.please_wait));
        fontHelper.applyText(findViewById(R.id.tvNoInternet), getString(R.string.ohh_noo));
        fontHelper.applyText(findViewById(R.id.tvOoops), getString(R.string.txt_no_net));
        fontHelper.applyButtonText(findViewById(R.id.btnRetry), getString(R.string.retry));
        fontHelper.applyText(findViewById(R.id.tvAdLoading), getString(R.string.tvAdLoading));

        appBar = findViewById(R.id.appBar);
        lessonTextView =  findViewById(R.id.tv_lesson);
        recyclerView = findViewById(R.id.rvListLessons);
        loadingLayout = findViewById(R.id.rl_loading);
        retryLayout = findViewById(R.id.llRetry);
        retryButton = findViewById(R.id.btnRetry);

        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);

        TextView tvTitle = appBar.findViewById(R.id.tvAppBarTitle);
        String title = getString(R.string.how_to_sleep_better);
        tvTitle.setText(title.isEmpty() ? getResources().getString(R.string.how_to_sleep_better) : title);

        // back tap listener
        appBar.findViewById(R.id.ivBack).setOnClickListener(new LessonsListClickListener(this, DEFAULT_INDEX));

        // retry button tap
        retryButton.setOnClickListener(new LessonsListClickListener(this, 1));

        if (!MyApplication.instance.isSubscribed()) {
            FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
            FrameLayout nativeContainer = findViewById(R.id.nativeContainer);

            // The preference defaults to true when unset, so the native-ad path is the default.
            // AdLoader runs on a single-thread executor; shutdown() lets the queued task finish
            // and then ends the thread.
            if (PrefStore.open(this).prefs.getBoolean("tag_show_our_ad_bottom", true)){
                bannerContainer.setVisibility(View.GONE);
                nativeContainer.setVisibility(View.VISIBLE);
                ExecutorService adExecutor = Executors.newSingleThreadExecutor();
                adExecutor.execute(new AdLoader(this, nativeContainer, bannerContainer));
                adExecutor.shutdown();
            }else{
                bannerContainer.setVisibility(View.VISIBLE);
                nativeContainer.setVisibility(View.GONE);

                try {
                    if (!MyApplication.instance.isSubscribed()) {
                        // The holder's banner view is moved into the container, and removeAllViews
                        // keeps it the only child; if no view is available the container is
                        // hidden.
                        BannerAdHolder adHolder = new BannerAdHolder(this);
                        View bannerView = adHolder.detachBannerView();

                        if (bannerView != null) {
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(bannerView);
                        } else {
                            bannerContainer.setVisibility(View.GONE);
                        }
                    } else {
                        bannerContainer.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        loadLessonData();
    }

    public final void loadLessons() {
        // Works on a copy, so inserting the placeholder does not change the model's own lesson
        // list.
        if (MyApplication.instance.rootJsonDataModel.getLessons() != null) {
            ArrayList<com.example.dreamspeak.model.RootJsonDataModel.Lesson> lessons = new ArrayList<>(MyApplication.instance.rootJsonDataModel.getLessons());

            if (AppUtils.isNetworkAvailable(this)) {
                // The placeholder goes in only when online, not subscribed, the ad tag is enabled
                // and there is at least one lesson. For example, [A, B, C] becomes [A, ad, B, C],
                // and [A] becomes [A, ad], because add(1) is allowed on a list of size 1.
                if (lessons.size() >= 1 && !MyApplication.instance.isSubscribed() && MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag")) {
                    // placeholder item at position 1 that shows the native ad
                    com.example.dreamspeak.model.RootJsonDataModel.Lesson lesson = new com.example.dreamspeak.model.RootJsonDataModel.Lesson();
                    lesson.setNativeAd(true);
                    lessons.add(1, lesson);
                }
            }

            // The activity and the adapter hold the same list object, so the removals and updates
            // in updateNativeAds reach the adapter without rebinding.
            this.lessons = lessons;

            LessonsAdapter lessonsAdapter = new LessonsAdapter();

            // The adapter's fields are set directly, and this activity acts as its click listener
            // through LessonsListView.
            lessonsAdapter.context = this;
            lessonsAdapter.lessons = lessons;
            lessonsAdapter.clickListener = this;
            this.lessonsAdapter = lessonsAdapter;

            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(lessonsAdapter);

            if (!MyApplication.instance.isSubscribed()) {
                if (AppUtils.isNetworkAvailable(this)) {
                    if (MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag")) {
                        try {
                            // A new loader is created only when there is none or it has no ad
                            // view, so calling this again while an ad is held makes no new
                            // request.
                            if (nativeAdLoader == null || nativeAdLoader.getAdView() == null) {
                                String nativeAdUnitId = MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_lession_list");
                                String networkType = MyApplication.instance.adConfig.getNativeFallbackId();

                                CallbackAdapter callback = new CallbackAdapter(14, this);

                                nativeAdLoader = new HalfPageNativeAd(this, nativeAdUnitId, networkType, 2, callback);
                            }
                        } catch (Exception ex) {
                            // On failure, and when offline, every placeholder is removed so no
                            // empty ad row stays in the list.
                            updateNativeAds(true);
                            ex.printStackTrace();
                        }
                    }
                } else {
                    updateNativeAds(true);
                }
            }
        }
    }

    public final void loadLessonData() {
        String filesPath = getFilesDir().getAbsolutePath() + File.separator;
        String filePath = filesPath + "moreapps.json";

        // A cached model with at least one lesson is shown at once; otherwise the list is hidden
        // behind the loading layout until the background load reports back.
        if(MyApplication.instance.rootJsonDataModel != null && MyApplication.instance.rootJsonDataModel.getLessons().size() > 0) {
            retryLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            lessonTextView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);

            loadLessons();
        } else {
            retryLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            lessonTextView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);

            JsonDataHelper dataHelper = new JsonDataHelper(this);
            MultiTaskCallback callback = new MultiTaskCallback(12, this);

            File dataFile = new File(getFilesDir(), "dreamdataencrypt.json");

            // The loader runs off the UI thread; shutdown() after execute lets that single task
            // complete and then ends the thread.
            ExecutorService service = Executors.newSingleThreadExecutor();
            LessonLoader dataLoader = new LessonLoader(dataHelper,dataFile,callback);

            service.execute(dataLoader);
            service.shutdown();
        }
    }

    /**
     * Needs loadLessons to have run first, because both lessons and lessonsAdapter are read here.
     * Passing true removes every placeholder, and false gives each placeholder the current
     * nativeAdLoader; either way the adapter is then told to redraw.
     */
    public final void updateNativeAds(boolean isRemoveAd){
        if (isRemoveAd) {
            int i = 0;
            // After a removal, i is not incremented because the next item shifts into index i. For
            // example, [A, ad, ad, B] at i = 1 removes twice and ends as [A, B].
            while (i < lessons.size()) {
                RootJsonDataModel.Lesson item = (RootJsonDataModel.Lesson) lessons.get(i);
                if (item.isNativeAd) {
                    // the next item moves into this index, so check it again
                    lessons.remove(item);
                    continue;
                }
                i++;
            }
        }else{
            // A for-each loop works here because this branch changes items in place and never adds
            // or removes any.
            for (Object obj : lessons) {
                RootJsonDataModel.Lesson item = (RootJsonDataModel.Lesson) obj;
                if (item.isNativeAd) {
                    item.setNativeAd(nativeAdLoader);
                }
            }
        }

        lessonsAdapter.notifyDataSetChanged();
    }
}
