/*
 * Launches the app's launcher activity and prints its title, the more_version text and the text of
 * every visible entry from textView_1 to textView_50, for a person to read. It asserts nothing.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001;

import android.app.Activity;
import android.view.View;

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
        System.out.println("title: " + TestApp.text(activity, R.id.title_text));
        System.out.println(TestApp.text(activity, R.id.more_version));
        for (int i = 1; i <= 50; i++) {
            // The ids are looked up by name at run time, so the loop needs all fifty entries in
            // the launched layout. A missing one gives no view, and the next line throws.
            int entry = activity.getResources().getIdentifier("textView_" + i, "id", activity.getPackageName());
            if (activity.findViewById(entry).getVisibility() == View.VISIBLE) {
                System.out.println("entry " + i + ": " + TestApp.text(activity, entry));
            }
        }
    }
}
