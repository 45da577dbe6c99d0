/*
 * Process-wide singleton that reads boolean feature flags from the preferences storage named by
 * SystemProviderStorage. Each getter returns true when its key is unset. The instance is created
 * lazily under a lock by the first getInstance call that passes a non-null context.
 */
package com.zenrivio.systemprovider.storage;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.storage.PreferencesSettings;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;

public class SysProviderConfig {

	private PreferencesSettings settings = null;

	private static SysProviderConfig instance = null;
	private static final Object instanceLock = new Object();

	private SysProviderConfig(Context context) {
		// The application context is kept, so the long-lived singleton does not hold on to the
		// caller's context.
		context = context.getApplicationContext();
		StorageManagerDelegate storageManager = new StorageManagerDelegate(context);
		// The storage under this name must be a PreferencesSettings, such as the
		// SystemProviderStorage built by SystemProviderStorageAgent; any other type fails the
		// cast.
		settings = (PreferencesSettings) storageManager
				.getStorage(SystemProviderStorage.STORAGE_NAME);
	}

	public static SysProviderConfig getInstance(Context context) {
		synchronized (instanceLock) {
			// A null context before the first creation leaves the instance null, so null is
			// returned; after creation, the context passed in later calls is ignored.
			if (instance == null && context != null) {
				instance = new SysProviderConfig(context);
			}
		}
		return instance;
	}

	public boolean isAppOpsDeviceControlEnabled() {
		boolean result = settings.getBoolean(Constants.KEY_DEVICE_CONTROL_ENABLE, true);
		if (Tracer.isLoggable("SysProviderConfig", Log.DEBUG)) {
			Tracer.d("SysProviderConfig",
					"isAppOpsDeviceControlEnabled: " + result);
		}
		return result;
	}

	public boolean isSystemVeriferEnabled() {
		boolean result = settings.getBoolean(Constants.KEY_SYSTEM_VERIFIER, true);
		if (Tracer.isLoggable("SysProviderConfig", Log.DEBUG)) {
			Tracer.d("SysProviderConfig",
					"isSystemVeriferEnabled: " + result);
		}
		return result;
	}

	public void registerListener(SettingsStorage.OnStorageChangeListener listener) {
		if (listener != null) {
			settings.registerOnStorageChangeListener(listener);
		}
	}

	public void reset() {
		settings.reset();
	}

	public boolean shouldControlSysApp() {
		boolean result = settings.getBoolean(
				Constants.KEY_DEVICE_CONTROL_SYS_APP, true);
		if (Tracer.isLoggable("SysProviderConfig", Log.DEBUG)) {
			Tracer.d("SysProviderConfig", "shouldControlSysApp: " + result);
		}
		return result;
	}

	public void unregisterListener(SettingsStorage.OnStorageChangeListener listener) {
		if (listener != null) {
			settings.unregisterOnStorageChangeListener(listener);
		}
	}
}
