// Stand-in for material's BottomSheetDialog: a Dialog at the bottom of the window whose content sits in the sheet frame (id design_bottom_sheet).
package a8;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class h_2 extends Dialog {
    public BottomSheetBehavior K;
    /** the sheet frame holding the content */
    public FrameLayout container;
    public sheets.SheetInsetsCallback insetsCallback;

    public h_2(Context context, int theme) {
        super(context, theme);
    }

    /** ensureContainerAndBehavior */
    public final FrameLayout h() {
        if (container == null) {
            container = new FrameLayout(getContext());
            container.setId(getContext().getResources().getIdentifier("design_bottom_sheet", "id", getContext().getPackageName()));
            K = BottomSheetBehavior.A(container);
        }
        return container;
    }

    @Override
    public void setContentView(View view) {
        FrameLayout frame = h();
        frame.removeAllViews();
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The bare frame becomes the dialog's whole view here, whereas material's
        // BottomSheetDialog puts its sheet frame inside an inflated coordinator layout that also
        // has a touch-outside area.
        super.setContentView(frame);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
