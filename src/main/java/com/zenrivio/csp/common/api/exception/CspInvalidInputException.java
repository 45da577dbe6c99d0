package com.zenrivio.csp.common.api.exception;

/**
 * Thrown when a caller passes an empty or otherwise invalid input.
 */
public class CspInvalidInputException extends CspGeneralException
{
	private static final long serialVersionUID = 1L;

	public CspInvalidInputException(String msg, String description)
	{
		super(msg, description);
	}
}
