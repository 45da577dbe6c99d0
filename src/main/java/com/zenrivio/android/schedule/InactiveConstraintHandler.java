/*
 * Holds each task and trigger point until its computed time window opens, then reports every due
 * pair to the listener in one batch. canRunNow records a due time per pair in pendingWindows,
 * split into wakeup and regular kinds, and keeps at most one AlarmManager alarm of each kind set
 * at the earliest due time of that kind. When an alarm broadcast arrives, checkDueTriggers removes
 * every pair whose due time has passed and recomputes both alarms from what remains. All access to
 * pendingWindows and the cached alarm times happens while holding this object's lock.
 */
package com.zenrivio.android.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.zenrivio.android.broadcast.BroadcastManagerDelegate;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.AppConfigInjector;
import com.zenrivio.android.utils.Selector;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Holds trigger points until their time window opens, using regular and wakeup alarms.
 */
@Deprecated
final class InactiveConstraintHandler extends TriggerConstraint {
    /**
     * Receives both alarm actions when registered on the context and forwards them to the
     * due-trigger check; it does not look at which action arrived.
     */
    class TimeAlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatch(InactiveConstraintHandler.this);
        }
    }

    /**
     * Maps each task and trigger-point pair to its due time in wall-clock milliseconds and whether
     * the wakeup alarm (true) or the regular one (false) serves it; a pair appears at most once,
     * and later canRunNow calls overwrite it.
     */
    private final Map<Pair<ScheduleTask, TriggerPoint>, Pair<Long, Boolean>> pendingWindows
            = new HashMap<>();
    /**
     * Due times the regular and wakeup alarms are currently set for, with Long.MAX_VALUE meaning
     * no alarm of that kind; updateAlarms compares against these to skip reprogramming an
     * unchanged alarm.
     */
    private long nextRegularTime = Long.MAX_VALUE;
    private long nextWakeupTime = Long.MAX_VALUE;

    /**
     * Static entry point that lets a receiver run the due-trigger check on a given handler.
     */
    static void dispatch(InactiveConstraintHandler handler) {
        handler.checkDueTriggers();
    }

    InactiveConstraintHandler(Context context, TriggerListener listener) {
        super(context, listener);
        BroadcastReceiver timerReceiver = new TimeAlarmReceiver();
        IntentFilter timerFilter = new IntentFilter();
        timerFilter.addAction(REGULAR_ACTION);
        timerFilter.addAction(WAKEUP_ACTION);

        // With the postponable receiver enabled, the receiver is registered through the broadcast
        // delegate under the "alarm" name and setAlarm targets AlarmReceiver explicitly; otherwise
        // it is registered on the context and alarms go out as package-scoped implicit broadcasts.
        if (AppConfigInjector.getInstance(context).isPostPonableReceiverEnabled()) {
            Tracer.d("TimeTracker", "Postponable receiver is enabled.");
            new BroadcastManagerDelegate(getContext()).registerReceiver(
                    "alarm", timerReceiver, timerFilter);
        } else {
            context.registerReceiver(timerReceiver, timerFilter);
        }
    }

    private void checkDueTriggers() {
        // Due pairs are collected under the lock, but the listener is notified after leaving it,
        // so the listener runs without this handler's lock held.
        final long now = System.currentTimeMillis();
        Collection<Pair<ScheduleTask, TriggerPoint>> trigBacks = new LinkedList<>();
        synchronized (this) {
            collectMatching(new Selector<Map.Entry<Pair<ScheduleTask, TriggerPoint>, Pair<Long, Boolean>>>() {
                @Override
                public boolean check(Map.Entry<Pair<ScheduleTask, TriggerPoint>, Pair<Long, Boolean>> entry) {
                    // A pair is due once now reaches its stored time: with now = 2000, an entry
                    // stored at 2000 matches and one at 2001 stays pending.
                    return now >= entry.getValue().first;
                }
            }, trigBacks);
        }
        if (!trigBacks.isEmpty()) {
            notifyTriggeredBatch(trigBacks);
        }
    }

    /**
     * Remove all triggers that match the selector.
     *
     * @param selector A selector to be used by this method to check if a trigger is to be rid of
     * @param triggered (an output parameter) Receives the pairs of ScheduledTask + Moment that
     *                  will be removed.
     */
    private void collectMatching(
            Selector<Map.Entry<Pair<ScheduleTask, TriggerPoint>, Pair<Long, Boolean>>> selector,
            @Nullable Collection<Pair<ScheduleTask, TriggerPoint>> triggered) {
        // Both minima start at Long.MAX_VALUE, so when nothing of a kind survives, setAlarm
        // receives Long.MAX_VALUE and cancels that alarm. Example: surviving entries regular 900,
        // wakeup 800 and regular 1200 give 900 and 800.
        long nextRegularTime = Long.MAX_VALUE, nextWakeupTime = Long.MAX_VALUE;
        for (Iterator<Map.Entry<Pair<ScheduleTask, TriggerPoint>, Pair<Long, Boolean>>> it
             = pendingWindows.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Pair<ScheduleTask, TriggerPoint>, Pair<Long, Boolean>> entry = it.next();
            if (selector.check(entry)) {
                it.remove();
                if (triggered != null) {
                    triggered.add(entry.getKey());
                }
            } else {
                Pair<Long, Boolean> window = entry.getValue();
                if (window.second) {
                    nextWakeupTime = Math.min(nextWakeupTime, window.first);
                } else {
                    nextRegularTime = Math.min(nextRegularTime, window.first);
                }
            }
        }
        // Recomputing from the survivors lets the alarms move later or disappear, which canRunNow
        // never does because it only lowers them.
        updateAlarms(nextRegularTime, nextWakeupTime);
    }

    private static void setAlarm(Context context, long when, boolean wakeup) {
        // Uses the same configuration check as the constructor's registration, so the broadcast
        // reaches whichever receiver was registered.
        Class receiver = AppConfigInjector.getInstance(context).isPostPonableReceiverEnabled() ?
                AlarmReceiver.class : TimeAlarmReceiver.class;

        Intent alarmIntent = receiver == AlarmReceiver.class ? new Intent(context, receiver)
                : new Intent().setPackage(context.getPackageName());
        // The action is the only difference between the regular and wakeup intents, so they yield
        // two distinct PendingIntents, each updated in place on later calls through request code 0
        // and FLAG_UPDATE_CURRENT.
        alarmIntent.setAction(wakeup ? WAKEUP_ACTION : REGULAR_ACTION);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        PendingIntent sender = PendingIntent.getBroadcast(context, 0, alarmIntent, flags);

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // Long.MAX_VALUE marks no pending pair of this kind, so the alarm is cancelled instead of
        // set; AlarmManager.set with an equal PendingIntent replaces that kind's earlier alarm,
        // and RTC unlike RTC_WAKEUP does not wake a sleeping device.
        if (when != Long.MAX_VALUE) {
            alarmManager.set(wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, when, sender);
        } else {
            alarmManager.cancel(sender);
        }
    }

    /**
     * Reprograms an alarm only when its target differs from the cached time, then caches the new
     * value; every caller holds this object's lock, which guards the cached times.
     */
    private void updateAlarms(long nextRegularTime, long nextWakeupTime) {
        if (nextRegularTime != this.nextRegularTime) {
            setAlarm(getContext(), nextRegularTime, false);
            this.nextRegularTime = nextRegularTime;
        }
        if (nextWakeupTime != this.nextWakeupTime) {
            setAlarm(getContext(), nextWakeupTime, true);
            this.nextWakeupTime = nextWakeupTime;
        }
    }

    @Override
    boolean canRunNow(ScheduleTask task, TriggerPoint moment) {
        // find milestone of the trigger
        long now = System.currentTimeMillis();
        // The search starts no earlier than now and no earlier than either latency, so a future
        // latency pushes the window later. The returned pair's first is compared with now as the
        // opening, and its second becomes the due time when the window is already open.
        Pair<Long, Long> window = TimeUtils.getClosetTimeWindow(
                Math.max(now, Math.max(task.latency, moment.latency)),
                moment.windowStart, moment.windowEnd, moment.windowInterval);
        // Example: now = 1000 with window (1500, 2000) gives runNow false, due time 1500 and the
        // wakeup kind if moment.requiresWakeup; now = 1700 with the same window gives runNow true
        // and due time 2000 on the regular alarm.
        boolean runNow = now >= window.first;
        long trigTime = runNow ? window.second : window.first;
        boolean wakeupFlag = !runNow && moment.requiresWakeup;
        synchronized (this) {
            // The pair is recorded even when it may run now, keyed at the window's end. Here an
            // alarm only moves earlier, and only when the new time beats the cached one of its
            // kind.
            pendingWindows.put(Pair.create(task, moment), Pair.create(trigTime, wakeupFlag));
            if (wakeupFlag) {
                if (trigTime < nextWakeupTime) {
                    updateAlarms(nextRegularTime, trigTime);
                }
            } else {
                if (trigTime < nextRegularTime) {
                    updateAlarms(trigTime, nextWakeupTime);
                }
            }
        }
        return runNow;
    }

    @Override
    void removeTask(final ScheduleTask task) {
        synchronized (this) {
            collectMatching(new Selector<Map.Entry<Pair<ScheduleTask, TriggerPoint>, Pair<Long, Boolean>>>() {
                @Override
                public boolean check(Map.Entry<Pair<ScheduleTask, TriggerPoint>, Pair<Long, Boolean>> entry) {
                    return task == entry.getKey().first;
                }
            }, null);
        }
    }

    @Override
    void removeTrigger(final ScheduleTask task, final TriggerPoint moment) {
        // Matches by Pair.equals, which compares task and trigger point through their equals
        // methods, unlike removeTask's identity test.
        final Pair<ScheduleTask, TriggerPoint> triggerKey = Pair.create(task, moment);
        synchronized (this) {
            collectMatching(new Selector<Map.Entry<Pair<ScheduleTask, TriggerPoint>, Pair<Long, Boolean>>>() {
                @Override
                public boolean check(Map.Entry<Pair<ScheduleTask, TriggerPoint>, Pair<Long, Boolean>> entry) {
                    return triggerKey.equals(entry.getKey());
                }
            }, null);
        }
    }


    /**
     * These actions tell the two alarm kinds apart; both the intent filter and setAlarm use them.
     */
    private static final String REGULAR_ACTION =
            "mfe.alarm.regular";
    private static final String WAKEUP_ACTION =
            "mfe.alarm.wakeup";
}
