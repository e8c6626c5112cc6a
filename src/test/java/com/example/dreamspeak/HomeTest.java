/*
 * Robolectric tests of the home screen: each card and button starting its screen, the once-a-day
 * festival poster, back showing the rate sheet and then the exit sheet, the automatic rate prompt,
 * and the mandatory update dialog driven by remote config. Before each test the app is installed,
 * remote config is reset to the served values, and MyApplication's static rate flags are cleared,
 * because those flags carry over between tests in one JVM. The helper started reads the next
 * started activity, withText finds a view by its exact text, stored finds the feedback document
 * the rate sheet wrote, and config writes a properties override and waits for the fetch.
 */
package com.example.dreamspeak;

import static com.example.dreamspeak.AppDriver.click;
import static com.example.dreamspeak.AppDriver.idle;
import static com.example.dreamspeak.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.activities.ConnectUniverseActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.activities.ProVersionActivity;
import com.example.dreamspeak.activities.SettingsActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamMainCategoryActivity;
import com.example.dreamspeak.dreamBook.DreamBookActivity;
import com.example.dreamspeak.healingSound.HealingSoundIntroActivity;
import com.example.dreamspeak.howToSleepBetter.LessonsListActivity;
import com.example.dreamspeak.prayers.PrayerIntroActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.hopeitz.nightmare.dream.speaks.R;

