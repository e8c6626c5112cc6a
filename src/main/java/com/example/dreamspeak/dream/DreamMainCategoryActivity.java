/*
 * Shows the list of main dream categories, taken from parsed data held on the application object,
 * with a loading state, optional ads for non-subscribers, a help overlay and navigation to other
 * screens. onCreate fills labels, sets up ads, binds views and puts the screen into its loading
 * state, then calls checkAndLoadContent. That method either fills the list at once from
 * MyApplication.instance.rootJsonDataModel or starts an encrypted data load with a callback.
 * loadDreamCategories builds the adapter's item list and swaps the loading view for the list.
 * openDreamScreenByTime picks one of two dream screens from the hours elapsed since a stored
 * request time.
 */
package com.example.dreamspeak.dream;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.activities.GeneralDreamErrorActivity;
import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import app.dream.ui.MainCategoryAdLoader;
import app.dream.ui.MainCategoryClickListener;

import app.adapters.CategoryItemListener;
import app.adapters.DreamMainCategoryAdapter;

import app.ads.BannerAdHolder;

import app.data.AppUtils;
import app.data.JsonDataHelper;
import app.data.PrefStore;

import app.listeners.CallbackAdapter;
import app.listeners.MultiTaskCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.font.FontApplier;

import app.config.AdConfig;

import app.dialogs.LoadingDialog;

/**
 * Implements CategoryItemListener so the adapter can report item events back to this activity,
 * which registers itself as categoryAdapter.listener.
 */
public class DreamMainCategoryActivity extends AppCompatActivity implements  CategoryItemListener {
    public FontApplier fontHelper;
    public LoadingDialog loadingDialog;

    public View appBar;
    public RelativeLayout selectCatLayout;
    public ImageView infoIcon;
    public RecyclerView categoryRecyclerView;
    public LinearLayout loadingLayout, retryLayout;
    public Button retryButton;

    public DreamMainCategoryAdapter categoryAdapter;
    public RelativeLayout dreamCatInfoLayout;
    public ImageView closeInfoIcon;
    public TextView gotItView;
    public RelativeLayout searchLayout;

    public   String cachedText;
    public static final int INITIAL_VALUE = 0;
    public final CallbackAdapter callbackAdapter=new CallbackAdapter(7, this);
    public int counter  = INITIAL_VALUE;

