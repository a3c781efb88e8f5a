/*
 * Has no screen of its own. onCreate looks for a last known location and either starts
 * ProgressWebViewActivity on the nearby query for it or shows a toast, and it finishes either way.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.library.more;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.application.AppContext;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.base.common.ProgressWebViewActivity;

import unnamed.ToastUtils;

/**
 * 附近: the device's last known location opens the vendor's nearby page for it.
 */
public class MoreNearbyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // Only enabled providers are tried, in the order getProviders gives, and the first
        // non-null last location wins. No fresh fix is requested, so a device with none stored
        // gets the toast.
        for (String provider : locationManager.getProviders(true)) {
            location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                break;
            }
        }
        if (location == null) {
            ToastUtils.show(this, "无法获取当前位置");
        } else {
            Intent intent = new Intent(this, ProgressWebViewActivity.class);
            // Coordinates go in through Double's string form, so 23.1 and 114.4 appear as
            // "lat=23.1&lng=114.4".
            intent.putExtra("url", AppContext.getInstance().serverUrl("mobile.do?act=nearby&lat=" + location.getLatitude() + "&lng=" + location.getLongitude()));
            startActivity(intent);
        }
        finish();
    }
}
