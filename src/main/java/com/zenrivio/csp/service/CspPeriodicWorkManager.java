/*
 * Runs the core initialization and the next scheduled task on a repeating delay built from
 * one-time WorkManager requests. schedulePeriodic enqueues a request for this worker under a
 * unique name with an initial delay. doWork runs the tasks when the device is online and no main
 * work is active, then gets the next delay from computePeriodicLatency and calls schedulePeriodic
 * again, so each run queues the one after it. The delay comes from a policy lookup and from values
 * kept in shared preferences between runs, and hasActiveWork blocks on a WorkManager query to see
 * whether tagged work is already running or enqueued.
 */
package com.zenrivio.csp.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenrivio.csp.internal.base.CspCoreService;
import com.zenrivio.csp.internal.base.CspInitializer;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyConfigSerializer;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.scheduler.CspTaskScheduler;
import com.zenrivio.csp.internal.base.utils.NetworkUtils;
import com.zenrivio.csp.internal.base.utils.SharedPrefUtils;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class CspPeriodicWorkManager extends Worker {

    private static final String TAG = "CspPeriodicWorkManager";

    public CspPeriodicWorkManager(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Returns the delay in seconds until the next run. With isRegular, the stored values are
     * overridden by the policy latency and the current time, so elapsed time is about zero and the
     * policy latency comes back. Otherwise the stored latency minus the seconds since the stored
     * time is used: for example, 1800 stored and 600 s elapsed gives 1200. Non-positive results
     * fall back to 1800.
     */
    private static long computePeriodicLatency(Context context, boolean isRegular) {
        long cachedLatencyInSec = 0;
        long policyLatencyInSec = 0;
        long policyDeadlineInSec = 0;
        long lastCreatedMillis = 0;
        long currentTimeMillis = 0;
        // These fallbacks apply when the policy gives non-positive values or the computed delay
        // has run out.
        long defaultPeriodicLatencyInSec = 1800L;//30 mins
        long defaultPeriodicDeadlineInSec = 3600L;//60 mins

        //Get the latency from work manager policy serialized from the component
        CspPolicyClientV2 client = new CspPolicyClientV2(context, true);
        // Reads the policy from cache, falling back to defaults; when this returns null, both
        // policy values stay 0.
        CspPolicyInfo policy = client.getSerializedPolicy("e4924ad0-c513-11e3-be43-ef8523d0c858", PolicyLookup.cacheThenDefault);
        if (policy != null) {
            CspPolicyConfigSerializer configSerializer = policy.getPolicy().getGeneralSettings();
            policyLatencyInSec = configSerializer.getSchedulerPeriodicLatencySecs();
            policyDeadlineInSec = configSerializer.getSchedulerPeriodicDeadlineSecs();

            //Validations
            if (policyLatencyInSec <= 0)
                policyLatencyInSec = defaultPeriodicLatencyInSec;
            if (policyDeadlineInSec <= 0)
                policyDeadlineInSec = defaultPeriodicDeadlineInSec;

            // Save the latency in the shared pref for future calculations
            SharedPrefUtils.setLong(context, "work_periodic_cached_latency_sec", policyLatencyInSec);
        }

        //Get cached latency
        Tracer.d(TAG, "Latency from policy =" + policyLatencyInSec);
        // Previous computed latency, defaulting to the policy latency when nothing has been saved
        // yet.
        cachedLatencyInSec = SharedPrefUtils.getLong(context, "last_work_periodic_latency_sec", policyLatencyInSec);
        // Epoch milliseconds of the last computation, defaulting to now so that elapsed time
        // starts at zero.
        lastCreatedMillis = SharedPrefUtils.getLong(context, "last_work_periodic_execution_sec", System.currentTimeMillis());

        if (isRegular) {
            cachedLatencyInSec = policyLatencyInSec;
            lastCreatedMillis = System.currentTimeMillis();
        }

        Tracer.d(TAG, "last created millis:" + cachedLatencyInSec);
        // Each millisecond value is divided by 1000 separately before subtracting, so elapsed
        // seconds are truncated per timestamp.
        currentTimeMillis = System.currentTimeMillis();

        //Compute the latency
        long newPeriodicLatencyInSec = cachedLatencyInSec - ((currentTimeMillis / 1000) - (lastCreatedMillis / 1000));
        Tracer.d(TAG, "Latency from previous calculation =" + newPeriodicLatencyInSec);
        // When no policy was found the deadline is still 0, so in that case the 1800-second
        // default is always returned.
        if (newPeriodicLatencyInSec <= 0 || policyDeadlineInSec <= 0) {
            newPeriodicLatencyInSec = defaultPeriodicLatencyInSec;
        }

        //Save the computed latency and the latest creation millis
        SharedPrefUtils.setLong(context, "last_work_periodic_latency_sec", newPeriodicLatencyInSec);
        // Stores the current time in milliseconds so the next non-regular call measures elapsed
        // time from here.
        SharedPrefUtils.setLong(context, "last_work_periodic_execution_sec", currentTimeMillis);

        return newPeriodicLatencyInSec;
    }

    /**
     * Any exception is logged and swallowed, so doWork still reaches the rescheduling step.
     */
    private void initAndExecuteTasks() {

        try {

            Tracer.d(TAG, "Initialize and execute tasks if necessary");

            //CSPInitializer will return true when needed to execute task
            if (CspInitializer.getInstance(getApplicationContext()).initialize()) {
                Tracer.d(TAG, "Initialize successful. Executing tasks");
                // Reached only when initialize() returns true; module tasks are set up before the
                // scheduler runs the next task.
                CspCoreService.getInstance(getApplicationContext()).initModuleTask();
                CspTaskScheduler.getInstance(getApplicationContext()).executeNextTask(getApplicationContext());
            }
        } catch (Exception e) {
            Tracer.e(TAG, "Exception in executing tasks :: " + e.getMessage());
        }
    }

    /**
     * Checks if the work Manager instance is already Running / Premption in Queue.
     *
     * @param context is the application context
     * @param tag     work manager tag
     * @return true if any work with the tag is running or in enqueued state.
     */
    private static boolean hasActiveWork(Context context, String tag) {

        // Any WorkInfo in the list that is running or enqueued makes the result true.
        boolean retVal = false;
        // Asynchronous query for every work entry with this tag, in any state.
        Future<List<WorkInfo>> workInfo = WorkManager.getInstance(context).getWorkInfosByTag(tag);

        try {
            // get() blocks the calling thread; if it throws, the loop is skipped and the result
            // stays false.
            for (WorkInfo workInfo1 : workInfo.get()) {
                WorkInfo.State state = workInfo1.getState();
                // OR-accumulates, so a single running or enqueued entry makes the result true;
                // entries in other states do not count.
                retVal |= (state == WorkInfo.State.RUNNING) | (state == WorkInfo.State.ENQUEUED);
                Tracer.i(TAG, "Checking state for the worker with tag =" + tag + ":state=" + state);
            }

        } catch (ExecutionException e) {
            Tracer.e(TAG, e.getMessage());

        } catch (InterruptedException e) {
            Tracer.e(TAG, e.getMessage());
        }

        return retVal;
    }

    /**
     * Schedule a periodic worker manager instance with the latency and delay defined from the csp policy
     *
     * @param context is the application context
     */
    public static void schedulePeriodic(Context context, boolean checkIfPrevExists, long intervalSec) {

        WorkManager wm;
        try {
            // If WorkManager cannot be obtained, nothing is scheduled and the method returns.
            wm = WorkManager.getInstance(context);
        } catch (Exception ex) {
            Tracer.e(TAG, ex.getMessage());
            return;
        }

        boolean exists = hasActiveWork(context, "csp.work.periodic.task");
        // With checkIfPrevExists false the request is always enqueued; with true, only when no
        // tagged work is running or enqueued.
        boolean doReschedule = !checkIfPrevExists || !exists;

        Tracer.i(TAG, "doReschedule=" + doReschedule + " : Is work manager exists :" + exists + " : interval = " + intervalSec + " : checkIfTaskExists = " + checkIfPrevExists);
        if (doReschedule) {
            // Latency saved by computePeriodicLatency from the policy, or 1800 seconds before any
            // policy has been read.
            long latencyInSec = SharedPrefUtils.getLong(context, "work_periodic_cached_latency_sec", 1800L);

            // A zero or negative interval means the cached latency is used instead.
            if (intervalSec <= 0)
                intervalSec = latencyInSec;

            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CspPeriodicWorkManager.class);
            // There is no network constraint, so the run starts after the delay even when offline;
            // doWork checks connectivity itself.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .build();

            builder.setInitialDelay(intervalSec, TimeUnit.SECONDS);
            builder.addTag("csp.work.periodic.task");
            builder.setConstraints(constraints);

            Tracer.i(TAG, "Scheduling periodic work manager with interval(sec) =" + intervalSec);

            // The unique name with REPLACE means a pending request under this name is replaced
            // rather than a second chain being started.
            wm.enqueueUniqueWork("csp.work.periodic.task", ExistingWorkPolicy.REPLACE, builder.build());

        }

    }

    @NonNull
    @Override
    public Result doWork() {
        Tracer.i(TAG, "Inside periodic work doWork()");

        // Tasks run only when online; the rescheduling below happens either way.
        boolean isConnected = NetworkUtils.isConnected(getApplicationContext());

        Tracer.i(TAG, "Network status in doWork() = " + isConnected);
        if (isConnected) {
            // While work tagged csp_main_work_task is running or enqueued, the tasks are not
            // started from here.
            boolean exists = hasActiveWork(getApplicationContext(), "csp_main_work_task");
            Tracer.i(TAG, "Is Csp main work exists =" + exists);
            if (!exists) {
                initAndExecuteTasks();
            }
        }

        // Schedule the next run after this one
        schedulePeriodic(getApplicationContext(), false, computePeriodicLatency(getApplicationContext(), true));
        // Always reports success; the next run comes from the request enqueued above, not from a
        // WorkManager retry.
        return Result.success();
    }
}
