/*
 * Downloads text from the URL given as the first parameter on a background thread, then on the UI
 * thread parses it with Gson into Modules.MoreAppNode kept in the static
 * MyApplication.moreAppNode. The activity is then told to show the app list or an empty state. A
 * download failure leaves the response null, which Gson turns into a null node, so both network
 * and parse failures end in the empty state.
 */
package app.listeners;

import android.os.AsyncTask;

import com.example.dreamspeak.activities.MoreAppsActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.Modules;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class MoreAppsFetchTask extends AsyncTask<String, Void, String> {

    public final MoreAppsActivity activity;

    public MoreAppsFetchTask(MoreAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... params) {
        // Start as null so finally can tell which resources were opened; response stays null on
        // any IOException, including error statuses where getInputStream throws.
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        String response = null;

        try {
            URL url = new URL(params[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuffer buffer = new StringBuffer();
            String line;

            // readLine strips line ends and each line gets "\n" back, so lines "a" and "b" give
            // "a\nb\n"; the extra whitespace does not affect JSON parsing.
            while ((line = reader.readLine()) != null) {
                buffer.append(line + "\n");
            }

            response = buffer.toString();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return response;
    }

    @Override
    public void onPostExecute(String json) {
        super.onPostExecute(json);
        try {
            // A null json from a failed download yields a null node here rather than an exception.
            MyApplication.moreAppNode = new GsonBuilder()
                    .create()
                    .fromJson(json, Modules.MoreAppNode.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            MyApplication.moreAppNode = null;
        }

        Modules.MoreAppNode moreAppNode = MyApplication.moreAppNode;
        // Apps are shown only for a non-null node with at least one Android app; an empty list
        // also leads to showEmptyState(true).
        if (moreAppNode != null && moreAppNode.getAndroidApps().size() > 0) {
            activity.showApps();
        } else {
            activity.showEmptyState(true);
        }
    }
}
