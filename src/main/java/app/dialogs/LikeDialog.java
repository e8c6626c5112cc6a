/*
 * Builds a rating form in code, counts how often it is shown, and on submit writes one Firestore
 * document whose outcome goes to a CallbackAdapter of kind 6. DislikeDialog shares form and
 * record, so both dialogs lay out alike and store the same base fields. collection picks the
 * month's name at the moment of the write. The show count lives in preferences as a string and is
 * read back by getRateCount.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import app.data.AppUtils;
import app.data.RatingResultHandler;
import app.data.RatingSaveHandler;
import app.listeners.CallbackAdapter;

/**
 * "Rate us" dialog. Four or five stars open the store page and record the rating (hasRated and
 * lastRatedVersion); fewer stars send the typed feedback. Both go to the month's Firestore
 * collection for MyApplication.feedbackTag, with the screen and item the dialog was opened for.
 */
public final class LikeDialog extends Dialog {
    /**
     * The stored value has the shape "<count>_<package name>". show writes it and getRateCount
     * parses it.
     */
    public static final String PREF_COUNT = "countLastRatedVersion";
    public final Activity context;
    public final String screenName;
    public final String itemName;
    public final LoadingDialog loadingDialog;
    public RatingBar ratingBar;
    public EditText feedbackInput;

    public LikeDialog(Activity activity, String screenName, String itemName) {
        super(activity);
        this.context = activity;
        this.screenName = screenName;
        this.itemName = itemName;
        this.loadingDialog = new LoadingDialog(activity);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // Step 1 keeps the rating a whole number of stars from 0 to 5, so the int cast in submit
        // loses nothing.
        ratingBar.setStepSize(1);
        ratingBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        feedbackInput = new EditText(context);
        feedbackInput.setHint(R.string.txt_suggestion);
        // The bar comes before the text box because form adds the fields in the order given,
        // between the title and the buttons.
        form(this, R.string.txt_rate_detail, this::submit, ratingBar, feedbackInput);
    }

    /** The feedback dialogs' view: a title, the given fields, then submit and cancel buttons. */
    static void form(Dialog dialog, int titleRes, Runnable submit, View... fields) {
        android.content.Context context = dialog.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // This is 16 dp in pixels: at density 2.0 it gives 32 px on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setTextColor(0xFF000000);
        title.setText(titleRes);
        root.addView(title);
        for (View field : fields) {
            root.addView(field);
        }
        Button send = new Button(context);
        send.setText(R.string.submit);
        // form neither checks the input nor dismisses the dialog after a send; the Runnable
        // decides both.
        send.setOnClickListener(v -> submit.run());
        root.addView(send);
        Button cancel = new Button(context);
        cancel.setText(R.string.txt_cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancel);
        dialog.setContentView(root);
    }

    /** The fields every feedback document carries; "Date" is also the document id's start. */
    static Map<String, Object> record(String screenName, String itemName, String feedback) {
        Map<String, Object> data = new HashMap<>();
        data.put("Screen", screenName);
        data.put("Item", itemName);
        data.put("Feedback", feedback);
        // The version is left empty when package info was never set, so the record can still be
        // written.
        data.put("Version", MyApplication.packageInfo == null ? "" : MyApplication.packageInfo.versionName);
        data.put("Device Model", AppUtils.getDeviceName());
        data.put("OS Version", android.os.Build.VERSION.RELEASE);
        // Formatted with the device's default time zone and locale.
        data.put("Date", new java.text.SimpleDateFormat("yyyy:MM:dd_HH:mm:ss").format(new java.util.Date()));
        return data;
    }

    /** How many rate prompts were shown, from "N_package" in PREF_COUNT (0 when none). */
    public static int getRateCount() {
        String stored = MyApplication.instance.preferences.prefs.getString(PREF_COUNT, "");
        try {
            // A stored "3_app" gives 3. A value with no underscore makes indexOf return -1 and
            // substring throw, and a prefix that is not a number makes parseInt throw. Both are
            // caught below and give 0.
            return Integer.parseInt(stored.substring(0, stored.indexOf('_')));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public void show() {
        super.show();
        // Each show raises the stored count by one, for example from 3 to "4_<package name>". An
        // unreadable value starts again at "1_<package name>".
        MyApplication.instance.preferences.setString(PREF_COUNT, (getRateCount() + 1) + "_" + context.getPackageName());
    }

    public void submit() {
        int stars = (int) ratingBar.getRating();
        // With no stars selected the tap does nothing, and no loading dialog appears.
        if (stars == 0) return;
        String feedback = feedbackInput.getText().toString().trim();
        Map<String, Object> data = record(screenName, itemName, feedback.isEmpty() ? "Not Entered" : feedback);
        // The rating is stored as a string such as "3", next to the shared fields.
        data.put("Rating", String.valueOf(stars));
        String date = (String) data.get("Date");
        loadingDialog.show();
        CallbackAdapter callback = new CallbackAdapter(6, this);
        // The write starts before the branch, so both branches attach their listeners to the same
        // pending task.
        tasks.Task task = FirebaseFirestore.getInstance().collection(collection())
                .document(date + "_" + screenName).set(data);
        // High ratings also call AppUtils.rateApp at once, without waiting for the write. Each
        // branch sends both success and failure to one handler built on the same callback.
        if (stars >= 4) {
            RatingResultHandler handler = new RatingResultHandler(callback);
            task.addOnSuccessListener(handler).addOnFailureListener(handler);
            AppUtils.rateApp(context);
        } else {
            RatingSaveHandler handler = new RatingSaveHandler(callback);
            task.addOnSuccessListener(handler).addOnFailureListener(handler);
        }
    }

    /** The month's feedback collection, e.g. "2026_12_RateUs" (MyApplication.feedbackTag). */
    public static String collection() {
        return new java.text.SimpleDateFormat("yyyy_MM").format(new java.util.Date()) + "_" + MyApplication.feedbackTag;
    }
}
