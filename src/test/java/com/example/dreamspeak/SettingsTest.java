/*
 * Drives the settings, more-apps and pro-version screens through AppDriver under Robolectric and
 * checks where each tap leads. Each test starts after AppDriver.install() in start(), and every
 * tap is followed by idle before the started intent, latest dialog or toast is read. The helpers
 * turn polling (until), a tap-and-capture (started), an intent-to-class lookup (component) and the
 * stored subscription flag (subscribed) into single calls. The settings test depends on rvSettings
 * children sitting at fixed positions, with row 0 holding the notification switch.
 */
package com.example.dreamspeak;

import static com.example.dreamspeak.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.example.dreamspeak.activities.AboutActivity;
import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.activities.BrowserActivity;
import com.example.dreamspeak.activities.FAQActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.activities.GeneralDreamErrorActivity;
import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.activities.MoreAppsActivity;
import com.example.dreamspeak.activities.ProVersionActivity;
import com.example.dreamspeak.activities.SettingsActivity;
import com.example.dreamspeak.dreamBook.DreamBookActivity;
import com.google.android.gms.internal.play_billing.c_2;
import com.hopeitz.nightmare.dream.speaks.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.PrefStore;
import app.dialogs.DislikeDialog;
import app.dialogs.LikeDialog;

