/*
 * Shows saved dream journal entries, one row per entry, with placeholder text for blank fields.
 * The items list and the listener are assigned from outside before the list is shown. Each bind
 * wires three DreamBookClickListener instances whose codes 0, 1 and 2 separate the row tap, the
 * update icon and the delete icon, and those listeners reach the saved-dream screen through
 * listener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.DreamEntry;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;


public final class DreamBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public DreamBookListener listener;
    /**
     * Raw list of DreamEntry objects; onBindViewHolder casts each element, so any other element
     * type fails at bind time.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DreamBookViewHolder dreamBookViewHolder = (DreamBookViewHolder) viewHolder;
        DreamEntry dreamEntry = (DreamEntry) this.items.get(i);
        // Empty strings get fallback labels: an entry with title "" and category "" shows "Not
        // Added" and "Categories : N/A".
        if (dreamEntry.title.isEmpty()) {
            dreamBookViewHolder.titleView.setText("Not Added");
        } else {
            dreamBookViewHolder.titleView.setText(dreamEntry.title);
        }
        if (dreamEntry.category.isEmpty()) {
            dreamBookViewHolder.categoryView.setText("Categories : N/A");
        } else {
            dreamBookViewHolder.categoryView.setText("Categories : " + dreamEntry.category);
        }
        dreamBookViewHolder.dateView.setText("Date : " + dreamEntry.dreamDateTime);
        // Listeners are created anew on every bind, so a recycled row always acts on the entry it
        // currently shows.
        DreamBookClickListener dreamBookClickListener = new DreamBookClickListener(this, dreamEntry, 0);
        dreamBookViewHolder.rootView.setOnClickListener(dreamBookClickListener);
        DreamBookClickListener dreamBookClickListener2 = new DreamBookClickListener(this, dreamEntry, 1);
        dreamBookViewHolder.updateButton.setOnClickListener(dreamBookClickListener2);
        DreamBookClickListener dreamBookClickListener3 = new DreamBookClickListener(this, dreamEntry, 2);
        dreamBookViewHolder.deleteButton.setOnClickListener(dreamBookClickListener3);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Only one row layout exists, so the view type argument is ignored.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.dream_book_item_layout, recyclerView, false);
        DreamBookViewHolder dreamBookViewHolder = new DreamBookViewHolder(inflate);
        dreamBookViewHolder.rootView = inflate.findViewById(R.id.rootView);
        dreamBookViewHolder.titleView = inflate.findViewById(R.id.tvDreamTitle);
        dreamBookViewHolder.categoryView = inflate.findViewById(R.id.tvDreamCat);
        dreamBookViewHolder.dateView = inflate.findViewById(R.id.tvDreamDate);
        dreamBookViewHolder.updateButton = inflate.findViewById(R.id.ivUpdate);
        dreamBookViewHolder.deleteButton = inflate.findViewById(R.id.ivDelete);
        return dreamBookViewHolder;
    }
}
