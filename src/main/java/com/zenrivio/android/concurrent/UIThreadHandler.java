package com.zenrivio.android.concurrent;

import android.os.Handler;
import android.os.Looper;

/**
 * Gives access to the main (UI) thread: post work to it, delayed or not, or run work on it right
 * away when the caller already is on it.
 */
public final class UIThreadHandler {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private UIThreadHandler() {
        // This class is not publicly instantiable
    }

    /**
     * Queues the task on the main thread, even when called from it.
     */
    public static boolean post(Runnable task) {
        return handler.post(task);
    }

    public static boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    /**
     * Runs the task at once when called on the main thread, else queues it there.
     */
    public static void runOnUIThread(Runnable task) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
