package com.zenrivio.android.schedule;

import androidx.annotation.WorkerThread;

/**
 * The callback that is provided by the schedule framework including postpone and resume
 */
public interface ScheduleCallback {

    /**
     * Postpones the schedule to be executed
     * @param delay the time to be delayed
     */
    @WorkerThread
    void onPostpone(long delay);

    /**
     * Resumes to finish the schedule executor
     */
    @WorkerThread
    void onFinish();
}
