/*
 * Hosts any screen written as a fragment: the home_intent layout gives a title bar and a frame,
 * and onCreate puts an instance of the class named in "className" into that frame.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.base.common;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.R;

/**
 * A title bar over the fragment whose class is named in the "className" extra.
 */
public class HomeIntentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_intent);
        // On re-creation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("className"));
            getFragmentManager().beginTransaction().add(R.id.home_intent_frame, fragment).commit();
        }
    }
}
