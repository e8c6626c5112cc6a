/*
 * Turns each tap on the rate-on-exit sheet into one fixed action, with one listener per button
 * holding its action code. The OK path reads the sheet's rating and either rates the app in the
 * store or switches the sheet to its feedback form. The submit path reads the sheet's two text
 * fields, shows a loading dialog and writes one Firestore document. RatingSaveHandler receives
 * that write's outcome as both its success and its failure listener.
 */
package app.player;

import android.os.Build;
import android.view.View;

import com.example.dreamspeak.application.MyApplication;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hopeitz.nightmare.dream.speaks.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import app.data.AppUtils;
import app.data.RatingSaveHandler;
import app.dialogs.LoadingDialog;
import app.listeners.MultiTaskCallback;
import app.proto.ViewUtils;

/**
 * Clicks of the rate-on-exit sheet: 0 close, 1 OK (five stars rate the app in the store, fewer
 * open the feedback form), 2 and 3 the exit links, 4 submit the feedback, 5 privacy policy.
 */
public final class RateExitClickListener implements View.OnClickListener {
    /**
     * The sheet this listener reads and writes: rating, showSubmit, email, feedback, context and
     * the loading dialog held in adManager.
     */
    public final RateExitSheet sheet;
    /**
     * Fixed when the listener is built; any value other than 0 to 4 runs the default branch.
     */
    public final int action;

    public RateExitClickListener(RateExitSheet sheet, int action) {
        this.sheet = sheet;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                sheet.dismiss();
                break;
            case 1:
                // Only a full 5.0 goes to the store; for example, 4.5 sets showSubmit and redraws
                // the sheet through updateUi so the feedback form appears.
                if (sheet.rating >= 5f) {
                    AppUtils.rateApp(sheet.requireContext());
                    sheet.dismiss();
                } else {
                    sheet.showSubmit = true;
                    sheet.updateUi();
                }
                break;
            case 2:
            case 3:
                // Both links leave the app.
                sheet.dismiss();
                // Dismissing alone would leave the hosting screen open, so the activity is
                // finished as well.
                sheet.requireActivity().finish();
                break;
            case 4:
                submit();
                break;
            default:
                // The link opens only when a network is available; offline, only the toast shows.
                if (AppUtils.isNetworkAvailable(sheet.requireContext())) {
                    AppUtils.openInBrowser(sheet.requireContext(), com.bumptech.glide.d_2.I());
                } else {
                    ViewUtils.showToast(sheet.requireContext(), sheet.getString(R.string.txt_no_net_toast));
                }
                break;
        }
    }

    /** Stores the rating and feedback; MultiTaskCallback's default kind reports the result. */
    private void submit() {
        // Caches the sheet's context on the first submit, so later steps in this method use the
        // stored value.
        if (sheet.context == null) {
            sheet.context = sheet.requireContext();
        }
        // Both inputs are trimmed, so an email of only spaces becomes empty and is saved as "Not
        // Entered".
        sheet.email = sheet.binding.etEmail.getText().toString().trim();
        sheet.feedback = sheet.binding.etFeedback.getText().toString().trim();
        // The offline check comes before the loading dialog is shown, so an offline tap leaves no
        // dialog to close.
        if (!AppUtils.isNetworkAvailable(sheet.context)) {
            ViewUtils.showToast(sheet.context, sheet.getString(R.string.txt_no_net_toast));
            return;
        }
        sheet.hideKeyboard();
        sheet.adManager = new LoadingDialog(sheet.context);
        sheet.adManager.show();
        // The same second-precision timestamp fills the Date field and starts the document id.
        String date = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss").format(Calendar.getInstance().getTime());
        HashMap<String, Object> map = new HashMap<>();
        // The float rating is stored as text; for example, 4.0f is stored as "4.0".
        map.put("Rating", String.valueOf(sheet.rating));
        map.put("Feedback", sheet.feedback);
        map.put("Email", sheet.email.isEmpty() ? "Not Entered" : sheet.email);
        map.put("Device Model", AppUtils.getDeviceName());
        map.put("OS Version", Build.VERSION.RELEASE);
        map.put("Date", date);
        // The collection name is year and month, then "_" and feedbackTag, so feedback is grouped
        // by month for each tag.
        String collection = new SimpleDateFormat("yyyy_MM").format(Calendar.getInstance().getTime()) + "_" + MyApplication.feedbackTag;
        RatingSaveHandler handler = new RatingSaveHandler(new MultiTaskCallback(0, sheet));
        // The document id is the timestamp, "_" and the email; with no email, the id ends in "_"
        // while the Email field reads "Not Entered".
        FirebaseFirestore.getInstance().collection(collection).document(date + "_" + sheet.email).set(map)
                .addOnSuccessListener(handler).addOnFailureListener(handler);
    }
}
