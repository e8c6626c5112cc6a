package app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.hopeitz.nightmare.dream.speaks.R;

import recycler.ItemHolder;

public final class NativeAdViewHolder extends ItemHolder {
  public final LinearLayout adContainer;

  public NativeAdViewHolder(View itemView) {
    super(itemView);
    // Looked up once. LessonsAdapter swaps ad views inside this container on each bind.
    adContainer = itemView.findViewById(R.id.rootView);
  }
}
