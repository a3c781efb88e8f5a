/*
 * Displays the string in the intent's CaptureActivity.RESULT extra, the key under which both the
 * scanner and MoreShakeActivity return their text; a missing extra leaves the text view empty.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.R;

/**
 * Shows the text that a scan or a shake brought back.
 */
public class MoreMessageShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_message_show);
        ((TextView) findViewById(R.id.more_message_text)).setText(getIntent().getStringExtra(CaptureActivity.RESULT));
    }
}
