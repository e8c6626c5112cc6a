/*
 * Routes AskDreamActivity clicks by the mode given at construction. Mode 0 goes back, and modes 1
 * and 2 each open a link in the browser after a network check. Any other mode validates the dream
 * request form and writes it as one Firestore document. That write also records the collection
 * name and document id in MyApplication static fields and in preferences, so later steps can find
 * the document. A MultiTaskCallback built with code 4 receives the outcome of the write.
 */
package app.ads2;

import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.d_2;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.askDream.AskDreamActivity;
import com.google.android.gms.internal.ads.af1;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hopeitz.nightmare.dream.speaks.R;

import app.data.AppUtils;
import app.data.FailureLogger;
import app.data.ValueSuccessListener;
import app.listeners.MultiTaskCallback;
import app.text.StringFormat;
import app.proto.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class DreamClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values other than 0, 1 and 2 all fall to the form-submit
     * branch.
     */
    public final int mode;
    public final AskDreamActivity activity;

    public DreamClickListener(AskDreamActivity askDreamActivity, int i) {
        this.mode = i;
        this.activity = askDreamActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AskDreamActivity askDreamActivity = this.activity;
        switch (i) {
            case 0:
                // Static reads whose values are not used.
                int unusedOnBack = AskDreamActivity.defaultValue;
                askDreamActivity.onBackPressed();
                return;
            case 1:
                int unusedOnFirstLink = AskDreamActivity.defaultValue;
                askDreamActivity.getClass();
                ViewUtils.handleClick(view);
                // Modes 1 and 2 report the click to the ad config before the network check, so the
                // action is counted even when the link cannot open.
                MyApplication.instance.adConfig.recordAction();
                if (AppUtils.isNetworkAvailable(askDreamActivity)) {
                    AppUtils.openInBrowser(askDreamActivity, d_2.I());
                    return;
                } else {
                    // The duration argument 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(askDreamActivity, askDreamActivity.getString(R.string.txt_no_net_toast), 0).show();
                    return;
                }
            case 2:
                int unusedOnSecondLink = AskDreamActivity.defaultValue;
                askDreamActivity.getClass();
                ViewUtils.handleClick(view);
                MyApplication.instance.adConfig.recordAction();
                if (AppUtils.isNetworkAvailable(askDreamActivity)) {
                    AppUtils.openInBrowser(askDreamActivity, d_2.M());
                    return;
                } else {
                    Toast.makeText(askDreamActivity, askDreamActivity.getString(R.string.txt_no_net_toast), 0).show();
                    return;
                }
            default:
                int unusedOnSubmit = AskDreamActivity.defaultValue;
                askDreamActivity.getClass();
                ViewUtils.handleClick(view);
                // The three input values are copied into the activity's pending fields. Later
                // checks and the document read them back from there, so the field each input lands
                // in decides which rule applies to it.
                askDreamActivity.pendingTitle = af1.g(askDreamActivity.btnEmailText);
                askDreamActivity.pendingDescription = af1.g(askDreamActivity.btnDreamTitle);
                askDreamActivity.pendingEmail = af1.g(askDreamActivity.btnDreamText);
                // The checks run in order and each failure shows one toast and stops. pendingTitle
                // must be non-empty and match Patterns.EMAIL_ADDRESS. Then pendingEmail must be
                // non-empty and at least 10 characters long, so a 9-character entry is rejected.
                // Only after that is the network checked.
                if (askDreamActivity.pendingTitle.isEmpty()) {
                    ViewUtils.showToast(askDreamActivity, askDreamActivity.getString(R.string.email_req));
                    return;
                }
                String enteredEmail = askDreamActivity.pendingTitle;
                boolean emailEmpty = TextUtils.isEmpty(enteredEmail);
                Pattern pattern = Patterns.EMAIL_ADDRESS;
                if (!emailEmpty && pattern.matcher(enteredEmail).matches()) {
                    if (askDreamActivity.pendingEmail.isEmpty()) {
                        ViewUtils.showToast(askDreamActivity, askDreamActivity.getString(R.string.enter_dream_name));
                        return;
                    }
                    if (askDreamActivity.pendingEmail.length() < 10) {
                        ViewUtils.showToast(askDreamActivity, askDreamActivity.getString(R.string.txt_enter_desc));
                        return;
                    }
                    if (AppUtils.isNetworkAvailable(askDreamActivity)) {
                        // The progress dialog is shown before the async Firestore write starts.
                        askDreamActivity.progressDialog.show();
                        String dreamTitle = askDreamActivity.pendingDescription;
                        String dreamName = askDreamActivity.pendingEmail;
                        String email = askDreamActivity.pendingTitle;
                        int sourceScreen = askDreamActivity.sourceScreen;
                        MultiTaskCallback callback = new MultiTaskCallback(4, askDreamActivity);
                        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
                        String deviceModel = AppUtils.getDeviceName();
                        // The timestamp format is year:month:day_hour:minute:second in local time.
                        // It is reused below as part of the document id.
                        String submitDate = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss").format(Calendar.getInstance().getTime());
                        HashMap map = new HashMap();
                        map.put("App Version", MyApplication.packageInfo.versionName);
                        map.put("Dream Title", dreamTitle);
                        map.put("Dream Name", dreamName);
                        map.put("Device Model", deviceModel);
                        map.put("Date", submitDate);
                        map.put("OS Version", Build.VERSION.RELEASE);
                        map.put("Order ID", "");
                        map.put("Device Token", MyApplication.instance.preferences.prefs.getString("pref_fcm_token", ""));
                        if (email.equalsIgnoreCase("")) {
                            map.put("Email", "Not Entered");
                        } else {
                            map.put("Email", email);
                        }
                        // The source screen index maps to a label. Values outside 0 to 5 leave
                        // "From Screen" out of the map.
                        if (sourceScreen == 0) {
                            map.put("From Screen", "Main Screen");
                        } else if (sourceScreen == 1) {
                            map.put("From Screen", "Settings Screen");
                        } else if (sourceScreen == 2) {
                            map.put("From Screen", "Dream Main Category");
                        } else if (sourceScreen == 3) {
                            map.put("From Screen", "Dream Sub Category");
                        } else if (sourceScreen == 4) {
                            map.put("From Screen", "Dream General Dream Meaning Activity");
                        } else if (sourceScreen == 5) {
                            map.put("From Screen", "Ask Dream Screen");
                        }
                        // A year_month stamp and the suffix are passed to af1.j to get the
                        // collection name. Requests from different months therefore land in
                        // different collections.
                        String collectionName = af1.j(new SimpleDateFormat("yyyy_MM").format(new Date()), "_Premium_Dreams_Request");
                        CollectionReference collectionReference = firebaseFirestore.collection(collectionName);
                        // The collection name and document id are stored both in static fields and
                        // in preferences before the write starts. They are saved even if the write
                        // later fails.
                        MyApplication.defaultUrl = collectionName;
                        MyApplication.defaultKey = StringFormat.concat(submitDate, "_", email);
                        MyApplication.instance.preferences.setString("firestore_collection", collectionName);
                        MyApplication.instance.preferences.setString("firestore_document", submitDate + "_" + email);
                        // The document id is timestamp + "_" + email. set() replaces any existing
                        // document, so two submissions with the same email in the same second keep
                        // only the later one. Success hands dreamName and the callback to
                        // ValueSuccessListener, and failure goes to FailureLogger.
                        collectionReference.document(submitDate + "_" + email).set(map).addOnSuccessListener(new ValueSuccessListener(dreamName, callback, 0)).addOnFailureListener(new FailureLogger(callback, 0));
                        return;
                    }
                    ViewUtils.showToast(askDreamActivity, askDreamActivity.getString(R.string.txt_no_net_toast));
                    return;
                }
                ViewUtils.showToast(askDreamActivity, askDreamActivity.getString(R.string.email_req));
                return;
        }
    }
}
