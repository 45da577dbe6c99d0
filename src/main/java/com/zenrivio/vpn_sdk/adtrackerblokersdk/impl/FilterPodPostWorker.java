/*
 * Background job that posts the ad-blocker preference to the TB service, using the flag and
 * license JSON that ATBPreferenceSyncer put in its input data. It rebuilds the license with Gson
 * and calls TBPreferenceClient.setPreference on WorkManager's background thread. It then maps the
 * outcome to success, retry or failure according to the run attempt count.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.impl;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.vpn_sdk.config.VpnServerConfig;
import com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice.TBPreferenceClient;

public class FilterPodPostWorker extends Worker {
    public static final String tag = FilterPodPostWorker.class.getSimpleName();
    /**
     * WorkManager's attempt counter, which is 0 on the first run and rises by one after each
     * retry.
     */
    private int runAttempt = -1;
    public FilterPodPostWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        runAttempt = workerParams.getRunAttemptCount();
    }
    /**
     * Attempts 0 and 1 return true and attempt 2 returns false, so a job that keeps failing runs
     * three times before it ends in failure.
     */
    private boolean shouldRetry()
    {
        boolean result = false;
        if(Tracer.isLoggable(tag,Log.DEBUG))
        {
            Tracer.d(tag,"existing count "+runAttempt);
        }
        if(runAttempt < 2) {
            result = true;   //Keep 3 max tries
        }
        if(Tracer.isLoggable(tag,Log.DEBUG))
        {
            Tracer.d(tag,"retry required "+result);
        }
        return result;
    }
    @NonNull
    @Override
    public Result doWork() {
        boolean result = false;
        boolean isEnabled = getInputData().getBoolean("isATBEnabled",false);
        // A missing license string makes Gson return null; the post is then skipped and the result
        // goes through the retry logic as false.
        String licenseJson = getInputData().getString("ATBLicense");
        VpnServerConfig license = new Gson().fromJson(licenseJson,VpnServerConfig.class);
        if(Tracer.isLoggable(tag,Log.DEBUG))
        {
         Tracer.d(tag,"Do Work"+" isEnabled = "+isEnabled + " ATBLIcsence "+license);
        }
        if(license!= null) {
            TBPreferenceClient preferenceClient = new TBPreferenceClient(license);
            result = preferenceClient.setPreference(isEnabled);
        }
        if(Tracer.isLoggable(tag,Log.DEBUG))
        {
            Tracer.d(tag,"Result = "+ result);
        }
        if(result )
        {
            return Result.success();
        } else if(shouldRetry())
        {
            if(Tracer.isLoggable(tag,Log.DEBUG))
            {
                Tracer.d(tag,"Retrying ");
            }
            // The next attempt waits for WorkManager's default backoff, since the request sets
            // none.
            return Result.retry();
        }
        return Result.failure();
    }
}
