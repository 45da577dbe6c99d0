package com.zenrivio.android.debug;

import android.os.SystemClock;

public class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Sleeps one second only when logging, presumably letting the log flush before the thread
        // dies; nothing is passed to any other handler.
        if (Tracer.isLoggable("ExceptionHandler", Tracer.ERROR)) {
            Tracer.e("ExceptionHandler", "uncaughtException(Thread: " + thread.getId() + ")", ex);
            SystemClock.sleep(1000L);
        }
    }
}
