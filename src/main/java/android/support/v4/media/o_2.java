package android.support.v4.media;

import android.view.View;

import com.hopeitz.nightmare.dream.speaks.R;

/**
 * View binding of in_app_update_dialog_layout: a the root, b the update button, c the close
 * icon, e the note, g the subtitle, h the title.
 */
public final class o_2 {

    public final View a;
    public final View b;
    public final View c;
    public final View e;
    public final View g;
    public final View h;

    private o_2(View root, View button, View close, View note, View subtitle, View title) {
        this.a = root;
        this.b = button;
        this.c = close;
        this.e = note;
        this.g = subtitle;
        this.h = title;
    }

    /** bind: every view must be in the layout. */
    public static o_2 a(View root) {
        int[] ids = {R.id.btnUpdate, R.id.ivClose, R.id.tvNote, R.id.tvSubTitle, R.id.tvTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new o_2(root, views[0], views[1], views[2], views[3], views[4]);
    }
}
