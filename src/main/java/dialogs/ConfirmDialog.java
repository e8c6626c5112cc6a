/*
 * Builds its view tree in code on first creation: a message above a right-aligned row of two
 * buttons. Each button only forwards to the listener with this dialog, and neither dismisses
 * anything itself, so the listener decides whether and when the dialog closes.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A yes/no question. The views are built in onCreate, so callers may still request window
 * features between construction and show().
 */
public final class ConfirmDialog extends Dialog {
    public final String message;
    public final String negativeText;
    public final String positiveText;
    /**
     * Called from the button clicks; a null listener would throw on the first click.
     */
    public final ConfirmDialogListener listener;

    public ConfirmDialog(Context context, String message, String negativeText, String positiveText, ConfirmDialogListener listener) {
        super(context);
        this.message = message;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.listener = listener;
    }

    /**
     * Dialog.onCreate runs once, on the first show() or create(), so the text fields set in the
     * constructor are read then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // Converts 16 dp to pixels, e.g. density 2.0 gives 32 px of padding on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView messageView = new TextView(context);
        messageView.setTextColor(0xFF000000);
        messageView.setText(message);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button negative = new Button(context);
        negative.setText(negativeText);
        // The negative button is added first, so the positive one sits at the end of the row.
        negative.setOnClickListener(v -> listener.onNegativeClick(this));
        buttons.addView(negative);
        Button positive = new Button(context);
        positive.setText(positiveText);
        positive.setOnClickListener(v -> listener.onPositiveClick(this));
        buttons.addView(positive);
        root.addView(buttons);
        setContentView(root);
    }
}
