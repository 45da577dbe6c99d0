package com.zenrivio.asf.devicecontrol;

import android.util.Log;

import com.intel.asf.InterfaceVersion;
import com.zenrivio.android.debug.Tracer;

/**
 * Quick class to handle version control methods
 *
 */
public class ASFVersionControl {
	public static final String TAG = "ASFVersionControl";
	
	public static final int ASF_VERSION_1 = 1;
	public static final int ASF_VERSION_2 = 2;
	
	
	public static final InterfaceVersion EXPECTED_INTERPROCESS_INTERFACE_VERSION = 
			new InterfaceVersion(1, 0);
	
	public static final InterfaceVersion EXPECTED_DEVICE_INTERFACE_VERSION = 
			new InterfaceVersion(1,0);
	
	/** 
	 * Get the desired version to pass into {@link com.intel.asf.SecurityManager#getInterface} 
	 * for application based interfaces
	 * @return version 0.0 for failure to connect, otherwise an expected version to call {@link com.intel.asf.SecurityManager#getInterface} 
	 */
	public static InterfaceVersion getApplicationInterfaceVersion() {
		com.intel.asf.SecurityManager securityManager = com.intel.asf.SecurityManager.getInstance();
		if(securityManager == null) {
			if (Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG, "failure to connect to ASF security manager."); 
			}
			// A 0.0 result means no manager was found or the ASF version is unknown; callers must
			// check for it before asking for an interface.
			return new InterfaceVersion(0, 0);
		}
		
		switch(securityManager.getAsfVersion()) {
		case ASF_VERSION_1:
			return new InterfaceVersion(1, 0);
		case ASF_VERSION_2:
			return new InterfaceVersion(1,1);
		default:
			return new InterfaceVersion(0, 0);
		}
		
	}
	
	/** 
	 * Get the desired version to pass into {@link com.intel.asf.SecurityManager#getInterface} 
	 * for filesystem based interfaces
	 * @return version 0.0 for failure to connect, otherwise an expected version to call {@link com.intel.asf.SecurityManager#getInterface} 
	 */
	public static InterfaceVersion getFilesystemInterfaceVersion() {
		com.intel.asf.SecurityManager securityManager = com.intel.asf.SecurityManager.getInstance();
		if(securityManager == null) {
			if (Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG, "failure to connect to ASF security manager."); 
			}
			return new InterfaceVersion(0, 0);
		}
		
		switch(securityManager.getAsfVersion()) {
		case ASF_VERSION_1:
			return new InterfaceVersion(1, 0);
		case ASF_VERSION_2:
			return new InterfaceVersion(1,1);
		default:
			return new InterfaceVersion(0, 0);
		}
		
	}
}
