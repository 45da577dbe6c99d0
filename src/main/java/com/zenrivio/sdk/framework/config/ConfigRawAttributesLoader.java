/*
 * Loads SDK configuration into java.util.prefs preferences, either from a stream the caller
 * supplies or from a raw resource described by an SDKCommonConfig. An unencrypted resource is read
 * directly. For an encrypted one, the file is Base64-decoded into an attribute map, and the entry
 * named by the config key becomes the preferences document. Both public methods report success as
 * a boolean instead of throwing.
 */
package com.zenrivio.sdk.framework.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.security.CipherAttributes;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ConfigRawAttributesLoader extends PreferencesImporter {
	private static final String TAG = ConfigRawAttributesLoader.class.getName();

	/**
	 * Imports through the inherited importPreferences and closes the stream in every case. A null
	 * stream imports nothing yet still returns true; any exception during import returns false.
	 */
	public boolean loadConfig(InputStream inputStream) {
		if (Tracer.isLoggable(TAG, Log.DEBUG))
			Tracer.d(TAG, "loadConfig() inputStream : " + (inputStream != null));
		try {
			if (inputStream != null) {
				importPreferences(inputStream);
				if (Tracer.isLoggable(TAG, Log.DEBUG))
					Tracer.d(TAG, "loadConfig() importPreferences success");
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (Tracer.isLoggable(TAG, Log.DEBUG))
			Tracer.d(TAG, "loadConfig() importPreferences failed");
		return false;
	}

	public boolean loadConfig(Context context, SDKCommonConfig sdkCommonConfig) {
		if (sdkCommonConfig == null) {
			if (Tracer.isLoggable(TAG, Log.DEBUG))
				Tracer.d(TAG, "loadConfig() sdkCommonConfig null");
			return false;
		}
		boolean isEncrypted = sdkCommonConfig.isConfigFileEncrypted();
		String key = sdkCommonConfig.getSdkConfigKey();
		int configFileRawId = sdkCommonConfig.getConfigFileRawId();
		// A zero resource id means there is no config file. An encrypted file with a null or empty
		// key is rejected before any resource is opened.
		if (context == null || configFileRawId == 0 || (isEncrypted && TextUtils.isEmpty(key))) {
			if (Tracer.isLoggable(TAG, Log.DEBUG))
				Tracer.d(TAG, "loadConfig() failed isEncrypted : " + isEncrypted + ", key : " + key
						+ ", configFileRawId : " + configFileRawId);
			return false;
		}
		InputStream inputStream = null;
		try {
			if (isEncrypted) {
				// Returns null when the key is absent or extraction fails, which is reported as a
				// failure.
				inputStream = openEncryptedConfigStream(context, configFileRawId, key);
				if (inputStream == null) {
					return false;
				}
			} else {
				inputStream = context.getResources().openRawResource(configFileRawId);
			}
			// Delegates to the stream overload. If openRawResource cannot find the id it throws,
			// and that exception is caught below and reported as false.
			return loadConfig(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (Tracer.isLoggable(TAG, Log.DEBUG))
			Tracer.d(TAG, "loadConfig() import failed isEncrypted : " + isEncrypted + ", key : " + key
					+ ", configFileRawId : " + configFileRawId);
		return false;
	}

	/**
	 * Wraps the stream in a Base64 decoder with default flags before extraction. Any exception is
	 * swallowed and yields null, which the caller treats the same as a missing key.
	 */
	private Map<String, String> extractAttributes(InputStream is) {
		Map<String, String> attributes = null;
		try {
			attributes = new CipherAttributes().extract(new Base64InputStream(is, Base64.DEFAULT), null, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return attributes;
	}

	private ByteArrayInputStream openEncryptedConfigStream(Context context, int configFileRawId, String key) {
		// This raw stream is closed here once its attributes are extracted; the returned byte
		// stream is closed by the caller.
		InputStream stream = context.getResources().openRawResource(configFileRawId);

		Map<String, String> attributes = extractAttributes(stream);
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (attributes == null || !attributes.containsKey(key)) {
			return null;
		}

		// The chosen attribute value is itself the preferences XML text, so it is turned into
		// UTF-8 bytes for the importer.
		String raw = attributes.get(key);
		try {
			return new ByteArrayInputStream(raw.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
