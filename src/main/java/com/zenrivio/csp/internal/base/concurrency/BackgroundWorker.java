package com.zenrivio.csp.internal.base.concurrency;

import android.os.Looper;
import android.util.Log;

import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class gives access to a shared BackgroundWorker processing thread
 */
public final class BackgroundWorker {

    private static final String TAG = "BackgroundWorker";
    /**
     * Read only when the executor is first built; later changes go through the setters below.
     */
    private static int poolSize = 10;
    private static long keepAliveTime = 16L;
    private static ThreadPoolExecutor executor;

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

    private BackgroundWorker() {
        // This class is not publicly instantiable
    }

     /*package*/ static String getTag() {
        return TAG;
    }



    /**
     * The executor is built lazily under the class lock, so concurrent first calls still share one
     * pool.
     */
    public static synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            executor = newPrivateExecutor(poolSize, TAG);
        }
        return executor;
    }

    public static synchronized long getWorkerThreadKeepAliveTime() {
        return keepAliveTime;
    }

    public static synchronized int getWorkerThreadPoolSize() {
        return poolSize;
    }


     /**
     * @param size max number of thread, which can be used in thread pool.
     * @param name name is used as prefix for thread name during thread creation
     */
    public static ThreadPoolExecutor newPrivateExecutor(int size, String name) {
        // Core and maximum sizes are equal, and the queue has no bound, so tasks wait in the queue
        // rather than adding threads beyond size.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size,
                keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(name));
        // Lets even core threads stop after keepAliveTime seconds idle, so an unused pool holds no
        // threads.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /**
     *This method executes a runnable on Background thread, if it is invoked from Main thread
     * else it executes on calling thread.
     */
    public static void runOnBackgroundThread(Runnable task) {
        Looper looper = Looper.getMainLooper();
        // Off the main thread the task runs inline and blocks the caller; only main-thread calls
        // are sent to the pool.
        if(Thread.currentThread() != looper.getThread()) {
            task.run();
        } else {
            BackgroundWorker.submit(task);
        }
    }

    /**
     * Set the keep alive time, for worker threads.
     */
    public static synchronized void setWorkerThreadKeepAliveTime(long time) {
        BackgroundWorker.keepAliveTime = time;

        if (executor != null) {
            executor.setKeepAliveTime(time, TimeUnit.SECONDS);
        }//else it will be used while initialization
    }

    /**
     * Set the number of worker threads to be created in the thread pool
     * @param num number of worker threads to be spawned
     */
    public static synchronized void setWorkerThreadPoolSize(int num) {
        // Zero or negative values are ignored.
        if(num > 0) { //Value would be ignored in case of 0 or -ve values
            BackgroundWorker.poolSize = num;
            if (executor != null) {
                // Shrinking sets core before maximum and growing sets maximum before core, so core
                // never exceeds maximum, which ThreadPoolExecutor rejects with an exception.
                if(executor.getCorePoolSize() > num) {
                    executor.setCorePoolSize(poolSize);
                    executor.setMaximumPoolSize(poolSize);
                } else if(executor.getCorePoolSize() < num) {
                    executor.setMaximumPoolSize(poolSize);
                    executor.setCorePoolSize(poolSize);
                }
            }
        }
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private final String name;

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new WorkerThread(runnable, name);
            // Daemon threads do not keep the process alive.
            thread.setDaemon(true);
            return thread;
        }
    }

    private static class WorkerThread extends Thread {

        /**
         * The counter is shared by all pools, so thread numbers are unique across every executor
         * built here.
         */
        private static final AtomicInteger threadCounter = new AtomicInteger(1);

        public WorkerThread(Runnable runnable, String name) {
            super(runnable, name + " - WorkerThread-" + threadCounter.getAndIncrement());
        }

        @Override
        public void run() {
            try {
                super.run();
            } catch (Throwable th) {
                if (Tracer.isLoggable(BackgroundWorker.getTag(), Log.WARN)) {
                    Tracer.w(BackgroundWorker.getTag(), this.getName() + " died.", th);
                }
            }
        }
    }
}
