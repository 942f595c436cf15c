/*
 * Each post makes a new main-looper Handler and queues the runnable, even when called on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 把结果交回主线程
 */
public final class AdExecutor {
    private AdExecutor() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
