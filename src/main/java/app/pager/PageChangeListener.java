package app.pager;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.example.dreamspeak.activities.AboutActivity;
import com.hopeitz.nightmare.dream.speaks.R;

/**
 * Page changes of the about pager: keeps the activity's position, shows Prev from the second
 * page on, swaps Next for OK on the last page and highlights the current page's dot.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final AboutActivity activity;

    public PageChangeListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
        activity.setPrevEnabled(position > 0);
        activity.setNextVisible(position < activity.listAbout.size() - 1);
        LinearLayout dots = activity.dotsLayout;
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundColor(i == position
                    ? activity.getResources().getColor(R.color.kButton_Yellow) : Color.LTGRAY);
        }
    }
}
