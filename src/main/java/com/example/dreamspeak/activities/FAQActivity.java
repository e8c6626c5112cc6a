/*
 * Shows a searchable FAQ list, a support email link and, for users without a subscription, an ad
 * area. The FAQs come from MyApplication.instance.rootJsonDataModel when it holds any; otherwise
 * FaqLoadTask reads dreamdataencrypt.json on a background thread and reports to a
 * MultiTaskCallback. faqList keeps the full set, while faqAdapter.faqs holds what is displayed:
 * showFaqs creates the adapter, and filterFaqs rebuilds the displayed list from faqList.
 * attachKeyboardDismiss walks the view tree and installs touch listeners on views that are not
 * EditTexts.
 */
package com.example.dreamspeak.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel.Faq;
import com.hopeitz.nightmare.dream.speaks.R;

import app.proto.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.FaqLoadTask;
import app.data.JsonDataHelper;
import app.data.PrefStore;

import app.font.FontApplier;

import common.DismissTouchListener;
import common.SearchTextWatcher;

import app.listeners.FaqClickListener;
import app.listeners.FaqAdLoader;
import app.listeners.MultiTaskCallback;

import app.adapters.FaqAdapter;

import app.ads.BannerAdHolder;

public class FAQActivity extends AppCompatActivity {
    /**
     * Full, unfiltered FAQ set; filterFaqs only reads it as the source for every query.
     */
    public final ArrayList<Faq> faqList = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView supportEmailView, notFoundView;
    public EditText searchEditText;
    public ImageView clearButton, searchIcon;
    public View appBar;
    /**
     * Null until showFaqs runs, and filterFaqs dereferences it, so filtering requires showFaqs to
     * have run first.
     */
    public FaqAdapter faqAdapter;
    public static final int ZERO = 0;
    public FontApplier textHelper;

