/*
 * Row holder for ad entries; it finds the rootView container once, so binding can swap an ad view
 * into it.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.hopeitz.nightmare.dream.speaks.R;


public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
  public final LinearLayout adContainer;

  public NativeAdViewHolder(View itemView) {
    super(itemView);
    adContainer = itemView.findViewById(R.id.rootView);
  }
}
