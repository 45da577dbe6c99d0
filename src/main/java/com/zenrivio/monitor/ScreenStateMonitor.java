package com.zenrivio.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.zenrivio.android.concurrent.SnapshotArrayList;

/**
 * Monitor screen state(on/off) and notify the screen state changed observers.
 */
public final class ScreenStateMonitor {

    /** The global instance of the monitor. */
    private static volatile ScreenStateMonitor instance;

    /** The observers to be notified when the screen state changed. */
    private final SnapshotArrayList<OnScreenStateChangedObserver> observers =
            new SnapshotArrayList<OnScreenStateChangedObserver>(4);

    /** The current screen status. */
    private boolean screenOn;

    /**
     * Constructor.
     * @param context The application context.
     */
    private ScreenStateMonitor(Context context) {
        synchronized (this) {
            context.registerReceiver(
                    new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            notifyScreenState(true);
                        }
                    }, new IntentFilter(Intent.ACTION_SCREEN_ON));
            context.registerReceiver(
                    new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            notifyScreenState(false);
                        }
                    }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
            PowerManager powerManager = (PowerManager)
                    context.getSystemService(Context.POWER_SERVICE);
            this.screenOn = powerManager.isScreenOn();
        }
    }

    /**
     * Get the global instance of the monitor.
     * @param context The application context.
     * @return the instance of the monitor.
     */
    public static ScreenStateMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (ScreenStateMonitor.class) {
                if (instance == null) {
                    instance = new ScreenStateMonitor(context);
                }
            }
        }
        return instance;
    }

    /**
     * Add an observer to monitor the screen state.
     * @param observer The observer to be added.
     * @return the current screen state(true for screen on; false for screen off).
     */
    public boolean addObserver(OnScreenStateChangedObserver observer) {
        this.observers.add(observer);
        synchronized (this) {
            return screenOn;
        }
    }

    /**
     * Remove an observer to stop the observer to monitor the screen state.
     * @param observer The observer to be removed.
     */
    public void removeObserver(OnScreenStateChangedObserver observer) {
        this.observers.remove(observer);
    }

    /**
     * Notify all the observers about the new state of screen(on/off)
     * @param screenOn True means on; otherwise, the screen is off.
     */
    private void notifyScreenState(boolean screenOn) {
        synchronized (this) {
            this.screenOn = screenOn;
        }
        for (OnScreenStateChangedObserver observer : this.observers.getSnapshot()) {
            observer.onScreenStateChanged(screenOn);
        }
    }

    /** The callback interface to be used for screen state changes. */
    public static interface OnScreenStateChangedObserver {
        /**
         * Notify the screen state changed.
         * @param screenOn True to indicate the screen is on, false for off.
         */
        public void onScreenStateChanged(boolean screenOn);
    }
}
