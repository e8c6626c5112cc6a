/*
 * Click handler for one healing-sound row, holding the adapter, the node, its adapter index and
 * its holder. The position field chooses the branch: 0, used for the retry button, goes straight
 * to selection. Any other value first stops audio that MediaPlayerService is still playing, tells
 * listeners with a broadcast, and stops the play screen's periodic runnable. Both branches run the
 * shared click handling, record an ad action, and then hand the node to the list activity.
 */
package app.adapters;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import app.proto.ViewUtils;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.healingSound.HealingSoundListActivity;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.example.dreamspeak.healingSound.service.MediaPlayerService;
import com.example.dreamspeak.model.HealingSoundModel;

public final class HealingSoundClickHandler implements View.OnClickListener {
    public final HealingSoundAdapter adapter;
    public final HealingSoundModel.HealingNode node;
    /**
     * The row's adapter position when the handler was built. It goes stale if items move without a
     * rebind.
     */
    public final int index;
    public final HealingSoundHolder holder;

    /**
     * Despite its name, this is a branch selector, not a list position.
     */
    public final int position;


    public HealingSoundClickHandler(HealingSoundAdapter adapter, HealingSoundModel.HealingNode node, int index, HealingSoundHolder holder,int position) {
        this.position = position;
        this.adapter = adapter;
        this.node = node;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (position) {
            case 0:
                // Same click handling, action count and selection as the default branch, but
                // without touching playback.
                ViewUtils.handleClick(v);
                MyApplication.instance.adConfig.recordAction();
                ((HealingSoundListActivity) adapter.listener).onSoundSelected(node, index, holder);
                break;
            default:
                Log.d("getDrmInfo", "");
                // Stop any sound that is still playing before another one is opened
                MediaPlayer player = MediaPlayerService.mediaPlayer;
                if (player != null && player.isPlaying()) {
                    // Pausing and then seeking to 0 resets the old track so it starts again from
                    // the beginning when played next.
                    MediaPlayerService.mediaPlayer.pause();
                    MediaPlayerService.mediaPlayer.seekTo(0);
                    // Tells any receiver of this action that playback is now paused, using
                    // PLAYSTATE false.
                    Intent intent = new Intent("ACTION_PLAY_PAUSE_NEW_AUDIO");
                    intent.putExtra("PLAYSTATE", false);
                    adapter.context.sendBroadcast(intent);
                    // Stops the play screen's scheduled runnable so it no longer runs against the
                    // paused player.
                    HealingSoundPlayActivity.handler.removeCallbacks(HealingSoundPlayActivity.playbackRunnable);
                }
                ViewUtils.handleClick(v);
                MyApplication.instance.adConfig.recordAction();
                ((HealingSoundListActivity) adapter.listener).onSoundSelected(node, index, holder);
                break;
        }
    }
}
