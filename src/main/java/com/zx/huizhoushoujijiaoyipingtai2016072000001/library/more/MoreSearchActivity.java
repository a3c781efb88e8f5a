/*
 * Takes a keyword from the edit box and opens ProgressWebViewActivity on the search query for it.
 * The screen stays open, so each button press can start another page.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.library.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.R;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.application.AppContext;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.base.common.ProgressWebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.ToastUtils;

/**
 * 搜索: a keyword opens the vendor's search page for it.
 */
public class MoreSearchActivity extends Activity {

    private EditText keywordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_search);
        keywordEdit = (EditText) findViewById(R.id.more_search_edit);
        findViewById(R.id.more_search_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search(keywordEdit.getText().toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // The keyword arrives trimmed, so blank input such as " " is empty here and only shows the
        // toast.
        if (keyword.length() == 0) {
            ToastUtils.show(this, "请输入搜索关键字");
            return;
        }
        Intent intent = new Intent(this, ProgressWebViewActivity.class);
        try {
            // URL-encoding keeps the keyword inside its one parameter: "a&b" becomes "a%26b"
            // instead of starting a new parameter, and a space becomes "+".
            intent.putExtra("url", AppContext.getInstance().serverUrl("mobile.do?act=search&keyword=" + URLEncoder.encode(keyword, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this exception cannot arise here.
            throw new AssertionError(e);
        }
        startActivity(intent);
    }
}
