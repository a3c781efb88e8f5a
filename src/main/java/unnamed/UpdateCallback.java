/*
 * UpdateChecker calls showToast, when it has a message, before onUpdateResult.
 */
package unnamed;

/**
 * Where UpdateChecker answers, on the main thread.
 */
public interface UpdateCallback {

    /** UpdateChecker.UPDATE_AVAILABLE, UP_TO_DATE or FAILED. */
    void onUpdateResult(int resultCode);

    void showToast(String msg, int duration);
}
