/*
 * Lists the sub-lessons of a lesson under a header row that shows the lesson description as HTML.
 * Position 0 is always the header, so position p maps to lessons[p - 1], and each of those is
 * shown either as a native ad row or as a lesson row. Lesson rows load their image with Glide,
 * fill in their text and get a CategoryClickListener. Ad rows move an ad view that is already
 * loaded into their container.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.model.RootJsonDataModel;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.List;


public final class SubLessonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<RootJsonDataModel.SubLesson> lessons;
    public LessonListListener listener;
    /**
     * Parsed as HTML on every header bind, so it should be set before the list is shown.
     */
    public String lessonDescription;


    @Override public int getItemCount() {
        // The extra item is the header, so an empty lessons list still shows one row.
        return lessons.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // Lessons are offset by one from adapter positions: position 3 reads lessons[2]. Ad
        // lessons get type 2 and the rest type 1.
        if (this.lessons.get(position - 1).isNativeAd) {
            return 2;
        }
        return 1;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is detected by the holder's view type rather than by position, which gives
        // the same result since only position 0 has type 0.
        if (holder.getItemViewType() == 0) {
            LessonDescriptionHolder descriptionHolder = (LessonDescriptionHolder) holder;
            // FROM_HTML_MODE_COMPACT separates block elements with single line breaks instead of
            // blank lines.
            Spanned htmlSpanned = Html.fromHtml(lessonDescription, Html.FROM_HTML_MODE_COMPACT);
            descriptionHolder.description.setText(htmlSpanned);
            return;
        }
        RootJsonDataModel.SubLesson lesson = lessons.get(position - 1);

        if (lesson.isNativeAd) {
            NativeAdViewHolder tempHolder = (NativeAdViewHolder) holder;
            if (lesson.getNativeAd() != null) {
                View adView = lesson.getNativeAd().getAdView();
                if (adView != null) {
                    // The ad view is detached from any earlier parent so addView does not fail on
                    // a view that is already attached.
                    if (adView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    tempHolder.adContainer.removeAllViews();
                    tempHolder.adContainer.addView(adView);
                }
            }
        }else {
            SubLessonHolder newHolder = (SubLessonHolder) holder;
            // Loads the lesson image URL into the row's image view, configured with the
            // moreapp_cache drawable.
            com.bumptech.glide.Glide.with(context)
                    .load(lesson.getSubLessonImgUrl())
                    .j(R.drawable.moreapp_cache)
                    .into(newHolder.image);
            newHolder.name.setText(lesson.getSubLessonName());

            newHolder.info.setText(lesson.getSubLessonInfo());
            newHolder.readNowButton.setText(context.getString(R.string.learn_now));

            // Passes the adapter position, which is the lesson index plus one, together with mode
            // 2.
            newHolder.itemView.setOnClickListener(new CategoryClickListener(this, lesson, position, 2));
        }



    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 inflates the header, type 2 the ad container, and every other type a lesson row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_lessons_item_layout_pos_one, parent, false);
            LessonDescriptionHolder descriptionHolder = new LessonDescriptionHolder(view);
            descriptionHolder.description = view.findViewById(R.id.tvMainLessonDescription);
            return descriptionHolder;
        } else if (viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_list_ad_contaner_sleep, parent, false);
            holder = new NativeAdViewHolder(view);
            return holder;
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_lessons_item_layout, parent, false);
            SubLessonHolder newHolder = new SubLessonHolder(view);
            newHolder.name = view.findViewById(R.id.tvSubLessonName);
            newHolder.info = view.findViewById(R.id.tvSubLessonDescription);
            newHolder.image = view.findViewById(R.id.ivLessonImage);
            newHolder.readNowButton = view.findViewById(R.id.btnReadNow);
            return newHolder;
        }

    }
}
