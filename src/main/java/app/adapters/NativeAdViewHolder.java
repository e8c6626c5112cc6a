package app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.hopeitz.nightmare.dream.speaks.R;

import x1.e1_2;

public final class NativeAdViewHolder extends e1_2 {
  public final LinearLayout adContainer;

  public NativeAdViewHolder(View itemView) {
    super(itemView);
    // Looked up once. LessonsAdapter swaps ad views inside this container on each bind.
    adContainer = itemView.findViewById(R.id.rootView);
  }
}
