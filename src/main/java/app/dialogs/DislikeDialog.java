/*
 * Shows a feedback form for one screen and item and writes what the user types to Firestore.
 * onCreate builds the form through LikeDialog.form, with submit as the send action. submit builds
 * the shared record and shows the progress dialog. It then hands the write's success and its
 * failure to two listeners that both report to one ActionHandler.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

import app.ads2.ActionHandler;
import app.data.FailureLogger;
import app.data.ValueSuccessListener;

/**
 * "What went wrong?" dialog: sends the typed feedback, with the screen and item it was opened
 * for, to the month's Firestore feedback collection (LikeDialog.collection()). ActionHandler (kind 1)
 * hides {@link #progressDialog}, shows the result and closes this dialog.
 */
public final class DislikeDialog extends Dialog {
    public final Activity context;
    public final String screenName;
    public final String itemName;
    public final LoadingDialog progressDialog;
    public EditText feedbackInput;

    public DislikeDialog(Activity activity, String screenName, String itemName) {
        super(activity);
        this.context = activity;
        this.screenName = screenName;
        this.itemName = itemName;
        this.progressDialog = new LoadingDialog(activity);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The input is created here, not in the constructor, so submit must not run before
        // onCreate or feedbackInput is still null.
        feedbackInput = new EditText(context);
        LikeDialog.form(this, R.string.txt_suggestion, this::submit, feedbackInput);
    }

    public void submit() {
        String feedback = feedbackInput.getText().toString().trim();
        // An empty box is still sent, stored as the text "Not Entered".
        if (feedback.isEmpty()) feedback = "Not Entered";
        Map<String, Object> data = LikeDialog.record(screenName, itemName, feedback);
        String date = (String) data.get("Date");
        progressDialog.show();
        ActionHandler callback = new ActionHandler(1, this);
        // The document id is the Date field plus "_" plus the screen name, as in
        // "<yyyy:MM:dd_HH:mm:ss>_<screen>". Two sends for one screen in the same second therefore
        // write one document, and the later replaces the earlier.
        FirebaseFirestore.getInstance().collection(LikeDialog.collection())
                .document(date + "_" + screenName).set(data)
                .addOnSuccessListener(new ValueSuccessListener(feedback, callback, 0))
                .addOnFailureListener(new FailureLogger(callback, 0));
    }
}
