/*
 * Makes a span of text open one of two external pages in the browser when tapped, chosen by
 * linkType: 0 opens the value of d_2.I(), and any other value opens d_2.M(). Without a network
 * connection, a tap shows a short no-network toast instead. Both link types draw in the default
 * link style without the underline.
 */
package app.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.example.dreamspeak.activities.SplashActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import app.data.AppUtils;

public final class LinkClickableSpan extends ClickableSpan {
    public final int linkType;
    public final SplashActivity activity;

    public LinkClickableSpan(SplashActivity activity, int linkType) {
        this.linkType = linkType;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        int type = this.linkType;
        SplashActivity context = this.activity;
        switch (type) {
            case 0:
                // The network check runs before the browser launch, so an offline tap only
                // produces the toast.
                if (AppUtils.isNetworkAvailable(context)) {
                    AppUtils.openInBrowser(context, com.bumptech.glide.d_2.I());
                    return;
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, context.getString(R.string.txt_no_net_toast), 0).show();
                    return;
                }
            default:
                if (AppUtils.isNetworkAvailable(context)) {
                    AppUtils.openInBrowser(context, com.bumptech.glide.d_2.M());
                    return;
                } else {
                    Toast.makeText(context, context.getString(R.string.txt_no_net_toast), 0).show();
                    return;
                }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Both branches do the same thing. super first applies the default link colour and
        // underline, and setUnderlineText(false) then turns the underline off.
        switch (this.linkType) {
            case 0:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                return;
        }
    }
}
