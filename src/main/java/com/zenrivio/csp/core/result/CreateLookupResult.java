package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;
import com.zenrivio.csp.internal.base.smartLookup.ISmartLookup;

/**
 * Result of a create lookup request, holding the lookup over the given data.
 */
public class CreateLookupResult extends ApiResult {
	/**
	 * Lookup created from the input data
	 */
	private ISmartLookup iSmartLookup;

	/**
	 * Gets the lookup.
	 *
	 * @return the lookup
	 */
	public ISmartLookup getISmartLookup() {
		return iSmartLookup;
	}

	/**
	 * Sets the lookup.
	 *
	 * @param iSmartLookup the new lookup
	 */
	public void setISmartLookup(ISmartLookup iSmartLookup) {
		this.iSmartLookup = iSmartLookup;
	}
}
