/*
 * Compares the running SDK level with ECLAIR, which is 5, so levels 1 to 4 report false.
 */
package unnamed;

import android.os.Build;

public class DeviceUtils {

    /** Whether the platform has Activity.onBackPressed, which came with API level 5. */
    public static boolean isBackSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }
}
