/*
 * Robolectric tests of the how-to-sleep-better lessons and the prayers on content loaded by
 * AppDriver.loadContent. The lesson test goes from the list through sub-lessons to the detail
 * screen, steps with next and previous, and speaks the lesson through a shadowed text-to-speech
 * engine. The prayer test switches the morning and night tabs and opens a prayer. The last test
 * moves the stored content file aside so that both lists show retry, then restores the file and
 * retries. clickRow and shows find rows by the text they display.
 */
package com.example.dreamspeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;
import com.example.dreamspeak.howToSleepBetter.LessonsListActivity;
import com.example.dreamspeak.howToSleepBetter.SubLessonListActivity;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.example.dreamspeak.prayers.NightPrayerDetailActivity;
import com.example.dreamspeak.prayers.NightPrayerListActivity;
import com.example.dreamspeak.prayers.PrayerIntroActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** How to sleep better lessons and the prayers, on the content the app loads from the server. */
@RunWith(RobolectricTestRunner.class)
public class LessonsPrayersTest {

    @Test
    public void lessonOpensSubLessonsAndDetailAndNextMovesOn() throws Exception {
        AppDriver.loadContent();
        Activity list = AppDriver.launch(LessonsListActivity.class, new Intent());
        // The second lesson: its list position has to map back to its own sub-lessons.
        clickRow(list, R.id.rvListLessons, "Bedroom");
        Activity sub = AppDriver.next(5000);
        assertTrue(sub instanceof SubLessonListActivity);
        String subScreen = AppDriver.screen(sub);
        assertTrue(subScreen, subScreen.contains("Make the bedroom restful"));
        // Checks both the sub-lesson list header text and a sub-lesson title belonging to this
        // lesson.
        assertTrue(subScreen, subScreen.contains("A cool, dark and quiet room helps you fall asleep.") && subScreen.contains("Keep it dark"));
        assertFalse(subScreen, subScreen.contains("Dim the lights"));

        clickRow(sub, R.id.rvListLessons, "Keep it cool");
        Activity detail = AppDriver.next(5000);
        assertTrue(detail instanceof LessonDetailActivity);
        // Lets the detail screen bind its title and description before they are read.
        AppDriver.idle(500);
        assertEquals("Keep it cool", text(detail, R.id.tvLessonTitle));
        assertEquals("A slightly cool room helps deep sleep.", text(detail, R.id.tvDescription));

        AppDriver.click(detail, R.id.btnNext);
        assertEquals("Keep it dark", text(detail, R.id.tvLessonTitle));
        assertEquals("Heavy curtains block the street lights.", text(detail, R.id.tvDescription));
        // On the last sub-lesson, next is INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnNext).getVisibility());
        AppDriver.click(detail, R.id.btnPre);
        assertEquals("Keep it cool", text(detail, R.id.tvLessonTitle));

        // Listen: once the speech engine is up, the lesson on screen is spoken to a file and the
        // player sheet opens.
        TextToSpeech tts = ((LessonDetailActivity) detail).tts;
        // The engine is reported ready and file synthesis is set to succeed before the tap, so
        // Listen can synthesize and open the sheet.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        AppDriver.tap(detail.findViewById(R.id.imgBtnTTS));
        // The spoken text is the title, a period and space, then the description.
        assertEquals("Keep it cool. A slightly cool room helps deep sleep.", shadowOf(tts).getLastSynthesizeToFileText());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The dialog's class name is the failure message, and the app's name must appear somewhere
        // in the sheet.
        assertTrue(sheet.getClass().getName(), shows(sheet.getWindow().getDecorView(), "Dream Speaks"));
    }

