/*
 * Background task that reads an encrypted JSON file and replaces the shared model's
 * ConnectToUniverse list. The Message and Number strings of each entry are decrypted through the
 * helper's decryptValue and stored as text. The list is set only after every entry decodes, and
 * then onLoaded is called; any error calls onError2 and leaves the list unchanged.
 */
package app.data;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ContentCallback;

/** Task for loading the universe numbers. */
public final class UniverseLoader implements Runnable {
	public final JsonDataHelper manager;
	public final File file;
	public final LoadCallback callback;

	public UniverseLoader(
			JsonDataHelper manager,
			File file,
			ContentCallback callback) {

		this.manager = manager;
		this.file = file;
		// The ContentCallback is stored as a LoadCallback, which the language allows only because
		// ContentCallback is a LoadCallback subtype.
		this.callback = callback;
	}
	@Override
	public final void run() {
		JsonDataHelper manager = this.manager;
		LoadCallback callback = this.callback;
		try {
			String input =
					manager.readFile(file.getAbsolutePath());
			// Creates the shared model only when none exists, so its other sections are kept.
			if (MyApplication.instance.rootJsonDataModel == null)
				MyApplication.instance.rootJsonDataModel =
						new RootJsonDataModel();
			JSONArray ConnectToUniverse = (new JSONObject(input)).
					getJSONArray("ConnectToUniverse");
			ArrayList<RootJsonDataModel.ConnectToUniverse>
					ArrayList = new ArrayList();

			int i = 0;

			for (int length = ConnectToUniverse.length(); i < length; ++i) {
				JSONObject ConnectToUniverseJSONObject =
						ConnectToUniverse.getJSONObject(i);
				RootJsonDataModel.ConnectToUniverse obj =
						new RootJsonDataModel.ConnectToUniverse();
				obj.setMessage(
						manager.decryptValue(
								ConnectToUniverseJSONObject.
										getString("Message")).
								getAsString());
				// Number is kept as a string, so a NUM value such as 7 becomes "7" through
				// getAsString.
				obj.setNumber(
						manager.decryptValue(
								ConnectToUniverseJSONObject.
										getString("Number")).
								getAsString());
				ArrayList.add(obj);
			}

			MyApplication.instance.rootJsonDataModel.
					setConnectToUniverses(ArrayList);
			callback.onLoaded();
		} catch (JSONException ex) {
			// A missing file reads as empty text and fails as a JSONException.
			callback.onError2();
		} catch (Exception e) {
			callback.onError2();
		}
	}
}
