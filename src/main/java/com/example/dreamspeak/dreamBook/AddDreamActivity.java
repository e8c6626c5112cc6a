/*
 * Lets the user enter a new dream with a category, a title, a description and a date. onCreate
 * applies fonts to the labels, fills the category and title from intent extras, and sets the date
 * to today. It then hands taps, touches and text changes to listener objects that call back into
 * this activity's public fields and methods. dateText is the link between onCreate, which writes
 * it as day/month/year, and showDatePicker, which parses it back to seed the picker. Pressing back
 * opens a ConfirmDialog, and only its positive button really leaves the screen. returnToDreamBook
 * leaves either by starting DreamBookActivity or by the normal back step, depending on the
 * isNextActivity extra.
 */
package com.example.dreamspeak.dreamBook;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import androidx.core.content.ContextCompat;

import app.dream.ui2.AddDreamClickListener;
import app.dream.ui2.AddDreamTouchListener;
import app.dream.ui2.CodedResultCallback;

import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;

import app.handlers.TtsClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import common.SearchTextWatcher;

import database.DreamDatabase;

import pickers.DateSelectedListener;

import app.listeners.CallbackAdapter;

import app.ads.BannerAdHolder;

import events.PickerDismissListener;

import dialogs.ConfirmDialog;
import dialogs.ConfirmDialogListener;
import app.dialogs.LoaderDialog;
import dialogs.ResultReceiver2;

import app.font.FontApplier;

/**
 * Implements ConfirmDialogListener so the back-confirmation dialog built in onBackPressed can
 * report its buttons to this activity through onPositiveClick and onNegativeClick.
 */
public class AddDreamActivity extends AppCompatActivity implements ConfirmDialogListener {
    public static final int DEFAULT_MODE = 0;
    public TextView calendarView;
    public EditText descInput;
    public TextView charCounter;
    public EditText categoryInput;
    public EditText titleInput;
    public Button saveButton;
    public ImageView copyIcon;
    /**
     * Holds the chosen date as day/month/year with a one-based month and no zero padding; for day
     * 5 and Calendar month index 2 it starts "5/3/". showDatePicker splits it on "/" and depends
     * on this order.
     */
    public String dateText;
    /**
     * Read from the "isNextActivity" extra in onCreate; returnToDreamBook checks it to decide
     * between starting DreamBookActivity and a plain back step.
     */
    public boolean isNextActivity = false;
    public String intentCategory;
    public String intentTitle;
    public String contentText = "";
    public View appBarView;

    public LoaderDialog progressDialog;
    public DreamDatabase helper;
    public String draftCategory;
    public String draftText;
    /**
     * A single shared touch listener in mode 0, attached to the description field in onCreate.
     */
    public final AddDreamTouchListener touchListener = new AddDreamTouchListener(this,DEFAULT_MODE);
    public final CallbackAdapter callbackAdapter = new CallbackAdapter(10, this);
    public FontApplier textStyler;

    @Override
    public void onBackPressed() {
        // The ad configuration records this back press as a user action before the confirmation
        // dialog appears.
        MyApplication.instance.adConfig.recordAction();
        Dialog mDialogHint = new ConfirmDialog(this,getString(R.string.back_press_confirmation),
                getString(R.string.txt_cancel),
                getString(R.string.txt_ok),this);
        // Clears the dim behind the dialog, drops its title bar and makes its window background
        // transparent, so only the dialog's own layout is drawn over the screen.
        mDialogHint.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialogHint.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogHint.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                mDialogHint.show();
    }

    @Override
    public void onPositiveClick(ConfirmDialog dialog) {
        dialog.dismiss();
        // Calls the superclass directly, because calling this class's onBackPressed would open the
        // confirmation dialog again instead of leaving.
        super.onBackPressed();
    }

