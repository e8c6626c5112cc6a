/*
 * Recycler adapter that shows About entries as pages, each with an HTML-formatted title and detail
 * text. onCreateViewHolder inflates the page layout and keeps its two text views in the holder,
 * and onBindViewHolder renders the entry at the given position into them.
 */
package com.example.dreamspeak.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.List;

import app.adapters.DocumentViewHolder;


public class AboutVPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements must be RootJsonDataModel.About, because onBindViewHolder casts
     * them. It must be set before the adapter is bound, since getItemCount reads it directly.
     */
    public List items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_viewpager_item, parent, false);
        DocumentViewHolder viewHolder = new DocumentViewHolder(view);
        viewHolder.titleView = view.findViewById(R.id.tvTitle);
        viewHolder.documentView = view.findViewById(R.id.tvDetail);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
        final RootJsonDataModel.About obj = (RootJsonDataModel.About) items.get(position);

        // Html.fromHtml turns the markup into styled text, so tags in the title and detail are
        // rendered rather than shown as characters.
        viewHolder.titleView.setText(Html.fromHtml(obj.getTitle()));

        Spanned spanned = Html.fromHtml(obj.getDetail());
        viewHolder.documentView.setText(spanned);

    }

    @Override
    public final int getItemCount() {
        return items.size();

    }
}
