/*
 * Shows the help page as a fragment inside HomeIntentActivity, so the page sits under the shared
 * title bar, whose text getTitle takes from a string resource.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.library.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.R;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.application.AppContext;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.base.common.ProgressWebViewActivity;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.base.core.MyFragment;

/**
 * 帮助: the vendor's help page, shown inside HomeIntentActivity.
 */
public class MoreHelpFragment extends MyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container; load then fills this view's own webview and progress bar.
        View view = inflater.inflate(R.layout.progress_webview, container, false);
        ProgressWebViewActivity.load(view, AppContext.getInstance().serverUrl("mobile.do?act=sysConfigView&content=content&alias=help"));
        return view;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.nav_indexO);
    }
}