    @Override
    public void onNegativeClick(ConfirmDialog dialog) {
        dialog.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dream);
        textStyler = new FontApplier(this, 5, 0);
        TextView titleView = findViewById(R.id.tvAppBarTitle);
        FontApplier.applyText(titleView,getResources().getString(R.string.app_name));
        AppCompatButton addJournalButton = findViewById(R.id.btnAddJournalData);
        FontApplier.applyButtonText(addJournalButton,getString(R.string.save_dream));
        TextView skipView = findViewById(R.id.tvSkip);
        FontApplier.applyText(skipView,getString(R.string.txt_skip));
        TextView askDreamView = findViewById(R.id.tvAskDream);
        FontApplier.applyText(askDreamView,getString(R.string.ask_dream_underLine));
        TextView dreamTrackView = findViewById(R.id.list_dreams);
        FontApplier.applyText(dreamTrackView,getString(R.string.dream_track));
        TextView monthYearView = findViewById(R.id.tvMonthYear);
        FontApplier.applyText(monthYearView,getString(R.string.date));
        TextView calendarTitleView = findViewById(R.id.tvCalenderView);
        FontApplier.applyText(calendarTitleView,getString(R.string.selected_date));
        TextView dreamLabelView = findViewById(R.id.tvDream);
        FontApplier.applyText(dreamLabelView,getString(R.string.dream_category));
        TextView titleLabelView = findViewById(R.id.tvTitle);
        FontApplier.applyText(titleLabelView,getString(R.string.dream_title));
        TextView descLabelView = findViewById(R.id.tvDesc);
        FontApplier.applyText(descLabelView,getString(R.string.your_dream));
        TextView counterView = findViewById(R.id.tvCharCounter);
        FontApplier.applyText(counterView,getString(R.string.five_hundred));
        TextView adLoadingView = findViewById(R.id.tvAdLoading);
        FontApplier.applyText(adLoadingView,getString(R.string.tvAdLoading));
        EditText categoryEdit = findViewById(R.id.etDreamCategory);
        FontApplier.applyHint(categoryEdit,getString(R.string.enter_dream));
        EditText titleEdit = findViewById(R.id.etDreamTitle);
        FontApplier.applyHint(titleEdit,getString(R.string.enter_dream_title));
        EditText descEdit = findViewById(R.id.etDreamDesc);
        FontApplier.applyHint(descEdit,getString(R.string.enter_dream_desc));
        // The extras are optional: a missing boolean gives false and missing strings give null,
        // which the checks below skip.
        isNextActivity = getIntent().getBooleanExtra("isNextActivity", false);
        intentCategory = getIntent().getStringExtra("category");
        intentTitle = getIntent().getStringExtra("title");

        appBarView = findViewById(R.id.appBar);
        calendarView = findViewById(R.id.tvCalenderView);
        charCounter = findViewById(R.id.tvCharCounter);
        categoryInput = findViewById(R.id.etDreamCategory);
        titleInput = findViewById(R.id.etDreamTitle);
        descInput = findViewById(R.id.etDreamDesc);
        copyIcon = findViewById(R.id.ivCopy);
        saveButton = findViewById(R.id.btnAddJournalData);

        // Only non-null, non-empty extras overwrite the inputs, so the layout's own initial text
        // stays when nothing is passed.
        if (intentCategory != null && !intentCategory.isEmpty()) {
            categoryInput.setText(intentCategory);
        }
        if (intentTitle != null && !intentTitle.isEmpty()) {
            titleInput.setText(intentTitle);
        }

        helper = new DreamDatabase(this, 1);

        // INVISIBLE keeps the skip label's space in the app bar, while GONE removes the menu and
        // TTS icons from the layout.
        appBarView.findViewById(R.id.tvSkip).setVisibility(View.INVISIBLE);
        appBarView.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        appBarView.findViewById(R.id.imgBtnTTS).setVisibility(View.GONE);
        ((TextView) appBarView.findViewById(R.id.tvAppBarTitle)).setText(getString(R.string.txt_dream_book));
        appBarView.findViewById(R.id.ivBack).setOnClickListener(new AddDreamClickListener(this,DEFAULT_MODE));

        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        // Calendar.MONTH is zero-based, so one is added here; showDatePicker subtracts it again
        // when parsing.
        dateText = day + "/" + (month + 1) + "/" + year;
        // The shown text uses "dd MMM yyyy" with the default locale, so month names follow the
        // device language; only dateText is parsed later.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        GregorianCalendar greg = new GregorianCalendar(year, month, day);
        long selTimeToMillis = greg.getTimeInMillis();
        String formatedDate = sdf.format(selTimeToMillis);
        calendarView.setText(formatedDate);
        descInput.setOnTouchListener(touchListener);
        // The mode number passed to AddDreamClickListener tells the save button (1) and the date
        // label (2) apart from the back icon (0).
        saveButton.setOnClickListener(new AddDreamClickListener(this,1));
        calendarView.setOnClickListener(new AddDreamClickListener(this,2));


