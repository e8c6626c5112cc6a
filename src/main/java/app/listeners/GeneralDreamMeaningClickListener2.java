/*
 * Handles two buttons on GeneralDreamMeaningActivity. Kind 0 validates the form, checks the
 * network and sends the dream through DreamApiClient.submitDream, whose result arrives in a
 * DreamSubmitCallback of kind 0. Any other kind ends the billing connection and opens
 * AskDreamActivity.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.askDream.AskDreamActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.Date;

import app.api.DreamApiClient;
import app.data.AppUtils;
import app.proto.ViewUtils;

// GeneralDreamMeaningActivity submit (0) and ask dream (otherwise) buttons
public final class GeneralDreamMeaningClickListener2 implements View.OnClickListener {
    public final int kind;
    public final GeneralDreamMeaningActivity activity;
    public GeneralDreamMeaningClickListener2(GeneralDreamMeaningActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { // submit
                GeneralDreamMeaningActivity generalDreamMeaningActivity = activity;
                // Invalid input stops here without any message from this listener; a valid form
                // without a network only shows the no-network toast.
                if (generalDreamMeaningActivity.isInputValid()) {
                    if (AppUtils.isNetworkAvailable(generalDreamMeaningActivity)) {
                        MyApplication.instance.adConfig.recordAction();
                        generalDreamMeaningActivity.resetState();
                        // The loading dialog must be shown before the request is sent, because the
                        // kind 0 callback hides it without a null check.
                        generalDreamMeaningActivity.loadingDialog.show();
                        Log.e("InAppPur", "startNextActivity " + new Date());
                        generalDreamMeaningActivity.loadTimer.start();
                        Log.e("InAppPur", "startNextActivity 1 " + new Date());
                        // The request carries the general_dream_meaning string as its first
                        // argument, together with the entered dream text and email.
                        DreamApiClient.submitDream(generalDreamMeaningActivity.getString(R.string.general_dream_meaning), generalDreamMeaningActivity.dreamText, generalDreamMeaningActivity.email, new DreamSubmitCallback(generalDreamMeaningActivity, 0));
                    } else {
                        ViewUtils.showToast(generalDreamMeaningActivity, generalDreamMeaningActivity.getString(R.string.txt_no_net_toast));
                    }
                }
                break;
            }
            default: { // ask dream
                GeneralDreamMeaningActivity generalDreamMeaningActivity = activity;
                generalDreamMeaningActivity.getClass();
                // AskDreamActivity opens on top, and this screen stays in the back stack. Its
                // billing client stops answering, so the ask form's purchase is the ask form's.
                ViewUtils.handleClick(view);
                generalDreamMeaningActivity.billingClient.endConnection();
                Intent intent = new Intent(generalDreamMeaningActivity, AskDreamActivity.class);
                generalDreamMeaningActivity.startActivity(intent);
                break;
            }
        }
    }
}
