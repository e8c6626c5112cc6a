/*
 * Routes clicks from several list screens through one listener: the action code chosen at
 * construction decides how target and payload are cast and what happens next. Actions 0 to 2 come
 * from the four-argument constructor, with an adapter as target and the bound list item as
 * payload. Each records an ad-config action, turns the adapter position into a data index that
 * skips an inserted ad row, and starts the next activity. The three-argument constructor fixes
 * action 3, where target is the saved-dream screen, index is a journal row id and payload is the
 * confirmation dialog.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamMainCategoryActivity;
import com.example.dreamspeak.dream.DreamSubCategoryActivity;
import com.example.dreamspeak.dreamBook.SavedDreamListActivity;
import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;
import com.example.dreamspeak.howToSleepBetter.LessonsListActivity;
import com.example.dreamspeak.howToSleepBetter.SubLessonListActivity;
import com.example.dreamspeak.model.RootJsonDataModel;


/**
 * Fields are set once in the constructors; target and payload are typed Object, so a mismatch
 * between action code and argument types only shows up on click, as a ClassCastException.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * Used by the list adapters; position is the adapter position with ad rows counted, not the
     * data index.
     */
    public CategoryClickListener(RecyclerView.Adapter<?> adapter, Object item, int position, int action) {
        this.action = action;
        this.target = adapter;
        this.payload = item;
        this.index = position;
    }

    /**
     * Builds the delete-confirmation handler: i is the row id handed to the database delete, not a
     * list position.
     */
    public CategoryClickListener(SavedDreamListActivity savedDreamListActivity, int i, Dialog dialog) {
        this.action = 3;
        this.target = savedDreamListActivity;
        this.index = i;
        this.payload = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Dream category click. It stores the index and name on the activity, then passes both
            // to DreamSubCategoryActivity. Past the ad row at position 1 the data index is one less.
            case 0:
                DreamMainCategoryAdapter adapter = (DreamMainCategoryAdapter) this.target;
                RootJsonDataModel.DreamData item = (RootJsonDataModel.DreamData) this.payload;
                adapter.getClass();
                MyApplication.instance.adConfig.recordAction();
                DreamMainCategoryActivity activity = (DreamMainCategoryActivity) adapter.listener;
                activity.counter = this.index >= 2 && ((RootJsonDataModel.DreamData) adapter.items.get(1)).isNativeAd ? this.index - 1 : this.index;
                activity.cachedText = item.getCatName();
                Intent intent = new Intent(activity, (Class<?>) DreamSubCategoryActivity.class);
                intent.putExtra("selectedIndex", activity.counter);
                intent.putExtra("categoryName", activity.cachedText);
                activity.startActivity(intent);
                return;
            // Lesson click: the ad row is taken to sit at position 0, so from position 1 on the
            // index drops by one when the activity reports loaded ads. For example, position 3
            // with adsLoaded sends selectedIndex 2, and without ads sends 3.
            case 1:
                LessonsAdapter adapter2 = (LessonsAdapter) this.target;
                RootJsonDataModel.Lesson item2 = (RootJsonDataModel.Lesson) this.payload;
                adapter2.getClass();
                MyApplication.instance.adConfig.recordAction();
                LessonsListActivity activity2 = (LessonsListActivity) adapter2.clickListener;
                int position = this.index;
                if (position >= 1) {
                    if (activity2.adsLoaded) {
                        position--;
                    }
                } else {
                    activity2.getClass();
                }
                Intent intent2 = new Intent(activity2, (Class<?>) SubLessonListActivity.class);
                intent2.putExtra("selectedIndex", position);
                intent2.putExtra("categoryName", item2.getMainLessonScreenTitle());
                intent2.putExtra("categoryDescription", item2.getMainLessonDetail());
                activity2.startActivity(intent2);
                return;
            // Sub-lesson click: here the ad row is taken to sit at position 1, so only positions 2
            // and up shift. For example, position 4 with nativeAdShown gives 3, while positions 0
            // and 1 pass through unchanged.
            case 2:
                SubLessonListAdapter adapter3 = (SubLessonListAdapter) this.target;
                RootJsonDataModel.SubLesson item3 = (RootJsonDataModel.SubLesson) this.payload;
                adapter3.getClass();
                MyApplication.instance.adConfig.recordAction();
                SubLessonListActivity activity3 = (SubLessonListActivity) adapter3.listener;
                int position2 = this.index;
                if (position2 >= 2) {
                    if (activity3.nativeAdShown) {
                        position2--;
                    }
                } else {
                    activity3.getClass();
                }
                Intent intent3 = new Intent(activity3, (Class<?>) LessonDetailActivity.class);
                intent3.putExtra("item", item3);
                intent3.putExtra("position", position2);
                intent3.putExtra("screen_title", activity3.categoryName);
                // The full lesson array goes along as a JSON string, next to the clicked item and
                // its index.
                intent3.putExtra("listJsonArray", activity3.lessonJsonArray.toString());
                activity3.startActivity(intent3);
                return;
            // Action 3, and any unknown code, deletes the journal row whose id equals index,
            // closes the writable handle, reloads the list so the entry disappears, then closes
            // the dialog.
            default:
                SavedDreamListActivity savedDreamListActivity = (SavedDreamListActivity) this.target;
                Dialog dialog = (Dialog) this.payload;
                int i = this.index;
                SQLiteDatabase writableDatabase = savedDreamListActivity.dreamDatabase.getWritableDatabase();
                // The id is bound as a query argument; if no row matches, nothing is deleted and
                // the reload and dismiss still run.
                writableDatabase.delete("journal_list", "id = ?", new String[]{String.valueOf(i)});
                writableDatabase.close();
                savedDreamListActivity.refreshDreamList();
                dialog.dismiss();
                return;
        }
    }
}
