/*
 * Binds a list of themes to search-style rows. Each theme row shows the theme name, its category
 * name in title case and a tap listener, while ad rows move an ad view that is already loaded into
 * their container. onCreateViewHolder picks the layout from getItemViewType, and onBindViewHolder
 * uses the same isNativeAd flag to decide which holder cast is valid.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppUtils;
import app.listeners.MultiActionClickListener;

import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;


/**
 * Theme list that mixes native ad rows (type 1) with theme rows (type 2). The caller sets themeList
 * and themeClickListener before binding.
 */
public final class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Not called within this class. Taps go through MultiActionClickListener, which receives the
     * adapter itself.
     */
    public ThemeClickListener themeClickListener;
    public ArrayList<RootJsonDataModel.MainAppTheme> themeList;


    @Override public int getItemCount() {
        return this.themeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows get type 1 and theme rows type 2, matching the two layouts built in
        // onCreateViewHolder.
        RootJsonDataModel.MainAppTheme item = themeList.get(position);
        if (item.isNativeAd) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder newHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            newHolder = new NativeAdViewHolder(inflater.inflate(R.layout.native_list_ad_contaner_dream, parent, false));
        } else {
            View view = inflater.inflate(R.layout.dream_search_item_layout, parent, false);
            ThemeHolder themeHolder = new ThemeHolder(view);
            newHolder = themeHolder;
            themeHolder.title =  view.findViewById(R.id.title);
            themeHolder.subTitle =  view.findViewById(R.id.subTitle);
            themeHolder.rootView =  view.findViewById(R.id.rootView);
        }
        return newHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        RootJsonDataModel.MainAppTheme  mainAppTheme = themeList.get(position);

            if (mainAppTheme.isNativeAd) {
                NativeAdViewHolder tempHolder = (NativeAdViewHolder) recyclerHolder;
                // An ad theme with no ad or no view yet leaves the container unchanged, so a
                // recycled row can still show an older ad.
                if (mainAppTheme.getNativeAd() != null) {
                    View adView = mainAppTheme.getNativeAd().getAdView();
                    if (adView != null) {
                        // A view may have only one parent, so it is removed from wherever it was
                        // shown before being added here.
                        if (adView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        tempHolder.adContainer.removeAllViews();
                        tempHolder.adContainer.addView(adView);
                    }
                }
            } else {
                ThemeHolder themeHolder = (ThemeHolder) recyclerHolder;
                themeHolder.title.setText(mainAppTheme.getThemeName());
                // The category name goes through AppUtils.toTitleCase before it is shown as the
                // subtitle.
                String cat = AppUtils.toTitleCase(mainAppTheme.getCatName());
                themeHolder.subTitle.setText(cat);

                // Mode 1 with the theme selects the theme-tap action inside
                // MultiActionClickListener.
                themeHolder.rootView.setOnClickListener(new MultiActionClickListener(this, 1, mainAppTheme));
            }
    }

}
