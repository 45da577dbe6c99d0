package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of a policy request, holding the policy as a single string.
 */
public class GetPolicyResult extends ApiResult {
	/**
	 * Policy String 
	 */
	private String policy;
	
	/**
	 * Gets the policy.
	 *
	 * @return the policy
	 */
	public String getPolicy() {
		return policy;
	}
	
	/**
	 * Sets the policy.
	 *
	 * @param policy the new policy
	 */
	public void setPolicy(String policy) {
		this.policy = policy;
	}
}
