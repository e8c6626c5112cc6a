/*
 * Shows a prayer list with native ad rows mixed in, using view type 1 for items flagged isNativeAd
 * and 2 for the rest. Prayer rows show a localized Pray Now label, the title, the detail parsed
 * from HTML and a thumbnail, and the whole row gets a MultiActionClickListener that carries the
 * prayer. Ad rows share one ListTileNativeAd created on the first ad bind; later binds move its
 * view into the slot being shown.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AdConfig;
import app.ads.ListTileNativeAd;
import app.listeners.MultiActionClickListener;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;
import java.util.List;


public final class PrayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list reference, so changes to that list need a matching notify call on
     * this adapter.
     */
    public final List prayers;
    public final Context context;
    public final PrayerListener listener;
    /**
     * Null until the first ad row binds; after that it is reused and never rebuilt here.
     */
    public ListTileNativeAd nativeAdLoader;

    @Override
    public final int getItemCount() {
        return this.prayers.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Must match the split in onCreateViewHolder, so each bind casts to the holder type it was
        // built with.
        return ((RootJsonDataModel.Prayer) this.prayers.get(i)).isNativeAd ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RootJsonDataModel.Prayer prayer = (RootJsonDataModel.Prayer) this.prayers.get(i);
        int itemViewType = getItemViewType(i);
        if (itemViewType != 1) {
            PrayerViewHolder prayerViewHolder = (PrayerViewHolder) viewHolder;
            prayerViewHolder.prayNowButton.setText(this.context.getString(R.string.txt_pray_now));
            prayerViewHolder.titleView.setText(prayer.getTitle());
            // The detail text is HTML; fromHtml turns the tags into spans, so formatting shows
            // instead of raw markup.
            Spanned html = Html.fromHtml(prayer.getDetail());
            prayerViewHolder.subtitleView.setText(html);
            com.bumptech.glide.Glide.b(this.context).b(this.context).load(prayer.getThumbNail()).into(prayerViewHolder.iconView);
            // Attached to the whole item view rather than only the Pray Now button, so a tap
            // anywhere on the row reaches the same listener.
            MultiActionClickListener multiActionClickListener = new MultiActionClickListener(this, 4, prayer);
            View childAt = prayerViewHolder.itemView;
            childAt.setOnClickListener(multiActionClickListener);
            return;
        }
        NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) viewHolder;
        ListTileNativeAd listTileNativeAd = this.nativeAdLoader;
        if (listTileNativeAd != null) {
            View adView = listTileNativeAd.getAdView();
            // A null view leaves the slot with whatever it already holds.
            if (adView != null) {
                // Detach the shared ad view from any other slot that still holds it.
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                nativeAdViewHolder.adContainer.removeAllViews();
                nativeAdViewHolder.adContainer.addView(adView);
                return;
            }
            return;
        }
        // First ad bind: builds the loader from the morning-prayer ad key and the fallback id,
        // passing this holder to its callback; an exception thrown here propagates out of
        // onBindViewHolder.
        Context context = this.context;
        MyApplication.instance.adConfig.getClass();
        String primaryAdId = AdConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_morning_prayer_list");
        MyApplication.instance.adConfig.getClass();
        String secondaryAdId = AdConfig.getNativeFallbackId();
        android.support.v4.media.k_2 nativeAdCallback = new android.support.v4.media.k_2(this, nativeAdViewHolder, 23);
        this.nativeAdLoader = new ListTileNativeAd(context, primaryAdId, secondaryAdId, 2, nativeAdCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Type 1 uses the ad container layout; all other types use the prayer row layout.
        if (i != 1) {
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.night_prayer_item_layout, recyclerView, false);
            PrayerViewHolder prayerViewHolder = new PrayerViewHolder(inflate);
            prayerViewHolder.iconView = inflate.findViewById(R.id.ivImage);
            prayerViewHolder.titleView = inflate.findViewById(R.id.tvTitle);
            prayerViewHolder.subtitleView = inflate.findViewById(R.id.tvSubTitle);
            prayerViewHolder.prayNowButton = inflate.findViewById(R.id.btnPrayNow);
            return prayerViewHolder;
        }
        View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.native_list_ad_contaner, recyclerView, false);
        NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(inflate2);
        return nativeAdViewHolder;
    }

    public PrayerAdapter(Context context, ArrayList<RootJsonDataModel.Prayer> arrayList, PrayerListener morningPrayerFragment) {
        this.context = context;
        this.prayers = arrayList;
        this.listener = morningPrayerFragment;
    }
}
