/*
 * Reacts to edits on the dream edit screen's text fields, and every mode ends by asking the
 * activity to update its ask-dream visibility.
 */
package app.dream.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.dreamspeak.dreamBook.UpdateDreamActivity;

public final class DreamTextWatcher implements TextWatcher {
    public final int mode;
    public final UpdateDreamActivity activity;

    public DreamTextWatcher(UpdateDreamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                // The counter shows the trimmed length over 500, so two spaces followed by hi
                // shows 2/500.
                this.activity.charCounterText.setText(s.toString().trim().length() + "/500");

                // The copy button is shown only while the trimmed text is non-empty, so
                // whitespace-only input hides it.
                if (s.toString().trim().length() > 0) {
                    activity.copyButton.setVisibility(View.VISIBLE);
                } else {
                    activity.copyButton.setVisibility(View.GONE);
                }
                this.activity.updateAskDreamVisibility();
                break;
            case 1:
                this.activity.updateAskDreamVisibility();
                break;
            default:
                this.activity.updateAskDreamVisibility();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
