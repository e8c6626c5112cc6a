package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a label, button or hint text in the app's font. Kind 5 is the screens' text styler; kind 7
 * only carries the application context (the Play in-app update component's context module).
 */
public final class FontApplier {
    public final Context context;
    public final int kind;

    public FontApplier(Context context, int kind, int unused) {
        this.context = context;
        this.kind = kind;
    }

    /** The app's font for labels. */
    public static Typeface textFont() {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    /** The app's font for buttons. */
    public static Typeface buttonFont() {
        return Typeface.create("sans-serif-medium", Typeface.BOLD);
    }

    public static void applyText(TextView view, String text) {
        view.setTypeface(textFont());
        view.setText(text);
    }

    public static void applyButtonText(TextView button, String text) {
        button.setTypeface(buttonFont());
        button.setText(text);
    }

    public static void applyHint(TextView field, String hint) {
        field.setTypeface(textFont());
        field.setHint(hint);
    }
}
