// Stand-in for the Umeng common SDK (com.umeng.commonsdk), which is not used here (its served
// form carries native libraries that cannot load under Robolectric). Reads the app's own
// manifest and process, as the app asks.
package com.umeng.commonsdk.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

public class UMUtils {
    private UMUtils() {
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    /** The manifest's meta-data UMENG_APPKEY, or null. */
    public static String getAppkeyByXML(Context context) {
        return metaData(context, "UMENG_APPKEY");
    }

    /** The manifest's meta-data UMENG_CHANNEL, or null. */
    public static String getChannelByXML(Context context) {
        return metaData(context, "UMENG_CHANNEL");
    }

    /** Whether the app is debuggable. */
    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether this is the app's main process (its name is the package name). */
    public static boolean isMainProgress(Context context) {
        String name = Application.getProcessName();
        if (name == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
                    if (p.pid == Process.myPid()) name = p.processName;
                }
            }
        }
        return name == null || name.equals(context.getPackageName());
    }
}
