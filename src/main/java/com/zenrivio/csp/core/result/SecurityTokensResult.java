package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;
import com.zenrivio.csp.internal.constants.SecurityToken;

/**
 * Result carrying an array of security tokens; the caller's array is stored as given and returned
 * as is.
 */
public class SecurityTokensResult extends ApiResult {
	/**
	 * Array of security tokens
	 */
	private SecurityToken[] tokens;

	/**
	 * Get security tokens
	 * @return SecurityToken[]
	 */
	public SecurityToken[] getTokens() {
		return tokens;
	}

	/**
	 * Sets the tokens.
	 *
	 * @param tokens the new tokens
	 */
	public void setTokens(SecurityToken[] tokens) {
		this.tokens = tokens;
	}
}
