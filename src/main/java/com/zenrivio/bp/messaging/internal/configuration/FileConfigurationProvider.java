/*
 * Loads an encrypted JSON configuration file from the app's assets and exposes a few typed
 * settings from it. The constructor reads the whole file, decrypts it with AES256Decryption,
 * parses the result and wraps it in a JsonConfiguration, which the accessors then query by key. A
 * file that is empty or that does not parse is reported as a NullPointerException, and a
 * decryption setup failure as an InitliazeException.
 */
package com.zenrivio.bp.messaging.internal.configuration;

import android.content.Context;
import android.text.TextUtils;

import com.elmetor.analytics.crypto.AES256Decryption;
import com.elmetor.analytics.framework.exception.InitializationException;
import com.zenrivio.bp.messaging.exception.InitliazeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FileConfigurationProvider {
	private Context	context;
	private IConfiguration	configuration;
	
	/**
	 * Intalize the configuration from JSON file to Configuration Model.
	 *
	 * @param context
	 * @param configurationFilePath
	 * @throws NullPointerException
	 * @throws IOException
	 * @throws InitliazeException
	 */
	public FileConfigurationProvider(Context context, String configurationFilePath) throws NullPointerException, IOException, InitliazeException {
		// Keeps the application context rather than the caller's context; a null context fails
		// here with a NullPointerException.
		this.context = context.getApplicationContext();
		loadConfiguration(configurationFilePath);
	}
	
	/**
	 * Load configuration from json file.
	 *
	 * @param configurationFilePath
	 * @throws NullPointerException
	 * @throws IOException
	 * @throws InitliazeException
	 */
	void loadConfiguration(String configurationFilePath) throws NullPointerException, IOException, InitliazeException {
		String decryptedJson;
		BufferedReader reader = null;
		
		try {
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(configurationFilePath), Charset.defaultCharset()));
			
			StringBuilder json = new StringBuilder();
			String buffer = "";
			// readLine drops line breaks, so the lines are joined with no separator before
			// decryption.
			while ((buffer = reader.readLine()) != null) {
				json.append(buffer);
			}
			
			buffer = json.toString();
			
			if (TextUtils.isEmpty(buffer)) {
				throw new NullPointerException("The JSON supplied cannot be parsed or does not contain any values.");
			}
			
			try {
				// Decryption must come before parsing, since the asset holds ciphertext rather
				// than JSON.
				decryptedJson = new AES256Decryption(context).decrypt(buffer);
				JSONObject obj = new JSONObject(decryptedJson);
				this.configuration = new JsonConfiguration(obj);
				
			} catch (JSONException ex) {
				// A parse failure is given the same message as an empty file, so callers cannot
				// tell the two apart.
				throw new NullPointerException("The JSON supplied cannot be parsed or does not contain any values.");
			} catch (InitializationException e) {
				throw new InitliazeException(e.getMessage(),
						"Exception occurred during decrypting initialization file.");
			} catch (Exception e) {
				throw e;
			}
			
		} finally {
			// Closes the asset stream on every path, including each of the rethrown exceptions.
			if (reader != null)
				reader.close();
		}
	}

	public String getAppId() {
		// Returns null when "appid" is absent or is not a scalar value.
		return this.configuration.getValue("appid", null);
	}
	
	public boolean isLogEnabled() {
		boolean defaultValue = false;
		// Only a value equal to "true", ignoring case, enables logging; an absent or other value
		// yields false.
		return Boolean.parseBoolean(this.configuration.getValue("enable_log", new Boolean(defaultValue).toString()));
	}

	public HashMap<String, String> getServiceProviderKeys() {
		HashMap<String, String> _map = new HashMap<String,String>();
		IConfiguration _keys = this.configuration.getConfiguration("provider_keys");
		// Without a "provider_keys" object the map is empty rather than filled with defaults.
		if (_keys != null) {
			_map.put("provider_appid", _keys.getValue("provider_appid","").trim());
			// Missing keys fall back to the defaults shown, and numeric JSON values come back as
			// text, so a value of 60 becomes "60".
			_map.put("sync_foreground_enabled", _keys.getValue("sync_foreground_enabled", "true").trim());
			_map.put("sync_background_enabled", _keys.getValue("sync_background_enabled", "true").trim());
			_map.put("sync_periodic_sec", _keys.getValue("sync_periodic_sec", "60").trim());
		}
		return _map;
	}

}
