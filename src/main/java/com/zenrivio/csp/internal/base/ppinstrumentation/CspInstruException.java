package com.zenrivio.csp.internal.base.ppinstrumentation;

import com.zenrivio.csp.common.api.exception.CspGeneralException;

/**
 * Thrown when instrumentation data could not be sent.
 */
public class CspInstruException extends CspGeneralException
{
	private static final long serialVersionUID = 1L;

	public CspInstruException(String msg, String description)
	{
		super(msg, description);
	}
}
