/*
 * Lists morning and night prayers from the application's shared data model. When that model is
 * absent or has no night prayers, it is loaded from a file in the app's files directory. onCreate
 * styles the labels, binds the views, opens a LoaderDialog and calls loadPrayers. loadPrayers
 * either starts a background PrayerLoader handed a MultiTaskCallback or calls populateLists at
 * once. populateLists copies both lists, may insert a native-ad placeholder row, builds one
 * PrayerAdapter per list and opens the morning tab; showRetry sets the opposite view state.
 */
package com.example.dreamspeak.prayers;

import android.content.SharedPreferences;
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
import com.example.dreamspeak.model.RootJsonDataModel.Prayer;
import com.hopeitz.nightmare.dream.speaks.R;

import app.prayer.ui.PrayerListAdsTask;
import app.prayer.ui.PrayerListClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.PrayerLoader;
import app.data.JsonDataHelper;
import app.data.AppUtils;
import app.data.PrefStore;

import app.font.FontApplier;

import app.config.AdConfig;

import app.listeners.MultiTaskCallback;
import app.listeners.CallbackAdapter;

import app.adapters.PrayerListener;
import app.adapters.PrayerAdapter;

import app.ads.BannerAdHolder;

import app.ads2.ActionHandler;

import app.dialogs.LoaderDialog;

/**
 * Shows morning and night prayers in two RecyclerViews behind tabs. Item clicks come back through
 * PrayerListener.
 */
public class NightPrayerListActivity extends AppCompatActivity implements PrayerListener
{
    public static final int DEFAULT_VALUE = 0;
    /**
     * The adapters hold these two final lists; populateLists refills them in place rather than
     * replacing them.
     */
    public final ArrayList<Prayer> nightPrayers = new ArrayList<>();
    public final ArrayList<Prayer> morningPrayers = new ArrayList<>();
    public final ActionHandler actionHandler = new ActionHandler(10, this);
    public View appBar;
    public RecyclerView nightPrayersList;
    public RelativeLayout loadingLayout;
    public LinearLayout retryLayout;
    public Button retryButton;
    public LinearLayout prayerTab;
    public TextView prayerTitle, nightPrayersTab, morningPrayersTab;
    public LinearLayout nightLine, morningLine;
    public PrayerAdapter nightAdapter;
    public PrayerAdapter morningAdapter;
    public RecyclerView morningPrayersList;
    public LinearLayout morningPrayerButton, nightPrayerButton;
    public FontApplier fontApplier;
    public LoaderDialog loaderDialog;

    /**
     * Needs the views bound in onCreate; it hides the loading panel, both lists, the tab row and
     * the title, so only the retry panel shows.
     */
    public static void showRetry(NightPrayerListActivity activity)
    {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.retryLayout.setVisibility(View.VISIBLE);
        activity.nightPrayersList.setVisibility(View.GONE);
        activity.morningPrayersList.setVisibility(View.GONE);
        activity.prayerTab.setVisibility(View.GONE);
        activity.prayerTitle.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night_prayer_list);

        // This instance styles the labels below, while the app bar title goes through the static
        // applyText.
        fontApplier = new FontApplier(this, 5, 0);


        TextView mTitle = findViewById(R.id.tvAppBarTitle);
        String title = getResources().getString(R.string.app_name);
        FontApplier.applyText(mTitle, title);

        fontApplier.applyText((TextView) findViewById(R.id.tvMorningPrayers), getString(R.string.txt_morning_prayer));
        fontApplier.applyText((TextView) findViewById(R.id.tvNightPrayers), getString(R.string.night_prayer_title));
        fontApplier.applyText((TextView) findViewById(R.id.tvPrayerTitle), getString(R.string.txt_prayer_title));
        fontApplier.applyText((TextView) findViewById(R.id.tv_prg_msg), getString(R.string.please_wait));
        fontApplier.applyButtonText((AppCompatButton) findViewById(R.id.btnRetry), getString(R.string.retry));


        appBar = findViewById(R.id.appBar);
        nightPrayersList = findViewById(R.id.rvNightPrayers);
        loadingLayout = findViewById(R.id.rlLoading);
        retryLayout = findViewById(R.id.llRetry);
        retryButton = findViewById(R.id.btnRetry);
        prayerTab = findViewById(R.id.llPrayerTab);
        prayerTitle = findViewById(R.id.tvPrayerTitle);
        nightLine = findViewById(R.id.llLineNight);
        nightPrayersTab = findViewById(R.id.tvNightPrayers);
        morningLine = findViewById(R.id.llLineMorning);
        morningPrayersTab = findViewById(R.id.tvMorningPrayers);
        morningPrayersList = findViewById(R.id.rvMorningPrayers);
        morningPrayerButton = findViewById(R.id.llMorningPrayer);
        nightPrayerButton = findViewById(R.id.llNightPrayer);

