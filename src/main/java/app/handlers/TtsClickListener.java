/*
 * One click listener class whose kind, set at construction, chooses both the activity it casts to
 * and the action. Each kind must be paired with its own activity, or the cast throws on the first
 * tap. The speaking kinds clear the screen's flag, then pass its engine, status, player, button,
 * dialog and text to speak. The feedback kinds pass the screen's form fields and a ResultCallback
 * to submitFeedback, and the copy kinds pass one text field to copy. speak, copy and
 * submitFeedback are static and keep no state between taps.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.n0_2;

import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.activities.ConnectUniverseActivity;
import com.example.dreamspeak.activities.ContentLoadingActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.activities.SplashActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamDetailActivity;
import com.example.dreamspeak.dreamBook.AddDreamActivity;
import com.example.dreamspeak.dreamBook.UpdateDreamActivity;
import com.example.dreamspeak.healingSound.HealingSoundListActivity;
import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;
import com.example.dreamspeak.prayers.NightPrayerDetailActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hopeitz.nightmare.dream.speaks.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.belvavik.CacheTarget;
import app.data.AppUtils;
import app.data.FailureLogger;
import app.data.ResultCallback;
import app.data.ValueSuccessListener;
import app.listeners.CallbackAdapter;
import app.listeners.SplashRunnable;

/**
 * Click listener shared by many screens; the kind picks the screen and what its button does:
 * 2, 3, 5, 8, 12, 13 read the screen's text aloud (the engine writes it to wpta_tts.wav and the
 * utterance listener opens the player), 4 and 11 send the feedback form, 7 starts the app after the
 * first-launch terms, 9 and 10 copy the dream text.
 */
public final class TtsClickListener implements View.OnClickListener {

    /**
     * Any value not matched in onClick, 13 included, falls through to the night prayer case.
     */
    public final int kind;
    public final Activity activity;

