package com.intel.asf;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Manages device security watches and delivers device security events to a
 * registered listener.
 */
public class DeviceSecurityManager {
    /**
     * Forwards device security events from ASF to the registered listener.
     */
    private final ISecurityEventHandler.Stub eventHandler = new ISecurityEventHandler.Stub() {

        // Runs on a binder thread; listener is read once into a local so a concurrent
        // setOnSecurityEventListener() cannot null it between check and call.
        public SecurityEventResponse handleSecurityEvent(SecurityEvent event) {
            SecurityEventResponse response = null;

            OnSecurityEventListener listener = DeviceSecurityManager.this.listener;
            // Non-device events, or no listener, give a null response.
            if (listener != null && event instanceof DeviceSecurityEvent) {
                response = listener.onSecurityEvent(event);
            }
            return response;
        }
    };

    /**
     * A death recipient that makes it possible for a client to get a security
     * event when the remote ASF process dies.
     */
    private final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

        // Called on a binder thread when the service process dies; the listener gets a
        // SERVICE_TERMINATED event with only its type set.
        public void binderDied() {
            Log.e("DeviceSecurityManager", "remote service terminated");

            OnSecurityEventListener listener = DeviceSecurityManager.this.listener;
            if (listener != null) {
                SecurityEvent event =
                    new DeviceSecurityEvent(DeviceSecurityEvent.Type.SERVICE_TERMINATED);

                listener.onSecurityEvent(event);
            }
        }
    };

    /**
     * Written under the manager's lock but read without it from binder threads.
     */
    private volatile OnSecurityEventListener listener = null;

    private final IDeviceSecurityManager service;

    /**
     * @param service the remote device security service
     */
    DeviceSecurityManager(IDeviceSecurityManager service) {
        this.service = service;
    }

    private void registerEventHandler(ISecurityEventHandler theEventHandler) {
        try {
            service.setSecurityEventHandler(theEventHandler);
        } catch (RemoteException e) {
            Log.e("DeviceSecurityManager", "error proxying to setSecurityEventHandler()", e);
        }
    }

    /**
     * Adds a watch for a device.
     * The same package may be watching multiple devices,
     * and so it is uniquely identified by package && device.
     * 
     * @param deviceWatch a device watch.
     */
     public void addWatch(DeviceWatch deviceWatch) {
         // Remote failures are logged, not thrown, so the caller cannot tell whether the watch was added.
         try {
            service.addWatch(deviceWatch);
        } catch (RemoteException e) {
            Log.e("DeviceSecurityManager", "error proxying to addWatch()", e);
        }
     }
     
     /**
      * Clears all device security watches.
      */
     public void clearWatches() {
         try {
            service.clearWatches();
        } catch (RemoteException e) {
            Log.e("DeviceSecurityManager", "error proxying to clearWatches()", e);
        }
     }
     
     /**
      * Returns identification information about the version of the DeviceSecurityManager interface.
      * @return a InterfaceVersion reference or null if the remote operation fails.
      */
     public InterfaceVersion getInterfaceVersion() {
         try {
            return service.getInterfaceVersion();
        } catch (RemoteException e) {
            return null;
        }
     }

    /**
     * Gets the list of device watches registered with ASF.
     *
     * @return the list of device watches, or null if the remote operation fails.
     */
    public List<DeviceWatch> getWatches() {
        try {
            return service.getWatches();
        } catch (RemoteException e) {
        }

        // Reached only after a RemoteException.
        return null;
    }
     
     /**
      * Removes a device watch from ASF. 
      * 
      * @param deviceWatch the device watch to be removed from the Security Manager
      */
     public void removeWatch(DeviceWatch deviceWatch) {
         try {
            service.removeWatch(deviceWatch);
        } catch (RemoteException e) {
            Log.e("DeviceSecurityManager", "error proxying to removeWatch()", e);
        }
     }
     
     /**
     * Sets the listener for events from the device security interface,
     * replacing any previously set listener. Passing null unregisters
     * the event handler.
     * 
     * @param newListener the listener, or null
     */
	 public void setOnSecurityEventListener(OnSecurityEventListener newListener) {
	     synchronized(this) {
	         // The previous state decides whether the death link is made or removed, so it is
	         // linked once per listener session and never twice.
	         boolean hadListener = (this.listener != null);
	         this.listener = newListener;
	         
	         if (listener == null) {
	             // With a null handler, the service stops delivering events even before the death
	             // link is removed.
	             registerEventHandler(null);
	             
	             if (hadListener) {
	                 try {
                        // NoSuchElementException here means the recipient was never linked, for
                        // example after a failed linkToDeath().
                        service.asBinder().unlinkToDeath(deathRecipient, 0);
	                 } catch (NoSuchElementException noSuchElementException) {
	                     Log.e("DeviceSecurityManager", "binder death recipient not associated with binder");
	                 }
	             }
	         }
	         else {
	             registerEventHandler(eventHandler);

	             if (!hadListener) {
    	             try {
                        // A RemoteException means the service already died, so the listener gets
                        // the termination event at once.
                        service.asBinder().linkToDeath(deathRecipient, 0);
    	             }
                    catch (RemoteException e) {
    	                 // the remote process is already gone
                        deathRecipient.binderDied();
    	             }
	             }
	         }
	     }
     }
     
	 /**
	  * Sets the timeout for responses to security events.
	  * 
	  * @param timeout the timeout
	  * @return whether the timeout was successfully set
	  */
     public boolean setTimeout(int timeout) {
         try {
            // false is returned for both a refused timeout and a failed remote call.
            return service.setTimeout(timeout);
        } catch (RemoteException e) {
            Log.e("DeviceSecurityManager", "error proxying to setTimeout()", e);
        }
        return false;
     }
}
