/*
 * Checks for a newer version. check starts a thread that sends the versionInfo query and parses
 * the reply into VersionInfo. It then posts the outcome through a Handler on the main looper, so
 * the callback and versionInfo are touched only on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.beanu.arad.core.AppGlobals;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.application.AppContext;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.entity.VersionInfo;

import java.io.IOException;

/**
 * Asks the vendor server for the newest version off the main thread, and answers on the main thread.
 */
public class UpdateChecker {

    public static final int UPDATE_AVAILABLE = 0;
    public static final int UP_TO_DATE = 1;
    public static final int FAILED = 2;

    private final UpdateCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set on the main thread just before the callback runs, so onUpdateResult can read it through
     * getVersionInfo; a failed check leaves the previous value.
     */
    private VersionInfo versionInfo;

    public UpdateChecker(UpdateCallback callback) {
        this.callback = callback;
    }

    public void check() {
        // Each call starts its own thread; nothing stops two checks from running at once, and each
        // one answers separately.
        new Thread() {
            @Override
            public void run() {
                try {
                    final VersionInfo info = new Gson().fromJson(AppContext.getInstance().requestServer("mobile.do?act=versionInfo"), VersionInfo.class);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            versionInfo = info;
                            // Only a strictly greater code means an update. A server code of 3
                            // against an installed 2 gives UPDATE_AVAILABLE with no toast, while 2
                            // against 2 gives the toast and then UP_TO_DATE.
                            if (info.getVersionCode() > AppGlobals.appInfo.getVersionCode()) {
                                callback.onUpdateResult(UPDATE_AVAILABLE);
                            } else {
                                callback.showToast("已是最新版本", Toast.LENGTH_SHORT);
                                callback.onUpdateResult(UP_TO_DATE);
                            }
                        }
                    });
                } catch (IOException | JsonParseException e) {
                    final String reason = "检查更新失败：" + e.getMessage();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.showToast(reason, Toast.LENGTH_SHORT);
                            callback.onUpdateResult(FAILED);
                        }
                    });
                }
            }
        }.start();
    }

    /** The version that the last check read, or null. */
    public VersionInfo getVersionInfo() {
        return versionInfo;
    }
}
