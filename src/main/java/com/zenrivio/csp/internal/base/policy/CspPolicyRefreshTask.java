/*
 * Scheduled task that refreshes stored policies. execute asks a policy client for every appid in
 * the stored policy table and requests each one with a cache-then-server lookup, logging success
 * or failure per app. The run interval comes from getFrequency, which reads the core app's policy
 * refresh interval and falls back to 30 minutes. getInstance keeps one shared instance.
 */
package com.zenrivio.csp.internal.base.policy;

import android.content.Context;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.scheduler.CspScheduledTask;
import com.zenrivio.csp.internal.base.scheduler.ETaskStatus;
import com.zenrivio.csp.internal.base.scheduler.ETaskType;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.ArrayList;

public class CspPolicyRefreshTask extends CspScheduledTask {
	private Context context;
	private final static String logTag = CspPolicyRefreshTask.class
			.getSimpleName();

	// Implement singleton for Policy Refresh Task
	private static volatile CspPolicyRefreshTask instance;

	public CspPolicyRefreshTask(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Implement double check method for singleton pattern
	 */
	public static CspPolicyRefreshTask getInstance(Context context) {
		// The Context passed on the call that creates the instance is kept, and contexts passed on
		// later calls are ignored.
		if (instance == null) {
			// To make thread safe
			synchronized (CspPolicyRefreshTask.class) {
				// check again as multiple threads
				// can reach above step
				if (instance == null)
					instance = new CspPolicyRefreshTask(context);
			}
		}
		return instance;
	}

	@Override
	public ETaskStatus execute() {
		Tracer.i(logTag, "Executing policy refresh task");
		// override the frequency with invalid value;
		setTaskFrequency(-1L); // frequency is dynamic -- depends on policy
		// The task reports success even when some or all apps fail to refresh, and the failures
		// show only in the log.
		ETaskStatus status = ETaskStatus.TaskSucceeded;

		CspPolicyClientV2 policyClient = new CspPolicyClientV2(context, true,
				false);
		policyClient.setParent(this);
		ArrayList<String> appList = policyClient.getPolicyApps();
		// A null or empty app list ends the run early, still reported as success.
		if (appList == null || appList.size() == 0) {
			Tracer.i(logTag, "No apps found in stored policy table");
			return status;
		}

		for (String appid : appList) {
			// Each app gets a new client instance instead of reusing the one that listed the apps.
			policyClient = new CspPolicyClientV2(context, true, false);

			Tracer.i(logTag, "refresh policy for " + appid);
			CspPolicyInfo policyInfo = policyClient.getRawPolicy(appid,
					PolicyLookup.cacheThenServer);

			if (policyInfo == null || policyInfo.getRawPolicy() == null) {
				Tracer.i(logTag, "failed to get policy for appid" + appid);
			} else {
				Tracer.i(logTag,
						"Successfully refreshed policy from backend for appid:"
								+ appid);
			}
		}

		return status;
	}

	@Override
	public long getFrequency() {
		// policy refresh task interval is dynamic --
		// depends on policy

		Tracer.i(logTag, "CspPolicyRefreshTask::GetFrequency()");
		long defaultFrequency = 1800; // default 30 mins
		long retValue;

		CspPolicyClientV2 policyClient = new CspPolicyClientV2(context, true);
		CspPolicyInfo policyInfo = policyClient.getSerializedPolicy(
				"CORE_APP_ID", PolicyLookup.cacheThenDefault);

		CspPolicySerializer policy = null;
		if (policyInfo != null) {
			policy = policyInfo.getPolicy();
		}

		// No policy at all, or a stored refresh interval of 0 or less, gives 1800 seconds. The
		// production default also sets 1800.
		if (policy == null
				|| policy.getGeneralSettings().getPolicyRefershInterval() <= 0) {
			retValue = defaultFrequency;
		} else {
			retValue = policy.getGeneralSettings().getPolicyRefershInterval();
		}

		return retValue;
	}

	@Override
	public String getName() {
		return "PolicyRefreshTask";
	}

	@Override
	public ETaskType getTaskType() {
		return ETaskType.POLICY_REFERSH_TASK;
	}
}