        descInput.addTextChangedListener(new SearchTextWatcher(this, 4));

        // The copy icon is handled by TtsClickListener in mode 9 with this activity as context.
        copyIcon.setOnClickListener(new TtsClickListener(9,this));

        // The banner container is made visible first. It is then hidden when the user is
        // subscribed or when BannerAdHolder has no view to give. Any exception is only printed,
        // which leaves the container visible.
        if(!MyApplication.instance.isSubscribed()) {
            FrameLayout frameLayout = findViewById(R.id.bannerContainer);
            frameLayout.setVisibility(View.VISIBLE);
            try {
                if(!MyApplication.instance.isSubscribed()) {
                    View bannerView = new BannerAdHolder(this).detachBannerView();
                    if (bannerView != null) {
                        // Removes earlier children so that only the detached banner view ends up
                        // in the container.
                        frameLayout.removeAllViews();
                        frameLayout.addView(bannerView);
                    }else
                        frameLayout.setVisibility(View.GONE);
                }else {
                    frameLayout.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Touches on the root layout go to a second AddDreamTouchListener in mode 1, unless the
        // root is itself an EditText.
        View rootView = findViewById(R.id.rootViewMain);
        if (!(rootView instanceof EditText)) {
            rootView.setOnTouchListener(new AddDreamTouchListener(this,1));
        }
        if (rootView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
                ((ViewGroup) rootView).getChildAt(i);
            }
        }
        // Sets the application-wide auto-rate flag once this screen has been built.
        MyApplication.canShowAutoRate =true;
    }

    @Override
    public void onDestroy() {
        // Dismisses the loader dialog if one was created, so it is not left showing on a window
        // that is being destroyed.
        if (progressDialog != null) {
            progressDialog.dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Opens the date picker seeded from dateText, with the current moment as the upper limit, and
     * wires its set, cancel and dismiss callbacks back to this activity.
     */
    public void showDatePicker() throws ParseException {
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 0);

        Calendar initialDate = null;
        try {
            // dateText is stored as day/month/year
            if (dateText != null && !dateText.isEmpty()) {
                // Parts are used as [2] year, [1] month minus one, and [0] day. A string with
                // fewer than three parts or a non-number throws, the catch prints it, and
                // initialDate stays null.
                String[] dateParts = dateText.split("/");
                if (dateParts.length > 0) {
                    Calendar parsedDate = Calendar.getInstance();
                    parsedDate.set(Integer.parseInt(dateParts[2]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[0]));
                    initialDate = parsedDate;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ResultReceiver2 picker = new ResultReceiver2();
        picker.context = this;

        // A parsed date wins over any preset on the picker; in either case useDefaultDate is
        // turned off so the chosen date is kept.
        if (initialDate != null) {
            picker.selectedDate = initialDate;
            picker.useDefaultDate = false;
        } else if (picker.maxDate != null) {
            picker.selectedDate = picker.maxDate;
            picker.useDefaultDate = false;
        }

        picker.maxDate = maxDate;
        // When useDefaultDate is still set, no date was chosen above, so the picker opens on
        // maxDate, the current moment.
        picker.selectedDate = !picker.useDefaultDate ? picker.selectedDate : maxDate;
        int defaultColor = ContextCompat.getColor(this, android.R.color.black);
        picker.headerColor = defaultColor;
        picker.dayColor = defaultColor;
        picker.yearColor = defaultColor;
        picker.textColor = Color.BLACK;
        picker.arrowDrawable = ContextCompat.getDrawable(picker.context, R.drawable.ic_arrow_drop_up);
        // The set listener in mode 2 receives the picker itself, so it can read the chosen date
        // and hand it back to this activity.
        picker.dateSetListener = new DateSelectedListener(this,2,picker);
        picker.cancelListener = new CodedResultCallback(picker,0);
        picker.dismissListener = new PickerDismissListener(14,this);
        picker.show(getSupportFragmentManager(), "");
    }


    /**
     * Leaves the add screen. When opened with isNextActivity it starts DreamBookActivity and
     * finishes itself; otherwise it takes the normal back step, skipping the confirmation dialog.
     */
    public void returnToDreamBook() {
        if (isNextActivity) {
            Intent intent = new Intent(AddDreamActivity.this, DreamBookActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
