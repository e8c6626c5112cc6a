package com.example.dreamspeak.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.List;

import app.adapters.DocumentViewHolder;

import x1.e0_2;
import x1.e1_2;

public class AboutVPAdapter extends e0_2 {
    public List items;

    @Override
    public final e1_2 f(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_viewpager_item, parent, false);
        DocumentViewHolder viewHolder = new DocumentViewHolder(view);
        viewHolder.titleView = view.findViewById(R.id.tvTitle);
        viewHolder.documentView = view.findViewById(R.id.tvDetail);
        return viewHolder;
    }

    @Override
    public final void e(e1_2 holder, int position) {
        final DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
        // Every element of items must be a RootJsonDataModel.About, or this cast throws
        // ClassCastException.
        final RootJsonDataModel.About obj = (RootJsonDataModel.About) items.get(position);

        // Title and detail are both parsed as HTML, so their tags are rendered as formatting
        // rather than shown as text.
        viewHolder.titleView.setText(Html.fromHtml(obj.getTitle()));

        Spanned spanned = Html.fromHtml(obj.getDetail());
        viewHolder.documentView.setText(spanned);

    }

    @Override
    public final int a() {
        // items must be assigned before this is called, or size() throws NullPointerException.
        return items.size();

    }
}
