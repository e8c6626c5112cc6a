/*
 * Handles two buttons on SubmittedPageActivity: kind 0 goes back, and any other kind opens
 * MainActivity and finishes this screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.activities.SubmittedPageActivity;

// SubmittedPageActivity back (0) and home (otherwise) buttons
public final class SubmittedPageClickListener implements View.OnClickListener {
    public final int kind;
    public final SubmittedPageActivity activity;
    public SubmittedPageClickListener(SubmittedPageActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Back goes through the activity's a().onBackPressed() call rather than finish().
                activity.a().onBackPressed();
                return;
            default:
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing after starting MainActivity keeps the submitted page out of the back
                // stack, so back from the home screen does not return here.
                activity.finish();
                return;
        }
    }
}
