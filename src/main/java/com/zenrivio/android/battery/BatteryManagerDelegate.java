/*
 * Forwards every BatteryManager call to the implementation that the Framework registers under
 * NAME, caching it in a static field so later instances skip the lookup. When no implementation is
 * found, each method logs a warning and falls back: queries return fixed placeholder data or
 * false, and registration calls do nothing. The lookup happens only in the constructor, so an
 * instance built while no service is registered keeps no delegate for its whole life.
 */
package com.zenrivio.android.battery;

import android.content.Context;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

public class BatteryManagerDelegate implements BatteryManager {

    /**
     * Shared by all instances once a lookup succeeds; volatile so a value written by one thread is
     * seen by constructors on others. A failed lookup leaves it null, so the next constructor
     * tries again.
     */
    private static volatile BatteryManager sharedDelegate = null;
    private BatteryManager delegate = null;

    @FindBugsSuppressWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public BatteryManagerDelegate(final Context context) {
        // The assignment inside the test reuses the cached delegate, and the Framework is queried
        // only when nothing is cached yet.
        if ((this.delegate = sharedDelegate) == null) {
            this.delegate = (BatteryManager) Framework.getInstance(context).getService(NAME);
            if (this.delegate != null) {
                sharedDelegate = this.delegate;
            } else {
                Tracer.w("BatteryManagerDelegate", "Implementation not found.");
            }
        }
    }

    @Override
    public BatteryInfo getBatteryInfo() {
        if (this.delegate != null) {
            return this.delegate.getBatteryInfo();
        } else {
            // Placeholder values: status unknown, unplugged, level and scale both 1 so level over
            // scale reads as full, and health left at its default 0.
            Tracer.w("BatteryManagerDelegate", "getBatteryInfo() returning dummy data.");
            BatteryInfo info = new BatteryInfo();
            info.status = android.os.BatteryManager.BATTERY_STATUS_UNKNOWN;
            info.plugged = 0;
            info.level = 1;
            info.scale = 1;
            info.temperature = 1;
            info.voltage = 1;
            return info;
        }
    }

    @Override
    public boolean isCharging() {
        if (this.delegate != null) {
            return this.delegate.isCharging();
        } else {
            Tracer.w("BatteryManagerDelegate", "isCharging() returning false.");
            return false;
        }
    }

    @Override
    public boolean isConstraintSatisfied(final BatteryConstraint constraint) {
        if (this.delegate != null) {
            return this.delegate.isConstraintSatisfied(constraint);
        } else {
            // Without a delegate no constraint can be checked, so it is reported as unmet.
            Tracer.w("BatteryManagerDelegate", "isConstraintSatisfied() returning false.");
            return false;
        }
    }

    @Override
    public void registerChangedObserver(final ChangedObserver observer) {
        if (this.delegate != null) {
            this.delegate.registerChangedObserver(observer);
        } else {
            // The observer is dropped, not queued; this instance will never forward it, even if a
            // delegate is found later by another instance.
            Tracer.w("BatteryManagerDelegate", "registerChangedObserver() do nothing.");
        }
    }

    @Override
    public void registerConstraintObserver(final BatteryConstraint constraint,
            final ConstraintObserver observer)
    {
        if (this.delegate != null) {
            this.delegate.registerConstraintObserver(constraint, observer);
        } else {
            Tracer.w("BatteryManagerDelegate", "registerConstraintObserver() do nothing.");
        }
    }

    @Override
    public void registerOneOffConstraintObserver(final BatteryConstraint constraint,
            final ConstraintObserver observer)
    {
        if (this.delegate != null) {
            this.delegate.registerOneOffConstraintObserver(constraint, observer);
        } else {
            Tracer.w("BatteryManagerDelegate", "registerOneOffConstraintObserver() do nothing.");
        }
    }

    @Override
    public void unregisterChangedObserver(final ChangedObserver observer) {
        if (this.delegate != null) {
            this.delegate.unregisterChangedObserver(observer);
        } else {
            Tracer.w("BatteryManagerDelegate", "unregisterChangedObserver() do nothing.");
        }
    }

    @Override
    public void unregisterConstraintObserver(final ConstraintObserver observer) {
        if (this.delegate != null) {
            this.delegate.unregisterConstraintObserver(observer);
        } else {
            Tracer.w("BatteryManagerDelegate", "unregisterConstraintObserver() do nothing.");
        }
    }
}
