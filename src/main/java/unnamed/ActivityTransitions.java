/*
 * Sets the platform's slide-in-left animation for the incoming screen and a fade-out for the
 * screen it covers.
 */
package unnamed;

import android.app.Activity;

public class ActivityTransitions {

    /** The animation of a screen coming in; call it right after startActivity. */
    public static void applyEnterAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }
}
