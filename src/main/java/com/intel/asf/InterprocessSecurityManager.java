/*
 * Wraps a binder proxy to the remote interprocess security service and forwards each public call
 * to it. When a call fails with a RemoteException, the wrapper logs it and returns null, false or
 * nothing instead of throwing. Events come back from the service through securityEventHandler and
 * go to the single listener held in a volatile field. setOnSecurityEventListener registers or
 * clears that handler with the service. It also links the death recipient when a first listener is
 * set and unlinks it when the listener is cleared, so the death of the service reaches the
 * listener as a SERVICE_TERMINATED event.
 */
package com.intel.asf;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;
import java.util.NoSuchElementException;

public class InterprocessSecurityManager {
	private final IInterprocessSecurityManager service;
	private volatile OnSecurityEventListener listener = null;

	/**
	 * The service invokes this for each event; it returns null when no listener is set or the
	 * event is not an InterprocessSecurityEvent.
	 */
	private final ISecurityEventHandler.Stub securityEventHandler = new ISecurityEventHandler.Stub()
	{
		@Override
		public SecurityEventResponse handleSecurityEvent(SecurityEvent event)
		{
			// The volatile field is read once, so a concurrent clear between the null check and
			// the call cannot cause a NullPointerException.
			OnSecurityEventListener l = listener;

			if (event instanceof InterprocessSecurityEvent && l != null)
			{
				Log.i("InterprocessSecurityManager", "ASF client is registered for event");
				return l.onSecurityEvent(event);
			}
			else
			{
				return null;
			}
		}
	};
	
	/**
	 * The listener's response is ignored here because no service is left to receive it.
	 */
	private final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient()
	{
		@Override
		public void binderDied()
		{
			Log.e("InterprocessSecurityManager", "remote service terminated");

			OnSecurityEventListener l = listener;
			if (l != null)
			{
				l.onSecurityEvent(new InterprocessSecurityEvent(InterprocessSecurityEvent.Type.SERVICE_TERMINATED));
			}
		}
	};
	
	InterprocessSecurityManager(IInterprocessSecurityManager service)
	{
		this.service = service;
	}
	
	private void registerEventHandler(ISecurityEventHandler handler)
	{
		try
		{
			service.setSecurityEventHandler(handler);
		}
		catch (RemoteException e)
		{
			Log.e("InterprocessSecurityManager", "error proxying to setSecurityEventHandler()", e);
		}
	}
	
	public void addWatch(InterprocessWatch watch)
	{
		try
		{
			service.addWatch(watch);
		}
		catch (RemoteException e)
		{
			Log.e("InterprocessSecurityManager", "error proxying in addWatch(): ", e);
		}
	}
	
	public void clearWatches()
	{
		try
		{
			service.clearWatches();
		}
		catch (RemoteException e)
		{
			Log.e("InterprocessSecurityManager", "error proxying in clearWatches(): ", e);
		}
	}

	public InterfaceVersion getInterfaceVersion()
	{
		try
		{
			return service.getInterfaceVersion();
		}
		catch (RemoteException e)
		{
			return null;
		}
	}

	public List<InterprocessWatch> getWatches()
	{
		try
		{
			return service.getWatches();
		}
		catch (RemoteException e)
		{
			Log.e("InterprocessSecurityManager", "error proxying in getWatches(): ", e);
			return null;
		}	
	}
	
	public void removeWatch(InterprocessWatch watch)
	{
		try
		{
			service.removeWatch(watch);
		}
		catch (RemoteException e)
		{
			Log.e("InterprocessSecurityManager", "error proxying in removeWatch(): ", e);
		}
	}
	
	public void setOnSecurityEventListener(OnSecurityEventListener listener)
	{
		synchronized(this)
		{
			// Records whether a listener was already set, so the death link is made or dropped
			// once: setting A then B links once, and clearing afterwards unlinks once.
			boolean registered = this.listener != null;
			
			this.listener = listener;
			
			if (listener == null)
			{
				/* unregister the handler and drop the death link set up on registration */
				registerEventHandler(null);
				
				if (registered)
				{
					try
					{
						service.asBinder().unlinkToDeath(deathRecipient, 0);
					}
					catch (NoSuchElementException e)
					{
						Log.e("InterprocessSecurityManager", "binder death recipient not associated with binder");
					}
				}
			}
			else
			{
				/* register the handler and, on first registration, watch the remote binder for death */
				registerEventHandler(securityEventHandler);
			
				if (!registered)
				{
					try
					{
						service.asBinder().linkToDeath(deathRecipient, 0);
					}
					catch (RemoteException e)
					{
						deathRecipient.binderDied();
					}
				}
			}
		}
	}
	
	public boolean setTimeout(int time)
	{
		try
		{
			return service.setTimeout(time);
		} catch (RemoteException e)
		{
			Log.e("InterprocessSecurityManager", "error proxying to setTimeout()", e);
			return false;
		}
	}
	
}
