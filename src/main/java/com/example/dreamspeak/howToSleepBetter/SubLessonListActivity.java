/*
 * Shows the sub-lessons of one lesson category in a RecyclerView, with ads for users who are not
 * subscribed. The category is picked by an index passed in the launching intent. onCreate sets the
 * texts and app bar, wires the back and retry clicks through SubLessonClickListener, and picks a
 * bottom native or banner ad from a stored preference; it then calls showLessons. showLessons
 * builds the list at once from the RootJsonDataModel held on MyApplication, or shows the loading
 * layout and starts LessonLoader on a background executor with a CallbackAdapter. loadSubLessons
 * may insert a placeholder row at position 1 for a native ad, and updateNativeAds later either
 * removes that placeholder or attaches the loader to it before refreshing the adapter.
 */
package com.example.dreamspeak.howToSleepBetter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ui.SubLessonClickListener;
import app.ui.AdLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.PrefStore;
import app.data.LessonLoader;
import app.data.JsonDataHelper;
import app.data.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CallbackAdapter;

import app.adapters.LessonListListener;
import app.adapters.SubLessonListAdapter;

import app.ads.BannerAdHolder;
import app.ads.ListTileNativeAd;

import app.ads2.ActionHandler;

public class SubLessonListActivity extends AppCompatActivity implements LessonListListener {

    /**
     * Fallback when the intent has no "selectedIndex" extra, so the first lesson in the list is
     * used.
     */
    public static final int DEFAULT_INDEX = 0;

    public int selectedIndex;
    public String categoryName;
    public String categoryDescription;

    public RecyclerView lessonList;
    public RelativeLayout loadingLayout;
    public LinearLayout retryLayout;
    public Button retryButton;
    public SubLessonListAdapter lessonAdapter;
    public TextView lessonTitleView;
    public ListTileNativeAd nativeAdLoader;
    /**
     * Raw list of RootJsonDataModel.SubLesson items, possibly including the native-ad placeholder,
     * so every read casts. The adapter gets the same list object, and updateNativeAds edits it in
     * place before notifyDataSetChanged.
     */
    public ArrayList subLessons;
    public View appBar;
    public boolean nativeAdShown = false;
    /**
     * Final and never cleared, so each loadSubLessons call appends name, info and image URL
     * entries for the non-ad rows.
     */
    public final JSONArray lessonJsonArray = new JSONArray();

