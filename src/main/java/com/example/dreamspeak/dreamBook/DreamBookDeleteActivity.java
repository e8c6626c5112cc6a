/*
 * Sets up a confirmation screen whose heading, message and two button labels are filled from
 * string resources, reads the target item id from the launching intent and opens a DreamDatabase.
 * The close icon, cancel button and delete button all get a DreamBookDeleteClickListener bound to
 * this activity, told apart by the codes 0, 1 and 2, so what each tap does is decided in that
 * listener.
 */
package com.example.dreamspeak.dreamBook;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;

import database.DreamDatabase;

import app.dream.ui2.DreamBookDeleteClickListener;

public class DreamBookDeleteActivity extends AppCompatActivity {
    public static final int DEFAULT_ITEM_ID = 0;
    public Button cancelButton;
    public DreamDatabase dreamDatabase;
    public Button deleteButton;
    public ImageView closeButton;
    public int itemId = DEFAULT_ITEM_ID;

    @Override
    public final void onBackPressed() {
        // The ad configuration is notified before the activity finishes through the default back
        // handling.
        MyApplication.instance.adConfig.recordAction();
        super.onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_book_delete);

        TextView tvHeading = findViewById(R.id.tvHeading);
        String headingDelete = getString(R.string.sure_to_delete_this);
        // If the view is absent from the layout, findViewById gives null and the resulting
        // exception is caught here, so the other labels and the listeners are still set up.
        try {
            tvHeading.setText(headingDelete);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tvMsg = findViewById(R.id.tvMsg);
        String msgDelete = getString(R.string.sure_to_delete_this_desc);
        try {
            tvMsg.setText(msgDelete);
        } catch (Exception e) {
            e.printStackTrace();
        }


        AppCompatButton tvCancel = findViewById(R.id.btnCancel);
        String earseStr = getString(R.string.txt_cancel);
        try {
            tvCancel.setText(earseStr);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("read_more str", e.getMessage().toString());
        }

        AppCompatButton tvDelete = findViewById(R.id.btnDelete);
        String delete = getString(R.string.txt_delete);
        try {
            tvDelete.setText(delete);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("read_more str", e.getMessage().toString());
        }

        // Without an "itemID" extra the id stays DEFAULT_ITEM_ID, which is 0.
        itemId = getIntent().getIntExtra("itemID", DEFAULT_ITEM_ID);

        closeButton = findViewById(R.id.ivCloseDelete);
        // These are the same btnCancel and btnDelete views labelled above, now kept as fields.
        cancelButton = findViewById(R.id.btnCancel);
        deleteButton = findViewById(R.id.btnDelete);
        dreamDatabase = new DreamDatabase(this, 1);

        closeButton.setOnClickListener(new DreamBookDeleteClickListener(this, 0));

        cancelButton.setOnClickListener(new DreamBookDeleteClickListener(this, 1));
        deleteButton.setOnClickListener(new DreamBookDeleteClickListener(this, 2));
    }


}
