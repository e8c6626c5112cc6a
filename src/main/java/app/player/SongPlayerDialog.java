/*
 * Plays one audio file from a path in a dialog fragment that cannot be cancelled, with play/pause,
 * a progress bar, a duration label, five speed options and an optional native ad slot. newInstance
 * stores the path and display name as arguments. onCreateView inflates and binds the views, and
 * onViewCreated reads the arguments, wires the listeners and starts playback through
 * togglePlayback. The MediaPlayer is created lazily on the first play and shared through the
 * player field with the pause, resume, stop and destroy paths, which each check it for null.
 * playbackActive records whether the user last left playback running, and the keep-screen-on flag
 * set in onCreateView is cleared again on close or stop.
 */
package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.customView.Indicator;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ads.ListTileNativeAd;
import app.binding.SongPlayerViews;
import app.data.AppUtils;
import app.dialog.BaseDialogFragment;

/**
 * Also acts as the click listener for the close button, the play/pause icon and the ringtone row;
 * onClick tells them apart by view id.
 */
public class SongPlayerDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Source the player is created from through Uri.parse; read from the "songPath" argument in
     * onViewCreated, and while it is null togglePlayback creates no player.
     */
    public String songPath;

    /**
     * Display name read from the arguments; when it is null, onViewCreated shows "Dream Meaning"
     * instead.
     */
    public String songName;

    /**
     * The single player of this dialog; null until the first play and again after stopPlayback or
     * onDestroy release it, so the next togglePlayback builds a fresh one.
     */
    public MediaPlayer player;

    /**
     * Created in onViewCreated; the play, pause and release paths call
     * removeCallbacksAndMessages(null) on it, so it must exist before they run.
     */
    public Handler handler;

    /**
     * Host context from onAttach; it is cast to Activity for runOnUiThread, so the fragment must
     * be attached to an Activity.
     */
    public Context context;

    /**
     * Bound in onCreateView and null before it; every method that touches the UI assumes
     * onCreateView succeeded.
     */
    public SongPlayerViews views;

    /**
     * Set true on every start and false on a user pause or on release; onPause leaves it true,
     * which lets onResume restart only playback that the lifecycle, not the user, interrupted.
     */
    public boolean playbackActive = false;

    /**
     * Playback rate given to PlaybackParams.setSpeed when a player is created; 0.86 matches the
     * speed option preselected in onViewCreated.
     */
    public float speed = 0.86f;

    /**
     * songName must be non-null because equalsIgnoreCase is called on it. An empty name becomes
     * the text after the last "/", so "/music/rain.mp3" gives "rain.mp3". A path without "/" is
     * used whole, because lastIndexOf returns -1 and the substring then starts at 0.
     */
    public static SongPlayerDialog newInstance(String songPath, String songName) {
        Bundle bundle = new Bundle();
        // fall back to the file name when no song name is given
        bundle.putString("songName", songName.equalsIgnoreCase("") ? songPath.substring(songPath.lastIndexOf("/") + 1) : songName);
        bundle.putString("songPath", songPath);
        SongPlayerDialog dialog = new SongPlayerDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Starts playback at the speed field. A new player is created from songPath when none exists;
     * otherwise the existing one is restarted and its speed reapplied. Both branches set the same
     * UI state as the play branch of togglePlayback, but pass codes 2 (new) and 3 (existing) to
     * the listener and updater.
     */
    public final void startPlayback() {
        // Drops pending handler work first, so an earlier progress cycle does not run alongside
        // the one posted below.
        this.handler.removeCallbacksAndMessages(null);
        MediaPlayer player = this.player;
        if (player == null) {
            String path = this.songPath;
            if (path != null) {
                try {
                    // MediaPlayer.create returns an already prepared player, so getDuration can be
                    // read right after start.
                    MediaPlayer newPlayer = MediaPlayer.create(this.context, Uri.parse(path));
                    this.player = newPlayer;
                    float speed = this.speed;
                    newPlayer.setPlaybackParams(newPlayer.getPlaybackParams().setSpeed(speed));
                    this.player.start();
                    this.playbackActive = true;
                    ((Indicator) this.views.indicator).setVisibility(View.VISIBLE);

                    // The seekbar max is the duration divided by 100, so one step is 100 ms; a
                    // 185000 ms track gives a max of 1850.
                    this.player.setOnCompletionListener(new PlaybackCompletionListener(this, 2));
                    ((SeekBar) this.views.progressBar).setMax(this.player.getDuration() / 100);
                    // The end label shows the total duration in minutes and seconds.
                    this.views.endCounter.setText(AppUtils.formatDuration(this.player.getDuration()));

                    ((Activity) this.context).runOnUiThread(new ProgressUpdater(this, 2));
                    ((ImageView) this.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_icon_pause));

                    ((Indicator) this.views.indicator).setVisibility(View.VISIBLE);
                    // Returning here keeps the new-player branch from falling through to the
                    // restart code below.
                    return;
                } catch (IllegalStateException e) {
                    // Only IllegalStateException is caught; the method then returns with whatever
                    // state the steps before the failure had already set.
                    e.printStackTrace();
                    return;
                }
            }
        }
        // With an existing player, playback continues from its current position, and the speed
        // field is then reapplied.
        player.start();
        this.playbackActive = true;
        float speed = this.speed;
        MediaPlayer currentPlayer = this.player;
        currentPlayer.setPlaybackParams(currentPlayer.getPlaybackParams().setSpeed(speed));
        // The listener and the progress range are set again on each start, so they follow the
        // current player and its duration.
        this.player.setOnCompletionListener(new PlaybackCompletionListener(this, 3));
        ((SeekBar) this.views.progressBar).setMax(this.player.getDuration() / 100);

        this.views.endCounter.setText(AppUtils.formatDuration(this.player.getDuration()));
        ((Activity) this.context).runOnUiThread(new ProgressUpdater(this, 3));
        ((ImageView) this.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_icon_pause));

        ((Indicator) this.views.indicator).setVisibility(View.VISIBLE);
    }

    /**
     * Used by the play/pause icon and by the first start in onViewCreated. A playing player is
     * paused and its progress callbacks removed. Otherwise a new player is created at the given
     * speed, or an existing one is restarted. The restart branch does not apply the speed
     * argument, so an existing player keeps whatever rate it already has.
     */
    public final void togglePlayback(float speed) {
        try {
            // A null player counts as not playing, so the first call always goes to the start
            // branch.
            MediaPlayer player = this.player;
            boolean playing = false;
            if (player != null) {
                playing = player.isPlaying();
            }
            if (playing) {
                this.player.pause();
                // Removing the handler work stops progress updates while paused; the player keeps
                // its position for the next start.
                this.handler.removeCallbacksAndMessages(null);
                ((ImageView) this.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_icon_play));

                ((Indicator) this.views.indicator).setVisibility(View.GONE);

                // Cleared only on this user pause, so onResume will not restart the player
                // afterwards.
                this.playbackActive = false;
            } else {
                MediaPlayer currentPlayer = this.player;
                // With no player and a non-null songPath, a player is built and the branch
                // returns, so the restart lines below run only in the other cases.
                if (currentPlayer == null) {
                    String path = this.songPath;
                    if (path != null) {
                        try {
                            MediaPlayer newPlayer = MediaPlayer.create(this.context, Uri.parse(path));
                            this.player = newPlayer;

                            // The speed parameter, not the field, sets the rate of the new player;
                            // onClick and onViewCreated both pass the field.
                            newPlayer.setPlaybackParams(newPlayer.getPlaybackParams().setSpeed(speed));
                            this.player.start();
                            this.playbackActive = true;

                            ((Indicator) this.views.indicator).setVisibility(View.VISIBLE);

                            // Code 0 is passed for a player created here and 1 for a restart,
                            // alongside 2 and 3 in startPlayback and 4 in onResume.
                            this.player.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
                            ((SeekBar) this.views.progressBar).setMax(this.player.getDuration() / 100);
                            this.views.endCounter.setText(AppUtils.formatDuration(this.player.getDuration()));
                            ((Activity) this.context).runOnUiThread(new ProgressUpdater(this, 0));
                            ((ImageView) this.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_icon_pause));

                            ((Indicator) this.views.indicator).setVisibility(View.VISIBLE);
                            return;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
                // Restarts the existing player at its current position without changing its speed.
                currentPlayer.start();
                this.playbackActive = true;

                this.player.setOnCompletionListener(new PlaybackCompletionListener(this, 1));
                ((SeekBar) this.views.progressBar).setMax(this.player.getDuration() / 100);
                this.views.endCounter.setText(AppUtils.formatDuration(this.player.getDuration()));
                ((Activity) this.context).runOnUiThread(new ProgressUpdater(this, 1));

                ((ImageView) this.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_icon_pause));

                ((Indicator) this.views.indicator).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception in the toggle is printed and swallowed, so callers such as onClick
            // never see a failure.
            e.printStackTrace();
        }
    }

    /** Back key: releases the player, stops the progress updates and closes the sheet. */
    public final void stopPlayback() {
        // Teardown of the player is skipped when none exists, but the dialog close and the screen
        // flag clear below still run.
        if (this.player != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.player.stop();
            this.player.release();
            // Nulling after release makes a later togglePlayback create a new player instead of
            // touching the released one.
            this.player = null;
            this.playbackActive = false;
        }
        // Only a dialog that is still showing is closed.
        Dialog dialog = this.currentDialog;
        if (dialog != null && dialog.isShowing()) {
            closeDialog();
        }
        // Undoes the keep-screen-on flag added in onCreateView; requireActivity throws if the
        // fragment is no longer attached.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for MediaPlayer.create, drawable lookups and runOnUiThread.
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // For the close button, the dialog closes and the screen flag is cleared, but this branch
        // does not release the player.
        if (view.getId() != R.id.ivClose) {
            try {
                // Play/pause is ignored while songPath is null; clicks from any other registered
                // view, such as the ringtone row, return without action.
                if (view.getId() == R.id.ivPlayPause && this.songPath != null) {
                    togglePlayback(this.speed);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        closeDialog();
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // applyStyle from the base class runs here and again in onCreateView.
        applyStyle();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Made non-cancelable through both the field and the dialog, so the back key does not
        // dismiss it by itself and is left to the BackKeyListener set in onViewCreated.
        this.cancelable = false;
        Dialog dialog = this.currentDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        applyStyle();
        // keep the screen on while the player is shown
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View inflate = layoutInflater.inflate(R.layout.tts_bottom_dialog, viewGroup, false);
        // missingId always holds the id looked up next. When a lookup returns null, the nested ifs
        // end and the throw at the bottom reports that id's resource name; a null result for
        // R.id.seekbarSong leaves missingId at that id.
        int missingId = R.id.animation;
        Indicator indicator = (Indicator) com.bumptech.glide.d_2.t(inflate, R.id.animation);
        if (indicator != null) {
            missingId = R.id.ivClose;
            ImageView imageView = (ImageView) com.bumptech.glide.d_2.t(inflate, R.id.ivClose);
            if (imageView != null) {
                missingId = R.id.ivPlayPause;
                ImageView imageView2 = (ImageView) com.bumptech.glide.d_2.t(inflate, R.id.ivPlayPause);
                if (imageView2 != null) {
                    missingId = R.id.llRingtone;
                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.t(inflate, R.id.llRingtone);
                    if (linearLayout != null) {
                        missingId = R.id.nativeAdContainer;
                        LinearLayout adLayout = (LinearLayout) com.bumptech.glide.d_2.t(inflate, R.id.nativeAdContainer);
                        if (adLayout != null) {
                            // The inflated root is cast to LinearLayout and passed to
                            // SongPlayerViews twice.
                            LinearLayout root = (LinearLayout) inflate;
                            missingId = R.id.seekbarSong;
                            SeekBar seekBar = (SeekBar) com.bumptech.glide.d_2.t(inflate, R.id.seekbarSong);
                            if (seekBar != null) {
                                missingId = R.id.seprateLine;
                                View separator = com.bumptech.glide.d_2.t(inflate, R.id.seprateLine);
                                if (separator != null) {
                                    missingId = R.id.tvEndCounter;
                                    TextView textView = (TextView) com.bumptech.glide.d_2.t(inflate, R.id.tvEndCounter);
                                    if (textView != null) {
                                        missingId = R.id.tvOne;
                                        TextView textView2 = (TextView) com.bumptech.glide.d_2.t(inflate, R.id.tvOne);
                                        if (textView2 != null) {
                                            missingId = R.id.tvOnePointTwoFive;
                                            TextView textView3 = (TextView) com.bumptech.glide.d_2.t(inflate, R.id.tvOnePointTwoFive);
                                            if (textView3 != null) {
                                                missingId = R.id.tvPointEightSix;
                                                TextView textView4 = (TextView) com.bumptech.glide.d_2.t(inflate, R.id.tvPointEightSix);
                                                if (textView4 != null) {
                                                    missingId = R.id.tvPointFive;
                                                    TextView textView5 = (TextView) com.bumptech.glide.d_2.t(inflate, R.id.tvPointFive);
                                                    if (textView5 != null) {
                                                        missingId = R.id.tvPointSevenFive;
                                                        TextView textView6 = (TextView) com.bumptech.glide.d_2.t(inflate, R.id.tvPointSevenFive);
                                                        if (textView6 != null) {
                                                            missingId = R.id.tvRingtone;
                                                            TextView textView7 = (TextView) com.bumptech.glide.d_2.t(inflate, R.id.tvRingtone);
                                                            if (textView7 != null) {
                                                                missingId = R.id.tvSongName;
                                                                TextView textView8 = (TextView) com.bumptech.glide.d_2.t(inflate, R.id.tvSongName);
                                                                if (textView8 != null) {
                                                                    missingId = R.id.tvStartCounter;
                                                                    TextView textView9 = (TextView) com.bumptech.glide.d_2.t(inflate, R.id.tvStartCounter);
                                                                    if (textView9 != null) {
                                                                        missingId = R.id.tvTitle;
                                                                        TextView textView10 = (TextView) com.bumptech.glide.d_2.t(inflate, R.id.tvTitle);
                                                                        if (textView10 != null) {
                                                                            this.views = new SongPlayerViews(root, indicator, imageView, imageView2, linearLayout, adLayout, root, seekBar, separator, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
                                                                            // Subscribers get no ad slot: the container and the
                                                                            // separator are hidden.
                                                                            if (MyApplication.instance.isSubscribed()) {
                                                                                this.views.adContainer.setVisibility(View.GONE);
                                                                                this.views.separatorLine.setVisibility(View.GONE);
                                                                            } else {
                                                                                LinearLayout linearLayout2 = this.views.adContainer;
                                                                                linearLayout2.setVisibility(View.VISIBLE);
                                                                                View view = this.views.separatorLine;
                                                                                view.setVisibility(View.VISIBLE);
                                                                                ListTileNativeAd nativeLargeTileAd = MyApplication.instance.nativeAd;
                                                                                // With no loaded ad view, both are hidden again, so
                                                                                // no empty slot shows.
                                                                                if (nativeLargeTileAd == null || nativeLargeTileAd.getAdView() == null) {
                                                                                    linearLayout2.setVisibility(View.GONE);
                                                                                    view.setVisibility(View.GONE);
                                                                                } else {
                                                                                    // An exception while fetching or attaching the ad
                                                                                    // view is ignored, which leaves the container and
                                                                                    // separator visible.
                                                                                    try {
                                                                                        View adView = MyApplication.instance.nativeAd.getAdView();
                                                                                        if (adView != null) {
                                                                                            // removeAllViews clears the container before the ad
                                                                                            // view is added.
                                                                                            linearLayout2.removeAllViews();
                                                                                            linearLayout2.addView(adView);
                                                                                        } else {
                                                                                            linearLayout2.setVisibility(View.GONE);
                                                                                            view.setVisibility(View.GONE);
                                                                                        }
                                                                                    } catch (Exception ignored) {
                                                                                    }
                                                                                }
                                                                            }
                                                                            // The bound root becomes the fragment's view.
                                                                            return this.views.root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the exception names that resource, so a
        // layout lacking tvTitle reports tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MediaPlayer player = this.player;
        // The player is stopped and released only if one was created.
        if (player != null) {
            // Pending handler work is removed before stop and release, so nothing still queued on
            // this handler runs after the player is released.
            this.handler.removeCallbacksAndMessages(null);
            player.stop();
            player.release();
            this.player = null;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MediaPlayer player = this.player;
        // A lifecycle pause only pauses the player; playbackActive keeps its value and the handler
        // work is not removed here.
        if (player != null && player.isPlaying()) {
            this.player.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MediaPlayer player = this.player;
        // Restarts only when a player exists, is not playing, and the user had not paused it. If
        // the app is sent to the background while playing, onPause pauses the player with
        // playbackActive still true, so resuming restarts it. After a pause through the icon,
        // playbackActive is false and the player stays paused.
        if (player != null && !player.isPlaying() && this.playbackActive) {
            ((ImageView) this.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_icon_pause));
            ((Indicator) this.views.indicator).setVisibility(View.VISIBLE);
            // Continues from the paused position; the speed is not set again here.
            this.player.start();
            ((SeekBar) this.views.progressBar).setMax(this.player.getDuration() / 100);
            this.views.endCounter.setText(AppUtils.formatDuration(this.player.getDuration()));

            ((Activity) this.context).runOnUiThread(new ProgressUpdater(this, 4));
            ((ImageView) this.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_icon_pause));

            ((Indicator) this.views.indicator).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The handler is created on the thread running onViewCreated, the main thread, before the
        // togglePlayback call below.
        this.handler = new Handler();
        // The arguments come from newInstance; without them songPath and songName stay null, so no
        // playback starts and the fallback name is shown.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.songPath = arguments.getString("songPath");
            this.songName = arguments.getString("songName");
        }
        Dialog dialog = this.currentDialog;
        if (dialog != null) {
            // Back key handling goes through BackKeyListener, since onCreateView made the dialog
            // non-cancelable.
            dialog.setOnKeyListener(new BackKeyListener(this));
        }

        ((TextView) this.views.titleText).setText("Dream Speaks");

        // This matches the default speed of 0.86.
        this.views.speed086.setSelected(true);
        this.currentDialog.setOnShowListener(new SheetShowListener(this));
        ((SeekBar) this.views.progressBar).setOnTouchListener(new SheetTouchListener(0));
        ((ImageView) this.views.playPauseIcon).setOnClickListener(this);
        ((SeekBar) this.views.progressBar).setClickable(false);

        // The close button and the ringtone row share onClick with the play/pause icon.
        this.views.closeButton.setOnClickListener(this);
        this.views.ringtoneLayout.setOnClickListener(this);
        // Each speed option gets its label from its own string resource.
        this.views.speed05.setText(this.context.getString(R.string._5x));
        this.views.speed075.setText(this.context.getString(R.string._75x));
        this.views.speed086.setText(this.context.getString(R.string._86x));
        this.views.speed10.setText(this.context.getString(R.string._1x));
        this.views.speed125.setText(this.context.getString(R.string._1_25x));
        // Each speed option gets a SpeedSelectListener with this fragment and its own code:
        // speed10 gets 0, speed05 1, speed075 2, speed086 3 and speed125 4. The seekbar change
        // listener below takes its code first and the fragment second.
        this.views.speed10.setOnClickListener(new SpeedSelectListener(this, 0));
        this.views.speed05.setOnClickListener(new SpeedSelectListener(this, 1));
        this.views.speed075.setOnClickListener(new SpeedSelectListener(this, 2));
        this.views.speed086.setOnClickListener(new SpeedSelectListener(this, 3));
        this.views.speed125.setOnClickListener(new SpeedSelectListener(this, 4));
        ((SeekBar) this.views.progressBar).setOnSeekBarChangeListener(new ProgressSeekListener(0, this));
        // Exceptions from starting playback or setting the name are printed and swallowed, and the
        // dialog stays open.
        String path = this.songPath;
        try {
            if (path != null) {
                // Playback starts right away when a path is given. On first entry player is
                // null, so a new player is created at speed.
                togglePlayback(this.speed);

                ((ImageView) this.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_icon_pause));

                ((Indicator) this.views.indicator).setVisibility(View.VISIBLE);
            }
            // A null name, as when the arguments are missing, shows the fixed "Dream Meaning"
            // label.
            String name = this.songName;
            if (name != null) {
                ((TextView) this.views.songNameText).setText(name);
            } else {
                ((TextView) this.views.songNameText).setText("Dream Meaning");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
