/*
 * WorkManager task that, when run, stops the VPN through the shared VPNManagerImpl if the
 * connection is still CONNECTING or in ERROR and then reports success; in any other state it
 * leaves the VPN alone and reports failure.
 */
package com.zenrivio.vpn_sdk.impl;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.vpn_sdk.interfaces.VPNManager;
import com.zenrivio.vpn_sdk.listners.VPNStatusListner;

public class VPNTimeOutWorker extends Worker {

    VPNManager vpnManager = null;

    public VPNTimeOutWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Uses the process-wide singleton, so it acts on the same backend as other
        // VPNManagerImpl.getInstance callers.
        vpnManager = VPNManagerImpl.getInstance(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (Tracer.isLoggable("TbSdkLogs", Log.INFO)) {
            Tracer.d("TbSdkLogs", "WorkerdoWork");
        }
        // Stops a connection attempt that is still pending or has failed
        if(vpnManager != null &&
              (vpnManager.getCurrentConnectionStatus() == VPNStatusListner.ConnectionStatus.CONNECTING ||
               vpnManager.getCurrentConnectionStatus() == VPNStatusListner.ConnectionStatus.ERROR)) {
            if (Tracer.isLoggable("TbSdkLogs", Log.INFO)) {
                Tracer.d("TbSdkLogs", "WorkerstopVpn");
            }
            vpnManager.stopVpn();
            // Success only follows a stopVpn call; any other state, such as DISCONNECTED, falls to
            // failure, which WorkManager records without retrying.
            return Result.success();
        }
        else
            return Result.failure();
    }
}
