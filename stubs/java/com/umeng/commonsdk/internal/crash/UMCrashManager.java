// Stand-in for the Umeng common SDK (com.umeng.commonsdk), which is not used here (its served
// form carries native libraries that cannot load under Robolectric). Crash reports are written
// to the log only; nothing is sent.
package com.umeng.commonsdk.internal.crash;

import android.content.Context;
import android.util.Log;

public class UMCrashManager {
    private UMCrashManager() {
    }

    public static void reportCrash(Context context, Throwable throwable) {
        Log.w("UMCrashManager", "crash report (stand-in, not sent)", throwable);
    }
}
