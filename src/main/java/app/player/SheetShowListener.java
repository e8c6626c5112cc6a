/*
 * When the player dialog is shown, finds the sheet container inside it, sets that container's
 * height to the measured height of the owner's controls and applies the layout params back.
 */
package app.player;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hopeitz.nightmare.dream.speaks.R;

// Sizes the bottom sheet to the controls and expands it when shown
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final SongPlayerDialog owner;

    public SheetShowListener(final SongPlayerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        SongPlayerDialog boundOwner = this.owner;
        // The cast assumes the dialog being shown is an a8.h_2; any other dialog type throws
        // ClassCastException.
        a8.h_2 dialog = (a8.h_2) dialogInterface;
        // design_bottom_sheet is the material library's id for the sheet's content frame.
        FrameLayout layout = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.A(layout);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (layoutParams != null) {
            LinearLayout controlsContainer = (LinearLayout) boundOwner.views.controlsContainer;
            layoutParams.height = controlsContainer.getMeasuredHeight();
        }

        layout.setLayoutParams(layoutParams);
        bottomSheetBehavior.H(3);
    }
}
