/*
 * Builds the report screen's binding from the inflated layout and throws a NullPointerException
 * that names the first view it cannot find. It then shows the intent's "price" extra as the
 * tvAskDream text and the current month and year in tvDate. ReportClickListener instances, built
 * with second arguments 0 and 1, are attached to tvAskDream and the back icon.
 */
package com.example.dreamspeak.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.n0_2;

import com.bumptech.glide.d_2;
import com.example.dreamspeak.textjustify.DocumentView;
import com.hopeitz.nightmare.dream.speaks.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import viewbinding.ActivityLauncherBinding;

import app.listeners.ReportClickListener;

public class DreamReportActivity extends AppCompatActivity {
    public ActivityLauncherBinding binding;
    /**
     * Read from the intent extra "price"; it is null when the extra is absent, and
     * TextView.setText then shows empty text.
     */
    public String price;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_dream_report, null, false);
        // Look up each view of the layout; the first missing one is reported by its resource name
        int missingId = R.id.ivBack;
        ImageView ivBack = (ImageView) d_2.t(view, R.id.ivBack);
        if (ivBack != null) {
            // The root is cast before the toolbar check because the binding takes it in two
            // argument positions.
            RelativeLayout root = (RelativeLayout) view;
            missingId = R.id.toolbar;
            RelativeLayout toolbar = (RelativeLayout) d_2.t(view, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.tvAffirmationDetail;
                DocumentView tvAffirmationDetail = (DocumentView) d_2.t(view, R.id.tvAffirmationDetail);
                if (tvAffirmationDetail != null) {
                    missingId = R.id.tvAppBarTitle;
                    TextView tvAppBarTitle = (TextView) d_2.t(view, R.id.tvAppBarTitle);
                    if (tvAppBarTitle != null) {
                        missingId = R.id.tvAskDream;
                        TextView tvAskDream = (TextView) d_2.t(view, R.id.tvAskDream);
                        if (tvAskDream != null) {
                            missingId = R.id.tvDate;
                            TextView tvDate = (TextView) d_2.t(view, R.id.tvDate);
                            if (tvDate != null) {
                                missingId = R.id.tvTitle;
                                TextView tvTitle = (TextView) d_2.t(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    binding = new ActivityLauncherBinding(root, ivBack, root, toolbar,
                                            tvAffirmationDetail, tvAppBarTitle, tvAskDream, tvDate, tvTitle, 2);
                                    // The content view is the binding's root, which is the same
                                    // inflated RelativeLayout.
                                    setContentView(binding.getRoot());

                                    price = getIntent().getStringExtra("price");
                                    n0_2 callback = new n0_2(DreamReportActivity.this, true, 2);
                                    a().a(DreamReportActivity.this, callback);

                                    Date currentDate = new Date();
                                    // The pattern gives a two-digit month, a comma and a
                                    // four-digit year with no day, so tvDate reads "Date : "
                                    // followed by that text in the device's default locale.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM, yyyy", Locale.getDefault());
                                    String formattedDate = dateFormat.format(currentDate);
                                    ((TextView) binding.tvDate).setText("Date : "+formattedDate);
                                    ((TextView) binding.tvAskDream).setText(price);

                                    ((TextView) binding.tvAskDream).setOnClickListener(new ReportClickListener(DreamReportActivity.this,0));
                                    ((ImageView) binding.ivBack).setOnClickListener(new ReportClickListener(DreamReportActivity.this,1));
                                    // Leaves onCreate on success; only a failed lookup reaches the
                                    // exception below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves missingId to its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
