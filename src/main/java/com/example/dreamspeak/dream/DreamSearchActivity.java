/*
 * Activity that shows a searchable list of dream themes gathered from every category of the loaded
 * dream data, each opening a detail screen when clicked. onCreate styles the texts, binds the
 * views and calls loadContent, which either builds the list at once through loadThemes or starts
 * loading the encrypted data with a callback handler. loadThemes flattens all categories into the
 * shared themes list, may insert a native ad placeholder, and gives the adapter its own copy. The
 * static filterThemes reads themes and pushes results through updateList, while handleNativeAds
 * later removes or fills the placeholders; both need the adapter that loadThemes creates.
 */
package com.example.dreamspeak.dream;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel.DreamData;
import com.example.dreamspeak.model.RootJsonDataModel.MainAppTheme;
import com.hopeitz.nightmare.dream.speaks.R;

import app.dream.ui.SearchAdLoader;
import app.dream.ui.SearchClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.AppUtils;
import app.data.JsonDataHelper;
import app.data.PrefStore;

import app.font.FontApplier;

import common.DismissTouchListener;
import common.SearchTextWatcher;

import app.listeners.CallbackAdapter;

import app.adapters.ThemeListAdapter;
import app.adapters.ThemeClickListener;

import app.ads.BannerAdHolder;
import app.ads.ListTileNativeAd;

/**
 * Implements ThemeClickListener so that loadThemes can register this activity with the adapter and
 * row clicks arrive in onThemeClick.
 */
