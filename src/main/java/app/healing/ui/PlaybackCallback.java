/*
 * Reacts to the download of one healing sound node by updating HealingSoundPlayActivity's progress
 * bar, overlays and downloading flag. When loading finishes, it tears down any existing static
 * MediaPlayerService player. It then plays the node if the activity has started and shows the
 * minutes layout for repeatable sounds. onMessage takes the failure path and shows the retry
 * overlay instead.
 */
package app.healing.ui;

import android.view.View;

import app.data.LoadCallback;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.example.dreamspeak.healingSound.service.MediaPlayerService;
import com.example.dreamspeak.model.HealingSoundModel;

import java.io.IOException;

public final class PlaybackCallback implements LoadCallback {

    public final HealingSoundPlayActivity activity;
    public final HealingSoundModel.HealingNode node;

    public PlaybackCallback(HealingSoundPlayActivity activity, HealingSoundModel.HealingNode node) {
        this.activity = activity;
        this.node = node;
    }

    @Override
    public void onProgress(int progress) {
        // Passes true so the progress bar animates to the new value.
        activity.downloadProgress.setProgress(progress, true);
    }

    @Override
    public void onStarted() {
        activity.isDownloading = true;
    }

    @Override
    public void onLoaded() {
        activity.isDownloading = false;
        activity.animationView.setVisibility(View.VISIBLE);
        activity.retryOverlay.setVisibility(View.GONE);
        activity.downloadOverlay.setVisibility(View.GONE);
        activity.downloadProgress.setProgress(0);
        // Any player left from an earlier sound is stopped, released and cleared before the new
        // node plays. Its scheduled playback runnable is removed and the notification is
        // cancelled.
        if (MediaPlayerService.mediaPlayer != null) {
            MediaPlayerService.mediaPlayer.stop();
            MediaPlayerService.mediaPlayer.release();
            MediaPlayerService.mediaPlayer = null;
            HealingSoundPlayActivity.handler.removeCallbacks(HealingSoundPlayActivity.playbackRunnable);
            MyApplication.instance.cancelNotification();
            // soundName is updated only when an old player existed.
            HealingSoundPlayActivity.soundName = node.getSoundName();
        }
        try {
            // Playback starts only while the activity reports itself started. Otherwise the
            // download completes without sound.
            if (HealingSoundPlayActivity.isActivityStarted) {
                activity.playNode(node);
            }
        } catch (IOException e) {
            e.printStackTrace();
            activity.animationView.setVisibility(View.GONE);
            activity.retryOverlay.setVisibility(View.VISIBLE);
        }
        // Boolean.parseBoolean returns true only for the text true, ignoring case, so null or any
        // other string hides the layout.
        if (Boolean.parseBoolean(node.getIsRepeat())) {
            activity.minsLayout.setVisibility(View.VISIBLE);
        } else {
            activity.minsLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError2() {
    }

    @Override
    public void onMessage(String s) {
        activity.isDownloading = false;
        activity.animationView.setVisibility(View.GONE);
        activity.retryOverlay.setVisibility(View.VISIBLE);
        if (MediaPlayerService.mediaPlayer != null) {
            MediaPlayerService.mediaPlayer.stop();
            MediaPlayerService.mediaPlayer.release();
            // As in onLoaded, the static player is cleared here after release.
            MediaPlayerService.mediaPlayer = null;
            HealingSoundPlayActivity.handler.removeCallbacks(HealingSoundPlayActivity.playbackRunnable);
            MyApplication.instance.cancelNotification();
            HealingSoundPlayActivity.soundName = node.getSoundName();
        }
        activity.downloadOverlay.setVisibility(View.GONE);
        activity.downloadProgress.setProgress(0);
    }
}
