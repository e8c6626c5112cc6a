package app.adapters;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.model.RootJsonDataModel;
import com.example.dreamspeak.textjustify.DocumentView;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;

import x1.e1_2;

/**
 * FAQ list with a single layout for every row. faqs must be set before binding, and each entry
 * fills one question and one answer DocumentView.
 */
public final class FaqAdapter extends x1.e0_2 {

    public ArrayList<RootJsonDataModel.Faq> faqs;


    @Override public int a() {
        return this.faqs.size();
    }

    @Override public void e(e1_2 holder, int i) {
        FaqHolder faqHolder = (FaqHolder) holder;
        RootJsonDataModel.Faq faq = this.faqs.get(i);
        faqHolder.question.setText(androidx.core.text.HtmlCompat.fromHtml(faq.getFaqQuest(), 0));

        Spanned answerSpan = androidx.core.text.HtmlCompat.fromHtml(faq.getFaqAnswer(), 0);
        faqHolder.answer.setText(answerSpan);
    }

    @Override public e1_2 f(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_item_layout, parent, false);
        FaqHolder faqHolder = new FaqHolder(view);
        faqHolder.question = view.findViewById(R.id.tvQuestion);
        faqHolder.answer = view.findViewById(R.id.tvAnswer);
        return faqHolder;
    }
}
