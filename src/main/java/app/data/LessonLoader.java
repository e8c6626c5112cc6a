/*
 * Background task that fills the shared model's lesson list from a JSON file whose values are all
 * encrypted. It reads the whole file, parses the "lessons" array, and for each lesson builds its
 * sub-lessons first and then its own fields, passing every string through the helper's
 * decryptValue. The finished list replaces the model's lessons only after every entry decodes, and
 * then the callback gets onLoaded. Any failure calls onError2 and leaves the existing lessons
 * unchanged.
 */
package app.data;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Task for loading the lessons JSON array. */
public final class LessonLoader implements Runnable {
	public final JsonDataHelper manager;
	public final File file;
	public final LoadCallback callback;

	public LessonLoader(
			JsonDataHelper manager, File file, LoadCallback callback) {
		this.manager = manager;
		this.file = file;
		this.callback = callback;
	}

	@Override
	public final void run() {
		JsonDataHelper manager = this.manager;
		LoadCallback callback = this.callback;

		try {
			// A missing file reads as the empty string, which new JSONObject rejects, and that
			// leads to onError2.
			String input =
					manager.readFile(file.getAbsolutePath());
			// The other sections of the shared model stay; a model is made only when there is none.
			if (MyApplication.instance.rootJsonDataModel == null)
				MyApplication.instance.rootJsonDataModel =
						new RootJsonDataModel();
			JSONObject root = new JSONObject(input);
			JSONArray lessons = root.getJSONArray("lessons");
			ArrayList lessonsArrayList = new ArrayList();

			int i = 0;

			for (int length = lessons.length(); i < length; ++i) {
				JSONObject lessonsJSONObject = lessons.getJSONObject(i);
				RootJsonDataModel.Lesson lesson =
						new RootJsonDataModel.Lesson();
				JSONArray subLesson_Array_JSONArray =
						lessonsJSONObject.getJSONArray("sub_lessons");
				ArrayList subLesson_ArrayList = new ArrayList();

				for (int j = 0; j < subLesson_Array_JSONArray.length(); ++j) {
					RootJsonDataModel.SubLesson subLesson =
							new RootJsonDataModel.SubLesson();
					JSONObject subLesson_JSONObject =
							subLesson_Array_JSONArray.getJSONObject(j);
					// Each value is a "PREFIX:base64" string; getAsString returns the text for STR
					// values and the printed form for NUM or BOOL values, such as "42" or "true".
					subLesson.setSubLessonName(
							manager.decryptValue(
									subLesson_JSONObject.getString(
											"Sub_Lesson_Name")).
									getAsString());
					subLesson.setSubLessonInfo(
							manager.decryptValue(
									subLesson_JSONObject.getString(
											"Sub_Lesson_Info")).
									getAsString());
					subLesson.setSubLessonImgUrl(
							manager.decryptValue(
									subLesson_JSONObject.getString(
											"Sub_Lesson_ImgUrl")).
									getAsString());

					subLesson_ArrayList.add(subLesson);
				}

				// A bad lesson field throws after that lesson's sub-lessons are built, and the
				// whole load is dropped, not just that lesson.
				lesson.setMainLessonTitle(
						manager.decryptValue(
								lessonsJSONObject.getString(
										"main_lesson_title")).
								getAsString());
				lesson.setMainLessonScreenTitle(
						manager.decryptValue(
								lessonsJSONObject.getString(
										"main_lesson_screen_title")).
								getAsString());
				lesson.setMainLessonImgUrl(
						manager.decryptValue(
								lessonsJSONObject.getString(
										"main_lesson_imgUrl")).
								getAsString());
				lesson.setMainLessonThumbNail(
						manager.decryptValue(
								lessonsJSONObject.getString(
										"main_lesson_thumb_nail")).
								getAsString());
				lesson.setMainLessonDetail(
						manager.decryptValue(
								lessonsJSONObject.getString(
										"main_lesson_detail")).
								getAsString());
				lesson.setSubLessons(subLesson_ArrayList);
				lessonsArrayList.add(lesson);
			}

			// Reached only when every lesson has decoded, so the model never receives a partly
			// filled list.
			MyApplication.instance.rootJsonDataModel.setLessons(
					lessonsArrayList);
			callback.onLoaded();

		} catch (JSONException e) {
			// JSONException covers bad JSON or missing keys; the second catch takes decryptValue's
			// IllegalArgumentException and any other error, with the same result.
			callback.onError2();
		} catch (Exception ex) {
			callback.onError2();
		}
	}
}
