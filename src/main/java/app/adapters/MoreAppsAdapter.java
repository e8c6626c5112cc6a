/*
 * Binds a list of Modules.MoreAppItem entries to rows of the more_apps_item layout, showing each
 * entry's name, subtitle and logo with a fixed button label. onCreateViewHolder looks up the four
 * views once per holder. onBindViewHolder fills them and gives the button a
 * MultiActionClickListener carrying the entry and the code 3.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.List;

import app.listeners.MultiActionClickListener;


public final class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * items and context have no constructor, so both must be set before the adapter is used.
   */
  public List items;
  public Context context;

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MoreAppViewHolder moreAppViewHolder = (MoreAppViewHolder) holder;
    Modules.MoreAppItem more = (Modules.MoreAppItem) items.get(position);

    moreAppViewHolder.headline.setText(more.name);
    moreAppViewHolder.callToAction.setText(context.getString(R.string.txt_use_app));
    moreAppViewHolder.body.setText(more.subTitle);
    com.bumptech.glide.Glide.b(context).b(context).load(more.logo).into(moreAppViewHolder.icon);

    // A new listener is set on every bind, so a recycled row never keeps the previous entry's
    // action.
    moreAppViewHolder.callToAction.setOnClickListener(new MultiActionClickListener(this, 3, more));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_item, parent, false);
    MoreAppViewHolder holder = new MoreAppViewHolder(item);

    holder.icon = item.findViewById(R.id.ad_imgIcon);
    holder.headline = item.findViewById(R.id.ad_headline);
    holder.body = item.findViewById(R.id.ad_body);
    holder.callToAction = item.findViewById(R.id.ad_call_to_action);
    return holder;
  }
}
