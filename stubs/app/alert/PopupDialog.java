// Stand-in for appcompat's AlertDialog.
package app.alert;

import android.content.Context;

public class PopupDialog extends i.d0_2 {
    /**
     * Passes the theme unresolved; AlertDialog resolves it first.
     */
    public PopupDialog(Context context, int theme) {
        super(context, theme);
    }
}
