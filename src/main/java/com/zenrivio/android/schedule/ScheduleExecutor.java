package com.zenrivio.android.schedule;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.io.Serializable;

/**
 * The executor related the schedule which are defined by the business modules
 */
@WorkerThread
public interface ScheduleExecutor extends Serializable {

    /**
     * Forces to execute for the scheduled task
     * @param context the surrounding context
     * @param timeout the wait timeout specified by the schedule
     * @param callback the callback that defines the actions to handle for the postponed and finished status
     *
     * @see ScheduleCallback#onPostpone(long)
     * @see ScheduleCallback#onFinish()
     */
    void force(Context context, int timeout, ScheduleCallback callback);
}
