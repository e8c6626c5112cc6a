/*
 * Builds the content model on whatever thread runs this Runnable. It goes section by section
 * through one JSON object, and every string passes through value(). Any missing key, wrong type,
 * bad number or decrypt failure throws into the single catch in run(). Nothing is published until
 * the last prayer list has been read. The callbacks are also invoked on the running thread, so a
 * receiver that touches views has to switch to the main thread itself.
 */
package data;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.data.JsonDataHelper;
import app.data.LoadCallback;

/**
 * Reads the stored content file (dreamdataencrypt.json) into one new shared model: version,
 * category path, about, dream categories, FAQ, facts, affirmations, universe messages, lessons
 * and both prayer lists. Every value passes through decryptValue. The model replaces the old one
 * only when the whole file parsed; then onLoaded, else onError2.
 */
public final class OfflineDataLoadTask implements Runnable {
    public final JsonDataHelper helper;
    public final File file;
    public final LoadCallback callback;

    public OfflineDataLoadTask(JsonDataHelper helper, File file, LoadCallback callback) {
        this.helper = helper;
        this.file = file;
        this.callback = callback;
    }

    /**
     * Reads the raw string under key, decrypts it with helper.decryptValue and takes the result as
     * a string. A missing key makes getString throw, which ends the whole load through run's
     * catch.
     */
    public final String value(JSONObject object, String key) throws Exception {
        return helper.decryptValue(object.getString(key)).getAsString();
    }

    @Override
    public void run() {
        // A fresh model is filled locally, so a load that fails part-way leaves the currently
        // shared model as it was.
        RootJsonDataModel model = new RootJsonDataModel();
        try {
            // The whole file is read into memory and parsed at once; unreadable or malformed JSON
            // throws here before any section is touched.
            JSONObject root = new JSONObject(JsonDataHelper.readFile(file.getAbsolutePath()));
            model.setVersion(value(root, "version"));
            model.setCategoryPath(value(root, "category_path"));

            List<RootJsonDataModel.About> abouts = new ArrayList<>();
            // getJSONArray throws when a section is absent, so every section is required; an empty
            // array just yields an empty list.
            JSONArray array = root.getJSONArray("about");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                RootJsonDataModel.About about = new RootJsonDataModel.About();
                about.setTitle(value(o, "title"));
                about.setDetail(value(o, "detail"));
                abouts.add(about);
            }
            model.setAbout(abouts);

            List<RootJsonDataModel.DreamData> dreams = new ArrayList<>();
            array = root.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                RootJsonDataModel.DreamData dream = new RootJsonDataModel.DreamData();
                // Themes are parsed before the category's own fields; a bad theme aborts the load
                // before Cat_Name is read.
                List<RootJsonDataModel.MainAppTheme> themes = new ArrayList<>();
                JSONArray themeArray = o.getJSONArray("themes");
                for (int k = 0; k < themeArray.length(); k++) {
                    JSONObject t = themeArray.getJSONObject(k);
                    RootJsonDataModel.MainAppTheme theme = new RootJsonDataModel.MainAppTheme();
                    theme.setThemeName(value(t, "Theme_Name"));
                    theme.setThemeInfo(value(t, "Theme_Info"));
                    themes.add(theme);
                }
                dream.setCatName(value(o, "Cat_Name"));
                dream.setCatDesc(value(o, "Cat_Desc"));
                dream.setCategoryImage(value(o, "Category_image"));
                dream.setCategoryImageAlt(value(o, "Category_image_alt"));
                // Cat_Id is decrypted to a string and then parsed, e.g. "12" becomes 12; a
                // non-numeric value throws NumberFormatException, which the generic catch also
                // handles.
                dream.setCatId(Integer.parseInt(value(o, "Cat_Id")));
                dream.setThemes(themes);
                dreams.add(dream);
            }
            model.setData(dreams);

