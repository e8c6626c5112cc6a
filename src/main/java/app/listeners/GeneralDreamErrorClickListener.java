/*
 * Handles two buttons of GeneralDreamErrorActivity: kind 0 closes the screen, and any other kind
 * ends the billing connection and opens DreamReportActivity with the screen's priceText under the
 * "price" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.dreamspeak.activities.DreamReportActivity;
import com.example.dreamspeak.activities.GeneralDreamErrorActivity;

// 0: finishes; otherwise opens DreamReportActivity with the price.
public final class GeneralDreamErrorClickListener implements View.OnClickListener {
    public final int kind;
    public final GeneralDreamErrorActivity activity;
    public GeneralDreamErrorClickListener(GeneralDreamErrorActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { // cancel
                GeneralDreamErrorActivity generalDreamErrorActivity = activity;
                generalDreamErrorActivity.finish();
                break;
            }
            default: { // report
                GeneralDreamErrorActivity generalDreamErrorActivity = activity;
                Intent intent = new Intent(generalDreamErrorActivity, DreamReportActivity.class)
                        .putExtra("price", generalDreamErrorActivity.priceText);
                // the report screen leads to the ask form, which settles its own purchase
                generalDreamErrorActivity.billingClient.endConnection();
                // The error screen is not finished, so it stays under the report screen in the
                // back stack with its billing connection already ended.
                generalDreamErrorActivity.startActivity(intent);
                break;
            }
        }
    }
}
