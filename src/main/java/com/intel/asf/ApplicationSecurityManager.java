/*
 * Client wrapper around a remote application security service. Setting a listener registers a
 * local handler stub with the service, which passes each incoming event to the current listener
 * and returns its response. It also watches the service binder so the listener gets a
 * SERVICE_TERMINATED event if the service dies. Clearing the listener unregisters the stub and
 * stops the watch. The other methods forward calls, turning RemoteException into null or false.
 * getPackageFileDescriptor opens an installed package's source file read-only.
 */
package com.intel.asf;

import android.app.AppGlobals;
import android.content.pm.IPackageManager;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.NoSuchElementException;

public class ApplicationSecurityManager {

    private final IApplicationSecurityManager service;
    /**
     * Volatile so binder threads see the latest listener without locking; readers copy it to a
     * local first, so a concurrent clear cannot null it between the check and the call.
     */
    private volatile OnSecurityEventListener listener = null;


    private void proxySecurityEventHandler(ISecurityEventHandler proxy) {
        try {
	    service.setSecurityEventHandler(proxy);
	} catch (RemoteException e) {
	    Log.e("ApplicationSecurityManager", "error proxying to setSecurityEventHandler()", e);
	}
    }


    private final ISecurityEventHandler.Stub securityEventHandler
	= new ISecurityEventHandler.Stub() {
        @Override
        public SecurityEventResponse handleSecurityEvent(SecurityEvent e) {
	    OnSecurityEventListener l = listener;
	    if (l != null) {
		return l.onSecurityEvent(e);
	    } else {
		// With no listener the service receives a null response.
		return null;
	    }
	}
    };

    private final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient(){
	    @Override
	    public void binderDied() {
		Log.e("ApplicationSecurityManager", "remote service terminated");
		OnSecurityEventListener l = listener;
		if (l != null) {
		    l.onSecurityEvent(new ApplicationSecurityEvent(ApplicationSecurityEvent.Type.SERVICE_TERMINATED));
		}
	    }
	};




    ApplicationSecurityManager(IApplicationSecurityManager service) {
	this.service = service;
    }

    public InterfaceVersion getInterfaceVersion() {
        try {
            // A RemoteException is swallowed and reported as a null version.
            return service.getInterfaceVersion();
        } catch (RemoteException e) {
        }
        return null;
    }

    public ParcelFileDescriptor getPackageFileDescriptor(String packageName) {
	ParcelFileDescriptor result = null;
	IPackageManager packageManager = AppGlobals.getPackageManager();
	// Any failure along the way, whether no package manager, no package info, no source path or an
	// open error, yields null.
	if (packageManager != null) {
	    PackageInfo packageInfo = null;
	    try {
		packageInfo = packageManager.getPackageInfo(packageName, 0, 0);
	    } catch (RemoteException e) {
		Log.w("ApplicationSecurityManager", "Remote exception while retrieving packageInfo " + e);
	    }

	    if (packageInfo != null) {
		String path = packageInfo.applicationInfo.sourceDir;
		if (path != null) {
		    try {
			result = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
		    } catch (IOException e) {
			Log.w("ApplicationSecurityManager", "Unable to open \"" + path + "\" for reading: " + e);
		    }
		}
	    }
	}
	return result;
    }

    public void setOnSecurityEventListener(OnSecurityEventListener listener) {
	synchronized(this) {
	    // old records whether a listener was already set, so the death link is made only on the
	    // change from none to some and removed only on the change back.
	    boolean old = this.listener != null;
	    this.listener = listener;
            if (listener == null) {
		proxySecurityEventHandler(null);
		if (old) {
		    try {
			service.asBinder().unlinkToDeath(deathRecipient, 0);
		    } catch (NoSuchElementException e) {
			Log.e("ApplicationSecurityManager", "binder death recipient not associated with binder");
		    }
		}
	    } else {
		// Replacing one listener with another only re-registers the stub; the existing death link
		// is kept.
		proxySecurityEventHandler(securityEventHandler);
		if (!old) {
		    try {
			service.asBinder().linkToDeath(deathRecipient, 0);
		    } catch (RemoteException e) {
			// If linking fails, the recipient fires at once, so the new listener still receives
			// the SERVICE_TERMINATED event.
			deathRecipient.binderDied();
		    }
		}
	    }
	}
    }

    /**
     * Returns false both when the remote call fails and when the service itself returns false.
     */
    public boolean setTimeout(int timeout) {
        boolean sucess = false;
        try {
            sucess = service.setTimeout(timeout);
        } catch (RemoteException e) {
            Log.e("ApplicationSecurityManager", "error proxying to setTimeout()", e);
        }
        return sucess;
    }
}
