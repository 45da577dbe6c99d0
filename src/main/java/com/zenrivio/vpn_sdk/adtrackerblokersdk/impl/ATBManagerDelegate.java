/*
 * Process-wide entry point for the ad-tracker-blocker preference. getATBManager parses the license
 * and builds one ATBPreferenceManager on the first call, storing it in a static field. The
 * instance methods forward to that stored manager and report false if it has not been created yet.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.impl;

import androidx.annotation.Keep;

import com.zenrivio.vpn_sdk.config.VpnServerConfig;
import com.zenrivio.vpn_sdk.config.parser.LicenseFileParser;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice.ATBServiceParams;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.interfaces.ATBManager;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.interfaces.ATBPreferenceOperations;

import java.io.InputStream;

@Keep
public class ATBManagerDelegate implements ATBManager {
    private static ATBManager mImpl;
    public static ATBManager getATBManager(ATBServiceParams params, InputStream licenseFileStream)
    {
        // Later calls return the first manager and ignore their params and license stream.
        if(mImpl == null)
        {
            VpnServerConfig license = LicenseFileParser.parseServerConfig(params.getContext(),licenseFileStream);
            mImpl = new ATBPreferenceManager(params,license);
        }
        return mImpl;
    }


    @Override
    public boolean setATBPreferenceEnabled(boolean status) {
        if(mImpl != null)
        {
            return mImpl.setATBPreferenceEnabled(status);
        } else {
            return  false;
        }
    }

    @Override
    public void setATBPreferenceEnabledAsync(boolean status, ATBPreferenceOperations.ATBPreferenceCallback callback) {
        if(mImpl != null)
        {
            mImpl.setATBPreferenceEnabledAsync(status,callback);
        } else {
            // Here the callback runs synchronously, on the caller's thread.
            callback.onResult(false);
        }
    }
}
