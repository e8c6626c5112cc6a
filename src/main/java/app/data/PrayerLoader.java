/*
 * Background task that reads one encrypted JSON file and fills two prayer lists in the shared
 * model, "prayers" first and then "morning_prayers". Both arrays use the same four keys, title,
 * imgUrl, thumb_nail and detail, and each value is decrypted through the helper's decryptValue.
 * Each list is stored as soon as its array is done, and onLoaded follows only after both lists are
 * stored; any error calls onError2.
 */
package app.data;

import com.example.dreamspeak.application.MyApplication;
import app.listeners.MultiTaskCallback;
import com.example.dreamspeak.model.RootJsonDataModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Task for loading the prayer arrays. */
public final class PrayerLoader implements Runnable {
	public final JsonDataHelper manager;
	public final File file;
	public final LoadCallback callback;

	public PrayerLoader(
			JsonDataHelper manager,
			File file,
			MultiTaskCallback multitaskCallback) {

		this.manager = manager;
		this.file = file;
		// This compiles only because MultiTaskCallback is a LoadCallback, and the task uses
		// it only through that type.
		this.callback = multitaskCallback;
	}

	@Override
	public final void run() {
		JsonDataHelper manager = this.manager;
		LoadCallback callback = this.callback;

		try {
			String input =
					manager.readFile(file.getAbsolutePath());
			// The other sections of the shared model stay; a model is made only when there is none.
			if (MyApplication.instance.rootJsonDataModel == null)
				MyApplication.instance.rootJsonDataModel =
						new RootJsonDataModel();
			// A missing file reads as empty text, which fails here as a JSONException and leads to
			// onError2.
			JSONObject root = new JSONObject(input);

			JSONArray prayers = root.getJSONArray("prayers");
			ArrayList prayersArrayList = new ArrayList();

			int i = 0;

			for (int length = prayers.length(); i < length; ++i) {
				JSONObject prayersJSONObject = prayers.getJSONObject(i);
				RootJsonDataModel.Prayer prayer =
						new RootJsonDataModel.Prayer();

				// getAsString gives the plain text for STR values and the printed form for NUM or
				// BOOL values.
				prayer.setTitle(
						manager.decryptValue(
								prayersJSONObject.getString(
										"title")).
								getAsString());
				prayer.setImageUrl(
						manager.decryptValue(
								prayersJSONObject.getString(
										"imgUrl")).
								getAsString());
				prayer.setThumbNail(
						manager.decryptValue(
								prayersJSONObject.getString(
										"thumb_nail")).
								getAsString());
				prayer.setDetail(
						manager.decryptValue(
								prayersJSONObject.getString(
										"detail")).
								getAsString());
				prayersArrayList.add(prayer);
			}

			// Stored before morning prayers are parsed, so if that array is missing or fails to
			// decrypt, the new prayers list stays in the model even though onError2 is reported.
			MyApplication.instance.rootJsonDataModel.setPrayers(
					prayersArrayList);

			// A fresh ArrayList is needed here so that the list just stored as prayers is not
			// changed by the second loop.
			prayers = root.getJSONArray("morning_prayers");
			prayersArrayList = new ArrayList();

			for (i = 0; i < prayers.length(); ++i) {
				JSONObject prayersJSONObject = prayers.getJSONObject(i);
				RootJsonDataModel.Prayer prayer =
						new RootJsonDataModel.Prayer();
				prayer.setTitle(
						manager.decryptValue(
								prayersJSONObject.getString(
										"title")).
								getAsString());
				prayer.setImageUrl(
						manager.decryptValue(
								prayersJSONObject.getString(
										"imgUrl")).
								getAsString());
				prayer.setThumbNail(
						manager.decryptValue(
								prayersJSONObject.getString(
										"thumb_nail")).
								getAsString());
				prayer.setDetail(
						manager.decryptValue(
								prayersJSONObject.getString(
										"detail")).
								getAsString());
				prayersArrayList.add(prayer);
			}
			MyApplication.instance.rootJsonDataModel
					.setMorningPrayers(prayersArrayList);
			callback.onLoaded();

		} catch (JSONException e) {
			callback.onError2();
		} catch (Exception ex) {
			callback.onError2();
		}
	}
}
