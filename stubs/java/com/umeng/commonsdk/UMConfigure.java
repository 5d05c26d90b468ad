// Stand-in for the Umeng common SDK (com.umeng.commonsdk), which is not used here: its served
// form carries Android-only native libraries that cannot load under Robolectric. This stand-in
// keeps what the app gives it and sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static final String TAG = "UMConfigure";

    private static volatile boolean preInitDone;
    private static volatile boolean initDone;
    private static volatile boolean logEnabled;
    private static volatile String appKey;
    private static volatile String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        preInitDone = true;
        if (logEnabled) Log.i(TAG, "preInit (stand-in, no analytics service) appkey=" + appkey + " channel=" + channel);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        initDone = true;
        if (logEnabled) Log.i(TAG, "init (stand-in, no analytics service) appkey=" + appkey + " channel=" + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isInit() {
        return initDone;
    }

    /** Stand-in only: whether preInit ran. */
    public static boolean isPreInit() {
        return preInitDone;
    }

    public static boolean isDebugLog() {
        return logEnabled;
    }
}
