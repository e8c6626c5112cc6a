// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder (obfuscated name).
package x1;

import android.view.View;

public class e1_2 {
    public final View itemView;
    /** itemViewType */
    public int f;

    public e1_2(View itemView) {
        this.itemView = itemView;
    }
}
