/*
 * Shows the themes of a subcategory, with native ad rows mixed in where a theme is flagged as an
 * ad. Each theme row shows its name and sends a tap to MultiActionClickListener. Ad rows all share
 * one ListTileNativeAd that the adapter owns and creates the first time an ad row binds. Later ad
 * rows move that loader's view into their own container.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ListTileNativeAd;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.google.android.gms.internal.measurement.w3_2;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.List;

import app.listeners.MultiActionClickListener;


public final class SubCatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ThemeClickListener listener;
    public final List<RootJsonDataModel.MainAppTheme> themes;
    /**
     * Created lazily and then kept for the adapter's lifetime, so every ad row shows the same ad
     * view.
     */
    public ListTileNativeAd adLoader = null;

    public SubCatAdapter(Context context, List<RootJsonDataModel.MainAppTheme> themes, ThemeClickListener listener) {
        this.context = context;
        this.themes = themes;
        this.listener = listener;
    }

    @Override public int getItemCount() {
        return this.themes.size();
    }


    @Override
    public int getItemViewType(int position) {
        RootJsonDataModel.MainAppTheme  mainAppTheme = themes.get(position);
        if (mainAppTheme.isNativeAd) {
            // Ad rows get type 1 and theme rows type 2, which matches the layout choice in
            // onCreateViewHolder.
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.native_list_ad_contaner_dream, parent, false);
            holder = new NativeAdViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.dream_sub_cat_item_layout, parent, false);
            SubCatHolder subCatHolder = new SubCatHolder(view);
            subCatHolder.title =  view.findViewById(R.id.title);
            subCatHolder.rootView =  view.findViewById(R.id.rootView);

            holder = subCatHolder;
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        RootJsonDataModel.MainAppTheme  mainAppTheme = themes.get(position);

            if (mainAppTheme.isNativeAd) {
                NativeAdViewHolder tempHolder = (NativeAdViewHolder) recyclerHolder;

                // Once the loader exists, its view is moved into this row. If it has no view yet,
                // the container is left as it is.
                if (adLoader != null) {
                    View adView = adLoader.getAdView();
                    if (adView != null) {
                        // The single ad view can sit in only one row, so it is detached from its
                        // previous container before addView.
                        if (adView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        tempHolder.adContainer.removeAllViews();
                        tempHolder.adContainer.addView(adView);
                    }
                }else {
                    try {
                        // The first ad bind only creates the loader and adds no view here. The ad
                        // unit ID is looked up from configuration by key, with a fallback ID as
                        // well.
                        adLoader = new ListTileNativeAd(
                                context,
                                MyApplication.instance.adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_dream_sub_cat"),
                                MyApplication.instance.adConfig.getNativeFallbackId(),
                                1,
                                new w3_2(this, tempHolder, 22)
                        );
                    } catch (Exception e) {
                        // If creating the loader fails, the row's container is hidden and adLoader
                        // stays null, so the next ad bind tries again.
                        tempHolder.adContainer.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            } else {
                SubCatHolder catHolder = (SubCatHolder) recyclerHolder;
                catHolder.title.setText(mainAppTheme.getThemeName());

                // Mode 2 with the theme tells MultiActionClickListener which action to run for a
                // subcategory tap.
                catHolder.rootView.setOnClickListener(new MultiActionClickListener(this, 2, mainAppTheme));
            }


    }

}
