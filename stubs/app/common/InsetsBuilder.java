// Stand-in for androidx.core's WindowInsetsCompat.Builder.
package app.common;

import android.view.WindowInsets;

public final class InsetsBuilder {
    private final WindowInsets.Builder builder = new WindowInsets.Builder();

    public static InsetsBuilder create() {
        return new InsetsBuilder();
    }

    /**
     * Returns platform WindowInsets, not WindowInsetsCompat.
     */
    public WindowInsets build() {
        return builder.build();
    }
}
