package healing;

import android.view.View;

import com.example.dreamspeak.healingSound.HealingSoundListActivity;
import com.example.dreamspeak.model.HealingSoundModel;

import app.adapters.HealingSoundHolder;
import app.data.LoadCallback;
import tasks.PositionTask;

/**
 * Download callback for one sound of the healing list: the row's progress bar follows the
 * download; when the file is there the player opens; a failure marks the row for retry.
 */
public final class LoaderDialogCallbackHolder implements LoadCallback {
    public final HealingSoundListActivity activity;
    public final HealingSoundHolder holder;
    public final HealingSoundModel.HealingNode node;
    public final int position;

    public LoaderDialogCallbackHolder(HealingSoundListActivity activity, HealingSoundHolder holder,
                                      HealingSoundModel.HealingNode node, int position) {
        this.activity = activity;
        this.holder = holder;
        this.node = node;
        this.position = position;
    }

    @Override
    public void onStarted() {
        activity.isDownloading = true;
    }

    @Override
    public void onProgress(int progress) {
        holder.progressBar.setProgress(progress);
    }

    @Override
    public void onLoaded() {
        activity.isDownloading = false;
        holder.progressBar.setVisibility(View.GONE);
        holder.progressBar.setProgress(0);
        activity.position = position;
        activity.runOnUiThread(new PositionTask(activity, position, 1));
    }

    @Override
    public void onError2() {
        onMessage(null);
    }

    @Override
    public void onMessage(String message) {
        // The row shows its retry controls, as when the tap happened offline.
        activity.isDownloading = false;
        node.setTimeout(true);
        holder.progressBar.setVisibility(View.GONE);
        holder.progressBar.setProgress(0);
        holder.playButton.setVisibility(View.GONE);
        holder.retryMessage.setVisibility(View.VISIBLE);
        holder.retryButton.setVisibility(View.VISIBLE);
    }
}