    @Test
    public void prayerListsSwitchTabsAndRowOpensDetail() throws Exception {
        AppDriver.loadContent();
        Activity intro = AppDriver.launch(PrayerIntroActivity.class, new Intent());
        AppDriver.click(intro, R.id.tvNext);
        Activity list = AppDriver.next(5000);
        assertTrue(list instanceof NightPrayerListActivity);
        AppDriver.idle(500);
        String morning = AppDriver.screen(list);
        assertTrue(morning, morning.contains("Morning prayer of light"));
        assertFalse(morning, morning.contains("Night prayer of rest"));

        // Switching to the night tab replaces the morning prayers rather than adding to them.
        AppDriver.click(list, R.id.llNightPrayer);
        String night = AppDriver.screen(list);
        assertTrue(night, night.contains("Night prayer of thanks"));
        assertFalse(night, night.contains("Morning prayer of light"));

        clickRow(list, R.id.rvNightPrayers, "Night prayer of thanks");
        Activity detail = AppDriver.next(5000);
        assertTrue(detail instanceof NightPrayerDetailActivity);
        AppDriver.idle(500);
        String shown = AppDriver.screen(detail);
        assertTrue(shown, shown.contains("Night prayer of thanks"));
        assertTrue(shown, shown.contains("Thank you for the gifts of this day."));

        // The list activity still exists beneath the detail, so its morning tab can still be
        // switched back.
        AppDriver.click(list, R.id.llMorningPrayer);
        assertTrue(AppDriver.screen(list).contains("Morning prayer of joy"));
    }

    @Test
    public void listsLoadTheStoredFileAndRetryWhenItCannotBeRead() throws Exception {
        AppDriver.loadContent();
        File data = new File(AppDriver.app().getFilesDir(), "dreamdataencrypt.json");
        File aside = new File(AppDriver.app().getFilesDir(), "aside.json");
        // Moving the file aside makes the stored content unreadable without deleting it.
        assertTrue(data.renameTo(aside));
        // An empty model clears the content held in memory, so both lists must read the missing
        // file.
        MyApplication.instance.rootJsonDataModel = new RootJsonDataModel();

        Activity lessons = AppDriver.launch(LessonsListActivity.class, new Intent());
        Activity prayers = AppDriver.launch(NightPrayerListActivity.class, new Intent());
        AppDriver.idle(1000);
        assertEquals(View.VISIBLE, lessons.findViewById(R.id.llRetry).getVisibility());
        assertEquals(View.GONE, lessons.findViewById(R.id.rl_loading).getVisibility());
        assertEquals(View.VISIBLE, prayers.findViewById(R.id.llRetry).getVisibility());
        assertEquals(View.GONE, prayers.findViewById(R.id.rlLoading).getVisibility());

        // The file is back in place before Retry, so the retried loads succeed.
        assertTrue(aside.renameTo(data));
        AppDriver.click(lessons, R.id.btnRetry);
        AppDriver.click(prayers, R.id.btnRetry);
        // Waits until both lists show their content, since each loads on its own.
        AppDriver.until(() -> AppDriver.screen(lessons).contains("Bedroom")
                && AppDriver.screen(prayers).contains("Morning prayer of joy"));
        String lessonList = AppDriver.screen(lessons);
        assertTrue(lessonList, lessonList.contains("Evening Routine") && lessonList.contains("Bedroom"));
        assertEquals(View.GONE, lessons.findViewById(R.id.llRetry).getVisibility());
        String prayerList = AppDriver.screen(prayers);
        assertTrue(prayerList, prayerList.contains("Morning prayer of joy"));
        assertEquals(View.GONE, prayers.findViewById(R.id.llRetry).getVisibility());
    }

    private static String text(Activity activity, int id) {
        // Trimmed because the layouts may pad the text with spaces or line breaks.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    /** Clicks the list row that shows the given text. */
    static void clickRow(Activity activity, int listId, String text) {
        // Only children attached to the list are searched, so the row must currently be laid out
        // on screen.
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                // Idling with zero time runs any work the click posted, such as starting the next
                // screen.
                AppDriver.idle(0);
                return;
            }
        }
        // The failure message includes the screen text to show which rows were present.
        fail("no row with " + text + " in " + AppDriver.screen(activity));
    }

    private static boolean shows(View view, String text) {
        // A substring match, so the text may be only part of a longer label; children are searched
        // depth-first.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
