// Stand-in for Material's MaterialCheckBox as its icon-tint callback reads it: the icon tint list and the current drawable state.
package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.CheckBox;

public class TintedView extends CheckBox {
    public ColorStateList iconTintList;
    public int[] currentState;

    public TintedView(Context context) {
        super(context);
    }
}
