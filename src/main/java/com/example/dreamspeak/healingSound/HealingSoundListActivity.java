/*
 * Lists the healing sounds and opens the player for the chosen one. onCreate styles the screen and
 * derives storage paths under the app's files directory. For non-subscribers it sets up either an
 * AdLoader-driven bottom ad or a banner, then loads the sounds, or with no network posts a delayed
 * task after one second. loadSounds reuses the sound list already held on MyApplication when it
 * has entries; otherwise it passes the archive address, the files directory and the name
 * healing_sound.rar on together with a MultiTaskCallback. setupSoundList copies that list into
 * soundNodes, may insert a native ad row at index 3, and binds it to the adapter. A tap goes
 * through onSoundSelected, which queues a PositionTask for a file already on disk or starts a
 * single download, and openPlayer maps the adapter position back to the plain sound list before
 * starting HealingSoundPlayActivity.
 */
package com.example.dreamspeak.healingSound;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.HealingSoundModel;
import com.google.android.gms.internal.ads.af1;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ui.AdLoader;
import healing.DelayedTask;
import healing.ListClickListener;
import healing.LoaderDialogCallbackHolder;
import healing.SoundListCallback;

import tasks.PositionTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.AppUtils;
import app.data.JsonDataHelper;
import app.data.PrefStore;

import app.font.FontApplier;

import app.listeners.CallbackAdapter;
import app.listeners.MultiTaskCallback;

import app.adapters.HealingSoundAdapter;
import app.adapters.HealingSoundHolder;
import app.adapters.HealingSoundListener;

import app.ads.BannerAdHolder;
import app.ads.ListTileNativeAd;

import app.handlers.TtsClickListener;

import app.dialogs.LoaderDialog;

import app.proto.ViewUtils;

public class HealingSoundListActivity extends AppCompatActivity implements HealingSoundListener {
    // Data variables
    public HealingSoundAdapter soundAdapter;
    /**
     * Same ArrayList instance as soundAdapter.nodes once setupSoundList runs, so it holds the
     * sounds plus any native ad placeholder, and edits here reach the adapter after
     * notifyDataSetChanged.
     */
    public ArrayList<HealingSoundModel.HealingNode> soundNodes;
    /**
     * Holds the tapped adapter position; openPlayer rewrites it to the matching index in the plain
     * sound list.
     */
    public int position = 0;
    /**
     * Allows one per-item download at a time. onSoundSelected sets it and refuses further downloads
     * while it is true.
     */
    public boolean isDownloading = false;
    /**
     * Set in onCreate to the app files directory with a trailing separator, so the paths below are
     * plain concatenations such as <filesDir>/healing_sound.json.
     */
    public String filesDirPath = "";
    public String soundFolderPath = "";
    public String soundJsonPath = "";
    /**
     * Static, so shared by every instance: true from onStart until onStop, false otherwise.
     */
    public static boolean isForeground;
    public final SoundListCallback soundListCallback = new SoundListCallback(this);

    // UI elements
    public Button retryButton;
    public TextView headingView;
    public FontApplier fontHelper;
    public View appBar;
    public RecyclerView soundList;
    public RelativeLayout loadingLayout;
    public LinearLayout retryLayout;
    public LinearLayout feedbackLayout;
    public EditText feedbackInput;
    public EditText emailInput;
    public AppCompatButton submitButton;

    public ListTileNativeAd nativeAdLoader;
    public LoaderDialog popupDialog;
    /**
     * Receives the per-item sound download requests made in onSoundSelected.
     */
    public JsonDataHelper downloader;

