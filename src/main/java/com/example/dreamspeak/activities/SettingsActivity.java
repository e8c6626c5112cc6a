/*
 * Builds the settings list from a fixed row order and hands the adapter this activity as its
 * listener, along with the shared preference store. The second row depends on subscription: Manage
 * Subscription for subscribers, Remove Ads otherwise. For non-subscribers, MoreAppsLoader runs on
 * a background thread to fill the native and banner containers; for subscribers both are hidden.
 * Codes from the social and support row go to handleItemClick. When the system notification screen
 * returns, the stored switch is turned off if permission is gone and the list is redrawn.
 */
package com.example.dreamspeak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.adapters.SettingsAdapter;
import app.adapters.SettingsListener;
import app.data.AppUtils;
import app.data.DrawerItem;
import app.data.PrefStore;
import app.listeners.ActivityClickListener;
import app.listeners.MoreAppsLoader;

/**
 * Settings: the notification switch (row 0), one row per screen or action of DrawerItem (their
 * taps are MultiActionClickListener kind 5) and the social and support row (SettingsClickListener
 * codes 1-6 arrive in handleItemClick). A house ad or banner sits at the bottom.
 */
public class SettingsActivity extends AppCompatActivity implements SettingsListener {
    /** Social pages of the social row, in the order of handleItemClick codes 1 to 5. */
    private static final String[] SOCIAL_URLS = {
            "https://www.facebook.com/", "https://www.instagram.com/", "https://www.youtube.com/",
            "https://twitter.com/", "https://www.linkedin.com/"};

    public View appBar;
    public RecyclerView settingsList;
    public SettingsAdapter settingsAdapter;
    /**
     * Opened once in onCreate and given to the adapter, so the activity and the adapter use the
     * same store.
     */
    public PrefStore prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        prefs = PrefStore.open(this);

        appBar = findViewById(R.id.appBar);
        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        ((TextView) appBar.findViewById(R.id.tvAppBarTitle)).setText("Settings");
        appBar.findViewById(R.id.ivBack).setOnClickListener(new ActivityClickListener(4, this));

        settingsAdapter = new SettingsAdapter();
        settingsAdapter.context = this;
        // buildItems always returns 15 rows, with notification first.
        settingsAdapter.items = buildItems();
        // The adapter reports row events to this activity through SettingsListener.
        settingsAdapter.listener = this;
        settingsAdapter.prefs = prefs;
        settingsList = findViewById(R.id.rvSettings);
        settingsList.setLayoutManager(new LinearLayoutManager(this));
        settingsList.setAdapter(settingsAdapter);

        FrameLayout adLayout = findViewById(R.id.nativeContainer);
        FrameLayout adContainer = findViewById(R.id.bannerContainer);
        if (MyApplication.instance.isSubscribed()) {
            adLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        } else {
            // The loader runs on its own single thread, off the main thread. Calling shutdown
            // right after execute lets the queued task finish and then ends the thread without
            // taking more work.
            ExecutorService loaderExecutor = Executors.newSingleThreadExecutor();
            loaderExecutor.execute(new MoreAppsLoader(this, adLayout, adContainer));
            loaderExecutor.shutdown();
        }
    }

    /** Row 0 must be the notification row: the adapter shows the switch only there. */
    public final ArrayList<Modules.SettingsNode> buildItems() {
        ArrayList<Modules.SettingsNode> items = new ArrayList<>();
        items.add(new Modules.SettingsNode("Notification", "Daily dream reminders", DrawerItem.Notification, ""));
        // Row 1 is the only row that changes with subscription state; the rows after it are the
        // same for everyone.
        if (MyApplication.instance.isSubscribed()) {
            items.add(new Modules.SettingsNode("Manage Subscription", "Your Pro subscription", DrawerItem.ManageSubscription, ""));
        } else {
            items.add(new Modules.SettingsNode("Remove Ads", "Get the Pro version", DrawerItem.AdFreeSubscription, ""));
        }
        items.add(new Modules.SettingsNode("About", "How to use the app", DrawerItem.About, ""));
        items.add(new Modules.SettingsNode("Today's Affirmation", "An affirmation for every day", DrawerItem.Affirmation, ""));
        items.add(new Modules.SettingsNode("Fact Of The Day", "A dream fact for every day", DrawerItem.Fact, ""));
        items.add(new Modules.SettingsNode("FAQs", "Questions and answers", DrawerItem.FAQ, ""));
        items.add(new Modules.SettingsNode("Share App", "Tell your friends", DrawerItem.Share, ""));
        items.add(new Modules.SettingsNode("Dream Book", "Your dream journal", DrawerItem.DreamBook, ""));
        items.add(new Modules.SettingsNode("Rate Us", "Tell us what you like", DrawerItem.Rate, ""));
        items.add(new Modules.SettingsNode("Feedback", "Tell us what to improve", DrawerItem.Feedback, ""));
        items.add(new Modules.SettingsNode("General Dream Meaning", "Ask about your dream", DrawerItem.AskDream, ""));
        items.add(new Modules.SettingsNode("More Apps", "Our other apps", DrawerItem.MoreApp, ""));
        // Privacy and terms rows carry their URLs, read by d_2 from the remote config keys
        // privacy_policy_url and terms_of_use_url; every other row carries an empty string.
        items.add(new Modules.SettingsNode("Privacy Policy", "", DrawerItem.Privacy, com.bumptech.glide.d_2.I()));
        items.add(new Modules.SettingsNode("Terms Of Service", "", DrawerItem.TermService, com.bumptech.glide.d_2.M()));
        items.add(new Modules.SettingsNode("Support", "", DrawerItem.Social, ""));
        return items;
    }

    /** 1 to 5 open the social pages, 6 writes to support. */
    public void handleItemClick(int code) {
        // Every tap in the social row counts as a user action for the ad config, whatever its
        // code.
        MyApplication.instance.adConfig.recordAction();
        if (code >= 1 && code <= 5) {
            // Codes map to SOCIAL_URLS at index code - 1, so 1 opens the first entry and 5 the
            // last.
            AppUtils.openInBrowser(this, SOCIAL_URLS[code - 1]);
        } else {
            // Every code outside 1 to 5, not only 6, sends the feedback e-mail with the app name.
            AppUtils.sendFeedbackEmail(this, getString(R.string.app_name));
        }
    }

    /** Back from the system notification settings (request 101): the switch shows the new state. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // Only a lost permission changes the stored switch; a granted one leaves the
            // preference as it was.
            if (!settingsAdapter.hasNotificationPermission()) {
                prefs.setBoolean("permission_switch_noti", false);
            }
            // Redraws every row so the switch shows the stored value.
            settingsAdapter.notifyDataSetChanged();
        }
    }
}