    @Override
    public final void onBackPressed() {
        // Records the action on the shared ad config before the default back handling finishes the
        // screen.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_main_category);

        fontHelper = new FontApplier(this, 5, 0);
        FontApplier.applyText(findViewById(R.id.tvAppBarTitle), getResources().getString(R.string.app_name));
        FontApplier.applyText(findViewById(R.id.tvSelectCat), getString(R.string.select_cat));
        FontApplier.applyText(findViewById(R.id.tvTitle), getString(R.string.main_cat_help_heading));
        FontApplier.applyText(findViewById(R.id.tvHelpOne), getString(R.string.main_cat_help_one));
        FontApplier.applyText(findViewById(R.id.tvHelpTwo), getString(R.string.main_cat_help_two));
        FontApplier.applyText(findViewById(R.id.tvGotIt), getString(R.string.got_it));
        FontApplier.applyText(findViewById(R.id.tv_prg_msg), getString(R.string.please_wait));
        FontApplier.applyText(findViewById(R.id.tvNoInternet), getString(R.string.ohh_noo));
        FontApplier.applyText(findViewById(R.id.tvOoops), getString(R.string.txt_no_net));
        FontApplier.applyButtonText(findViewById(R.id.btnRetry), getString(R.string.retry));

        TextView askDreamTv = findViewById(R.id.tvAskDream);
        askDreamTv.setText(getString(R.string.ask_dream_underLine));
        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline while keeping whatever paint flags the
        // view already had.
        askDreamTv.setPaintFlags(askDreamTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The whole ad block is skipped for subscribers, so both ad containers keep their
        // layout-defined visibility.
        if (!MyApplication.instance.isSubscribed()) {
            FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
            FrameLayout nativeContainer = findViewById(R.id.nativeContainer);

            // The preference defaults to true, so the native-ad path is taken unless the key has
            // been stored as false.
            boolean showNativeBottom = PrefStore.open(this).prefs.getBoolean("tag_show_our_ad_bottom", true);
            if (showNativeBottom) {
                // Show our own native ad
                bannerContainer.setVisibility(View.GONE);
                nativeContainer.setVisibility(View.VISIBLE);
                // The loader runs on a single background thread, and shutdown() right after
                // execute() still lets that one task finish while letting the thread end
                // afterwards instead of idling.
                ExecutorService adExecutor = Executors.newSingleThreadExecutor();
                adExecutor.execute(new MainCategoryAdLoader(this,nativeContainer,bannerContainer));
                adExecutor.shutdown();
            } else {
                // Use banner ad
                bannerContainer.setVisibility(View.VISIBLE);
                nativeContainer.setVisibility(View.GONE);

                // Load banner ad
                try {
                    if (!MyApplication.instance.isSubscribed()) {
                        BannerAdHolder bAH = new BannerAdHolder(this);
                        // A null view means no banner is available, so the container is hidden
                        // rather than left as empty space.
                        View bannerView = bAH.detachBannerView();
                        if (bannerView != null) {
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(bannerView);
                        } else {
                            bannerContainer.setVisibility(View.GONE);
                        }
                    } else {
                        bannerContainer.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                    // Any failure while building the banner is only logged, so ad problems cannot
                    // stop onCreate from binding the rest of the screen.
                    e.printStackTrace();
                }
            }
        }



        loadingDialog = new LoadingDialog(this);

        appBar = findViewById(R.id.appBar);
        selectCatLayout = findViewById(R.id.rlSelectCat);
        infoIcon = findViewById(R.id.ivInfo);
        categoryRecyclerView = findViewById(R.id.rvMainCat);
        searchLayout = findViewById(R.id.rlSearch);
        dreamCatInfoLayout = findViewById(R.id.rlDreamCatInfo);
        closeInfoIcon = findViewById(R.id.ivCloseInfo);
        gotItView = findViewById(R.id.tvGotIt);
        loadingLayout = findViewById(R.id.llLoading);
        retryLayout = findViewById(R.id.llRetry);
        retryButton = findViewById(R.id.btnRetry);

        // Starting state: only the loading layout shows, and loadDreamCategories later hides it
        // and reveals the list and the "select category" header.
        loadingLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        categoryRecyclerView.setVisibility(View.GONE);
        selectCatLayout.setVisibility(View.GONE);

        // Skip uses INVISIBLE so it keeps its space in the app bar, while menu and TTS use GONE
        // and collapse.
        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        String dreamCatTitle = getString(R.string.txt_dream_cat_title);
        ((TextView) (appBar.findViewById(R.id.tvAppBarTitle))).setText(dreamCatTitle.isEmpty() ? getResources().getString(R.string.txt_dream_cat_title) : dreamCatTitle);
        TextView askDreamTextView = appBar.findViewById(R.id.tvAskDream);
        askDreamTextView.setText(getResources().getString(R.string.ask_dream_underLine));
        askDreamTextView.setVisibility(View.VISIBLE);
        // Each clickable view gets its own MainCategoryClickListener, told apart only by the
        // integer code passed with this activity.
        askDreamTextView.setOnClickListener(new MainCategoryClickListener(this, 0));
        appBar.findViewById(R.id.ivBack).setOnClickListener(new MainCategoryClickListener(this, 1));
        checkAndLoadContent();



        infoIcon.setOnClickListener(new MainCategoryClickListener(this, 2));
        closeInfoIcon.setOnClickListener(new MainCategoryClickListener(this, 3));
        gotItView.setOnClickListener(new MainCategoryClickListener(this, 4));
        retryButton.setOnClickListener(new MainCategoryClickListener(this, 5));
        searchLayout.setOnClickListener(new MainCategoryClickListener(this, 6));
    }



    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public final void loadDreamCategories() {
        List<RootJsonDataModel.DreamData> categories=new ArrayList<>();
        // Copying into a fresh list means the ad placeholder inserted below never changes the
        // shared model's own list. This line needs rootJsonDataModel to be non-null, which
        // checkAndLoadContent checks before calling here.
        categories.addAll(MyApplication.instance.rootJsonDataModel.getData());
        // Requiring at least one category keeps categories.add(1, ...) in range, since index 1 is
        // only valid when size is at least 1.
        boolean canShowDreamAd = categories.size() >= 1;
        if (AppUtils.isNetworkAvailable(this)) {
            if (canShowDreamAd) {
                if (!MyApplication.instance.isSubscribed()) {
                    if (AdConfig.isEnabled("tag_dream_app_native_ad_tag")) {
                        // The placeholder is added only when the network is up, the user is not
                        // subscribed and the ad tag is enabled. For example, 5 categories become 6
                        // rows, with the ad row second.
                        RootJsonDataModel.DreamData adItem = new RootJsonDataModel.DreamData();
                        adItem.setNativeAd(true);
                        categories.add(1, adItem);
                    }
                }
            }
        }

        RootJsonDataModel.DreamData item = new RootJsonDataModel.DreamData();
        categoryAdapter=new DreamMainCategoryAdapter();
        categoryAdapter.context = this;
        categoryAdapter.items = categories;
        categoryAdapter.listener = this;
        // Vertical, non-reversed layout, so rows appear in list order with the first category at
        // the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        categoryRecyclerView.setLayoutManager(layoutManager);
        categoryRecyclerView.setAdapter(categoryAdapter);
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        categoryRecyclerView.setVisibility(View.VISIBLE);
        selectCatLayout.setVisibility(View.VISIBLE);
    }

    public final void checkAndLoadContent() {
        // The null check is evaluated first, so getData() is only called on an existing model. An
        // empty list is treated the same as a missing model.
        if(MyApplication.instance.rootJsonDataModel!=null && MyApplication.instance.rootJsonDataModel.getData().size()>0){
            loadDreamCategories();
        }else{
            Log.d("Content Load", "checkAndLoadContentFile");
            // When no data is present yet, the list is not built here. Loading is handed to
            // JsonDataHelper, and this activity and a MultiTaskCallback are passed along.
            new JsonDataHelper(this).loadEncryptedData(this, new MultiTaskCallback(7, this));
        }
    }


    public final void openDreamScreenByTime() {
        SharedPreferences spManager = PrefStore.open(this).prefs;
        // When no request time has been stored, the fixed default string is parsed as epoch
        // milliseconds instead. A non-numeric stored value would make Long.parseLong throw.
        String lastDreamTime = spManager.getString("pref_last_dream_request_time","1570007491990");
        Date date2;
        int hours = 1;
        String durationTxt = String.valueOf(System.currentTimeMillis());
        Date date = new Date(Long.parseLong(durationTxt));
        date2 = new Date(Long.parseLong(lastDreamTime));
        long diff = date.getTime() - date2.getTime();
        // toHours truncates, so 5 h 59 min since the stored time counts as 5 hours.
        long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
        int hourDiff;
        hourDiff = (int) diffHours;
        Log.d("TagDiff", "Diff->" + diffHours);
        // hourDiff becomes the hours left in a 24-hour window. Elapsed 24 gives 0, which is bumped
        // to 1 so that boundary still counts as inside the window.
        hourDiff = 24 - hourDiff;
        if (hourDiff == 0) {
            hours = 1;
        } else {
            hours = hourDiff;
        }
        Log.d("TagDiff", "Time->" + hours);
        // Worked cases: 5 hours elapsed gives 19, which opens GeneralDreamErrorActivity. 30 hours
        // elapsed gives -6, which opens GeneralDreamMeaningActivity. A stored time 2 hours in the
        // future gives 26, which also opens the meaning screen.
        if (hours <= 24 && hours >= 0) {
            MyApplication.instance.adConfig.recordAction();
            Intent intent = new Intent(DreamMainCategoryActivity.this, GeneralDreamErrorActivity.class);
            // Both branches record an action on the ad config and pass sourceScreen 3, so the
            // target screen sees the same origin value whichever one opens.
            intent.putExtra("sourceScreen", 3);
            startActivity(intent);
        } else {
            MyApplication.instance.adConfig.recordAction();
            Intent intent = new Intent(DreamMainCategoryActivity.this, GeneralDreamMeaningActivity.class);
            intent.putExtra("sourceScreen", 3);
            startActivity(intent);
        }
    }

    public final void setDreamCatInfoVisible(boolean visible) {
        if (visible) {
            dreamCatInfoLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden help overlay takes no layout space.
            dreamCatInfoLayout.setVisibility(View.GONE);
        }
    }

}
