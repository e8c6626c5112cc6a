package app.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import x1.e1_2;

/**
 * Views of one more-apps row. MoreAppsAdapter fills the fields right after inflation.
 */
public final class MoreAppViewHolder extends e1_2 {
  public ImageView icon;
  public Button callToAction;
  public TextView headline;
  public TextView body;

  public MoreAppViewHolder(View itemView) {
    super(itemView);
  }
}
