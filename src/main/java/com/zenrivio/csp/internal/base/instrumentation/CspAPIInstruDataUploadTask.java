/*
 * Periodic scheduled task that triggers an upload through the shared telemetry client and always
 * reports success, doing nothing when no client is available. Its interval follows a fixed order:
 * a stored non-negative task frequency wins, then the telemetry upload interval from the
 * cached-or-default policy, then a build-time default. execute resets the stored frequency to -1
 * first, so an override set before a run lasts only until that run.
 */
package com.zenrivio.csp.internal.base.instrumentation;

import android.content.Context;

import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.scheduler.CspScheduledTask;
import com.zenrivio.csp.internal.base.scheduler.ETaskStatus;
import com.zenrivio.csp.internal.base.scheduler.ETaskType;
import com.zenrivio.csp.internal.base.telemetry.ITelemetry;
import com.zenrivio.solnovik.internal.constants.BuildConfig;
import com.zenrivio.csp.internal.constants.PolicyLookup;

/**
 * Scheduled periodically to upload the collected instrumentation data
 * through the telemetry client.
 *
 */
public class CspAPIInstruDataUploadTask extends CspScheduledTask {
    private Context context;
    private static final String logTag =
            CspAPIInstruDataUploadTask.class.getSimpleName();

    public CspAPIInstruDataUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public ETaskStatus execute() {
        Tracer.i(logTag, "Executing CMcInstrumentationDataUploadTask Task");
        // Clearing the override here means the following scheduling round reads the interval from
        // policy.
        setTaskFrequency(-1);

        ITelemetry cspTelemetryClient = getTelemetryClient();
        if (cspTelemetryClient != null) {
            cspTelemetryClient.upload();
        }
        return ETaskStatus.TaskSucceeded;
    }

    @Override
    public long getFrequency() {
        long frequency = getTaskFrequency();
        // A stored frequency of 0 is returned as 0; -1 moves on to the policy lookup.
        if (frequency >= 0) {
            Tracer.i(logTag, "Returning frequency as :" + frequency);
            return frequency;
        }
        CspPolicyClientV2 dbClient = getPolicyClientObject();
        CspPolicyInfo policyInfo = dbClient.getSerializedPolicy("YOUR_CSP_APP_ID", PolicyLookup.cacheThenDefault);
        // Used only when the policy is absent or its upload interval is zero or negative.
        int defaultVal = BuildConfig.INSTRU_FREQUENCY * 1;
        if (policyInfo != null && policyInfo.getPolicy() != null && policyInfo.getPolicy().getGeneralSettings() != null
                && policyInfo.getPolicy().getGeneralSettings().getTelemetryUploadInterval() > 0) {
            return policyInfo.getPolicy().getGeneralSettings().getTelemetryUploadInterval();
        }
        return defaultVal;
    }

    @Override
    public String getName() {
        return "InstrumentationDataUploadTask";
    }

    @Override
    public ETaskType getTaskType() {
        return ETaskType.INSTRUMENTATION_TASK;
    }

    /**
     * Overridable source of the client; null here makes execute skip the upload yet still return
     * success.
     */
    protected ITelemetry getTelemetryClient(){
        return McCSPClientImpl.getCspTelemetryClient();
    }

    protected CspPolicyClientV2 getPolicyClientObject() {
        // Created anew each time getFrequency consults the policy, with different constructor
        // flags from the sync task.
        return new CspPolicyClientV2(context, true, true);
    }

}
