/*
 * Stand-in for the camera QR scanner (the camera is a device this program does not drive here). The camera's frame
 * is an image file, camera_frame.png in the app's files folder (Context.getFilesDir()); zxing core decodes the QR
 * code in it. A code found: RESULT_OK with its text under RESULT. No file, or no code in it: RESULT_CANCELED.
 */
package com.google.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

public class CaptureActivity extends Activity {

    /** The extra that holds the decoded text. */
    public static final String RESULT = "result";
    public static final String FRAME_FILE = "camera_frame.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap frame = BitmapFactory.decodeFile(new File(getFilesDir(), FRAME_FILE).getPath());
        String text = frame == null ? null : decode(frame);
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(RESULT, text));
        }
        finish();
    }

    private static String decode(Bitmap frame) {
        int width = frame.getWidth(), height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(bitmap).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
