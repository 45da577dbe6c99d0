/*
 * Runs messaging work on one shared, lazily created thread pool, or on any private pool built the
 * same way. Pool size and keep-alive live in static fields that are read when a pool is built, and
 * the setters also push new values into the shared pool if it already exists. The pool's threads
 * are named daemon threads that log, rather than pass on, any throwable that escapes a task.
 */
package com.zenrivio.bp.messaging.internal.concurrency;

import android.os.Looper;
import android.util.Log;

import com.zenrivio.bp.messaging.internal.logging.Tracer;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class MsgBackgroundWorker {

    /**
     * Null until the first getExecutor call; access goes through synchronized static methods so
     * only one shared pool is ever built.
     */
    private static ThreadPoolExecutor executor;

    private static final String tag = "MsgBackgroundWorker";

    private static long workerThreadKeepAliveTime = 16; //16 seconds

    private static int workerThreadPoolSize = 5; //5 threads

    public static Future<?> submit(Runnable action) {
        return getExecutor().submit(action);
    }

    public static <T> Future<T> submit(Callable<T> action) {
        return getExecutor().submit(action);
    }

    private MsgBackgroundWorker() {
    }

    static String getTag() {
        return tag;
    }

    /**
     * Built with the pool size current at first use; later size changes reach it only through
     * setWorkerThreadPoolSize.
     */
    public static synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            executor = newPrivateExecutor(workerThreadPoolSize, tag);
        }

        return executor;
    }

    public synchronized static long getWorkerThreadKeepAliveTime() {
        return workerThreadKeepAliveTime;
    }

    public static synchronized int getWorkerThreadPoolSize() {
        return workerThreadPoolSize;
    }


    /**
     * Core and maximum size are equal and the queue is unbounded, so extra tasks wait in the queue
     * instead of being rejected or starting more threads; for example, a sixth task on a
     * five-thread pool waits for a free thread.
     */
    public static ThreadPoolExecutor newPrivateExecutor(int poolSize, String threadNamePrfix) {
        ThreadPoolExecutor newExecutor = new ThreadPoolExecutor(poolSize,
                poolSize, workerThreadKeepAliveTime,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(threadNamePrfix));
        // Lets even core threads exit after the keep-alive time (16 seconds by default), so an
        // idle pool holds no threads.
        newExecutor.allowCoreThreadTimeOut(true);
        return newExecutor;
    }

    public static void runOnBackgroundThread(Runnable action) {
        // Off the main thread the action runs synchronously on the caller; only main-thread calls
        // are handed to the pool, and the returned Future is discarded.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            action.run();
        } else {
            getExecutor()
                    .submit(action);
        }
    }

    public synchronized static void setWorkerThreadKeepAliveTime(
            long keepAliveTime) {
        workerThreadKeepAliveTime = keepAliveTime;
        // With core-thread timeout enabled, a zero or negative value makes setKeepAliveTime throw
        // IllegalArgumentException on a live pool.
        if (executor != null) {
            executor.setKeepAliveTime(keepAliveTime, TimeUnit.SECONDS);
        }
    }

    /**
     * Set the Thread Pool Size
     *
     * @param poolsize Pool Size
     */
    public synchronized static void setWorkerThreadPoolSize(int poolsize) {
        // Zero or negative sizes are ignored entirely.
        if (poolsize > 0) {
            workerThreadPoolSize = poolsize;
            if (executor != null) {
                // The order matters because the maximum size may never drop below the core size:
                // when shrinking from 5 to 3, core goes to 3 before max; when growing to 8, max
                // goes to 8 before core.
                if (executor.getCorePoolSize() > poolsize) {
                    executor.setCorePoolSize(workerThreadPoolSize);
                    executor.setMaximumPoolSize(workerThreadPoolSize);
                } else if (executor.getCorePoolSize() < poolsize) {
                    executor.setMaximumPoolSize(workerThreadPoolSize);
                    executor.setCorePoolSize(workerThreadPoolSize);
                }
            }
        }
    }


    private static class NamedThreadFactory implements ThreadFactory {
        private final String threadName;

        public NamedThreadFactory(String threadName) {
            this.threadName = threadName;
        }

        @Override
        public Thread newThread(Runnable r) {
            final Thread thread = new WorkerThread(r, this.threadName);
            // Daemon threads do not keep the process alive when only pool threads remain.
            thread.setDaemon(true);

            return thread;
        }
    }

    private static class WorkerThread extends Thread {
        /**
         * Static, so numbering is shared by every factory, giving names such as
         * "MsgBackgroundWorker - WorkerThread-1".
         */
        private static final AtomicInteger threadCounter = new AtomicInteger(1);

        public WorkerThread(Runnable r, String threadName) {
            super(r, threadName + " - WorkerThread-"
                    + threadCounter.getAndIncrement());
        }

        @Override
        public void run() {
            try {
                super.run();
            } catch (Throwable e) {
                if (Tracer.isLoggable(getTag(), Log.WARN)) {
                    Tracer.w(getTag(), getName() + " died.", e);
                }
            }
        }
    }

}
