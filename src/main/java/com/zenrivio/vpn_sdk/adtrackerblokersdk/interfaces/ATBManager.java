package com.zenrivio.vpn_sdk.adtrackerblokersdk.interfaces;

import androidx.annotation.Keep;

/**
 * Kept under code shrinking so the interface name and methods stay stable for callers linked by
 * name.
 */
@Keep
public interface ATBManager {
    //Async Methods
    /**
     * Enables or disables the ad tracker blocker preference.
     * The result is delivered through the given callback.
     */

   void setATBPreferenceEnabledAsync(boolean enabled, final ATBPreferenceOperations.ATBPreferenceCallback atbPreferenceCallback);




    //Sync Methods
    /**
     * Enables or disables the ad tracker blocker preference and
     * returns the result of the operation.
     */
    boolean setATBPreferenceEnabled(boolean enabled);

}