    public TtsClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                AffirmationsActivity a = (AffirmationsActivity) activity;
                // The flag is cleared before speak, which may return early on a pause or an error,
                // so it ends false on every path.
                a.isSpeaking = false;
                speak(a, a.tts, a.initStatus, a.mp, a.btnSpeakDetail, a.progressDialog, a.affirmationTxt);
                return;
            }
            case 3: {
                ConnectUniverseActivity a = (ConnectUniverseActivity) activity;
                a.isReady = false;
                speak(a, a.tts, a.ttsStatus, a.mediaPlayer, a.ttsButton, a.progressDialog, a.message);
                return;
            }
            case 4: {
                ContentLoadingActivity a = (ContentLoadingActivity) activity;
                // CacheTarget's onDone/onError read the screen from the back callback's field e.
                submitFeedback(a, (TextView) a.binding.btnSubmit, (EditText) a.binding.etFeedback,
                        (EditText) a.binding.edtEmail, "Content Loading Screen",
                        new CacheTarget(27, new n0_2(a, false, 1)));
                return;
            }
            case 5: {
                FactsActivity a = (FactsActivity) activity;
                a.speaking = false;
                speak(a, a.tts, a.ttsStatus, a.mediaPlayer, a.ttsButton, a.dialog, a.factText);
                return;
            }
            case 7: {
                // First launch: the terms were accepted, so the splash sequence starts as on any
                // later launch.
                SplashActivity a = (SplashActivity) activity;
                // The button is disabled first so that a second tap cannot start the splash
                // sequence and its delayed runnable twice.
                view.setEnabled(false);
                a.startLayout.setVisibility(View.GONE);
                a.splashLayout.setVisibility(View.VISIBLE);
                a.startSlideAnimation();
                SplashActivity.fetchRemoteConfig();
                // This value is used when the stored wait time is not a number. The same 11000 is
                // also the default when the key is missing.
                int waitMs = 11000;
                try {
                    waitMs = Integer.parseInt(MyApplication.instance.preferences.prefs.getString("tag_splash_waiting_time", "11000"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The delay follows the stored wait time: for example, "8000" waits 8 seconds
                // before SplashRunnable kind 0 runs.
                new Handler(a.getMainLooper()).postDelayed(new SplashRunnable(a, 0), waitMs);
                return;
            }
            case 8: {
                DreamDetailActivity a = (DreamDetailActivity) activity;
                a.isSpeaking = false;
                // Name and info are read as one text, joined by a period and a space. Lessons and
                // prayers are read the same way.
                speak(a, a.tts, a.ttsStatus, a.mediaPlayer, a.ttsButton, a.progressDialog,
                        a.dreamTheme.getThemeName() + ". " + a.dreamTheme.getThemeInfo());
                return;
            }
            case 9: {
                AddDreamActivity a = (AddDreamActivity) activity;
                // Copies what is typed at the moment of the tap.
                copy(a, a.descInput.getText().toString());
                return;
            }
            case 10: {
                UpdateDreamActivity a = (UpdateDreamActivity) activity;
                copy(a, a.descriptionInput.getText().toString());
                return;
            }
            case 11: {
                HealingSoundListActivity a = (HealingSoundListActivity) activity;
                // CallbackAdapter's default onDone/onError go back and re-enable the button.
                submitFeedback(a, a.submitButton, a.feedbackInput, a.emailInput, "Healing Sound List Screen",
                        new CallbackAdapter(12, this));
                return;
            }
            case 12: {
                LessonDetailActivity a = (LessonDetailActivity) activity;
                a.isSpeaking = false;
                speak(a, a.tts, a.ttsStatus, a.mediaPlayer, a.ttsButton, a.loadingDialog,
                        a.subLesson.getSubLessonName() + ". " + a.subLesson.getSubLessonInfo());
                return;
            }
            default: {
                NightPrayerDetailActivity a = (NightPrayerDetailActivity) activity;
                a.isSpeaking = false;
                speak(a, a.tts, a.ttsStatus, a.mediaPlayer, a.ttsButton, a.loadingDialog,
                        a.prayer.getTitle() + ". " + a.prayer.getDetail());
                return;
            }
        }
    }

    /**
     * A tap while the speech plays pauses it. Otherwise the text (HTML stripped, cut to the
     * engine's limit) is written to wpta_tts.wav; the activity's utterance listener reports
     * when the file is ready. The progress dialog stays up until then.
     */
    public static void speak(Activity activity, TextToSpeech tts, int status, MediaPlayer player,
                             ImageView button, Dialog progress, String text) {
        // While the player is playing, a tap only pauses it and puts the ic_tts image back on the
        // button; no new file is made.
        if (player != null && player.isPlaying()) {
            player.pause();
            button.setImageResource(R.drawable.ic_tts);
            return;
        }
        // If the engine is missing, its init status is not SUCCESS, or there is nothing to say,
        // only a toast appears and the progress dialog is never shown.
        if (tts == null || status != TextToSpeech.SUCCESS || TextUtils.isEmpty(text)) {
            Toast.makeText(activity, activity.getString(R.string.txt_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        // HTML markup in the content is stripped so the engine reads words, not tags.
        String plain = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
        int max = TextToSpeech.getMaxSpeechInputLength();
        // The text is cut to the engine's limit. With a limit of 4000 and a 4500-character text,
        // the first 4000 characters are kept and the rest is not spoken.
        if (plain.length() > max) {
            plain = plain.substring(0, max);
        }
        progress.show();
        // Every screen writes to the same file in the app's data directory, so each new synthesis
        // overwrites the last one.
        File file = new File(activity.getApplicationInfo().dataDir + "/wpta_tts.wav");
        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "wpta_tts");
        // Only a refused request is handled here, by hiding the dialog and showing a toast. Once
        // the request is queued, completion is reported through the engine's utterance listener.
        if (tts.synthesizeToFile(plain, params, file, "wpta_tts") != TextToSpeech.SUCCESS) {
            progress.hide();
            Toast.makeText(activity, activity.getString(R.string.txt_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /** Puts the text on the clipboard; empty text is not copied. */
    public static void copy(Activity activity, String text) {
        // Text made only of whitespace also counts as empty and leaves the clipboard as it was.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the app's name, and the text itself is copied untrimmed.
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.app_name), text));
    }

    /**
     * Validates the feedback form and stores it in Firestore under "<yyyy_MM>_Feedback"; the
     * callback gets onDone or onError. The button stays disabled while the write runs.
     */
    public static void submitFeedback(Activity activity, TextView button, EditText feedbackInput,
                                      EditText emailInput, String screen, ResultCallback callback) {
        String feedback = feedbackInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        // The checks run in order: feedback, then email, then network. The first one that fails
        // shows its toast, and nothing is written.
        if (feedback.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.txt_enter_desc), Toast.LENGTH_SHORT).show();
            return;
        }
        // Email is optional: a blank value passes, and only a non-blank value must match the email
        // pattern.
        if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(activity, activity.getString(R.string.email_req), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.txt_no_net_toast), Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled only after every check passes, so a rejected form leaves it
        // usable.
        button.setEnabled(false);
        // Formatted once and reused for the Date field and the document id, so both carry the same
        // second.
        String submitDate = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss").format(Calendar.getInstance().getTime());
        HashMap<String, Object> map = new HashMap<>();
        map.put("Feedback", feedback);
        // A blank email is stored as "Not Entered" in the map but stays empty in the document id.
        map.put("Email", email.isEmpty() ? "Not Entered" : email);
        map.put("App Version", MyApplication.packageInfo == null ? "" : MyApplication.packageInfo.versionName);
        map.put("Device Model", AppUtils.getDeviceName());
        map.put("OS Version", Build.VERSION.RELEASE);
        map.put("Date", submitDate);
        map.put("From Screen", screen);
        String collection = new SimpleDateFormat("yyyy_MM").format(new Date()) + "_Feedback";
        // The id is the time stamp plus "_" plus the email, so with no email it ends in "_". Two
        // sends in the same second with the same email write one document.
        FirebaseFirestore.getInstance().collection(collection).document(submitDate + "_" + email).set(map)
                .addOnSuccessListener(new ValueSuccessListener(email, callback, 0))
                .addOnFailureListener(new FailureLogger(callback, 0));
    }
}