        MyApplication.appOpenAdFlag = "0";

        // The loader dialog gets the prayer section title and a CallbackAdapter; its inner dialog
        // is dismissed in onDestroy.
        loaderDialog = new LoaderDialog();
        loaderDialog.show(NightPrayerListActivity.this, getString(R.string.txt_divine_prayer),
                "", R.drawable.prayer_loading,
                new CallbackAdapter(16,
                        NightPrayerListActivity.this));

        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        // This screen hides the speech button along with the menu, and keeps skip INVISIBLE so it
        // holds its space.
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);

        TextView tvTitle = appBar.findViewById(R.id.tvAppBarTitle);
        tvTitle.setText(getString(R.string.txt_divine_prayer));

        appBar.findViewById(R.id.ivBack).setOnClickListener(new PrayerListClickListener(this, 3));

        // Can run populateLists synchronously when data is already loaded, so every view it
        // touches must be bound before this call.
        loadPrayers();

        // Retry, morning tab and night tab clicks use PrayerListClickListener with indexes 0, 1
        // and 2; the back button uses 3.
        retryButton.setOnClickListener(new PrayerListClickListener(this, DEFAULT_VALUE));

        morningPrayerButton.setOnClickListener(new PrayerListClickListener(this, 1));
        nightPrayerButton.setOnClickListener(new PrayerListClickListener(this, 2));


        if(!MyApplication.instance.isSubscribed())
        {
            FrameLayout bannerAdContainer = findViewById(R.id.bannerContainer);
            FrameLayout nativeAdContainerLayout = findViewById(R.id.nativeContainer);


            // The "tag_show_our_ad_bottom" preference, true by default, picks the native slot or
            // the banner slot, and only that one stays visible.
            SharedPreferences sharedPreferences = PrefStore.open(this).prefs;
            boolean flag = sharedPreferences.getBoolean("tag_show_our_ad_bottom", true);

            if(flag)
            {
                bannerAdContainer.setVisibility(View.GONE);
                nativeAdContainerLayout.setVisibility(View.VISIBLE);

                // The ad task runs on a one-off thread; shutdown lets it finish and then ends the
                // thread without blocking onCreate.
                ExecutorService executor = Executors.newSingleThreadExecutor();

                executor.execute(new PrayerListAdsTask(this, nativeAdContainerLayout, bannerAdContainer));
                executor.shutdown();
            }
            else
            {
                bannerAdContainer.setVisibility(View.VISIBLE);
                nativeAdContainerLayout.setVisibility(View.GONE);

                try
                {
                    if(!MyApplication.instance.isSubscribed())
                    {
                        // A null banner view hides the container instead of leaving it empty.
                        View bannerAdView = new BannerAdHolder(NightPrayerListActivity.this).detachBannerView();
                        if (bannerAdView != null)
                        {
                            bannerAdContainer.removeAllViews();
                            bannerAdContainer.addView(bannerAdView);
                        }
                        else
                        {
                            bannerAdContainer.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        bannerAdContainer.setVisibility(View.GONE);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Dismisses the loader's inner dialog so it does not outlive the activity's window.
        if (loaderDialog != null) {
            loaderDialog.dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Rebuilds both lists from MyApplication.instance.rootJsonDataModel; clearing first keeps a
     * second call from duplicating rows.
     */
    public final void populateLists()
    {
        nightPrayers.clear();
        morningPrayers.clear();
        // The model's prayers are copied into a new list, so the placeholder inserted below never
        // enters the model's own list; a null model leaves the copy empty.
        ArrayList<Prayer> cloneNight = new ArrayList<>();
        RootJsonDataModel rootDataModel = MyApplication.instance.rootJsonDataModel;
        if (rootDataModel != null)
        {
            cloneNight.addAll(rootDataModel.getPrayers());
        }
        // Insert a native ad placeholder at position 3 when online and ads are enabled
        if (AppUtils.isNetworkAvailable(this)) {
            // A placeholder Prayer with empty fields and true as its flag goes in at index 3, but
            // only when the device is online, the user is not subscribed, the list has at least
            // three entries and the native-ad tag is enabled. With 5 prayers it becomes the fourth
            // row and the list grows to 6. With exactly 3 it is appended, since add at an index
            // equal to size is allowed. With 2 nothing is inserted.
            if (cloneNight.size() >= 3 && !MyApplication.instance.isSubscribed()) {
                boolean bool = AdConfig.isEnabled("tag_dream_app_native_ad_tag");
                if (bool) {
                    cloneNight.add(3, new RootJsonDataModel.Prayer("", "", "", true));
                }
            }
        }
        // The morning prayers go through the same copy and placeholder steps, with their own
        // network and tag checks.
        ArrayList<Prayer> cloneMorning = new ArrayList<>();
        RootJsonDataModel rootDataModel2 = MyApplication.instance.rootJsonDataModel;
        if (rootDataModel2 != null)
        {
            cloneMorning.addAll(rootDataModel2.getMorningPrayers());
        }
        if (AppUtils.isNetworkAvailable(this)) {
            if (cloneMorning.size() >= 3 && !MyApplication.instance.isSubscribed()) {
                boolean bool = AdConfig.isEnabled("tag_dream_app_native_ad_tag");
                if (bool) {
                    cloneMorning.add(3, new RootJsonDataModel.Prayer("", "", "", true));
                }
            }
        }
        // Sets the opposite view state to showRetry: the loading and retry panels are hidden, and
        // the lists, tab row and title are shown.
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        nightPrayersList.setVisibility(View.VISIBLE);
        morningPrayersList.setVisibility(View.VISIBLE);
        prayerTab.setVisibility(View.VISIBLE);
        prayerTitle.setVisibility(View.VISIBLE);
        // The fields are filled only after both copies are complete.
        nightPrayers.addAll(cloneNight);
        morningPrayers.addAll(cloneMorning);
        // Each call creates new adapters and layout managers, each adapter bound to its field
        // list.
        nightAdapter = new PrayerAdapter(this, nightPrayers, this);
        nightPrayersList.setLayoutManager(new LinearLayoutManager(this));
        nightPrayersList.setAdapter(nightAdapter);
        morningAdapter = new PrayerAdapter(this, morningPrayers, this);
        morningPrayersList.setLayoutManager(new LinearLayoutManager(this));
        morningPrayersList.setAdapter(morningAdapter);
        // Both lists were just made visible; selectTab(true) hides the night list so the morning
        // tab shows first.
        selectTab(true);
    }

    /**
     * Only the night list decides whether to load, so a model with night prayers but no morning
     * prayers goes straight to populateLists with an empty morning tab.
     */
    public final void loadPrayers()
    {
        if ((MyApplication.instance.rootJsonDataModel == null) || (MyApplication.instance.rootJsonDataModel.getPrayers().size() <= 0))
        {
            Log.d("Content Load", "checkAndLoadContentFile");

            JsonDataHelper dataHelper = new JsonDataHelper(this);
            MultiTaskCallback multiTaskCallback = new MultiTaskCallback(14, this);
            // A PrayerLoader reads "dreamdataencrypt.json" from the app's private files directory
            // on a one-off background thread and is handed a MultiTaskCallback; this branch does
            // not call populateLists itself.
            File databaseJsonFile = new File(getFilesDir(), "dreamdataencrypt.json");

            ExecutorService executor = Executors.newSingleThreadExecutor();
            PrayerLoader loader = new PrayerLoader(dataHelper, databaseJsonFile, multiTaskCallback);
            executor.execute(loader);
            executor.shutdown();
        }
        else
        {
            populateLists();
        }
    }

    /**
     * Shows one list and hides the other. The inactive underline is INVISIBLE rather than GONE, so
     * the tab row keeps its spacing. The active label turns kButton_Yellow and the other turns
     * white.
     */
    public final void selectTab(boolean isMorning)
    {
        if (isMorning)
        {
            morningPrayersList.setVisibility(View.VISIBLE);
            nightPrayersList.setVisibility(View.GONE);
            morningLine.setVisibility(View.VISIBLE);
            nightLine.setVisibility(View.INVISIBLE);
            morningPrayersTab.setTextColor(getResources().getColor(R.color.kButton_Yellow));
            nightPrayersTab.setTextColor(getResources().getColor(R.color.white));
        }
        else
        {
            morningPrayersList.setVisibility(View.GONE);
            nightPrayersList.setVisibility(View.VISIBLE);
            morningLine.setVisibility(View.INVISIBLE);
            nightLine.setVisibility(View.VISIBLE);
            morningPrayersTab.setTextColor(getResources().getColor(R.color.white));
            nightPrayersTab.setTextColor(getResources().getColor(R.color.kButton_Yellow));
        }
    }
}
