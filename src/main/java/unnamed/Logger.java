/*
 * Writes a message to the Android debug log under the tag "Logger".
 */
package unnamed;

import android.util.Log;

public class Logger {

    public static void log(String msg) {
        Log.d("Logger", msg);
    }
}
