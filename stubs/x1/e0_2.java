// Stand-in for androidx.recyclerview's RecyclerView.Adapter (obfuscated name): the one adapter type RecyclerView and ViewPager2 drive.
package x1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class e0_2 {
    /** Set by the view showing this adapter; rebinds its rows. */
    public Runnable observer;

    /** getItemCount */
    public abstract int a();

    /** getItemViewType */
    public int c(int position) {
        return 0;
    }

    /** onBindViewHolder */
    public abstract void e(e1_2 holder, int position);

    /** onCreateViewHolder */
    public abstract e1_2 f(RecyclerView parent, int viewType);

    /** Creates the holder for the row's view type and binds it. */
    public final e1_2 bind(RecyclerView parent, int position) {
        int viewType = c(position);
        e1_2 holder = f(parent, viewType);
        holder.f = viewType;
        e(holder, position);
        return holder;
    }

    public final void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }
}
