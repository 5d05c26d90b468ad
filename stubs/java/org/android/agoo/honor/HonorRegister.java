// Stand-in for the Umeng push vendor channel org.android.agoo.honor, which is not served here.
// There is no vendor push service: register() does nothing.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {
    private HonorRegister() {
    }

    public static void register(Context context) {
    }
}
