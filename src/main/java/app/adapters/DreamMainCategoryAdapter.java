/*
 * Lists dream categories with native ad rows mixed in: an item flagged isNativeAd becomes view
 * type 1 and anything else type 2. Category rows show an image, a title-cased name and
 * description, and a click listener that carries the adapter position. All ad rows share one
 * ListTileNativeAd, which the first ad bind creates and later binds reuse by moving its loaded
 * view into the slot being bound. context, items and listener are assigned from outside before the
 * list is shown.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AdConfig;
import app.ads.ListTileNativeAd;
import app.data.AppUtils;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.List;


public final class DreamMainCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Null until the first ad row binds; nothing here replaces it afterwards, so later binds only
     * reuse its view.
     */
    public ListTileNativeAd nativeAdLoader;
    public List items;
    public CategoryItemListener listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Must agree with onCreateViewHolder, which builds a NativeAdViewHolder only for type 1; a
        // mismatch fails the cast in onBindViewHolder.
        return ((RootJsonDataModel.DreamData) this.items.get(i)).isNativeAd ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RootJsonDataModel.DreamData dreamData = (RootJsonDataModel.DreamData) this.items.get(i);
        int itemViewType = getItemViewType(i);
        if (itemViewType != 1) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(dreamData.getCategoryImageAlt()).j(R.drawable.disaster)).into(categoryViewHolder.iconView);
            // Title case applies only to the displayed text; the click listener still passes on
            // the raw category name.
            String titleCase = AppUtils.toTitleCase(dreamData.getCatName());
            categoryViewHolder.titleView.setText(titleCase);
            String titleCase2 = AppUtils.toTitleCase(dreamData.getCatDesc());
            categoryViewHolder.subtitleView.setText(titleCase2);
            // i is the adapter position with ad entries included. CategoryClickListener turns it
            // into the data index for selectedIndex.
            CategoryClickListener categoryClickListener = new CategoryClickListener(this, dreamData, i, 0);
            categoryViewHolder.rootView.setOnClickListener(categoryClickListener);
            return;
        }
        NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) viewHolder;
        ListTileNativeAd listTileNativeAd = this.nativeAdLoader;
        if (listTileNativeAd != null) {
            View adView = listTileNativeAd.getAdView();
            // A null ad view leaves the slot untouched for this bind.
            if (adView != null) {
                // Clearing first removes any earlier copy in this container. An ad view still
                // attached to another row is then detached, because a View can have only one
                // parent and addView would throw otherwise.
                nativeAdViewHolder.adContainer.removeAllViews();
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                nativeAdViewHolder.adContainer.addView(adView);
                return;
            }
            return;
        }
        // First ad bind: looks up the primary unit id by its config key plus a fallback id, and
        // creates the loader with this holder in its callback. An exception hides the ad slot
        // instead of crashing the list, and since nativeAdLoader stays null, the next ad bind
        // tries again.
        try {
            Context context = this.context;
            MyApplication.instance.adConfig.getClass();
            String primaryAdId = AdConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_dream_main_cat");
            MyApplication.instance.adConfig.getClass();
            String secondaryAdId = AdConfig.getNativeFallbackId();
            android.support.v4.media.k_2 nativeAdCallback = new android.support.v4.media.k_2(this, nativeAdViewHolder, 22);
            this.nativeAdLoader = new ListTileNativeAd(context, primaryAdId, secondaryAdId, 1, nativeAdCallback);
        } catch (Exception e) {
            nativeAdViewHolder.adContainer.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Type 1 gets the ad container layout; every other type gets the category row layout.
        if (i != 1) {
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.dream_main_cat_item_layout, recyclerView, false);
            CategoryViewHolder categoryViewHolder = new CategoryViewHolder(inflate);
            categoryViewHolder.titleView = inflate.findViewById(R.id.title);
            categoryViewHolder.subtitleView = inflate.findViewById(R.id.subTitle);
            categoryViewHolder.iconView = inflate.findViewById(R.id.icon);
            categoryViewHolder.rootView = inflate.findViewById(R.id.rootView);
            return categoryViewHolder;
        }
        View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.native_list_ad_contaner_dream, recyclerView, false);
        NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(inflate2);
        return nativeAdViewHolder;
    }
}
