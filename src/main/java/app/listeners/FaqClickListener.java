/*
 * Handles three kinds of click on the FAQ screen, chosen by mode: 0 goes back, 1 opens the
 * feedback email, and any other value resets the search box.
 */
package app.listeners;

import android.view.View;

import com.example.dreamspeak.activities.FAQActivity;
import com.example.dreamspeak.application.MyApplication;

import app.data.AppUtils;
import app.proto.ViewUtils;

public final class FaqClickListener implements View.OnClickListener {
    public final FAQActivity activity;
    public final int mode;

    public FaqClickListener(FAQActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: activity.onBackPressed(); break;
            case 1:
                // The keyboard is hidden and the action is counted before leaving for feedback.
                AppUtils.hideKeyboard(activity);
                MyApplication.instance.adConfig.recordAction();
                AppUtils.sendFeedbackEmail(activity, "FAQActivity");
                break;
            default:
                // Clearing the text goes together with showing the search icon and hiding the
                // clear button, which puts the search bar back in its idle state.
                activity.searchEditText.setText("");
                activity.searchIcon.setVisibility(View.VISIBLE);
                activity.clearButton.setVisibility(View.GONE);
                break;
        }
    }
}
