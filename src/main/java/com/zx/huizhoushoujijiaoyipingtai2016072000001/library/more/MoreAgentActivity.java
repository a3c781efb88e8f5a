/*
 * Opens the agentJoin page in ProgressWebViewActivity's WebView. Only getUrl changes: it returns
 * the sysConfigView query with alias=agentJoin, and serverUrl adds the subsite code.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.library.more;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.application.AppContext;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.base.common.ProgressWebViewActivity;

/**
 * 代理加盟: the vendor's page for agents who want to join.
 */
public class MoreAgentActivity extends ProgressWebViewActivity {

    @Override
    protected String getUrl() {
        return AppContext.getInstance().serverUrl("mobile.do?act=sysConfigView&content=content&alias=agentJoin");
    }
}