            List<RootJsonDataModel.Faq> faqs = new ArrayList<>();
            array = root.getJSONArray("faq");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                RootJsonDataModel.Faq faq = new RootJsonDataModel.Faq();
                faq.setFaqQuest(value(o, "faq_quest"));
                faq.setFaqAnswer(value(o, "faq_answer"));
                faqs.add(faq);
            }
            model.setFaq(faqs);

            List<RootJsonDataModel.Fact> facts = new ArrayList<>();
            // Section keys are case-sensitive and mixed: "Facts", "Affirmations" and
            // "ConnectToUniverse" start upper-case, while "about", "faq" and "lessons" do not.
            array = root.getJSONArray("Facts");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                RootJsonDataModel.Fact fact = new RootJsonDataModel.Fact();
                fact.setCategory(value(o, "Category"));
                fact.setFact(value(o, "Fact"));
                facts.add(fact);
            }
            model.setFacts(facts);

            List<RootJsonDataModel.Affirmation> affirmations = new ArrayList<>();
            array = root.getJSONArray("Affirmations");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                RootJsonDataModel.Affirmation affirmation = new RootJsonDataModel.Affirmation();
                affirmation.setCategory(value(o, "Category"));
                affirmation.setAffirmation(value(o, "Affirmation"));
                affirmations.add(affirmation);
            }
            model.setAffirmations(affirmations);

            List<RootJsonDataModel.ConnectToUniverse> messages = new ArrayList<>();
            array = root.getJSONArray("ConnectToUniverse");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                RootJsonDataModel.ConnectToUniverse message = new RootJsonDataModel.ConnectToUniverse();
                message.setMessage(value(o, "Message"));
                // Number stays a string; it is never parsed.
                message.setNumber(value(o, "Number"));
                messages.add(message);
            }
            model.setConnectToUniverses(messages);

            List<RootJsonDataModel.Lesson> lessons = new ArrayList<>();
            array = root.getJSONArray("lessons");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                RootJsonDataModel.Lesson lesson = new RootJsonDataModel.Lesson();
                lesson.setMainLessonTitle(value(o, "main_lesson_title"));
                lesson.setMainLessonScreenTitle(value(o, "main_lesson_screen_title"));
                lesson.setMainLessonImgUrl(value(o, "main_lesson_imgUrl"));
                lesson.setMainLessonThumbNail(value(o, "main_lesson_thumb_nail"));
                lesson.setMainLessonDetail(value(o, "main_lesson_detail"));
                List<RootJsonDataModel.SubLesson> subLessons = new ArrayList<>();
                // Every lesson must carry a sub_lessons array, even an empty one, or the load
                // fails.
                JSONArray subArray = o.getJSONArray("sub_lessons");
                for (int k = 0; k < subArray.length(); k++) {
                    JSONObject s = subArray.getJSONObject(k);
                    RootJsonDataModel.SubLesson subLesson = new RootJsonDataModel.SubLesson();
                    subLesson.setSubLessonName(value(s, "Sub_Lesson_Name"));
                    subLesson.setSubLessonInfo(value(s, "Sub_Lesson_Info"));
                    subLesson.setSubLessonImgUrl(value(s, "Sub_Lesson_ImgUrl"));
                    subLessons.add(subLesson);
                }
                lesson.setSubLessons(subLessons);
                lessons.add(lesson);
            }
            model.setLessons(lessons);

            // Both prayer lists share one field layout, so the same prayers() helper parses each
            // of them.
            model.setPrayers(prayers(root.getJSONArray("prayers")));
            model.setMorningPrayers(prayers(root.getJSONArray("morning_prayers")));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError2();
            return;
        }
        // The version string goes into the application-wide versionCode only together with the
        // model it came from.
        MyApplication.instance.rootJsonDataModel = model;
        MyApplication.versionCode = model.getVersion();
        callback.onLoaded();
    }

    /**
     * Parses one prayer array into a new list in array order; any bad entry throws to the caller,
     * which is run's catch.
     */
    public final List<RootJsonDataModel.Prayer> prayers(JSONArray array) throws Exception {
        List<RootJsonDataModel.Prayer> prayers = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            RootJsonDataModel.Prayer prayer = new RootJsonDataModel.Prayer();
            prayer.setTitle(value(o, "title"));
            prayer.setImageUrl(value(o, "imgUrl"));
            prayer.setThumbNail(value(o, "thumb_nail"));
            prayer.setDetail(value(o, "detail"));
            prayers.add(prayer);
        }
        return prayers;
    }
}
