/*
 * Holds a charging requirement and a minimum battery level as an immutable value; instances come
 * only from the nested Builder, whose setters chain and whose build() copies the current settings.
 * Equality compares both fields, so two builds with the same settings are interchangeable as map
 * keys.
 */
package com.zenrivio.android.battery;

import java.io.Serializable;

public final class BatteryConstraint implements Serializable {
    private static final long serialVersionUID = 7601349358561235690L;

    final boolean requiresCharging;
    final int requiredLevel;

    private BatteryConstraint(final boolean requires, final int level) {
        this.requiresCharging = requires;
        this.requiredLevel = level;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || !(obj instanceof BatteryConstraint)) {
            return false;
        }
        BatteryConstraint o = (BatteryConstraint) obj;
        return (this.requiresCharging == o.requiresCharging)
                && (this.requiredLevel == o.requiredLevel);
    }

    @Override
    public int hashCode() {
        // Folds both fields into one int: charging keeps the level, otherwise it is negated, so
        // level 50 gives 50 or -50; level 0 gives 0 in both cases.
        return (this.requiresCharging ? this.requiredLevel : (- this.requiredLevel));
    }

    @Override
    public String toString() {
        return "BatteryConstraint { requiresCharging = " + requiresCharging +
                ", requiredLevel = " + requiredLevel + " }";
    }

    public static final class Builder {

        private boolean requiresCharging;
        private int requiredLevel;

        public Builder() {
            this.requiresCharging = false;
            this.requiredLevel = 0;
        }

        public BatteryConstraint build() {
            return new BatteryConstraint(this.requiresCharging, this.requiredLevel);
        }

        /**
         * No range check is made: any int, including a negative one, is stored as given.
         */
        public Builder setRequiredLevel(final int level) {
            this.requiredLevel = level;
            return this;
        }

        public Builder setRequiresCharging(final boolean val) {
            this.requiresCharging = val;
            return this;
        }
    }
}
