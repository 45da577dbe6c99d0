/*
 * Periodic scheduled task that asks the shared telemetry client to sync its in-memory items, then
 * reports success whether or not a client exists. Its interval comes from getFrequency, which
 * prefers a stored task frequency and otherwise reads the telemetry sync interval from the
 * cached-or-default policy. Each execute resets that stored frequency to -1, so the following run
 * takes its interval from policy.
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
import com.zenrivio.csp.internal.constants.PolicyLookup;

/**
 * This class is responsible perform a sync of the instrumentation data with the persistent storage.
 * This is schedule periodically
 *
 */
public class CspAPIInstruDataSyncTask extends CspScheduledTask {


    private Context context;
    private static final String logTag =
            CspAPIInstruDataSyncTask.class.getSimpleName();

    public CspAPIInstruDataSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public ETaskStatus execute() {
        Tracer.i(logTag, "Executing CspAPIInstruDataSyncTask Task");

        // With -1 stored, the next getFrequency call skips the override branch and rereads the
        // policy interval.
        setTaskFrequency(-1);
        ITelemetry telemetryClient = getTelemetryClient();
        if (telemetryClient != null) {
            telemetryClient.syncMemoryItems();
        }
        return ETaskStatus.TaskSucceeded;
    }

    @Override
    public long getFrequency() {
        long frequency = getTaskFrequency();
        // Zero is accepted as an override; only negative values fall through to the policy lookup.
        if (frequency >= 0) {
            Tracer.i(logTag, "Returning frequency as :" + frequency);
            return frequency;
        }
        CspPolicyClientV2 dbClient = getPolicyClientObject();
        CspPolicyInfo policyInfo = dbClient.getSerializedPolicy("YOUR_CSP_APP_ID", PolicyLookup.cacheThenDefault);
        int defaultVal = 1800;
        // Any missing link in the policy chain, or an interval of zero or less, yields the
        // default: an interval of 600 returns 600, while 0 returns 1800.
        if (policyInfo != null && policyInfo.getPolicy() != null && policyInfo.getPolicy().getGeneralSettings() != null
                && policyInfo.getPolicy().getGeneralSettings().getTelemetrySyncInterval() > 0) {
            return policyInfo.getPolicy().getGeneralSettings().getTelemetrySyncInterval();
        }
        return defaultVal;
    }

    @Override
    public String getName() {
        return "InstrumentationDataSyncTask";
    }

    @Override
    public ETaskType getTaskType() {
        return ETaskType.INSTRUMENTATION_SYNC_TASK;
    }

    /**
     * Protected, so a subclass can override where the client comes from; a null result makes
     * execute skip the sync but still succeed.
     */
    protected ITelemetry getTelemetryClient(){
        return McCSPClientImpl.getCspTelemetryClient();
    }

    /**
     * A fresh policy client is built on every getFrequency call that reaches the policy branch.
     */
    protected CspPolicyClientV2 getPolicyClientObject() {
        return new CspPolicyClientV2(context, false, true);
    }

}
