/*
 * Process-wide typed key-value settings store for the scan SDK, backed by one PropertiesImpl named
 * "vsm.virus.scan". getInstance lazily builds the single instance and encrypts storage when the
 * seed is non-empty. Every getter, setter and listener registration forwards to that backing
 * object.
 */
package com.zenrivio.vsm.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zenrivio.android.storage.DefaultEncryptionKeyGenerator;
import com.zenrivio.android.storage.DeviceSpecificStorageEncryptor;
import com.zenrivio.sdk.vsm.VSMProperties;

public class VsmPropertiesStore implements VSMProperties {

	/**
	 * Read only when the first instance is built; changing it after the first getInstance call has
	 * no effect on the existing store.
	 */
	static String keySeed = "ENCRYPTION_KEY_SEED_PLACEHOLDER";
	private static VsmPropertiesStore instance = null;
	
	/**
	 * Synchronized on the class so concurrent first calls build just one instance; the Context of
	 * the first call is kept and later Context arguments are ignored.
	 */
	public static synchronized VsmPropertiesStore getInstance(Context ctx) {

		if (instance == null) {
			instance = new VsmPropertiesStore(ctx);
		}
		return instance;
	}	
	
	
	private VsmPropertiesStore(Context ctx) {
		this(ctx, keySeed);
	}
	
	/**
	 * A non-empty seed wraps storage in a device-specific encryptor keyed from the seed, under the
	 * "vsm_sdk_store" name.
	 */
	private VsmPropertiesStore(Context ctx, String encryptionSeed) {
		// An empty seed leaves the store unencrypted
		props = new PropertiesImpl(ctx,
				"vsm.virus.scan", 
				!TextUtils.isEmpty(encryptionSeed) ? new  DeviceSpecificStorageEncryptor(ctx, 
	                         new DefaultEncryptionKeyGenerator(encryptionSeed), "vsm_sdk_store") : null );
	}

	private PropertiesImpl props;

	/**
	 * The one-argument getters pass false, 0, 0L and null as the defaults to their two-argument
	 * forms.
	 */
	@Override
	public boolean getBoolean(String key) throws IllegalArgumentException {
		return getBoolean(key, false);
	}

	@Override
	public boolean getBoolean(String key, boolean defValue) throws IllegalArgumentException {
		return props.getBoolean(key, defValue);
	}

	@Override
	public int getInt(String key) throws IllegalArgumentException {
		return getInt(key, 0);
	}

	@Override
	public int getInt(String key, int defValue) throws IllegalArgumentException {
		return props.getInt(key, defValue);
	}

	@Override
	public long getLong(String key) throws IllegalArgumentException {
		return getLong(key, 0L);
	}

	@Override
	public long getLong(String key, long defValue)
			throws IllegalArgumentException {
		return props.getLong(key, defValue);
	}

	@Override
	public String getString(String key) throws IllegalArgumentException {
		return getString(key, null);
	}

	@Override
	public String getString(String key, String defValue)
			throws IllegalArgumentException {
		return props.getString(key, defValue);
	}
	
	public String getInnerString(String key) throws IllegalArgumentException {
		return props.getInnerString(key);
	}
	
	/**
	 * The observer goes to the backing store, which every caller of getInstance shares.
	 */
	public void registerListener(PropertiesImpl.PropertyObserver observer) {
		props.registerPropertyChangeListener(observer);
	}
	

	@Override
	public void setBoolean(String key, boolean value)
			throws IllegalArgumentException {
		props.setBoolean(key, value);

	}

	@Override
	public void setInt(String key, int value) throws IllegalArgumentException {
		props.setInt(key, value);

	}

	@Override
	public void setLong(String key, long value) throws IllegalArgumentException {
		props.setLong(key, value);

	}

	@Override
	public void setString(String key, String value)
			throws IllegalArgumentException {
		props.setString(key, value);

	}

}
