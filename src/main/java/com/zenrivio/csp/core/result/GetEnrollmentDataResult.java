package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of an enrollment data request, holding the data as a single string.
 */
public class GetEnrollmentDataResult extends ApiResult {
	/**
	 * The enrollment data.
	 */
	private String enrollmentData;
	
	/**
	 * Gets the enrollment data.
	 *
	 * @return the enrollment data
	 */
	public String getEnrollmentData() {
		return enrollmentData;
	}
	
	/**
	 * Sets the enrollment data.
	 *
	 * @param enrollmentData the new enrollment data
	 */
	public void setEnrollmentData(String enrollmentData) {
		this.enrollmentData = enrollmentData;
	}
}
