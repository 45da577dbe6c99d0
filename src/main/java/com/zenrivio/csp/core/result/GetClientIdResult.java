package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of a client ID request; the ID stays null until it is set.
 */
public class GetClientIdResult extends ApiResult {
	
    /**
     * Client ID String
     */
	private String clientId;
	
	/**
	 * Gets the client ID.
	 *
	 * @return the client ID
	 */
	public String getClientId() {
		return clientId;
	}
	
	/**
	 * Sets the client ID.
	 *
	 * @param clientId the new client ID
	 */
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
}
