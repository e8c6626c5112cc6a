/*
 * Handles taps on one dream journal row, with the behaviour picked by the code fixed at
 * construction. Codes 0 and 1 open the update screen with the entry attached. Any other code
 * builds a delete confirmation dialog: its delete button hands the entry id to
 * CategoryClickListener, and its cancel button only dismisses the dialog. Every path first passes
 * the view to ViewUtils.handleClick and records an ad-config action.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.DismissDialogClickListener;
import app.proto.ViewUtils;
import model.DreamEntry;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dreamBook.SavedDreamListActivity;
import com.example.dreamspeak.dreamBook.UpdateDreamActivity;
import com.hopeitz.nightmare.dream.speaks.R;

public final class DreamBookClickListener implements View.OnClickListener {
    /**
     * Action code rather than a list position: 0 is the row tap, 1 the update icon, and anything
     * else delete.
     */
    public final int position;
    public final DreamBookAdapter adapter;
    public final DreamEntry item;

    public DreamBookClickListener(DreamBookAdapter dreamBookAdapter, DreamEntry dreamEntry, int i) {
        this.position = i;
        this.adapter = dreamBookAdapter;
        this.item = dreamEntry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        DreamEntry dreamEntry = this.item;
        DreamBookAdapter dreamBookAdapter = this.adapter;
        switch (i) {
            // Row tap and update icon behave the same way, both opening UpdateDreamActivity with
            // this entry.
            case 0:
                dreamBookAdapter.getClass();
                ViewUtils.handleClick(view);
                MyApplication.instance.adConfig.recordAction();
                SavedDreamListActivity savedDreamListActivity = (SavedDreamListActivity) dreamBookAdapter.listener;
                savedDreamListActivity.getClass();
                Intent intent = new Intent(savedDreamListActivity, (Class<?>) UpdateDreamActivity.class);
                intent.putExtra("item", dreamEntry);
                savedDreamListActivity.startActivity(intent);
                return;
            case 1:
                dreamBookAdapter.getClass();
                ViewUtils.handleClick(view);
                MyApplication.instance.adConfig.recordAction();
                SavedDreamListActivity savedDreamListActivity2 = (SavedDreamListActivity) dreamBookAdapter.listener;
                savedDreamListActivity2.getClass();
                Intent intent2 = new Intent(savedDreamListActivity2, (Class<?>) UpdateDreamActivity.class);
                intent2.putExtra("item", dreamEntry);
                savedDreamListActivity2.startActivity(intent2);
                return;
            default:
                dreamBookAdapter.getClass();
                ViewUtils.handleClick(view);
                MyApplication.instance.adConfig.recordAction();
                SavedDreamListActivity activity = (SavedDreamListActivity) dreamBookAdapter.listener;
                activity.getClass();
                // The id is read before the dialog is built, so the delete listener removes
                // exactly this journal row.
                int dreamId = dreamEntry.id;
                View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_journal, null, false);
                // id tracks the view being looked up. When a lookup returns null the nested checks
                // fall through with id still naming that view, so the exception message reports
                // the first missing one.
                int id = R.id.tvCancel;
                TextView tvCancel = (TextView) com.bumptech.glide.d_2.t(dialogLayout, R.id.tvCancel);
                if (tvCancel != null) {
                    id = R.id.tvDelete;
                    TextView tvDelete = (TextView) com.bumptech.glide.d_2.t(dialogLayout, R.id.tvDelete);
                    if (tvDelete != null) {
                        id = R.id.tvHeading;
                        TextView heading = (TextView) com.bumptech.glide.d_2.t(dialogLayout, R.id.tvHeading);
                        if (heading != null) {
                            id = R.id.tvMsg;
                            TextView textView = (TextView) com.bumptech.glide.d_2.t(dialogLayout, R.id.tvMsg);
                            if (textView != null) {
                                // The cast assumes the dialog layout's root is a RelativeLayout;
                                // any other root type throws ClassCastException.
                                RelativeLayout containerView = (RelativeLayout) dialogLayout;
                                Dialog dialog = new Dialog(activity, R.style.CustomDialogError);
                                // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested
                                // before setContentView, or the framework throws.
                                dialog.requestWindowFeature(1);
                                dialog.setContentView(containerView);
                                dialog.show();
                                // The dialog object is passed to both button listeners so either
                                // one can close it.
                                tvDelete.setOnClickListener(new CategoryClickListener(activity, dreamId, dialog));
                                tvCancel.setOnClickListener(new DismissDialogClickListener(dialog, 3));
                                return;
                            }
                        }
                    }
                }
                String name = dialogLayout.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }
}
