/*
 * Routes a home-screen tap by the index fixed at construction, in two passes. Indices 9 and 10 are
 * handled first and return at once, without the click effect or the ad-config action count. Every
 * other index runs both of those, is mapped to an activity class, and that screen is started with
 * a plain intent.
 */
package home;

import android.content.Intent;
import android.view.View;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.activities.ConnectUniverseActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.activities.SettingsActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamMainCategoryActivity;
import com.example.dreamspeak.dreamBook.DreamBookActivity;
import com.example.dreamspeak.healingSound.HealingSoundIntroActivity;
import com.example.dreamspeak.howToSleepBetter.LessonsListActivity;
import com.example.dreamspeak.prayers.PrayerIntroActivity;

import app.data.AppUtils;
import app.proto.ViewUtils;

/**
 * The home screen's taps, one index per view: 0 menu (settings), 1 dream dictionary, 2 dream
 * journal, 3 relaxing sounds, 4 prayers, 5 today's affirmation, 6 fact of the day, 7 how to sleep
 * better, 8 connect to the universe, 9 the mandatory update's button (store page), 10 closes the
 * festival poster.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public HomeClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 9:
                // The mandatory-update button reuses the store-page helper; the update is not
                // installed in place.
                AppUtils.rateApp(activity);
                return;
            case 10:
                // The flag is cleared together with hiding the view, so the activity's state
                // matches what is on screen.
                activity.isFestivalPosterShown = false;
                activity.rlFestivalView.setVisibility(View.GONE);
                return;
            default:
                break;
        }
        // Only navigation taps get here, so recordAction counts screen openings and not the update
        // or poster taps.
        ViewUtils.handleClick(view);
        MyApplication.instance.adConfig.recordAction();
        Class<?> screen;
        switch (index) {
            case 0: screen = SettingsActivity.class; break;
            case 1: screen = DreamMainCategoryActivity.class; break;
            case 2: screen = DreamBookActivity.class; break;
            case 3: screen = HealingSoundIntroActivity.class; break;
            case 4: screen = PrayerIntroActivity.class; break;
            case 5: screen = AffirmationsActivity.class; break;
            case 6: screen = FactsActivity.class; break;
            case 7: screen = LessonsListActivity.class; break;
            // Default covers index 8 and also any unlisted index: 11, for example, would open
            // ConnectUniverseActivity too.
            default: screen = ConnectUniverseActivity.class; break;
        }
        activity.startActivity(new Intent(activity, screen));
    }
}
