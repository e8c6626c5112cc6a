/*
 * Exports every saved dream to a CSV file in the cache directory on a background thread, then
 * offers it through a share chooser. doInBackground checks free space, writes
 * DreamJournalExport.csv under dream_book and returns whether any entry was written. onPostExecute
 * runs afterwards on the main thread; it dismisses the activity's adManager and then either shares
 * the file or shows a toast. The lowMemory field is the only state carried between the two steps,
 * and it chooses which failure toast appears.
 */
package app.dream.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import csv.CsvWriter;
import app.proto.ViewUtils;
import model.DreamEntry;
import com.example.dreamspeak.dreamBook.SavedDreamListActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DreamExportTask extends AsyncTask {
    public final SavedDreamListActivity activity;
    public boolean lowMemory = false;

    public DreamExportTask(SavedDreamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object... params) {
        boolean success = false;
        String timeStamp = new SimpleDateFormat("dd MMM yyyy").format(new Date());
        activity.getDatabasePath("HLPL_FRETE.db");
        File tempExportDir = new File(activity.getCacheDir(), "dream_book");
        Context context = activity.getApplicationContext();
        File filesDir = context.getFilesDir();
        String filesDirPath = filesDir.getAbsoluteFile().toString();
        long availableSize = new File(filesDirPath).getFreeSpace();
        // Integer division by 1048576 turns bytes into whole mebibytes before the comparison, so
        // any free space under 1 MiB becomes 0 and counts as too little; for example 524288 bytes
        // gives 0, which is below 0.1.
        double appAvailableMegs = availableSize / 1048576;
        boolean available = appAvailableMegs < 0.1;
        if (available) {
            lowMemory = true;
        } else {
            if (!tempExportDir.exists()) {
                tempExportDir.mkdirs();
            }
            CsvWriter csvWrite;
            try {
                ArrayList<DreamEntry> dreamEntries = activity.dreamDatabase.getAllEntries();
                File fileExport = new File(tempExportDir, "DreamJournalExport.csv");
                fileExport.createNewFile();
                FileWriter fw = new FileWriter(fileExport);
                csvWrite = new CsvWriter();
                csvWrite.writer = new PrintWriter(fw);
                csvWrite.separator = ',';
                csvWrite.quoteChar = '"';
                csvWrite.escapeChar = '"';
                csvWrite.lineEnd = "\n";

                String[] stringArrayCsvVal =
                        new String[]{"Dream ID", "Creation Date", "Dream Category", "Dream Title", "Dream Description"};
                csvWrite.writeNext(stringArrayCsvVal);
                // success stays false when the database has no entries, so an empty journal yields
                // only the header row and the generic failure toast.
                if (dreamEntries.size() > 0) {
                    for (int i = 0; i < dreamEntries.size(); i++) {
                        DreamEntry d = dreamEntries.get(i);
                        // The first column is a running number starting at 1, not the stored dream
                        // id: three entries are numbered 1, 2 and 3.
                        stringArrayCsvVal = new String[]{
                                String.valueOf((i + 1)),
                                d.dreamDateTime,
                                d.category,
                                d.title,
                                d.customDescription};
                        csvWrite.writeNext(stringArrayCsvVal);
                    }
                    success = true;
                }
            } catch (IOException e) {
                // An IOException returns false while lowMemory is still false, which leads to the
                // generic export failure toast.
                return false;
            }
            PrintWriter writer = csvWrite.writer;
            writer.flush();
            writer.close();
        }
        return success;
    }

    @Override
    public final void onPostExecute(Object result) {
        // The cast relies on doInBackground returning a boolean on every path, which each of its
        // returns does.
        boolean success = (boolean) result;
        SavedDreamListActivity savedDreamListActivity = activity;
        savedDreamListActivity.adManager.dismiss();

        if (success) {
            // The path is rebuilt from the same cache subdirectory and file name that
            // doInBackground wrote to, so the two must be changed together.
            File tempExportDir = new File(activity.getCacheDir(), "dream_book");
            try {
                File exportFile = new File(tempExportDir, "DreamJournalExport.csv");
                Context context = activity.getApplicationContext();
                // The authority is the package name plus .fileprovider; if the returned Uri is
                // null, no chooser is shown and no toast appears.
                Uri contentUri = FileProvider.c(
                        activity, exportFile, context.getPackageName() + ".fileprovider");
                if (contentUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The read grant lets the receiving app open the content Uri without file
                    // access of its own.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    String strDate = dateFormat.format(new Date());
                    String title = "Dream Book Export " + strDate;

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                    ContentResolver cR = activity.getContentResolver();
                    String mime = cR.getType(contentUri);
                    shareIntent.setDataAndType(contentUri, mime);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    activity.startActivity(
                            Intent.createChooser(shareIntent, activity.getString(R.string.share_export)));
                }
            } catch (SecurityException e) {
                // These exceptions are only printed; the user gets no message in those cases.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else {
            if (lowMemory) {
                ViewUtils.showToast(
                        activity, activity.getString(R.string.device_memory_error_occurred));
            } else {
                ViewUtils.showToast(
                        activity, activity.getString(R.string.failed_dream_book_export));
            }
        }
    }

    @Override
    public final void onPreExecute() {}
}
