// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), which is not served here.
// request(...) emits true when every permission is granted, else false, then completes.
// Permissions already granted are answered at once (ContextCompat.checkSelfPermission; under
// Robolectric they come from ShadowApplication.grantPermissions); otherwise Android is asked
// through the activity's ActivityResultRegistry (RequestMultiplePermissions), whose answer
// arrives in the activity's onRequestPermissionsResult. Subscribe on the main thread.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /**
     * The request goes through the host activity's registry here, not through a child of this
     * fragment as in the library.
     */
    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity activity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = activity();
            boolean all = true;
            // With no permissions given, the loop finds nothing missing and true is emitted; the
            // library throws IllegalArgumentException for an empty request instead.
            for (String p : permissions) {
                if (!isGranted(p)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(host.getActivityResultRegistry().register(
                    "rxpermissions3#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher.get().unregister();
                        boolean granted = true;
                        for (String p : permissions) {
                            Boolean g = result.get(p);
                            if (g == null ? !isGranted(p) : !g) granted = false;
                        }
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }));
            emitter.setCancellable(() -> launcher.get().unregister());
            launcher.get().launch(permissions);
        });
    }
}
