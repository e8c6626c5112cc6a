/*
 * Edits an existing DreamEntry passed in the "item" intent extra. onCreate styles the labels,
 * binds the inputs, copies the entry into them through populateFields, then attaches text
 * watchers, touch listeners and DreamClickListener codes; populateFields also derives
 * selectedDate, which showDatePicker parses to open its ResultReceiver2 picker with today as
 * maxDate. hasUnsavedChanges compares the fields with the stored entry and decides both whether
 * back asks for confirmation and whether the cancel link is shown. The static helpers
 * handleBackWithAd and backPressedDefault show the default interstitial when allowed or go back
 * directly, reaching super.onBackPressed through a private bridge that skips the confirmation.
 */
package com.example.dreamspeak.dreamBook;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.ads.BannerAdHolder;
import app.ads.InterstitialHolder;
import app.ads2.ActionHandler;
import app.dream.ui2.DreamClickListener;
import app.dream.ui2.DreamTextWatcher;
import app.dream.ui2.DreamTouchListener;
import app.dream.ui2.CodedResultCallback;
import events.PickerDismissListener;
import pickers.DateSelectedListener;

import model.DreamEntry;

import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.internal.ads.af1;
import com.hopeitz.nightmare.dream.speaks.R;

import app.handlers.TtsClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.font.FontApplier;

import database.DreamDatabase;

import dialogs.ConfirmDialog;
import dialogs.ConfirmDialogListener;
import app.dialogs.LoaderDialog;
import dialogs.ResultReceiver2;

public class UpdateDreamActivity extends AppCompatActivity implements ConfirmDialogListener {


    public static final int DEFAULT_VALUE = 0;
    public DreamEntry dreamItem;
    public View appBar;
    /**
     * Date in dd/MM/yyyy form, set by populateFields and parsed back by showDatePicker; it stays
     * null when the stored date text is empty or cannot be parsed.
     */
    public String selectedDate;
    public TextView dateText;
    public TextView charCounterText;
    public EditText categoryInput;
    public EditText titleInput;
    public ImageView copyButton;
    public EditText descriptionInput;
    public Button editJournalButton;
    public DreamDatabase dreamDatabase;
    public FontApplier textStyler;
    public LoaderDialog loadingDialog;
    public String descriptionText = "";
    public String titleText;
    public String tempText;

    /**
     * Touch listener code 0, attached to the description input; the root layout gets a separate
     * instance with code 1.
     */
    public final DreamTouchListener touchListener = new DreamTouchListener(this, 0);
    /**
     * Listener handed to the default interstitial in handleBackWithAd.
     */
    public final ActionHandler adCallback = new ActionHandler(6, this);

