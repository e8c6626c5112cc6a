// Stand-in for material's BottomSheetDialog.EdgeToEdgeCallback: keeps the sheet's top inset and pads the sheet below the status bar.
package sheets;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import insets.InsetsState;

public final class SheetInsetsCallback {
    private final View sheet;
    private final int topInset;

    public SheetInsetsCallback(View sheet, InsetsState insets) {
        this.sheet = sheet;
        this.topInset = insets.insets.getInsets(WindowInsets.Type.systemBars()).top;
    }

    /** setWindow */
    public void attach(Window window) {
        if (sheet != null && sheet.getTop() < topInset) {
            sheet.setPadding(sheet.getPaddingLeft(), topInset, sheet.getPaddingRight(), sheet.getPaddingBottom());
        }
    }
}
