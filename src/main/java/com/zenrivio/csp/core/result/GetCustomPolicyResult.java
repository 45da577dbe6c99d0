package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of a custom policy request, holding the policy text, a staleness flag and free-form
 * additional info.
 */
public class GetCustomPolicyResult extends ApiResult	 {
	/**
	 * Custom policy
	 */
	private String customPolicy;
	
	/**
	 * Whether the policy is stale.
	 */
	private boolean stale;
	
	/**
	 * Additional info about the policy result
	 */
	private String additionalInfo;
	
	/**
	 * Gets the additional info.
	 *
	 * @return the additional info
	 */
	public String getAdditionalInfo() {
		return additionalInfo;
	}
	
	/**
	 * Gets the policy.
	 *
	 * @return the policy
	 */
	public String getCustomPolicy() {
		return customPolicy;
	}
	
	/**
	 * Checks if is stale.
	 *
	 * @return true, if is stale
	 */
	public boolean isStale() {
		return stale;
	}
	
	/**
	 * Sets the additional info.
	 *
	 * @param additionalInfo the new additional info
	 */
	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	
	/**
	 * Sets the policy.
	 *
	 * @param policy the new policy
	 */
	public void setCustomPolicy(String policy) {
		this.customPolicy = policy;
	}
	
	/**
	 * Sets the stale.
	 *
	 * @param stale the new stale
	 */
	public void setStale(boolean stale) {
		this.stale = stale;
	}
}
