// Stand-in for appcompat's AlertDialog.Builder (the name is the app's obfuscated one).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import app.alert.DialogParams;
import app.alert.PopupDialog;

public final class ap0 {
    /** The builder's params. */
    public final Object H;
    private final int theme;

    public ap0(Context context, int theme) {
        this.H = new DialogParams(context);
        this.theme = theme;
    }

    /** setView */
    public final ap0 n(View view) {
        ((DialogParams) H).view = view;
        return this;
    }

    /** create */
    public final PopupDialog i() {
        // Applies only cancelable and the view from the params, where appcompat's create also
        // applies title, message, buttons and listeners.
        DialogParams params = (DialogParams) H;
        PopupDialog dialog = new PopupDialog(params.context, theme);
        dialog.setCancelable(params.cancelable);
        if (params.view != null) {
            dialog.setContentView(params.view);
        }
        return dialog;
    }
}
