package com.zenrivio.android.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class gives access to the shared background processing threads: a thread pool for tasks
 * and a looper thread for handlers.
 */
public final class BackgroundWorker {

    private static final String TAG = "BackgroundWorker";
    private static final int poolSize = 10;
    private static final long keepAliveTime = 16L;
    private static ThreadPoolExecutor executor;
    private static ThreadPoolExecutor priorExecutor;
    private static Handler sharedHandler;

    private BackgroundWorker() {
        // This class is not publicly instantiable
    }

    /**
     * submit background task using runnable interface
     */
    public static Future<?> submit(Runnable task) {
        return getExecutor().submit(task);
    }

    /**
     * submit background task using callable interface
     */
    public static <T> Future<T> submit(Callable<T> task) {
        return getExecutor().submit(task);
    }

    /**
     * Submits a task that must not wait behind the tasks queued on the shared pool.
     */
    public static synchronized Future<?> submitPrior(Runnable task) {
        if (priorExecutor == null) {
            priorExecutor = newPrivateExecutor(poolSize, TAG + ".prior");
        }
        return priorExecutor.submit(task);
    }

    public static synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            executor = newPrivateExecutor(poolSize, TAG);
        }
        return executor;
    }

    /**
     * @param size max number of thread, which can be used in thread pool.
     * @param name name is used as prefix for thread name during thread creation
     */
    public static ThreadPoolExecutor newPrivateExecutor(int size, String name) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size,
                keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /**
     * Handler of the shared background looper thread.
     */
    public static synchronized Handler getSharedHandler() {
        if (sharedHandler == null) {
            sharedHandler = newPrivateHandler(TAG);
        }
        return sharedHandler;
    }

    /**
     * A new handler on the shared background looper thread.
     */
    public static Handler getHandler() {
        return new Handler(getSharedHandler().getLooper());
    }

    public static Handler getHandler(Handler.Callback callback) {
        return new Handler(getSharedHandler().getLooper(), callback);
    }

    /**
     * A handler on a looper thread of its own.
     */
    public static Handler newPrivateHandler(String name) {
        return newPrivateHandler(Process.THREAD_PRIORITY_BACKGROUND, name);
    }

    public static Handler newPrivateHandler(int priority, String name) {
        return new Handler(newLooper(priority, name));
    }

    public static Handler newPrivateHandler(Handler.Callback callback, String name) {
        return new Handler(newLooper(Process.THREAD_PRIORITY_BACKGROUND, name), callback);
    }

    private static Looper newLooper(int priority, String name) {
        HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        return thread.getLooper();
    }

    /**
     * Runs the task on a background thread when called from the main thread, else on the calling
     * thread.
     */
    public static void runOnBackgroundThread(Runnable task) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            task.run();
        } else {
            submit(task);
        }
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private static final AtomicInteger threadCounter = new AtomicInteger(1);
        private final String name;

        NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, name + " - WorkerThread-" + threadCounter.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    }
}
