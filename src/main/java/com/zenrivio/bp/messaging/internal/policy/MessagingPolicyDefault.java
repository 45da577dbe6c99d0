/*
 * Holds default messaging policy values: provider and grid flags, context key sets, grid
 * identifiers, intervals and a retry count, exposed through getters. Two getters add fixed entries
 * to their collections each time they are called, so what they return depends on those calls
 * rather than only on the initializers.
 */
package com.zenrivio.bp.messaging.internal.policy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MessagingPolicyDefault {
    private boolean providerEnabled = false;
    private Set<String> configContextKeys = new HashSet<String>();
    private Set<String> deviceContextKeys = new HashSet<String>();
    private ArrayList<String> gridIdentifiers = new ArrayList<String>();
    private boolean gridEnabled = false;
    /**
     * 82800 seconds is 23 hours.
     */
    private long heartBeatIntervalSec = 82800L;
    private long timeIntervalInSec = 5000L;
    private long overrideTimeInSec = 40000L;
    private int retryCount = 4;
    private long realTimeSyncInterval = -1;

    /**
     * The four keys are added on every call. Being a set, it doesn't grow after the first call,
     * but a set given to setConfigContextKeys is changed in place by the next call.
     */
    public Set<String> getConfigContextKeys() {
        configContextKeys.add("affid");
        configContextKeys.add("Product_Affiliate");
        configContextKeys.add("Product_Branding");
        configContextKeys.add("Product_Culture");
        return configContextKeys;
    }

    /**
     * Nothing in this class adds to this set, so it stays empty unless a caller fills the returned
     * set.
     */
    public Set<String> getDeviceContextKeys() {
        return deviceContextKeys;
    }

    public ArrayList<String> getGridIdentifiers() {
        // A list keeps duplicates, so "EncodedAccountId" is added only when missing.
        if (!gridIdentifiers.contains("EncodedAccountId")) {
            gridIdentifiers.add("EncodedAccountId");
        }
        return gridIdentifiers;
    }

    public long getHeartBeatIntervalSec() {
        return heartBeatIntervalSec;
    }

    public long getOverrideTimeInSec() {
        return overrideTimeInSec;
    }

    public long getRealTimeSyncInterval() {
        return realTimeSyncInterval;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getTimeIntervalInSec() {
        return timeIntervalInSec;
    }

    public boolean isGridEnabled() {
        return gridEnabled;
    }

    public boolean isProviderEnabled() {
        return providerEnabled;
    }

    public void setConfigContextKeys(Set<String> configContextKeys) {
        this.configContextKeys = configContextKeys;
    }

    public void setProviderEnabled(boolean providerEnabled) {
        this.providerEnabled = providerEnabled;
    }

}