    @Override
    public final void onBackPressed() {
        MyApplication.instance.adConfig.recordAction();
        // Unsaved edits ask for confirmation first. OK leaves through onPositiveClick; cancel only
        // dismisses the dialog.
        if (hasUnsavedChanges()) {
            Dialog dialog = new ConfirmDialog(this, getString(R.string.back_press_update), getString(R.string.txt_cancel), getString(R.string.txt_ok), this);
            // The dim behind the dialog is cleared and its window background made transparent, so
            // only the dialog's own layout is drawn over this screen.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_dream);


        textStyler = new FontApplier(this, 5, DEFAULT_VALUE);

        String metaTextView = getResources().getString(R.string.app_name);
        textStyler.applyText((TextView) findViewById(R.id.tvAppBarTitle), metaTextView);


        TextView tvAdLoading = findViewById(R.id.tvAdLoading);
        String tvAdLoadingStr = getString(R.string.tvAdLoading);
        textStyler.applyText(tvAdLoading, tvAdLoadingStr);

        TextView tvSkip = findViewById(R.id.tvSkip);
        String tvSkipStr = getString(R.string.txt_skip);
        textStyler.applyText(tvSkip, tvSkipStr);

        TextView tvAskDream = findViewById(R.id.tvAskDream);
        String tvAskDreamStr = getString(R.string.ask_dream_underLine);
        textStyler.applyText(tvAskDream, tvAskDreamStr);

        TextView tvMonthYear = findViewById(R.id.tvMonthYear);
        String tvMonthYearStr = getString(R.string.date);
        textStyler.applyText(tvMonthYear, tvMonthYearStr);

        TextView tvCalenderView = findViewById(R.id.tvCalenderView);
        String tvCalenderViewStr = getString(R.string.selected_date);
        textStyler.applyText(tvCalenderView, tvCalenderViewStr);

        TextView tvDream = findViewById(R.id.tvDream);
        String tvDreamStr = getString(R.string.dream_category);
        textStyler.applyText(tvDream, tvDreamStr);

        TextView tvDesc = findViewById(R.id.tvDesc);
        String tvDescStr = getString(R.string.your_dream);
        textStyler.applyText(tvDesc, tvDescStr);

        TextView tvCharCounter = findViewById(R.id.tvCharCounter);
        String tvCharCounterStr = getString(R.string.five_hundred);
        textStyler.applyText(tvCharCounter, tvCharCounterStr);

        EditText tvEtDreamCategory = findViewById(R.id.etDreamCategory);
        String tvEtDreamCategoryStr = getString(R.string.enter_dream);
        textStyler.applyHint(tvEtDreamCategory, tvEtDreamCategoryStr);

        EditText tvEtDreamDesc = findViewById(R.id.etDreamDesc);
        String tvEtDreamDescStr = getString(R.string.enter_dream_desc);
        textStyler.applyHint(tvEtDreamDesc, tvEtDreamDescStr);

        AppCompatButton btnEditJournal = findViewById(R.id.btnEditJournal);
        String btnEditJournalStr = getString(R.string.edit_journal);
        textStyler.applyButtonText(btnEditJournal, btnEditJournalStr);


        // The entry must be passed as the "item" extra: populateFields dereferences it right away,
        // so a missing extra fails onCreate.
        dreamItem = (DreamEntry) getIntent().getSerializableExtra("item");
        appBar = findViewById(R.id.appBar);
        dateText = findViewById(R.id.tvCalenderView);
        charCounterText = findViewById(R.id.tvCharCounter);
        categoryInput = findViewById(R.id.etDreamCategory);
        titleInput = findViewById(R.id.etDreamTitle);
        descriptionInput = findViewById(R.id.etDreamDesc);
        copyButton = findViewById(R.id.ivCopy);
        editJournalButton = findViewById(R.id.btnEditJournal);
        dreamDatabase = new DreamDatabase(this, 1);

        // Fields are filled before the text watchers are added below, so loading the stored values
        // does not fire them.
        populateFields();

        appBar.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBar.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBar.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        ((TextView) appBar.findViewById(R.id.tvAppBarTitle)).setText(getString(R.string.txt_dream_book));
        // DreamClickListener codes: 2 for the app bar back icon, 3 for the underlined cancel link,
        // 0 for the edit button and 1 for the date text.
        appBar.findViewById(R.id.ivBack).setOnClickListener(new DreamClickListener(this, 2));
        TextView askDream = appBar.findViewById(R.id.tvAskDream);
        // The cancel label is wrapped in u tags and rendered with Html.fromHtml to appear
        // underlined; this view's visibility is later driven by updateAskDreamVisibility.
        askDream.setText(Html.fromHtml("<u>" + getString(R.string.txt_cancel) + "</u>"));
        askDream.setOnClickListener(new DreamClickListener(this, 3));

        descriptionInput.setOnTouchListener(touchListener);
        editJournalButton.setOnClickListener(new DreamClickListener(this, 0));

        dateText.setOnClickListener(new DreamClickListener(this, 1));
        descriptionInput.addTextChangedListener(new DreamTextWatcher(this, 0));
        categoryInput.addTextChangedListener(new DreamTextWatcher(this, 1));
        titleInput.addTextChangedListener(new DreamTextWatcher(this, 2));
        copyButton.setOnClickListener(new TtsClickListener(10, this));
        if (!MyApplication.instance.isSubscribed()) {
            FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
            // The container is made visible first and hidden again when BannerAdHolder has no
            // banner view to detach.
            bannerContainer.setVisibility(View.VISIBLE);
            try {
                if (!MyApplication.instance.isSubscribed()) {
                    BannerAdHolder bannerManager = new BannerAdHolder(UpdateDreamActivity.this);
                    View bannerView = bannerManager.detachBannerView();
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
                e.printStackTrace();
            }
        }

        View v = findViewById(R.id.rootViewMain);
        // Touches on the root layout go to DreamTouchListener code 1, unless the root is itself an
        // EditText.
        if (!(v instanceof EditText)) {
            v.setOnTouchListener(new DreamTouchListener(this, 1));
        }

        // Walk the children of the root layout
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View innerView = ((ViewGroup) v).getChildAt(i);
            }
        }

        MyApplication.canShowAutoRate = true;

    }

    /**
     * Plain back when the update-dream ad tag is disabled. Otherwise the default interstitial is
     * shown only if it exists, is loaded and adConfig allows an ad; if not, non-subscribers get a
     * new interstitial load requested and the screen goes back at once. In the showing branch
     * adCallback becomes the ad's listener and this method does not go back itself. appOpenAdFlag
     * is set to "1" on every path.
     */
    public static void handleBackWithAd(UpdateDreamActivity activity) {
        if (!MyApplication.instance.adConfig.isEnabled("tag_dream_app_update_dream_tag")) {
            backPressedDefault(activity);
        } else {
            InterstitialHolder interstitial = MyApplication.instance.defaultInterstitialAd;
            if (interstitial == null || !interstitial.isAdLoaded() || !MyApplication.instance.adConfig.canShowAd()) {
                if (!MyApplication.instance.isSubscribed()) {
                    MyApplication.instance.loadDefaultInterstitial();
                }
                backPressedDefault(activity);
            } else {
                InterstitialHolder interstitial2 = MyApplication.instance.defaultInterstitialAd;
                interstitial2.listener = activity.adCallback;
                interstitial2.showInterstitial(activity);
            }
        }
        MyApplication.appOpenAdFlag = "1";
    }

