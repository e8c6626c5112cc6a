/*
 * A Glide target that puts a loaded logo bitmap into an ImageView for the fallback ad.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class LogoImageTarget extends h4.c_2 {
    public final int kind;
    public final ImageView imageView;
    public LogoImageTarget(ImageView imageView, int kind) {
        super();
        this.kind = kind;
        this.imageView = imageView;
    }

    /**
     * Does nothing here, so the image view keeps its current image.
     */
    @Override
    public final void i(Drawable placeholder) {
    }


    /**
     * Casts the loaded resource to Bitmap and sets it on the image view. kind does not change the
     * outcome, since every branch makes the same call, and a resource that is not a Bitmap throws
     * ClassCastException.
     */
    @Override
    public final void j(Object target) {
        int i = this.kind;
        if (i == 0) {
            Bitmap bitmap = (Bitmap)target;
            switch (this.kind) {
                case 0: {
                    this.imageView.setImageBitmap(bitmap);
                    break;
                }
                default: {
                    this.imageView.setImageBitmap(bitmap);
                }
            }
        } else {
            Bitmap bitmap = (Bitmap)target;
            switch(this.kind) {
                case 0: {
                    this.imageView.setImageBitmap(bitmap);
                    break;
                }
                default: {
                    this.imageView.setImageBitmap(bitmap);
                }
            }

        }
    }
}
