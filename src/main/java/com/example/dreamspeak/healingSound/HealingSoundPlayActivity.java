/*
 * Plays one relaxing sound from the app-wide sound list, picked by the "position" extra, through
 * the MediaPlayer held in the static MediaPlayerService.mediaPlayer field. onCreate wires the
 * views and listeners and calls loadSound, which measures the file with a separate static player
 * and posts a delayed task carrying the local path. playSoundAt switches entries: it plays an
 * existing local copy through playNode, preparePlayer and togglePlayPause, or starts a download
 * when the file is absent. Play time lives in the static totalDuration and currentPosition fields
 * in hundredths of a second, and the static playbackRunnable is removed from the static handler
 * whenever playback pauses or stops. Play and pause changes go out as an
 * ACTION_PLAY_PAUSE_NEW_AUDIO broadcast. Leaving the screen stops the sound unless background
 * music is enabled, and asks first through a stop dialog while sound is playing.
 */
package com.example.dreamspeak.healingSound;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.support.v4.media.h_2;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.customView.DownloadProgressView;
import com.example.dreamspeak.healingSound.service.MediaPlayerService;
import com.example.dreamspeak.model.HealingSoundModel;
import com.google.android.gms.internal.ads.af1;
import com.google.android.gms.internal.ads.ap0;
import com.hopeitz.nightmare.dream.speaks.R;

import healing.ActionClickListener;
import healing.SwitchCheckedListener;
import app.healing.ui.HealingSoundTouchListener;
import app.healing.ui.PlayerPreparedListener;
import app.healing.ui.PlaybackCallback;

import app.alert.DialogParams;
import app.alert.PopupDialog;
import i.i0_2;

import app.proto.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.data.JsonDataHelper;
import app.data.AppUtils;

import app.font.FontApplier;

import app.ads.ListTileNativeAd;

import callbacks.DelayedTask;

import app.player.SheetTouchListener;
import app.player.ProgressSeekListener;

public class HealingSoundPlayActivity extends AppCompatActivity  {

    public ImageView soundThumbnail, prevMusicButton, playPauseButton, nextMusicButton;
    public LottieAnimationView animationView;
    public LinearLayout downloadOverlay,retryOverlay, minsLayout;
    public TextView tenMinsText, twentyMinsText, fortyMinsText, sixtyMinsText,startMusicText, endMusicText;
    public SeekBar musicSeekBar;
    public SwitchCompat bgMusicSwitch;
    public View appBar;
    public ListTileNativeAd nativeAdLoader;
    /**
     * Mirrors the "pref_is_bg_music_enabled" preference, which defaults to false. It is re-read in
     * loadSound and playNode. onPause and onBackPressed use it to decide whether playback may
     * outlive the screen.
     */
    public boolean isBgMusicEnabled;
    public Button retryButton;
    /**
     * Static so that exitActivity and other instances can remove it from the shared handler.
     * togglePlayPause replaces it with a fresh DelayedTask each time playback starts with a timer.
     */
    public static Runnable playbackRunnable;
    public JsonDataHelper downloader;
    /**
     * Index into MyApplication.instance.healingSoundModel's sound list, taken from the "position"
     * extra with a default of 0.
     */
    public int soundIndex = 0;
    /**
     * Set when a download starts in playSoundAt. While it is true, further download requests only
     * show a toast. Nothing in this class clears it.
     */
    public boolean isDownloading = false;
    public DownloadProgressView downloadProgress;
    /**
     * A second player shared by all instances. Here it only opens a file, prepares it and reads
     * its length, so it never takes over the playing sound.
     */
    public static final MediaPlayer durationPlayer = new MediaPlayer();
    public FontApplier textStyler;
    /**
     * Timer length in hundredths of a second. For example, 6000 units is 60,000 ms, or one minute,
     * and togglePlayPause multiplies by 10 to get milliseconds for display. A value of 0 means no
     * timer.
     */
    public static int totalDuration = 0;
    /**
     * Elapsed play time in the same hundredth-of-a-second units as totalDuration, which
     * togglePlayPause and selectDuration compare it against.
     */
    public static int currentPosition = 0;
    public float touchDownX;
    public float touchDownY;
    public boolean serviceRunning = false;
    public static String soundName;
    public static String soundPath;
    /**
     * Created afresh in loadSound and playNode. Every removeCallbacks call on it assumes one of
     * those has already run, otherwise the field is still null.
     */
    public static Handler handler;
    /**
     * Set in onStart and cleared in onStop, so other code can read whether an instance of this
     * screen is currently visible.
     */
    public static boolean isActivityStarted;
    public HealingSoundModel.HealingNode currentNode;
    /**
     * Built only by showStopDialog. exitActivity dismisses it without a null check, so it must run
     * after the dialog exists.
     */
    public PopupDialog stopDialog;