/** Issue 16: settings, more apps and the pro version. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void start() throws Exception {
        // Runs before every test, so each test begins from the state AppDriver.install() sets up.
        AppDriver.install();
    }

    @Test
    public void everyRowOpensItsScreenOrIntent() {
        SettingsActivity settings = AppDriver.launch(SettingsActivity.class, new Intent());
        ViewGroup list = settings.findViewById(R.id.rvSettings);
        // Expected outcome per rvSettings child, by index: an activity class means an intent
        // naming that component was started, LikeDialog or DislikeDialog means that dialog was
        // shown, and a String is the action of a started intent (the share row gives a chooser).
        // Index 0 is the switch row, so it holds null and the loop starts at 1.
        Object[] expected = {null, ProVersionActivity.class, AboutActivity.class, AffirmationsActivity.class,
                FactsActivity.class, FAQActivity.class, Intent.ACTION_CHOOSER, DreamBookActivity.class, LikeDialog.class,
                DislikeDialog.class, GeneralDreamMeaningActivity.class, MoreAppsActivity.class, BrowserActivity.class,
                BrowserActivity.class};
        for (int row = 1; row < expected.length; row++) {
            list.getChildAt(row).performClick();
            idle(0);
            // Dialog rows start no activity, so the check reads the newest dialog, and the dialog
            // is dismissed before the next row is clicked.
            if (expected[row] == LikeDialog.class || expected[row] == DislikeDialog.class) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertEquals(expected[row], dialog.getClass());
                dialog.dismiss();
            } else {
                // getNextStartedActivity removes the intent it returns from the queue, so each row
                // sees only what its own click started. A chooser intent carries no component,
                // which is why String entries are compared by action instead.
                Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
                assertEquals(expected[row], expected[row] instanceof String ? intent.getAction() : component(intent));
            }
        }
        assertTrue(settings.isFinishing()); // the pro row replaces settings
        // within 24 hours of a free request the dream-meaning row opens the error page
        PrefStore.open(settings).setString("pref_last_dream_request_time", String.valueOf(System.currentTimeMillis()));
        // Child 10 is the row that opened GeneralDreamMeaningActivity in the loop above, when no
        // request time had been stored yet; the stored time alone changes its target.
        assertEquals(GeneralDreamErrorActivity.class, component(started(list.getChildAt(10))));
        // Child 12 is the first BrowserActivity row; its address travels in the URL_TYPE extra,
        // and only the scheme prefix is checked.
        Intent browser = started(list.getChildAt(12));
        assertTrue(browser.getStringExtra("URL_TYPE").startsWith("http"));
        // The social row: five pages in the browser, and the support e-mail.
        View social = list.getChildAt(14);
        for (int id : new int[] {R.id.facebook, R.id.instagram, R.id.youtube, R.id.twitter, R.id.linkedin}) {
            assertEquals(BrowserActivity.class, component(started(social.findViewById(id))));
        }
        Intent mail = started(social.findViewById(R.id.tvSupportEmail));
        // The support e-mail is sent as ACTION_SENDTO with a mailto: URI, not as a browser page.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void notificationSwitchStoresItsPref() {
        SettingsActivity settings = AppDriver.launch(SettingsActivity.class, new Intent());
        // The switch is found inside row 0's view, since the activity holds several rows with
        // their own ids.
        SwitchCompat on = ((ViewGroup) settings.findViewById(R.id.rvSettings)).getChildAt(0).findViewById(R.id.swNotification);
        // The activity's PrefStore preferences are read directly, so the checks below test the
        // stored value, not just the switch state.
        SharedPreferences prefs = settings.prefs.prefs;
        // Without the permission the switch stays off and a dialog points to the system settings.
        on.setChecked(true);
        idle(0);
        assertFalse(on.isChecked());
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written also fails.
        assertFalse(prefs.getBoolean("permission_switch_noti", true));
        ShadowDialog.getLatestDialog().findViewById(R.id.settingsButton).performClick();
        // The settings button starts its intent for a result, so it is read from the activity's
        // for-result queue, not from the application's started-activity queue.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(settings).getNextStartedActivityForResult().intent.getAction());
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        on.setChecked(true);
        idle(0);
        assertTrue(prefs.getBoolean("permission_switch_noti", false));
        on.setChecked(false);
        // No idle comes before this check, so switching off has to write false during setChecked
        // itself.
        assertFalse(prefs.getBoolean("permission_switch_noti", true));
    }

    @Test
    public void moreAppsListsServedApps() throws Exception {
        MoreAppsActivity more = AppDriver.launch(MoreAppsActivity.class, new Intent());
        // The list fills after a load, so the test polls until the last expected entry appears.
        until(() -> AppDriver.screen(more).contains("[Calm Words]"));
        String shown = AppDriver.screen(more);
        // The screen text is the failure message, so a miss prints what was on screen.
        assertTrue(shown, shown.contains("[Star Notes]") && shown.contains("[Moon Timer]") && shown.contains("[Calm Words]"));
        ViewGroup list = more.findViewById(R.id.rvMoreApps);
        // Child 1 is Moon Timer; its call-to-action must open that app's Play Store page by
        // package id.
        Intent store = started(list.getChildAt(1).findViewById(R.id.ad_call_to_action));
        assertEquals("https://play.google.com/store/apps/details?id=org.example.moontimer", store.getDataString());
    }

    @Test
    public void proBuyAndRestore() throws Exception {
        // Billing is prepared through AskDreamTest's helper before any pro screen opens.
        AskDreamTest.billing();
        // The general dream meaning screen, opened once and left, takes no later purchase.
        AppDriver.loadContent();
        Activity general = AskDreamTest.openAskDream();
        assertEquals("GeneralDreamMeaningActivity", general.getClass().getSimpleName());
        AppDriver.back(general);
        ProVersionActivity pro = AppDriver.launch(ProVersionActivity.class, new Intent());
        // The price appears only after product details arrive, hence the polling.
        until(() -> AppDriver.screen(pro).contains("$4.99"));
        // The Play stand-in cancels the flow: the app stays unpaid and buy comes back.
        AppDriver.click(pro, R.id.btnBuy);
        // A non-null next(5000) shows that buy started a new activity within 5 s.
        assertNotNull(AppDriver.next(5000));
        until(() -> pro.binding.buyButton.isEnabled());
        assertFalse(subscribed(pro));
        // Restore with no purchases.
        AppDriver.click(pro, R.id.btnRestore);
        // A failed restore is shown only as a toast, so its text is compared with the string
        // resource.
        until(() -> pro.getString(R.string.subscription_restore_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(subscribed(pro));
        // A test purchase: subscribed, and home shows no ads.
        c_2.queuePurchase("one_month_ds_new");
        AppDriver.click(pro, R.id.btnBuy);
        // The first next() takes the screen opened by the second buy; the one after the
        // subscription flag is set must be MainActivity.
        AppDriver.next(5000);
        until(() -> subscribed(pro));
        Activity home = AppDriver.next(5000);
        assertEquals(MainActivity.class, home.getClass());
        // With the subscription stored, home hides the pro entry.
        assertEquals(View.GONE, home.findViewById(R.id.ivPro).getVisibility());
    }

    /** Lets the app run until the condition holds (at most 10 s). */
    private static void until(java.util.function.BooleanSupplier condition) {
        // At most 100 rounds of idle(100), with the condition checked before each one; the final
        // assert checks once more, so a condition met in the last round still passes.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean subscribed(Activity activity) {
        // False when the flag was never written.
        return app.data.PrefStore.open(activity).prefs.getBoolean("pref_subscription_status", false);
    }

    private static Class<?> component(Intent intent) {
        try {
            // Maps the started component's name back to a class so it can be compared with the
            // expected table; a name that does not load fails the test instead of returning null.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent started(View view) {
        view.performClick();
        idle(0);
        // A click that starts nothing leaves the queue empty, and the null fails assertNotNull.
        Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
