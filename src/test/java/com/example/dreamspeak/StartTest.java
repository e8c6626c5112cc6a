/*
 * Runs the app's start-up paths under Robolectric through AppDriver: a first launch from
 * SplashActivity to MainActivity, a later launch that reuses the stored content file, a replaced
 * package signature that leads to the feedback form, a push message turned into a notification,
 * and an offline start. The content checks read MyApplication.instance.rootJsonDataModel through
 * categories(), so they only pass once the loading path has filled that model. Tests that launch
 * ContentLoadingActivity first call AppDriver.install() or AppDriver.loadContent().
 */
package com.example.dreamspeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.EditText;
import android.net.ConnectivityManager;
import android.view.View;

import com.example.dreamspeak.FCM.MyFirebaseMessagingService;
import com.example.dreamspeak.activities.ContentLoadingActivity;
import com.example.dreamspeak.activities.SplashActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The start: launcher to home with content the app downloaded and decrypted itself. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Joins the category names with single spaces and trims the trailing one, so three categories
     * give "Animals Nature People". It throws if the model is still null, so it is called only
     * after content has loaded.
     */
    private static String categories() {
        StringBuilder names = new StringBuilder();
        for (RootJsonDataModel.DreamData data : MyApplication.instance.rootJsonDataModel.getData()) {
            names.append(data.getCatName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void firstLaunchReachesHomeWithServedContent() throws Exception {
        AppDriver.install();
        // A bare ACTION_MAIN intent is enough to start the splash here.
        Activity screen = AppDriver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        AppDriver.idle(600);
        AppDriver.click(screen, R.id.tvWithAds);
        screen = AppDriver.next(20000);
        assertEquals("LauncherActivity", screen.getClass().getSimpleName());
        AppDriver.click(screen, R.id.tvStart);
        // Walks through whatever screens follow, pressing skip on the about screen, until home is
        // reached. A null from next() ends the loop early and fails the assert below.
        while (screen != null && !(screen instanceof MainActivity)) {
            if (screen.getClass().getSimpleName().equals("AboutActivity")) {
                AppDriver.tap(screen.findViewById(R.id.tvSkip));
            }
            screen = AppDriver.next(30000);
        }
        assertNotNull("home reached", screen);
        assertEquals("Animals Nature People", categories());

        // a later launch: the moon slides in, then the typed line shows
        SplashActivity splash = AppDriver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // This is checked right after launch and before any idle, so the image must already be
        // shown; only the typed line is polled.
        assertTrue(splash.sleepImage.isShown());
        AppDriver.until(() -> splash.typeWriterView.isShown()
                && splash.typeWriterView.getText().toString().equals(splash.getString(R.string.uncover_mean)));
    }

    @Test
    public void laterLaunchReusesTheStoredFile() throws Exception {
        AppDriver.loadContent();
        // Keeping the file's time and clearing the in-memory model means the content can only come
        // back by reading the file. An unchanged lastModified then shows that nothing was
        // downloaded again.
        File file = new File(AppDriver.app().getFilesDir(), "dreamdataencrypt.json");
        long stored = file.lastModified();
        MyApplication.instance.rootJsonDataModel = null;

        AppDriver.launch(ContentLoadingActivity.class, new Intent());
        Activity next = AppDriver.next(30000);

        assertNotNull(next);
        assertEquals(stored, file.lastModified());
        assertEquals("Animals Nature People", categories());
    }

    @Test
    public void contentThatDoesNotDecryptShowsTheFeedbackForm() throws Exception {
        AppDriver.install();
        // The package's signatures are replaced with an arbitrary one in Robolectric's package
        // info before the loading screen starts.
        PackageInfo info = shadowOf(AppDriver.app().getPackageManager())
                .getInternalMutablePackageInfo(AppDriver.app().getPackageName());
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};

        Activity screen = AppDriver.launch(ContentLoadingActivity.class, new Intent());
        AppDriver.until(() -> screen.findViewById(R.id.llFeedback).getVisibility() == View.VISIBLE);

        AppDriver.click(screen, R.id.btnSubmit); // nothing written yet: the form asks for it
        assertEquals(screen.getString(R.string.txt_enter_desc), ShadowToast.getTextOfLatestToast());
        // An empty submission shows the toast and keeps the screen open.
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.etFeedback)).setText("The content does not open");
        AppDriver.click(screen, R.id.btnSubmit);
        // After text is entered, submitting ends with the activity finishing, which the test polls
        // for.
        AppDriver.until(screen::isFinishing);
    }

    @Test
    public void pushShowsANotificationThatOpensTheSplash() {
        // The extras use Firebase's notification message keys for title and body, delivered with
        // the messaging event action.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Tonight").putExtra("gcm.notification.body", "Sleep well");
        // The service is created and started by hand on the test thread, so the notification
        // exists once these calls return.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager)
                AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service must post under notification id 0 for this lookup to find it.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Tonight", shadowOf(shown).getContentTitle().toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheRetryPanel() throws Exception {
        AppDriver.install();
        ConnectivityManager cm = (ConnectivityManager)
                AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network still exists but reports no capabilities, and the loading screen is
        // expected to treat that as offline.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());

        Activity screen = AppDriver.launch(ContentLoadingActivity.class, new Intent());

        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNoNet).getVisibility());
    }
}
