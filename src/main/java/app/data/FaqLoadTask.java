/*
 * Reads the "faq" array of one JSON file into the application-wide model's FAQ list, decoding each
 * faq_quest and faq_answer through loader.decryptValue. The constructor takes a MultiTaskCallback
 * and stores it in a LoadCallback field, so that type must be assignable to LoadCallback. Only
 * onLoaded and onError2 are called on it. A read, parse or decode failure anywhere gives onError2
 * and leaves the stored list unchanged.
 */
package app.data;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.MultiTaskCallback;

public final class FaqLoadTask implements Runnable {
    public final LoadCallback callback;
    public final JsonDataHelper loader;
    public final File file;
    public FaqLoadTask(JsonDataHelper helper, File file,
                        MultiTaskCallback callback) {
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
            JSONArray factsArray = root.getJSONArray("faq");
            ArrayList<RootJsonDataModel.Faq> faqsList = new ArrayList<RootJsonDataModel.Faq>();
            // Entries are decoded in array order, so the stored list keeps the file's order.
            for (int l = 0; l < factsArray.length(); l++) {
                JSONObject obj = factsArray.getJSONObject(l);
                RootJsonDataModel.Faq faq = new RootJsonDataModel.Faq();
                faq.setFaqQuest(loader.decryptValue(obj.getString("faq_quest")).getAsString());
                faq.setFaqAnswer(loader.decryptValue(obj.getString("faq_answer")).getAsString());
                faqsList.add(faq);
            }
            // The list is swapped in only after every entry decodes, so a partial list is never
            // stored.
            MyApplication.instance.rootJsonDataModel.setFaq(faqsList);
            callback.onLoaded();
        } catch (JSONException e) {
            callback.onError2();
        } catch (Exception e2) {
            callback.onError2();
        }
    }

}
