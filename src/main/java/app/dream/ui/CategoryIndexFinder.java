/*
 * Looks up the activity's categoryName in the application's loaded dream data and stores the
 * position of the first case-insensitive match in the activity's selectedIndex. It then hands
 * control back to the activity's main looper.
 */
package app.dream.ui;

import android.os.Handler;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamSubCategoryActivity;
import com.example.dreamspeak.model.RootJsonDataModel;

import callbacks.DelayedActionRunnable;

import java.util.List;

public final class CategoryIndexFinder implements Runnable {
    public final DreamSubCategoryActivity activity;

    public CategoryIndexFinder(DreamSubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<RootJsonDataModel.DreamData> dreamDataList = MyApplication.instance.rootJsonDataModel.getData();
        // Scanning stops at the first match; with no match, selectedIndex keeps whatever value it
        // already had.
        for (int i = 0; i < dreamDataList.size(); i++) {
            if (activity.categoryName
                    .equalsIgnoreCase(dreamDataList.get(i).getCatName())) {
                activity.selectedIndex = i;
                break;
            }
        }
        // Posted whether or not a match was found, so the follow-up always runs on the main
        // looper.
        new Handler(activity.getMainLooper()).post(new DelayedActionRunnable(27, this));
    }
}
