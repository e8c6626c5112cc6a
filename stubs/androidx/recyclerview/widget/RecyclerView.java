// Stand-in for androidx.recyclerview.widget.RecyclerView: a LinearLayout that creates and binds every row through its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import x1.e0_2;
import x1.e1_2;

public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = LinearLayout.VERTICAL;
    private e0_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(e0_2 adapter) {
        this.adapter = adapter;
        adapter.observer = this::bindRows;
        bindRows();
    }

    public void setHasFixedSize(boolean fixedSize) {
    }

    private void bindRows() {
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            e1_2 holder = adapter.bind(this, i);
            addView(holder.itemView);
        }
    }
}
