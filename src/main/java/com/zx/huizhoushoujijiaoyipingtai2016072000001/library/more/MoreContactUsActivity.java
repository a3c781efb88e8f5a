/*
 * Opens the contactUs page in ProgressWebViewActivity's WebView. Only getUrl changes: it returns
 * the sysConfigView query with alias=contactUs, and serverUrl adds the subsite code.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.library.more;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.application.AppContext;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.base.common.ProgressWebViewActivity;

/**
 * 联系我们: the vendor's contact page.
 */
public class MoreContactUsActivity extends ProgressWebViewActivity {

    @Override
    protected String getUrl() {
        return AppContext.getInstance().serverUrl("mobile.do?act=sysConfigView&content=content&alias=contactUs");
    }
}
