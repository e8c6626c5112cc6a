/*
 * Tests the ask-dream flows end to end through AppDriver: the free request typed on the general
 * meaning form, the 24-hour gate that follows it, and the paid request on AskDreamActivity. Each
 * test installs the content server and signature, then calls billing() so that the Play billing
 * bind intent resolves to a c_2 instance. Requests are checked by reading back the Firestore
 * document the app wrote, whose collection and id find() rebuilds from the submit time and email.
 * The paid tests depend on the order of next() calls: the Play purchase screen is started first,
 * then the app's own result or failure screen.
 */
package com.example.dreamspeak;

import static com.example.dreamspeak.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;

import com.example.dreamspeak.askDream.AskDreamActivity;
import com.example.dreamspeak.dream.DreamMainCategoryActivity;
import com.google.android.gms.internal.play_billing.c_2;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hopeitz.nightmare.dream.speaks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Issue 11: the free request, the 24-hour gate and the paid ask-dream request. */
@RunWith(RobolectricTestRunner.class)
public class AskDreamTest {

    @Test
    public void freeRequestIsStoredThenGateOpensErrorPage() throws Exception {
        install();
        // Must run before any activity is launched, because the shadow bind mapping only serves
        // binds made after it is registered.
        billing();
        Activity main = launch(DreamMainCategoryActivity.class, new Intent());
        tap(main.findViewById(R.id.tvAskDream));
        Activity form = next(5000);
        // The screen text doubles as the failure message, so a mismatch shows everything the form
        // displayed.
        assertTrue(screen(form), screen(form).startsWith("GeneralDreamMeaningActivity:") && screen(form).contains("[Ask Dream @ $1.99]"));
        // Twenty-one single-letter words exceed the 20-word limit, so the field must be emptied
        // and the limit toast shown.
        type(form, R.id.edtDreamDesc, "a b c d e f g h i j k l m n o p q r s t u"); // 21 words
        assertEquals("", text(form, R.id.edtDreamDesc));
        assertEquals(form.getString(R.string.word_limit_exceeded_maximum_20_words_allowed), ShadowToast.getTextOfLatestToast());
        type(form, R.id.edtDreamDesc, "I flew over a quiet green valley");
        type(form, R.id.edtMailId, "sam@example.com");
        // Taken just before submit; find() scans from one second earlier, so the document's
        // second-resolution timestamp is still covered.
        long t0 = System.currentTimeMillis();
        click(form, R.id.tvSubmit); // the rewarded ad has no fill, so the request goes out at once
        // Twenty seconds, because the request has to be written to Firestore before the submitted
        // page is started.
        Activity sent = next(20000);
        assertEquals("SubmittedPageActivity", sent.getClass().getSimpleName());
        for (int text : new int[] {R.string.submitted_dream, R.string.submitted_dream_info, R.string.submitted_info, R.string.submitted_text}) {
            assertTrue(screen(sent).contains(sent.getString(text)));
        }
        click(sent, R.id.btnBackToHome);
        assertEquals("MainActivity", next(5000).getClass().getSimpleName());
        // By now the free request must exist in the general request collection under the submit
        // second and the email.
        Map<String, Object> doc = find("_General_Dreams_Request", "sam@example.com", t0);
        assertEquals("I flew over a quiet green valley", doc.get("Dream Name"));

        // The first main screen is still alive; with a free request's time now stored, the same
        // button must lead to the gate page instead of the form.
        click(main, R.id.tvAskDream);
        Activity error = next(5000);
        String page = screen(error);
        assertTrue(page, page.startsWith("GeneralDreamErrorActivity:") && page.contains("[24 hrs]"));
        click(error, R.id.llReport);
        Activity report = next(5000);
        assertTrue(screen(report), screen(report).startsWith("DreamReportActivity:") && screen(report).contains("[Ask Dream @ $1.99]"));
    }