    public final h_2 pendingAction = new h_2(3, this);

    /**
     * Static, so it works on the passed activity instead of this. It pauses playback and drops the
     * timer only if the player is playing, because the handler is only guaranteed to exist once a
     * sound has loaded. It then clears notification 101 and every other notification of the app,
     * closes the stop dialog and finishes through the default back handling.
     */
    public static void exitActivity(HealingSoundPlayActivity activity) {

        MyApplication.instance.adConfig.recordAction();

        MediaPlayer mediaPlayer = MediaPlayerService.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            MediaPlayerService.mediaPlayer.pause();
            currentPosition = 0;
            handler.removeCallbacks(playbackRunnable);
        }

        NotificationManager nMgr = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(101);
        nMgr.cancelAll();
        currentPosition = 0;
        activity.stopDialog.dismiss();
        // A static method cannot call super, so the default back handling is reached through the
        // private helper instead of this class's onBackPressed override.
        activity.callSuperOnBackPressed();
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds, taking away the whole units
     * already counted. Example: 3,725,000 ms gives 1 hour, then 62 − 60 = 2 minutes, then 3725 −
     * 3720 = 5 seconds, shown as "01:02:05".
     */
    public static String formatDuration(Long millis) {
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Inflates the stop dialog layout and checks every required child view in turn. The variable i
     * tracks the ID of the view being checked. If any lookup returns null, the method falls
     * through to the end and throws a NullPointerException naming that resource. The dialog is not
     * cancelable, so the user must pick No or Yes.
     */
    public final void showStopDialog() {

        ap0 builder = new ap0(this, R.style.AppAlertDialog);
        ((DialogParams) builder.H).cancelable = false;
        View view = getLayoutInflater().inflate(R.layout.stop_relax_sound, null);
        int i = R.id.iv_logo;
        if (((ImageView) com.bumptech.glide.d_2.t(view, R.id.iv_logo)) != null) {
            i = R.id.llButtons;
            if (((LinearLayout) com.bumptech.glide.d_2.t(view, R.id.llButtons)) != null) {
                i = R.id.tvMain;
                TextView textView = (TextView) com.bumptech.glide.d_2.t(view, R.id.tvMain);
                if (textView != null) {
                    i = R.id.tvNo;
                    TextView textView2 = (TextView) com.bumptech.glide.d_2.t(view, R.id.tvNo);
                    if (textView2 != null) {
                        i = R.id.tvStop;
                        TextView textView3 = (TextView) com.bumptech.glide.d_2.t(view, R.id.tvStop);
                        if (textView3 != null) {
                            i = R.id.tvYes;
                            TextView textView4 = (TextView) com.bumptech.glide.d_2.t(view, R.id.tvYes);
                            if (textView4 != null) {
                                // Only reached when all six views were found, so the text views
                                // below are safe to use.
                                builder.n((LinearLayout) view);
                                stopDialog = builder.i();
                                stopDialog.getWindow().setSoftInputMode(16);
                                stopDialog.show();

                                // No and Yes get separate listener codes, 8 and 9, from the same
                                // listener class. The dialog is shown before its texts are set,
                                // and all four texts are set on this pass.
                                textView2.setOnClickListener(new ActionClickListener(this, 8));
                                textView.setText(getString(R.string.stop_music));
                                textView3.setText(getString(R.string.exit_content));
                                textView2.setText(getString(R.string.txt_no));
                                textView4.setText(getString(R.string.txt_yes));
                                textView4.setOnClickListener(new ActionClickListener(this, 9));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // i still holds the ID of the first view found missing, so the error names exactly that
        // view.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Keeps the display awake while the flag is on, and removes the flag when keep is false.
     */
    public final void keepScreenOn(boolean keep) {
        if (keep) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healing_sound_play);

        textStyler = new FontApplier(this, 5, 0);

        // Applies the app font to each static label and sets its string in the same call.
        textStyler.applyText(findViewById(R.id.tvAppBarTitle), getResources().getString(R.string.app_name));

        textStyler.applyText(findViewById(R.id.tvSwipeToNext), getString(R.string.swipe_to_next_music));
        textStyler.applyText(findViewById(R.id.tvTenMins), getString(R.string.ten_mins));
        textStyler.applyText(findViewById(R.id.tvTwentyMins), getString(R.string.twenty_mins));
        textStyler.applyText(findViewById(R.id.tvFortyMins), getString(R.string.fourty_mins));
        textStyler.applyText(findViewById(R.id.tvSixtyMins), getString(R.string.sixty_mins));
        textStyler.applyText(findViewById(R.id.tvPlayMusicInBg), getString(R.string.play_background_music));
        textStyler.applyText(findViewById(R.id.tvMusicStop), getString(R.string.music_stop));
        textStyler.applyText(findViewById(R.id.tvStartMusic), getString(R.string.start_music));
        textStyler.applyText(findViewById(R.id.tvEndMusic), getString(R.string.end_music));
        textStyler.applyText(findViewById(R.id.tvNoInternet), getString(R.string.ohh_noo));
        textStyler.applyText(findViewById(R.id.tvOoops), getString(R.string.txt_no_net));
        textStyler.applyText(findViewById(R.id.btnRetry), getString(R.string.retry));
        textStyler.applyText(findViewById(R.id.tvAdLoading), getString(R.string.tvAdLoading));

        // A player left over from an earlier screen is sent back to the start so this screen
        // begins from zero.
        if (MediaPlayerService.mediaPlayer != null) {
            currentPosition = 0;
            MediaPlayerService.mediaPlayer.seekTo(0);
        }
        Intent previous_intent = getIntent();

        // With no "position" extra the first sound, index 0, is used.
        soundIndex = previous_intent.getIntExtra("position", 0);

        appBar = findViewById(R.id.appBar);
        soundThumbnail = findViewById(R.id.ivSoundImg);
        ImageView prevSound = findViewById(R.id.ivPrev);
        ImageView nextSound = findViewById(R.id.ivNext);
        prevMusicButton = findViewById(R.id.ivMusicPrev);
        playPauseButton = findViewById(R.id.ivPlayPause);
        nextMusicButton = findViewById(R.id.ivMusicNext);
        animationView = findViewById(R.id.lavAnimationView);
        downloadOverlay = findViewById(R.id.llDownloadOverlay);
        minsLayout = findViewById(R.id.llMins);
        RelativeLayout bgMusicLayout = findViewById(R.id.rlBgMusic);
        downloadProgress = findViewById(R.id.progressBar);

        tenMinsText = findViewById(R.id.tvTenMins);
        twentyMinsText = findViewById(R.id.tvTwentyMins);
        fortyMinsText = findViewById(R.id.tvFortyMins);
        sixtyMinsText = findViewById(R.id.tvSixtyMins);
        TextView stopDurationText = findViewById(R.id.tvMusicStop);
        startMusicText = findViewById(R.id.tvStartMusic);
        endMusicText = findViewById(R.id.tvEndMusic);
        musicSeekBar = findViewById(R.id.sbMusic);
        bgMusicSwitch = findViewById(R.id.swBgMusic);
        retryOverlay=findViewById(R.id.llRetryOverlay);
        retryButton=findViewById(R.id.btnRetry);
        downloader = new JsonDataHelper(this);

        // loadSound runs only when the model exists and has at least one sound. On an IOException
        // while measuring the file, the error is only printed and the retry overlay keeps its
        // layout visibility.
        if(MyApplication.instance.healingSoundModel!=null&&
                        MyApplication.instance.healingSoundModel.getSoundList().size()>0) {
            try {
                loadSound();
                retryOverlay.setVisibility(View.GONE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        View tvSkip = appBar.findViewById(R.id.tvSkip);
        View ivMenu = appBar.findViewById(R.id.ivMenu);
        View imgBtnTTS= appBar.findViewById(R.id.imgBtnTTS);
        appBar.setBackgroundColor(Color.parseColor("#00000000"));
        tvSkip.setVisibility(View.INVISIBLE);
        ivMenu.setVisibility(View.GONE);
        imgBtnTTS.setVisibility(View.GONE);
        String defaultTitleText = getString(R.string.txt_relaxing_sounds);
        String musicTitleText = defaultTitleText;

        // currentNode is set only when loadSound ran and soundIndex was in range. Otherwise the
        // title falls back to the generic relaxing sounds string.
        if (currentNode != null) {
            musicTitleText = currentNode.getSoundName();
        }

        TextView title = appBar.findViewById(R.id.tvAppBarTitle);
        title.setText(musicTitleText);



        // Every clickable control shares one listener class, told apart by an integer code. Back
        // is 10, retry 0, the four timer options 1 to 4, previous and next 5 and 6, and play/pause
        // 7.
        appBar.findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(this, 10));

        retryButton.setOnClickListener(new ActionClickListener(this, 0));

        // The background music switch has both a checked-change listener and a touch listener,
        // each created with code 0.
        bgMusicSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));
        bgMusicSwitch.setOnTouchListener(new HealingSoundTouchListener(this,0));

        tenMinsText.setOnClickListener(new ActionClickListener(this, 1));
        twentyMinsText.setOnClickListener(new ActionClickListener(this, 2));
        fortyMinsText.setOnClickListener(new ActionClickListener(this, 3));
        sixtyMinsText.setOnClickListener(new ActionClickListener(this, 4));


        prevMusicButton.setOnClickListener(new ActionClickListener(this, 5));
        nextMusicButton.setOnClickListener(new ActionClickListener(this, 6));
        playPauseButton.setOnClickListener(new ActionClickListener(this, 7));


        musicSeekBar.setOnTouchListener(new SheetTouchListener(1));

        musicSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(1, this));

        // touchListener is a field initialised when the object is built, so it already exists by
        // the time onCreate attaches it.
        animationView.setOnTouchListener(touchListener);

        // Ads are only set up for users without a subscription. When ads are off, or when building
        // the ad loader throws, both the ad root and the banner container are hidden so no empty
        // space stays on screen.
        if (!MyApplication.instance.isSubscribed()) {
            LinearLayout rootView = findViewById(R.id.rootView);
            FrameLayout adContainer = findViewById(R.id.bannerContainer);
            if (MyApplication.instance.adConfig.isEnabled("tag_dream_app_native_ad_tag") && !MyApplication.instance.isSubscribed()) {
                rootView.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);

                try {
                    String nativeAdId = MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_sound_player");
                    String backupNativeAdId = MyApplication.instance.adConfig.getNativeFallbackId();
                    nativeAdLoader = new ListTileNativeAd(this, nativeAdId, backupNativeAdId, 1,
                            new android.support.v4.media.session.q_2(this, rootView, adContainer, 28));
                } catch (Exception e) {
                    rootView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                }
            } else {
                rootView.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
            }
        }

        // Lets the app show its rating prompt after this screen has been opened.
        MyApplication.canShowAutoRate = true;
    }

    /**
     * Precondition: the sound list is non-null and non-empty, as checked in onCreate. The node is
     * read again below without the bounds check, so soundIndex must lie inside the list. This
     * method also registers this activity on the application object and creates the shared
     * handler.
     */
    public final void loadSound() throws IOException {
        if (soundIndex < MyApplication.instance.healingSoundModel.getSoundList().size()) {
            currentNode = MyApplication.instance.healingSoundModel.getSoundList().get(soundIndex);
        }
        isBgMusicEnabled = MyApplication.instance.preferences.prefs.getBoolean("pref_is_bg_music_enabled", false);
        MyApplication.instance.healingSoundPlayActivity = this;
        bgMusicSwitch.setChecked(isBgMusicEnabled);
        twentyMinsText.setSelected(false);
        fortyMinsText.setSelected(false);
        sixtyMinsText.setSelected(false);
        // Created here, before any code path that removes playbackRunnable from it.
        handler = new Handler();

        Intent intent = getIntent();
        if (intent != null) {
            soundName = intent.getStringExtra("SoundName");
        }

        HealingSoundModel.HealingNode soundNode = MyApplication.instance.healingSoundModel.getSoundList().get(soundIndex);

        // A repeating sound gets a fixed 10-minute timer: 60000 units × 10 ms = 600,000 ms,
        // matching the "10:00" label, with the ten-minute option selected.
        boolean isRepeat = Boolean.parseBoolean(soundNode.getIsRepeat());
        if (isRepeat) {
            totalDuration = 60000;
            endMusicText.setText("10:00");
            tenMinsText.setSelected(true);
        } else {
            // A one-off sound is measured with durationPlayer. The player is reset first because
            // it may still hold the previous file, then it is prepared synchronously and stopped
            // once the length is known.
            String path = soundNode.getSoundFile();
            long duration = 0;
            if (durationPlayer != null) {

                durationPlayer.reset();
                durationPlayer.setDataSource(getLocalSoundPath(path));
                durationPlayer.prepare();
                duration = durationPlayer.getDuration();
                durationPlayer.stop();
            }

            // The timer is the file length rounded down to whole minutes. For example, 185,000 ms
            // gives 3 minutes, which is 18000 units or 180 s, while the end label still shows the
            // exact "00:03:05". A file under a minute gives a totalDuration of 0.
            int durationInMins = (int) (duration / 1000 / 60);
            totalDuration = durationInMins * 6000;
            endMusicText.setText(formatDuration(duration));

            tenMinsText.setSelected(false);
        }

        // The 10/20/40/60 minute options only make sense for repeating sounds, so the row stays
        // hidden but keeps its space for the others.
        minsLayout.setVisibility(isRepeat ? View.VISIBLE : View.INVISIBLE);

        String title = soundNode.getSoundName();

        TextView titleText = appBar.findViewById(R.id.tvAppBarTitle);
        titleText.setText(title);

        ((com.bumptech.glide.RequestBuilder) Glide.b(this).c(this).load(soundNode.getThumbnailSmall()).e()).into(soundThumbnail);
        // The small thumbnail is loaded but kept hidden. The animation view below shows the big
        // artwork instead.
        soundThumbnail.setVisibility(View.GONE);

        animationView.setAnimationFromUrl(soundNode.getThumbnailBig());

        animationView.c();

        soundPath = getLocalSoundPath(soundNode.getSoundFile());

        // Posted to the main looper 200 ms later, after the layout and views set up above.
        new Handler(Looper.getMainLooper()).postDelayed(new i0_2(this, 5,soundPath), 200);
    }

    /**
     * Reloads the UI state for a new node and then starts it. Unlike loadSound, it resets
     * currentPosition to 0 and sets the seek bar maximum. Because currentPosition is 0, the
     * togglePlayPause call at the end takes its start branch. A sound under a minute, with
     * totalDuration 0, takes the replay branch and loops with no timer.
     */
    public final void playNode(HealingSoundModel.HealingNode soundNode) throws IOException {
        isBgMusicEnabled = MyApplication.instance.preferences.prefs.getBoolean("pref_is_bg_music_enabled", false);
        bgMusicSwitch.setChecked(isBgMusicEnabled);
        currentPosition = 0;
        boolean isRepeat = Boolean.parseBoolean(soundNode.getIsRepeat());
        if (isRepeat) {
            totalDuration = 60000;
            endMusicText.setText("10:00");
            tenMinsText.setSelected(true);
        } else {
            String path = soundNode.getSoundFile();
            long duration = 0;
            if (durationPlayer != null) {

                durationPlayer.reset();
                durationPlayer.setDataSource(getLocalSoundPath(path));
                durationPlayer.prepare();
                duration = durationPlayer.getDuration();
                durationPlayer.stop();
            }

            int durationInMins = (int) (duration / 1000 / 60);
            totalDuration = durationInMins * 6000;
            endMusicText.setText(formatDuration(duration));
            tenMinsText.setSelected(false);
        }

        musicSeekBar.setMax(totalDuration);

        twentyMinsText.setSelected(false);
        fortyMinsText.setSelected(false);
        sixtyMinsText.setSelected(false);
        handler = new Handler();

        String title = soundNode.getSoundName();

        TextView titleText = appBar.findViewById(R.id.tvAppBarTitle);
        titleText.setText(title);

        // The image load is skipped once the activity is finishing or destroyed, since playNode
        // can be reached from a download callback after the user has left.
        if(!isFinishing() && !isDestroyed()) {
            ((com.bumptech.glide.RequestBuilder) Glide.b(this).c(this).load(soundNode.getThumbnailSmall()).e()).into(soundThumbnail);
        }


        soundThumbnail.setVisibility(View.GONE);

        animationView.setAnimationFromUrl(soundNode.getThumbnailBig());

        animationView.c();

        soundPath = getLocalSoundPath(soundNode.getSoundFile());


        preparePlayer(soundPath);
        togglePlayPause();
    }

    /**
     * Replaces the shared service player with a new one for the local file and turns looping on.
     * MediaPlayer.create returns null when the file cannot be opened. The resulting exception is
     * only printed, so the shared field may then be null. A null path does nothing.
     */
    public final void preparePlayer(String soundPath) {
        if (soundPath != null) {
            try {
                MediaPlayerService.mediaPlayer = MediaPlayer.create(this, Uri.fromFile(new File(soundPath)));
                MediaPlayerService.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
                // create() has prepared the player already, so the listener is told at once.
                new PlayerPreparedListener(this).onPrepared(MediaPlayerService.mediaPlayer);
                MediaPlayerService.mediaPlayer.setLooping(true);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches to the sound at soundPosition. A null model or an out-of-range position makes it a
     * no-op. An existing local file is played straight away. A missing file is downloaded when the
     * network is up, and otherwise the retry overlay is shown.
     */
    public final void playSoundAt(int soundPosition) throws IOException {
        if (MyApplication.instance.healingSoundModel != null) {
            if (MyApplication.instance.healingSoundModel.getSoundList().size() > soundPosition) {
                HealingSoundModel.HealingNode soundNode = MyApplication.instance.healingSoundModel.getSoundList().get(soundPosition);
                File file = new File(getLocalSoundPath(soundNode.getSoundFile()));
                if (file.exists()) {
                    animationView.setVisibility(View.VISIBLE);
                    retryOverlay.setVisibility(View.GONE);
                    downloadOverlay.setVisibility(View.GONE);
                    // The old player is stopped and released before playNode replaces it. The
                    // timer is removed and the notification cancelled so nothing keeps driving the
                    // released player.
                    if (MediaPlayerService.mediaPlayer != null) {
                        MediaPlayerService.mediaPlayer.stop();
                        MediaPlayerService.mediaPlayer.release();
                        handler.removeCallbacks(playbackRunnable);
                        MyApplication.instance.cancelNotification();
                    }
                    soundName=soundNode.getSoundName();
                    playNode(soundNode);
                    boolean isRepeat = Boolean.parseBoolean(soundNode.getIsRepeat());
                    if (isRepeat) {
                        minsLayout.setVisibility(View.VISIBLE);
                    } else {
                        minsLayout.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // The download branch needs a network connection. Without one, the else branch
                    // below shows the retry overlay.
                    if (AppUtils.isNetworkAvailable(this)) {

                        try {
                            soundNode.getSoundFile();

                            // Only one download runs at a time. A second request while one is
                            // running only shows a toast.
                            if (!isDownloading) {
                                isDownloading = true;
                                animationView.setVisibility(View.GONE);
                                retryOverlay.setVisibility(View.GONE);
                                downloadOverlay.setVisibility(View.VISIBLE);
                                downloadProgress.setProgress(0);

                                // The saved file name is the text after the last "/" of the sound
                                // URL, matching how getLocalSoundPath later rebuilds the local
                                // path.
                                String fileName = soundNode.getSoundFile().substring(soundNode.getSoundFile().lastIndexOf("/") + 1);
                                String saveDirectory = JsonDataHelper.getMusicPath(this);

                                downloader.fetchJsonContent(soundNode.getSoundFile(), saveDirectory, fileName, new PlaybackCallback(this, soundNode));
                            } else {
                                ViewUtils.showToast(this, getString(R.string.please_wait_until_another_download_finish));
                            }
                        } catch (Exception e) {
                            animationView.setVisibility(View.GONE);
                            retryOverlay.setVisibility(View.VISIBLE);
                            // Here, unlike the playing branch, the shared field is set to null
                            // after release. Later null checks then skip the dead player, so
                            // onBackPressed goes straight to its no-player path.
                            if (MediaPlayerService.mediaPlayer != null) {
                                MediaPlayerService.mediaPlayer.stop();
                                MediaPlayerService.mediaPlayer.release();
                                MediaPlayerService.mediaPlayer = null;
                                handler.removeCallbacks(playbackRunnable);
                                MyApplication.instance.cancelNotification();
                                soundName=soundNode.getSoundName();
                            }
                            downloadOverlay.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    } else {
                        animationView.setVisibility(View.GONE);
                        retryOverlay.setVisibility(View.VISIBLE);
                        if (MediaPlayerService.mediaPlayer != null) {
                            MediaPlayerService.mediaPlayer.stop();
                            MediaPlayerService.mediaPlayer.release();
                            MediaPlayerService.mediaPlayer = null;
                            handler.removeCallbacks(playbackRunnable);
                            MyApplication.instance.cancelNotification();
                            soundName=soundNode.getSoundName();
                        }
                        downloadOverlay.setVisibility(View.GONE);

                    }
                }
            }
        }

    }

    /**
     * Maps a remote sound path to its local file. The name after the last "/" is joined to the
     * app's music directory, and a path with no "/" uses the whole string as the name. Both
     * playback and the existence check in playSoundAt rely on this same mapping.
     */
    public final String getLocalSoundPath(String path) {
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        return af1.j(JsonDataHelper.getMusicPath(this), fileName);
    }

    /**
     * Pauses when playing. Otherwise, if the elapsed time has reached the timer or sits 100 units
     * (one second) short of it, playback restarts from zero. In any other case playback resumes
     * with looping and the timer UI is refreshed. Each change is broadcast with PLAYSTATE, and an
     * IllegalStateException from a player in the wrong state is only printed.
     */
    public final void togglePlayPause() {
        try {
            if (MediaPlayerService.mediaPlayer != null) {
                if (MediaPlayerService.mediaPlayer.isPlaying()) {
                    MediaPlayerService.mediaPlayer.pause();
                    Intent intent=new Intent("ACTION_PLAY_PAUSE_NEW_AUDIO");
                    intent.putExtra("PLAYSTATE",false);
                    sendBroadcast(intent);
                    // Dropping the timer on pause stops currentPosition from moving while no sound
                    // plays.
                    handler.removeCallbacks(playbackRunnable);

                } else {
                    if (currentPosition == totalDuration || currentPosition + 100 == totalDuration) {
                        if (!MediaPlayerService.mediaPlayer.isPlaying()) {
                            currentPosition = 0;
                            MediaPlayerService.mediaPlayer.start();
                            Intent intent=new Intent("ACTION_PLAY_PAUSE_NEW_AUDIO");
                            intent.putExtra("PLAYSTATE",true);
                            sendBroadcast(intent);
                            // A replay after the timer's end runs the timer again; a sound under a
                            // minute has no timer (totalDuration 0) and just loops.
                            if (totalDuration > 0) {
                                playbackRunnable = new DelayedTask(16, this);
                                playbackRunnable.run();
                            }
                        }
                    } else {
                        MediaPlayerService.mediaPlayer.setLooping(true);
                        MediaPlayerService.mediaPlayer.start();
                        Intent intent=new Intent("ACTION_PLAY_PAUSE_NEW_AUDIO");
                        intent.putExtra("PLAYSTATE",true);
                        sendBroadcast(intent);
                        musicSeekBar.setMax(totalDuration);
                        // totalDuration × 10 gives milliseconds, shown as minutes and seconds with
                        // no hours. A 60-minute timer, 360000 units or 3,600,000 ms, therefore
                        // shows as "60:00".
                        String t = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(totalDuration * 10L),
                                TimeUnit.MILLISECONDS.toSeconds(totalDuration * 10L) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalDuration * 10L)));
                        endMusicText.setText(" " + t);
                        // A new timer task is stored in the static field before running, so later
                        // pause and exit paths remove this exact instance.
                        playbackRunnable = new DelayedTask(16, this);
                        playbackRunnable.run();
                    }
                }
            }

        } catch (ArithmeticException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    public final HealingSoundTouchListener touchListener = new HealingSoundTouchListener(this, 1);

    /**
     * Saves serviceRunning under "serviceStatus". This two-argument form is only called by the
     * platform for activities with a persistable mode.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
        savedInstanceState.putBoolean("serviceStatus", serviceRunning);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A bundle without the key gives false.
        serviceRunning = savedInstanceState.getBoolean("serviceStatus");
    }

    /**
     * Only the paused case is reflected. When the player is already playing, the button icon is
     * left as it was.
     */
    @Override
    public final void onResume() {
        super.onResume();

        try {
            if (MediaPlayerService.mediaPlayer != null && !MediaPlayerService.mediaPlayer.isPlaying()) {
                playPauseButton.setImageDrawable(getDrawable(R.drawable.ic_play));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Tells the application object this screen may be going away. The flag is set before any
        // playback check, so it is set on every pause.
        MyApplication.instance.pendingDestroy = true;
        if (MediaPlayerService.mediaPlayer != null && MediaPlayerService.mediaPlayer.isPlaying()) {
            // Without background music, leaving the foreground pauses the sound, shows the play
            // icon, stops the timer and closes an open stop dialog.
            if (!isBgMusicEnabled) {

                MediaPlayerService.mediaPlayer.pause();
                playPauseButton.setImageDrawable(getDrawable(R.drawable.ic_play));
                handler.removeCallbacks(playbackRunnable);
                if(stopDialog!=null && stopDialog.isShowing()){
                    stopDialog.dismiss();
                }
            } else {
                // With background music on, the sound only pauses while an app-open ad is showing,
                // and listeners are told through the PLAYSTATE false broadcast.
                if (MyApplication.appOpenAdShowing) {
                    if (MediaPlayerService.mediaPlayer != null) {
                        if (MediaPlayerService.mediaPlayer.isPlaying()) {
                            MediaPlayerService.mediaPlayer.pause();
                        }
                    }
                    Intent intent = new Intent("ACTION_PLAY_PAUSE_NEW_AUDIO");
                    intent.putExtra("PLAYSTATE", false);
                    sendBroadcast(intent);
                }
            }
        }
    }


    @Override
    public final void onStart() {
        super.onStart();
        isActivityStarted = true;

    }

    @Override
    public final void onStop() {
        super.onStop();
        isActivityStarted = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * With background music enabled, back leaves at once and the sound keeps going. Otherwise a
     * playing sound triggers the stop dialog and the screen stays open. A paused or missing player
     * clears the notifications and leaves.
     */
    @Override
    public final void onBackPressed() {
        Log.d("isBgEnabled", "" + isBgMusicEnabled);
        if (!isBgMusicEnabled) {
            MyApplication.instance.adConfig.recordAction();
            try {
                if (MediaPlayerService.mediaPlayer != null) {
                    if (MediaPlayerService.mediaPlayer.isPlaying()) {
                        showStopDialog();
                    } else {

                        currentPosition = 0;
                        if (MediaPlayerService.mediaPlayer != null) {
                            if (MediaPlayerService.mediaPlayer.isPlaying()) {
                                MediaPlayerService.mediaPlayer.pause();
                                currentPosition = 0;
                                handler.removeCallbacks(playbackRunnable);
                            }
                        }
                        NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        nMgr.cancel(101);
                        nMgr.cancelAll();
                        super.onBackPressed();
                    }
                } else {
                    if (MediaPlayerService.mediaPlayer != null) {
                        if (MediaPlayerService.mediaPlayer.isPlaying()) {
                            MediaPlayerService.mediaPlayer.pause();
                            currentPosition = 0;
                            handler.removeCallbacks(playbackRunnable);
                        }
                    }
                    NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    nMgr.cancel(101);
                    nMgr.cancelAll();
                    currentPosition = 0;
                    super.onBackPressed();
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
                if (MediaPlayerService.mediaPlayer != null) {
                    if (MediaPlayerService.mediaPlayer.isPlaying()) {
                        MediaPlayerService.mediaPlayer.pause();

                        currentPosition = 0;
                        handler.removeCallbacks(playbackRunnable);
                    }
                }
                NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                nMgr.cancel(101);
                nMgr.cancelAll();
                currentPosition = 0;
                super.onBackPressed();
            }

        } else {
            super.onBackPressed();
        }

    }
    /**
     * Sets the timer to a whole number of minutes. For example, 20 minutes gives 20 × 6000 =
     * 120000 units, or 1,200,000 ms. Elapsed time past the new limit is clamped to it, so a later
     * replay check can match. The label is shown as given, and only the tapped option stays
     * selected.
     */
    public final void selectDuration(int minutes, String label, TextView selectedTextView) {
        try {
            MyApplication.instance.adConfig.recordAction();
            totalDuration = minutes * 6000;
            if (totalDuration < currentPosition) {
                currentPosition = totalDuration;
            }
            musicSeekBar.setMax(totalDuration);
            endMusicText.setText(label);
            tenMinsText.setSelected(false);
            twentyMinsText.setSelected(false);
            fortyMinsText.setSelected(false);
            sixtyMinsText.setSelected(false);
            selectedTextView.setSelected(true);
            // When the player is paused, any pending timer is removed. While it plays, the running
            // timer task is left in place.
            if (MediaPlayerService.mediaPlayer != null) {
                if (!MediaPlayerService.mediaPlayer.isPlaying()) {
                    handler.removeCallbacks(playbackRunnable);
                }
            }
        } catch (ArithmeticException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Runs the default back handling, bypassing this activity's override.
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

}
