/*
 * Checks the screens that show loaded content: FAQ search, the fact of the day, the about pages
 * and the in-app browser. Every test begins with loadContent(), which runs the app's own first-run
 * download so these screens have data. The fact test depends on the stored date string in shared
 * preferences, and on the order of launches in which fact() reads and advances it.
 */
package com.example.dreamspeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dreamspeak.activities.AboutActivity;
import com.example.dreamspeak.activities.BrowserActivity;
import com.example.dreamspeak.activities.FAQActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.Locale;

import app.data.AppUtils;
import app.data.PrefStore;

/** FAQ, fact of the day, about pages and the browser, on the content the app loads from the server. */
@RunWith(RobolectricTestRunner.class)
public class DailyContentTest {

    @Test
    public void faqSearchNarrowsListAndShowsNotFound() throws Exception {
        AppDriver.loadContent();
        Activity faq = AppDriver.launch(FAQActivity.class, new Intent());
        ViewGroup list = faq.findViewById(R.id.recyclerView);
        // Four FAQ entries are loaded, and all of them are laid out as rows.
        assertEquals(4, list.getChildCount());
        EditText search = faq.findViewById(R.id.search_edit_text);

        // Upper case still narrows the list to one entry, so the match ignores case.
        search.setText("JOURNAL");
        AppDriver.idle(0);
        String found = AppDriver.screen(faq);
        assertEquals(1, list.getChildCount());
        assertTrue(found, found.contains("Can I remember more dreams?"));
        assertFalse(found, found.contains("Why do we dream?"));
        // With a match the not-found text stays hidden.
        assertEquals(View.GONE, faq.findViewById(R.id.tvSearchNotFound).getVisibility());

        // A query that matches nothing empties the list and shows the not-found message.
        search.setText("qwxz");
        AppDriver.idle(0);
        assertEquals(0, list.getChildCount());
        assertTrue(AppDriver.screen(faq).contains("No question matches your search"));

        // Clearing brings back all four rows and hides the message again.
        AppDriver.click(faq, R.id.clear_search_query);
        assertEquals(4, list.getChildCount());
        assertEquals(View.GONE, faq.findViewById(R.id.tvSearchNotFound).getVisibility());
    }

    @Test
    public void factOfTheDayMovesOnOnlyOnANewDay() throws Exception {
        AppDriver.loadContent();
        assertEquals("Most people dream four to six times a night.", fact());
        // A second launch on the same day must not advance to the next fact.
        assertEquals("Most people dream four to six times a night.", fact());

        SharedPreferences prefs = PrefStore.open(AppDriver.app()).prefs;
        // Rewriting the stored day as yesterday, in Date.toString form, makes the next launch
        // treat today as a new day.
        prefs.edit().putString("lastFactIndexGenerated",
                new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000).toString()).commit();
        // The next fact in order is expected once the day has changed.
        assertEquals("Half of a dream is forgotten within five minutes of waking.", fact());

        // The stored date is read back the same on a device in another language.
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.FRANCE);
            // The previous launch stored today's date, so getting the same fact again means the
            // date was read as today rather than treated as a new day.
            assertEquals("Half of a dream is forgotten within five minutes of waking.", fact());
        } finally {
            // The default locale is shared by the whole JVM, so it is restored even when the
            // assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aboutPagesMoveWithNextAndOkOpensHome() throws Exception {
        AppDriver.loadContent();
        Activity about = AppDriver.launch(AboutActivity.class, new Intent());
        String first = AppDriver.screen(about);
        assertTrue(first, first.contains("Read your dreams") && first.contains("[Skip]"));
        // One dot per page, for three pages.
        assertEquals(3, ((ViewGroup) about.findViewById(R.id.llDots_layout)).getChildCount());

        AppDriver.click(about, R.id.tvNext);
        String second = AppDriver.screen(about);
        assertTrue(second, second.contains("Keep a journal") && !second.contains("Read your dreams"));
        AppDriver.click(about, R.id.tvNext);
        assertTrue(AppDriver.screen(about).contains("Sleep well"));
        // On the last page Next is hidden and Ok takes its place.
        assertEquals(View.VISIBLE, about.findViewById(R.id.btnOk).getVisibility());
        assertEquals(View.INVISIBLE, about.findViewById(R.id.tvNext).getVisibility());

        AppDriver.click(about, R.id.btnOk);
        // Ok only queues the home screen's start; the intent is checked here rather than launched.
        Intent home = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(about.isFinishing());
        // Ok stores false for this flag.
        assertFalse(PrefStore.open(about).prefs.getBoolean("pref_disp_howto_activity", true));

        // Opened again from Settings, the pages show without the first run's Skip.
        Activity fromSettings = AppDriver.launch(AboutActivity.class, new Intent().putExtra("isFromSetting", true));
        String settingsScreen = AppDriver.screen(fromSettings);
        // The isFromSetting extra opens the same pages without Skip.
        assertTrue(settingsScreen, settingsScreen.contains("Read your dreams") && !settingsScreen.contains("[Skip]"));
    }

    @Test
    public void browserLoadsTheUrlItIsGiven() throws Exception {
        Activity first = AppDriver.loadContent();
        // Only the URL's ending is checked; the rest of d_2.I()'s value is not asserted.
        String url = com.bumptech.glide.d_2.I();
        assertTrue(url, url.endsWith("/privacy.html"));
        AppUtils.openInBrowser(first, url);
        // openInBrowser must start BrowserActivity, which next() then launches.
        Activity browser = AppDriver.next(5000);
        assertTrue(browser instanceof BrowserActivity);
        assertTrue(AppDriver.screen(browser).contains("Privacy Policy"));
        WebView web = browser.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The shadow WebView never finishes a page by itself, so the test calls onPageFinished to
        // see the loader hidden.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, browser.findViewById(R.id.llLoader).getVisibility());
    }

    /**
     * Each call is a fresh launch that is then finished, so every call reads the stored date
     * again.
     */
    private static String fact() {
        Activity facts = AppDriver.launch(FactsActivity.class, new Intent());
        TextView detail = facts.findViewById(R.id.tvFactDetail);
        assertNotNull(detail);
        String text = detail.getText().toString().trim();
        facts.finish();
        return text;
    }
}
