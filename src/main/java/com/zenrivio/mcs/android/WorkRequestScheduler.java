/*
 * Builds and enqueues one WorkManager OneTimeWorkRequest for a given Worker class. It maps the
 * SDK's integer network type and backoff policy to WorkManager enums, checks the retry delay
 * range, and copies string and integer properties into the job's input Data. Invalid input throws
 * McsException(0, 6, ...) before anything is enqueued. isWorkManagerAvailable lets callers probe
 * first, since getInstance fails when WorkManager cannot be obtained.
 */
package com.zenrivio.mcs.android;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;

import com.zenrivio.mcs.McsException;
import com.zenrivio.mcs.McsParameter;
import com.zenrivio.mcs.McsProperty;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

class WorkRequestScheduler {
    /**
     * Catching Throwable covers errors as well as exceptions, so any failure to obtain the
     * instance is reported as false rather than thrown.
     */
    static boolean isWorkManagerAvailable(Context context) {
        try {
            WorkManager.getInstance(context);
            return true;
        }
        catch (Throwable e) {
            // WorkManager is not usable in this process.
            return false;
        }
    }

    /**
     * All three checks (network type, backoff policy, retry delay) run before any WorkManager
     * object is built, so a rejected call leaves no request behind.
     */
    static void enqueueWorkRequest(Context context,
            Class <? extends Worker> pkg, int requiredNetworkType, boolean batteryOnly, boolean chargingOnly,
            int retryBackoffPolicy, int retryDelay,
            McsProperty.Set inputParamList)
            throws McsException {
        //### Convert the MCS Domain SDK consts to the native Android SDK types.
        NetworkType convNetworkType = NetworkType.NOT_REQUIRED;
        // The initial NOT_REQUIRED value is always replaced by one of these branches, or the else
        // branch throws.
        if (requiredNetworkType == McsParameter.REQUIRED_NETWORK_TYPE.NOT_REQUIRED.getValue()) {
            convNetworkType = NetworkType.NOT_REQUIRED;
        }
        else if (requiredNetworkType == McsParameter.REQUIRED_NETWORK_TYPE.CONNECTED.getValue()) {
            convNetworkType = NetworkType.CONNECTED;
        }
        else if (requiredNetworkType == McsParameter.REQUIRED_NETWORK_TYPE.UNMETERED.getValue()) {
            convNetworkType = NetworkType.UNMETERED;
        }
        else if (requiredNetworkType == McsParameter.REQUIRED_NETWORK_TYPE.NOT_ROAMING.getValue()) {
            convNetworkType = NetworkType.NOT_ROAMING;
        }
        else if (requiredNetworkType == McsParameter.REQUIRED_NETWORK_TYPE.METERED.getValue()) {
            convNetworkType = NetworkType.METERED;
        }
        else {
            throw new McsException(0, 6, "Invalid network types");
        }

        // Only the EXPONENTIAL and LINEAR values pass; the LINEAR default is replaced or the else
        // branch throws.
        BackoffPolicy convBackoffPolicy = BackoffPolicy.LINEAR;
        if (retryBackoffPolicy == McsParameter.RETRY_BACKOFF_POLICY.EXPONENTIAL.getValue()) {
            convBackoffPolicy = BackoffPolicy.EXPONENTIAL;
        }
        else if (retryBackoffPolicy == McsParameter.RETRY_BACKOFF_POLICY.LINEAR.getValue()) {
            convBackoffPolicy = BackoffPolicy.LINEAR;
        }
        else {
            throw new McsException(0, 6, "Invalid backoff policy");
        }

        // The bounds are inclusive and in milliseconds, with int retryDelay widened to long. For
        // example, 9999 is rejected while 10000 and 18000000 pass. This is the same range
        // WorkManager clamps backoff delays to.
        if ((retryDelay < MINIMUM_RETRY_INTERVAL) || (MAXIMUM_RETRY_INTERVAL < retryDelay)) {
            throw new McsException(0, 6, "Invalid backoff time");
        }

        // The != false comparisons simply pass each flag through unchanged.
        Constraints workConstraints = new Constraints.Builder()
            .setRequiredNetworkType(convNetworkType)
            .setRequiresBatteryNotLow(batteryOnly != false)
            .setRequiresCharging(chargingOnly != false)
            .build();
        // The backoff policy and delay apply when the worker asks to be retried; the input Data is
        // delivered to the Worker of the given class.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(pkg)
            .setConstraints(workConstraints)
            .setBackoffCriteria(convBackoffPolicy, (long) retryDelay, TimeUnit.MILLISECONDS)
            .setInputData(buildInputData(inputParamList))
            .build();
        // enqueue is asynchronous and its returned Operation is ignored, so a successful return
        // does not mean the work has been stored yet.
        WorkManager.getInstance(context).enqueue(workRequest);
    }

    /**
     * A null or empty set gives empty Data. Keys are cast to String. Type 1 values are stored as
     * strings, and type 0 values are stored as longs widened from getInt. Null values and other
     * types are skipped. Data.Builder.build throws IllegalStateException when the data exceeds
     * WorkManager's size limit, and that exception propagates to the caller.
     */
    private static Data buildInputData(McsProperty.Set inputParamList) {
        Data.Builder builder = new Data.Builder();
        if ((inputParamList != null) && (inputParamList.getSize() != 0)) {
            Iterator iterator = inputParamList.getIterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                McsProperty value = inputParamList.get(key);
                if ((value != null) && (value.getType() == 1)) {
                    builder.putString(key, value.getString());
                }
                else if ((value != null) && (value.getType() == 0)) {
                    builder.putLong(key, value.getInt());
                }
            }
        }
        return builder.build();
    }

    // Define the retry interval limits in ms (10 seconds to 5 hours).
    private static final long MINIMUM_RETRY_INTERVAL = 10*1000;
    /**
     * 5*60*60*1000 = 18,000,000, which fits in int before widening; the minimum is 10*1000 =
     * 10,000.
     */
    private static final long MAXIMUM_RETRY_INTERVAL = 5*60*60*1000;
}
