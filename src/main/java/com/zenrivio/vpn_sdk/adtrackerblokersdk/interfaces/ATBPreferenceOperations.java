package com.zenrivio.vpn_sdk.adtrackerblokersdk.interfaces;

/**
 * Each operation has an async form that reports through ATBPreferenceCallback and a sync form that
 * returns the result directly.
 */
public interface ATBPreferenceOperations {

    /**
     * This function calls callback asynchronously.
     *
     */
     void setPreferenceEnabledAsync(boolean enabled, ATBPreferenceCallback callback);

    /**
     * Enables or disables the preference and returns the result
     * of the operation.
     */

     boolean setPreferenceEnabled(boolean enabled);

    /**
     * Callback through which the result of an asynchronous
     * preference operation is delivered.
     */
    interface ATBPreferenceCallback{

        /**
         * Callback will contain result for the requested operation.
         *
         * @param result Result for the operation.
         */
        void onResult(boolean result);

    }

}
