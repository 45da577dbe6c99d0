/*
 * Implements battery monitoring by reading the sticky battery-changed broadcast and the system
 * battery service, and notifies two kinds of observers from the handler supplied by
 * BackgroundWorker. Registration and broadcast receipt both call scheduleUpdate, which queues an
 * H_SCHEDULED_RUN message; handling it runs evaluateConstraints, which checks each registered
 * constraint, collects observers to notify, and starts or stops the two receivers depending on who
 * is still listening. Constraint observers are grouped per equal BatteryConstraint in a map
 * guarded by its own lock, while changed observers are notified only after a receiver has reported
 * a broadcast.
 */
package com.zenrivio.android.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zenrivio.android.broadcast.BroadcastManagerDelegate;
import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.AppConfigInjector;
import com.zenrivio.android.framework.GenericDelegable;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class BatteryManagerImpl extends GenericDelegable implements BatteryManager {

    /**
     * Only message type used on the handler; its presence in the queue means an evaluation is
     * already pending.
     */
    private static final int H_SCHEDULED_RUN = 1;

    private final Handler handler = BackgroundWorker.getHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            if (msg.what == H_SCHEDULED_RUN) {
                // Removes any request queued after this one was taken from the queue, since the
                // evaluation about to run covers it.
                msg.getTarget().removeMessages(H_SCHEDULED_RUN);
                runPendingCheck(BatteryManagerImpl.this);
            }
            // Reports every message as handled, so the Handler's own handleMessage is not called.
            return true;
        }
    });

    /**
     * Keyed by constraint using BatteryConstraint equality, so observers of equal constraints
     * share one list; all access synchronizes on the map itself.
     */
    private final Map<BatteryConstraint, Collection<ConstraintObserverEntry>> constraintObservers;
    private final SnapshotList<ChangedObserver> changedObservers;
    /**
     * Set when a receiver reports a broadcast and cleared by the evaluation that notifies changed
     * observers, so a registration alone never fires onBatteryChanged.
     */
    private final AtomicBoolean changePending;
    /**
     * Null while not registered; only evaluateConstraints creates or clears these receivers,
     * through the two update methods.
     */
    private ChargingReceiver chargingReceiver;
    private ChangedReceiver changedReceiver;

    private static final class ConstraintObserverEntry {

        private final ConstraintObserver observer;
        private boolean oneOff;
        /**
         * True once the observer has been told its constraint is met; reset when the constraint
         * stops being met, so it is notified again the next time the constraint holds.
         */
        private boolean notified;

        private ConstraintObserverEntry(ConstraintObserver observer, boolean oneOff) {
            this.observer = observer;
            this.oneOff = oneOff;
            this.notified = false;
        }

        static boolean isOneOff(ConstraintObserverEntry entry) {
            return entry.oneOff;
        }

        static ConstraintObserver getObserver(ConstraintObserverEntry entry) {
            return entry.observer;
        }

        static boolean isNotified(ConstraintObserverEntry entry) {
            return entry.notified;
        }

        static void setOneOff(ConstraintObserverEntry entry, boolean oneOff) {
            entry.oneOff = oneOff;
        }

        static void setNotified(ConstraintObserverEntry entry, boolean notified) {
            entry.notified = notified;
        }
    }

    public BatteryManagerImpl(final Context context) {
        super(context);
        this.constraintObservers = new HashMap<>();
        this.changedObservers = new SnapshotArrayList<>();
        this.changePending = new AtomicBoolean(false);
    }

    static void runPendingCheck(final BatteryManagerImpl batteryManager) {
        batteryManager.evaluateConstraints();
    }

    static void requestUpdate(final BatteryManagerImpl batteryManager, final boolean changed) {
        batteryManager.scheduleUpdate(changed);
    }

    private void evaluateConstraints() {
        // Battery state is read once before taking the lock, so every constraint is judged against
        // the same readings.
        boolean charging = this.isCharging();
        BatteryInfo batteryInfo = this.getBatteryInfo();
        // Observers are collected here and called only after the loop and the lock are done, so a
        // callback that registers or unregisters does not change the map while it is being
        // iterated.
        Collection<ConstraintObserver> satisfied = new LinkedList<>();
        boolean haveObservers = false;
        synchronized (this.constraintObservers) {
            Iterator<Map.Entry<BatteryConstraint, Collection<ConstraintObserverEntry>>> iter =
                    this.constraintObservers.entrySet().iterator();
            while (iter.hasNext()) {
                final Map.Entry<BatteryConstraint, Collection<ConstraintObserverEntry>> entry =
                        iter.next();
                if (isConstraintMet(entry.getKey(), charging, batteryInfo)) {
                    Iterator<ConstraintObserverEntry> it = entry.getValue().iterator();
                    while (it.hasNext()) {
                        final ConstraintObserverEntry observer = it.next();
                        // Only observers not yet notified during this stretch of the constraint
                        // being met are collected, so a persistent observer fires once per change
                        // from unmet to met.
                        if (!ConstraintObserverEntry.isNotified(observer)) {
                            ConstraintObserverEntry.setNotified(observer, true);
                            satisfied.add(ConstraintObserverEntry.getObserver(observer));
                            // One-off entries leave the list as soon as they are collected, and an
                            // emptied list removes its key so the map reports no observers.
                            if (ConstraintObserverEntry.isOneOff(observer)) {
                                it.remove();
                                if (entry.getValue().isEmpty()) {
                                    iter.remove();
                                }
                            }
                        }
                    }
                } else {
                    // Constraint unmet: re-arm each of its observers so they fire when it is next
                    // met.
                    for (final ConstraintObserverEntry observer: entry.getValue()) {
                        ConstraintObserverEntry.setNotified(observer, false);
                    }
                }
            }
            if (!this.constraintObservers.isEmpty()) {
                haveObservers = true;
            }
        }
        // The charging receiver runs while any constraint observer remains; the changed receiver
        // runs while constraint observers exist and the device is charging, or while any changed
        // observer is registered.
        this.updateChargingReceiver(haveObservers);
        this.updateChangedReceiver(
                (haveObservers && (charging)) || (this.changedObservers.size() > 0)
        );
        this.notifyConstraintObservers(satisfied);
        // getAndSet reads and clears the flag in one step, so a change reported during this call
        // is either seen here or left for the next run to notify.
        if (this.changePending.getAndSet(false)) {
            this.notifyChangedObservers(this.changedObservers.getSnapshot());
        }
    }

    /**
     * Sets the change flag before posting, so the run that follows sees it; the hasMessages check
     * keeps normally one evaluation queued, and any extra one posted meanwhile is dropped by
     * removeMessages in the handler.
     */
    private void scheduleUpdate(final boolean changed) {
        if (changed) {
            this.changePending.set(true);
        }
        if (!this.handler.hasMessages(H_SCHEDULED_RUN)) {
            this.handler.obtainMessage(H_SCHEDULED_RUN).sendToTarget();
        }
    }

    /**
     * Registers only when no receiver is held and unregisters only when one is, keeping the field
     * and the actual registration in step.
     */
    private void updateChangedReceiver(final boolean start) {
        if (start) {
            if (this.changedReceiver == null) {
                this.changedReceiver = new ChangedReceiver();
                ChangedReceiver.startReceiving(this.changedReceiver, this.getContext());
            }
        } else {
            if (this.changedReceiver != null) {
                ChangedReceiver.stopReceiving(this.changedReceiver, this.getContext());
                this.changedReceiver = null;
            }
        }
    }

    private void updateChargingReceiver(final boolean start) {
        if (start) {
            if (this.chargingReceiver == null) {
                this.chargingReceiver = new ChargingReceiver();
                ChargingReceiver.startReceiving(this.chargingReceiver, this.getContext());
            }
        } else {
            if (this.chargingReceiver != null) {
                ChargingReceiver.stopReceiving(this.chargingReceiver, this.getContext());
                this.chargingReceiver = null;
            }
        }
    }

    /**
     * Each callback runs in its own try, so an observer that throws is logged and the rest still
     * run.
     */
    private void notifyChangedObservers(final Collection<ChangedObserver> observers) {
        for (final ChangedObserver observer: observers) {
            try {
                observer.onBatteryChanged();
            } catch (Exception ex) {
                Tracer.w("BatteryManagerImpl", "invokeConstraintObservers()", ex);
            }
        }
    }

    /**
     * The same observer may be collected under several met constraints; the set makes it fire once
     * per evaluation, judged by its equals and hashCode.
     */
    private void notifyConstraintObservers(final Collection<ConstraintObserver> observers) {
        Set<ConstraintObserver> invoked = new HashSet<>();
        for (final ConstraintObserver observer: observers) {
            if (!invoked.contains(observer)) {
                invoked.add(observer);
                try {
                    observer.onBatterySatisfied();
                } catch (Exception ex) {
                    Tracer.w("BatteryManagerImpl", "invokeConstraintObservers()", ex);
                }
            }
        }
    }

    /**
     * Met when charging is not required or the device is charging, and the raw level, not scaled,
     * reaches the required value. Example: requires charging with level 50, while charging at
     * level 60, is met; the same at level 60 while not charging is not.
     */
    private static boolean isConstraintMet(final BatteryConstraint constraint,
            final boolean charging, final BatteryInfo info)
    {
        return !(constraint.requiresCharging && !charging) && (info.level >= constraint.requiredLevel);
    }

    /**
     * An observer already in this constraint's list only gets its one-off flag updated and returns
     * without scheduling; the same observer under a different constraint gets a separate entry. A
     * new entry starts unnotified and schedules an evaluation, which notifies it at once if the
     * constraint already holds.
     */
    private void addConstraintObserver(final BatteryConstraint constraint, final boolean one,
            final ConstraintObserver observer)
    {
        if (Tracer.isLoggable("BatteryManagerImpl", Log.DEBUG)) {
            Tracer.d("BatteryManagerImpl",
                    "registerConstraintObserver(" + constraint + ", " + one + ", " + observer + ")"
            );
        }
        synchronized (this.constraintObservers) {
            Collection<ConstraintObserverEntry> entries =
                    this.constraintObservers.get(constraint);
            // The key is added before the duplicate check; a fresh list is empty, so the early
            // return cannot leave an empty list in the map.
            if (entries == null) {
                entries = new LinkedList<>();
                this.constraintObservers.put(constraint, entries);
            }
            for (final ConstraintObserverEntry entry: entries) {
                if (ConstraintObserverEntry.getObserver(entry) == observer) {
                    ConstraintObserverEntry.setOneOff(entry, one);
                    return;
                }
            }
            entries.add(new ConstraintObserverEntry(observer, one));
        }
        this.scheduleUpdate(false);
    }

    @Override
    public BatteryInfo getBatteryInfo() {
        BatteryInfo info = new BatteryInfo();
        try {
            // Registering a null receiver for this action returns the last sticky battery
            // broadcast without subscribing; if none is returned or the call throws, the fields
            // keep their default zeros.
            Intent intent = this.getContext().registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                info.status = intent.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, 0);
                info.plugged = intent.getIntExtra(android.os.BatteryManager.EXTRA_PLUGGED, 0);
                info.health = intent.getIntExtra(android.os.BatteryManager.EXTRA_HEALTH, 0);
                info.level = intent.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, 0);
                // A missing scale extra reads as 1 rather than 0, unlike the other extras; when
                // there is no intent at all, scale stays 0.
                info.scale = intent.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, 1);
                info.temperature = intent.getIntExtra(
                        android.os.BatteryManager.EXTRA_TEMPERATURE, 0
                );
                info.voltage = intent.getIntExtra(android.os.BatteryManager.EXTRA_VOLTAGE, 0);
            }
        } catch (Exception ex) {
            Tracer.w("BatteryManagerImpl", "getBatteryInfo()", ex);
        }
        return info;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isCharging() {
        // Charging comes from the system battery service, not from the broadcast that
        // getBatteryInfo reads.
        android.os.BatteryManager bm =
                (android.os.BatteryManager) this.getContext().getSystemService(
                        Context.BATTERY_SERVICE
                );
        return bm.isCharging();
    }

    @Override
    public boolean isConstraintSatisfied(final BatteryConstraint constraint) {
        // Reads current state directly, without registering anything or touching observer state.
        return isConstraintMet(constraint, isCharging(), getBatteryInfo());
    }

    @Override
    public void registerChangedObserver(final ChangedObserver observer) {
        if (Tracer.isLoggable("BatteryManagerImpl", Log.DEBUG)) {
            Tracer.d("BatteryManagerImpl", "registerChangedObserver(" + observer + ")");
        }
        // Scheduling with changed false means this call itself does not notify the observer;
        // notifications follow broadcasts that reach the changed receiver.
        this.changedObservers.add(observer);
        this.scheduleUpdate(false);
    }

    @Override
    public void registerConstraintObserver(final BatteryConstraint constraint,
            final ConstraintObserver observer)
    {
        addConstraintObserver(constraint, false, observer);
    }

    @Override
    public void registerOneOffConstraintObserver(final BatteryConstraint constraint,
            final ConstraintObserver observer)
    {
        addConstraintObserver(constraint, true, observer);
    }

    @Override
    public void unregisterChangedObserver(final ChangedObserver observer) {
        if (Tracer.isLoggable("BatteryManagerImpl", Log.DEBUG)) {
            Tracer.d("BatteryManagerImpl", "unregisterChangedObserver(" + observer + ")");
        }
        // No evaluation is scheduled, so the changed receiver stays registered until the next
        // evaluation runs.
        this.changedObservers.remove(observer);
    }

    @Override
    public void unregisterConstraintObserver(final ConstraintObserver observer) {
        if (Tracer.isLoggable("BatteryManagerImpl", Log.DEBUG)) {
            Tracer.d("BatteryManagerImpl", "unregisterConstraintObserver(" + observer + ")");
        }
        // Removes the observer from each constraint's list, at most one entry per list, and drops
        // keys whose list becomes empty; receivers are left as they are until the next evaluation.
        synchronized (this.constraintObservers) {
            Iterator<Collection<ConstraintObserverEntry>> iter =
                    this.constraintObservers.values().iterator();
            while (iter.hasNext()) {
                final Collection<ConstraintObserverEntry> entries = iter.next();
                Iterator<ConstraintObserverEntry> it = entries.iterator();
                while (it.hasNext()) {
                    if (ConstraintObserverEntry.getObserver(it.next()) == observer) {
                        it.remove();
                        if (entries.isEmpty()) {
                            iter.remove();
                        }
                        break;
                    }
                }
            }
        }
    }

    private class ChangedReceiver extends BroadcastReceiver {

        static void startReceiving(final ChangedReceiver receiver, final Context context) {
            receiver.registerReceiver2(context);
        }

        static void stopReceiving(final ChangedReceiver receiver, final Context context) {
            receiver.unregisterReceiver2(context);
        }

        private void registerReceiver2(final Context context) {
            Tracer.d("BatteryManagerImpl", "Starting ChangedReceiver.");
            // Registering for this sticky action delivers the current battery state at once, so
            // starting this receiver soon triggers an evaluation with a change reported.
            context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        private void unregisterReceiver2(final Context context) {
            Tracer.d("BatteryManagerImpl", "Stopping ChangedReceiver.");
            // Unregistering a receiver that is not registered throws; the exception is logged and
            // ignored here.
            try {
                context.unregisterReceiver(this);
            } catch (Exception ex) {
                Tracer.d("BatteryManagerImpl", "ChangedReceiver.stop()", ex);
            }
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Any battery broadcast counts as a change, so the evaluation it schedules notifies
            // changed observers.
            requestUpdate(BatteryManagerImpl.this, true);
        }
    }

    private class ChargingReceiver extends BroadcastReceiver {

        static void startReceiving(final ChargingReceiver receiver, final Context context) {
            receiver.registerReceiver3(context);
        }

        static void stopReceiving(final ChargingReceiver receiver, final Context context) {
            receiver.unregisterReceiver3(context);
        }

        private void registerReceiver3(final Context context) {
            Tracer.d("BatteryManagerImpl", "Starting ChargingReceiver.");

            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction(android.os.BatteryManager.ACTION_CHARGING);
            iFilter.addAction(android.os.BatteryManager.ACTION_DISCHARGING);

            AppConfigInjector ACC = AppConfigInjector.getInstance(context);
            // The config flag picks the registration path, and unregisterReceiver3 reads it again,
            // so it must give the same answer at stop as at start for the matching path to be
            // used.
            if(ACC.isPostPonableReceiverEnabled()) {
                Tracer.d("BatteryManagerImpl", "start:Postponable receiver is registered.");
                BroadcastManagerDelegate bManager = new BroadcastManagerDelegate(context);
                bManager.registerReceiver(BatteryChargingReceiver.BROADCAST_ENTRY, this, iFilter);
            } else
                context.registerReceiver(this, iFilter);
        }

        private void unregisterReceiver3(final Context context) {
            Tracer.d("BatteryManagerImpl", "Stopping ChargingReceiver.");

            AppConfigInjector ACC = AppConfigInjector.getInstance(context);

            if(ACC.isPostPonableReceiverEnabled()) {
                Tracer.d("BatteryManagerImpl", "stop:Postponable receiver is registered.");
                BroadcastManagerDelegate bManager = new BroadcastManagerDelegate(context);
                bManager.unregisterReceiver(this);
            } else
                context.unregisterReceiver(this);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Charging and discharging broadcasts also set the change flag, so changed observers
            // are notified on plug events too.
            requestUpdate(BatteryManagerImpl.this, true);
        }
    }
}
