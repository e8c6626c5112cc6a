/*
 * Holds a row's icon, headline, body and button views; the adapter assigns them after inflating,
 * not this constructor.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


public final class MoreAppViewHolder extends RecyclerView.ViewHolder {
  public ImageView icon;
  public Button callToAction;
  public TextView headline;
  public TextView body;

  public MoreAppViewHolder(View itemView) {
    super(itemView);
  }
}
