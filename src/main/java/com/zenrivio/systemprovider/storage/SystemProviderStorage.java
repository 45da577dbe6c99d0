/*
 * Preferences-backed storage registered under the name SysProviderConfig looks up. Its upgrade
 * adds no migration of its own and only defers to the base class.
 */
package com.zenrivio.systemprovider.storage;

import android.content.Context;

import com.zenrivio.android.storage.PreferencesSettings;

/**
 * Defines system provider preference storage
 */
public class SystemProviderStorage extends PreferencesSettings {

	public static final String STORAGE_NAME = "sys.provider.storage";

	public SystemProviderStorage(Context context) {
		super(context, STORAGE_NAME);
	}

	@Override
	public void upgrade(int oldVersion, int newVersion) {
		super.upgrade(oldVersion, newVersion);
	}
}
