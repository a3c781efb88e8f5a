/*
 * Drives the More screen against VendorServer, which serves files in a temporary folder. The tests
 * check for updates with a newer version, the same version and an unreachable server, and shake
 * the phone to fetch the server's messages in turn. Each test writes the data files, starts a
 * server on a free port and points AppContext's serverUrl at it. stopServer only repoints
 * serverUrl at port 9, and the failure toasts are what the tests then wait for. Replies arrive
 * through the main looper, so every check after a click goes through await.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001;

import static android.content.Context.SENSOR_SERVICE;
import static com.zx.huizhoushoujijiaoyipingtai2016072000001.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.application.AppContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import vendor.VendorServer;

/** Shake, and check for updates, against the vendor server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VendorServerJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Gives the server stand-in its newest versionCode and its shake messages. */
    private Path data(int versionCode, String messages) throws Exception {
        Path root = folder.getRoot().toPath();
        // VendorServer reads the version file at each request, so a later call to data changes the
        // answers of the server that is already running.
        Files.writeString(root.resolve("version.json"), "{versionCode: " + versionCode + ", versionName: '1.1', downloadUrl: 'http://127.0.0.1/a.apk'}");
        Files.writeString(root.resolve("messages.txt"), messages);
        return root;
    }

    /** Starts the server stand-in on a free port and points the app at it. */
    private static void startServer(Path data) throws Exception {
        int port = VendorServer.start(0, data.resolve("version.json"), data.resolve("messages.txt")).getAddress().getPort();
        AppContext.getInstance().serverUrl = "http://127.0.0.1:" + port + "/";
    }

    private static void stopServer() {
        AppContext.getInstance().serverUrl = "http://127.0.0.1:9/";
    }

    private static void awaitToast(String start) throws Exception {
        // String.valueOf turns the null seen before any toast into the text "null", so the wait
        // keeps polling instead of throwing.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(start));
    }

    @Test
    public void updateOffersANewerVersionAndToastsTheRest() throws Exception {
        startServer(data(2, ""));
        Activity more = launch();
        more.findViewById(R.id.textView_1).performClick();
        // With versionCode 2 served, the click is expected to end in a dialog. Its positive button
        // should then start a view of downloadUrl.
        await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(more).peekNextStartedActivity() != null);
        Intent download = shadowOf(more).getNextStartedActivity();
        // Joining action and data into one string checks both in one assertion.
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1/a.apk", download.getAction() + " " + download.getDataString());

        // reset clears the latest dialog, so the assertNull at the end shows that the up-to-date
        // and failed checks opened none.
        ShadowDialog.reset();
        // The rewrite serves versionCode 1, which the test expects the app to report as the newest
        // version.
        data(1, "");
        more.findViewById(R.id.textView_1).performClick();
        awaitToast("已是最新版本");
        stopServer();
        more.findViewById(R.id.textView_1).performClick();
        awaitToast("检查更新失败：");
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static Activity openShake(Activity more) throws Exception {
        Intent request = click(more, R.id.more_shake_relativelayout);
        // Asserts that More started the shake screen for a result with request code 0.
        assertEquals(0, shadowOf(more).getNextStartedActivityForResult().requestCode);
        return start(request);
    }

    /** The accelerometer reads (x, y, gravity). */
    private static void accelerate(float x, float y) {
        // The event goes to the listeners registered with the shadow sensor manager. Its values
        // are x, y and a z fixed at standard gravity.
        shadowOf((SensorManager) AppContext.getInstance().getSystemService(SENSOR_SERVICE)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, y, SensorManager.GRAVITY_EARTH}).build());
    }

    @Test
    public void aShakeBringsTheServersMessage() throws Exception {
        startServer(data(1, "八折优惠\n新品上市\n"));
        // The accelerometer is added before launch. noAccelerometerIsToasted leaves it out to get
        // the toast.
        shadowOf((SensorManager) AppContext.getInstance().getSystemService(SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Activity more = launch();
        // The server hands out its lines in turn, so the first shake must bring the first line and
        // the second shake the second.
        for (String message : new String[] {"八折优惠", "新品上市"}) {
            Activity shake = openShake(more);
            accelerate(0, 0);
            // The sleep puts wall-clock time between the resting reading and the shake at (12, 5).
            // await(() -> true) idles the looper once, so whatever the first reading posted runs
            // before the check.
            Thread.sleep(300);
            await(() -> true);
            assertFalse(shake.isFinishing());
            accelerate(12, 5);
            await(shake::isFinishing);
            // The shake screen's result is handed to More by hand through receiveResult. More
            // should then start the message screen, whose text is read back.
            shadowOf(more).receiveResult(shake.getIntent(), shadowOf(shake).getResultCode(), shadowOf(shake).getResultIntent());
            assertEquals(message, text(start(shadowOf(more).getNextStartedActivity()), R.id.more_message_text));
        }
        // With the server unreachable, the shake's request fails, and the shake screen must toast
        // and stay open.
        stopServer();
        Activity failed = openShake(more);
        accelerate(12, 5);
        awaitToast("获取失败：");
        assertFalse(failed.isFinishing());
    }

    @Test
    public void noAccelerometerIsToasted() throws Exception {
        openShake(launch());
        assertEquals("设备没有加速度传感器", ShadowToast.getTextOfLatestToast());
    }
}
