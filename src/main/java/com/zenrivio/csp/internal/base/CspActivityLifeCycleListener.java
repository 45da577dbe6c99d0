/*
 * Counts started activities and, when the count drops to zero, checks on a background thread
 * whether a lifecycle event upload is due. The check reads the general settings of a cached policy
 * and compares the time since the last recorded upload with the policy's minimum interval. If that
 * interval is exceeded, it notifies the task scheduler, records the new time in shared preferences
 * and sets device details as crash-reporting keys. Only the started and stopped callbacks do any
 * work.
 */
package com.zenrivio.csp.internal.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zenrivio.csp.internal.base.concurrency.BackgroundWorker;
import com.zenrivio.csp.internal.base.crashlytics.FirebaseCrashlytics;
import com.zenrivio.csp.internal.base.logging.LogUtils;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyConfigSerializer;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.scheduler.CspTaskScheduler;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.EnvUtils;
import com.zenrivio.csp.internal.base.utils.SharedPrefUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.HashSet;

public class CspActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks {
    private Context context;
    /**
     * A plain int, changed only from lifecycle callbacks, which Android delivers on the main
     * thread.
     */
    private int startedActivityCount = 0;
    /**
     * Names are added on start and never removed, so a name stays known after its activity stops.
     */
    private HashSet<String> activityNames = new HashSet<>();
    private static final String logTag = "CspActivityLifeCycleListener";

    public CspActivityLifeCycleListener(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        int count = ++startedActivityCount;
        activityNames.add(activity.getLocalClassName());
        Tracer.i(logTag, "Activity started.. count after increment =" + count + ", name=" + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stops from activities never seen starting are ignored, so they cannot lower the count.
        if (activityNames.contains(activity.getLocalClassName())) {
            int count = --startedActivityCount;
            Tracer.i(logTag, "Activity stopped.. count after decrement =" + count + ", name=" + activity.getLocalClassName());
            // Resetting to zero keeps the count from going negative. Zero means no tracked
            // activity is started, and the due-check then runs off the main thread.
            if (count <= 0) {
                startedActivityCount = 0;
                BackgroundWorker.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadLifeCycleEventIfDue();
                    }
                });
            }
        } else {
            Tracer.i(logTag, "This activity is not added " + activity.getLocalClassName());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void uploadLifeCycleEventIfDue() {
        long lastUploadedTime = SharedPrefUtils.getLifeCycleEventTriggered(context);
        Tracer.i(logTag, "Last uploaded time :" +lastUploadedTime);

        CspPolicyClientV2 policyClient = new CspPolicyClientV2(context, false, true);
        // If the policy or its general settings are missing, nothing is uploaded and the stored
        // time stays unchanged.
        CspPolicyInfo policyInfo = policyClient.getSerializedPolicy("e4924ad0-c513-11e3-be43-ef8523d0c858", PolicyLookup.cacheThenDefault);

        if(policyInfo != null && policyInfo.getPolicy() != null && policyInfo.getPolicy().getGeneralSettings() != null) {
            CspPolicyConfigSerializer generalSettings = policyInfo.getPolicy().getGeneralSettings();
            long lifeCycleInterval = generalSettings.getLifecycleUploadMinTime();
            // A disabled upload returns before the time is compared or recorded.
            if (!generalSettings.isLifeCycleUploadEnabled()) {
                Tracer.w(logTag, "Lifecycle event upload is disabled from policy");
                return;
            }

            long currentTime = DeviceUtils.getCurrentTime();
            Tracer.i(logTag, "lifeCycleInterval :" + lifeCycleInterval );
            // The comparison is strict. With a last upload of 1000, an interval of 3600 and a
            // current time of 4600, the difference equals the interval and nothing happens; at
            // 4601 the event fires.
            if ( (currentTime - lastUploadedTime) > (lifeCycleInterval) ) {
                Tracer.i(logTag, "current time :" + currentTime + " greater than "
                        + (lastUploadedTime + lifeCycleInterval));
                CspTaskScheduler.getInstance(context).notify(context);
                // The time is recorded right after notifying, so the next check measures from this
                // trigger.
                SharedPrefUtils.setLifeCycleEventTriggered(context, currentTime);
                reportDeviceInfoToCrashlytics();
            } else {
                Tracer.i(logTag, "Time remaining =" + (lifeCycleInterval-(currentTime - lastUploadedTime)) + " secs");
            }
        }
    }

    private void reportDeviceInfoToCrashlytics() {
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance(context);
        if(firebaseCrashlytics != null) {
            // c_id is set only when the cached device ID is a valid string; log_enabled and env
            // are set every time.
            String cid = McCSPClientImpl.getInstance(context).getCachedDeviceId();
            if(StringUtils.isValidString(cid)) {
                firebaseCrashlytics.setStringKeyBasic("c_id", cid);
            }
            firebaseCrashlytics.setBoolKeyBasic("log_enabled", LogUtils.isLogEnabled(context));
            firebaseCrashlytics.setStringKeyBasic("env", EnvUtils.getEnvironment(context));
            firebaseCrashlytics.logReportAndPrintDebug("env", EnvUtils.getEnvironment(context));
        }
    }
}