import app.dialogs.LikeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/** Issue 9: the home screen, its cards, the back sheets and the mandatory update. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void start() throws Exception {
        AppDriver.install();
        // Passing null clears any override a previous test left, so home sees the served remote
        // config.
        config(null);
        // Cleared so that the first back on home shows the rate sheet.
        MyApplication.isRateShown = false;
        // other screens opened earlier in this JVM may have set it
        MyApplication.canShowAutoRate = false;
    }

    @Test
    public void everyCardOpensItsScreen() {
        MainActivity home = AppDriver.launch(MainActivity.class, new Intent());
        idle(1000); // the home ad row answers (no fill) and hides
        shadowOf(AppDriver.app()).clearNextStartedActivities(); // the notification permission request
        // the app bar keeps its height and shows its title on one line
        assertEquals(1, ((TextView) home.findViewById(R.id.tvAppBarTitle)).getLineCount());
        // getHeight is in pixels, so this bounds the bar at 60 pixels on the test display.
        assertTrue(home.findViewById(R.id.appBar).getHeight() <= 60);
        assertFalse(home.findViewById(R.id.imgBtnTTS).isShown()); // home has nothing to listen to
        // "Read more" and "Read now" have no listener of their own: a tap on them reaches their card.
        tap(home.findViewById(R.id.btnHowtoSleepBetter));
        // Each started() call consumes one started intent, so every tap must be matched by exactly
        // one read, in the same order.
        assertEquals(LessonsListActivity.class.getName(), started());
        tap(home.findViewById(R.id.btnAngelMessage));
        assertEquals(ConnectUniverseActivity.class.getName(), started());
        int[] views = {R.id.ivMenu, R.id.cv_dream_dictionary, R.id.cv_add_journal, R.id.cv_relaxing_sounds,
                R.id.cv_prayer, R.id.cv_today_affirmation, R.id.cv_fact_of_day, R.id.rlHowToSleep,
                R.id.rlConnectUniverse, R.id.ivPro};
        Class<?>[] screens = {SettingsActivity.class, DreamMainCategoryActivity.class, DreamBookActivity.class,
                HealingSoundIntroActivity.class, PrayerIntroActivity.class, AffirmationsActivity.class,
                FactsActivity.class, LessonsListActivity.class, ConnectUniverseActivity.class, ProVersionActivity.class};
        // views and screens are paired by index; each of the ten views must start the class at the
        // same position.
        for (int i = 0; i < views.length; i++) {
            tap(home.findViewById(views[i]));
            assertEquals(screens[i].getName(), started());
        }
        // The festival poster (remote config "on") shows once a day and closes.
        assertEquals(View.VISIBLE, home.rlFestivalView.getVisibility());
        click(home, R.id.ivClose);
        assertEquals(View.GONE, home.rlFestivalView.getVisibility());
        // A second launch on the same day hides the poster, since it shows only once a day.
        assertEquals(View.GONE, AppDriver.launch(MainActivity.class, new Intent()).rlFestivalView.getVisibility());
    }

    @Test
    public void backShowsRateSheetThenExitSheet() throws Exception {
        MainActivity home = AppDriver.launch(MainActivity.class, new Intent());
        home.onBackPressed();
        // Idling with zero time lets the sheet that back posted show before it is read.
        idle(0);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(home.getString(R.string.later), ((TextView) rate.findViewById(R.id.tvLatter)).getText().toString());
        // before a star is given, OK is off but still shows its word against its fill
        TextView ok = rate.findViewById(R.id.btnOk);
        assertFalse(ok.isEnabled());
        // The fill color of the disabled button must differ from its text color, otherwise the
        // word would not be visible.
        assertNotEquals(((GradientDrawable) ok.getBackground()).getColor().getDefaultColor(),
                ok.getCurrentTextColor());
        // Three stars: OK opens the feedback form; its submit is stored in Firestore.
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(3f);
        rate.findViewById(R.id.btnOk).performClick();
        assertEquals(View.VISIBLE, rate.findViewById(R.id.llMailContainer).getVisibility());
        ((EditText) rate.findViewById(R.id.etFeedback)).setText("too dark");
        // Taken before submit so stored() scans from that second onward.
        long before = System.currentTimeMillis();
        rate.findViewById(R.id.btnSubmit).performClick();
        idle(500);
        // The feedback text is stored under the key Feedback.
        assertEquals("too dark", stored(before).get("Feedback"));
        assertFalse(rate.isShowing());

        // Shown once: the next back asks to exit, and exit closes the app.
        home.onBackPressed();
        idle(0);
        Dialog exit = ShadowDialog.getLatestDialog();
        // A different dialog from the rate sheet, showing that the rate sheet appears only once.
        assertTrue(exit != rate && exit.isShowing());
        // The exit button is found by its text, searching the whole dialog window.
        View exitButton = withText(exit.getWindow().getDecorView(), home.getString(R.string.txt_want_exit));
        exitButton.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void autoRatePromptWaitsItsDays() {
        MyApplication.canShowAutoRate = true; // as a content screen sets it once opened
        MainActivity home = AppDriver.launch(MainActivity.class, new Intent());
        Dialog like = ShadowDialog.getLatestDialog();
        assertTrue(like instanceof LikeDialog && like.isShowing());
        like.dismiss();
        // The prompt stands for the rate sheet: back asks to exit at once.
        home.onBackPressed();
        idle(0);
        assertTrue(ShadowDialog.getLatestDialog() != like);
        // The exit sheet has no rating bar, so this dialog is not a rate sheet.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar));
        // A new process within Rate_Popup_Days: no prompt.
        MyApplication.isRateShown = false;
        MyApplication.canShowAutoRate = true;
        // After the reset a null latest dialog means no dialog was shown on this launch.
        ShadowDialog.reset();
        AppDriver.launch(MainActivity.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void mandatoryUpdateFromRemoteConfig() throws Exception {
        // Appends a mandatory version code of 2, which the update dialog compares with the
        // installed one.
        config("mandatory_app_version_code=2\n");
        try {
            MainActivity home = AppDriver.launch(MainActivity.class, new Intent());
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            // Submit starts a view intent to the app's store page, read from the activity's
            // started intents.
            update.findViewById(R.id.tvSubmit).performClick();
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
            // With an update pending, no festival poster.
            assertEquals(View.GONE, home.rlFestivalView.getVisibility());
        } finally {
            // Restored in finally so that the launch below, and any later test, sees the served
            // config even if an assertion failed.
            config(null);
        }
        // At the installed version code: no dialog.
        ShadowDialog.reset();
        AppDriver.launch(MainActivity.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Fails when nothing was started and returns the class name of the started component.
     */
    private static String started() {
        Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    /**
     * Depth-first, in child order, and returns the first TextView whose text equals the given
     * string exactly, or null when none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The feedback document the rate sheet stored since the given time. */
    private static Map<String, Object> stored(long since) {
        Calendar at = Calendar.getInstance();
        // The document id has one-second resolution, so the scan starts at since rounded down to a
        // whole second (12345 ms gives 12000) and tries each second up to now.
        for (long t = since / 1000 * 1000; t <= System.currentTimeMillis(); t += 1000) {
            at.setTimeInMillis(t);
            // The path is a month collection followed by a document named from the full timestamp
            // with a trailing underscore; both are formatted from the same instant.
            String path = new SimpleDateFormat("yyyy_MM").format(at.getTime()) + "_ExitRateUs/"
                    + new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss").format(at.getTime()) + "_";
            Map<String, Object> doc = FirebaseFirestore.getInstance().getDocument(path);
            if (doc != null) {
                return doc;
            }
        }
        // Reached when no second in the range had a document.
        throw new AssertionError("no feedback stored");
    }

    /** Remote config as served, with extra lines replacing values (null: as served); waits for it. */
    private static void config(String extra) throws Exception {
        // The served settings file, copied as the base when an override is written.
        File served = FirebaseRemoteConfig.settingsFile();
        if (extra == null) {
            System.clearProperty("remoteconfig.file");
        } else {
            // A temporary copy, removed when the JVM exits, so the served file itself is never
            // changed.
            File file = File.createTempFile("remote-config", ".properties");
            file.deleteOnExit();
            Files.copy(served.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            // Opened in append mode; the leading newline keeps the extra lines from joining the
            // last served line. When the file is loaded as properties, a later duplicate key wins
            // over an earlier one.
            try (FileWriter out = new FileWriter(file, true)) {
                out.write("\n" + extra);
            }
            System.setProperty("remoteconfig.file", file.getPath());
        }
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // A zero minimum interval makes each fetch read the settings again instead of reusing the
        // last fetched values.
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
        tasks.Task fetch = config.fetchAndActivate();
        // Waits up to 5 s, polling every 20 ms; on timeout it returns without failing.
        long end = System.currentTimeMillis() + 5000;
        while (!fetch.isComplete() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
