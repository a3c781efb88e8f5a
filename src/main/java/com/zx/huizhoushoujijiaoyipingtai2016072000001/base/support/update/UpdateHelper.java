/*
 * Shows an alert with the new version's name and description. "下载" hands the download address to
 * whatever app views that URI, and "以后再说" only closes the dialog.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.base.support.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.entity.VersionInfo;

/**
 * The dialog that offers a new version for download.
 */
public class UpdateHelper {

    /**
     * With cancelable false, neither the back key nor a touch outside closes the dialog, so the
     * user must pick one of the two buttons.
     */
    public static void show(final Activity activity, FragmentManager fragmentManager, final VersionInfo version, boolean cancelable) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本：" + version.getVersionName())
                .setMessage(version.getDescription())
                .setCancelable(cancelable)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl())));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
