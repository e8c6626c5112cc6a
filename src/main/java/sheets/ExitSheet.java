/*
 * Builds the exit sheet's layout in code rather than from XML: a white vertical column holding the
 * optional ad, the question, and a row with Cancel and Exit. What Exit does depends on
 * exitOnConfirm, which a caller sets on the instance after constructing it.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ads.HalfPageNativeAd;

/**
 * The home screen's exit sheet: "exit the app?" with the preloaded exit-screen native ad
 * (MyApplication.halfPageNativeAd) for non-subscribers. Exit closes the app when exitOnConfirm
 * is set; Cancel only closes the sheet.
 */
public final class ExitSheet extends a8.i_2 {
    public final int kind;
    /**
     * Defaults to false, so Exit only dismisses the sheet unless the caller sets this before the
     * tap.
     */
    public boolean exitOnConfirm;

    public ExitSheet(int kind) {
        this.kind = kind;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // Converts 16 dp to pixels: at density 2.0 this is 32 px of padding on every side.
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        HalfPageNativeAd exitAd = MyApplication.instance.halfPageNativeAd;
        // Subscribers get no ad even when one is preloaded.
        if (exitAd != null && !MyApplication.instance.isSubscribed()) {
            FrameLayout adContainer = new FrameLayout(inflater.getContext());
            // The preloaded ad view is shared between sheet instances, and a view can have only
            // one parent. Without detaching it from its previous container, addView would throw
            // IllegalStateException.
            if (exitAd.adView.getParent() != null) {
                ((ViewGroup) exitAd.adView.getParent()).removeView(exitAd.adView);
            }
            adContainer.addView(exitAd.adView);
            root.addView(adContainer);
        }

        TextView question = new TextView(inflater.getContext());
        question.setTextColor(0xFF000000);
        question.setText(R.string.txt_exit_app);
        root.addView(question);

        LinearLayout buttons = new LinearLayout(inflater.getContext());
        Button cancel = new Button(inflater.getContext());
        cancel.setText(R.string.txt_cancel);
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel);
        Button exit = new Button(inflater.getContext());
        exit.setText(R.string.txt_want_exit);
        exit.setOnClickListener(v -> {
            // The sheet is dismissed first; finishAffinity then finishes this activity and the
            // ones below it in the same task.
            dismiss();
            if (exitOnConfirm) requireActivity().finishAffinity();
        });
        buttons.addView(exit);
        root.addView(buttons);
        return root;
    }
}
