// Stand-in for the Umeng push vendor channel org.android.agoo.vivo, which is not served here.
// There is no vendor push service: register() does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
