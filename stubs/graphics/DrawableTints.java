// Stand-in for androidx DrawableCompat's tint calls: hands on to the platform Drawable.
package graphics;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableTints {
    public static void setTintList(Drawable drawable, ColorStateList list) {
        drawable.setTintList(list);
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
