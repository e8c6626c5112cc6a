/*
 * Shows the saved dream entries read from DreamDatabase in a vertical RecyclerView, or an
 * empty-state layout when there are none. onCreate styles the labels with FontApplier, sets up a
 * native ad for non-subscribers when its tag is enabled, binds the views and wires
 * SavedDreamListClickListener codes 0 to 3 to the app bar back icon, app bar add icon, export
 * button and add button. onResume calls refreshDreamList, which reloads the shared dreams list and
 * switches visibility between the two states; that same list later decides where back goes.
 * refreshDreamList needs the views bound in onCreate, which Android runs before onResume.
 */
package com.example.dreamspeak.dreamBook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.k_2;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DreamBookAdapter;
import app.adapters.DreamBookListener;
import app.ads.ListTileNativeAd;
import app.dream.ui2.SavedDreamListClickListener;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;

import app.font.FontApplier;

import database.DreamDatabase;

import app.dialogs.LoadingDialog;

import model.DreamEntry;

public class SavedDreamListActivity extends AppCompatActivity implements DreamBookListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Single list instance reused by every refresh and handed to each adapter; its size drives
     * both the empty state and back navigation.
     */
    public final ArrayList<DreamEntry> dreams = new ArrayList<>();
    public View appBar;
    public Button exportButton;
    public ImageView addButton;
    public RelativeLayout emptyLayout;
    public RecyclerView dreamRecyclerView;
    public FontApplier textStyler;
    public LinearLayout exportLayout;
    public DreamDatabase dreamDatabase;
    public FrameLayout bannerContainer;
    public ListTileNativeAd nativeAdLoader;
    public LoadingDialog adManager;

    @Override
    public final void onBackPressed() {

        MyApplication.instance.adConfig.recordAction();

        // With no stored entries, back brings up MainActivity instead of the previous screen;
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and finishes the
        // activities above it rather than creating a new one.
        if (dreams.size() <= DEFAULT_VALUE) {
            Intent it = new Intent(SavedDreamListActivity.this, MainActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(it);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_dream_list);

        textStyler = new FontApplier(this, 5, DEFAULT_VALUE);

        String metaTextView = getResources().getString(R.string.app_name);
        textStyler.applyText((TextView) findViewById(R.id.tvAppBarTitle), metaTextView);


        TextView tvAdLoading = findViewById(R.id.tvAdLoading);
        String tvAdLoadingStr = getString(R.string.tvAdLoading);
        textStyler.applyText(tvAdLoading, tvAdLoadingStr);

        TextView tvExportDesc = findViewById(R.id.tvExportDesc);
        String tvExportDescStr = getString(R.string.export_desc);
        textStyler.applyText(tvExportDesc, tvExportDescStr);

        TextView tvDreamTrack = findViewById(R.id.tvDreamTrack);
        String tvDreamTrackStr = getString(R.string.dream_track);
        textStyler.applyText(tvDreamTrack, tvDreamTrackStr);


        AppCompatButton btnExport = findViewById(R.id.btnExport);
        String btnExportStr = getString(R.string.export);
        textStyler.applyButtonText(btnExport, btnExportStr);

        // Ads are set up for non-subscribers only; for subscribers bannerContainer stays null,
        // which is why refreshDreamList null-checks it.
        if (!MyApplication.instance.isSubscribed()) {
            bannerContainer = findViewById(R.id.bannerContainer);
            LinearLayout loLAdmob = findViewById(R.id.rootView);
            if (MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag") && !MyApplication.instance.isSubscribed()) {
                loLAdmob.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.VISIBLE);
                try {
                    // If constructing the loader throws, both containers are hidden and
                    // nativeAdLoader stays null, so refreshDreamList will not show the banner
                    // container again.
                    nativeAdLoader = new ListTileNativeAd(this, MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_saved_dream_list"), MyApplication.instance.adConfig.getNativeFallbackId(), 1, new k_2(this, loLAdmob, 24));
                } catch (Exception e) {
                    loLAdmob.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.GONE);

                }
            } else {
                loLAdmob.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
            }
        }
        appBar = findViewById(R.id.appBar);
        dreamRecyclerView = findViewById(R.id.rvDreamBook);
        exportButton = findViewById(R.id.btnExport);
        exportLayout = findViewById(R.id.llExportDream);
        emptyLayout = findViewById(R.id.rlEmpty);
        addButton = findViewById(R.id.ivDreamAdd);
        dreamDatabase = new DreamDatabase(this, 1);
        adManager = new LoadingDialog(SavedDreamListActivity.this);
        // The shared app bar is trimmed for this screen: skip keeps its space but is hidden, while
        // menu and TTS are removed from the layout.
        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        TextView tvAbsInfo = appBar.findViewById(R.id.tvAppBarTitle);
        tvAbsInfo.setText(getString(R.string.txt_dream_book));
        appBar.findViewById(R.id.ivBack).setOnClickListener(new SavedDreamListClickListener(this, 0));

        exportButton.setOnClickListener(new SavedDreamListClickListener(this, 2));
        addButton.setOnClickListener(new SavedDreamListClickListener(this, 3));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume, including the first one right after onCreate, lets entries
        // changed on other screens appear when the user returns.
        refreshDreamList();
    }

    public final void refreshDreamList() {
        ArrayList<DreamEntry> items = dreams;
        // Clearing and refilling in place keeps the same list object that onBackPressed reads and
        // the adapter holds.
        items.clear();
        items.addAll(dreamDatabase.getAllEntries());

        if (items.size() <= DEFAULT_VALUE) {
            emptyLayout.setVisibility(View.VISIBLE);
            // Empty state: the empty layout is shown and the banner, export bar, list and app bar
            // add icon are hidden.
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);

            }
            exportLayout.setVisibility(View.GONE);
            dreamRecyclerView.setVisibility(View.GONE);
            setAddButtonVisibility(false);
        } else {
            // The banner comes back only when a native ad loader was actually created in onCreate.
            if (bannerContainer != null && nativeAdLoader != null) {
                bannerContainer.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.GONE);
            exportLayout.setVisibility(View.VISIBLE);
            dreamRecyclerView.setVisibility(View.VISIBLE);
            setAddButtonVisibility(true);
            // A fresh adapter is built on each refresh and gets this activity as its
            // DreamBookListener.
            DreamBookAdapter dreamBookAdapter = new DreamBookAdapter();
            {
                // The adapter is given the dreams list object itself, not a copy, so its rows
                // match what the database returned on this refresh.
                dreamBookAdapter.items = items;
                dreamBookAdapter.listener = this;
            }

            dreamRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            dreamRecyclerView.setLayoutManager(layoutManager);
            dreamRecyclerView.setAdapter(dreamBookAdapter);
        }
    }

    public final void setAddButtonVisibility(boolean setVisibilityOf) {
        // Looks the icon up in the app bar on each call and reattaches listener code 1 whether or
        // not it ends up visible.
        ImageView ivAddButton = appBar.findViewById(R.id.ivAddDream);

        if (setVisibilityOf == true) {
            ivAddButton.setVisibility(View.VISIBLE);
        } else {
            ivAddButton.setVisibility(View.GONE);
        }
        ivAddButton.setOnClickListener(new SavedDreamListClickListener(this, 1));
    }
}
