/*
 * Holds one scheduled job's state in memory: its trigger and reminder, the last fire time, fire
 * and postpone counters, and a next trigger time that can also hold two sentinels, Long.MAX_VALUE
 * shown as stopped and Long.MIN_VALUE shown as running. executing is set from outside; while it is
 * true, updateNextFireTime parks the time at the running sentinel. onFireComplete and postpone
 * both clear executing and then leave a new nextTriggerTime. createSchedule adds an epoch offset
 * back onto that value when it builds a ScheduleManager.Schedule.
 */
package com.zenrivio.schedule;

import android.content.Context;
import android.os.SystemClock;

import java.text.DateFormat;
import java.util.Date;

final class ScheduleTask {

    public final String uri;

    public ScheduleTrigger trigger;

    public ScheduleReminder reminder;

    public long previousFireTime;

    /**
     * Holds the trigger's time minus an uptime value passed in by callers, clamped at 0, or one of
     * the two sentinels; toString measures it against SystemClock.elapsedRealtime().
     */
    public long nextTriggerTime;

    public int fireCount;

    public int postponedCount;

    public boolean executing;

    public ScheduleTask(String uri,
                        ScheduleTrigger trigger, ScheduleReminder reminder,
                        long previousFireTime, long nextTriggerTime,
                        int fireCount, int postponedCount) {
        this.uri= uri;
        this.trigger = trigger;
        this.reminder = reminder;
        this.previousFireTime = previousFireTime;
        this.nextTriggerTime = nextTriggerTime;
        this.fireCount = fireCount;
        this.postponedCount = postponedCount;
    }

    public void fire(Context context, ScheduleCallback callback) {
        reminder.fire(context, fireCount, callback);
    }

    public ScheduleManager.Schedule createSchedule(long epochTimeInMillis) {
        long nextAtInMillis = nextTriggerTime;
        // The sentinels are passed through unshifted, so they keep their meaning and the addition
        // cannot overflow. For example, a stored 6000 with epochTimeInMillis 1000 gives 7000.
        if ((Long.MAX_VALUE != nextAtInMillis) &&
                (Long.MIN_VALUE != nextAtInMillis)) {
            nextAtInMillis += epochTimeInMillis;
        }

        return new ScheduleManager.Schedule(uri,
                trigger, reminder,
                previousFireTime, nextAtInMillis,
                fireCount);
    }

    public void onFireComplete(Context context,
                               long epochTimeInMillis,
                               long uptimeInMillis,
                               long fireTimeInMillis) {
        // executing must be false before updateNextFireTime runs, or that method would store the
        // Long.MIN_VALUE running sentinel instead of computing the next time.
        executing = false;
        previousFireTime = fireTimeInMillis;
        ++fireCount;
        postponedCount = 0;

        updateNextFireTime(context, epochTimeInMillis, uptimeInMillis);
    }

    public void postpone(Context context,
                         long epochTimeInMillis, long uptimeInMillis,
                         long fireTimeInMillis) {
        executing = false;
        // A task at the running sentinel has no time to push back, so it gets a fresh time from
        // its trigger instead, and postponedCount is reset there. Example: epoch 1000, fire time
        // 5000 and uptime 2000 give 1000 + 5000 - 2000 = 4000.
        if (Long.MIN_VALUE != nextTriggerTime) {
            nextTriggerTime = epochTimeInMillis + fireTimeInMillis - uptimeInMillis;
            ++postponedCount;
        }
        else {
            updateNextFireTime(context, epochTimeInMillis, uptimeInMillis);
        }
    }

    public boolean updateNextFireTime(Context context,
                                      long epochTimeInMillis, long uptimeInMillis) {
        final long previous = nextTriggerTime;
        if (executing) {
            nextTriggerTime = Long.MIN_VALUE;
        }
        else {
            // previousFireTime is handed to the trigger. A Long.MAX_VALUE result is kept unshifted
            // as the stopped sentinel.
            nextTriggerTime = trigger.getNextTriggerTime(context, epochTimeInMillis, previousFireTime);
            if (Long.MAX_VALUE != nextTriggerTime) {
                nextTriggerTime -= uptimeInMillis;
                // Example: a trigger time of 10000 and an uptime of 4000 give 6000. A trigger time
                // of 3000 gives -1000, which is clamped to 0, so a time already past is never
                // stored as negative.
                if (nextTriggerTime < 0L) {
                    nextTriggerTime = 0L;
                }
            }

            postponedCount = 0;
        }

        // Returns true only when the stored value changed, including a move to or from a sentinel.
        return previous != nextTriggerTime;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(256);
        buffer.append("ScheduleTask { ");
        buffer.append("uri = ").append(uri);
        buffer.append(", trigger = ").append(trigger);
        buffer.append(", reminder = ").append(reminder);
        buffer.append(", previousFireTime = ").append(DateFormat.getInstance().format(new Date(previousFireTime)));
        buffer.append(", nextTriggerTime = ");
        // duration is only used in the final branch, where a time already past prints as [0].
        long duration = (Long.MAX_VALUE != nextTriggerTime)?
                        nextTriggerTime - SystemClock.elapsedRealtime(): nextTriggerTime;
        if (Long.MAX_VALUE == nextTriggerTime) {
            buffer.append("[STOPPED]");
        }
        else if (Long.MIN_VALUE == nextTriggerTime) {
            buffer.append("[RUNNING]");
        }
        else {
            buffer.append('[').append((duration > 0L) ? duration : 0L).append(']');
        }
        buffer.append(", fireCount = ").append(fireCount);
        buffer.append(", postponedCount = ").append(postponedCount);
        buffer.append(", executing = ").append(executing);

        buffer.append(" }");
        return buffer.toString();
    }
}
