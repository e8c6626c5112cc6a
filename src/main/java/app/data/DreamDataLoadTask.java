/*
 * Fills the application-wide model's list of dream categories from the "data" array of one JSON
 * file when run. Each category object yields a DreamData with a decoded name, description, image,
 * image alt text and integer id, plus a list of MainAppTheme built from its nested "themes" array.
 * Every string passes through loader.decryptValue before use. The new list replaces the model's
 * list only after all categories parse, and then onLoaded is called. Any exception gives onError2
 * instead and keeps the earlier list.
 */
package app.data;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DreamDataLoadTask implements Runnable {
    public final LoadCallback callback;
    public final JsonDataHelper loader;
    public final File file;
    public DreamDataLoadTask(JsonDataHelper helper, File file,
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
            JSONArray dreamDataArray = root.getJSONArray("data");
            // Built apart from the model so that one bad category leaves the stored list as it
            // was.
            ArrayList<RootJsonDataModel.DreamData> newList = new ArrayList<>();
            for (int l = 0; l < dreamDataArray.length(); l++) {
                JSONObject obj = dreamDataArray.getJSONObject(l);
                RootJsonDataModel.DreamData dreamData = new RootJsonDataModel.DreamData();

                // The nested array is read before the category's own fields, so a category without
                // "themes" fails the load at this point.
                JSONArray themeDataArray = obj.getJSONArray("themes");
                // A new list is made for each category. An empty themes array gives an empty list,
                // not null.
                ArrayList<RootJsonDataModel.MainAppTheme> themeList = new ArrayList<>();
                for (int k = 0; k < themeDataArray.length(); k++) {
                    RootJsonDataModel.MainAppTheme theme = new RootJsonDataModel.MainAppTheme();
                    JSONObject themeDataObj = themeDataArray.getJSONObject(k);
                    theme.setThemeName(loader.decryptValue(themeDataObj.getString("Theme_Name")).getAsString());
                    theme.setThemeInfo(loader.decryptValue(themeDataObj.getString("Theme_Info")).getAsString());

                    themeList.add(theme);
                }

                dreamData.setCatName(loader.decryptValue(obj.getString("Cat_Name")).getAsString());
                dreamData.setCatDesc(loader.decryptValue(obj.getString("Cat_Desc")).getAsString());
                dreamData.setCategoryImage(loader.decryptValue(obj.getString("Category_image")).getAsString());
                dreamData.setCategoryImageAlt(loader.decryptValue(obj.getString("Category_image_alt")).getAsString());
                // Cat_Id is decoded to a string and must then be a decimal integer. For example,
                // "12" gives 12, while a non-numeric value throws NumberFormatException, which the
                // general catch turns into onError2.
                dreamData.setCatId(Integer.parseInt(loader.decryptValue(obj.getString("Cat_Id")).getAsString()));
                dreamData.setThemes(themeList);
                newList.add(dreamData);
            }
            MyApplication.instance.rootJsonDataModel.setData(newList);

            callback.onLoaded();
        } catch (JSONException e) {
            callback.onError2();
        } catch (Exception e2) {
            callback.onError2();
        }
    }

}
