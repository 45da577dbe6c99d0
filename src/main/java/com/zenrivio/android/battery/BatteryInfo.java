package com.zenrivio.android.battery;

/**
 * Mutable value holder filled from the battery broadcast; fields left at their defaults when no
 * broadcast is available.
 */
public final class BatteryInfo {
    /**
     * Status, could be one of BatteryManager.EXTRA_STATUS.
     */
    public int status;
    /**
     * Plugged, could be one of BatteryManager.EXTRA_PLUGGED.
     */
    public int plugged;
    /**
     * Health, could be one of BatteryManager.EXTRA_HEALTH.
     */
    public int health;
    /**
     * Level is raw; divide by scale for a fraction, e.g. 45 of scale 100 is 45%.
     */
    public int level;
    public int scale;
    public int temperature;
    public int voltage;

    @Override
    public String toString() {
        return "BatteryInfo { status = " + status + ", plugged = " + plugged +
                ", health = " + health + ", level = " + level + ", scale = " + scale +
                ", temperature = " + temperature + ", voltage = " + voltage;
    }
}
