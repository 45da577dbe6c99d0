/*
 * Answers typed lookups on one JSONObject, mapping every missing, null or wrong-typed entry to
 * null, an empty result or a caller-supplied default instead of an exception. Each public lookup
 * goes through getToken and catches its JSONException, then checks the token's type. Nested
 * objects are wrapped in new JsonConfiguration instances, so a caller can walk a tree of settings
 * level by level.
 */
package com.zenrivio.bp.messaging.internal.configuration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfiguration implements IConfiguration
{
	private JSONObject	store;
	
	/**
	 * Default constructor.
	 * @param config
	 */
	public JsonConfiguration(JSONObject config) {
		if (config == null) {
			throw new NullPointerException("The supplied JSON object cannot be null.");
		}
		
		this.store = config;
	}
	
	private List<IConfiguration> parseConfigurations(JSONArray array) {
		List<IConfiguration> result = new ArrayList<IConfiguration>();
		
		for (int x = 0; x < array.length(); x++) {
			try {
				// Only object elements become configurations; strings, numbers and nested arrays
				// are skipped without error.
				if (array.get(x) instanceof JSONObject) {
					result.add(new JsonConfiguration(array.getJSONObject(x)));
				}
			} catch (JSONException e) {
				// Skip this
			}
		}
		
		return result;
	}
	
	private List<String> parseValues(JSONArray array) {
		List<String> result = new ArrayList<String>();
		
		for (int x = 0; x < array.length(); x++) {
			try {
				// Only string elements are kept, so ["a", 1, "b"] yields ["a", "b"].
				if (array.get(x) instanceof String) {
					result.add(array.getString(x));
				}
			} catch (JSONException e) {
				// SKip this
			}
		}
		
		return result;
	}
	
	@Override
	public IConfiguration getConfiguration(String indexName) {
		IConfiguration result = null;
		
		Object token = null;
		
		try {
			token = this.getToken(indexName);
		} catch (JSONException e) {
			token = null;
		}

		if (token == null) {
			return null;
		}

		// A key that holds a scalar or an array gives null here, the same as a missing key.
		if (token instanceof JSONObject) {
			result = new JsonConfiguration((JSONObject) token);
		}
		
		return result;
	}
	
	@Override
	public List<IConfiguration> getConfigurations(String indexName) {
		Object token = null;
		
		try {
			token = this.getToken(indexName);
		} catch (JSONException e) {
			token = null;
		}

		if (token == null) {
			return null;
		}

		// A non-array token gives null, not an empty list; an array with no object elements gives
		// an empty list.
		if (token instanceof JSONArray) {
			return parseConfigurations((JSONArray) token);
		}
		
		return null;
	}
	
	/**
	 * Get the root JSON store.
	 * @return
	 */
	public JSONObject getStore() {
		return store;
	}
	
	/**
	 * Get a token of data from the parsed JSON object. We filter out any non-specified data objects.
	 * @param tokenName
	 * @return
	 * @throws JSONException
	 */
	public Object getToken(String tokenName) throws JSONException {
		// A null or empty name returns null before the store is touched.
		if (tokenName == null || "".equals(tokenName)) {
			return null;
		}
		
		// JSONObject.get throws JSONException for a missing key, which every caller in this class
		// turns into an absent result.
		Object myObject = this.store.get(tokenName);
		
		// Any type outside this list, such as JSONObject.NULL, is reported as absent.
		if (myObject == null || (!(myObject instanceof String) && !(myObject instanceof JSONArray) && !(myObject instanceof JSONObject) && !(myObject instanceof Integer) && !(myObject instanceof Boolean) && !(myObject instanceof Double) && !(myObject instanceof Float) && !(myObject instanceof Long) && !(myObject instanceof Character))) {
			return null;
		}
		
		return myObject;
	}
	
	@Override
	public String getValue(String indexName, String defaultValue) {
		Object token = null;
		
		try {
			token = this.getToken(indexName);
		} catch (JSONException e) {
			token = null;
		}


		if (token == null) {
			return defaultValue;
		}
		
		// Scalars are returned as text, so an integer 5 becomes "5" and true becomes "true";
		// objects and arrays fall back to the default.
		if (token instanceof String || token instanceof Integer || token instanceof Boolean || token instanceof Long || token instanceof Double || token instanceof Float) {
			return token.toString();
		}
		
		return defaultValue;
	}
	
	@Override
	public List<String> getValues(String indexName) {
		Object token = null;
		
		try {
			token = this.getToken(indexName);
		} catch (JSONException e) {
			token = null;
		}


		if (token == null) {
			return null;
		}

		// Elements that are not strings are dropped, so an array of numbers gives an empty list
		// rather than null.
		if (token instanceof JSONArray) {
			JSONArray ja = (JSONArray) token;

			return parseValues(ja);
		}
		
		return null;
	}
}
