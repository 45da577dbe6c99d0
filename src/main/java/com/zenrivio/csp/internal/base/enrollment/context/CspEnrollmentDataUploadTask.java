/*
 * Scheduled task that runs a forced context sync through CspContextEnrollModel and tells the
 * scheduler how long to wait before the next run. execute clears the manual and previous
 * frequencies to -1, syncs with the trigger flag (HEARTBEAT when none is set), and clears the flag
 * only on success. getFrequency returns a non-negative manual frequency if one is set, otherwise
 * the policy's context upload interval, falling back to 259200. The trigger flag is guarded by a
 * lock on the class, shared by every instance.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import android.content.Context;

import com.zenrivio.csp.internal.base.CspTokenKeyStore;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.scheduler.CspScheduledTask;
import com.zenrivio.csp.internal.base.scheduler.ETaskStatus;
import com.zenrivio.csp.internal.base.scheduler.ETaskType;
import com.zenrivio.csp.internal.constants.ContextEnrollmentTriggerFlag;
import com.zenrivio.csp.internal.constants.PolicyLookup;

public class CspEnrollmentDataUploadTask extends CspScheduledTask {
	private Context context = null;
	private String triggerFlag;
	private long prevTaskFrequency;
	private static final String TAG = CspEnrollmentDataUploadTask.class.getSimpleName();
	
	
	public CspEnrollmentDataUploadTask(Context context)
	{
		this.context = context;
	}
	
	/**
	 * A new policy client is built on each call; this package-private factory is the only place
	 * getFrequency gets one.
	 */
	CspPolicyClientV2 getCspPolicyClientV2(){
		return new CspPolicyClientV2(context, true);
	}
	@Override
	public ETaskType getTaskType() {
		return ETaskType.ENROLLMENT_DATA_UPLOAD_TASK;
	}

	@Override
	public String getName() {
		return "EnrollmentDataUploadTask";
	}

	@Override
	public ETaskStatus execute() {
		Tracer.i(TAG, "CspEnrollmentDataUploadTask::Execute()"); 
		// Resetting both values to -1 makes the next getFrequency consult the policy unless a
		// manual frequency is set again before then.
		setTaskFrequency(-1);
		setPrevTaskFrequency(-1);
		String strTriggerFlag = getTriggerFlag();
		if(strTriggerFlag == null || strTriggerFlag.isEmpty())
		{
			strTriggerFlag = ContextEnrollmentTriggerFlag.HEARTBEAT.getValue();
		}
		Tracer.i(TAG, "CspEnrollmentDataUploadTask - Execute() : context flag :" + strTriggerFlag); 
		CspContextEnrollModel metaDataModel = new CspContextEnrollModel(context);
		try{
			metaDataModel.forceSync( strTriggerFlag);
			// The flag is cleared only after a successful sync, so a failed run keeps it for the
			// next attempt.
			setTriggerFlag("");
			return ETaskStatus.TaskSucceeded;
		}
		catch(Exception e ){
			Tracer.e(TAG, "Exception in execute() : "+e.getMessage());
			setErrorInfo(metaDataModel.getCspErrorInfo());
			// Status depends only on the exception text: a message containing "Network Error"
			// gives NetworkError, and anything else, including a null message, gives TaskFailed.
			if(e.getMessage() != null && e.getMessage().contains("Network Error"))
				return ETaskStatus.NetworkError;
			else
			return ETaskStatus.TaskFailed;
		}
	}

	@Override
	public long getFrequency() {
		CspTokenKeyStore tokenKeyStore = null;
		Tracer.i(TAG, "CspEnrollmentDataUploadTask::GetFrequency()"); 
		// A negative value means no manual frequency is set. Example: previous 600 and manual 3600
		// return 600 and keep previous at 600; after execute, previous is -1, so a manual 3600 is
		// returned unchanged.
		long frequency = getTaskFrequency();
		//if it is manually set return that value
		if( frequency >= 0 ){

			//if a previous value is set
			if( getPrevTaskFrequency() > 0 )
			{
				//if new value is smaller use that
				if( getPrevTaskFrequency() < getTaskFrequency() )
				{
					setTaskFrequency(getPrevTaskFrequency());
				}
			}

			setPrevTaskFrequency(getTaskFrequency());
			frequency = getTaskFrequency();

			Tracer.i(TAG, "Returning manually set frequency as : "+frequency);
			return frequency;
		}

		String strAppid = null;
		// strAppid stays null when no token store is returned, and the policy lookup then runs
		// with a null app id.
		tokenKeyStore = CspTokenKeyStore.getTokenKeyStore(context,"YOUR_APP_ID");
		if(tokenKeyStore != null){	
			strAppid = tokenKeyStore.getAppId();
		}

		CspPolicyInfo policyInfo = null;
		//this task acts as parent of the policy client
		CspPolicyClientV2 clientV2 = getCspPolicyClientV2();
		clientV2.setParent(this);
		policyInfo = clientV2.getSerializedPolicy( strAppid, PolicyLookup.cacheThenDefault);
		if(policyInfo == null )
		{
			Tracer.i(TAG, "Failed to get policy for appid: "+strAppid);
			// The same fallback as a non-positive interval below.
			return 259200L;
		}

		long tempFrequency = policyInfo.getPolicy().getGeneralSettings().getContextUploadInterval();

		if (tempFrequency <= 0) {
			Tracer.i(
					TAG,
					"contextUploadInterval : " + tempFrequency
					+ ", returning default frequency : 259200");
			return 259200L;
		} else{
			Tracer.i(
					TAG,
					"returning frequency : " + tempFrequency);
			return tempFrequency;
		}

	}

	/**
	 * The lock is on the class, so setting the flag on one instance blocks readers on every
	 * instance for that moment.
	 */
	public String getTriggerFlag() {
		synchronized (CspEnrollmentDataUploadTask.class) {
			return triggerFlag;
		}
	}

	public void setTriggerFlag(String triggerFlag) {
		synchronized (CspEnrollmentDataUploadTask.class) {
			this.triggerFlag = triggerFlag;
		}
	}
	
	/**
	 * Unlike triggerFlag, this field is read and written without the class lock.
	 */
	public long getPrevTaskFrequency() {
		return prevTaskFrequency;
	}

	public void setPrevTaskFrequency(long prevTaskFrequency) {
		this.prevTaskFrequency = prevTaskFrequency;
	}
}