    @Test
    public void paidRequestIsValidatedWrittenAndRemovedWhenPaymentFails() throws Exception {
        install();
        billing();
        AskDreamActivity ask = launch(AskDreamActivity.class, new Intent());
        // Submitting relies on the loaded product details; until() fails the test if they never
        // arrive within 20 s.
        AppDriver.until(() -> ask.productDetails != null);
        fill(ask, "not-an-email");
        click(ask, R.id.tvSubmit);
        // A malformed email is refused with the email_req toast before anything is written.
        assertEquals(ask.getString(R.string.email_req), ShadowToast.getTextOfLatestToast());
        fill(ask, "kim@example.com");
        long t0 = System.currentTimeMillis();
        click(ask, R.id.tvSubmit);
        // The request is written before payment completes, which is why its Order ID is still an
        // empty string.
        Map<String, Object> doc = find("_Premium_Dreams_Request", "kim@example.com", t0);
        assertEquals("Flying", doc.get("Dream Title"));
        assertEquals("I flew over a quiet green valley at night", doc.get("Dream Name"));
        assertEquals("", doc.get("Order ID"));
        next(5000); // the Play purchase screen, which ends cancelled
        // Waits for the dialog that holds rlDialog, since the latest dialog can be a different one
        // while the failure is handled.
        AppDriver.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rlDialog) != null);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing() && failed.findViewById(R.id.rlDialog) != null);
        assertEquals(ask.getString(R.string.order_canceled), ShadowToast.getTextOfLatestToast());
        // After the cancelled order the request document is gone again, so find() returns null.
        assertNull(find("_Premium_Dreams_Request", "kim@example.com", t0));
    }

    @Test
    public void paidRequestFromTheMeaningAndTheGateScreensShowsItsOrderId() throws Exception {
        // The real first-run content load, so the meaning and search screens have data to show.
        loadContent();
        billing();
        // first the general meaning screen; once a free request's time is stored, the 24-hour gate
        for (String email : new String[] {"lee@example.com", "max@example.com"}) {
            Activity offer = openAskDream();
            // The offer screen shows the price only once the product details arrive, hence the
            // wait before tapping subscribe.
            until(() -> screen(offer).contains("$1.99"));
            tap(offer.findViewById(R.id.btnSubscribe));
            AskDreamActivity ask = (AskDreamActivity) next(5000);
            // Called with the product id before submitting; this test then expects an order id,
            // unlike the cancelled path above.
            c_2.queuePurchase("dream_interpretation");
            until(() -> ask.productDetails != null);
            fill(ask, email);
            long t0 = System.currentTimeMillis();
            click(ask, R.id.tvSubmit);
            // Two launches in turn: the Play purchase screen first, then the screen the app opens
            // after the purchase.
            next(5000); // the Play purchase screen
            Activity result = next(10000);
            String orderId = (String) find("_Premium_Dreams_Request", email, t0).get("Order ID");
            // A completed purchase fills the stored Order ID, and the same id must appear on the
            // result screen.
            assertTrue(orderId.startsWith("GPA."));
            assertTrue(screen(result), screen(result).startsWith("AskDreamResultActivity:") && screen(result).contains("[" + orderId + "]"));
            // Storing the current time as the last free request makes the second pass of the loop
            // reach the 24-hour gate instead of the meaning screen.
            app.data.PrefStore.open(app()).setString("pref_last_dream_request_time", String.valueOf(System.currentTimeMillis()));
        }
    }

    /** Home, Dream dictionary, a search with no match, then its Ask Dream, by touch. */
    static Activity openAskDream() throws Exception {
        Activity home = launch(MainActivity.class, new Intent());
        // Otherwise next() would pick up that queued intent instead of the dictionary screen.
        shadowOf(app()).clearNextStartedActivities(); // the notification permission request
        tap(home.findViewById(R.id.cv_dream_dictionary));
        Activity dictionary = next(5000);
        tap(dictionary.findViewById(R.id.rlSearch));
        Activity search = next(5000);
        type(search, R.id.etSearch, "qqzz");
        tap(search.findViewById(R.id.btnAskDream));
        return next(5000);
    }

    /**
     * Nine words of description, which stays inside the 20-word limit.
     */
    static void fill(Activity ask, String email) {
        type(ask, R.id.edtDreamTitle, "Flying");
        type(ask, R.id.edtMailId, email);
        type(ask, R.id.edtDreamDesc, "I flew over a quiet green valley at night");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idling after setText lets the work posted by the field's text watchers run before the
        // next step.
        idle(0);
    }

    static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /** The Play Store's billing service, as the device would have it. */
    static void billing() {
        // The Play Store package and its billing service class, registered so the app's billing
        // client finds a service to bind.
        ComponentName play = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app().getPackageManager()).addServiceIfNotPresent(play);
        // The BIND action filter lets the implicit bind intent resolve to that component.
        shadowOf(app().getPackageManager()).addIntentFilterForService(play,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app()).setComponentNameAndServiceForBindService(play, new c_2());
    }

    /** The request document written for email since t0, or null. */
    static Map<String, Object> find(String suffix, String email, long t0) {
        // Document ids carry whole seconds, so each second from one before t0 to one after now is
        // tried; with now at t0 + 2500 ms the lookups are at t0 - 1000, t0, t0 + 1000, t0 + 2000
        // and t0 + 3000.
        for (long t = t0 - 1000; t <= System.currentTimeMillis() + 1000; t += 1000) {
            Date d = new Date(t);
            // Collection is year_month followed by the suffix; the id is
            // year:month:day_hour:minute:second, an underscore and the email, both in the default
            // time zone.
            Map<String, Object> doc = FirebaseFirestore.getInstance().getDocument(
                    new SimpleDateFormat("yyyy_MM").format(d) + suffix + "/"
                            + new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss").format(d) + "_" + email);
            // The first second that has a document wins; no match in the whole range gives null.
            if (doc != null) return doc;
        }
        return null;
    }
}
