/*
 * Replaces the Facts list of the application-wide model with the entries of one JSON file when
 * run. Each element's Category and Fact strings pass through loader.decryptValue. The list is set
 * only after every element has been read, and then onLoaded is called on the running thread.
 * Failures in reading, parsing or decoding all end in onError2, which keeps the earlier list.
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
 * Reads the "Facts" array into a fresh shared model. The callback given gets onLoaded or onError2;
 * it is a LoadCallback.
 */
public final class FactLoadTask  implements Runnable {
    public final LoadCallback callback;
    public final JsonDataHelper loader;
    public final File file;
    public FactLoadTask(JsonDataHelper helper, File file,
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
            JSONArray factsArray = root.getJSONArray("Facts");
            ArrayList<RootJsonDataModel.Fact> factsList = new ArrayList<RootJsonDataModel.Fact>();
            // An empty Facts array still succeeds and stores an empty list.
            for (int l = 0; l < factsArray.length(); l++) {
                JSONObject obj = factsArray.getJSONObject(l);
                RootJsonDataModel.Fact fact = new RootJsonDataModel.Fact();
                // A missing Category or Fact key throws JSONException and aborts the load for all
                // elements.
                fact.setCategory(loader.decryptValue(obj.getString("Category")).getAsString());
                fact.setFact(loader.decryptValue(obj.getString("Fact")).getAsString());
                factsList.add(fact);
            }
            MyApplication.instance.rootJsonDataModel.setFacts(factsList);
            callback.onLoaded();
        } catch (JSONException e) {
            callback.onError2();
        } catch (Exception e2) {
            callback.onError2();
        }
    }

}
