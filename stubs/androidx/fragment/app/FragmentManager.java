// Stand-in for androidx.fragment.app.FragmentManager: keeps the activity's shown dialog fragments by tag.
package androidx.fragment.app;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentManager {
    final Activity activity;
    final Map<DialogFragment, String> fragments = new LinkedHashMap<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }
}
