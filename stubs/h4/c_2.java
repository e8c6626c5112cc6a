// Stand-in for Glide's CustomTarget (obfuscated name): receives the loaded resource instead of an ImageView.
package h4;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    /** onLoadCleared(placeholder) */
    public abstract void i(Drawable placeholder);

    /** onResourceReady(resource) */
    public abstract void j(Object resource);
}
