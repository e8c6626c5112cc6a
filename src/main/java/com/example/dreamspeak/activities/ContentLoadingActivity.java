/*
 * Shows a loading screen that builds its view binding from the inflated layout, sets its texts and
 * button listeners, and then decides where the content comes from. loadContent first checks for a
 * Wi-Fi or cellular network. With no such network, it swaps the feedback and loader panels for the
 * no-network panel. With a network, it either reads the stored dreamdataencrypt.json on a
 * background thread through DataLoadRunnable or, if that file does not exist, calls
 * fetchDataFromApi. That method records the load time and queues a one-off DownloadAndWriteWorker
 * request carrying two URLs taken from remote config, each with a built-in fallback.
 */
package com.example.dreamspeak.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.support.v4.media.session.u_2;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.n0_2;

import databinding.ActivityContentLoadingBinding;

import com.bumptech.glide.d_2;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.service.DownloadAndWriteWorker;
import com.hopeitz.nightmare.dream.speaks.R;

import app.listeners.DataLoadRunnable;
import app.handlers.TtsClickListener;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.JsonDataHelper;
import app.data.PrefStore;

import app.listeners.ActivityClickListener;

import app.font.FontApplier;

import work.OneTimeRequest;
import work.OneTimeRequestBuilder;
import work.WorkInputData;

import core.WorkScheduler;

import spec.SupportedFeatures;

public class ContentLoadingActivity extends AppCompatActivity {
    /**
     * Literal 0 passed as an int argument to the FontApplier and ActivityClickListener
     * constructors.
     */
    public static final int ZERO = 0;
    /**
     * Assigned in onCreate only after every required view is found. loadContent reads its panels,
     * so it must not run before onCreate has built the binding.
     */
    public ActivityContentLoadingBinding binding;
    public FontApplier textHelper;
    public JsonDataHelper settings;
    /**
     * Opened in onCreate. fetchDataFromApi writes to it, so that method depends on onCreate having
     * run first.
     */
    public PrefStore prefStore;

