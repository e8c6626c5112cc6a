package healing;

import android.view.View;

import com.example.dreamspeak.healingSound.HealingSoundListActivity;

/**
 * Clicks of the healing sound list: action 0 retries loading the sound list, any other action is
 * back.
 */
public final class ListClickListener implements View.OnClickListener {
    public final HealingSoundListActivity activity;
    public final int action;

    public ListClickListener(HealingSoundListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Still offline: the retry panel stays.
                if (HealingSoundListActivity.isNetworkAvailable(activity)) {
                    activity.showLoading();
                    activity.loadSounds();
                } else {
                    HealingSoundListActivity.showRetry(activity);
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
