/*
 * Turns a shake into one server request. The accelerometer listener is registered in onResume and
 * removed in onPause, and onSensorChanged compares the acceleration's magnitude with
 * SHAKE_ACCELERATION. A strong enough reading starts a thread that calls requestServer. A reply
 * becomes this activity's RESULT_OK result under CaptureActivity.RESULT and the activity finishes;
 * a failure shows a toast and lets the next shake try again.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.library.more;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.google.zxing.CaptureActivity;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.R;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.application.AppContext;

import java.io.IOException;

import unnamed.ToastUtils;

/**
 * 摇一摇: a shake asks the vendor server for a message and returns it, under the scanner's result key.
 */
public class MoreShakeActivity extends Activity implements SensorEventListener {

    /** A phone at rest reads gravity alone; a shake reads clearly more. */
    private static final float SHAKE_ACCELERATION = SensorManager.GRAVITY_EARTH * 1.5f;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    /** True while a request is under way, so that one shake asks once. */
    private boolean requesting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_shake);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer the screen stays open but nothing is registered, so shakes are
        // never seen.
        if (accelerometer == null) {
            ToastUtils.show(this, "设备没有加速度传感器");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs even when nothing was registered; removing the listener here stops readings while
        // the screen is not in front.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // The magnitude of the vector decides. At rest, (0, 0, 9.8) gives 9.8, below the threshold
        // of about 14.7; (12, 0, 9.8) gives about 15.5 and counts as a shake. While requesting is
        // true, further readings are ignored.
        if (requesting || Math.sqrt(x * x + y * y + z * z) < SHAKE_ACCELERATION) {
            return;
        }
        requesting = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    final String message = AppContext.getInstance().requestServer("mobile.do?act=shake");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK, new Intent().putExtra(CaptureActivity.RESULT, message));
                            finish();
                        }
                    });
                } catch (final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(MoreShakeActivity.this, "获取失败：" + e.getMessage());
                            // Cleared only on failure; after a success the activity finishes, so
                            // the flag stays set.
                            requesting = false;
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
