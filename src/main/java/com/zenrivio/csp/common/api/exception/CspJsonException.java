package com.zenrivio.csp.common.api.exception;

/**
 * Thrown when JSON data cannot be read or lacks the key asked for.
 */
public class CspJsonException extends CspGeneralException
{
	private static final long serialVersionUID = 1L;

	public CspJsonException(String msg, String description)
	{
		super(msg, description);
	}
}
