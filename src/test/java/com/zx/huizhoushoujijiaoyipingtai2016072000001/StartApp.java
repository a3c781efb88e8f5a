package com.zx.huizhoushoujijiaoyipingtai2016072000001;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints what the More screen shows. Not a test: the test run skips it;
 * run it by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = TestApp.launch();
        System.out.println("title: " + ((TextView) activity.findViewById(R.id.title_text)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.more_version)).getText());
        for (int i = 1; i <= 50; i++) {
            TextView entry = (TextView) activity.findViewById(activity.getResources().getIdentifier("textView_" + i, "id", activity.getPackageName()));
            if (entry.getVisibility() == View.VISIBLE) {
                System.out.println("entry " + i + ": " + entry.getText());
            }
        }
    }
}
