/*
 * Holds trigger points that demand an inactive device until the screen has been off or the device
 * dreaming for INACTIVITY_LIMIT, then releases all held pairs to the listener in one batch. Screen
 * and dreaming broadcasts update two flags and a deadline on the elapsed-realtime clock. An
 * elapsed-realtime wakeup alarm set for that deadline delivers INACTIVITY_ACTION, which flushes
 * the held pairs. The alarm is set only while pairs are held and a deadline runs, and is cancelled
 * when the deadline is dropped or the last held pair is removed. The pendingTriggers list doubles
 * as the lock for the flags, the deadline and itself.
 */
package com.zenrivio.android.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Pair;

import com.zenrivio.android.broadcast.BroadcastManagerDelegate;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.AppConfigInjector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A NetworkConstraintHandler monitors screen and dreaming events and holds back trigger points
 * that require the device to be inactive until 5 minutes of inactivity have passed.
 */
@Deprecated
final class NetworkConstraintHandler extends TriggerConstraint {
    /**
     * Receives screen and dreaming broadcasts, plus inactivity broadcasts when registered for
     * them, and forwards each to handleIntent.
     */
    class InactivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkConstraintHandler.dispatch(NetworkConstraintHandler.this, intent);
        }
    }

    /**
     * Task and trigger-point pairs waiting for inactivity, kept free of duplicates because
     * canRunNow checks contains first; its monitor also guards screenOff, dreaming and deadline.
     */
    private final Collection<Pair<ScheduleTask, TriggerPoint>> pendingTriggers
            = new ArrayList<>();

    /** Elapsed realtime from which the device counts as inactive, or {@code Long.MAX_VALUE} if not. */
    private long deadline;
    /**
     * Latest screen-off and dreaming states from broadcasts; together they decide whether
     * updateDeadline starts, keeps, restarts or drops the timer.
     */
    private boolean screenOff;
    private boolean dreaming;

    static void dispatch(NetworkConstraintHandler handler, Intent intent) {
        handler.handleIntent(intent);
    }

    NetworkConstraintHandler(Context context, TriggerListener listener) {
        super(context, listener);
        // Initial state is set under the same lock the broadcast handlers take, so a broadcast
        // handled right after registration waits until the fields are set.
        synchronized (pendingTriggers) {
            InactivityReceiver receiver = new InactivityReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_DREAMING_STARTED);
            filter.addAction(Intent.ACTION_DREAMING_STOPPED);
            // With the postponable receiver enabled, INACTIVITY_ACTION is left out here and
            // registered separately through the broadcast delegate below, matching
            // createPendingIntent's explicit AlarmReceiver target.
            if (!AppConfigInjector.getInstance(context).isPostPonableReceiverEnabled()) {
                filter.addAction(INACTIVITY_ACTION);
            }

            getContext().registerReceiver(receiver, filter);
            boolean screenOff = !((PowerManager) getContext()
                    .getSystemService(Context.POWER_SERVICE)).isScreenOn();
            this.screenOff = screenOff;
            this.dreaming = false;
            // A screen that is already off counts as inactive at once: deadline 0 is never after
            // elapsed realtime, so canRunNow lets inactive-requiring points through immediately.
            this.deadline = screenOff ? 0 : Long.MAX_VALUE;
        }
        if (AppConfigInjector.getInstance(context).isPostPonableReceiverEnabled()) {
            Tracer.d("InactivityTracker", "Postponable receiver is enabled.");
            InactivityReceiver receiver = new InactivityReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(INACTIVITY_ACTION);
            new BroadcastManagerDelegate(getContext()).registerReceiver(
                    "alarm", receiver, filter);
        }
    }

    /**
     * Cancels by rebuilding an equal PendingIntent through createPendingIntent.
     */
    private void cancelAlarm() {
        Context context = getContext();
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createPendingIntent(context));
    }

    private static PendingIntent createPendingIntent(Context context) {

        // The alarm intent must reach the receiver registered for INACTIVITY_ACTION. A receiver
        // registered at runtime is reached through the action and package, not a class.
        // cancelAlarm depends on rebuilding an equal PendingIntent with the same class or package,
        // action and request code 0.
        Class receiver = AppConfigInjector.getInstance(context).isPostPonableReceiverEnabled() ?
                AlarmReceiver.class : null;
        Intent alarmIntent = receiver != null ? new Intent(context, receiver) : new Intent();
        alarmIntent.setAction(INACTIVITY_ACTION);
        if (receiver == null) alarmIntent.setPackage(context.getPackageName());

        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        return PendingIntent.getBroadcast(context, 0, alarmIntent, flags);
    }

    /**
     * Records the dreaming state and re-derives the deadline under the list's lock.
     */
    private void setDreaming(boolean dreaming) {
        synchronized (pendingTriggers) {
            this.dreaming = dreaming;
            updateDeadline();
        }
    }

    /**
     * Releases nothing unless the deadline has passed, so an INACTIVITY_ACTION that arrives while
     * the deadline is Long.MAX_VALUE or still ahead is a no-op. Pairs are copied and the list
     * cleared under the lock, and the listener is called after leaving it.
     */
    private void flushExpired() {
        Collection<Pair<ScheduleTask, TriggerPoint>> expired = null;
        synchronized (pendingTriggers) {
            if (SystemClock.elapsedRealtime() >= deadline && !pendingTriggers.isEmpty()) {
                expired = new ArrayList<>(pendingTriggers);
                pendingTriggers.clear();
            }
        }
        if (null != expired) {
            notifyTriggeredBatch(expired);
        }
    }
    /**
     * Dispatches on the broadcast action; any action not listed is ignored.
     */
    private void handleIntent(Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_ON:
                setScreenOff(false);
                break;

            case INACTIVITY_ACTION:
                flushExpired();
                break;

            case Intent.ACTION_SCREEN_OFF:
                setScreenOff(true);
                break;

            case Intent.ACTION_DREAMING_STARTED:
                setDreaming(true);
                break;

            case Intent.ACTION_DREAMING_STOPPED:
                setDreaming(false);
                break;
        }
    }

    private void setScreenOff(boolean screenOff) {
        synchronized (pendingTriggers) {
            this.screenOff = screenOff;
            updateDeadline();
        }
    }

    /**
     * The alarm runs on the elapsed-realtime clock to match deadline. Setting it again replaces
     * the earlier alarm because the PendingIntent is equal.
     */
    private void scheduleAlarm() {
        Context context = getContext();
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP, deadline, createPendingIntent(context));
    }

    /**
     * Entering the first of the two states starts a fresh INACTIVITY_LIMIT timer, entering the
     * second while the first holds keeps the running deadline, leaving one while the other holds
     * restarts it from now, and leaving both drops it. Example: screen off at elapsed 100000 sets
     * 400000, dreaming starting at 200000 keeps 400000, and dreaming stopping at 250000 restarts
     * it to 550000.
     */
    private void updateDeadline() {
        if (screenOff || dreaming) {
            // start timer unless both screen-off and dreaming are already set
            if (!(screenOff && dreaming)) {
                // start timer
                deadline = SystemClock.elapsedRealtime() + INACTIVITY_LIMIT;
                if (!pendingTriggers.isEmpty()) scheduleAlarm();
            }
        } else {
            // disable regular trigger
            deadline = Long.MAX_VALUE;
            if (!pendingTriggers.isEmpty()) cancelAlarm();
        }

    }

    @Override
    boolean canRunNow(ScheduleTask task, TriggerPoint point) {
        // Points that do not require inactivity are not held at all.
        if (!point.requiresInactive) {
            // conditional trigger not required
            return true;
        }
        synchronized (pendingTriggers) {
            // Once the deadline has passed, the point runs without being held.
            if (SystemClock.elapsedRealtime() >= deadline) {
                return true;
            }
            Pair<ScheduleTask, TriggerPoint> trigger = Pair.create(task, point);
            // The pair is held only once. The alarm is set only if a deadline is running, so while
            // the screen is on the pair waits until a timer starts.
            if (!pendingTriggers.contains(trigger)) {
                pendingTriggers.add(trigger);
                if (deadline != Long.MAX_VALUE) scheduleAlarm();
            }
            return false;
        }
    }

    @Override
    void removeTask(ScheduleTask task) {
        // Drops every held pair whose task is this exact instance, compared by identity. The alarm
        // is cancelled if that empties the list while a deadline runs. The listener is not
        // notified.
        synchronized (pendingTriggers) {
            if (!pendingTriggers.isEmpty()) {
                for (Iterator<Pair<ScheduleTask, TriggerPoint>> it
                     = pendingTriggers.iterator(); it.hasNext(); ) {
                    if (task == it.next().first) it.remove();
                }
                if (pendingTriggers.isEmpty() && deadline != Long.MAX_VALUE) {
                    cancelAlarm();
                }
            }
        }
    }

    @Override
    void removeTrigger(ScheduleTask task, TriggerPoint point) {
        // Removal uses Pair.equals, so the held pair need not be this same Pair instance.
        Pair<ScheduleTask, TriggerPoint> trigger = Pair.create(task, point);
        synchronized (pendingTriggers) {
            if (pendingTriggers.remove(trigger)) {
                if (pendingTriggers.isEmpty() && deadline != Long.MAX_VALUE) {
                    cancelAlarm();
                }
            }
        }
    }

    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private static final long INACTIVITY_LIMIT = 5 * 60 * 1000L;
    private static final String INACTIVITY_ACTION =
            "mfe.alarm.inactive";
}
