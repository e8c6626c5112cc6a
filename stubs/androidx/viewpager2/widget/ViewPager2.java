// Stand-in for androidx.viewpager2.widget.ViewPager2: shows its adapter's current page and reports page changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages change only through setCurrentItem: there is no swiping, and W drives nothing, unlike the
 * library.
 */
public class ViewPager2 extends FrameLayout {
    /** isUserInputEnabled */
    public boolean W = true;
    private final RecyclerView pages;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
    private int current;

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context, null);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.observer = this::showPage;
        current = 0;
        showPage();
    }

    /**
     * Ignores the limit with no range check, while the library throws IllegalArgumentException
     * below 1 unless the limit is -1.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored, and the page swaps at once.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item != current) {
            current = item;
            showPage();
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageSelected(item);
            }
        }
    }

    /** The page selected when the callback comes is reported after the next layout, as ViewPager2 does. */
    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
        post(() -> {
            if (adapter != null && adapter.getItemCount() > 0) {
                callback.onPageSelected(current);
            }
        });
    }

    private void showPage() {
        pages.removeAllViews();
        if (adapter != null && current < adapter.getItemCount()) {
            pages.addView(adapter.bind(pages, current).itemView);
        }
    }
}
