// Stand-in for ViewPager2's page-aware accessibility provider (holds its pager).
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerHolder {
    public final ViewPager2 pager;

    public PagerHolder(ViewPager2 pager) {
        this.pager = pager;
    }
}
