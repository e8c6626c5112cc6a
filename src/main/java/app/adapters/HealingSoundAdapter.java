/*
 * Shows a list of healing sounds mixed with native ad rows, each row choosing its layout from the
 * node's isNativeAd flag. Ad rows move an ad view that is already loaded into the row's container.
 * Sound rows show the size as a binary-unit string, the name, a thumbnail, and either a play
 * button or a retry button with a message, depending on whether the node timed out. Both the retry
 * button and the whole row get a HealingSoundClickHandler, which uses the listener, so context,
 * nodes and listener must all be set before binding.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.model.HealingSoundModel;
import com.hopeitz.nightmare.dream.speaks.R;

import java.text.StringCharacterIterator;
import java.util.List;


public final class HealingSoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to load the thumbnail and the size format string, so it must be set before the first
     * bind.
     */
    public Context context;
    public List<HealingSoundModel.HealingNode> nodes;
    /**
     * The click handler casts this to HealingSoundListActivity, so any other implementation fails
     * on click.
     */
    public HealingSoundListener listener;


    @Override public int getItemCount() {
        return nodes.size();
    }


    /**
     * Ad rows get type 1 and sound rows type 2, which onCreateViewHolder uses to pick the layout.
     */
    @Override
    public int getItemViewType(int position) {
        HealingSoundModel.HealingNode item = nodes.get(position);
        if (item.isNativeAd) {
            return 1;
        }
        return 2;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        HealingSoundModel.HealingNode node = nodes.get(position);

        if (node.isNativeAd) {
            NativeAdViewHolder tempHolder = (NativeAdViewHolder) holder;
            // An ad node with no ad or no view yet leaves the container as it was, which may still
            // hold whatever a recycled holder last showed.
            if (node.getNativeAd() != null) {
                View adView = node.getNativeAd().getAdView();
                if (adView != null) {



                    // A view can have only one parent, so it is detached from a row it was shown
                    // in earlier before addView.
                    if (adView.getParent() != null) {
                        ((ViewGroup)adView.getParent()).removeView(adView);
                    }

                    // Clears the previous ad from a recycled container so the row shows just one
                    // ad.
                    tempHolder.adContainer.removeAllViews();
                    tempHolder.adContainer.addView(adView);
                }
            }
        }else {
            // Human-readable size in binary units (B, KB, MB, ...)
            long bytes = Long.parseLong(node.getSoundSize());
            long absB;
            // Math.abs(Long.MIN_VALUE) stays negative, so that single value is clamped to
            // Long.MAX_VALUE to keep the magnitude positive.
            if (bytes == Long.MIN_VALUE) {
                absB = Long.MAX_VALUE;
            } else {
                absB = Math.abs(bytes);
            }
            String string;
            // Under 1024 the raw count is shown, and the sign is kept, e.g. "512 B".
            if (absB < 1024) {
                string = bytes + " B";
            } else {
                StringCharacterIterator ci = new StringCharacterIterator("KMGTPE");
                long value = absB;
                int i = 40;
                // Each pass divides by 1024 and moves to the next unit letter. For 2097152 bytes,
                // the first threshold (the constant shifted right by 40) is 1048524, so one pass
                // runs and value becomes 2048 with 'M'. The next threshold is far above that, so
                // the loop stops.
                while (i >= 0 && absB > 1152865209611504844L >> i) {
                    value >>= 10;
                    ci.next();
                    i -= 10;
                }
                // The final /1024.0 is the last unit step: 2048 gives "2.0 MB", and 1536 bytes,
                // which never enters the loop, gives "1.5 KB". The signum puts back the sign of a
                // negative input.
                string = String.format("%.1f %cB", Double.valueOf(value * Long.signum(bytes) / 1024.0), Character.valueOf(ci.current()));
            }

            HealingSoundHolder tempHolder = (HealingSoundHolder) holder;
            // txt_size must contain a single format placeholder, which receives the formatted
            // size.
            tempHolder.soundSize.setText(String.format(context.getString(R.string.txt_size), string));
            tempHolder.soundName.setText(node.getSoundName());

            // A timed-out node swaps the play button for the retry button and message. Both
            // branches set all three views because holders are reused.
            if (node.isTimeout()) {
                tempHolder.playButton.setVisibility(View.GONE);
                tempHolder.retryButton.setVisibility(View.VISIBLE);
                tempHolder.retryMessage.setVisibility(View.VISIBLE);
            }else {
                tempHolder.playButton.setVisibility(View.VISIBLE);
                tempHolder.retryButton.setVisibility(View.GONE);
                tempHolder.retryMessage.setVisibility(View.GONE);
            }


            // Any exception while starting the thumbnail load is printed and ignored, so a bad
            // image never stops the row from binding.
            try {
                com.bumptech.glide.Glide.b(context).b(context)
                        .load(node.getThumbnailSmall())
                        .t(new g4.e_2().j(R.drawable.forest_storm))
                        .into(tempHolder.thumbnail);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The last argument picks the handler's branch: 0 for the retry button, 1 for a tap on
            // the row.
            tempHolder.retryButton.setOnClickListener(new app.adapters.HealingSoundClickHandler(this, node, position, tempHolder,0));
            tempHolder.itemView.setOnClickListener(new app.adapters.HealingSoundClickHandler(this, node, position, tempHolder,1));
        }


    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 builds an ad container row. Every other type is built as a sound row, and all
        // seven of its views are looked up once here.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.native_list_ad_contaner, parent, false);
            return new NativeAdViewHolder(view);
        }
        View itemView = inflater.inflate(R.layout.healing_sound_item_layout, parent, false);
        HealingSoundHolder newHolder = new HealingSoundHolder(itemView);
        newHolder.playButton = itemView.findViewById(R.id.btnPlayNow);
        newHolder.retryButton = itemView.findViewById(R.id.btnRetryItem);
        newHolder.thumbnail = itemView.findViewById(R.id.ivSoundImage);
        newHolder.progressBar = itemView.findViewById(R.id.progressBar);
        newHolder.soundName = itemView.findViewById(R.id.tvSoundName);
        newHolder.soundSize = itemView.findViewById(R.id.tvSoundSize);
        newHolder.retryMessage = itemView.findViewById(R.id.tvRetryMessage);
        return newHolder;
    }
}
