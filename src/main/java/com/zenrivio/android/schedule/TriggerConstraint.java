/*
 * Base for handlers that decide whether a task's trigger point may run now, and otherwise hold it
 * and later report it through the listener singly or in a batch. Subclasses get getContext and the
 * notify methods, and must implement canRunNow, removeTask and removeTrigger.
 */
package com.zenrivio.android.schedule;

import android.content.Context;
import android.util.Pair;

import java.util.Collection;

/**
 * A TriggerConstraint holds trigger points back until some condition is met and notifies the
 * listener when they may fire.
 */
abstract class TriggerConstraint {
    interface TriggerListener {
        void onTriggered(ScheduleTask task, TriggerPoint moment);
        void onTriggeredBatch(Collection<Pair<ScheduleTask, TriggerPoint>> batch);
    }

    private final Context appContext;
    private final TriggerListener listener;

    TriggerConstraint(Context context, TriggerListener listener) {
        // Keeps the application context rather than the one passed in, so a handler holds no
        // activity or service context.
        this.appContext = context.getApplicationContext();
        this.listener = listener;
    }

    final Context getContext() {
        return appContext;
    }

    final void notifyTriggered(ScheduleTask task, TriggerPoint moment) {
        listener.onTriggered(task, moment);
    }

    final void notifyTriggeredBatch(Collection<Pair<ScheduleTask, TriggerPoint>> batch) {
        listener.onTriggeredBatch(batch);
    }

    abstract boolean canRunNow(ScheduleTask task, TriggerPoint moment);
    abstract void removeTask(ScheduleTask task);
    abstract void removeTrigger(ScheduleTask task, TriggerPoint moment);
}
