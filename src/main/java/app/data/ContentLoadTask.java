/*
 * Loads the top-level version and category_path and the "about" list of one JSON file into the
 * application-wide model when run. Each string passes through loader.decryptValue before it is
 * stored, and the decoded version is also copied into MyApplication.versionCode. The about list is
 * built entry by entry and set only when every entry decodes, after which onLoaded is called. On
 * any exception the message goes into MyApplication.defaultTitle and a debug log, and then
 * onError2 is called.
 */
package app.data;

import android.util.Log;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContentLoadTask implements Runnable{
    public final LoadCallback callback;
    public final JsonDataHelper loader;
    public final File file;
    public ContentLoadTask(JsonDataHelper helper, File file,
                        LoadCallback callback) {
        this.loader = helper;
        this.file = file;
        this.callback = callback;
    }

    public final void run() {
        try {
            String filePath = file.getAbsolutePath();
            String plainText = JsonDataHelper.readFile(filePath);

            // The other sections of the model stay; a model is made only when there is none.
            if (MyApplication.instance.rootJsonDataModel == null)
                MyApplication.instance.rootJsonDataModel = new RootJsonDataModel();

            JSONObject root = new JSONObject(plainText);
            // These setters run before the about loop, so if that loop fails, the model still
            // keeps the new version and category path.
            MyApplication.instance.rootJsonDataModel.setVersion(loader.decryptValue(root.getString("version")).getAsString());
            MyApplication.instance.rootJsonDataModel.setCategoryPath(loader.decryptValue(root.getString("category_path")).getAsString());
            // versionCode reads back the value just stored, so it always equals the model's
            // version after this line.
            MyApplication.versionCode = MyApplication.instance.rootJsonDataModel.getVersion();

            // A missing "about" key throws JSONException here, after version and versionCode have
            // already been updated.
            JSONArray aboutsList = root.getJSONArray("about");
            ArrayList<RootJsonDataModel.About> aboutListNew = new ArrayList<RootJsonDataModel.About>();
            for (int l = 0; l < aboutsList.length(); l++) {
                JSONObject obj = aboutsList.getJSONObject(l);
                RootJsonDataModel.About about = new RootJsonDataModel.About();
                about.setTitle(loader.decryptValue(obj.getString("title")).getAsString());
                about.setDetail(loader.decryptValue(obj.getString("detail")).getAsString());
                aboutListNew.add(about);
            }
            MyApplication.instance.rootJsonDataModel.setAbout(aboutListNew);
            callback.onLoaded();
        } catch (JSONException e) {
            // getMessage may be null, in which case defaultTitle becomes null.
            MyApplication.defaultTitle = e.getMessage();
            Log.d("TagTime", "Error->" + e.getMessage());
            callback.onError2();
        } catch (Exception e2) {
            MyApplication.defaultTitle = e2.getMessage();
            Log.d("TagTime", "Error 2->" + e2.getMessage());
            callback.onError2();
        }
    }

}
