// Stand-in for Umeng analytics (com.umeng.analytics), which is not used here (its served form
// carries native libraries that cannot load under Robolectric). Page visits are not sent
// anywhere; the stand-in only remembers the page shown last.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static volatile String resumedPage;

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        resumedPage = context == null ? null : context.getClass().getName();
    }

    public static void onPause(Context context) {
        if (context != null && context.getClass().getName().equals(resumedPage)) resumedPage = null;
    }

    /** Stand-in only: the page between onResume and onPause, or null. */
    public static String getResumedPage() {
        return resumedPage;
    }
}
