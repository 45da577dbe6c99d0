/*
 * Defines the ASF preference storage. On upgrade it copies three switches from the storage named
 * legacy.config_manager and then runs the base upgrade.
 */
package com.zenrivio.asf.storage;

import android.content.Context;

import com.zenrivio.android.storage.PreferencesSettings;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;

public class AsfStorage extends PreferencesSettings {
	public static final String STORAGE_NAME = "asf.storage";
	
	public AsfStorage(Context context) {
		super(context, STORAGE_NAME);
	}
	
	private void migrateLegacySettings() {
		Transaction t = transaction();
		StorageManagerDelegate sm = new StorageManagerDelegate(getContext());
		SettingsStorage legacy = (SettingsStorage) sm.getStorage("legacy.config_manager");
		if (legacy != null) {
			// A key is copied only when this storage lacks it and the legacy storage has it, so
			// values already saved here are never overwritten. For example, legacy
			// ASF_ENABLED=false with no asf_enabled here writes false.
			if (!contains(Constants.KEY_ASF_ENABLED)) {
				if (legacy.contains("ASF_ENABLED")) {
					t.putBoolean(Constants.KEY_ASF_ENABLED, legacy.getBoolean("ASF_ENABLED", Constants.DEFAULT_ASF_ENABLED));
				}
			}

			if (!contains(Constants.KEY_ASF_OAS_FILE_ENABLED)) {
				if (legacy.contains("ASF_FILE_SCAN_ENABLED")) {
					t.putBoolean(Constants.KEY_ASF_OAS_FILE_ENABLED, legacy.getBoolean("ASF_FILE_SCAN_ENABLED", Constants.DEFAULT_ASF_OAS_FILE_ENABLED));
				}
			}

			if (!contains(Constants.KEY_ASF_PIS_ENABLED)) {
				if (legacy.contains("ASF_PACKAGE_SCAN_ENABLED")) {
					t.putBoolean(Constants.KEY_ASF_PIS_ENABLED, legacy.getBoolean("ASF_PACKAGE_SCAN_ENABLED", Constants.DEFAULT_ASF_PIS_ENABLED));
				}
			}
		}
		
		// The commit runs even when the legacy storage is missing, in which case nothing is
		// queued.
		t.commit();
	}

	@Override
	public void upgrade(int oldVersion, int newVersion) {
		migrateLegacySettings();
		super.upgrade(oldVersion, newVersion);
	}
}
