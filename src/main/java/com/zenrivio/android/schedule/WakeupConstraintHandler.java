/*
 * Holds trigger points that name a required network until the network manager reports a satisfying
 * network, then reports each pair to the listener on its own. canRunNow registers one
 * NetworkWatcher per task and trigger-point pair and records it in observers; the watcher's
 * availability callback removes and unregisters it, then notifies the listener. removeTask and
 * removeTrigger unregister watchers without notifying. The observers map serves as the lock for
 * every change to it.
 */
package com.zenrivio.android.schedule;

import android.content.Context;
import android.util.Pair;

import com.zenrivio.android.network.NetworkManager;
import com.zenrivio.android.network.NetworkManagerDelegate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds trigger points that require a network until a satisfying network becomes available.
 */
final class WakeupConstraintHandler extends TriggerConstraint {
    WakeupConstraintHandler(Context context, TriggerListener listener) {
        super(context, listener);
    }

    /**
     * Each watcher carries its own key, so an availability callback releases only that pair;
     * losing the network does nothing.
     */
    private class NetworkWatcher implements NetworkManager.NetworkObserver {
        @Override
        public void onNetworkAvailable() {
            WakeupConstraintHandler.dispatch(WakeupConstraintHandler.this, triggerKey);
        }

        @Override
        public void onNetworkLost() {
        }

        private NetworkWatcher(Pair<ScheduleTask, TriggerPoint> triggerKey) {
            this.triggerKey = triggerKey;
        }

        private final Pair<ScheduleTask, TriggerPoint> triggerKey;
    }

    static void dispatch(WakeupConstraintHandler handler, Pair<ScheduleTask, TriggerPoint> triggerKey) {
        handler.unregisterAndNotify(triggerKey);
    }

    /**
     * Removing from the map first means a repeated callback, or one racing with removeTrigger,
     * finds nothing and returns, so a pair is notified at most once per registration. The listener
     * is called outside the lock.
     */
    private void unregisterAndNotify(Pair<ScheduleTask, TriggerPoint> triggerKey) {
        synchronized (observers) {
            NetworkWatcher watcher = observers.remove(triggerKey);
            if (watcher == null) return;
            new NetworkManagerDelegate(getContext()).unregisterNetworkObserver(watcher);
        }
        notifyTriggered(triggerKey.first, triggerKey.second);
    }

    @Override
    boolean canRunNow(ScheduleTask task, TriggerPoint moment) {
        // No required network means no constraint, and a satisfied active network also lets the
        // point run without registering a watcher.
        if (moment.requiredNetwork == null) {
            return true;
        }
        NetworkManager networkManager = new NetworkManagerDelegate(getContext());
        if (networkManager.isActiveNetworkSatisfied(moment.requiredNetwork)) return true;
        // waits for a satisfied network connection to be available
        Pair<ScheduleTask, TriggerPoint> triggerKey = Pair.create(task, moment);
        // A repeat call for a pair already held reuses its watcher instead of registering a second
        // one.
        synchronized (observers) {
            NetworkWatcher observer = observers.get(triggerKey);
            if (null == observer) {
                observer = new NetworkWatcher(triggerKey);
                observers.put(triggerKey, observer);
                networkManager.registerNetworkObserver(
                        triggerKey.second.requiredNetwork, observer);
            }
        }
        return false;
    }

    @Override
    void removeTask(ScheduleTask task) {
        // Every pair whose task is this exact instance, compared by identity, loses its map entry
        // and has its watcher unregistered during the iteration.
        NetworkManager networkManager = new NetworkManagerDelegate(getContext());
        synchronized (observers) {
            for (Iterator<Map.Entry<Pair<ScheduleTask, TriggerPoint>, NetworkWatcher>> it
                     = observers.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Pair<ScheduleTask, TriggerPoint>, NetworkWatcher> entry = it.next();
                if (task == entry.getKey().first) {
                    it.remove();
                    networkManager.unregisterNetworkObserver(entry.getValue());
                }
            }
        }
    }

    @Override
    void removeTrigger(ScheduleTask task, TriggerPoint moment) {
        Pair<ScheduleTask, TriggerPoint> triggerKey = Pair.create(task, moment);
        synchronized (observers) {
            NetworkWatcher observer = observers.remove(triggerKey);
            if (observer != null) {
                new NetworkManagerDelegate(getContext()).unregisterNetworkObserver(observer);
            }
        }
    }

    private final Map<Pair<ScheduleTask, TriggerPoint>, NetworkWatcher> observers
            = new HashMap<>();
}
