/*
 * The reply to the versionInfo query, filled by Gson from its JSON keys. UpdateChecker compares
 * versionCode with the installed code, and UpdateHelper shows the name, the description and the
 * download address.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.entity;

/**
 * The newest version as the vendor server gives it.
 */
public class VersionInfo {

    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String description;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }
}
