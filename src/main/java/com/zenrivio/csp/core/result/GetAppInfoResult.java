package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of an app info request, carrying the response as a single string.
 */
public class GetAppInfoResult extends ApiResult {
	/**
	 * App Info result
	 */
	private String response;
	/**
	 * Gets the application info.
	 *
	 * @return the application info
	 */
	public String getResponse() {
		return response;
	}
	/**
	 * Sets the application info.
	 *
	 * @param response the new application info
	 */
	public void setResponse(String response) {
		this.response = response;
	}
	
}