public class DreamSearchActivity extends AppCompatActivity implements ThemeClickListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Full flattened theme list, plus any ad placeholder. Filtering only reads it, so clearing the
     * query can restore it; the adapter holds a separate list.
     */
    public final ArrayList<MainAppTheme> themes = new ArrayList<>();
    public boolean initialized = false;
    public EditText searchEdit;
    public TextView btnGotIt;
    public LinearLayout llSearchNotFound;
    public RecyclerView searchRecycler;
    public ImageView ivSearch, ivClose, ivInfo, ivCloseInfo;
    public RelativeLayout searchLayout, infoLayout, mainLayout;
    public LinearLayout loadingLayout, retryLayout;
    public Button retryButton;
    public ThemeListAdapter themeAdapter;
    public View appBar;
    public TextView tvSearchHint;

    public ListTileNativeAd nativeAdLoader;
    public AppCompatButton btnAskDream;

    public FontApplier textHelper;

    /**
     * Takes the activity explicitly because it is static. A blank query restores the full list,
     * placeholder included, and shows the search icon. Any other query shows the close icon and
     * keeps names containing the query without regard to case: "Sn" keeps "Snake" because "snake"
     * contains "sn".
     */
    public static void filterThemes(DreamSearchActivity activity, String query) {
        ArrayList<MainAppTheme> themes = activity.themes;
        // Trimming makes a query of only spaces count as empty.
        if (query.trim().isEmpty()) {
            if (themes != null) {
                activity.updateList(themes);
            }
            if (activity.ivClose != null) activity.ivClose.setVisibility(View.INVISIBLE);
            if (activity.ivSearch != null) activity.ivSearch.setVisibility(View.VISIBLE);
        } else {
            if (activity.ivClose != null) activity.ivClose.setVisibility(View.VISIBLE);
            if (activity.ivSearch != null) activity.ivSearch.setVisibility(View.INVISIBLE);
            // Filter themes based on the query
            ArrayList<MainAppTheme> filteredList = new ArrayList<>();
            for (MainAppTheme theme : themes) {
                // Placeholders carry no theme name, and skipping them keeps the ad out of filtered
                // results.
                if (theme.isNativeAd) continue; // Skip theme if it is a native ad
                if (theme.getThemeName().toLowerCase(Locale.getDefault()).contains(query.toLowerCase())) {
                    filteredList.add(theme);
                }
            }
            activity.updateList(filteredList);
        }
    }

    @Override
    public void onThemeClick(MainAppTheme data) {
        // The category name comes from the value loadThemes stamped on each theme.
        Intent intent = new Intent(DreamSearchActivity.this, DreamDetailActivity.class);
        intent.putExtra("item", data);
        intent.putExtra("selectedCat", data.getCatName());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Records the back action with the app's ad configuration before the activity closes.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_search);

        textHelper = new FontApplier(this, 5, 0);

        TextView txtAppBarTitle = findViewById(R.id.tvAppBarTitle);
        textHelper.applyText(txtAppBarTitle, getResources().getString(R.string.app_name));

        textHelper.applyText(findViewById(R.id.tvSearchHint), getString(R.string.select_what_you_saw_in_your_dream));
        textHelper.applyText(findViewById(R.id.tvTitle), getResources().getString(R.string.search_all_help_heading));
        textHelper.applyText(findViewById(R.id.tvHelpOne), getResources().getString(R.string.main_cat_help_one));
        textHelper.applyText(findViewById(R.id.tvHelpTwo), getResources().getString(R.string.main_cat_help_two));
        textHelper.applyText(findViewById(R.id.tvHelpThree), getResources().getString(R.string.search_all_help_three));
        textHelper.applyText(findViewById(R.id.tvGotIt), getResources().getString(R.string.got_it));

        textHelper.applyText(findViewById(R.id.tv_prg_msg), getString(R.string.please_wait));
        textHelper.applyText(findViewById(R.id.tvNoInternet), getResources().getString(R.string.ohh_noo));
        textHelper.applyText(findViewById(R.id.tvOoops), getResources().getString(R.string.txt_no_net));
        textHelper.applyButtonText(findViewById(R.id.btnRetry), getString(R.string.retry));

        textHelper.applyHint(findViewById(R.id.etSearch), getString(R.string.dream_search));

        AppCompatTextView txtSearchNotFound = findViewById(R.id.tvSearchNotFound);
        String searchNotFoundText = getResources().getString(R.string.no_search_data_found);
        try {
            txtSearchNotFound.setText(searchNotFoundText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        textHelper.applyButtonText(findViewById(R.id.btnAskDream), getString(R.string.ask_dream_underLine));

        TextView askTxt = findViewById(R.id.tvAskDream);
        askTxt.setText(getString(R.string.ask_dream_underLine));
        // OR-ing keeps the existing paint flags and adds the underline.
        askTxt.setPaintFlags(askTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        appBar = findViewById(R.id.appBar);

        btnGotIt = findViewById(R.id.tvGotIt);
        TextView tvSearchNotFound = findViewById(R.id.tvSearchNotFound);
        llSearchNotFound = findViewById(R.id.llSearchNotFound);
        ivSearch = findViewById(R.id.ivSearch);
        ivClose = findViewById(R.id.ivClose);
        ivInfo = findViewById(R.id.ivInfo);
        btnAskDream = findViewById(R.id.btnAskDream);
        ivCloseInfo = findViewById(R.id.ivCloseInfo);
        searchRecycler = findViewById(R.id.rvSearchDream);
        infoLayout = findViewById(R.id.rlDreamSearchInfo);
        searchEdit = findViewById(R.id.etSearch);
        loadingLayout = findViewById(R.id.llLoading);
        retryLayout = findViewById(R.id.llRetry);
        retryButton = findViewById(R.id.btnRetry);
        searchLayout = findViewById(R.id.rlSearch);
        mainLayout = findViewById(R.id.rlMain);
        tvSearchHint = findViewById(R.id.tvSearchHint);
        // These app bar controls are hidden or removed on this screen, and back navigation goes
        // through SearchClickListener.
        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        appBar.findViewById(R.id.ivBack).setOnClickListener(new SearchClickListener(this, 7));
        // Called after every view field above is bound, because showLoading and loadThemes set
        // visibility on them.
        loadContent();

        searchEdit.addTextChangedListener(new SearchTextWatcher(this, 2));

        ivClose.setOnClickListener(new SearchClickListener(this, 0));

        ivInfo.setOnClickListener(new SearchClickListener(this, 1));

        ivCloseInfo.setOnClickListener(new SearchClickListener(this, 2));

        btnGotIt.setOnClickListener(new SearchClickListener(this, 3));

        retryButton.setOnClickListener(new SearchClickListener(this, 4));


        // Reuses the variable for the app bar's own copy of the ask view, which stays hidden but
        // still gets a click handler.
        askTxt = appBar.findViewById(R.id.tvAskDream);
        askTxt.setVisibility(View.GONE);
        askTxt.setOnClickListener(new SearchClickListener(this, 5));

        btnAskDream.setOnClickListener(new SearchClickListener(this, 6));


        // Attach the dismiss touch listener to the whole view tree
        attachTouchDismiss(findViewById(R.id.rootView));

        // Ads load only for users who are not subscribed.
        if (!MyApplication.instance.isSubscribed()) {
            MyApplication.instance.loadDefaultInterstitial();
            FrameLayout bannerFrame = findViewById(R.id.bannerContainer);
            FrameLayout nativesAdFrame = findViewById(R.id.nativeContainer);
            // The stored flag defaults to true, so the native container path is taken unless the
            // preference was saved as false.
            boolean showOurAdBottom = PrefStore.open(DreamSearchActivity.this).prefs.getBoolean("tag_show_our_ad_bottom", true);
            if (showOurAdBottom) {
                bannerFrame.setVisibility(View.GONE);
                nativesAdFrame.setVisibility(View.VISIBLE);
                // A single-thread executor runs the ad loader once. shutdown lets that queued task
                // finish and then lets the thread end.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new SearchAdLoader(this, nativesAdFrame, bannerFrame));
                executor.shutdown();
            } else {
                bannerFrame.setVisibility(View.VISIBLE);
                nativesAdFrame.setVisibility(View.GONE);
                try {
                    if (!MyApplication.instance.isSubscribed()){
                        BannerAdHolder h = new BannerAdHolder(DreamSearchActivity.this);
                        // If no banner view is available, the frame is hidden instead of left
                        // empty.
                        View v = h.detachBannerView();
                        if(v!=null){
                            bannerFrame.removeAllViews();
                            bannerFrame.addView(v);
                         }else{
                          bannerFrame.setVisibility(View.GONE);
                        }

                } else {
                    bannerFrame.setVisibility(View.GONE);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the loading state first. If the root model already has data, the list is built at
     * once. Otherwise the encrypted data is loaded and the ActionHandler is handed over as the
     * callback.
     */
    public void loadContent() {
        showLoading();
        if (MyApplication.instance.rootJsonDataModel != null && MyApplication.instance.rootJsonDataModel.getData().size() > 0) {
            loadThemes();
        } else {
            Log.d("Content Load", "checkAndLoadContentFile");
            JsonDataHelper jsonDataHelper = new JsonDataHelper(DreamSearchActivity.this);
            jsonDataHelper.loadEncryptedData(DreamSearchActivity.this, new app.ads2.ActionHandler(3, DreamSearchActivity.this));
        }
    }

    /**
     * Clearing first keeps repeated calls, such as after a reload, from duplicating entries.
     * Placeholders in the source data are skipped, and each kept theme is stamped with its
     * category name.
     */
    public void loadThemes() {
        themes.clear();
        List<DreamData> datalist = MyApplication.instance.rootJsonDataModel.getData();
        for (int i = 0; i < datalist.size(); i++) {
            DreamData catData = datalist.get(i);
            List<MainAppTheme> themeList = catData.getThemes();
            for (int i1 = 0; i1 < themeList.size(); i1++) {
                MainAppTheme themeData = themeList.get(i1);
                if (themeData.isNativeAd) continue;
                themeData.setCatName(catData.getCatName());
                themes.add(themeData);
            }
        }
        // Undoes what showLoading hid, so the list, search bar and info icon appear.
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        searchRecycler.setVisibility(View.VISIBLE);
        ivInfo.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
        tvSearchHint.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);

        // A placeholder is inserted only when online, not subscribed, the ad tag is enabled and at
        // least two themes exist. add(2, …) needs an index no larger than the size. With 5 themes
        // the ad becomes the third row of 6. With exactly 2 it is appended last.
        if (AppUtils.isNetworkAvailable(this)) {
            if (themes.size() >= 2) {
                if (!MyApplication.instance.isSubscribed() && MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag")) {
                    MainAppTheme themeData = new MainAppTheme();
                    themeData.setNativeAd(true);
                    themes.add(2, themeData);
                }
            }
        }
        // The adapter gets its own list filled from themes, so updateList can replace its contents
        // without changing themes.
        themeAdapter = new ThemeListAdapter();
        themeAdapter.themeList = new ArrayList<>();
        themeAdapter.themeList.clear();
        themeAdapter.themeList.addAll(themes);
        themeAdapter.themeClickListener = this;
        searchRecycler.setLayoutManager(new LinearLayoutManager(DreamSearchActivity.this));
        searchRecycler.setAdapter(themeAdapter);

        // Shows the not-found message when no category contributed any theme.
        if (themes.isEmpty()) {
            llSearchNotFound.setVisibility(View.VISIBLE);
        } else {
            llSearchNotFound.setVisibility(View.GONE);
        }

        if (!MyApplication.instance.isSubscribed()) {
            if (AppUtils.isNetworkAvailable(DreamSearchActivity.this)) {
                if (MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag")) {
                    try {
                        // The native loader is created once and recreated only when it has no ad
                        // view. A failure while creating it removes the placeholders so no empty
                        // ad row is left.
                        if (nativeAdLoader == null || nativeAdLoader.getAdView() == null) {
                            nativeAdLoader = new ListTileNativeAd(DreamSearchActivity.this, MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_dream_search"), MyApplication.instance.adConfig.getNativeFallbackId(), 1, new CallbackAdapter(8, DreamSearchActivity.this));
                        }
                    } catch (Exception e) {
                        handleNativeAds(true);
                        e.printStackTrace();
                    }
                }
            } else {
                // When offline, the placeholders are removed; this does nothing if none were
                // inserted.
                handleNativeAds(true);
            }
        }
    }

    // Sets the touch listener on every view except edit texts, skipping the close icon's subtree
    public void attachTouchDismiss(View view) {
        // The recursion visits every descendant depth-first. Edit texts are left out so typing in
        // the search field keeps its normal touch handling.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new DismissTouchListener(4, this));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                if (innerView == ivClose) continue;
                attachTouchDismiss(innerView);
            }
        }
    }

    /**
     * Does nothing before loadThemes has created the adapter. Otherwise it replaces the adapter's
     * list in place, redraws it, and toggles the not-found message by whether the result is empty.
     */
    public void updateList(ArrayList<MainAppTheme> filteredList) {
        if (themeAdapter != null) {
            if (themeAdapter.themeList == null) {
                themeAdapter.themeList = new ArrayList<>();
            }
            if (filteredList != null) {
                themeAdapter.themeList.clear();
                themeAdapter.themeList.addAll(filteredList);
                themeAdapter.notifyDataSetChanged();
            }
            if (filteredList.isEmpty()) {
                llSearchNotFound.setVisibility(View.VISIBLE);
            } else {
                llSearchNotFound.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles the help panel between shown and removed from layout.
     */
    public void setInfoVisible(boolean visible) {
        if (visible) infoLayout.setVisibility(View.VISIBLE);
        else infoLayout.setVisibility(View.GONE);
    }

    // Either removes the native ad placeholders or hands them the native ad loader
    public void handleNativeAds(boolean value) {
        // true removes every placeholder from both themes and the adapter list. The index moves on
        // only when nothing is removed, because removal shifts later items left. For [A, B, Ad,
        // C], Ad is removed at i=2, and C, now at index 2, is checked next. false hands
        // nativeAdLoader to each placeholder. Either way the adapter must already exist.
        if (value) {
            int i = 0;
            while (i < themes.size()) {
                MainAppTheme singleTheme = themes.get(i);
                if (singleTheme.isNativeAd) {
                    themes.remove(singleTheme);
                    themeAdapter.themeList.remove(singleTheme);
                } else {
                    i++;
                }
            }
        } else {
            int i = 0;
            while (i < themes.size()) {
                MainAppTheme singleTheme = themes.get(i);
                if (singleTheme.isNativeAd) singleTheme.setNativeAd(nativeAdLoader);
                i++;
            }
        }
        themeAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the content, search bar, help icon and retry panel while data loads; loadThemes
     * reverses this.
     */
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        searchRecycler.setVisibility(View.GONE);
        ivInfo.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        tvSearchHint.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
    }
}
