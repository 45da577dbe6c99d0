/*
 * Repeats a subclass callback on a handler. start creates a task and posts a step that marks it
 * busy, calls onTaskStart and posts the task after mDelay; each run then calls onTaskRun and
 * reposts itself after its interval while it stays busy. stop clears the task at once and posts a
 * step that marks it idle, calls onTaskStop and removes its pending runs. Both steps go through
 * the same handler, so they take effect in call order.
 */
package com.zenrivio.utils;

import android.os.Handler;

import com.zenrivio.android.concurrent.BackgroundWorker;

public abstract class AdjustableRepeatTimer {

    protected Handler mHandler;
    /**
     * Wait before the first run; later runs use the task's own interval.
     */
    protected long mDelay;
    private RunnableTask task;

    protected AdjustableRepeatTimer() {

        mHandler = BackgroundWorker.getSharedHandler();
    }

    protected AdjustableRepeatTimer(Handler handler) {

        this.mHandler = handler;
    }

    private void startTask(RunnableTask task) {

        mHandler.post(new Runnable() {

            @Override
            public void run() {

                if (null != task && RunnableTask.isIdle(task)) {
                    RunnableTask.markBusy(task);

                    onTaskStart(task);

                    mHandler.postDelayed(task, mDelay);
                }
            }
        });
    }

    private void stopTask(RunnableTask task) {

        mHandler.post(new Runnable() {

            @Override
            public void run() {

                if (null != task && !RunnableTask.isIdle(task)) {
                    RunnableTask.markIdle(task);

                    onTaskStop(task);

                    mHandler.removeCallbacks(task);
                }
            }
        });
    }

    /**
     * True from start until stop, even before the posted start step has run.
     */
    public synchronized boolean isStarted() {

        return (null != task);
    }

    protected abstract void onTaskRun(RunnableTask task);

    protected abstract void onTaskStart(RunnableTask task);

    protected abstract void onTaskStop(RunnableTask task);

    public synchronized void start() {

        if (null == task) {
            task = new RunnableTask();

            startTask(task);
        }
    }

    /**
     * The field is cleared before the stop step runs, so a start right after creates a fresh task
     * instead of reviving the one being stopped.
     */
    public synchronized void stop() {

        RunnableTask theTask = task;
        if (null != theTask) {
            stopTask(theTask);

            task = null;
        }
    }

    protected class RunnableTask implements Runnable {

        private long interval;
        private boolean idle = true;

        static boolean isIdle(RunnableTask task) {

            return task.idle;
        }

        static void markBusy(RunnableTask task) {

            task.setBusy();
        }

        static void markIdle(RunnableTask task) {

            task.setIdle();
        }

        private void setBusy() {

            idle = false;
        }

        private void setIdle() {

            idle = true;
        }

        @Override
        public void run() {

            // The idle check ends the loop once stop has marked the task idle.
            if (!idle) {
                onTaskRun(this);

                mHandler.postDelayed(this, interval);
            }
        }

        public void setInterval(long interval) {

            this.interval = interval;
        }
    }
}
