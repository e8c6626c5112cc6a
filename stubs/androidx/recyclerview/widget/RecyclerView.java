// Stand-in for androidx.recyclerview.widget.RecyclerView: a LinearLayout that creates and binds every row through its
// adapter, lays the rows out at their own size and scrolls them by a drag when they don't fit.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = LinearLayout.VERTICAL;
    private Adapter<?> adapter;
    private float last;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.observer = this::bindRows;
        bindRows();
    }

    public void setHasFixedSize(boolean fixedSize) {
    }

    private void bindRows() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.bind(this, i);
            addView(holder.itemView);
        }
    }

    private boolean vertical() {
        return getOrientation() == VERTICAL;
    }

    /** Rows take their own length along the list; the list takes what its parent gives it. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(vertical() ? widthSpec : free, vertical() ? free : heightSpec);
        setMeasuredDimension(resolveSize(getMeasuredWidth(), widthSpec), resolveSize(getMeasuredHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollBy(0);
    }

    /** How far the rows reach past the list's end. */
    private int range() {
        int count = getChildCount();
        int end = count == 0 ? 0 : vertical() ? getChildAt(count - 1).getBottom() + getPaddingBottom() - getHeight()
                : getChildAt(count - 1).getRight() + getPaddingRight() - getWidth();
        return Math.max(0, end);
    }

    /** Scrolls by delta pixels along the list, kept between the first row and the last. */
    private void scrollBy(int delta) {
        int at = Math.max(0, Math.min(range(), (vertical() ? getScrollY() : getScrollX()) + delta));
        scrollTo(vertical() ? 0 : at, vertical() ? at : 0);
    }

    /** A tap goes to its row; a drag past the touch slop scrolls the list. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        onTouchEvent(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float at = vertical() ? event.getY() : event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            last = at;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!dragging && range() > 0 && Math.abs(at - last) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (dragging) {
                scrollBy((int) (last - at));
                last = at;
            }
        }
        return true;
    }

    /** The one adapter type RecyclerView and ViewPager2 drive. */
    public abstract static class Adapter<VH extends ViewHolder> {
        /** Set by the view showing this adapter; rebinds its rows. */
        public Runnable observer;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        /** Creates the holder for the row's view type and binds it. */
        public final VH bind(ViewGroup parent, int position) {
            int viewType = getItemViewType(position);
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            onBindViewHolder(holder, position);
            return holder;
        }

        public final void notifyDataSetChanged() {
            if (observer != null) {
                observer.run();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }
}
