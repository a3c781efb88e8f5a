/*
 * Base of the screens shown in HomeIntentActivity. Once the fragment's view exists, it fills the
 * host's title bar: the text comes from getTitle, and the back and share buttons show only when
 * the subclass's setup method returns true.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.base.core;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.R;

/**
 * A screen shown in HomeIntentActivity: it sets the host's title bar, hiding a button whose setup returns false.
 */
public abstract class MyFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) getActivity().findViewById(R.id.title_text)).setText(getTitle());
        ImageButton backButton = (ImageButton) getActivity().findViewById(R.id.title_back);
        backButton.setVisibility(setupBackButton(backButton) ? View.VISIBLE : View.GONE);
        ImageButton shareButton = (ImageButton) getActivity().findViewById(R.id.title_share);
        shareButton.setVisibility(setupShareButton(shareButton) ? View.VISIBLE : View.GONE);
    }

    protected abstract String getTitle();

    protected boolean setupBackButton(ImageButton backButton) {
        return false;
    }

    protected boolean setupShareButton(ImageButton shareButton) {
        return false;
    }
}
