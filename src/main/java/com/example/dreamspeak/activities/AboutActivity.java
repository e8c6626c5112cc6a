/*
 * Runs an intro pager of entries taken from the shared content model's getAbout() list, with one
 * dot per entry, Prev/Next/Ok buttons and a Skip link. If MyApplication.instance.rootJsonDataModel
 * already holds entries, loadContent uses them and builds the pager at once. Otherwise it shows
 * the loading layout and runs ContentLoadTask on a background thread with the file
 * dreamdataencrypt.json and a ContentCallback bound to this activity. showLoadingState,
 * showRetryState and setupViewPager switch between the loading, retry and content layouts, hiding
 * or showing the paging controls together. Finishing the intro clears a preference flag and opens
 * MainActivity.
 */
package com.example.dreamspeak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.adapter.AboutVPAdapter;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import app.belvavik.CacheTarget;

import app.data.ContentLoadTask;
import app.data.JsonDataHelper;

import app.pager.PageChangeListener;

import app.callbacks.ContentCallback;

import app.font.FontApplier;

import app.dialogs.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AboutActivity extends AppCompatActivity {
    public static final int STATE_NONE = 0;
    public TextView mNext, mOk, mPrev;
    public View appBarLayout;
    /**
     * Index that the Next button moves the pager to. Within this class only Next changes it, so
     * swipes and Prev do not update it.
     */
    public int position = 0;
    public ViewPager2 viewPager;
    public LinearLayout dotsLayout;
    public boolean isFromSettings;
    public LinearLayout linearLayout, llRetry;
    public LoadingDialog progressDialog;
    public Button btnRetry;

    /**
     * Filled by loadContent and handed to the adapter by reference, so the adapter reads this same
     * list.
     */
    public final ArrayList<RootJsonDataModel.About> listAbout = new  ArrayList<>();
    public final CacheTarget cacheTarget = new CacheTarget(22, this);


    public FontApplier fontHelper;

    // Shows the retry layout and hides the paging controls
    public static void showRetryState(AboutActivity activity) {
        activity.linearLayout.setVisibility(View.GONE);
        activity.llRetry.setVisibility(View.VISIBLE);
        activity.mNext.setVisibility(View.GONE);
        activity.mOk.setVisibility(View.GONE);
        activity.mPrev.setVisibility(View.GONE);
        activity.appBarLayout.findViewById(R.id.tvSkip).setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        fontHelper = new FontApplier(this, 5, 0);

        viewPager = findViewById(R.id.viewPagerAbout);
        dotsLayout = findViewById(R.id.llDots_layout);
        
        fontHelper.applyText(findViewById(R.id.tvAppBarTitle), getResources().getString(R.string.app_name));
        fontHelper.applyText(findViewById(R.id.tvPrev), getString(R.string.txt_prev));
        fontHelper.applyText(findViewById(R.id.btnOk), getString(R.string.txt_ok));
        fontHelper.applyText(findViewById(R.id.tvAskDream), getString(R.string.ask_dream_underLine));
        fontHelper.applyText(findViewById(R.id.tvSkip), getString(R.string.txt_skip));
        fontHelper.applyText(findViewById(R.id.tvNext), getString(R.string.txt_next));
        fontHelper.applyText(findViewById(R.id.tv_prg_msg), getString(R.string.please_wait));
        fontHelper.applyText(findViewById(R.id.tvNoInternet), getString(R.string.ohh_noo));
        fontHelper.applyText(findViewById(R.id.tvOoops), getString(R.string.txt_no_net));


        // Defaults to false, so a launch without the extra behaves as the first-run intro with a
        // working Skip.
        isFromSettings = getIntent().getBooleanExtra("isFromSetting", false);
        mNext = findViewById(R.id.tvNext);
        mPrev = findViewById(R.id.tvPrev);
        mOk = findViewById(R.id.btnOk);
        appBarLayout = findViewById(R.id.appBar);
        llRetry = findViewById(R.id.llRetry);
        linearLayout = findViewById(R.id.llLoading);
        btnRetry = findViewById(R.id.btnRetry);



        ((TextView) appBarLayout.findViewById(R.id.tvAppBarTitle)).setText(getString(R.string.app_name));
        // Both branches hide the menu and show the Skip container; only the first-run branch also
        // shows the Skip text and hides the TTS button.
        if (isFromSettings) {
            appBarLayout.findViewById(R.id.ivMenu).setVisibility(View.GONE);
            appBarLayout.findViewById(R.id.rlSkip).setVisibility(View.VISIBLE);
        } else {
            appBarLayout.findViewById(R.id.ivMenu).setVisibility(View.GONE);
            appBarLayout.findViewById(R.id.rlSkip).setVisibility(View.VISIBLE);
            appBarLayout.findViewById(R.id.tvSkip).setVisibility(View.VISIBLE);
            appBarLayout.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        }
        appBarLayout.findViewById(R.id.ivBack).setVisibility(View.VISIBLE);
        // Runs after the views are found because the cached-data path calls setupViewPager
        // straight away, and that method touches mNext, mOk, mPrev and the layouts.
        loadContent();
        if (!isFromSettings) {
            // The Skip click is wired only on first run. When the screen is opened from settings,
            // the Skip container is shown but does nothing when tapped.
            appBarLayout.findViewById(R.id.rlSkip).setOnClickListener(view -> {
                finishIntro();
            });
        }
        appBarLayout.findViewById(R.id.ivBack).setOnClickListener(view ->
                {
                    finish();
                }
        );
        mNext.setOnClickListener(v -> {
            // With 3 entries, taps move position to 1, 2 and then 3; only a tap with position
            // already at 3 calls finishIntro.
            if (position < listAbout.size()) {
                position = position + 1;
                viewPager.setCurrentItem(position);
            } else {
                finishIntro();
            }
        });
        mPrev.setOnClickListener(v -> {
            // Uses the pager's real current item rather than position, so it steps back correctly
            // after swipes. On the first page the result is -1 and the tap is ignored.
            int prevPosition = viewPager.getCurrentItem() - 1;
            if (prevPosition >= 0 && prevPosition < listAbout.size()) {
                viewPager.setCurrentItem(prevPosition, true);
            }
        });
        mOk.setOnClickListener(v -> {
            finishIntro();
        });

        btnRetry.setOnClickListener(s -> {
            loadContent();
        });
    }

    public final void setupViewPager() {
        // Each entry gets one small rounded card that serves as a page dot, with 10 px margins on
        // each side.
        for (int i = 0; i < listAbout.size(); i++) {

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            params.setMargins(10, 10, 10, 10);

            CardView cardView = new CardView(AboutActivity.this, null);
            cardView.setMinimumWidth(20);
            cardView.setMinimumHeight(20);
            cardView.setRadius(10.0f);
            cardView.setElevation(0.0f);

            dotsLayout.addView(cardView, params);
        }


        AboutVPAdapter aboutVPAdapter = new AboutVPAdapter();
        aboutVPAdapter.items = listAbout;
        viewPager.setAdapter(aboutVPAdapter);
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        // Keeps two pages built on each side of the current one.
        viewPager.setOffscreenPageLimit(2);
        // The pager's first child is its internal RecyclerView; turning off its overscroll removes
        // the edge glow.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this));
        linearLayout.setVisibility(View.GONE);
        llRetry.setVisibility(View.GONE);
        mNext.setVisibility(View.VISIBLE);
        mOk.setVisibility(View.VISIBLE);
        mPrev.setVisibility(View.VISIBLE);
        // The Skip text stays hidden when the screen is opened from settings.
        if (!isFromSettings) {
            appBarLayout.findViewById(R.id.tvSkip).setVisibility(View.VISIBLE);
        }
    }

    public final void showLoadingState() {
        linearLayout.setVisibility(View.VISIBLE);
        llRetry.setVisibility(View.GONE);
        mNext.setVisibility(View.GONE);
        mOk.setVisibility(View.GONE);
        mPrev.setVisibility(View.GONE);
        appBarLayout.findViewById(R.id.tvSkip).setVisibility(View.GONE);
    }

    public final void setPrevEnabled(boolean enabled) {
        mPrev.setClickable(enabled);
        if (enabled) {
            mPrev.setTextColor(getResources().getColor(R.color.black));
            mPrev.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the other controls do not
            // shift.
            mPrev.setVisibility(View.INVISIBLE);
        }
    }

    public final void setNextVisible(boolean visible) {
        // Next and Ok take turns: when Next is hidden, Ok appears in its place, and the reverse.
        mNext.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (!visible) {
            mOk.setVisibility(View.VISIBLE);
        } else {
            mOk.setVisibility(View.GONE);
        }
    }

    public final void finishIntro() {
        // Writes false under pref_disp_howto_activity before leaving.
        MyApplication.instance.preferences.setBoolean("pref_disp_howto_activity", false);
        startActivity(new Intent(AboutActivity.this, MainActivity.class));
        // finish() removes this screen, so Back from MainActivity does not return to it.
        finish();
    }

    public final void loadContent() {
        RootJsonDataModel cachedData = MyApplication.instance.rootJsonDataModel;
        // The cached model counts only when it is non-null and holds at least one entry; an empty
        // list falls through to loading from the file.
        if (cachedData != null && cachedData.getAbout().size() > 0) {
            // addAll appends to whatever listAbout already holds.
            listAbout.addAll(MyApplication.instance.rootJsonDataModel.getAbout());
            setupViewPager();

        } else {
            showLoadingState();
            Log.d("Content Load", "checkAndLoadContentFile");
            JsonDataHelper contentLoader = new JsonDataHelper(this);
            File file = new File(getFilesDir(), "dreamdataencrypt.json");
            // Each call creates a new single-thread executor. Shutting it down right after
            // submitting lets the task run to the end, and then the thread exits.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(new ContentLoadTask(contentLoader, file, new ContentCallback(26, this)));
            executorService.shutdown();

        }
    }

}
