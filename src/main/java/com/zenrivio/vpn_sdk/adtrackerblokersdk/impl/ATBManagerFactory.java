/*
 * Maps a service name to its preference implementation.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.impl;

import com.zenrivio.vpn_sdk.config.VpnServerConfig;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice.ATBServiceParams;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.interfaces.ATBPreferenceOperations;

public class ATBManagerFactory {
    public static ATBPreferenceOperations createManager(String serviceName, ATBServiceParams serviceParams, VpnServerConfig license)
    {
        ATBPreferenceOperations result = null;
        // The match ignores case, so atb_service also yields an ATBPreferenceSyncer. Any other
        // name returns null, and a null serviceName throws.
        if(serviceName.equalsIgnoreCase("ATB_SERVICE"))
        {
            result = new ATBPreferenceSyncer(serviceParams,license);
        }
        return  result;
    }
}
