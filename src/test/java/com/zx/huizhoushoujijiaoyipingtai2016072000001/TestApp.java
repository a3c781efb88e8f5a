package com.zx.huizhoushoujijiaoyipingtai2016072000001;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.application.AppContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import vendor.VendorServer;

/** What the tests share: the app started as Android starts it, and the vendor server stand-in. */
public final class TestApp {

    /** Starts the manifest's launcher, as the home screen does, and returns its activity, resumed. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Starts the activity that an intent names, as Android would, and returns it, resumed. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> target = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(target, intent).setup().get();
    }

    /** Clicks a view of the activity and returns the intent it started, or null. */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for work that a background thread posts back. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the vendor server stand-in on a free port with the given data, and points the app at it. */
    public static void startServer(Path folder, String versionJson, String messages) throws IOException {
        Path version = Files.write(folder.resolve("version.json"), versionJson.getBytes("UTF-8"));
        Path lines = Files.write(folder.resolve("messages.txt"), messages.getBytes("UTF-8"));
        int port = VendorServer.start(0, version, lines).getAddress().getPort();
        AppContext.getInstance().serverUrl = "http://127.0.0.1:" + port + "/";
    }
}
