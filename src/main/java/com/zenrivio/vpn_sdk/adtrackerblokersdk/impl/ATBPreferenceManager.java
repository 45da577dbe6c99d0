/*
 * Implements ATBManager by forwarding both calls to the ATBPreferenceOperations that
 * ATBManagerFactory builds for ATB_SERVICE, which is an ATBPreferenceSyncer.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.impl;

import com.zenrivio.vpn_sdk.config.VpnServerConfig;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice.ATBServiceParams;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.interfaces.ATBManager;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.interfaces.ATBPreferenceOperations;

public class ATBPreferenceManager implements ATBManager {
    ATBPreferenceOperations delegate;

    public ATBPreferenceManager(ATBServiceParams serviceParams, VpnServerConfig license)
    {
        // The name must pass the factory's case-insensitive check; otherwise delegate is null and
        // both methods throw a NullPointerException.
        delegate = ATBManagerFactory.createManager("ATB_SERVICE",serviceParams,license);
    }

    @Override
    public boolean setATBPreferenceEnabled(boolean status) {
        return delegate.setPreferenceEnabled(status);
    }

    @Override
    public void setATBPreferenceEnabledAsync(boolean status, ATBPreferenceOperations.ATBPreferenceCallback callback) {
        delegate.setPreferenceEnabledAsync(status,callback);
    }
}
