/*
 * Runs one of two follow-ups on a DreamMainCategoryActivity reached through holder.target: code 0
 * loads the categories, and any other code shows the retry screen.
 */
package app.dream.ui;

import android.view.View;

import com.example.dreamspeak.dream.DreamMainCategoryActivity;

import app.listeners.MultiTaskCallback;

public final class MainCategoryRunnable implements Runnable {
    public final MultiTaskCallback holder;
    public final int action;

    public MainCategoryRunnable(MultiTaskCallback holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // holder.target must be a DreamMainCategoryActivity, or the cast throws
                // ClassCastException.
                DreamMainCategoryActivity mainActivity = (DreamMainCategoryActivity) holder.target;
                mainActivity.loadDreamCategories();
                break;
            default:
                DreamMainCategoryActivity retryActivity = (DreamMainCategoryActivity) holder.target;
                // Failure state: only retryLayout is shown among these four views, the opposite of
                // the layout set by MainCategoryClickListener code 5.
                retryActivity.loadingLayout.setVisibility(View.GONE);
                retryActivity.retryLayout.setVisibility(View.VISIBLE);
                retryActivity.categoryRecyclerView.setVisibility(View.GONE);
                retryActivity.selectCatLayout.setVisibility(View.GONE);
        }
    }
}
