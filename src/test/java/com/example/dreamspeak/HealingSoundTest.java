/*
 * Robolectric tests that walk the healing-sound flow from home's card through the intro and the
 * list to the player screen, then check the player's sleep timer, next and previous, back
 * confirmation, audio focus, background-play notification, and the list's retry and feedback
 * panels. The shared helper openFirstSound loads the content, registers the downloaded file's
 * length with the shadow media player, and returns the player once MediaPlayerService's static
 * mediaPlayer is playing. Each test reads that same static player to see whether sound is on. The
 * tests move time forward by idling the main looper rather than by waiting.
 */
package com.example.dreamspeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.media.AudioManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.healingSound.HealingSoundListActivity;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.example.dreamspeak.healingSound.service.MediaPlayerService;
import com.hopeitz.nightmare.dream.speaks.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HealingSoundTest {

    /** The player marks the process for home's rate prompt; the next test class starts afresh. */
    @After
    public void freshProcess() {
        // JUnit runs @After methods whether the test passed or failed, so the flag is cleared even
        // when an assertion throws midway.
        MyApplication.canShowAutoRate = false;
    }

    /**
     * After the content load, home's card opens the intro and its next the list of the served
     * sounds; the list scrolls to its last sound; tapping the first's Play downloads and plays it.
     */
    private HealingSoundPlayActivity openFirstSound() throws Exception {
        // Must come before home is launched, since the intro and list screens below read the
        // content it loads.
        AppDriver.loadContent();
        // The path the list's Play downloads to; it is checked absent before the tap and present,
        // at a fixed size, after it.
        File file = new File(AppDriver.app().getFilesDir(), "rain.wav");
        // the player screen plays the file the list downloaded; the shadow is told an hour's length
        // because its looping restarts multiply their own messages
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppDriver.app(), Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(3600000, 0));
        Activity home = AppDriver.launch(MainActivity.class, new Intent());
        // Drops activities queued by home's launch, so the next started activity read afterwards
        // is the one the card opens.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        AppDriver.tap(home.findViewById(R.id.cv_relaxing_sounds));
        Activity intro = AppDriver.next(5000);
        AppDriver.tap(intro.findViewById(R.id.tvNext));
        Activity list = AppDriver.next(5000);
        RecyclerView rows = list.findViewById(R.id.rvListSound);
        // The list serves five sounds; waiting for five children means every row has been bound.
        AppDriver.until(() -> rows.getChildCount() == 5);
        String shown = AppDriver.screen(list);
        // The screen text is passed as the message so that a failure shows what the list actually
        // displayed.
        assertTrue(shown, shown.contains("Soft rain") && shown.contains("Ocean waves") && shown.contains("Forest night"));
        View last = rows.getChildAt(4);
        Rect seen = new Rect();
        // Before scrolling, the fifth row is either off screen (getGlobalVisibleRect false) or
        // clipped (visible height below its full height).
        assertFalse(last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight());
        // Dragging by -1000 brings the last row fully into view; the +1000 drag then returns to
        // the top, so child 0 is the first sound again when Play is tapped.
        AppDriver.drag(rows, -1000);
        assertTrue(last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight());
        AppDriver.drag(rows, 1000);
        assertFalse(file.exists());
        AppDriver.tap(rows.getChildAt(0).findViewById(R.id.btnPlayNow));
        // The long wait covers the download, which must finish before the player screen starts.
        Activity player = AppDriver.next(20000);
        assertTrue(file.exists());
        // The exact byte count shows the whole served file was written, not a partial one.
        assertEquals(16044, file.length());
        // The service keeps its player in a static field, which is how every test here checks
        // whether sound is playing.
        AppDriver.until(() -> MediaPlayerService.mediaPlayer != null && MediaPlayerService.mediaPlayer.isPlaying());
        return (HealingSoundPlayActivity) player;
    }

    @Test
    public void tappedSoundPlaysUntilTheTenMinuteTimerThenNextPlaysTheSecond() throws Exception {
        HealingSoundPlayActivity player = openFirstSound();
        assertTrue(AppDriver.screen(player), AppDriver.screen(player).contains("Soft rain"));
        // Selecting ten minutes arms a 600-second stop.
        AppDriver.click(player, R.id.tvTenMins);
        assertTrue(player.tenMinsText.isSelected());
        // 595 s is still inside the 600 s timer; the next 10 s brings the total to 605 s, which
        // passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(595));
        assertTrue(MediaPlayerService.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(MediaPlayerService.mediaPlayer.isPlaying());
        assertEquals(60000, player.musicSeekBar.getProgress());
        // play after the end replays from 00:00 and the timer stops it again
        AppDriver.tap(player.findViewById(R.id.ivPlayPause));
        // Five seconds after Play, the elapsed label reads 00:05, which shows playback restarted
        // from zero rather than from where the timer stopped it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(MediaPlayerService.mediaPlayer.isPlaying());
        assertEquals("00:05", player.startMusicText.getText().toString());
        // A further 600 s runs out the timer again, so it stays armed after a replay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        assertFalse(MediaPlayerService.mediaPlayer.isPlaying());

        // next downloads the second sound on the player screen and plays it
        File next = new File(AppDriver.app().getFilesDir(), "ocean.wav");
        // Registered before Next is tapped, so the shadow player knows the second file's length
        // when the player screen opens it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppDriver.app(), Uri.fromFile(next)),
                new ShadowMediaPlayer.MediaInfo(3600000, 0));
        AppDriver.click(player, R.id.ivMusicNext);
        // Polls at most 100 times at 100 ms each, about 10 s, for the second download to appear.
        for (int i = 0; i < 100 && !next.exists(); i++) {
            AppDriver.idle(100);
        }
        AppDriver.until(() -> AppDriver.screen(player).contains("Ocean waves"));
        assertTrue(MediaPlayerService.mediaPlayer.isPlaying());
    }

    @Test
    public void backWhilePlayingAsksBeforeStopping() throws Exception {
        HealingSoundPlayActivity player = openFirstSound();
        // Back while playing shows a dialog instead of finishing: No keeps the sound and the
        // screen, Yes stops the sound and finishes.
        player.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tvNo).performClick();
        assertTrue(MediaPlayerService.mediaPlayer.isPlaying());
        assertFalse(player.isFinishing());

        player.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertFalse(MediaPlayerService.mediaPlayer.isPlaying());
        assertTrue(player.isFinishing());
    }

    @Test
    public void backgroundPlayPostsTheNotification() throws Exception {
        HealingSoundPlayActivity player = openFirstSound();
        // the player started its service; run it as Android would
        Intent started = shadowOf(AppDriver.app()).getNextStartedService();
        assertNotNull(started);
        // create() then startCommand with flags 0 and start id 1 runs the service as the system
        // would on its first start.
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class, started).create().startCommand(0, 1).get();
        NotificationManager notifications = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 101 is the player's notification; it is absent until background play is switched on
        // below.
        assertEquals(null, shadowOf(notifications).getNotification(101));
        // offline, the next sound can't be downloaded and the player is released; the previous,
        // downloaded one plays again
        ConnectivityManager network = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline, so the second sound's download cannot start.
        shadowOf(network).setActiveNetworkInfo(null);
        AppDriver.tap(player.findViewById(R.id.ivMusicNext));
        assertEquals(null, MediaPlayerService.mediaPlayer);
        AppDriver.tap(player.findViewById(R.id.ivMusicPrev));
        assertTrue(MediaPlayerService.mediaPlayer.isPlaying());
        // a short interruption, such as a call, pauses the sound; it plays on when it ends
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        // The listener the player passed with its most recent focus request; calling it directly
        // stands in for the system changing focus.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(MediaPlayerService.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(MediaPlayerService.mediaPlayer.isPlaying());

        // touching the background switch asks first; OK switches it on
        long now = SystemClock.uptimeMillis();
        // A raw ACTION_UP touch at (1, 1) goes through the switch's touch handling, which asks
        // first, rather than calling setChecked.
        player.bgMusicSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // Idling with zero time runs work the dialog's OK posted to the main looper before the
        // switch is checked.
        AppDriver.idle(0);
        assertTrue(player.bgMusicSwitch.isChecked());
        assertTrue(AppDriver.app().getSharedPreferences("numerology_pref", 0).getBoolean("pref_is_bg_music_enabled", false));
        Notification posted = shadowOf(notifications).getNotification(101);
        assertEquals("Soft rain", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification carries two actions; the first is the pause used at the end of this
        // test.
        assertEquals(2, posted.actions.length);

        // back now leaves the sound playing
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertTrue(MediaPlayerService.mediaPlayer.isPlaying());
        // the notification's pause action reaches the service and pauses the sound
        service.onStartCommand(shadowOf(posted.actions[0].actionIntent).getSavedIntent(), 0, 2);
        assertFalse(MediaPlayerService.mediaPlayer.isPlaying());
    }

    @Test
    public void catalogueOfflineShowsRetryAndUndecodableShowsFeedbackForm() throws Exception {
        // Installs the app without loading content, so the list must fetch the catalogue itself.
        AppDriver.install();
        ConnectivityManager network = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network inactive the list cannot fetch and shows its retry panel.
        shadowOf(network).setDefaultNetworkActive(false);
        HealingSoundListActivity list = AppDriver.launch(HealingSoundListActivity.class, new Intent());
        AppDriver.idle(1000);
        assertTrue(list.findViewById(R.id.llRetry).isShown());

        // back online, but the package has a certificate the catalogue was not encoded for
        shadowOf(AppDriver.app().getPackageManager()).getInternalMutablePackageInfo(AppDriver.app().getPackageName())
                .signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        shadowOf(network).setDefaultNetworkActive(true);
        AppDriver.click(list, R.id.btnRetry);
        // Polls for up to about 10 s at 100 ms steps for the feedback panel.
        for (int i = 0; i < 100 && !list.findViewById(R.id.llFeedback).isShown(); i++) {
            AppDriver.idle(100);
        }
        assertTrue(list.findViewById(R.id.llFeedback).isShown());
        assertFalse(list.findViewById(R.id.rvListSound).isShown());
    }
}