    /**
     * Goes through callSuperOnBackPressed, so it skips this class's onBackPressed: no ad action is
     * recorded and no unsaved-changes dialog appears.
     */
    public static void backPressedDefault(UpdateDreamActivity activity) {
        activity.callSuperOnBackPressed();
    }

    @Override
    public final void onPositiveClick(ConfirmDialog dialogFragment) {
        dialogFragment.dismiss();
        // super is called instead of this.onBackPressed because the fields still differ from the
        // entry, so the override would just open the dialog again.
        super.onBackPressed();
    }

    @Override
    public final void onNegativeClick(ConfirmDialog dialogFragment) {
        dialogFragment.dismiss();
    }

    public final void populateFields() {
        dateText.setText(dreamItem.dreamDateTime);
        categoryInput.setText(dreamItem.category);
        titleInput.setText(dreamItem.title);
        descriptionInput.setText(dreamItem.description);

        // Date.parse reads the stored text with its legacy rules and the local time zone, and the
        // millis are reformatted as dd/MM/yyyy. For example "03/05/2024" is read month first as
        // March 5, 2024 and stored as "05/03/2024". Unparseable text throws
        // IllegalArgumentException, which is caught, leaving selectedDate unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        if (!dateText.getText().toString().isEmpty()) {
            try {
                long milliseconds = Date.parse(dateText.getText().toString());
                selectedDate = sdf.format(milliseconds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean hasUnsavedChanges() {
        // The date is trimmed before comparing. All four comparisons ignore case, so editing a
        // title from "Flying" to "flying" does not count as a change, while a stored field that is
        // null compares unequal to any current text and counts as one.
        String currentDate = dateText.getText().toString().trim();
        String currentCategory = af1.g(categoryInput);
        String currentTitle = af1.g(titleInput);
        String currentDesc = af1.g(descriptionInput);

        return !currentDate.equalsIgnoreCase(dreamItem.dreamDateTime) || !currentCategory.equalsIgnoreCase(dreamItem.category) || !currentTitle.equalsIgnoreCase(dreamItem.title) || !currentDesc.equalsIgnoreCase(dreamItem.description);
    }

    public final void showDatePicker() throws ParseException {
        Calendar today = Calendar.getInstance();
        // Adding DEFAULT_VALUE, 0, years leaves the calendar at the current moment, which becomes
        // the picker's maxDate.
        today.add(Calendar.YEAR, DEFAULT_VALUE);

        // Parse selectedDate
        Calendar selectedCalendar = null;
        try {
            if (selectedDate != null && !selectedDate.isEmpty()) {
                // Expects dd/MM/yyyy: "05/03/2024" gives day 5, month index 2 (Calendar months
                // start at 0) and year 2024. Fewer than three parts or a non-number throws, is
                // caught, and selectedCalendar stays null.
                String[] dateParts = selectedDate.split("/");
                if (dateParts.length > 0) {
                    int month = Integer.parseInt(dateParts[1]) - 1;
                    int day = Integer.parseInt(dateParts[0]);
                    int year = Integer.parseInt(dateParts[2]);
                    selectedCalendar = Calendar.getInstance();
                    selectedCalendar.set(year, month, day);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Build custom date picker
        ResultReceiver2 builder = new ResultReceiver2();
        builder.context = this;

        // A parsed stored date opens the picker on that day and turns off the default-date path
        // below.
        if (selectedCalendar != null) {
            builder.selectedDate = selectedCalendar;
            builder.useDefaultDate = false;
        } else if (builder.maxDate != null) {
            builder.selectedDate = builder.maxDate;
            builder.useDefaultDate = false;
        }

        builder.maxDate = today;

        // Fall back to today when no date has been set
        if (builder.useDefaultDate) {
            builder.selectedDate = builder.maxDate;
        }

        int colorBlack = androidx.core.content.ContextCompat.getColor(UpdateDreamActivity.this, android.R.color.black);
        builder.headerColor = colorBlack;
        builder.dayColor = colorBlack;
        builder.yearColor = colorBlack;
        builder.textColor = Color.BLACK; // Use solid black
        builder.arrowDrawable = androidx.core.content.ContextCompat.getDrawable(builder.context, R.drawable.ic_arrow_drop_up);

        // The date-set callback gets both this activity and the builder; cancel and dismiss go to
        // separate callback objects.
        builder.dateSetListener = new DateSelectedListener(this, 3, builder);

        builder.cancelListener = new CodedResultCallback(builder, 1);
        builder.dismissListener = new PickerDismissListener(15, this);

        // Show dialog
        builder.show(getSupportFragmentManager(), "");
    }


    /**
     * The cancel link shows only while at least one field differs from the stored entry, so
     * reverting every edit hides it again.
     */
    public final void updateAskDreamVisibility() {
        TextView askDream = appBar.findViewById(R.id.tvAskDream);
        if (hasUnsavedChanges()) {
            askDream.setVisibility(View.VISIBLE);
        } else {
            askDream.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity;
        // the null check covers screens where it was never created.
        if (loadingDialog != null) {
            loadingDialog.dialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Private bridge that lets the static helpers reach AppCompatActivity's back handling
     * directly, bypassing the override above.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
