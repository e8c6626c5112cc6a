/*
 * Drives the dream journal through its hub: adding dreams, listing, updating, deleting, CSV export
 * and the device-credential lock. The add() and list() helpers start from the hub's cards, and
 * both wait on next() for the screen the click opens. Saved dreams go through the app's database
 * helper, so later tests read them back through the list screen or helper.getAllEntries(). Each
 * save is followed by a long idle for the loader dialog before the next step.
 */
package com.example.dreamspeak;

import static com.example.dreamspeak.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.example.dreamspeak.dreamBook.AddDreamActivity;
import com.example.dreamspeak.dreamBook.DreamBookActivity;
import com.example.dreamspeak.dreamBook.SavedDreamListActivity;
import com.example.dreamspeak.dreamBook.UpdateDreamActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DreamJournalTest {

    /**
     * The same day format the list rows and the CSV show for dreams saved today.
     */
    private static final String TODAY = new SimpleDateFormat("dd MMM yyyy").format(new Date());

    /** From the hub's add card: fills the add screen and taps save; returns the add screen. */
    private static AddDreamActivity add(DreamBookActivity hub, String category, String title, String desc)
            throws Exception {
        click(hub, R.id.cvAddNewDream);
        // The card click only queues the add screen; next() launches it.
        AddDreamActivity add = (AddDreamActivity) next(2000);
        ((EditText) add.findViewById(R.id.etDreamCategory)).setText(category);
        ((EditText) add.findViewById(R.id.etDreamTitle)).setText(title);
        ((EditText) add.findViewById(R.id.etDreamDesc)).setText(desc);
        click(add, R.id.btnAddJournalData);
        idle(2500); // the loader dialog, then back to the hub
        return add;
    }

    private static SavedDreamListActivity list(DreamBookActivity hub) throws Exception {
        click(hub, R.id.cvViewDream);
        return (SavedDreamListActivity) next(2000);
    }

    @Test
    public void addsTwoDreamsAndListsBothWithTheirDates() throws Exception {
        DreamBookActivity hub = launch(DreamBookActivity.class, new Intent());
        // Before any dream is saved the hub shows its empty placeholder.
        assertTrue(hub.findViewById(R.id.rlEmpty).isShown());
        // A valid save finishes the add screen.
        assertTrue(add(hub, "Water", "Flying over the sea", "I flew low over a calm sea at night").isFinishing());
        // opened again with a dream saved, but without a secure lock screen, the hub offers no lock
        assertFalse(launch(DreamBookActivity.class, new Intent()).findViewById(R.id.rlBottomAuth).isShown());

        click(hub, R.id.cvAddNewDream);
        AddDreamActivity add = (AddDreamActivity) next(2000);
        // The calendar view opens a date picker, which is read back as the latest dialog.
        click(add, R.id.tvCalenderView);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 2 is March, which shows as Mar.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("05 Mar 2024", add.calendarView.getText().toString());
        ((EditText) add.findViewById(R.id.etDreamDesc)).setText("A long stair that never ended");
        click(add, R.id.btnAddJournalData);
        idle(2500);

        String shown = screen(list(hub));
        // The first dream lists under its given title and category with today's date.
        assertTrue(shown, shown.contains("[Flying over the sea] [Categories : Water] [Date : " + TODAY + "]"));
        // Empty category and title fall back to "Dream " from DREAM_COUNTER 0.
        assertTrue(shown, shown.contains("[Dream] [Categories : Dream] [Date : 05 Mar 2024]"));
    }

    @Test
    public void refusesShortAndRepeatedDreams() throws Exception {
        DreamBookActivity hub = launch(DreamBookActivity.class, new Intent());
        // Five characters are fewer than the ten the rule needs, so the add screen stays open.
        AddDreamActivity add = add(hub, "Fall", "Cliff", "short");
        assertFalse(add.isFinishing());
        // the refusal names the rule's own length
        assertTrue(ShadowToast.getTextOfLatestToast().contains(" 10 "));

        // Pre-filled from the dream detail screen, the add screen goes on to the hub.
        Intent detail = new Intent().putExtra("isNextActivity", true)
                .putExtra("category", "Fall").putExtra("title", "Cliff");
        // isNextActivity with category and title is how the detail screen prefills the form.
        AddDreamActivity prefilled = launch(AddDreamActivity.class, detail);
        ((EditText) prefilled.findViewById(R.id.etDreamDesc)).setText("Falling from a cliff edge");
        click(prefilled, R.id.btnAddJournalData);
        // This time a valid save goes on to the hub, which next() launches.
        assertTrue(next(3000) instanceof DreamBookActivity);
        // The same category, title and description as the saved dream are refused as already
        // inserted.
        add = add(hub, "Fall", "Cliff", "Falling from a cliff edge");
        assertFalse(add.isFinishing());
        assertEquals(add.getString(R.string.already_inserted), ShadowToast.getTextOfLatestToast());
        // Only the prefilled dream was stored: the short one and the repeat both were refused.
        assertEquals(1, add.helper.getAllEntries().size());
    }

    @Test
    public void updatesAndDeletesRows() throws Exception {
        DreamBookActivity hub = launch(DreamBookActivity.class, new Intent());
        add(hub, "Home", "Old house", "Walking through my old house");
        add(hub, "Sky", "Stars", "Counting stars from a rooftop");
        SavedDreamListActivity list = list(hub);

        // The first row opens the update screen with that dream's fields.
        list.dreamRecyclerView.getChildAt(0).findViewById(R.id.rootView).performClick();
        UpdateDreamActivity update = (UpdateDreamActivity) next(2000);
        assertEquals("Old house", update.titleInput.getText().toString());
        update.titleInput.setText("New house");
        update.descriptionInput.setText("Walking through a new house");
        click(update, R.id.btnEditJournal);
        idle(2500);
        assertTrue(update.isFinishing());
        // AppDriver never pauses or resumes the list while the update screen is open, so the test
        // reloads it itself.
        list.refreshDreamList();
        String shown = screen(list);
        assertTrue(shown, shown.contains("[New house]"));
        assertFalse(shown, shown.contains("Old house"));
        // The edited dream stays first in the list.
        assertEquals("Walking through a new house", list.dreams.get(0).description);

        // The row's delete icon asks first; the dialog's delete removes the row.
        list.dreamRecyclerView.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        // The confirmation dialog is the latest dialog after the delete icon's click.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tvDelete).performClick();
        idle(0);
        assertFalse(ask.isShowing());
        // One of the two dreams is left.
        assertEquals(1, list.dreams.size());
        assertFalse(screen(list).contains("New house"));

        // DreamBookDeleteActivity deletes by itemID; the list is then empty.
        Intent intent = new Intent().putExtra("itemID", list.dreams.get(0).id);
        Activity delete = launch(com.example.dreamspeak.dreamBook.DreamBookDeleteActivity.class, intent);
        click(delete, R.id.btnDelete);
        // The delete screen finishes itself after deleting.
        assertTrue(delete.isFinishing());
        list.refreshDreamList();
        assertTrue(list.findViewById(R.id.rlEmpty).isShown());
    }

    @Test
    public void exportsCsvAndSharesIt() throws Exception {
        DreamBookActivity hub = launch(DreamBookActivity.class, new Intent());
        add(hub, "Water", "Rain", "Rain on a tin roof all night");
        add(hub, "Woods", "Wolf", "A quiet wolf walked beside me");
        SavedDreamListActivity list = list(hub);
        click(list, R.id.btnExport);
        // Six seconds of idling for the export to write the file and start the share.
        idle(6000);

        // The share goes out as a chooser that wraps an ACTION_SEND carrying the file's URI.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        String csv;
        // The file is read through the content resolver, as a receiving app would read it.
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            csv = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Every field is quoted; a header row comes first, then one row per dream with ids 1 and 2
        // in the order saved, each ending in a newline.
        assertEquals("\"Dream ID\",\"Creation Date\",\"Dream Category\",\"Dream Title\",\"Dream Description\"\n"
                + "\"1\",\"" + TODAY + "\",\"Water\",\"Rain\",\"Rain on a tin roof all night\"\n"
                + "\"2\",\"" + TODAY + "\",\"Woods\",\"Wolf\",\"A quiet wolf walked beside me\"\n", csv);
    }

    @Test
    public void lockAsksForTheDeviceCredential() throws Exception {
        KeyguardManager keyguard = app().getSystemService(KeyguardManager.class);
        // The lock switch is offered only when the keyguard and device report secure.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        DreamBookActivity hub = launch(DreamBookActivity.class, new Intent());
        add(hub, "Night", "Owl", "An owl kept calling my name");

        // A cancelled credential puts the switch back; a confirmed one turns the lock on.
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            hub.securitySwitch.performClick();
            ShadowActivity.IntentForResult ask = shadowOf(hub).getNextStartedActivityForResult();
            // Request code 222 is used for turning the lock on.
            assertEquals(222, ask.requestCode);
            assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, ask.intent.getAction());
            shadowOf(hub).receiveResult(ask.intent, result, null);
            boolean ok = result == Activity.RESULT_OK;
            assertEquals(ok, hub.securitySwitch.isChecked());
            // The lock state is also kept statically, not only on the switch.
            assertEquals(ok, DreamBookActivity.isSecurityEnabled());
            assertEquals(hub.getString(ok ? R.string.auth_success : R.string.auth_failed),
                    ShadowToast.getTextOfLatestToast());
        }

        // Locked, the list opens only once the credential is confirmed.
        click(hub, R.id.cvViewDream);
        ShadowActivity.IntentForResult ask = shadowOf(hub).getNextStartedActivityForResult();
        // Opening the locked list asks for the credential under request code 221.
        assertEquals(221, ask.requestCode);
        shadowOf(hub).receiveResult(ask.intent, Activity.RESULT_OK, null);
        // Once the credential is confirmed, the hub starts the saved dream list.
        assertTrue(next(2000) instanceof SavedDreamListActivity);
    }
}
