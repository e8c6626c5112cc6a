/*
 * Shows the themes of one dream category picked on the previous screen, lets the user filter them
 * by typing, and opens a detail screen when a theme is tapped. onCreate reads the category index
 * and name from the intent, wires views and listeners, and shows a loader dialog. When the shared
 * root data is already in memory, onCreate also starts a background CategoryIndexFinder.
 * loadDreamData either renders the category at selectedIndex through showSearchResults, which may
 * insert a native-ad placeholder row, or asks JsonDataHelper to load the data first. filterThemes
 * re-renders through showThemes, and both render paths rebuild the adapter and call
 * showContentView. State is shared through the public fields here and the MyApplication singleton.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import app.dream.ui.CategoryIndexFinder;
import app.dream.ui.MoreAppsAdLoader;
import app.dream.ui.SubCategoryCallbacks;
import app.dream.ui.SubCategoryClickListener;

import app.adapters.SubCatAdapter;
import app.adapters.ThemeClickListener;

import app.ads.BannerAdHolder;

import app.ads2.ActionHandler;

import app.data.AppUtils;
import app.data.JsonDataHelper;
import app.data.PrefStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.font.FontApplier;

import app.config.AdConfig;
import common.DismissTouchListener;

import app.dialogs.LoaderDialog;
import app.dialogs.LoadingDialog;

public class DreamSubCategoryActivity extends AppCompatActivity implements ThemeClickListener {

    public static final int defaultCategoryIndex = 0;

    public View appBar;
    public RelativeLayout searchLayout;
    public EditText searchEditText;
    public ImageView searchIcon;
    public ImageView closeIcon;
    public TextView selectDreamText;
    public LinearLayout searchNotFoundLayout;
    public RecyclerView subCategoryRecycler;
    public Button retryButton;
    public LinearLayout loadingLayout;
    public LinearLayout retryLayout;
    public RootJsonDataModel.DreamData selectedCategory;
    public LoaderDialog loadingDialog;
    public SubCatAdapter themeAdapter;
    /**
     * Raw list that holds a copy of the selected category's themes as built by loadDreamData; it
     * is rebuilt on each call rather than shared with the model.
     */
    public ArrayList themeList;
    public FontApplier viewTextHelper;
    /**
     * Position in the root data list; every lookup uses it with get(), so it must be below the
     * data size or an IndexOutOfBoundsException is thrown.
     */
    public int selectedIndex = 0;
    /**
     * Raw category name from the intent; null is replaced by an empty string in onCreate so
     * toTitleCase always gets a string.
     */
    public String categoryName = "";
    /**
     * Built during field initialisation with this activity, so it exists before onCreate runs.
     */
    public final ActionHandler adLoadHelper = new ActionHandler(4, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_dream_sub_category);


        viewTextHelper = new FontApplier(this, 5, 0);

        MyApplication.instance.loadAskDreamInterstitial();

        viewTextHelper.applyText((TextView) findViewById(R.id.tvSearchNotFound), getString(R.string.no_search_data_found));
        viewTextHelper.applyText((TextView) findViewById(R.id.tvAppBarTitle), getResources().getString(R.string.app_name));
        viewTextHelper.applyText((TextView) findViewById(R.id.tvSelectDream), getString(R.string.txt_select_dream));
        viewTextHelper.applyButtonText((AppCompatButton) findViewById(R.id.btnAskDream), getString(R.string.ask_dream_underLine));
        viewTextHelper.applyText((TextView) findViewById(R.id.tv_prg_msg), getString(R.string.please_wait));
        viewTextHelper.applyText((TextView) findViewById(R.id.tvNoInternet), getString(R.string.ohh_noo));
        viewTextHelper.applyText((TextView) findViewById(R.id.tvOoops), getString(R.string.txt_no_net));
        viewTextHelper.applyButtonText((AppCompatButton) findViewById(R.id.btnRetry), getString(R.string.retry));

        //Search Box
        viewTextHelper.applyHint((AppCompatEditText) findViewById(R.id.etSearch), getString(R.string.dream_search));

        //Header
        TextView askDreamTxt = findViewById(R.id.tvAskDream);
        askDreamTxt.setText(getString(R.string.ask_dream_underLine));
        askDreamTxt.setPaintFlags(askDreamTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        LoadingDialog downloadDialog = new LoadingDialog(this);

        //Get data from previous Activity
        selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
        // getStringExtra returns null when the extra is absent, which is handled after the views
        // are bound.
        categoryName = getIntent().getStringExtra("categoryName");

        //Views
        appBar = findViewById(R.id.appBar);
        //Views
        searchLayout = findViewById(R.id.rlSearch);
        RelativeLayout rootLayout = findViewById(R.id.rlMain);
        searchEditText = findViewById(R.id.etSearch);
        searchIcon = findViewById(R.id.ivSearch);
        closeIcon = findViewById(R.id.ivClose);
        AppCompatButton askDreamButton = findViewById(R.id.btnAskDream);
        selectDreamText = findViewById(R.id.tvSelectDream);
        subCategoryRecycler = findViewById(R.id.rvSubCat);
        TextView searchNotFoundText = findViewById(R.id.tvSearchNotFound);
        searchNotFoundLayout = findViewById(R.id.llSearchNotFound);
        retryButton = findViewById(R.id.btnRetry);
        loadingLayout = findViewById(R.id.llLoading);
        retryLayout = findViewById(R.id.llRetry);

        if (categoryName == null) {
            categoryName = "";
        }
        searchEditText.addTextChangedListener(new common.SearchTextWatcher(this, 3));
        closeIcon.setOnClickListener(new SubCategoryClickListener(this, 2));
        retryButton.setOnClickListener(new SubCategoryClickListener(this, 3));
        askDreamButton.setOnClickListener(new SubCategoryClickListener(this, 0));

        // categoryName keeps the raw value; the title-cased form is only displayed
        String categoryTitle = AppUtils.toTitleCase(categoryName);
        // The title-cased name is published app-wide, and the flag is reset each time this screen
        // is created.
        MyApplication.defaultValue = categoryTitle;
        MyApplication.appOpenAdFlag = "0";


        loadingDialog = new LoaderDialog();
        // The dialog gets the title-cased name as its heading and a SubCategoryCallbacks bound to
        // this activity.
        loadingDialog.show(
                this,
                categoryTitle,
                "",
                R.drawable.loader_dream_dictionary,
                new SubCategoryCallbacks(this)
        );

        //Just for UI
        searchEditText.setHint(getString(R.string.enter_dream_keyword));
        // The prompt inserts the display title into the select_saw_cat format string, so that
        // string needs exactly one string placeholder.
        selectDreamText.setText(String.format(getString(R.string.select_saw_cat), categoryTitle));


        //Change AppBar UI
        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        ((TextView) appBar.findViewById(R.id.tvAppBarTitle)).setText(categoryTitle);
        appBar.findViewById(R.id.tvAskDream).setVisibility(View.GONE);
        // The ask-dream text is hidden but still gets the same listener code as the ask-dream
        // button.
        appBar.findViewById(R.id.tvAskDream).setOnClickListener(new SubCategoryClickListener(this, 0));
        appBar.findViewById(R.id.ivBack).setOnClickListener(new SubCategoryClickListener(this, 1));


        //Load Content
        if (MyApplication.instance.rootJsonDataModel != null && MyApplication.instance.rootJsonDataModel.getData() != null) {
            ExecutorService indexExecutor = Executors.newSingleThreadExecutor();
            indexExecutor.execute(new CategoryIndexFinder(this));
            indexExecutor.shutdown();
        }

        // Runs after closeIcon is assigned, because the recursion compares each child against
        // closeIcon to skip it.
        attachKeyboardDismiss(findViewById(R.id.rootView));

        //Ads Load
        if (!MyApplication.instance.isSubscribed()) {
            MyApplication.instance.loadDefaultInterstitial();

            // Auto-Native
            FrameLayout nativeAdContainer = findViewById(R.id.bannerContainer);
            // The view from bannerContainer is held in nativeAdContainer and the view from
            // nativeContainer in bannerAdContainer; the branches below use these variables as
            // named.
            FrameLayout bannerAdContainer = findViewById(R.id.nativeContainer);
            PrefStore pm = PrefStore.open(this);

            // The preference defaults to true, so on first run the MoreAppsAdLoader branch is
            // taken.
            if (pm.prefs.getBoolean("tag_show_our_ad_bottom", true)) {
                //NativeAd
                nativeAdContainer.setVisibility(View.GONE);
                bannerAdContainer.setVisibility(View.VISIBLE);
                ExecutorService adExecutor = Executors.newSingleThreadExecutor();
                adExecutor.execute(new MoreAppsAdLoader(this, bannerAdContainer, nativeAdContainer));
                adExecutor.shutdown();
            } else {
                //Banner Ad
                nativeAdContainer.setVisibility(View.VISIBLE);
                bannerAdContainer.setVisibility(View.GONE);
                try {
                    if (!MyApplication.instance.isSubscribed()) {
                        // A null view from BannerAdHolder hides the container instead of leaving
                        // an empty slot; any exception is only printed, so ad failures never stop
                        // the screen.
                        View adView = new BannerAdHolder(this).detachBannerView();
                        if (adView != null) {
                            nativeAdContainer.removeAllViews();
                            nativeAdContainer.addView(adView);
                        } else {
                            nativeAdContainer.setVisibility(View.GONE);
                        }
                    } else {
                        nativeAdContainer.setVisibility(View.GONE);
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Example: with the themes "Snake bite" and "Black snakes", the query "SNAKE" lowercases to
     * "snake" and keeps both, while a blank query restores the full list.
     */
    public static void filterThemes(DreamSubCategoryActivity activity, String query) {
        if (activity.selectedCategory == null) {
            Log.d("TagTest", "selectedCategory Null");
            // Falls back to the category at selectedIndex when loadDreamData has not yet set one;
            // with no loaded data it returns and the list stays as it is.
            if (MyApplication.instance.rootJsonDataModel != null && MyApplication.instance.rootJsonDataModel.getData().size() > 0) {
                activity.selectedCategory = MyApplication.instance.rootJsonDataModel.getData().get(activity.selectedIndex);
            } else {
                // No dream data loaded yet
                return;
            }
        }

        Log.d("TagTest", "selectedCategory Not Null");

        if (query.trim().isEmpty()) {
            // A blank or whitespace-only query shows every theme of the category and swaps the
            // close icon back to the search icon.
            activity.showThemes(activity.selectedCategory.getThemes());
            activity.closeIcon.setVisibility(View.INVISIBLE);
            activity.searchIcon.setVisibility(View.VISIBLE);
        } else {
            activity.closeIcon.setVisibility(View.VISIBLE);
            activity.searchIcon.setVisibility(View.INVISIBLE);

            ArrayList<RootJsonDataModel.MainAppTheme> list = new ArrayList<>();
            for (RootJsonDataModel.MainAppTheme item : activity.selectedCategory.getThemes()) {
                // Placeholder ad rows are excluded from results, and the untrimmed query is
                // matched as a substring of the lowercased theme name.
                if (item.isNativeAd) continue;
                String name = item.getThemeName().toLowerCase(Locale.getDefault());
                if (name.contains(query.toLowerCase())) {
                    list.add(item);
                }
            }
            activity.showThemes(list);
        }
    }

    @Override
    public final void onBackPressed() {
        // The action is recorded before the default back handling and finish close the screen.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onThemeClick(RootJsonDataModel.MainAppTheme selectedTheme) {
        Intent intent = new Intent(this, DreamDetailActivity.class);
        intent.putExtra("item", selectedTheme);
        // selectedCategory must already be set by loadDreamData or filterThemes, or this call
        // throws a NullPointerException.
        intent.putExtra("selectedCat", selectedCategory.getCatName());
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        if (loadingDialog != null) {
            // The loader dialog is dismissed before the activity is torn down.
            loadingDialog.dialog.dismiss();
        }
        super.onDestroy();
    }

    public final void showSearchResults(List<RootJsonDataModel.MainAppTheme> searchList) {
        // The copy keeps the caller's list unchanged when a placeholder row is inserted.
        ArrayList<RootJsonDataModel.MainAppTheme> localSearchList = new ArrayList<>();
        localSearchList.addAll(searchList);


        // A placeholder is only added with network, at least two themes, no subscription, and the
        // remote flag on. Example: five themes become six rows with the ad second, while a
        // one-theme list is never given an ad row.
        if (AppUtils.isNetworkAvailable(this) && localSearchList.size() > 1 && !MyApplication.instance.isSubscribed()) {
            AdConfig remoteConfig = MyApplication.instance.adConfig;
            boolean shouldShowNativeAds = remoteConfig.isEnabled("tag_dream_app_native_ad_tag");

            if (shouldShowNativeAds) {
                RootJsonDataModel.MainAppTheme itemNativeAds = new RootJsonDataModel.MainAppTheme();
                itemNativeAds.setNativeAd(true);
                localSearchList.add(1, itemNativeAds);
            }
        }

        showContentView();
        themeAdapter = new SubCatAdapter(this, localSearchList, this);
        subCategoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        subCategoryRecycler.setAdapter(themeAdapter);

        // The empty check uses the original list, so a placeholder row never hides the not-found
        // message.
        if (searchList.isEmpty()) {
            searchNotFoundLayout.setVisibility(View.VISIBLE);
        } else {
            searchNotFoundLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Unlike showSearchResults, no ad row is inserted here; a new adapter and layout manager
     * replace the old ones on every call.
     */
    public final void showThemes(List<RootJsonDataModel.MainAppTheme> list) {
        showContentView();
        themeAdapter = new SubCatAdapter(this, list, this);
        subCategoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        subCategoryRecycler.setAdapter(themeAdapter);

        if (list.isEmpty()) {
            searchNotFoundLayout.setVisibility(View.VISIBLE);
        } else {
            searchNotFoundLayout.setVisibility(View.GONE);
        }
    }

    public final void loadDreamData() {
        //Show Content
        Log.d("TagTest", "loadDreamData");
        if (MyApplication.instance.rootJsonDataModel != null && MyApplication.instance.rootJsonDataModel.getData().size() > 0) {
            Log.d("TagIndex", "Index->" + selectedIndex + " Size->" + MyApplication.instance.rootJsonDataModel.getData().size());
            // The category and its theme copy both come from the same selectedIndex, so an
            // out-of-range index throws here.
            selectedCategory = MyApplication.instance.rootJsonDataModel.getData().get(selectedIndex);

            themeList = new ArrayList<>();
            themeList.addAll(MyApplication.instance.rootJsonDataModel.getData().get(selectedIndex).getThemes());

            showSearchResults(themeList);
        } else {
            // No data in memory yet: load the content file first
            Log.d("Content Load", "checkAndLoadContentFile");
            // With no data in memory, loading is delegated to JsonDataHelper with a fresh
            // SubCategoryCallbacks bound to this activity.
            new JsonDataHelper(this).loadEncryptedData(this, new SubCategoryCallbacks(this));
        }
    }




    // Sets the keyboard-dismissing touch listener on every view except edit texts, skipping the close icon's subtree
    public final void attachKeyboardDismiss(View view) {
        // Edit texts keep their own touch handling so the search field can still take focus and
        // open the keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new DismissTouchListener(5, this));
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                // The close icon and anything inside it get no dismiss listener, so its own click
                // listener is not intercepted.
                if (innerView != closeIcon) {
                    attachKeyboardDismiss(innerView);
                }
            }
        }
    }

    /**
     * Hides the loading and retry panels and shows the list, the prompt text and the search bar.
     */
    public final void showContentView() {
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        subCategoryRecycler.setVisibility(View.VISIBLE);
        selectDreamText.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
    }

}
