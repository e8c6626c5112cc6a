// Stand-in for com.nitish.typewriterview.TypeWriterView: a TextView that types its text one character
// at a time and tells its listener when the whole text is shown.
package com.nitish.typewriterview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import actions.ActionCallback;

public class TypeWriterView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long characterDelay = 40L;
    private CharSequence fullText = "";
    private int index;
    private ActionCallback listener;

    public TypeWriterView(Context context) {
        super(context);
    }

    public TypeWriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharacterDelay(long millis) {
        characterDelay = millis;
    }

    public void setOnAnimationChangeListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void animateText(CharSequence text) {
        handler.removeCallbacks(typer);
        fullText = text == null ? "" : text;
        index = 0;
        setText("");
        handler.postDelayed(typer, characterDelay);
    }

    private final Runnable typer = new Runnable() {
        @Override
        public void run() {
            index++;
            setText(fullText.subSequence(0, Math.min(index, fullText.length())));
            if (index < fullText.length()) {
                handler.postDelayed(this, characterDelay);
            } else if (listener != null) {
                listener.a();
            }
        }
    };
}
