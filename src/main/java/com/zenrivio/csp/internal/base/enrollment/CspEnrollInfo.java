package com.zenrivio.csp.internal.base.enrollment;

import com.zenrivio.csp.internal.base.utils.DeviceUtils;

/**
 * CspEnrollInfo class contains information received during enrollment
 *
 */
public class CspEnrollInfo {

	private CspDeviceId cspDeviceId;
	private long lastEnrolledTime;
	private String enrollStatus;
	
	public CspDeviceId getCspDeviceId() {
		return cspDeviceId;
	}
	
	/**
	 * Enroll status of the device, compared against the CspEnrollStatus values (e.g. OFFLINE).
	 */
	public String getEnrollStatus() {
		return enrollStatus;
	}
	
	public long getLastEnrolledTime() {
		return lastEnrolledTime;
	}
		
	/**
	 * A missing device id counts as expired. TTL is compared with DeviceUtils.getCurrentTime(), so
	 * both must use the same time unit.
	 */
	public boolean isTTLExpired(){
		return ((cspDeviceId == null) || (cspDeviceId.getTTL() < DeviceUtils.getCurrentTime()));	
	}
	
	public void setCspDeviceId(CspDeviceId cspDeviceId) {
		this.cspDeviceId = cspDeviceId;
	}
	
	public void setEnrollStatus(String enrollStatus) {
		this.enrollStatus = enrollStatus;
	}
	
	public void setLastEnrolledTime(long lastEnrolledTime) {
		this.lastEnrolledTime = lastEnrolledTime;
	}
	
}
