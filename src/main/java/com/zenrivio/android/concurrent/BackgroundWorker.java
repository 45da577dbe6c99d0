package com.zenrivio.android.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared background threads: a pool of worker threads for tasks, and one shared
 * handler thread for posted (and delayed) runnables. Private pools and handler threads can be
 * made for work that must not wait behind the shared ones.
 */
public final class BackgroundWorker {

    private static final String TAG = "BackgroundWorker";
    private static int poolSize = 10;
    private static long keepAliveTime = 16L;
    /** The shared pool of worker threads. */
    public static final ThreadPoolExecutor executor = newPrivateExecutor(poolSize, TAG);
    /** Handler of the shared background handler thread. */
    public static final Handler sharedHandler = newPrivateHandler(TAG);

    private BackgroundWorker() {
    }

    /*package*/ static String getTag() {
        return TAG;
    }

    public static Future<?> submit(Runnable task) {
        return getExecutor().submit(task);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return getExecutor().submit(task);
    }

    /**
     * Runs the task before the tasks already waiting in the shared pool.
     */
    public static Future<?> submitPrior(Runnable task) {
        final ThreadPoolExecutor pool = getExecutor();
        final FutureTask<Object> future = new FutureTask<>(task, null);
        if (pool.getPoolSize() < pool.getCorePoolSize()
                || !((LinkedBlockingDeque<Runnable>) pool.getQueue()).offerFirst(future)) {
            pool.execute(future);
        }
        return future;
    }

    public static ThreadPoolExecutor getExecutor() {
        return executor;
    }

    /**
     * Handler of the shared background handler thread.
     */
    public static Handler getSharedHandler() {
        return sharedHandler;
    }

    /**
     * Same as {@link #getSharedHandler()}.
     */
    public static Handler getHandler() {
        return getSharedHandler();
    }

    /**
     * A new handler with the given callback on the shared background handler thread.
     */
    public static Handler getHandler(Handler.Callback callback) {
        return new Handler(getSharedHandler().getLooper(), callback);
    }

    public static synchronized long getWorkerThreadKeepAliveTime() {
        return keepAliveTime;
    }

    public static synchronized int getWorkerThreadPoolSize() {
        return poolSize;
    }

    public static ThreadPoolExecutor newPrivateExecutor(int size, String name) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size,
                keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(),
                new NamedThreadFactory(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /**
     * Starts a new handler thread of background priority and returns its handler.
     */
    public static Handler newPrivateHandler(String name) {
        return newPrivateHandler(Process.THREAD_PRIORITY_BACKGROUND, name);
    }

    /**
     * Starts a new handler thread of the given priority and returns its handler.
     */
    public static Handler newPrivateHandler(int priority, String name) {
        final HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        return new Handler(thread.getLooper());
    }

    /**
     * Starts a new handler thread of background priority and returns a handler with the callback.
     */
    public static Handler newPrivateHandler(Handler.Callback callback, String name) {
        final HandlerThread thread = new HandlerThread(name, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    public static void runOnBackgroundThread(Runnable task) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            task.run();
        } else {
            submit(task);
        }
    }

    public static synchronized void setWorkerThreadKeepAliveTime(long time) {
        keepAliveTime = time;
        executor.setKeepAliveTime(time, TimeUnit.SECONDS);
    }

    public static synchronized void setWorkerThreadPoolSize(int num) {
        if (num > 0) {
            poolSize = num;
            if (executor.getCorePoolSize() > num) {
                executor.setCorePoolSize(poolSize);
                executor.setMaximumPoolSize(poolSize);
            } else if (executor.getCorePoolSize() < num) {
                executor.setMaximumPoolSize(poolSize);
                executor.setCorePoolSize(poolSize);
            }
        }
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private final String name;

        NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new WorkerThread(runnable, name);
            thread.setDaemon(true);
            return thread;
        }
    }

    private static class WorkerThread extends Thread {
        private static final AtomicInteger threadCounter = new AtomicInteger(1);

        WorkerThread(Runnable runnable, String name) {
            super(runnable, name + " - WorkerThread-" + threadCounter.getAndIncrement());
        }

        @Override
        public void run() {
            try {
                super.run();
            } catch (Throwable th) {
                if (Tracer.isLoggable(getTag(), Log.WARN)) {
                    Tracer.w(getTag(), getName() + " died.", th);
                }
            }
        }
    }
}
