/*
 * Covers the dream dictionary: the category list, a category's themes with their search, the
 * global theme search, the meaning screen, listen and add to journal. Tests find rows by their
 * shown text with find(), and tap() climbs from that text view to the nearest clickable ancestor
 * and clicks it. Text to speech is driven by hand through the Robolectric shadow engine, since the
 * shadow reports neither init nor a finished file on its own.
 */
package com.example.dreamspeak;

import static com.example.dreamspeak.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamDetailActivity;
import com.example.dreamspeak.dream.DreamMainCategoryActivity;
import com.example.dreamspeak.dream.DreamSearchActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Issue 10: dream dictionary, search, meaning, listen and add to journal. */
@RunWith(RobolectricTestRunner.class)
public class DreamDictionaryTest {

    @Test
    public void categoryThemesAndMeaning() throws Exception {
        loadContent();
        // Clearing the loaded model forces the category screen to read the data from the file
        // instead of memory.
        MyApplication.instance.rootJsonDataModel = null; // the main list loads it from the file
        Activity main = launch(DreamMainCategoryActivity.class, new Intent());
        // A full second of idling, so the data loaded from the file is shown before any checks.
        idle(1000);
        assertTrue(screen(main).contains("[Animals]"));
        assertEquals(4, ((DreamMainCategoryActivity) main).categoryAdapter.items.size()); // with the ad row
        tap(main, "People"); // row 3, after the ad row at 1
        // peek reads the queued intent without taking it, so next() can still launch it; index 2
        // shows the ad row is not counted.
        assertEquals(2, shadowOf(app()).peekNextStartedActivity().getIntExtra("selectedIndex", -1));
        Activity sub = next(5000);
        idle(500);
        String themes = screen(sub);
        // Only People's themes appear; Cat belongs to another category.
        assertTrue(themes, themes.contains("[Baby]") && themes.contains("[Stranger]") && !themes.contains("[Cat]"));
        // Upper-case EACH still finds Teacher, so the theme search ignores case.
        type(sub, R.id.etSearch, "EACH");
        assertTrue(screen(sub).contains("[Teacher]") && !screen(sub).contains("[Baby]"));
        type(sub, R.id.etSearch, "xyz");
        assertTrue(screen(sub).contains(sub.getString(R.string.no_search_data_found)));
        // The close icon clears the query and brings back the full theme list.
        click(sub, R.id.ivClose);
        assertTrue(screen(sub).contains("[Baby]"));
        tap(sub, "Teacher");
        Activity detail = next(5000);
        assertTrue(screen(detail).contains("[A teacher shows a lesson you are learning right now.]"));
    }

    @Test
    public void searchFindsThemesByPartOfName() throws Exception {
        loadContent();
        Activity main = launch(DreamMainCategoryActivity.class, new Intent());
        click(main, R.id.rlSearch);
        DreamSearchActivity search = (DreamSearchActivity) next(5000);
        idle(500);
        // no ad came, so the list holds no empty ad row
        assertEquals(search.themes.size(), search.themeAdapter.themeList.size());
        // Mixed-case cEa matches inside Ocean, so the search finds part of a name regardless of
        // case.
        type(search, R.id.etSearch, "cEa");
        String found = screen(search);
        assertTrue(found, found.contains("[Ocean]") && !found.contains("[Rain]"));
        type(search, R.id.etSearch, "qqzz");
        assertTrue(screen(search).contains(search.getString(R.string.no_search_data_found)));
        // Narrowing to Dog first keeps its row on screen for tap() to find.
        type(search, R.id.etSearch, "dog");
        tap(search, "Dog");
        Activity detail = next(5000);
        assertTrue(screen(detail).contains("[A dog stands for loyalty and a friend you can count on.]"));
    }

    @Test
    public void listenOpensPlayerAndAddToJournalPrefills() throws Exception {
        loadContent();
        // The second theme of the second category, shown under the category name Nature.
        Intent intent = new Intent(app(), DreamDetailActivity.class)
                .putExtra("item", MyApplication.instance.rootJsonDataModel.getData().get(1).getThemes().get(1))
                .putExtra("selectedCat", "Nature");
        DreamDetailActivity detail = launch(DreamDetailActivity.class, intent);
        // the engine reports ready, and later that the file is written
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Reports the engine ready and sets the result of the file write before the listen button
        // is pressed.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        engine.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        click(detail, R.id.ivTts);
        idle(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Nature", ((TextView) sheet.findViewById(R.id.tvSongName)).getText().toString());
        // The text sent to the engine is the title, a full stop and space, then the meaning.
        assertEquals("Mountain. A mountain is a goal that asks for patience to climb.", engine.getLastSynthesizeToFileText());
        sheet.findViewById(R.id.ivClose).performClick();
        assertFalse(sheet.isShowing());

        // Add to journal carries the category and title over to the add screen.
        click(detail, R.id.btnAddJournal);
        Activity add = next(5000);
        String form = screen(add);
        assertTrue(form, form.startsWith("AddDreamActivity:") && form.contains("[Nature]") && form.contains("[Mountain]"));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle(0);
    }

    /** Clicks the list row that shows text. */
    static void tap(Activity a, String text) {
        // The text must be on screen; find() returns null otherwise and the climb below fails.
        View v = find(a.getWindow().getDecorView(), text);
        // Text views inside a row usually have no listener, so the climb stops at the first
        // ancestor that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(0);
    }

    /**
     * Depth first in child order, matching the whole text exactly; the first hit is returned.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
