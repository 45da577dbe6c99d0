package com.zenrivio.android.battery;

import androidx.annotation.WorkerThread;

public interface BatteryManager {

    String NAME = "mfe.battery";

    /**
     * Callbacks run on a background worker thread, so implementations must not touch UI directly.
     */
    interface ChangedObserver {
        @WorkerThread
        void onBatteryChanged();
    }

    /**
     * Fires once each time a constraint goes from unmet to met, not on every update while it stays
     * met.
     */
    interface ConstraintObserver {
        @WorkerThread
        void onBatterySatisfied();
    }

    /**
     * Retrieves battery information of the device.
     * @return Battery info.
     */
    BatteryInfo getBatteryInfo();

    /**
     * Checks if the device is currently charging or not.
     * @return Charging status.
     */
    boolean isCharging();

    /**
     * Checks if the battery constraint is satisfied or not.
     * @param constraint Constraint.
     * @return {@code true} if it's satisfied, otherwise {@code false}.
     */
    boolean isConstraintSatisfied(BatteryConstraint constraint);

    /**
     * Registers an observer, which gets notified for any changes of the battery, including level,
     * status, and health.
     * @param observer Observer.
     */
    void registerChangedObserver(ChangedObserver observer);

    /**
     * Registers an observer, which gets notified when the battery meets a constraint.
     * @param constraint Constraint.
     * @param observer Observer.
     */
    void registerConstraintObserver(BatteryConstraint constraint, ConstraintObserver observer);

    /**
     * Registers an one-off observer, which gets notified when the battery meets a constraint.
     * It will be unregistered automatically after the observer has been notified once.
     * @param constraint Constraint.
     * @param observer Observer.
     */
    void registerOneOffConstraintObserver(BatteryConstraint constraint, ConstraintObserver observer);

    /**
     * Unregisters an observer.
     * @param observer Observer.
     */
    void unregisterChangedObserver(ChangedObserver observer);

    /**
     * Unregisters an observer.
     * @param observer Observer.
     */
    void unregisterConstraintObserver(ConstraintObserver observer);
}
