package common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.dreamspeak.activities.FAQActivity;
import com.example.dreamspeak.dream.DreamSearchActivity;
import com.example.dreamspeak.dream.DreamSubCategoryActivity;
import com.example.dreamspeak.dreamBook.AddDreamActivity;

/**
 * Reacts to typing: kind 1 filters the FAQ list, kind 2 filters the dream search, kind 3 a
 * category's themes, kind 4 (the new dream's description) updates the "N/500" counter and shows the copy icon only for text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object activity;
    public final int kind;

    public SearchTextWatcher(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 1:
                FAQActivity.filterFaqs((FAQActivity) activity, s.toString());
                return;
            case 2:
                DreamSearchActivity.filterThemes((DreamSearchActivity) activity, s.toString());
                return;
            case 3:
                DreamSubCategoryActivity.filterThemes((DreamSubCategoryActivity) activity, s.toString());
                return;
            default: {
                AddDreamActivity addDreamActivity = (AddDreamActivity) activity;
                int length = s.toString().trim().length();
                addDreamActivity.charCounter.setText(length + "/500");
                addDreamActivity.copyIcon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
