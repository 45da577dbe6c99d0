package com.intel.asf;

/** Thrown when a requested interface does not match any interface name known
 * by the ASF Service.
 * 
 */
public class UnsupportedInterfaceException extends AsfException
{
	public UnsupportedInterfaceException(String cause)
	{
		// The message is passed on to AsfException.
		super(cause);
	}
	
}
