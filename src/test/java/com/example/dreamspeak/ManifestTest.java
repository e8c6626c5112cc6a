/*
 * Checks under Robolectric that the manifest, the generated resources and the test runtime fit
 * together: exactly one activity in the app's package answers the launcher intent, it is
 * SplashActivity, and the app_name string resolves from R.
 */
package com.example.dreamspeak;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.hopeitz.nightmare.dream.speaks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The manifest, aapt's resources and Robolectric are joined. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestTest {

    @Test
    public void launcherIsSplashAndResourcesLoad() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own activities, so the expected count of one
        // cannot be raised by any other package's launcher entry.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals("com.example.dreamspeak.activities.SplashActivity", found.get(0).activityInfo.name);
        assertEquals("Dream Speak", app.getString(R.string.app_name));
    }
}
