/*
 * Keeps the word input at 20 words or fewer by restoring the last accepted text and showing a
 * toast whenever a change goes over.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.hopeitz.nightmare.dream.speaks.R;

public final class WordLimitWatcher implements TextWatcher {

    public final GeneralDreamMeaningActivity activity;
    /**
     * Holds the last accepted text, stored untrimmed; it starts empty, so an over-limit first edit
     * clears the field.
     */
    public String lastText;

    public WordLimitWatcher(GeneralDreamMeaningActivity activity) {
        this.activity = activity;
        this.lastText = "";
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String input = editable.toString().trim();
        // Trimming first avoids an empty leading piece: "  a  b " counts 2, while empty input
        // still counts 1.
        int wordCount = input.split("\\s+").length;

        if (wordCount > 20) {
            // setText fires this watcher again with the restored text, which is within the limit
            // and gets stored; the cursor then moves to the end.
            activity.wordEditText.setText(lastText);
            activity.wordEditText.setSelection(activity.wordEditText.getText().length());
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.word_limit_exceeded_maximum_20_words_allowed),
                    Toast.LENGTH_SHORT).show();
        } else {
            lastText = editable.toString();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int i, int i2, int i3) {
    }
}
