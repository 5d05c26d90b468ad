// Stand-in for the Umeng push vendor channel org.android.agoo.huawei, which is not served here.
// There is no vendor push service: register() does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
