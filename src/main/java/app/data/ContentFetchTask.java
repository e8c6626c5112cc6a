/*
 * Loads the affirmations of one JSON file into the application-wide model when run. It reads the
 * file as text, parses it, and passes each element's Category and Affirmation strings through
 * loader.decryptValue. The model's list is replaced and onLoaded called only after every element
 * has been read. Any failure in reading, parsing or decoding ends in onError2 and keeps the
 * earlier list.
 */
package app.data;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Reads the "Affirmations" array into a fresh shared model. The callback gets onLoaded or onError2;
 * it is a LoadCallback.
 */
public final class ContentFetchTask implements Runnable {
    public final LoadCallback callback;
    public final JsonDataHelper loader;
    public final File file;
    public ContentFetchTask(JsonDataHelper helper, File file,
                        LoadCallback callback) {
        this.loader = helper;
        this.file = file;
        this.callback = callback;
    }

    public final void run() {
        try {
            String filePath = file.getAbsolutePath();
            String plainText = JsonDataHelper.readFile(filePath);

            // The other sections of the global model stay; a model is made only when there is none.
            if (MyApplication.instance.rootJsonDataModel == null)
                MyApplication.instance.rootJsonDataModel = new RootJsonDataModel();

            JSONObject root = new JSONObject(plainText);
            JSONArray affirmationArray = root.getJSONArray("Affirmations");
            // The list is built apart from the model, so a failure partway through the array
            // leaves the model's current affirmations untouched.
            ArrayList<RootJsonDataModel.Affirmation> affirmationsList = new ArrayList<RootJsonDataModel.Affirmation>();
            for (int l = 0; l < affirmationArray.length(); l++) {
                JSONObject obj = affirmationArray.getJSONObject(l);
                RootJsonDataModel.Affirmation affirmation = new RootJsonDataModel.Affirmation();
                // A missing key makes getString throw JSONException, which stops the whole load
                // rather than skipping that element.
                affirmation.setCategory(loader.decryptValue(obj.getString("Category")).getAsString());
                affirmation.setAffirmation(loader.decryptValue(obj.getString("Affirmation")).getAsString());
                affirmationsList.add(affirmation);
            }
            MyApplication.instance.rootJsonDataModel.setAffirmations(affirmationsList);
            // onLoaded runs on whatever thread called run.
            callback.onLoaded();
        } catch (JSONException e) {
            // Both catch blocks only call onError2, so the exception itself is not passed to the
            // callback.
            callback.onError2();
        } catch (Exception e2) {
            callback.onError2();
        }
    }

}
