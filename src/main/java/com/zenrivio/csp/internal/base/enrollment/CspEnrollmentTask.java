/*
 * Scheduled task that runs device enrollment through CspBasicEnrollClient and then decides how
 * long the scheduler waits before the next run. execute records its run time and clears any manual
 * frequency, and getFrequency uses that run time once the TTL has expired. The wait comes from the
 * policy's enrollment interval while the device id is empty or the status is OFFLINE; otherwise it
 * comes from the time left on the device id's TTL.
 */
package com.zenrivio.csp.internal.base.enrollment;

import android.content.Context;

import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.internal.base.enrollment.basic.CspBasicEnrollClient;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.scheduler.CspScheduledTask;
import com.zenrivio.csp.internal.base.scheduler.ETaskStatus;
import com.zenrivio.csp.internal.base.scheduler.ETaskType;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.constants.PolicyLookup;

public class CspEnrollmentTask extends CspScheduledTask {
	private static final String TAG = CspEnrollmentTask.class.getSimpleName();
	
	private Context context;
	/**
	 * Starts at 0, so before the first execute the expired-TTL branch of getFrequency returns 0
	 * whenever the current time exceeds 300.
	 */
	private long lastExecutionTime = 0; 
	
	public CspEnrollmentTask(Context context){
		this.context = context; 
	}
	
	@Override
	public ETaskStatus execute() {
		Tracer.i(TAG, "CspEnrollmentTask::Execute()");
		lastExecutionTime = DeviceUtils.getCurrentTime();
		// -1 fails the >= 0 test in getFrequency, so the next call computes the wait instead of
		// returning a manual value.
		setTaskFrequency(-1);
		CspBasicEnrollClient clientEnrollV2 = getCspBasicEnrollClient();
		clientEnrollV2.setParent(this);
		
		String deviceId = clientEnrollV2.getDeviceId();
		// A missing id counts as a failure only when the client reports an error. A null or empty
		// id with no error info still returns TaskSucceeded.
		if ((deviceId == null) || (deviceId.isEmpty())) {
			CspErrorInfo error = clientEnrollV2.getCspErrorInfo();
			if(error != null){
				setErrorInfo(error);
				// Network errors map to NetworkError so they can be told apart; every other error
				// type maps to TaskFailed.
				if(error.getErrorType() == CspErrorType.NETWORK){
					return ETaskStatus.NetworkError;
				}else{
					return ETaskStatus.TaskFailed;
				}
			}
		}
		return ETaskStatus.TaskSucceeded;
	}

	public CspBasicEnrollClient getCspBasicEnrollClient(){
		return new CspBasicEnrollClient(context);		
	}
	
	public CspPolicyClientV2 getCspPolicyClientV2(){
		return new CspPolicyClientV2(context,true);
	}
	
	@Override
	public long getFrequency() {
		
		Tracer.i(TAG, "CspEnrollmentTask::GetFrequency()");
		
		long tempFrequnecy = getTaskFrequency();
		
		if(tempFrequnecy >= 0){
			
			Tracer.i(TAG,"Returning manually set frequency as : " + tempFrequnecy);
			
			return tempFrequnecy;
		}
		
		// A new client is created on each call, and a null enrollment record makes the method
		// return -1.
		CspEnrollInfo enrollInfo = getCspBasicEnrollClient().getCspEnrollInfo(); 
				
		long result = -1L;
		
		if (enrollInfo == null) {
			return result;
		}
 		if (enrollInfo.getCspDeviceId().getDeviceId() != null){
 			/* Enrollment not completed OR device is "OFFLINE": use the enrollment sync interval
 			 * from the cached (or default) policy, 10800 seconds if it is not positive. */
			if (enrollInfo.getCspDeviceId().getDeviceId().isEmpty()
					|| ((enrollInfo.getEnrollStatus() != null) && enrollInfo.getEnrollStatus().equalsIgnoreCase(CspEnrollStatus.OFFLINE.getValue()))) { 
				CspPolicyClientV2 policyClient = getCspPolicyClientV2();
				policyClient.setParent(this);
				// The policy is looked up by a fixed identifier, from the cache first and then the
				// default. If no policy is returned, control falls through to the TTL check below.
				CspPolicyInfo pinfo =  policyClient.getSerializedPolicy("e4924ad0-c513-11e3-be43-ef8523d0c858", PolicyLookup.cacheThenDefault);
				if (pinfo != null && pinfo.getPolicy() != null) {
					int enrollInterval = pinfo.getPolicy().getGeneralSettings().getEnrollmentSyncInterval();
					return (enrollInterval > 0) ? enrollInterval : 10800;
				}
			}
 		}
 		// Otherwise (or when no policy is available): check for TTL expiry.
 		long ttlDuration = (enrollInfo.getCspDeviceId().getTTL() - DeviceUtils.getCurrentTime());
 		// Worked example: a TTL of 5000 and a current time of 4000 give 1000, which is returned as
 		// is. A TTL of 3000 gives -1000 and takes the expired branch.
 		if (ttlDuration < 0) {
 			long currentTime = DeviceUtils.getCurrentTime(); 
 			long tempval = currentTime  - lastExecutionTime; 
 			// If the last execute was at most 300 units ago, the wait is 3600, which spaces out
 			// runs after a recent one; otherwise 0 asks for an immediate run. For example, an
 			// execute at 1000 with the time now 1200 gives a difference of 200 and a result of
 			// 3600.
 			if(tempval <= 300){
 				Tracer.i(TAG, String.format("last executation time was less than 1 minute(%d seconds), will return %d seconds", tempval,3600L));
 				result = 3600L;
 				return result;
 			}
 			else{
 				result = 0L;
 				return result;
 			}
 		}
 		return ttlDuration;
	}

	@Override
	public String getName() {		
		return "McEnrollmentTask";
	}
	

	@Override
	public ETaskType getTaskType() {
		return ETaskType.ENROLLMENT_TASK;
	}

	
}