    @Override
    public final void onBackPressed() {
        // Records the action on adConfig before the default back handling finishes the screen.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        textHelper = new FontApplier(FAQActivity.this, 5, ZERO);
        textHelper.applyText(findViewById(R.id.tvHeading), getString(R.string.about_affinfo));
        AppCompatEditText searchHintView = findViewById(R.id.search_edit_text);
        String searchHint = getString(R.string.faq_search);
        // Setting the hint and the not-found text is wrapped in try/catch so that a failure only
        // prints a trace.
        try {
            searchHintView.setHint(searchHint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textHelper.applyText(findViewById(R.id.tvSupport), getString(R.string.txt_support));
        textHelper.applyText(findViewById(R.id.tvSupportEmail), getString(R.string.txt_support_mail_id));
        AppCompatTextView notFoundTextView = findViewById(R.id.tvSearchNotFound);
        String notFoundMessage = getString(R.string.no_query_data_found);
        try {
            notFoundTextView.setText(notFoundMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        appBar = findViewById(R.id.appBar);
        recyclerView = findViewById(R.id.recyclerView);
        supportEmailView = findViewById(R.id.tvSupportEmail);
        searchEditText = findViewById(R.id.search_edit_text);
        clearButton = findViewById(R.id.clear_search_query);
        searchIcon = findViewById(R.id.search_image_view);
        notFoundView = findViewById(R.id.tvSearchNotFound);

        // Underlines the support email text.
        ViewUtils.underlineText(supportEmailView);

        // The shared app bar is trimmed down: skip becomes invisible but keeps its space, while
        // the menu and TTS buttons are removed from layout.
        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        ((TextView) appBar.findViewById(R.id.tvAppBarTitle)).setText(getString(R.string.faqs));

        appBar.findViewById(R.id.ivBack).setOnClickListener(new FaqClickListener(this,0));
        supportEmailView.setOnClickListener(new FaqClickListener(this, 1));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 1));
        clearButton.setOnClickListener(new FaqClickListener(this,2));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // In-memory data is used only when it is non-null and has at least one FAQ; an empty list
        // also takes the file path.
        if (MyApplication.instance.rootJsonDataModel != null && MyApplication.instance.rootJsonDataModel.getFaq().size() > 0) {
            faqList.addAll(MyApplication.instance.rootJsonDataModel.getFaq());
            showFaqs(faqList);
        } else {
            // No data in memory yet: read the stored file in the background
            JsonDataHelper helper = new JsonDataHelper(FAQActivity.this);
            MultiTaskCallback callback = new MultiTaskCallback(0, this);
            File file = new File(getFilesDir(), "dreamdataencrypt.json");
            // Single-thread executor per load. shutdown right after execute lets the task complete
            // and then frees the thread.
            ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
            loadExecutor.execute(new FaqLoadTask(helper, file, callback));
            loadExecutor.shutdown();
        }
        // Starts from the root view so every non-EditText view in the screen gets the touch
        // listener.
        attachKeyboardDismiss(findViewById(R.id.rootView));

        // Ad containers are set up only for users who are not subscribed.
        if (!MyApplication.instance.isSubscribed()) {
            FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
            FrameLayout nativeContainer = findViewById(R.id.nativeContainer);
            PrefStore prefStore = PrefStore.open(this);
            // Defaults to true, so unless the preference has been stored as false the native-ad
            // path is taken.
            boolean showOurAdBottom = prefStore.prefs.getBoolean("tag_show_our_ad_bottom", true);

            if (showOurAdBottom) {
                bannerContainer.setVisibility(View.GONE);
                nativeContainer.setVisibility(View.VISIBLE);
                ExecutorService adExecutor = Executors.newSingleThreadExecutor();
                // FaqAdLoader receives both containers and runs off the main thread.
                adExecutor.execute(new FaqAdLoader(this, nativeContainer, bannerContainer));
                adExecutor.shutdown();
            } else {
                bannerContainer.setVisibility(View.VISIBLE);
                nativeContainer.setVisibility(View.GONE);
                try {
                    if (!MyApplication.instance.isSubscribed()) {
                        // A null banner view hides the container instead of leaving an empty gap.
                        View adView = new BannerAdHolder(this).detachBannerView();
                        if (adView != null) {
                            // Existing children are removed first so the container holds only this
                            // banner.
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
    }

    /**
     * A blank or whitespace-only query restores the full list and shows the search icon instead of
     * the clear button. Any other query keeps the items whose question or answer contains it,
     * ignoring case. For example, "Fly" matches a question containing "fly" because both sides are
     * lowercased in the default locale. The query is not trimmed for matching, so " fly" only
     * matches text that contains that leading space.
     */
    public static void filterFaqs(FAQActivity activity, String query) {
        if (query.trim().isEmpty()) {
            activity.faqAdapter.faqs.clear();
            activity.faqAdapter.faqs.addAll(activity.faqList);
            activity.faqAdapter.notifyDataSetChanged();

            // With an empty query, the not-found text appears only when there are no FAQs at all.
            if (activity.faqList.isEmpty()) {
                activity.notFoundView.setVisibility(View.VISIBLE);
            } else {
                activity.notFoundView.setVisibility(View.GONE);
            }

            activity.clearButton.setVisibility(View.INVISIBLE);
            activity.searchIcon.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.searchIcon.setVisibility(View.INVISIBLE);

            ArrayList<Faq> filteredList = new ArrayList<>();
            for (Faq item : activity.faqList) {
                if (item.getFaqQuest().toLowerCase(Locale.getDefault()).contains(query.toLowerCase()) ||
                        item.getFaqAnswer().toLowerCase(Locale.getDefault()).contains(query.toLowerCase())) {
                    filteredList.add(item);
                }
            }

            activity.faqAdapter.faqs.clear();
            activity.faqAdapter.faqs.addAll(filteredList);
            activity.faqAdapter.notifyDataSetChanged();

            // The not-found text reflects the filtered result, so a query that matches nothing
            // shows it.
            if (filteredList.isEmpty()) {
                activity.notFoundView.setVisibility(View.VISIBLE);
            } else {
                activity.notFoundView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call creates a new adapter holding its own list copied from faqs, so filterFaqs can
     * later clear and refill that list without touching faqList.
     */
    public final void showFaqs(ArrayList<Faq> faqs) {
        FaqAdapter adapter = new FaqAdapter();
        adapter.faqs = new ArrayList<>();
        adapter.faqs.clear();
        adapter.faqs.addAll(faqs);
        faqAdapter = adapter;
        recyclerView.setAdapter(adapter);

        if (faqs.isEmpty()) {
            notFoundView.setVisibility(View.VISIBLE);
        } else {
            notFoundView.setVisibility(View.GONE);
        }
    }

    /**
     * EditTexts get no listener, so touches on them are handled normally. The recursion skips
     * clearButton entirely, so neither it nor any children it has get the listener. A ViewGroup
     * receives the listener itself before its children are visited.
     */
    public final void attachKeyboardDismiss(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new DismissTouchListener(1, this));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child != clearButton) attachKeyboardDismiss(child);
            }
        }
    }
}
