/*
 * Scheduled task that, when run, sends a broadcast through CspCommonCIDReceiver and always reports
 * success. Before broadcasting, execute sets the stored task frequency to -1. This makes the next
 * getFrequency call skip the stored value and read the interval from policy instead. That policy
 * interval comes from the general settings of the cached-or-default policy and is used only when
 * it is positive. Otherwise getFrequency falls back to 86400.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import android.content.Context;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.scheduler.CspScheduledTask;
import com.zenrivio.csp.internal.base.scheduler.ETaskStatus;
import com.zenrivio.csp.internal.base.scheduler.ETaskType;
import com.zenrivio.csp.internal.constants.PolicyLookup;
import com.zenrivio.csp.service.CspCommonCIDReceiver;

public class CspContextDataCollectionTask extends CspScheduledTask {
	
	private static final String TAG = CspContextDataCollectionTask.class.getSimpleName();
	private Context context;
	
	public CspContextDataCollectionTask(Context context) {
		this.context = context;
	}
	
	private void sendContextBroadcast() 
	{
		CspCommonCIDReceiver contextReciever = new CspCommonCIDReceiver();
		contextReciever.sendBroadCast(context);
	}
	
	@Override
	public ETaskStatus execute() {
		Tracer.i(TAG, "Executing CspContextDataCollectionTask Task");
		// A negative frequency tells getFrequency to ignore the stored value and consult the
		// policy.
		setTaskFrequency(-1L);
		sendContextBroadcast();
		return ETaskStatus.TaskSucceeded;
	}

	@Override
	public long getFrequency() {
	    // default interval, used when the policy gives no positive interval
	    long interval = 86400;
	    long existingFrequency = getTaskFrequency();
		// Any non-negative stored value is returned without a policy lookup. For example, a stored
		// 3600 gives 3600, and a stored 0 gives 0.
		if (existingFrequency >= 0) {
			interval = existingFrequency;
			Tracer.i(TAG, "Returning frequency as :" + interval);
			return interval;
		}
	    
		// The policy is read from cache, with a default as fallback, so this lookup does not go to
		// the server.
		CspPolicyClientV2 policyClientV2 = new CspPolicyClientV2(this.context, true, true);
		CspPolicyInfo policyInfo = policyClientV2.getSerializedPolicy("e4924ad0-c513-11e3-be43-ef8523d0c858", PolicyLookup.cacheThenDefault);
		// Each level of the policy is checked for null. A missing level, or an interval of zero or
		// less, leaves the default in place.
		if (policyInfo != null && policyInfo.getPolicy() != null && policyInfo.getPolicy().getGeneralSettings() != null) {
			if (policyInfo.getPolicy().getGeneralSettings().getContextDataCollectionInterval() > 0)
				interval = policyInfo.getPolicy().getGeneralSettings().getContextDataCollectionInterval();
		}
		return interval;		
	}

	@Override
	public ETaskType getTaskType() {
		return ETaskType.CONTEXT_ENROLLMENT_DATA_COLLECTION_TASK;
	}

	@Override
	public String getName() {
		return "ContextDataCollectionTask";
	}
}
