/*
 * Opens the app on the More screen. The launch intent gets MoreFragment's class name in its
 * "className" extra before super.onCreate, because HomeIntentActivity's onCreate reads that extra
 * to build the fragment.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001;

import android.os.Bundle;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.base.common.HomeIntentActivity;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.library.more.MoreFragment;

/**
 * The launcher: the More screen in HomeIntentActivity's frame.
 */
public class MainActivity extends HomeIntentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("className", MoreFragment.class.getName());
        super.onCreate(savedInstanceState);
    }
}
