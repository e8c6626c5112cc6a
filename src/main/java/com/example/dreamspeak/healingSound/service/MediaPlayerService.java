/*
 * Plays a healing sound on a loop in the background through one static MediaPlayer, and keeps
 * playback in step with audio focus, phone calls, headphone unplugging, notification buttons and
 * the playing activity's screen. onCreate registers a call-state listener and two broadcast
 * receivers. Each start command then copies the sound path from HealingSoundPlayActivity, requests
 * audio focus, builds the media session once and acts on any notification action carried by the
 * intent. Playback state lives in the static mediaPlayer and mediaUrl, and the service posts or
 * removes the activity's static playbackRunnable on its handler as playback starts and pauses.
 * setNotification swaps the activity's play/pause icon and, when the background-music preference
 * is on, posts a notification whose buttons send PendingIntents back to this service.
 */
package com.example.dreamspeak.healingSound.service;

import a4.CastHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.session.g_2;
import android.support.v4.media.session.k_2;
import android.support.v4.media.session.q_2;
import android.support.v4.media.session.r_2;
import android.support.v4.media.session.v_2;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import f0.p_2;
import f0.x_2;

import g5.CallStateListener;
import g5.ContentLoadCallback;
import g5.PlaybackReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class MediaPlayerService extends Service implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener,
        AudioManager.OnAudioFocusChangeListener
 {

    /**
     * Static, so the player is reachable without binding. initMediaPlayer creates it lazily and
     * sets it back to null when preparation fails, so callers check for null before using it.
     */
    public static MediaPlayer mediaPlayer;

    // Media Session
    public MediaSessionManager sessionManager;

    public k_2 transportControls;
    /**
     * Shown as the notification's subtext in setNotification.
     */
    public final String notificationHint = "Tap to manage your currently playing relax sound";

    // Playback position at the last pause
    public int pausedPosition;

    // True while playback is paused by a transient audio focus loss
    private boolean pausedForTransientLoss;

    // MediaSession
    public q_2 mediaSession;


    /**
     * Both are set in callStateListener. onDestroy stops listening only when phoneStateListener is
     * non-null.
     */
    public TelephonyManager telephonyManager;
    public CallStateListener phoneStateListener;

    //AudioPlayer notification ID
    private static final int NOTIFICATION_ID = 101;

    // Binder given to clients
    public final ContentLoadCallback binder = new ContentLoadCallback();

    /**
     * Assigned on every onStartCommand. onDestroy uses it to give up focus; if no start command
     * ever ran, the resulting NullPointerException is caught there.
     */
    public AudioManager audioManager;
    /**
     * Copied from HealingSoundPlayActivity.soundPath on each start command and parsed by
     * initMediaPlayer, so a start command has to come before the player can be built.
     */
    public static String mediaUrl;
    /**
     * Holds HealingSoundPlayActivity.soundName at the time of the last posted notification.
     */
    public String notificationText;

    @Override
    public final void onCreate() {
        // Registrations made here are undone in onDestroy, so the listener and both receivers live
        // exactly as long as the service instance.
        super.onCreate();
        // Listen for changes to the call state
        callStateListener();
        // ACTION_AUDIO_BECOMING_NOISY -- register the headset disconnect receiver
        registerNoisyReceiver();
        registerPlayPause();
    }

    private void registerPlayPause() {
        try {
            // From Android 13 a runtime receiver registration takes an explicit export flag; older
            // versions use the two-argument overload.
            IntentFilter filter = new IntentFilter("ACTION_PLAY_PAUSE_NEW_AUDIO");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(playPauseReceiver, filter, RECEIVER_EXPORTED);
            } else {
                registerReceiver(playPauseReceiver, filter);
            }
        } catch (Exception e) {
            // A failed registration is only logged, and the service then runs without the
            // play/pause receiver.
            e.printStackTrace();
        }
    }

    // Becoming noisy
    private void registerNoisyReceiver() {
        // The system sends this broadcast when audio output is about to move back to the built-in
        // speaker, for example when headphones are unplugged.
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(noisyReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(noisyReceiver, intentFilter);
        }

    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
    }

    /**
     * pausedForTransientLoss separates a pause caused by a short focus loss from a pause by the
     * user or by a permanent loss. Only the first kind is resumed automatically on
     * AUDIOFOCUS_GAIN.
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {

        //Invoked when the audio focus of the system is updated.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // restore full volume
                try {
                    // With no player yet, gaining focus builds and starts one. Otherwise playback
                    // resumes only after a transient pause. Example: the user pauses, a short
                    // transient loss and gain follow; the flag is still false, so the sound stays
                    // paused.
                    if (mediaPlayer == null) initMediaPlayer();
                    else if (pausedForTransientLoss && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        HealingSoundPlayActivity.handler.post(HealingSoundPlayActivity.playbackRunnable);
                    }
                    pausedForTransientLoss = false;
                    // Undoes the 0.1 ducking volume. If initMediaPlayer failed and left the player
                    // null, this throws and is caught below.
                    mediaPlayer.setVolume(1.0f, 1.0f);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            // A permanent loss goes through pause(), which saves the position and shows the play
            // icon, then setNotification(2) switches the notification to a play button. The
            // cleared flag keeps a later gain from resuming.
            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time: pause playback
                pausedForTransientLoss = false;
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        pause();
                        setNotification(2);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time: pause playback
                try {
                    // Calls the player directly rather than pause(), so pausedPosition and the
                    // activity's icon stay as they were. Only the runnable is stopped, and the
                    // flag marks the pause for automatic resume on gain.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        pausedForTransientLoss = true;
                        HealingSoundPlayActivity.handler.removeCallbacks(HealingSoundPlayActivity.playbackRunnable);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time, but it's ok to keep playing
                // at an attenuated level
                try {
                    // Ducks to 10% volume. AUDIOFOCUS_GAIN restores 1.0.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.setVolume(0.1f, 0.1f);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Service lifecycle methods.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // Refreshed on every start, so the next initMediaPlayer call picks up whichever sound the
        // activity selected last.
        mediaUrl = HealingSoundPlayActivity.soundPath;
        // Request audio focus
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested again on each start command, with this service as the listener for
        // later focus changes.
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            stopSelf();
        }

        // sessionManager stays null only until initMediaSession succeeds. So the session setup,
        // the first notification and keeping the screen on run once per service instance, not on
        // each start command.
        if (sessionManager == null) {
            try {
                initMediaSession();
            } catch (RemoteException e) {
                e.printStackTrace();
                stopSelf();
            }
            setNotification(1);
            HealingSoundPlayActivity activity = MyApplication.instance.healingSoundPlayActivity;
            if (activity != null) {
                activity.keepScreenOn(true);
            }
        }

        //Handle the action intents sent from the notification
        handleIncomingActions(intent);

        // The system will not recreate the service after killing it; playback resumes only when
        // something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        // Every cleanup step shares one try block, so the first failure (for example a null
        // audioManager, or a receiver that was never registered) skips the remaining steps, but
        // super.onDestroy still runs.
        try {
            // Abandon audio focus
            audioManager.abandonAudioFocus(this);

            if (phoneStateListener != null) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }

            //unregister BroadcastReceivers
            unregisterReceiver(noisyReceiver);
            unregisterReceiver(playPauseReceiver);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    // ===========  Media Player Implementations ===========================
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Returning false tells MediaPlayer the error was not handled, which leads to the
        // completion callback.
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The isPlaying guard keeps start from being issued again on a player that is already
        // running, since initMediaPlayer itself calls start after a synchronous prepare.
        if (MediaPlayerService.mediaPlayer != null && !MediaPlayerService.mediaPlayer.isPlaying())
            MediaPlayerService.mediaPlayer.start();
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returned to any client that binds. The binder's own methods determine what a client can
        // reach.
        return binder;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task stops the service, pauses the player directly (without saving
        // pausedPosition) and removes the playback notification.
        super.onTaskRemoved(rootIntent);
        stopSelf();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    // ================  MediaPlayer actions =========================
    public final void initMediaPlayer() {
        // Reuses an existing player. listeners are set again each time, and reset below returns it
        // to the idle state, where setDataSource is allowed.
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        // Set up MediaPlayer event listeners
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnInfoListener(this);
        // Reset so that the media player is not pointing to another data source
        mediaPlayer.reset();
        // Looping makes the sound repeat until it is paused, so completion is not expected while
        // looping stays on.
        mediaPlayer.setLooping(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // mediaUrl must already be set by onStartCommand; Uri.parse throws on null.
        Uri uri = Uri.parse(mediaUrl);
        // The player is prepared synchronously, so start() can follow directly.
        try {
            mediaPlayer.setDataSource(MediaPlayerService.this, uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            // On an I/O failure the player is released and set to null so that the next call
            // builds a new one. No notification is posted in that case.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.start();
        setNotification(1);
    }


    private void handleIncomingActions(Intent playbackAction) {
        // A plain start without an action, as sent when playback begins, only does the setup in
        // onStartCommand.
        if (playbackAction == null || playbackAction.getAction() == null) return;
        String actionString = playbackAction.getAction();
        if (actionString.equalsIgnoreCase("${applicationId}.ACTION_PLAY")) {
            transportControls.b();
        } else if (actionString.equalsIgnoreCase("${applicationId}.ACTION_PAUSE")) {
            transportControls.a();
        } else if (actionString.equalsIgnoreCase("${applicationId}.ACTION_CLOSE")) {
            // Close pauses playback, clears the notifications and lets the screen sleep again, but
            // the service keeps running.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pause();
            }
            NotificationManager manager = ((NotificationManager) getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE));
            manager.cancel(NOTIFICATION_ID);
            // cancelAll also removes any other notifications this app has posted.
            manager.cancelAll();
            HealingSoundPlayActivity activity = MyApplication.instance.healingSoundPlayActivity;
            if (activity != null) {
                activity.keepScreenOn(false);
            }
        }
    }

    public final void initMediaSession() throws android.os.RemoteException {
        // Makes a repeated call a no-op. onStartCommand uses sessionManager being non-null as its
        // sign that setup is complete.
        if (sessionManager != null) return;

        // Create a new MediaSession
        sessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        mediaSession = new q_2(getApplicationContext(), (Object) null);
        transportControls = ((g_2) ((q_2) mediaSession.H).G).h();
        ((v_2) mediaSession.G).d();
        // Walk the session's listener list
        Iterator iterator = ((ArrayList) mediaSession.I).iterator();
        if (iterator.hasNext()) {
            CastHelper.checkCast(iterator.next());
            throw null;
        }
        ((v_2) mediaSession.G).a(2);

        //Attach callback to receive MediaSession updates
        mediaSession.L(new r_2(1, this), null);
    }

    /**
     * Does nothing unless the player is playing. It does not touch the notification; callers such
     * as the focus-loss branch call setNotification(2) afterwards.
     */
    public final void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Saves the position reached when playback stopped, in milliseconds.
            pausedPosition = mediaPlayer.getCurrentPosition();
            HealingSoundPlayActivity.handler.removeCallbacks(HealingSoundPlayActivity.playbackRunnable);
            HealingSoundPlayActivity activity = MyApplication.instance.healingSoundPlayActivity;
            if (activity != null) {
                ImageView playPauseButton = activity.playPauseButton;
                if (playPauseButton != null)
                    playPauseButton.setImageResource(R.drawable.ic_play);
            }
        }
    }

    // ======= Handle incoming phone calls =====================
    private void callStateListener() {
        // Get the telephony manager
        try {
            // A failure here, such as a missing telephony service, is only logged and leaves
            // playback unaffected by calls.
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            phoneStateListener = new CallStateListener(this);
            //Register the listener with the telephony manager
            //Listen for changes to the device call state.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setAction 1 is the playing state (pause icon, pause button) and 2 is the paused state (play
     * icon, play button). Any other value changes no icon and posts a "pause" button with a null
     * intent. Example: setNotification(2) shows ic_play and wires the button to
     * createActionIntent(0).
     */
    public final void setNotification(int setAction) {
        // The preference controls only the system notification. The activity's button icon is
        // updated either way.
        boolean state = MyApplication.instance.preferences.prefs.getBoolean(
                "pref_is_bg_music_enabled", false);
        try {
            if (setAction == 1) {
                HealingSoundPlayActivity activity = MyApplication.instance.healingSoundPlayActivity;
                if (activity != null) {
                    ImageView playPauseButton = activity.playPauseButton;
                    if (playPauseButton != null)
                        playPauseButton.setImageDrawable(
                                getDrawable(R.drawable.ic_pause)
                        );
                }
            } else if (setAction == 2) {
                HealingSoundPlayActivity activity = MyApplication.instance.healingSoundPlayActivity;
                if (activity != null) {
                    ImageView playPauseButton = activity.playPauseButton;
                    if (playPauseButton != null)
                        playPauseButton.setImageDrawable(
                                getDrawable(R.drawable.ic_play)
                        );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (state) {
            notificationText = HealingSoundPlayActivity.soundName;
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String actionText = "pause";
            int iconRes = R.drawable.ic_icon_pause;
            PendingIntent pi = null;
            try {
                // pi stays null when createActionIntent throws or setAction is neither 1 nor 2,
                // and the action button is then added without an intent.
                if (setAction == 1) {
                    pi = createActionIntent(1);
                } else if (setAction == 2) {
                    actionText = "play";
                    iconRes = R.drawable.ic_icon_play;
                    pi = createActionIntent(0);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // NOTIFICATION CHANNEL INSTANCE
                String channelDescription =
                        "com.example.reminderappdemo.ANDROID";
                int importance = NotificationManager.IMPORTANCE_LOW;
                // Creating a channel whose ID already exists does not fail, so this can run on
                // every call.
                NotificationChannel notificationChannel = new NotificationChannel(channelDescription,
                        "ANDROID CHANNEL", importance);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                manager.createNotificationChannel(notificationChannel);
                //NOTIFICATION BUILDER INSTANCE
                x_2 builder = new x_2(this, channelDescription);
                builder.c(2, true);
                builder.s.icon = R.drawable.ic_stat_notifiaction;
                builder.e = x_2.b(notificationText);
                builder.b.add(new p_2(iconRes, actionText, pi));
                // Close has its own request code, 2, so its PendingIntent stays separate from the
                // play and pause ones.
                PendingIntent closeIntent = createActionIntent(2);
                builder.b.add(new p_2(R.drawable.ic_close_black, "Close", closeIntent));
                builder.e(new m1.c_2());
                builder.f = x_2.b(notificationHint);
                builder.j = 2;
                Notification notification = builder.a();
                manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // 101 equals NOTIFICATION_ID, so each call replaces the previous notification, and
                // the cancel calls in onTaskRemoved and the close action remove it.
                manager.notify(101, notification);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a PendingIntent that restarts this service with an action string that
     * handleIncomingActions matches. param also serves as the request code: 0 for play, 1 for
     * pause, 2 for close. Any other value returns null.
     */
    public final PendingIntent createActionIntent(int param) {
        Intent intent;
        PendingIntent pendingIntent;
        intent = new Intent(MediaPlayerService.this, MediaPlayerService.class);
        switch (param) {
            case 0:
                // Play
                intent.setAction("${applicationId}.ACTION_PLAY");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getService(MediaPlayerService.this, param, intent, PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getService(MediaPlayerService.this,
                            param, intent, PendingIntent.FLAG_MUTABLE);
                }
                return pendingIntent;
            case 1:
                // Pause
                intent.setAction("${applicationId}.ACTION_PAUSE");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getService(MediaPlayerService.this, param, intent, PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getService(MediaPlayerService.this,
                            param, intent, PendingIntent.FLAG_MUTABLE);
                }
                return pendingIntent;
            case 2:
                // Close
                intent.setAction("${applicationId}.ACTION_CLOSE");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getService(MediaPlayerService.this, param, intent, PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getService(MediaPlayerService.this, param, intent, PendingIntent.FLAG_MUTABLE);
                }
                return pendingIntent;
            default:
                break;
        }
        return null;
    }


    /**
     * Both receivers hold this service and differ only in their mode argument, 0 or 1. They are
     * registered in onCreate and unregistered in onDestroy.
     */
    public final PlaybackReceiver noisyReceiver = new PlaybackReceiver(this, 0);
    public final PlaybackReceiver playPauseReceiver = new PlaybackReceiver(this, 1);

}
