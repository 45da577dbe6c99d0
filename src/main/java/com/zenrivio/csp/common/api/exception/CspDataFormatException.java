package com.zenrivio.csp.common.api.exception;

/**
 * Thrown when a value is not in the format asked for, e.g. not a number.
 */
public class CspDataFormatException extends CspGeneralException
{
	private static final long serialVersionUID = 1L;

	public CspDataFormatException(String msg, String description)
	{
		super(msg, description);
	}
}
