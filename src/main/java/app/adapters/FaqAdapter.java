/*
 * Binds a list of FAQ entries to rows whose question and answer are built from HTML. Each row
 * comes from faq_item_layout, and onCreateViewHolder looks up its two views once. onBindViewHolder
 * then turns the entry's HTML into styled text for both views. The caller must set faqs before the
 * list asks for a count.
 */
package app.adapters;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dreamspeak.model.RootJsonDataModel;
import com.example.dreamspeak.textjustify.DocumentView;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;


public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every count and bind, so it must be non-null before the RecyclerView is given this
     * adapter.
     */
    public ArrayList<RootJsonDataModel.Faq> faqs;


    @Override public int getItemCount() {
        return this.faqs.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates FaqHolder instances.
        FaqHolder faqHolder = (FaqHolder) holder;
        RootJsonDataModel.Faq faq = this.faqs.get(i);
        // Flag 0 is HtmlCompat's legacy mode, which separates block elements with blank lines.
        faqHolder.question.setText(androidx.core.text.HtmlCompat.fromHtml(faq.getFaqQuest(), 0));

        Spanned answerSpan = androidx.core.text.HtmlCompat.fromHtml(faq.getFaqAnswer(), 0);
        faqHolder.answer.setText(answerSpan);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_item_layout, parent, false);
        FaqHolder faqHolder = new FaqHolder(view);
        faqHolder.question = view.findViewById(R.id.tvQuestion);
        faqHolder.answer = view.findViewById(R.id.tvAnswer);
        return faqHolder;
    }
}
