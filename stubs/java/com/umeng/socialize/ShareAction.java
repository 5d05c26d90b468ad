// Stand-in for Umeng share (com.umeng.socialize), which is not served here. No share service
// exists in this build, so share() reports the share through the listener as started, then
// failed (onError) - never as done. The last attempt is kept for tests (lastAttempt()).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static volatile ShareAction lastAttempt;

    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public Object getMedia() {
        return media;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public void share() {
        lastAttempt = this;
        Runnable report = () -> {
            if (callback == null) return;
            callback.onStart(platform);
            callback.onError(platform, new UnsupportedOperationException(
                    "no share service in this build: nothing was shared to " + platform));
        };
        if (Looper.myLooper() == Looper.getMainLooper()) report.run();
        else new Handler(Looper.getMainLooper()).post(report);
    }

    /** Stand-in only, for tests: the last ShareAction whose share() was called, or null. */
    public static ShareAction lastAttempt() {
        return lastAttempt;
    }
}
