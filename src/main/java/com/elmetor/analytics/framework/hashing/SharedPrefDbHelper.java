/*
 * Maps hashed values to their original values. The map is loaded from the ANALYTICS_SHARED_PREF_DB
 * shared preferences at construction and kept in memory for lookups, and each write goes to both
 * the memory map and that store.
 */
package com.elmetor.analytics.framework.hashing;

import android.content.Context;

import com.elmetor.analytics.framework.utility.Utility;

import java.util.HashMap;
import java.util.Map;

public class SharedPrefDbHelper {

	/**
	 * Cache for stored attribute retrieval.
	 */
	private Map<String, String> attributeCache;
	Context context;

	public SharedPrefDbHelper(Context context){
		this.context=context;
		loadAttributes(context);
	}

	/**
	 * Load all the attributes from the shared preferences.
	 */
	private void loadAttributes(Context context) {
		attributeCache = Utility.getAllDataFromSharedPref(context, "ANALYTICS_SHARED_PREF_DB");
	}

	/**
	 * The lookup key is whatever setAttribute stored, which is the hashed value. Returns null when
	 * nothing was loaded or the key is absent.
	 */
	public String getAttribute(String originalValue) {
		if (attributeCache != null) {
			// A missing key gives a null reference.
			return attributeCache.get(originalValue);
		}
		return null;
	}

	public boolean isExist(String hashedValue) {
		if (attributeCache == null) {
			return false;
		}
		else
		{
			return attributeCache.containsKey(hashedValue);
		}
	}

	public void setAttribute(String hashedValue, String originalValue){
		// Created here when the initial load gave null, so the first write is still cached.
		if (attributeCache == null) {
			attributeCache = new HashMap<>();
		}
		attributeCache.put(hashedValue, originalValue);
		Utility.saveStringDataFromSharedPref(context, "ANALYTICS_SHARED_PREF_DB", hashedValue, originalValue);
	}
}
