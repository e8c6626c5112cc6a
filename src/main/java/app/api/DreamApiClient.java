package app.api;

import android.os.Build;
import android.util.Log;

import com.example.dreamspeak.application.MyApplication;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.data.AppUtils;
import app.data.FailureLogger;
import app.data.ResultCallback;
import app.data.ValueSuccessListener;
import app.listeners.CallbackAdapter;

/**
 * Sends dream requests to Firestore and removes a pending paid request that was never paid.
 */
public final class DreamApiClient {

    private DreamApiClient() {
    }

    /**
     * Stores a free request as "<yyyy_MM>_General_Dreams_Request/<yyyy:MM:dd_HH:mm:ss>_<email>".
     * The callback gets onDone once the document is written, onError when the write fails.
     */
    public static void submitDream(String title, String dreamText, String email, ResultCallback callback) {
        String submitDate = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss").format(Calendar.getInstance().getTime());
        HashMap map = new HashMap();
        map.put("App Version", MyApplication.packageInfo.versionName);
        map.put("Dream Title", title);
        map.put("Dream Name", dreamText);
        map.put("Device Model", AppUtils.getDeviceName());
        map.put("Date", submitDate);
        map.put("OS Version", Build.VERSION.RELEASE);
        map.put("Device Token", MyApplication.instance.preferences.prefs.getString("pref_fcm_token", ""));
        map.put("Email", email);
        map.put("From Screen", "Dream General Dream Meaning Activity");
        String collectionName = new SimpleDateFormat("yyyy_MM").format(new Date()) + "_General_Dreams_Request";
        FirebaseFirestore.getInstance().collection(collectionName).document(submitDate + "_" + email).set(map)
                .addOnSuccessListener(new ValueSuccessListener(dreamText, callback, 0))
                .addOnFailureListener(new FailureLogger(callback, 0));
    }

    /**
     * Deletes the pending paid request document (MyApplication.defaultUrl/defaultKey) after a
     * purchase was cancelled or could not start; the stored names are cleared once it is gone.
     */
    public static void clear() {
        String collection = MyApplication.defaultUrl;
        String document = MyApplication.defaultKey;
        if (collection.isEmpty() || document.isEmpty()) {
            return;
        }
        Log.d("Firestore", "Delete pending " + collection + "/" + document);
        FirebaseFirestore.getInstance().collection(collection).document(document).delete()
                .addOnSuccessListener(new CallbackAdapter(3, null));
        MyApplication.defaultUrl = "";
        MyApplication.defaultKey = "";
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
