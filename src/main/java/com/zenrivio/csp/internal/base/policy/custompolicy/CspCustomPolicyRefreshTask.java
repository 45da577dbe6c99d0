/*
 * A scheduled task that walks every app id and category pair in the custom policy store and asks a
 * policy client to refresh it. Its interval comes from the general settings of a cached or default
 * policy, falling back to 3600.
 */
package com.zenrivio.csp.internal.base.policy.custompolicy;

import android.content.Context;

import androidx.core.util.Pair;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.policy.CspPolicySerializer;
import com.zenrivio.csp.internal.base.scheduler.CspScheduledTask;
import com.zenrivio.csp.internal.base.scheduler.ETaskStatus;
import com.zenrivio.csp.internal.base.scheduler.ETaskType;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.ArrayList;

public class CspCustomPolicyRefreshTask extends CspScheduledTask {

    private static final String TAG = CspCustomPolicyRefreshTask.class.getSimpleName();
    private Context context;

    public CspCustomPolicyRefreshTask(Context context) {
        this.context = context;
    }

    @Override
    public ETaskStatus execute() {
        // refresh the custom policy of every stored app
        Tracer.i(TAG, "Executing custom policy refresh task");
        setTaskFrequency(-1L);
        ETaskStatus taskSucceeded = ETaskStatus.TaskSucceeded;
        // Refresh events are enabled and stale fallback is not, so a failed fetch throws; the
        // throw is caught per app, so one failure does not stop the others.
        CspCustomPolicyClient customPolicyClient = new CspCustomPolicyClient(context, true, false);
        customPolicyClient.setParent(this);
        CspCustomPolicyStore policyStore = new CspCustomPolicyStore(context);
        // Each pair holds an app id first and a category second.
        ArrayList<Pair<String, String>> appPairList = policyStore.getApps();
        if (appPairList == null || appPairList.size() == 0) {
            Tracer.i(TAG, "No apps found in stored custom policy table");
            return taskSucceeded;
        }
        for (Pair<String, String> appPair : appPairList) {
            Tracer.i(TAG, "refresh custom policy for " + appPair.first);
            CspCustomPolicy customPolicy = null;
            try {
                // getCustomPolicy contacts a server only when the stored copy is missing or stale;
                // a fresh entry is returned from the store.
                customPolicy = customPolicyClient.getCustomPolicy(appPair.first, appPair.second);
                Tracer.i(TAG, "Successfully refreshed policy from backend for appid:" + appPair.first);
            } catch (CspGeneralException ex) {
                Tracer.e(TAG, "Exception in execute" + ex.getMessage());
            }
            if (customPolicy == null)
                Tracer.i(TAG, "failed to get policy for appid" + appPair.first);
        }
        // Reports success whether or not individual apps failed to refresh.
        return taskSucceeded;
    }


    @Override
    public long getFrequency() {
        Tracer.i(TAG, "CspCustomPolicyRefreshTask::GetFrequency()");
        long custompolicyRefershInterval = 3600;
        CspPolicyClientV2 policyClientV2 = new CspPolicyClientV2(context, true);
        String puid = "e4924ad0-c513-11e3-be43-ef8523d0c858";
        // The cacheThenDefault lookup is used; a null result or null policy leaves the default
        // interval.
        CspPolicyInfo serializedPolicyInfo = policyClientV2.getSerializedPolicy(puid, PolicyLookup.cacheThenDefault);
        CspPolicySerializer serializedPolicy = null;
        if (serializedPolicyInfo != null)
            serializedPolicy = serializedPolicyInfo.getPolicy();
        if (serializedPolicy != null && serializedPolicy.getGeneralSettings().getCustompolicyRefershInterval() > 0)
            custompolicyRefershInterval = serializedPolicy.getGeneralSettings().getCustompolicyRefershInterval();
        Tracer.d(TAG, "Custom policy refresh task frequency :"+custompolicyRefershInterval );
        return custompolicyRefershInterval;
    }

    @Override
    public String getName() {
        return "CustomPolicyRefreshTask";
    }

    @Override
    public ETaskType getTaskType() {
        return ETaskType.CUSTOM_POLICY_REFERSH_TASK;
    }
}
