// Stand-in for the Umeng push vendor channel org.android.agoo.oppo, which is not served here.
// There is no vendor push service: register() does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
