package com.intel.asf;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/** SecurityManager is the primary interface into the ASF service. 
 */
public class SecurityManager
{
	public static final String APPLICATION_INTERFACE = "com.intel.asf.ApplicationSecurityManager";
	public static final String DEVICE_INTERFACE = "com.intel.asf.DeviceSecurityManager";
	public static final String EVENT_HANDLER_INTERFACE = "com.intel.asf.SecurityEventHandler";
	public static final String FILESYSTEM_INTERFACE = "com.intel.asf.FilesystemSecurityManager";
	public static final String INTERPROCESS_INTERFACE = "com.intel.asf.InterprocessSecurityManager";

	/**
	 * Version 1.0 of the event handler interface is what this client requests.
	 */
	public static final InterfaceVersion EVENT_HANDLER_VERSION = new InterfaceVersion(1, 0);

	/**  Returns the ASF API integer.
	 * 
	 * @return The ASF API integer. 
	 */
	public int getAsfVersion() { return 2;}

	/** ASF Build Information. */
	private static final BuildVersion buildVersion = new BuildVersion();

	/** Retrieve the various versions
	 * @return @BuildVersion with relevant versioning information
	 */
	public BuildVersion getBuildVersion()
	{
		return buildVersion;
	}

	public static SecurityManager getInstance()
	{
		// Returns null when the "security" system service is not registered.
		IBinder startBinder = ServiceManager.getService("security");

		if (startBinder == null)
			return null;

		ISecurityManager manager = ISecurityManager.Stub.asInterface(startBinder);

		// A fresh local binder is handed to the service as this session's token.
		IBinder token = new Binder();
		ISecuritySession session;

		try
		{
			session = manager.getSession(token);
		}
		catch (RemoteException e)
		{
			Log.e("SecurityManager", "error calling getSession()", e);
			return null;
		}

		if (session == null)
		{
			Log.e("SecurityManager", "null session");
			return null;
		}

		return new SecurityManager(manager, session);
	}

	private final ISecurityManager manager;

	private final ISecuritySession session;

	SecurityManager(ISecurityManager manager, ISecuritySession session)
	{
		this.manager = manager;
		this.session = session;
	}

	/** Returns the named interface.  The caller must specify the version of
	 * the interface the caller can support.
	 * 
	 * @param name one of {@link SecurityManager#APPLICATION_INTERFACE},
	 * {@link SecurityManager#INTERPROCESS_INTERFACE}, {@link SecurityManager#FILESYSTEM_INTERFACE},
	 * {@link SecurityManager#DEVICE_INTERFACE} and {@link SecurityManager#EVENT_HANDLER_INTERFACE}.
	 * @param version the interface version the caller can support.
	 * 
	 * @return An instance of an ASF interface class appropriate for the given
	 *         interface name, according to the following legend, or null on a
	 *         version mismatch.
	 * <table>
	 * <thead>
	 * <tr><th>interface name<th>return type</thead>
	 * <tbody> <tr><td>com.intel.asf.ApplicationSecurityManager<td>ApplicationSecurityManager
	 * <tr><td>com.intel.asf.DeviceSecurityManager<Td>DeviceSecurityManager
	 * <tr><td>com.intel.asf.FilesystemSecurityManager<td>FilesystemSecurityManager
	 * <tr><td>com.intel.asf.InterprocessSecurityManager<td>InterprocessSecurityManager
	 * <tr><td>com.intel.asf.SecurityEventHandler<td>ISecurityEventHandler
	 * </tbody>
	 * </table>
	 * 
	 * @throws UnsupportedInterfaceException if the name is null or unknown,
	 *          or the service reports it as unsupported.
	 *          
	 * @throws AccessDeniedException if the service denies access to the interface.
	 *          
	 * @throws UnavailableInterfaceException if the interface cannot be
	 *          acquired from the service.
	 */
	public Object getInterface(String name, InterfaceVersion version) throws UnsupportedInterfaceException, AccessDeniedException, UnavailableInterfaceException
	{
		if (name == null)
		{
			Log.e("SecurityManager", "a null interface was passed to getInterface().");
			throw new UnsupportedInterfaceException("requested interface was null");
		}
		
		ExceptionHolder exceptionHolder = new ExceptionHolder();
		IBinder b;
		
		try
		{
			// The service reports failures through exceptionHolder rather than a remote exception,
			// so it must be checked after the call.
			b = session.getInterface(name, version, exceptionHolder);
		}
		catch (RemoteException e)
		{
			Log.e("SecurityManager", "interface \"" + name + "\" exception: " + e.getMessage());
			throw new UnavailableInterfaceException("binder error while attempting to reach interface: " + e.getMessage()); 
		}
		
		AsfException retrievalException = exceptionHolder.getException();
		
		// Service-side exceptions take precedence over the returned binder.
		if (retrievalException != null)
		{
			Log.e("SecurityManager", "interface \"" + name + "\" exception: " + retrievalException.getMessage());
			
			/* rethrow any exception */
			if (retrievalException instanceof UnsupportedInterfaceException)
			{
				throw (UnsupportedInterfaceException) retrievalException;
			}
			else if (retrievalException instanceof AccessDeniedException)
			{
				throw (AccessDeniedException) retrievalException;
			}
			else if (retrievalException instanceof UnavailableInterfaceException)
			{
				throw (UnavailableInterfaceException) retrievalException;
			}
			else
			{
				Log.e("SecurityManager", "Unknown exception received: " + retrievalException.getClass().getName());
				// Any other AsfException subtype is wrapped so the method only throws its three
				// declared types.
				throw new UnavailableInterfaceException("interface cannot be acquired due to an unhandled exception: " + retrievalException.getClass().getName());
			}
		}
		
		// A null binder with no exception means a version mismatch, which returns null instead of
		// throwing.
		if (b == null)
		{
			Log.e("SecurityManager", "interface \"" + name + "\" version mismatch");
			return null;
		}
		
		Object exportedInterface;
		
		// The name decides which wrapper is built; the service may return a binder for a name this
		// client does not know, which still throws here.
		if (APPLICATION_INTERFACE.equals(name))
		{
			exportedInterface = new ApplicationSecurityManager(IApplicationSecurityManager.Stub.asInterface(b));
		}
		else if (INTERPROCESS_INTERFACE.equals(name))
		{
			exportedInterface = new InterprocessSecurityManager(IInterprocessSecurityManager.Stub.asInterface(b));
		}
		else if (FILESYSTEM_INTERFACE.equals(name))
		{
			exportedInterface = new FilesystemSecurityManager(IFilesystemSecurityManager.Stub.asInterface(b));		
		}
		else if (DEVICE_INTERFACE.equals(name))
		{
			exportedInterface = new DeviceSecurityManager(IDeviceSecurityManager.Stub.asInterface(b));		
		}
		else if (EVENT_HANDLER_INTERFACE.equals(name))
		{
			exportedInterface = ISecurityEventHandler.Stub.asInterface(b);
		}	
		else
		{
			Log.e("SecurityManager", "unknown interface \"" + name + "\".");
			throw new UnsupportedInterfaceException("unknown interface \"" + name + "\".");
		}
		
		return exportedInterface;
	}
	
	/** Requests that the ASF Service use the value provided as a timeout
	 * value on blocking listener-based APIs.
	 * 
	 * @return the service's result, or false if the service cannot be reached.
	 */
	public boolean setTimeout(int time)
	{
		try
		{
			return session.setTimeout(time);
		}
		catch (RemoteException e)
		{
			Log.e("SecurityManager", "error proxying to setTimeout()", e);
			return false;
		}
	}
	
}
