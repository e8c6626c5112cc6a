package com.example.dreamspeak;

import static com.example.dreamspeak.AppDriver.click;
import static com.example.dreamspeak.AppDriver.idle;
import static com.example.dreamspeak.AppDriver.next;
import static com.example.dreamspeak.AppDriver.screen;

import android.app.Activity;
import android.content.Intent;

import com.example.dreamspeak.activities.SplashActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start: `mvn -q test -Dtest=StartApp`. Launches the manifest's launcher activity
 * under Robolectric with the content server running, presses what a first-time user presses,
 * and prints each screen it reaches up to the home screen; then starts the app again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.install();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(AppDriver.app(), SplashActivity.class.getName());

        System.out.println("== first launch");
        Activity screen = AppDriver.launch(SplashActivity.class, launcher);
        idle(600);
        show(screen);
        click(screen, R.id.tvWithAds);
        while ((screen = next(20000)) != null) {
            show(screen);
            String name = screen.getClass().getSimpleName();
            if (name.equals("LauncherActivity")) {
                click(screen, R.id.tvStart);
            } else if (name.equals("AboutActivity")) {
                click(screen, R.id.btnOk);
            } else if (name.equals("MainActivity")) {
                break;
            }
        }

        System.out.println("== later launch");
        screen = AppDriver.launch(SplashActivity.class, launcher);
        idle(2500); // the splash animation and the typed text
        show(screen);
        while ((screen = next(20000)) != null) {
            show(screen);
            if (screen.getClass().getSimpleName().equals("MainActivity")) {
                break;
            }
        }
    }

    private static void show(Activity activity) {
        System.out.println(screen(activity));
    }
}
