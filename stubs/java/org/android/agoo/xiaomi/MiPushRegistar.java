// Stand-in for the Umeng push vendor channel org.android.agoo.xiaomi, which is not served here.
// There is no vendor push service: register() does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
