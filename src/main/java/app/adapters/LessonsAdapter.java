/*
 * Feeds a RecyclerView from a list of lesson entries. Each entry flagged as a native ad is shown
 * by moving its ad view into an ad container. Every other entry becomes a card with an image, a
 * sub-lesson count, a title-cased name and a click listener. The type from getItemViewType picks
 * which holder onCreateViewHolder builds, and onBindViewHolder casts to that holder using the same
 * isNativeAd flag, so the two always agree.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.List;

import app.data.AppUtils;


public final class LessonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * There is no constructor, so context and lessons must be assigned before the adapter is
   * attached; lessons is expected to hold RootJsonDataModel.Lesson objects.
   */
  public Context context;
  public List lessons;
  public LessonsListView clickListener;

  @Override
  public final int getItemCount() {
    return lessons.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // Type 1 marks an ad row and 2 a lesson row; onCreateViewHolder treats any value other than 1
    // as a lesson row.
    return ((RootJsonDataModel.Lesson) lessons.get(position)).isNativeAd ? 1 : 2;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RootJsonDataModel.Lesson item = (RootJsonDataModel.Lesson) lessons.get(position);

    if (item.isNativeAd) {
      NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;

      if (item.getNativeAd() != null) {
        View adView = item.getNativeAd().getAdView();
        if (adView != null) {
          // A View can have only one parent, so the ad view is detached from wherever it was last
          // shown before it is added here; addView would throw otherwise.
          if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
          }
          // Clears whatever this recycled holder showed before, so only one ad view sits in the
          // container.
          nativeAdViewHolder.adContainer.removeAllViews();
          nativeAdViewHolder.adContainer.addView(adView);
        }
      }
    } else {

      MoreAppHolder cat_holder = (MoreAppHolder) holder;
      cat_holder.readNowButton.setText(context.getString(R.string.get_now));
      RequestBuilder builder_ = (RequestBuilder) com.bumptech.glide.Glide.b(context).
              b(context).
              load(item.getMainLessonImgUrl())
              .j(R.drawable.moreapp_cache);
      builder_.into(cat_holder.image);
      // For example, an entry with three sub-lessons gets the label "3 Lessons".
      String s = item.getSubLessons().size() + " Lessons";
      cat_holder.name.setText(s);
      String text = AppUtils.toTitleCase(item.getMainLessonTitle());
      cat_holder.info.setText(text);
      CategoryClickListener clickListener = new CategoryClickListener(this, item, position, 1);
      cat_holder.itemView.setOnClickListener(clickListener);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 1) {
      View list_ad_view = (LayoutInflater.from(parent.getContext()).inflate(R.layout.native_list_ad_contaner_lesson, parent, false));
      return new NativeAdViewHolder(list_ad_view);
    } else {
      View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.lessons_main_cat_item_layout, parent, false);
      MoreAppHolder moreItemsHolder = new MoreAppHolder(item);

      moreItemsHolder.name = item.findViewById(R.id.tvNosOfItem);
      moreItemsHolder.info = item.findViewById(R.id.tvLessonName);
      moreItemsHolder.image = item.findViewById(R.id.ivBannerItem);
      moreItemsHolder.readNowButton = item.findViewById(R.id.btnGetMore);
      return moreItemsHolder;
    }
  }

}
