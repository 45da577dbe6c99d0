package com.zenrivio.android.license;

import androidx.annotation.WorkerThread;

/**
 * License manager checking features against license profiles.
 */
public interface LicenseManager {

    /**
     * Service name under which the implementation is registered with and looked up from the
     * framework.
     */
    public static final String NAME = "mfe.qogir";

    public interface LicenseObserver {
        /**
         * Callbacks may arrive on a background thread, not the main thread.
         */
        @WorkerThread
        public void onLicenseChanged();
    }

    /**
     * Checkup specified feature to determine if it is licensed by a profile.
     *
     * @param feature
     *      Feature name.
     * @param profile
     *      Profile name.
     * @return
     *      true if licensed, false if not.
     */
    public boolean isFeatureLicensed(String feature, String profile);

    /**
     * Use this method to register a LicenseObserver to be notified when any
     * of the license related values changed.
     *
     * @param observer
     *      observer to be notified
     */
    public void registerLicenseObserver(LicenseObserver observer);

    /**
     * Stops notifications to an observer registered earlier.
     */
    public void unregisterLicenseObserver(LicenseObserver observer);

    /**
     * Typed property lookups; each returns defaultValue when the key has no value.
     */
    public String getLicenseProperty(String key, String defaultValue);
    public boolean getLicenseProperty(String key, boolean defaultValue);
    public int getLicenseProperty(String key, int defaultValue);
    public long getLicenseProperty(String key, long defaultValue);
}
