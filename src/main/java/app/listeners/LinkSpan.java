/*
 * Makes a span of launcher text act as a link. When the device is online, a click opens a browser
 * at a link supplied by one of two calls picked by mode; when offline, it shows the no-network
 * toast. Both modes draw the span without an underline.
 */
package app.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.example.dreamspeak.activities.LauncherActivity;

import app.data.AppUtils;

public final class LinkSpan extends ClickableSpan {

    public final int mode;
    public final LauncherActivity activity;

    public LinkSpan(LauncherActivity launcherActivity, int mode) {
        this.mode = mode;
        this.activity = launcherActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (AppUtils.isNetworkAvailable(this.activity)) {
                    // Mode 0 and the other modes differ only in which call supplies the link.
                    AppUtils.openInBrowser(this.activity, com.bumptech.glide.d_2.I());
                } else {
                    Toast.makeText(this.activity, this.activity.getString(com.hopeitz.nightmare.dream.speaks.R.string.txt_no_net_toast), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                if (AppUtils.isNetworkAvailable(this.activity)) {
                    AppUtils.openInBrowser(this.activity, com.bumptech.glide.d_2.M());
                } else {
                    Toast.makeText(this.activity, this.activity.getString(com.hopeitz.nightmare.dream.speaks.R.string.txt_no_net_toast), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (mode) {
            case 0:
                // The superclass applies the link color and underline first; turning the underline
                // off afterwards keeps the color but removes the line.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                break;
            default:
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                break;
        }
    }
}
