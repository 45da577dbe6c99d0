package com.zenrivio.android.debug;

import android.os.SystemClock;

public class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Sleeps one second only when logging, presumably letting the log flush before the thread
        // dies; the exception is then passed to the previous handler, or the process is ended.
        if (Tracer.isLoggable("ExceptionHandler", Tracer.ERROR)) {
            Tracer.e("ExceptionHandler", "uncaughtException(Thread: " + thread.getId() + ")", ex);
            SystemClock.sleep(1000L);
        }
        if (mPreviousHandler != null && mPreviousHandler != this) {
            mPreviousHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }
}
