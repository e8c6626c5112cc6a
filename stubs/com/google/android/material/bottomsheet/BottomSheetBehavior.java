// Stand-in for material's BottomSheetBehavior: the sheet view's state (3 expanded, 4 collapsed, 5 hidden).
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior {
    private static final Map<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();
    /** callbacks */
    public final ArrayList W = new ArrayList();
    private final View sheet;
    public int state = 4;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    /** from */
    public static BottomSheetBehavior A(View view) {
        // Any view gets one here; the library throws when the view has none.
        return BEHAVIORS.computeIfAbsent(view, BottomSheetBehavior::new);
    }

    /** setState */
    public final void H(int state) {
        this.state = state;
        sheet.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
    }
}
