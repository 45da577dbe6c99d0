/*
 * Static helpers shared by the messaging code. They convert between maps and JSON strings, turn
 * stored string values into typed objects and map objects back to type names, track the SDK
 * version code in shared preferences, and merge attribute maps. The version helpers work as a
 * pair: isNewVersion compares the code built from the version name with the code last saved, and
 * updatedCurrentVersion saves the current code so later checks report no change.
 */
package com.zenrivio.bp.messaging.internal.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenrivio.bp.messaging.internal.constants.DataTypes;
import com.zenrivio.bp.messaging.internal.constants.SDK_Version;
import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.persistance.SharedPrefUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class CommonUtils {

	/**
	 * The private constructor stops instantiation, since every member is static.
	 */
	private CommonUtils() {

	}

	private static final String logTag = CommonUtils.class.getSimpleName();

	/**
	 * A null map yields "{}". An entry whose put throws is logged and left out, and the remaining
	 * entries are still written.
	 */
	public static String createJsonFromHashMap(@NonNull HashMap<String, String> userInfoMap) {
		JSONObject jsonObject = new JSONObject();
		if (userInfoMap != null) {
			for (Map.Entry<String, String> entry : userInfoMap.entrySet()) {
				try {
					jsonObject.put(entry.getKey(), entry.getValue());
				} catch (Exception e) {
					Tracer.d(logTag, "Exception while createJsonFromHashMap: " + e.getMessage());
				}
			}
		}
		return jsonObject.toString();
	}


	/**
	 * Works like createJsonFromHashMap, except that values keep their object types, so numbers and
	 * booleans appear unquoted in the JSON.
	 */
	public static String createJsonFromMap(@NonNull Map<String, Object> userInfoMap) {
		JSONObject jsonObject = new JSONObject();
		if (userInfoMap != null) {
			for (Map.Entry<String, Object> entry : userInfoMap.entrySet()) {
				try {
					jsonObject.put(entry.getKey(), entry.getValue());
				} catch (Exception e) {
					Tracer.d(logTag, "Exception while createJsonFromMap: " + e.getMessage());
				}
			}
		}
		return jsonObject.toString();
	}


	/**
	 * Type names are matched case-insensitively against the DataTypes values. An unknown type
	 * returns the string unchanged, and a parse failure is caught and also returns the original
	 * string, e.g. ("abc", integer) gives "abc". Boolean.valueOf never throws, so any text other
	 * than "true" in any case becomes false.
	 */
	public static Object getCastedObject(@NonNull String objValue, @NonNull String objType) {
		try {
			Object objModifiedValue;
			if (DataTypes.STRING.getValue().equalsIgnoreCase(objType)) {
				objModifiedValue = objValue;
			} else if (DataTypes.BOOLEAN.getValue().equalsIgnoreCase(objType)) {
				objModifiedValue = Boolean.valueOf(objValue);
			} else if (DataTypes.FLOAT.getValue().equalsIgnoreCase(objType)) {
				objModifiedValue = Float.valueOf(objValue);
			} else if (DataTypes.INTEGER.getValue().equalsIgnoreCase(objType)) {
				objModifiedValue = Integer.valueOf(objValue);
			} else if (DataTypes.DOUBLE.getValue().equalsIgnoreCase(objType)) {
				objModifiedValue = Double.valueOf(objValue);
			} else if (DataTypes.LONG.getValue().equalsIgnoreCase(objType)) {
				objModifiedValue = Long.valueOf(objValue);
			} else if (DataTypes.DATE.getValue().equalsIgnoreCase(objType)) {
				// DATE strings are read as epoch milliseconds, e.g. "0" becomes the start of 1970
				// UTC.
				objModifiedValue = new Date(Long.valueOf(objValue));
			} else {
				objModifiedValue = objValue;
			}
			return objModifiedValue;
		} catch (Exception e) {
			//Exception here will return the value as is
			return objValue;
		}
	}

	/**
	 * Reverses getCastedObject by mapping a value's runtime class to its DataTypes name. Null and
	 * any unlisted class fall back to STRING.
	 */
	public static String getObjectType(Object existingObject) {
		String strDataTypes;

		if (existingObject instanceof Integer) {
			strDataTypes = DataTypes.INTEGER.getValue();
		} else if (existingObject instanceof Date) {
			strDataTypes = DataTypes.DATE.getValue();
		} else if (existingObject instanceof Double) {
			strDataTypes = DataTypes.DOUBLE.getValue();
		} else if (existingObject instanceof Long) {
			strDataTypes = DataTypes.LONG.getValue();
		} else if (existingObject instanceof Float) {
			strDataTypes = DataTypes.FLOAT.getValue();
		} else if (existingObject instanceof Boolean) {
			strDataTypes = DataTypes.BOOLEAN.getValue();
		} else {
			strDataTypes = DataTypes.STRING.getValue();
		}

		return strDataTypes;
	}

	public static int getSavedSDKVersion(Context context) {
		// Returns 0 when nothing has been saved yet, so the first isNewVersion call treats any
		// positive code as new.
		return SharedPrefUtil.getIntValue(context, SDK_Version.SDK_VERSION, 0);
	}

	public static int getVersionCode(Context context) {

		int versionCode = -1;

		try {
			String versionNames = getVersionName();
			String[] versionNameArray = versionNames.split("\\.");
			versionCode = Integer.valueOf(versionNameArray[0] + versionNameArray[1] + versionNameArray[2] + versionNameArray[3]);
		} catch (Exception e) {
			Tracer.e("Constants " + logTag, "Exception while forming version code for version name " + getVersionName() + ":" + e.getMessage());
		}
		return versionCode;
	}

	public static String getVersionName() {

		String versionName;

		if (SDK_Version.SDK_VERSION_NAME.compareTo("[MAJORVERSION].[MINORVERSION].[SUBMINORVERSION].[BUILDNUMBER]") != 0) {
			versionName = SDK_Version.SDK_VERSION_NAME;
		} else {
			versionName = "3.0.0.0";
		}

		return versionName;
	}

	public static boolean isNewVersion(Context context) {
		int currentVersionCode = getVersionCode(context);
		int savedVersionCode = getSavedSDKVersion(context);

		// E.g. saved 0 and current 3000 gives true. After updatedCurrentVersion saves 3000, it
		// gives false until the code rises.
		return savedVersionCode < currentVersionCode;
	}



	public static boolean isValidString(String strValue) {
		return (strValue != null && !strValue.isEmpty());

	}


	/**
	 * converts a json string to map
	 */

	public static HashMap<String, String> jsonToMap(@NonNull String json) {
		// Malformed JSON is caught in the constructor call and yields an empty map.
		HashMap<String, String> descriptor = new HashMap<>();
		JSONObject json_string;
		try {
			json_string = new JSONObject(json);

			Iterator<String> keysIterator = json_string.keys();
			while (keysIterator.hasNext()) {
				String key = keysIterator.next();

				String value = null;

				try {
					// A failed read leaves value null, so only this key is skipped and the rest of
					// the conversion continues.
					value = json_string.getString(key);
				} catch (Exception e) {

				}

				if (value != null) {
					descriptor.put(key, value);
				}
			}
		} catch (Exception jsonexception) {
		}

		return descriptor;
	}


	/**
	 * converts a json string to map
	 */

	public static HashMap<String, Object> jsonToObjectMap(@NonNull String json) {
		// Like jsonToMap, but values keep the types JSONObject.get returns, so nested objects and
		// arrays stay JSON types instead of becoming strings.
		HashMap<String, Object> descriptor = new HashMap<>();
		JSONObject json_string;
		try {
			json_string = new JSONObject(json);

			Iterator<String> keysIterator = json_string.keys();
			while (keysIterator.hasNext()) {
				String key = keysIterator.next();

				Object value = null;

				try {
					value = json_string.get(key);
				} catch (Exception e) {

				}

				if (value != null) {
					descriptor.put(key, value);
				}
			}
		} catch (Exception jsonexception) {
		}

		return descriptor;
	}


	public static void updatedCurrentVersion(Context context) {
		// If deriving the version code fails, -1 is stored.
		SharedPrefUtil.setIntegerValue(context, SDK_Version.SDK_VERSION, getVersionCode(context));
	}


	/**
	 * merges the new map with the existing map, the existing values winning;
	 * returns an empty map when no existing item differs from the new map
	 */

	public static Map<String, Object> updatedItemsFromPreviousMap(Map<String, Object> existingMap,
																  Map<String, Object> newMap) {

		// E.g. existing {a:1}, new {a:1, b:2}: nothing differs, so the result is empty. Existing
		// {a:1}, new {a:2}: the result is {a:1}.
		Map<String, Object> updatedMap = new HashMap<String, Object>();

		//if current map is empty return empty map
		if (existingMap == null || existingMap.isEmpty()) {
			return updatedMap;
		}

		//if new map null or empty then return the existing map
		if (newMap == null || newMap.isEmpty()) {
			// This returns the caller's own map instance, not a copy.
			return existingMap;
		}

		Set<Map.Entry<String, Object>> mapEntries = existingMap.entrySet();

		boolean hasExistingItemChanged = false;

		for (Map.Entry<String, Object> item : newMap.entrySet()) {
			//copy the new item into the updated map
			updatedMap.put(item.getKey(), item.getValue());
		}
		// Copy each existing entry and set hasExistingItemChanged flag if it differs from the new value
		for (Map.Entry<String, Object> mapItem : mapEntries) {
			// updatedMap still holds the new map's value for this key, so the check compares the
			// new value with the existing one. A key that is absent from newMap, or null there,
			// counts as changed.
			Object existingItem = updatedMap.get(mapItem.getKey());
			if (existingItem == null || !existingItem.equals(existingMap.get(mapItem.getKey()))) {
				hasExistingItemChanged = true;
			}

			updatedMap.put(mapItem.getKey(), mapItem.getValue());
		}

		//if there are no updates, then return empty map
		if (!hasExistingItemChanged) {
			// Any keys found only in newMap are dropped along with the rest.
			updatedMap = new HashMap<>();
		}


		return updatedMap;
	}
}
