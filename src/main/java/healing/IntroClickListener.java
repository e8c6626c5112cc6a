package healing;

import android.view.View;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.healingSound.HealingSoundIntroActivity;

import app.listeners.CallbackAdapter;
import app.proto.ViewUtils;

/**
 * Clicks of the healing sound intro: action 0 is "next", which goes to the sound list through the
 * interstitial path (CallbackAdapter kind 11); any other action is back.
 */
public final class IntroClickListener implements View.OnClickListener {
    public final HealingSoundIntroActivity activity;
    public final int action;

    public IntroClickListener(HealingSoundIntroActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ViewUtils.handleClick(view);
                MyApplication.instance.adConfig.recordAction();
                // Shows the interstitial when one is ready, otherwise opens the list directly.
                new CallbackAdapter(11, activity).showInterstitialThenNav();
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
