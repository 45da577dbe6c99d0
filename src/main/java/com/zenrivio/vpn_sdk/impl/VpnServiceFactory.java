/*
 * Picks the manager for a service name: "LanriNorVPNService" in any letter case yields a
 * LanriNorVpnManager, and any other name yields null.
 */
package com.zenrivio.vpn_sdk.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenrivio.vpn_sdk.interfaces.VPNManagerAsync;

public class VpnServiceFactory {

    public static VPNManagerAsync createVpnManager( @NonNull Context context, String serviceName)
    {
        if(serviceName.equalsIgnoreCase("LanriNorVPNService")) {
           return new LanriNorVpnManager(context);
        }
        return null;
    }
}
