// Stand-in for the QQ open SDK (com.tencent.tauth), which is not served here. Only the
// privacy-consent flag the app sets is kept; there is no QQ service.
package com.tencent.tauth;

public class Tencent {
    private static volatile boolean permissionGranted;

    private Tencent() {
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Stand-in only: the flag set above. */
    public static boolean isPermissionGranted() {
        return permissionGranted;
    }
}
