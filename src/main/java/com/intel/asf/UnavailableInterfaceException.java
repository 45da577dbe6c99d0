package com.intel.asf;

/** Thrown when a requested ASF interface cannot be acquired.
 * 
 */
public class UnavailableInterfaceException extends AsfException
{
	/** Creates an UnavailableInterfaceException with the given message.
	 * 
	 * @param cause
	 */
	public UnavailableInterfaceException(String cause)
	{
		// The message is passed on to AsfException.
		super(cause);
	}
}