    /**
     * Returns true only when the active network reports a Wi-Fi or cellular transport. A null
     * ConnectivityManager, no active network or null capabilities all give false, and so does a
     * network that offers only another transport such as Ethernet.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                return capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                );
            }
        }

        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textHelper = new FontApplier(this, 5, ZERO);

        // Inflated with no parent and without attaching, so the returned view is the layout's own
        // top element. It is later cast to RelativeLayout and passed to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_content_loading, null, false);
        // Look up each view of the layout; the first missing one is reported by its resource name
        int missingId = R.id.btnRetry;
        // missingId is updated before each lookup, so when one lookup yields null the exception at
        // the end names exactly that view.
        AppCompatButton btnRetry = (AppCompatButton) d_2.t(view, R.id.btnRetry);
        if (btnRetry != null) {
            missingId = R.id.btnSubmit;
            AppCompatButton btnSubmit = (AppCompatButton) d_2.t(view, R.id.btnSubmit);
            if (btnSubmit != null) {
                missingId = R.id.edtEmail;
                EditText edtEmail = (EditText) d_2.t(view, R.id.edtEmail);
                if (edtEmail != null) {
                    missingId = R.id.etFeedback;
                    EditText etFeedback = (EditText) d_2.t(view, R.id.etFeedback);
                    if (etFeedback != null) {
                        missingId = R.id.llFeedback;
                        LinearLayout llFeedback = (LinearLayout) d_2.t(view, R.id.llFeedback);
                        if (llFeedback != null) {
                            missingId = R.id.llLoader;
                            LinearLayout llLoader = (LinearLayout) d_2.t(view, R.id.llLoader);
                            if (llLoader != null) {
                                missingId = R.id.llNoNet;
                                LinearLayout llNoNet = (LinearLayout) d_2.t(view, R.id.llNoNet);
                                if (llNoNet != null) {
                                    missingId = R.id.tvLoading;
                                    TextView tvLoading = (TextView) d_2.t(view, R.id.tvLoading);
                                    if (tvLoading != null) {
                                        missingId = R.id.tvNoInternet;
                                        TextView tvNoInternet = (TextView) d_2.t(view, R.id.tvNoInternet);
                                        if (tvNoInternet != null) {
                                            missingId = R.id.tvOoops;
                                            TextView tvOoops = (TextView) d_2.t(view, R.id.tvOoops);
                                            if (tvOoops != null) {
                                                missingId = R.id.tvSubTitle;
                                                // tvSubTitle and tvTitle are only checked for
                                                // presence; the binding constructor takes no
                                                // argument for either of them.
                                                if ((TextView) d_2.t(view, R.id.tvSubTitle) != null) {
                                                    missingId = R.id.tvTitle;
                                                    if ((TextView) d_2.t(view, R.id.tvTitle) != null) {
                                                        // Assumes the layout's top element is a
                                                        // RelativeLayout; any other root type throws
                                                        // ClassCastException here.
                                                        RelativeLayout root = (RelativeLayout) view;
                                                        binding = new ActivityContentLoadingBinding(root, btnRetry,
                                                                btnSubmit, edtEmail, etFeedback, llFeedback, llLoader,
                                                                llNoNet, tvLoading, tvNoInternet, tvOoops);
                                                        setContentView(root);

                                                        // Stores this activity on the application object
                                                        // before loadContent can start any background work.
                                                        MyApplication.instance.contentLoadingActivity = ContentLoadingActivity.this;

                                                        prefStore = PrefStore.open(this);
                                                        settings = new JsonDataHelper(ContentLoadingActivity.this);

                                                        textHelper = new FontApplier(ContentLoadingActivity.this, 5, ZERO);
                                                        textHelper.applyText(binding.tvOoops, getString(R.string.ohh_noo));
                                                        textHelper.applyText(binding.tvNoInternet, getString(R.string.txt_no_net));
                                                        textHelper.applyText(binding.tvLoading, getString(R.string.txt_loading_content));
                                                        TextView retryButton = (AppCompatButton) binding.btnRetry;
                                                        String retryText = getString(R.string.retry);
                                                        // Any exception from setting the retry label is
                                                        // printed and ignored, so the rest of onCreate still
                                                        // runs.
                                                        try {
                                                            retryButton.setText(retryText);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                        ((AppCompatButton) binding.btnRetry).setOnClickListener(new ActivityClickListener(ZERO, this));
                                                        ((AppCompatButton) binding.btnSubmit).setOnClickListener(new TtsClickListener(4, this));

                                                        n0_2 callback = new n0_2(ContentLoadingActivity.this, true, 1);
                                                        a().a(ContentLoadingActivity.this, callback);
                                                        // Runs last because it reads the binding's panels
                                                        // and may reach fetchDataFromApi, which needs
                                                        // prefStore.
                                                        loadContent();
                                                        // Leaves onCreate on success; only a failed lookup
                                                        // falls through to the exception below.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its full package:type/entry name, for example one
        // ending in id/tvTitle.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void fetchDataFromApi() {
        Log.d("TagTime", "getDataFromAPI Server 1");
        // The current epoch time in milliseconds is stored as a string before the request is
        // queued, so it marks when the download was requested, not when it finished.
        prefStore.setString("pref_last_load_time", String.valueOf(System.currentTimeMillis()));

        HashMap<String, Object> inputData = new HashMap<>();
        String primaryURL = MyApplication.instance.remoteConfig.getString("jsonurl");
        // An empty remote-config value selects the built-in fallback URL; any non-empty value is
        // used exactly as returned.
        inputData.put("DOWNLOAD_URL", primaryURL.isEmpty()
                ? "https://cdn.data-host.example/fullscreen/bundle/54266552b8cde269a61a509651ba7c29052.json"
                : primaryURL);
        String secondaryURL = MyApplication.instance.remoteConfig.getString("jsonurl_second");
        // The secondary URL follows the same rule, so the worker always receives two non-empty URL
        // strings.
        inputData.put("DOWNLOAD_URL_SECOND", secondaryURL.isEmpty()
                ? "https://www.dream-data.example/dream/data/2025/ADS140125.json"
                : secondaryURL);

        WorkInputData data = new WorkInputData(inputData);
        WorkInputData.validate(data);
        // The download worker receives the URLs as its input data
        u_2 requestBuilder = new OneTimeRequestBuilder(DownloadAndWriteWorker.class);
        ((SupportedFeatures) requestBuilder.c).input = data;
        OneTimeRequest downloadRequest = (OneTimeRequest) requestBuilder.a();
        // A new request is built on every call and handed over as a one-element list.
        WorkScheduler.getInstance(ContentLoadingActivity.this).enqueue(Collections.singletonList(downloadRequest));
    }

    public final void loadContent() {
        // The network check comes first even when a stored file exists, so while offline the file
        // is not read and the no-network panel is shown instead.
        if (isNetworkAvailable(ContentLoadingActivity.this)) {
            File file = new File(getFilesDir(), "dreamdataencrypt.json");
            if (file.exists()) {
                // Each call creates a single-thread executor. shutdown after submit still lets the
                // queued task finish and then lets the thread end.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.submit(new DataLoadRunnable(this, file, file.length(), 0));
                executorService.shutdown();
            } else {
                // Reached only when online and the stored file is absent.
                fetchDataFromApi();
            }
        } else {
            ((LinearLayout) binding.llFeedback).setVisibility(View.GONE);
            ((LinearLayout) binding.llLoader).setVisibility(View.GONE);
            ((LinearLayout) binding.llNoNet).setVisibility(View.VISIBLE);
        }
    }
}
