package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import app.ads2.ActionHandler;
import app.data.AppUtils;
import app.data.FailureLogger;
import app.data.ValueSuccessListener;

/**
 * "What went wrong?" dialog: sends the typed feedback, with the screen and item it was opened
 * for, to the month's Firestore feedback collection (LikeDialog.collection()). ActionHandler (kind 1)
 * hides {@link #progressDialog}, shows the result and closes this dialog.
 */
public final class DislikeDialog extends Dialog {
    public final Activity context;
    public final String screenName;
    public final String itemName;
    public final LoadingDialog progressDialog;
    public EditText feedbackInput;

    public DislikeDialog(Activity activity, String screenName, String itemName) {
        super(activity);
        this.context = activity;
        this.screenName = screenName;
        this.itemName = itemName;
        this.progressDialog = new LoadingDialog(activity);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setTextColor(0xFF000000);
        title.setText(R.string.txt_suggestion);
        root.addView(title);
        feedbackInput = new EditText(context);
        root.addView(feedbackInput);
        Button submit = new Button(context);
        submit.setText(R.string.submit);
        submit.setOnClickListener(v -> submit());
        root.addView(submit);
        Button cancel = new Button(context);
        cancel.setText(R.string.txt_cancel);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
    }

    public void submit() {
        String feedback = feedbackInput.getText().toString().trim();
        if (feedback.isEmpty()) feedback = "Not Entered";
        Map<String, Object> data = new HashMap<>();
        data.put("Screen", screenName);
        data.put("Item", itemName);
        data.put("Feedback", feedback);
        data.put("Version", MyApplication.packageInfo == null ? "" : MyApplication.packageInfo.versionName);
        data.put("Device Model", AppUtils.getDeviceName());
        data.put("OS Version", android.os.Build.VERSION.RELEASE);
        String date = new java.text.SimpleDateFormat("yyyy:MM:dd_HH:mm:ss").format(new java.util.Date());
        data.put("Date", date);
        progressDialog.show();
        ActionHandler callback = new ActionHandler(1, this);
        FirebaseFirestore.getInstance().collection(LikeDialog.collection())
                .document(date + "_" + screenName).set(data)
                .addOnSuccessListener(new ValueSuccessListener(feedback, callback, 0))
                .addOnFailureListener(new FailureLogger(callback, 0));
    }
}
