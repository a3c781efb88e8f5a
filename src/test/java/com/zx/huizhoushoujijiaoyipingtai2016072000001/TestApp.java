/*
 * Helpers the Robolectric tests share. launch asks the package manager for the launcher intent and
 * hands it to start, which loads the named class and runs it through setup. click returns what the
 * activity's shadow recorded as started. await keeps idling the main looper, so replies posted
 * from background threads run before each check.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** What the tests share: the app started as Android starts it. */
public final class TestApp {

    /** Starts the manifest's launcher, as the home screen does. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity that the intent names, up to resumed. */
    public static Activity start(Intent intent) throws Exception {
        // The class is loaded by reflection from the intent's component. An intent built from an
        // action alone has no component, and this line then throws.
        Class<? extends Activity> target = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(target, intent).setup().get();
    }

    /** Clicks a view and returns the intent that the click started, or null. */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue, so a second call
        // sees the next one, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds, for what a background thread posts to it. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is 5 seconds of wall clock. The looper is idled before the first check and
        // again after each 10 ms sleep, so a condition that already holds returns at once.
        long end = System.currentTimeMillis() + 5000;
        for (shadowOf(Looper.getMainLooper()).idle(); !condition.call(); shadowOf(Looper.getMainLooper()).idle()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}
