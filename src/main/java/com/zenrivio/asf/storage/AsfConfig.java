/*
 * Reads the ASF feature switches from the preference storage named AsfStorage.STORAGE_NAME through
 * one process-wide instance. The first getInstance call creates that instance, and every later
 * caller shares the same preferences object. Each getter reads one key with its default from
 * Constants. Listeners registered here are passed to that same storage, so they are told about its
 * changes.
 */
package com.zenrivio.asf.storage;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.storage.PreferencesSettings;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;

public class AsfConfig {
	private Context context = null;

	private PreferencesSettings preferences = null;
	
	/**
	 * Keeps the application context rather than the caller's, so the singleton does not hold on to
	 * an activity or service. The storage is looked up by name and cast to PreferencesSettings.
	 */
	private AsfConfig(Context context) {
	    Tracer.d("AsfConfig", "AsfConfig");
		this.context = context.getApplicationContext();
		StorageManagerDelegate sm = new StorageManagerDelegate(this.context);
		preferences = (PreferencesSettings) sm.getStorage(AsfStorage.STORAGE_NAME);
	}
	
	private static AsfConfig instance = null;
	
	private static Object lock = new Object();
	
	/**
	 * Creation happens under lock, so concurrent first calls build only one instance. A null
	 * context returns null only while no instance exists; after that the context argument is
	 * ignored and may be null.
	 */
	public static AsfConfig getInstance(final Context context) {
		synchronized (lock) {
			if (instance == null) {
				if (context == null) {
					return null;
				}
				instance = new AsfConfig(context);
			}
		}
		
		return instance;
	}
	
	public boolean isAsfDeviceControlEnabled() {
	    // Every default in Constants is true, so a key that was never written reads as enabled.
	    boolean result = preferences.getBoolean(Constants.KEY_ASF_DEVICE_CONTROL_ENABLED, Constants.DEFAULT_ASF_DEVICE_CONTROL_ENABLED);
	    if (Tracer.isLoggable("AsfConfig", Log.DEBUG)) {
	    	Tracer.d("AsfConfig", "isAsfDeviceControlEnabled: " + result);
	    }
	    return result;
	}
	
	/**
	 * Check if Asf is enabled or not.
	 */
	public boolean isAsfEnabled() {
	    boolean result = preferences.getBoolean(Constants.KEY_ASF_ENABLED, Constants.DEFAULT_ASF_ENABLED);
	    if (Tracer.isLoggable("AsfConfig", Log.DEBUG)) {
	    	Tracer.d("AsfConfig", "isAsfEnabled: " + result);
	    }
	    return result;
	}
	
	public boolean isAsfOasFileScanEnabled() {
	    boolean result = preferences.getBoolean(Constants.KEY_ASF_OAS_FILE_ENABLED, Constants.DEFAULT_ASF_OAS_FILE_ENABLED);
	    if (Tracer.isLoggable("AsfConfig", Log.DEBUG)) {
	    	Tracer.d("AsfConfig", "isAsfOasEnabled: " + result);
	    }
	    return result;
	}
	
	/**
	 * Check if Asf pre-install scan is enabled.
	 *
	 * @return boolean pre-install scan enabled or not.
	 */
	public boolean isAsfPreinstallEnabled() {
	    boolean result = preferences.getBoolean(Constants.KEY_ASF_PIS_ENABLED, Constants.DEFAULT_ASF_PIS_ENABLED);
	    if (Tracer.isLoggable("AsfConfig", Log.DEBUG)) {
	    	Tracer.d("AsfConfig", "isAsfPreinstallEnabled: " + result);
	    }
	    return result;
	}
	
	public void registerListener(SettingsStorage.OnStorageChangeListener listener) {
		if (listener != null) {
		    preferences.registerOnStorageChangeListener(listener);
		}
	}
	
	/**
	 * Clear all the preferences saved.
	 */
	public void reset() {
	    preferences.reset();
	}
	
	public boolean shouldAsfDeviceContrlSysApp() {
	    boolean result = preferences.getBoolean(Constants.KEY_ASF_DEVICE_CONTROL_SYS_APP, Constants.DEFAULT_ASF_DEVICE_CONTROL_SYS_APP);
	    // Unlike the other getters, this one logs without first checking Tracer.isLoggable.
	    Tracer.d("AsfConfig", "isAsfDeviceControlSysAppEnabled: " + result);
	    return result;
	}
	
	public void unregisterListener(SettingsStorage.OnStorageChangeListener listener) {
		if (listener != null) {
		    preferences.unregisterOnStorageChangeListener(listener);
		}
	}
}
