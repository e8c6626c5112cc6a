/*
 * Dispatches one click handler on an integer action code fixed at construction, casting the
 * untyped target to the type that code expects before acting on it. Each branch serves one screen:
 * retrying a content load, opening the ask screen, starting the app from the launcher, forwarding
 * back presses, clearing a search field, passing on a list-item click, or toggling password
 * masking. The caller must pair each code with a matching target, since a mismatch fails with
 * ClassCastException only when the view is tapped. Codes outside 0–9 fall to the default branch,
 * which expects a PasswordFieldController.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.example.dreamspeak.activities.ContentLoadingActivity;
import com.example.dreamspeak.activities.GeneralDreamErrorActivity;
import com.example.dreamspeak.activities.LauncherActivity;
import com.example.dreamspeak.activities.MoreAppsActivity;
import com.example.dreamspeak.activities.SettingsActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.askDream.AskDreamActivity;
import com.example.dreamspeak.askDream.AskDreamResultActivity;
import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import app.data.PrefStore;
import app.proto.ViewUtils;
import app.search.ListItemController;
import app.search.PasswordFieldController;
import app.search.SearchFieldController;
import callbacks.DelayedActionRunnable;

import java.util.Date;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Action codes that pick the branch in onClick; each code also fixes the runtime type that
     * target must have.
     */
    private static final int RELOAD_CONTENT = 0;
    private static final int START_ASK_DREAM = 1;
    private static final int START_APPLICATION = 2;
    private static final int BACK_NAV = 3;
    private static final int BACK_PRESS = 4;
    private static final int BACK_RESULT = 5;
    private static final int BACK_LESSON = 6;
    private static final int BACK_ACTION = 7;
    private static final int CANCEL_ACTION = 8;
    private static final int CLICK_ACTION = 9;

    public final int action;
    /**
     * Kept as Object so one listener class can serve many screens; onClick casts it per action on
     * every click.
     */
    public final Object target;

    public ActivityClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case RELOAD_CONTENT:
                ContentLoadingActivity activity = (ContentLoadingActivity) target;
                // With a network, the loader is shown, the no-network and feedback panels are
                // hidden and retry is disabled before loadContent, so a second tap cannot start a
                // parallel load while this one runs.
                if (ContentLoadingActivity.isNetworkAvailable(activity)) {
                    ((LinearLayout) activity.binding.llLoader).setVisibility(View.VISIBLE);
                    ((LinearLayout) activity.binding.llNoNet).setVisibility(View.GONE);
                    ((LinearLayout) activity.binding.llFeedback).setVisibility(View.GONE);
                    ((AppCompatButton) activity.binding.btnRetry).setEnabled(false);
                    activity.loadContent();
                } else {
                    Log.d("Check Internet", "False");
                    Toast.makeText(activity, activity.getString(R.string.txt_no_net_toast), Toast.LENGTH_SHORT).show();
                    // Without a network, a toast is shown and a DelayedActionRunnable runs one
                    // second later; new Handler() binds to the looper of the calling thread, which
                    // for a click is the main thread.
                    new Handler().postDelayed(new DelayedActionRunnable(17, activity), 1000L);
                }
                break;
            case START_ASK_DREAM:
                GeneralDreamErrorActivity errorActivity = (GeneralDreamErrorActivity) target;
                ViewUtils.handleClick(view);
                errorActivity.billingClient.endConnection(); // the ask form settles its own purchase
                errorActivity.startActivity(new Intent(errorActivity, AskDreamActivity.class));
                break;
            case START_APPLICATION:
                LauncherActivity launcherActivity = (LauncherActivity) target;
                Date date = new Date();
                // Each start tap rewrites this key, so it holds the time of the latest tap as
                // Date.toString() text in the default time zone, not as an epoch number.
                PrefStore.open(launcherActivity).setString("first_install_time", date.toString());
                ViewUtils.handleClick(view);
                MyApplication.instance.logAnalyticsEvent("Start_Click");
                MyApplication.instance.preferences.setBoolean("pref_disp_start_activity", false);
                try {
                    ((TextView) launcherActivity.binding.startButton).setEnabled(false);
                    ((TextView) launcherActivity.binding.startButton).setClickable(false);
                    // Any Exception from startApplication is caught here, so the outer catch,
                    // which re-enables the button, is reached only if the button calls or the
                    // postDelayed call throw.
                    try {
                        launcherActivity.startApplication();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Posted on the main looper one second later whether or not startApplication
                    // threw.
                    new Handler(Looper.getMainLooper()).postDelayed(new LauncherRunnable(launcherActivity, 0), 1000L);
                } catch (Exception e) {
                    ((TextView) launcherActivity.binding.startButton).setEnabled(true);
                    ((TextView) launcherActivity.binding.startButton).setClickable(true);
                    e.printStackTrace();
                }
                break;
            case BACK_NAV:
                MoreAppsActivity moreAppsActivity = (MoreAppsActivity) target;
                // These back cases just forward the tap to the target activity's onBackPressed.
                moreAppsActivity.onBackPressed();
                break;
            case BACK_PRESS:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                settingsActivity.onBackPressed();
                break;
            case BACK_RESULT:
                AskDreamResultActivity askDreamResultActivity = (AskDreamResultActivity) target;
                askDreamResultActivity.onBackPressed();
                break;
            case BACK_LESSON:
                LessonDetailActivity lessonDetailActivity = (LessonDetailActivity) target;
                lessonDetailActivity.onBackPressed();
                break;
            case BACK_ACTION:
                com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2) target;
                picker.t();
                throw null;
            case CANCEL_ACTION:
                SearchFieldController searchBar = (SearchFieldController) target;
                // The text is cleared in place through Editable.clear and then resetState runs;
                // when input is null neither happens.
                EditText editText = searchBar.input;
                if (editText != null) {
                    Editable av = editText.getText();
                    if (av != null) {
                        av.clear();
                    }
                    searchBar.resetState();
                }
                break;
            case CLICK_ACTION:
                ListItemController itemController = (ListItemController) target;
                itemController.handleClick();
                break;
            default:
                PasswordFieldController passwordFieldController = (PasswordFieldController) target;
                TextView textView1 = passwordFieldController.field;
                if (textView1 != null) {
                    // getSelectionEnd returns -1 when there is no selection, hence the check
                    // below; otherwise the caret is put back after the swap, so a caret at 5 in
                    // "secret1" stays at 5.
                    int start = textView1.getSelectionEnd();
                    TextView textView2 = passwordFieldController.field;
                    // Toggles masking: a masked field is shown as plain text by removing the
                    // method, any other field gets the shared PasswordTransformationMethod
                    // instance.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordFieldController.field.setTransformationMethod(null);
                    } else {
                        passwordFieldController.field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (start >= 0) {
                        passwordFieldController.field.setSelection(start);
                    }
                    passwordFieldController.resetState();
                }
        }
    }
}
