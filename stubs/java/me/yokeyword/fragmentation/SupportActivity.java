// Stand-in for Fragmentation (me.yokeyword.fragmentation), which is not served here.
// The activity base class: an AppCompatActivity with the library's post(Runnable), which runs
// the action later on the main thread.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the action on the main thread after what is queued now (dropped once destroyed). */
    public void post(final Runnable runnable) {
        handler.post(() -> {
            if (!isDestroyed()) runnable.run();
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
