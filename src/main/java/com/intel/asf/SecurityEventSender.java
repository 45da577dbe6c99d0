package com.intel.asf;

import android.os.RemoteException;
import android.util.Log;

/** Sends security events to the ASF Service through its event handler
 * interface, reconnecting once if the remote handler went away.
 */
public class SecurityEventSender
{
	/**
	 * Cached across calls and shared by all threads; accessed only under the class lock.
	 */
	private static ISecurityEventHandler eventHandler;
	private static SecurityManager securityManager;

	private static synchronized ISecurityEventHandler getEventHandler()
	{
		if (eventHandler != null)
			return eventHandler;
		
		if (securityManager == null)
		{
			securityManager = SecurityManager.getInstance();
			if (securityManager == null)
				return null;
		}
		
		Object o;
		
		try
		{
			// A failure to get the interface is not cached, so the next call retries from scratch.
			o = securityManager.getInterface(SecurityManager.EVENT_HANDLER_INTERFACE, SecurityManager.EVENT_HANDLER_VERSION);
		} catch (AsfException e)
		{
			Log.e("SecurityEventSender", "cannot get handler interface from security manager", e);
			return null;
		}
		
		if (o == null)
		{
			Log.e("SecurityEventSender", "a null event handler interface was returned by the security manager");
			return null;
		}
		
		if (o instanceof ISecurityEventHandler)
		{
			eventHandler = (ISecurityEventHandler) o;
			return eventHandler;
		}
		else
		{
			Log.e("SecurityEventSender", "event handler interface of invalid type: " + o.getClass().getName());
			return null;
		}
	}
	
	private static synchronized void resetConnection()
	{
		securityManager = null;
		eventHandler = null;
	}

	/** Pass the provided {@link SecurityEvent} to the ASF service.
	 * 
	 * @param event A {@link com.intel.asf.FilesystemSecurityEvent}, {@link com.intel.asf.ApplicationSecurityEvent},
	 *              or {@link com.intel.asf.InterprocessSecurityEvent} populated with appropriate data.
	 * 
	 * @return A SecurityEventResponse indicating the appropriate response to the provided event, or
	 *         null if the service cannot be reached.
	 * 
	 */
	public static SecurityEventResponse sendEvent(SecurityEvent event)
	{
		ISecurityEventHandler handler = getEventHandler();
		
		if (handler == null)
			return null;
		
		try
		{
			return handler.handleSecurityEvent(event);
		}
		catch (RemoteException e)
		{
			Log.w("SecurityEventSender", "the remote event handler went away -- reconnecting.");

			// Both cached objects are dropped so a fresh session and handler are acquired; only
			// one retry is made.
			resetConnection();
			handler = getEventHandler();
			
			if (handler == null)
			{
				Log.e("SecurityEventSender", "cannot connect to security manager");
				return null;
			}
			
			try
			{
				return handler.handleSecurityEvent(event);
			}
			catch (RemoteException e1)
			{
				Log.e("SecurityEventSender", "exception while sending security event", e1);
				return null;
			}
		}
	}
}
