package com.example.dreamspeak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import contentserver.ContentServer;

/**
 * Drives the app under Robolectric as a person would: starts the content server, gives the
 * package its signing certificate, follows the activities the app starts, clicks, and reads
 * what a screen shows.
 */
public final class AppDriver {

    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.WeakHashMap<>();

    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The content server runs and the package carries the certificate its data is encoded for. */
    public static void install() throws Exception {
        ContentServer.start();
        PackageInfo info = shadowOf(app().getPackageManager())
                .getInternalMutablePackageInfo(app().getPackageName());
        info.signatures = new Signature[] {new Signature(ContentServer.signature())};
    }

    /**
     * The app's own content load, as on a first run: ContentLoadingActivity downloads the
     * content from the content server, decrypts and parses it, then opens the next screen.
     */
    public static Activity loadContent() throws Exception {
        install();
        launch(Class.forName("com.example.dreamspeak.activities.ContentLoadingActivity")
                .asSubclass(Activity.class), new Intent());
        return next(30000);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle(0);
        return controller.get();
    }

    /** Back, as Android takes it: the screen handles the press and, when that finishes it, is destroyed. */
    public static void back(Activity activity) {
        activity.onBackPressed();
        idle(0);
        if (activity.isFinishing()) {
            controllers.remove(activity).pause().stop().destroy();
        }
        idle(0);
    }

    /** Runs the main looper, letting background work finish in real time, for about ms. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause();
        } while (System.currentTimeMillis() < end);
    }

    /** Waits up to ms for the app to start an activity, then starts it as Android would. */
    public static Activity next(long ms) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                Class<?> type = Class.forName(intent.getComponent().getClassName());
                return launch(type.asSubclass(Activity.class), intent);
            }
            pause();
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for up to 20 s of real time. */
    public static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(100);
        }
        org.junit.Assert.assertTrue("condition not reached", condition.getAsBoolean());
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * A finger's touch at the middle of the view, where the screen shows it (scrolled into view as
     * a person would); fails when that point is off the screen.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        org.junit.Assert.assertTrue("off screen at " + x + "," + y, view.isShown()
                && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        touch(root, x, y, 0);
    }

    /** A finger put on the middle of the view, moved by dy pixels in steps, and lifted. */
    public static void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, dy);
    }

    private static void touch(View root, float x, float y, int dy) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; dy != 0 && step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle(0);
    }

    /** The activity's name and the texts a person sees on it. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(":");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.append(" [").append(text.replace('\n', ' ')).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
