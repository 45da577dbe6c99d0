/*
 * Applies an ad-blocker preference in two stages. It first sends the preference to the MMS
 * service. Only if that succeeds and the VPN is connected does it schedule a background job that
 * posts the preference to the TB service. The blocking and callback entry points keep this order,
 * and the callback variant schedules the job before reporting true. The job is a unique
 * WorkManager request that needs a network connection and carries the preference and the license
 * serialized as JSON.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.impl;

import android.content.Context;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.vpn_sdk.config.VpnServerConfig;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.mmscloudservice.ATBMMSService;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice.ATBServiceParams;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice.TBPreferenceClient;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.interfaces.ATBPreferenceOperations;
import com.zenrivio.vpn_sdk.impl.VPNManagerImpl;
import com.zenrivio.vpn_sdk.interfaces.VPNManager;

public class ATBPreferenceSyncer implements ATBPreferenceOperations {
    private static final String tag = "b";
    private Context context;

    ATBMMSService mmsService;
    VpnServerConfig license;
    VPNManager vpnManager;

    public ATBPreferenceSyncer(ATBServiceParams serviceParams, VpnServerConfig license)
    {
        context = serviceParams.getContext();
        mmsService = new ATBMMSService(serviceParams.getUserId(),serviceParams.getProvisionId(),license);
        // The manager is kept, but the VPN state is asked for again at each sync attempt.
        vpnManager = VPNManagerImpl.getInstance(serviceParams.getContext());
        context = serviceParams.getContext();
        this.license = license;
    }

    private boolean isVpnConnected()
    {
        return vpnManager.isVpnConnected();
    }

    @Override
    public boolean setPreferenceEnabled(boolean enabled)
    {
        boolean result = false;

        // Blocks until the MMS call finishes; a false result skips the TB stage entirely.
        result = mmsService.sendPreferenceToMMSCloud(enabled);
        if(Tracer.isLoggable(tag,Log.DEBUG))
        {
            Tracer.d(tag, "Success status = " + result);
        }
        if(result) {
            syncIfConnected(enabled);
        }
        return result;
    }

    @Override
    public void setPreferenceEnabledAsync(final boolean enabled, final  ATBPreferenceCallback callback) {
       sendPreference(enabled,callback);
    }

    /**
     * We need to send the preference to the TB service. But it will be send only when VPN is connected.
     * @param enabled
     */
    private void syncIfConnected(boolean enabled)
    {
                // When the VPN is down, nothing is scheduled or stored, so this call leaves the TB
                // service unchanged.
                if(isVpnConnected())
                {
                    schedulePostWork(enabled);
                }
    }

    private void sendPreference(final boolean enabled, final ATBPreferenceCallback callback)
    {
        TBPreferenceClient.PreferenceCallback preferenceCallback = new TBPreferenceClient.PreferenceCallback() {
            @Override
            public void onResult(boolean result) {
                // The TB job is scheduled before the caller is told true, and a false result from
                // MMS never schedules it.
                if(result)
                {
                    syncIfConnected(enabled);
                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }
            }
        };
        mmsService.sendPreferenceToMMSCloud(enabled,preferenceCallback);
    }

    private void  schedulePostWork(boolean enabled)
    {
        // context comes from ATBServiceParams, which stores the application context.
        if(context == null)
        {
            return;
        }
        Gson gson = new Gson();
        String licensejson = gson.toJson(license);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Data holds only primitives and strings, so the license travels as Gson JSON and must fit
        // within WorkManager's size limit for Data. FilterPodPostWorker reads back these two keys.
        Data data = new Data.Builder()
                .putBoolean("isATBEnabled",enabled)
                .putString("ATBLicense",gson.toJson(license))
                .build();

        OneTimeWorkRequest filterpodPostRequest =
                new OneTimeWorkRequest.Builder(FilterPodPostWorker.class)
                        .setConstraints(constraints)
                        .setInputData(data)
                        .build();

        WorkManager workManager = WorkManager.getInstance(context);
        // REPLACE cancels any pending or running job under the same name, so quick toggles end
        // with only the latest value being posted.
        workManager.beginUniqueWork(FilterPodPostWorker.tag, ExistingWorkPolicy.REPLACE,filterpodPostRequest).enqueue();
    }
}