    @Override
    public final void onBackPressed() {
        // Reports the back press to the shared ad configuration before the default back handling.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healing_sound_list);
        fontHelper = new FontApplier(this, 5, 0);

        fontHelper.applyText((TextView) this.findViewById(R.id.tvAppBarTitle), getResources().getString(R.string.app_name));
        fontHelper.applyText((TextView) this.findViewById(R.id.tv_relax_heading), this.getString(R.string.relax_heading));
        fontHelper.applyText((TextView) this.findViewById(R.id.tv_prg_msg), this.getString(R.string.please_wait));
        fontHelper.applyText((TextView) this.findViewById(R.id.tvNoInternet), this.getString(R.string.ohh_noo));
        fontHelper.applyText((TextView) this.findViewById(R.id.tvOoops), this.getString(R.string.txt_no_net));
        fontHelper.applyText((TextView) this.findViewById(R.id.btnRetry), this.getString(R.string.retry));

        filesDirPath = getFilesDir().getAbsolutePath() + File.separator;
        Log.d("TagPath", "->" + filesDirPath);
        soundFolderPath = filesDirPath + "healing_sound";
        Log.d("TagPath", "->" + soundFolderPath);
        soundJsonPath = filesDirPath + "healing_sound.json";
        Log.d("TagPath", "->" + soundJsonPath);

        appBar = findViewById(R.id.appBar);
        headingView = findViewById(R.id.tv_relax_heading);
        soundList = findViewById(R.id.rvListSound);
        loadingLayout = findViewById(R.id.rl_loading);
        retryLayout = findViewById(R.id.llRetry);
        retryButton = findViewById(R.id.btnRetry);
        feedbackLayout = findViewById(R.id.llFeedback);
        feedbackInput = findViewById(R.id.etFeedback);
        emailInput = findViewById(R.id.etEmail);
        submitButton = findViewById(R.id.btnSubmit);

        downloader = new JsonDataHelper(this);

        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        ((TextView) appBar.findViewById(R.id.tvAppBarTitle)).setText(this.getString(R.string.txt_relaxing_sounds));
        appBar.findViewById(R.id.ivBack).setOnClickListener(new ListClickListener(this, 1));
        retryButton.setOnClickListener(new ListClickListener(this, 0));
        submitButton.setOnClickListener(new TtsClickListener(11, this));

        if (!MyApplication.instance.isSubscribed()) {
            FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
            FrameLayout nativeContainer = findViewById(R.id.nativeContainer);

            // A missing preference counts as true, so the AdLoader path is taken unless the flag
            // was stored as false.
            boolean useOwnAd = PrefStore.open(this).prefs.getBoolean("tag_show_our_ad_bottom", true);
            if (useOwnAd) {
                bannerContainer.setVisibility(View.GONE);
                nativeContainer.setVisibility(View.VISIBLE);
                // AdLoader runs on a one-thread executor. Calling shutdown right after execute
                // still lets that task finish but accepts no further work, so the thread ends once
                // the task is done.
                ExecutorService adExecutor = Executors.newSingleThreadExecutor();
                adExecutor.execute(new AdLoader(this, nativeContainer, bannerContainer));
                adExecutor.shutdown();
            } else {
                bannerContainer.setVisibility(View.VISIBLE);
                nativeContainer.setVisibility(View.GONE);
                try {
                    if (!MyApplication.instance.isSubscribed()) {
                        // With no banner view available, the container is hidden instead of left
                        // empty; removeAllViews first keeps at most one banner in it.
                        View adView = new BannerAdHolder(this).detachBannerView();
                        if (adView != null) {
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(adView);
                        } else {
                            bannerContainer.setVisibility(View.GONE);
                        }
                    } else {
                        bannerContainer.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Without a network the sound list is not fetched now; a DelayedTask is posted to run
        // after 1000 ms instead.
        if (isNetworkAvailable(this)) {
            showLoading();
            loadSounds();
        } else {
            Log.d("Check Internet", "False");
            new Handler().postDelayed(new DelayedTask(this, 0), 1000);
        }
    }

    @Override
    public final void onDestroy() {
        // Releasing the native ad and dismissing the loader dialog share one try block, so a
        // failure in either still reaches super.onDestroy.
        try {
            if (nativeAdLoader != null && nativeAdLoader.nativeAd != null) {
                nativeAdLoader.nativeAd.destroy();
            }
            if (popupDialog != null) {
                popupDialog.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        isForeground = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        isForeground = false;
    }

    /**
     * All three layout switches (showRetry, showLoading, showList) hide the feedback layout, and
     * each shows just one of the retry view, the list with its heading, or the loading view.
     */
    public static void showRetry(HealingSoundListActivity healingSoundListActivity) {
        healingSoundListActivity.feedbackLayout.setVisibility(View.GONE);
        healingSoundListActivity.retryLayout.setVisibility(View.VISIBLE);
        healingSoundListActivity.soundList.setVisibility(View.GONE);
        healingSoundListActivity.headingView.setVisibility(View.GONE);
        healingSoundListActivity.loadingLayout.setVisibility(View.GONE);
    }

    public final void setupSoundList() {
        // Copies the model's list so that inserting an ad row leaves MyApplication's sound list
        // unchanged; openPlayer relies on those unchanged indices.
        ArrayList<HealingSoundModel.HealingNode> nodeList = new ArrayList();
        nodeList.addAll(MyApplication.instance.healingSoundModel.getSoundList());
        // A native ad row is placed after the first three sounds
        if (AppUtils.isNetworkAvailable(this) && nodeList.size() >= 3 && !MyApplication.instance.isSubscribed() && MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag")) {
            HealingSoundModel.HealingNode nativeNode = new HealingSoundModel.HealingNode();
            nativeNode.setNativeAd(true);
            nodeList.add(3, nativeNode);
        }
        soundNodes = nodeList;

        HealingSoundAdapter adapter = new HealingSoundAdapter();
        adapter.context = this;
        adapter.nodes = nodeList;
        adapter.listener = this;
        soundAdapter = adapter;

        soundList.setLayoutManager(new LinearLayoutManager(this));
        soundList.setAdapter(soundAdapter);

        if (!MyApplication.instance.isSubscribed()) {
            if (AppUtils.isNetworkAvailable(this)) {
                if (MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag")) {
                    try {
                        // An existing loader that already has an ad view is kept; a new one is
                        // built only when none exists or it has no view yet.
                        if (nativeAdLoader == null || nativeAdLoader.getAdView() == null) {
                            String adUnitId = MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_healing_list_screen");
                            String secondaryId = MyApplication.instance.adConfig.getNativeFallbackId();
                            nativeAdLoader = new ListTileNativeAd(this, adUnitId, secondaryId, 1, new CallbackAdapter(13, this));
                        }
                    } catch (Exception e) {
                        // A failed loader setup removes the placeholder rows so no empty ad tile
                        // stays in the list; being offline does the same below.
                        updateNativeAds(true);
                        e.printStackTrace();
                    }
                }
            } else {
                updateNativeAds(true);
            }
        }
    }

    public final void loadSounds() {
        // A null model or an empty sound list triggers a fresh fetch; otherwise the sounds already
        // held on MyApplication are shown without any network access.
        if (MyApplication.instance.healingSoundModel == null || MyApplication.instance.healingSoundModel.getSoundList().size() <= 0) {
            showLoading();
            String appDirPath = getFilesDir().getAbsolutePath() + File.separator;
            String musicUrl = MyApplication.instance.remoteConfig.getString("healing_music_url");
            // An empty remote-config value falls back to a fixed archive address.
            if (musicUrl.isEmpty()) {
                musicUrl = "https://downloads.example/dream/healing music/1736750979446.rar";
            }
            try {
                // An exception while starting the download shows the retry layout.
                com.bumptech.glide.c_2.p(musicUrl, filesDirPath, "healing_sound.rar", new MultiTaskCallback(10, this));
            } catch (Exception e) {
                e.printStackTrace();
                showRetry(this);
            }
        } else {
            showList();
            setupSoundList();
        }
    }

    public final void onSoundSelected(HealingSoundModel.HealingNode node, int position, HealingSoundHolder holder) {
        // Takes the text after the last '/': a URL ending in /sounds/rain.mp3 gives rain.mp3, and
        // with no '/' lastIndexOf returns -1 so the whole string is kept.
        String soundFileName = node.getSoundFile().substring(node.getSoundFile().lastIndexOf("/") + 1);
        String soundPath = JsonDataHelper.getMusicPath(this);
        File soundFile = new File(af1.j(soundPath, soundFileName));

        // A local copy needs no download: the tapped position is stored for openPlayer, and a
        // PositionTask with that position is queued on the UI thread.
        if (soundFile.exists()) {
            MyApplication.appOpenAdFlag = "0";
            this.position = position;
            runOnUiThread(new PositionTask(this, position, 1));
        } else if (AppUtils.isNetworkAvailable(this)) {
            try {
                // A tap during another download only shows a toast and leaves the running download
                // untouched.
                if (isDownloading) {
                    ViewUtils.showToast(this, getString(R.string.please_wait_until_another_download_finish));
                    return;
                }
                isDownloading = true;
                // The item's timeout flag and retry message are cleared and its progress bar is
                // reset to 0 before the fetch, so a retried item starts from an empty bar.
                node.setTimeout(false);
                holder.retryMessage.setVisibility(View.GONE);
                ProgressBar progressBar = holder.progressBar;
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);

                // The fetch gets the same folder and file name used for the existence check, plus
                // a LoaderDialogCallbackHolder built from this activity, the row holder, the node
                // and the position.
                downloader.fetchJsonContent(node.getSoundFile(), soundPath, soundFileName, new LoaderDialogCallbackHolder(this, holder, node, position));
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the flag lets the user start another download after a failed start.
                isDownloading = false;
                holder.progressBar.setVisibility(View.GONE);
                holder.progressBar.setProgress(0);
            }
        } else {
            // Offline with no local file: the node is marked timed out, and the row swaps its play
            // button for the retry message and button.
            isDownloading = false;
            node.setTimeout(true);
            holder.playButton.setVisibility(View.GONE);
            holder.retryMessage.setVisibility(View.VISIBLE);
            holder.retryButton.setVisibility(View.VISIBLE);
        }
    }

    public final void showLoading() {
        feedbackLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        soundList.setVisibility(View.GONE);
        headingView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public final void showList() {
        feedbackLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        soundList.setVisibility(View.VISIBLE);
        headingView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                // Only Wi-Fi (transport 1) or cellular (transport 0) counts. Any other transport,
                // a missing ConnectivityManager, no active network or null capabilities gives
                // false.
                return capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(0));
            }
        }
        return false;
    }

    public final void openPlayer() {
        // Native ad rows before the selected item shift its index in the plain sound list
        int selectedIndex = position;
        for (int i = 0; i < soundNodes.size(); i++) {
            if (soundNodes.get(i).isNativeAd) {
                // With the ad row at index 3, tapping adapter position 5 gives 4, the fifth sound;
                // positions 0–2 are unchanged because the ad is not before them.
                if (selectedIndex > i) {
                    selectedIndex--;
                    position = selectedIndex;
                }
            }
        }

        // A still-open loader dialog is closed before the player screen starts.
        if (popupDialog != null) {
            popupDialog.dialog.dismiss();
        }

        Intent intent = new Intent(this, HealingSoundPlayActivity.class);
        // The converted index matches MyApplication's sound list, which holds no ad rows and is
        // also used for the name below.
        intent.putExtra("position", position);
        // The player names the sound in its notification.
        intent.putExtra("SoundName", MyApplication.instance.healingSoundModel.getSoundList().get(position).getSoundName());
        startActivity(intent);
    }

    public final void updateNativeAds(boolean isLoadFailed) {
        // true removes every placeholder row, which is the path taken when the ad cannot load or
        // the device is offline; false attaches the current nativeAdLoader to each placeholder.
        if (isLoadFailed) {
            Iterator<HealingSoundModel.HealingNode> iterator = soundNodes.iterator();
            while (iterator.hasNext()) {
                HealingSoundModel.HealingNode node = iterator.next();
                if (node.isNativeAd) {
                    iterator.remove();
                }
            }
        } else {
            Iterator<HealingSoundModel.HealingNode> iterator = soundNodes.iterator();
            while (iterator.hasNext()) {
                HealingSoundModel.HealingNode node = iterator.next();
                if (node.isNativeAd) {
                    node.setNativeAd(nativeAdLoader);
                }
            }
        }
        // soundNodes is the adapter's own list, so one full refresh shows the change; both must
        // already be set by setupSoundList.
        soundAdapter.notifyDataSetChanged();
    }
}
