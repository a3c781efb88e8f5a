/*
 * Builds an ACTION_SEND intent of type text/plain with the text as EXTRA_TEXT and wraps it in a
 * chooser, so the user always picks the receiving app.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ShareUtils {

    /** Offers the text to the apps that take a shared text, in a chooser with the title. */
    public static void share(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
