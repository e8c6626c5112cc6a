/*
 * Fills a list of Android apps from the more-apps data. If the device is online and the remote
 * config URL is set, the loader is shown and MoreAppsFetchTask fetches the list. Otherwise the
 * local file is parsed with Gson into the static MyApplication.moreAppNode. showApps binds that
 * node's Android apps to the RecyclerView, and showEmptyState switches between the loader, the
 * empty text and the list.
 */
package com.example.dreamspeak.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.Modules;
import com.google.gson.Gson;
import com.hopeitz.nightmare.dream.speaks.R;

import app.adapters.MoreAppsAdapter;
import app.data.AppUtils;
import app.data.JsonDataHelper;
import app.listeners.ActivityClickListener;
import app.listeners.MoreAppsFetchTask;

/**
 * Lists the apps of moreapps.json; a tap opens the app's store page. The list is fetched from
 * remote config "more_apps_url" when online, else read from the copy in the files dir.
 */
public class MoreAppsActivity extends AppCompatActivity {
    public View appBar;
    public RecyclerView appList;
    public View loadingLayout;
    public TextView emptyText;
    public MoreAppsAdapter moreAppsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        appBar = findViewById(R.id.appBar);
        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        ((TextView) appBar.findViewById(R.id.tvAppBarTitle)).setText("More Apps");
        // Back is handled by ActivityClickListener kind 3.
        appBar.findViewById(R.id.ivBack).setOnClickListener(new ActivityClickListener(3, this));
        appList = findViewById(R.id.rvMoreApps);
        loadingLayout = findViewById(R.id.llLoader);
        emptyText = findViewById(R.id.tvEmpty);

        String url = MyApplication.instance.remoteConfig.getString("more_apps_url");
        // A fetch needs both a network and a non-empty URL; if either is missing, the local copy
        // is used.
        if (AppUtils.isNetworkAvailable(this) && !url.isEmpty()) {
            loadingLayout.setVisibility(View.VISIBLE);
            new MoreAppsFetchTask(this).execute(url);
        } else {
            try {
                // The parsed result replaces the static node shared through MyApplication. If
                // reading or parsing throws, the field keeps whatever value it held before.
                MyApplication.moreAppNode = new Gson().fromJson(new JsonDataHelper(this).readMoreAppsFile(), Modules.MoreAppNode.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null node and a node with no Android apps both lead to the empty state.
            if (MyApplication.moreAppNode != null && MyApplication.moreAppNode.getAndroidApps().size() > 0) {
                showApps();
            } else {
                showEmptyState(true);
            }
        }
    }

    /** Shows MyApplication.moreAppNode's Android apps. */
    public final void showApps() {
        // Hides the loader and the empty text and shows the list before the adapter is attached.
        showEmptyState(false);
        moreAppsAdapter = new MoreAppsAdapter();
        moreAppsAdapter.items = MyApplication.moreAppNode.getAndroidApps();
        moreAppsAdapter.context = this;
        appList.setLayoutManager(new LinearLayoutManager(this));
        appList.setAdapter(moreAppsAdapter);
    }

    /**
     * Always hides the loader; empty chooses which of the text and the list is visible.
     */
    public final void showEmptyState(boolean empty) {
        loadingLayout.setVisibility(View.GONE);
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        appList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
