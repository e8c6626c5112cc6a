/*
 * Posted by SubCategoryCallbacks.onLoaded, it turns the activity's selectedIndex into the matching
 * category of the loaded data and shows that category's themes as results. selectedIndex must be a
 * valid position in the list, or get throws.
 */
package app.dream.ui;

import com.example.dreamspeak.application.MyApplication;

public final class SelectedDreamUpdater implements Runnable {
    public final SubCategoryCallbacks owner;

    public SelectedDreamUpdater(SubCategoryCallbacks callbacks) {
        this.owner = callbacks;
    }

    @Override
    public final void run() {
        owner.activity.selectedCategory = MyApplication.instance.rootJsonDataModel.getData()
                .get(owner.activity.selectedIndex);
        owner.activity.showSearchResults(owner.activity.selectedCategory.getThemes());
    }
}