    @Override
    public final void onBackPressed() {
        // The back press is recorded in the shared ad config before the default handling closes
        // the screen.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_lesson_list);


        // Same view id as lessonTitleView. showLessons hides that view in both of its branches, so
        // this heading is set but not shown by the paths here.
        TextView tv_lesson = findViewById(R.id.tv_lesson);

        String heading = getString(R.string.relax_heading);
        try {
            tv_lesson.setText(heading);

        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tv_prg_msg = findViewById(R.id.tv_prg_msg);

        String pleaseWait = getString(R.string.please_wait);
        try {
            tv_prg_msg.setText(pleaseWait);

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppCompatButton ret = findViewById(R.id.btnRetry);

        String retry = getString(R.string.retry);

        try {
            ret.setText(retry);

        } catch (Exception e) {
            e.printStackTrace();

            String strError = e.getMessage().toString();
            Log.d("read_more str", strError);
        }
        appBar = findViewById(R.id.appBar);
        lessonTitleView = findViewById(R.id.tv_lesson);
        lessonList = findViewById(R.id.rvListLessons);
        loadingLayout = findViewById(R.id.rl_loading);
        retryLayout = findViewById(R.id.llRetry);
        retryButton = findViewById(R.id.btnRetry);
        // Must be a valid position in rootJsonDataModel.getLessons(), because loadSubLessons calls
        // get(selectedIndex) on that list directly.
        selectedIndex = getIntent().getIntExtra("selectedIndex", DEFAULT_INDEX);
        categoryName = getIntent().getStringExtra("categoryName");
        categoryDescription = getIntent().getStringExtra("categoryDescription");
        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);

        TextView tvTitle = appBar.findViewById(R.id.tvAppBarTitle);
        tvTitle.setText(categoryName);

        // Tag 0 for the back icon and tag 1 for the retry button route both clicks to this
        // activity through one listener class, which decides the action from the tag.
        appBar.findViewById(R.id.ivBack).setOnClickListener(new SubLessonClickListener(this, 0));
        retryButton.setOnClickListener(new SubLessonClickListener(this, 1));
        if (!MyApplication.instance.isSubscribed()) {
            FrameLayout bannerAdContainer = findViewById(R.id.bannerContainer); //banner
            FrameLayout nativeAdContainer = findViewById(R.id.nativeContainer); //native


            // Defaults to true, so when nothing is stored the native container is shown and the
            // banner container hidden.
            boolean showOurAdBottom = PrefStore.open(this).prefs.getBoolean("tag_show_our_ad_bottom", true);
            if (showOurAdBottom) {
                bannerAdContainer.setVisibility(View.GONE);
                nativeAdContainer.setVisibility(View.VISIBLE);
                ExecutorService adExecutor = Executors.newSingleThreadExecutor();
                // AdLoader2 gets both containers and runs on a one-shot single-thread executor.
                // shutdown lets the submitted task finish but accepts no further tasks.
                adExecutor.execute(new AdLoader2(this, nativeAdContainer, bannerAdContainer));
                adExecutor.shutdown();
            } else {
                bannerAdContainer.setVisibility(View.VISIBLE);
                nativeAdContainer.setVisibility(View.GONE);
                try {
                    if (!MyApplication.instance.isSubscribed()) {
                        View bannerAd = new BannerAdHolder(SubLessonListActivity.this).detachBannerView();
                        // A null banner view hides the container rather than leaving an empty
                        // strip at the bottom.
                        if (bannerAd != null) {
                            bannerAdContainer.removeAllViews();
                            bannerAdContainer.addView(bannerAd);
                        } else {
                            bannerAdContainer.setVisibility(View.GONE);
                        }
                    } else {
                        bannerAdContainer.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // Runs after every view field above is assigned, since showLessons and loadSubLessons use
        // them.
        showLessons();

    }

    /**
     * Copies the selected lesson's sub-lessons into a new list, optionally adds an ad placeholder,
     * and installs a fresh adapter. It then creates the native ad loader when ads apply, or
     * removes the placeholder when they cannot be shown.
     */
    public final void loadSubLessons() {
        // When either list is null, the method returns before any adapter is set, and subLessons
        // keeps its previous value, null on first use.
        if (MyApplication.instance.rootJsonDataModel.getLessons() == null ||
                MyApplication.instance.rootJsonDataModel.getLessons().get(selectedIndex).getSubLessons() == null)
            return;
        ArrayList subLessons = new ArrayList<>();
        subLessons.addAll(MyApplication.instance.rootJsonDataModel.getLessons().get(selectedIndex).getSubLessons());
        // The placeholder is added only when online, not subscribed, the native tag is enabled,
        // and there is at least one sub-lesson; add(1, …) needs size ≥ 1. Example: A, B, C becomes
        // A, ad, B, C.
        if (AppUtils.isNetworkAvailable(this) && subLessons.size() >= 1 && !MyApplication.instance.isSubscribed()
                && MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag")) {
            RootJsonDataModel.SubLesson subLesson = new RootJsonDataModel.SubLesson();
            subLesson.setNativeAd(true);
            subLessons.add(1, subLesson);
        }
        // Stored so updateNativeAds edits the same list the adapter displays.
        this.subLessons = subLessons;

        for(int i=0; i < subLessons.size(); i++) {
            // load all rows except native ad which is at index 1
            if(!((RootJsonDataModel.SubLesson) subLessons.get(i)).isNativeAd) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("subLessonName", ((RootJsonDataModel.SubLesson) subLessons.get(i)).getSubLessonName());
                    jsonObject.put("subLessonInfo", ((RootJsonDataModel.SubLesson) subLessons.get(i)).getSubLessonInfo());
                    jsonObject.put("subLessonImgUrl", ((RootJsonDataModel.SubLesson) subLessons.get(i)).getSubLessonImgUrl());
                    lessonJsonArray.put(jsonObject);
                } catch (IndexOutOfBoundsException e) {
                    continue;
                } catch (JSONException e) {
                    continue;
                }
            }
        }
        // Adapter fields are assigned directly. The listener is this activity as
        // LessonListListener, and the description comes from the intent.
        SubLessonListAdapter adapter = new SubLessonListAdapter();
        adapter.context = this;
        adapter.lessons = subLessons;
        adapter.listener = this;
        adapter.lessonDescription = categoryDescription;
        lessonAdapter = adapter;
        lessonList.setLayoutManager(new LinearLayoutManager(this));
        lessonList.setAdapter(lessonAdapter);

        if (!MyApplication.instance.isSubscribed()) {
            if (AppUtils.isNetworkAvailable(this)) {
                if(MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag"))
                try {
                    // A loader is created only when none exists or it holds no ad yet. The literal
                    // 1 and the handler tag 8 are interpreted inside ListTileNativeAd and
                    // ActionHandler.
                    if (nativeAdLoader == null || nativeAdLoader.nativeAd == null) {
                        String adID = MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_sub_lession_list");
                        String DeveloperACCT = MyApplication.instance.adConfig.getNativeFallbackId();
                        ActionHandler actionHandler = new ActionHandler(8, SubLessonListActivity.this);
                        nativeAdLoader = new ListTileNativeAd(SubLessonListActivity.this, adID, DeveloperACCT, 1, actionHandler);

                    }
                } catch (Exception e) {
                    // Any failure while creating the loader removes the placeholder row, so no
                    // empty ad slot stays in the list.
                    updateNativeAds(true);
                    e.printStackTrace();
                }
            } else {
                updateNativeAds(true);
            }
        }
    }

    /**
     * Show lessons from data file
     */
    public final void showLessons() {

        // Data counts as present only when the model exists and has at least one lesson;
        // getLessons() must not return null here.
        if (MyApplication.instance.rootJsonDataModel != null && MyApplication.instance.rootJsonDataModel.getLessons().size() > 0) {
            retryLayout.setVisibility(View.GONE);
            lessonList.setVisibility(View.VISIBLE);
            lessonTitleView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            loadSubLessons();
        } else {
            retryLayout.setVisibility(View.GONE);
            lessonList.setVisibility(View.GONE);
            lessonTitleView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            JsonDataHelper jsonDataHelper = new JsonDataHelper(this);
            CallbackAdapter callbackAdapter = new CallbackAdapter(15, SubLessonListActivity.this);
            // The lessons file is read from the app's private files directory. LessonLoader runs
            // with the helper and callback on a one-shot background thread while the loading
            // layout is visible.
            File file = new File(getFilesDir(), "dreamdataencrypt.json");
            ExecutorService lessonExecutor = Executors.newSingleThreadExecutor();
            lessonExecutor.execute(new LessonLoader(jsonDataHelper, file, callbackAdapter));
            lessonExecutor.shutdown();
        }

    }

    /**
     * With remove true, every placeholder row is dropped; with false, each placeholder gets
     * nativeAdLoader. Both need subLessons and lessonAdapter set by a completed loadSubLessons.
     */
    public final void updateNativeAds(boolean remove) {
        if (remove) {
            int length = subLessons.size();
            for (int i = 0; i < length; i++) {
                RootJsonDataModel.SubLesson m = (RootJsonDataModel.SubLesson) subLessons.get(i);
                if (m.isNativeAd) {
                    // After removing, i and length step back so the element that slid into slot i
                    // is checked next. Example: [A, ad, B] at i=1 becomes [A, B] with i=0 and
                    // length 2, so the next pass checks B at 1.
                    subLessons.remove(m);
                    i--;
                    length--;
                }
            }
        } else {
            for (Object o : subLessons) {
                RootJsonDataModel.SubLesson dataModel = (RootJsonDataModel.SubLesson) o;
                if (dataModel.isNativeAd) {
                    dataModel.setNativeAd(this.nativeAdLoader);
                }
            }
        }
        // Redraws the whole list, since the removal above does not report which positions changed.
        lessonAdapter.notifyDataSetChanged();
    }
}
