/*
 * Follow-up work for a DreamSearchActivity taken from holder.target: code 0 loads the themes, and
 * any other code switches the screen to its retry state.
 */
package app.dream.ui;

import android.view.View;

import app.ads2.ActionHandler;

import com.example.dreamspeak.dream.DreamSearchActivity;

public final class SearchRunnable implements Runnable {
    public final ActionHandler holder;
    public final int action;


    public SearchRunnable(ActionHandler holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // The cast throws ClassCastException if holder.target holds another type.
                DreamSearchActivity mainActivity = (DreamSearchActivity) holder.target;
                mainActivity.loadThemes();
                break;
            default:
                DreamSearchActivity failActivity = (DreamSearchActivity) holder.target;
                // retryLayout is shown, while the listed parts, including the search bar, its hint
                // and the main layout, are hidden.
                failActivity.loadingLayout.setVisibility(View.GONE);
                failActivity.retryLayout.setVisibility(View.VISIBLE);
                failActivity.searchRecycler.setVisibility(View.GONE);
                failActivity.ivInfo.setVisibility(View.GONE);
                failActivity.searchLayout.setVisibility(View.GONE);
                failActivity.tvSearchHint.setVisibility(View.GONE);
                failActivity.mainLayout.setVisibility(View.GONE);
        }
    }
}
