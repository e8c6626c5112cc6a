/*
 * Runs on the main looper after an offline load and continues the loading screen. In mode 0 it
 * shows the no-network panel when offline. When online it builds a JsonDataHelper whose callback
 * is a mode 1 ContentLoadCallback, so both an existing file and a finished request end in that
 * callback. Any other mode swaps the loader for the feedback panel.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.example.dreamspeak.activities.ContentLoadingActivity;

import app.data.JsonDataHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class JsonContentRunnable implements Runnable {
    public final int mode; // 0=check network and load content, other=show error
    public final ContentLoadCallback callback;

    public JsonContentRunnable(ContentLoadCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if (ContentLoadingActivity.isNetworkAvailable(callback.activity)) {
                    JsonDataHelper helper = new JsonDataHelper(callback.activity);
                    ContentLoadCallback fileCallback = new ContentLoadCallback(callback.activity, 1);
                    Log.d("Content Load", "performForJsonContentFile");
                    helper.callback = fileCallback;
                    // When the file at moreAppsPath already exists, no request is made and
                    // onLoaded is called directly, which schedules the exit step one second later.
                    if (new File(helper.moreAppsPath).exists()) {
                        Log.d("Content Load", "performForJsonContentFile File Exist");
                        Log.d("Content Load", "performForJsonContentFile Content Loaded");
                        helper.callback.onLoaded();
                    } else {
                        Log.d("Content Load", "performForJsonContentFile File Note Exist");
                        String baseUrl = com.bumptech.glide.d_2.B();
                        try {
                            // The query carries the current UTC time in milliseconds, so each
                            // request URL differs; the value has only digits, so URL encoding
                            // leaves it as it is.
                            String url = baseUrl + "?utc_time="
                                    + URLEncoder.encode(String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                                    .getTimeInMillis()), "UTF-8");
                            // The task gets the helper, 24 and the URL on a single thread;
                            // shutdown refuses new tasks but lets this one finish.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new android.support.v4.media.g_2(helper, 24, url));
                            executor.shutdown();
                        } catch (UnsupportedEncodingException e) {
                            // An encoding failure goes to onMessage, which for a mode 1 callback
                            // still moves on to the next screen after one second.
                            helper.callback.onMessage("Error->" + e.getMessage());
                        }
                    }
                } else {
                    callback.activity.binding.llLoader.setVisibility(View.GONE);
                    callback.activity.binding.llFeedback.setVisibility(View.GONE);
                    callback.activity.binding.llNoNet.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // The content did not parse (it did not decrypt): the feedback form shows.
                callback.activity.binding.llFeedback.setVisibility(View.VISIBLE);
                callback.activity.binding.llLoader.setVisibility(View.GONE);
                callback.activity.binding.llNoNet.setVisibility(View.GONE);
                break;
        }
    }
}
