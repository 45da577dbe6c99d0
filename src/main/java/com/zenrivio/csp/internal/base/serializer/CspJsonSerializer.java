package com.zenrivio.csp.internal.base.serializer;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one loaded JSONObject; every extract method reads the object set by the last loadJSON or
 * loadJSONArray call, so calling them before a load ends in a NullPointerException.
 */
public class CspJsonSerializer {
	private static final String TAG = CspJsonSerializer.class.getSimpleName();
	JSONObject jsonObject = null;

	/**
	 * Get the current loaded JSONObject
	 * 
	 * @return
	 */
	public JSONObject getJsonObject() {
		return jsonObject;
	}

	public HashMap<String, String> extractHashmapFromJSON(String key,
			boolean mandatory) throws CspGeneralException {
		return extractHashmapFromJSON(key, mandatory, false);
	}

	/**
	 * Extract a HashMap stored under a key, either as a sub JSON object or as
	 * a string holding a JSON object.
	 * 
	 * @param key
	 * @param mandatory
	 * @param toLowerCase
	 *            Boolean that specifies if the keys of the result should be
	 *            converted to lowercase chars.
	 * @return
	 * @throws CspGeneralException
	 */
	public HashMap<String, String> extractHashmapFromJSON(String key,
			boolean mandatory, boolean toLowerCase) throws CspGeneralException {
		HashMap<String, String> retMap = new HashMap<String, String>();
		try {
			// A sub object is tried first; when the key holds a string instead, that string is
			// parsed as a JSON object. A missing key yields "", which fails to parse, is logged,
			// and leaves the map empty.
			JSONObject subObject = extractJsonObject(key, false, false);
			if (subObject == null) {
				String value = extractStringFromJSON(key, false, false, false);
				subObject = new JSONObject(value);
			}
			if (subObject != null) {
				Iterator<String> itr = subObject.keys();
				while (itr.hasNext()) {
					String subKey = itr.next();
					// Values of any JSON type are turned into trimmed strings, so nested objects
					// and arrays come back as their JSON text.
					String subValue = String.valueOf(subObject.get(subKey)).trim();
					if (toLowerCase && subKey != null) {
						// Lowercasing can merge keys differing only in case; the later key in
						// iteration order wins.
						subKey = subKey.toLowerCase().trim();
					}
					retMap.put(subKey, subValue);
				}
			}
		} catch (Exception e) {
			Tracer.i(TAG, "Exception in extractHashmapFromJSON "
					+ e.getMessage());
		}

		// Check if value is mandatory but not present.
		if (mandatory && retMap.size() == 0) {
			throw new CspGeneralException(
					"Mandatory value extraction failed", String.format(
							"Value extraction for key %s in %s JSON failed",
							key, jsonObject.toString()));
		}
		return retMap;
	}

	/**
	 * Extract a boolean flag from a JSON. The value can be a string or a number
	 * 
	 * @param key
	 * @param mandatory
	 * @return
	 * @throws CspGeneralException
	 */
	public boolean extractIntOrBooleanFlagFromJSON(String key,
			boolean mandatory, boolean ignoreCase) throws CspGeneralException {
		String value = extractStringFromJSON(key, mandatory, false, ignoreCase);
		boolean result;
		try {
			// Any positive integer reads as true, and zero or a negative one as false. Other text
			// falls back to Boolean.parseBoolean, which is true only for "true" in any case, so
			// "yes" gives false.
			int intergerValue = Integer.parseInt(value);
			result = intergerValue > 0;
		} catch (NumberFormatException nfe) {
			result = Boolean.parseBoolean(value);
		} catch (Exception e) {
			throw new CspGeneralException(e.getMessage(), e.getMessage());
		}
		return result;
	}

	public boolean extractIntOrBooleanFlagFromJSON(String key,
			boolean mandatory, boolean ignoreCase, boolean defaultVal)
			throws CspGeneralException {
		String value = extractStringFromJSON(key, mandatory, false, ignoreCase);
		// The default applies only when the value is absent or fails isValidString; a present non
		// numeric value that is not "true" still gives false.
		boolean result = defaultVal;
		if (StringUtils.isValidString(value)) {
			try {
				int intergerValue = Integer.parseInt(value);
				result = intergerValue > 0;
			} catch (NumberFormatException nfe) {
				result = Boolean.parseBoolean(value);
			} catch (Exception e) {
				throw new CspGeneralException(e.getMessage(), e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Load a string from a JSON object based upon a key value.
	 * 
	 * @param key
	 * @param mandatory
	 *            Boolean that specifies if the value should not be null.
	 * @param toLowerCase
	 * @return Value of the variable.
	 * @throws CspGeneralException
	 */
	public String extractStringFromJSON(String key, boolean mandatory,
			boolean toLowerCase, boolean ignoreCase)
			throws CspGeneralException {
		// Use the passed object to extract variable
		String value = "";
		try {
			// Case insensitive lookup takes the first key in iteration order that matches, so with
			// two keys differing only in case the chosen one is not fixed.
			if (ignoreCase) {
				Iterator<String> it = jsonObject.keys();
				while (it.hasNext()) {
					String icKey = it.next();
					if(icKey.compareToIgnoreCase(key) == 0) {
						key = icKey;
						break;
					}
				}
			}
			
			// opt is used so a missing key leaves value as "" instead of throwing; a JSON null is
			// returned as its string form, not as empty.
			Object oValue = jsonObject.opt(key);
			if (oValue != null) {
				value = oValue.toString();
			}
		} catch (Exception e) {
			Tracer.i(TAG, "Exception in extractStringFromJSON "
					+ e.getMessage());
		}

		// Check if value is mandatory but not present.
		if (mandatory && (value == null || value.isEmpty())) {
			throw new CspGeneralException(
					"Mandatory value extraction failed", String.format(
							"Value extraction for key %s in %s JSON failed",
							key, jsonObject.toString()));
		}
		return value;
	}

	/**
	 * Load a string from a JSON object based upon a key value.
	 * 
	 * @param key
	 * @return Value of the variable, or null if not present.
	 * @throws CspGeneralException
	 */
	public String extractStringFromJSON(String key) throws CspGeneralException {
		// Unlike the four argument overload, this one returns null for a missing key, and it never
		// matches case insensitively.
		String value = null;
		try {
			Object oValue = jsonObject.opt(key);
			if (oValue != null) {
				value = oValue.toString();
			}
		} catch (Exception e) {
			Tracer.i(TAG, "Exception in extractStringFromJSON "
					+ e.getMessage());
		}
		return value;
	}

	/**
	 * Extracts a sub JSONObject from the primary JSONObject if mandatory exits
	 * any errors then CspGeneralException is thrown
	 * 
	 * @param key
	 * @param mandatory
	 * @return
	 * @throws CspGeneralException
	 */
	public JSONObject extractJsonObject(String key, boolean mandatory,
			boolean ignoreCase) throws CspGeneralException {
		try {
			if (ignoreCase) {
				Iterator<String> it = jsonObject.keys();
				while (it.hasNext()) {
					String icKey = it.next();
					if(icKey.compareToIgnoreCase(key) == 0) {
						key = icKey;
						break;
					}
				}
			}
			
		} catch (Exception e) {
			Tracer.i(TAG, "Exception in extractJsonObject " + e.getMessage());
		}

		JSONObject jsonObj = null;
		// optJSONObject returns null when the value exists but is not an object, so a wrong type
		// is handled like a missing key.
		jsonObj = jsonObject.optJSONObject(key);
		// Check if value is mandatory but not present.
		if (jsonObj == null && mandatory) {
			throw new CspGeneralException(
					"Mandatory value extraction failed", String.format(
							"Value extraction for key %s in %s JSON failed",
							key, jsonObject.toString()));
		}

		return jsonObj;
	}

	public JSONArray extractJsonArray(String key, boolean mandatory,
			boolean ignoreCase) throws CspGeneralException {

		try {
			if (ignoreCase) {
				Iterator<String> it = jsonObject.keys();
				while (it.hasNext()) {
					String icKey = it.next();
					if(icKey.compareToIgnoreCase(key) == 0) {
						key = icKey;
						break;
					}
				}
			}
			
		} catch (Exception e) {
			Tracer.i(TAG, "Exception in extractJsonObject " + e.getMessage());
		}
		JSONArray jsonArray = null;
		jsonArray = jsonObject.optJSONArray(key);
		// Check if value is mandatory but not present.
		if (jsonArray == null && mandatory) {
			throw new CspGeneralException(
					"Mandatory value extraction failed", String.format(
							"Value extraction for key %s in %s JSON failed",
							key, jsonObject.toString()));
		}

		return jsonArray;
	}

	/**
	 * Extract a int from a JSON.
	 * 
	 * @param key
	 * @param mandatory
	 * @return
	 * @throws CspGeneralException
	 */
	public int extractIntFromJSON(String key, boolean mandatory,
			boolean ignoreCase) throws CspGeneralException {
		int result = 0;
		try {
			// With mandatory false a missing key yields "", which throws NumberFormatException and
			// leaves the result 0; a non integer such as "1.5" is handled the same way.
			result = Integer.valueOf(extractStringFromJSON(key, mandatory,
					false, ignoreCase));
		} catch (NumberFormatException e) {
			if (mandatory) {
				throw new CspGeneralException(e.getMessage(), e.getMessage());
			}
		} catch (Exception e) {
			throw new CspGeneralException(e.getMessage(), e.getMessage());
		}
		return result;
	}

	/**
	 * Extract a long from a JSON.
	 * 
	 * @param key
	 * @param mandatory
	 * @return
	 * @throws CspGeneralException
	 */
	public long extractLongFromJSON(String key, boolean mandatory,
			boolean ignoreCase) throws CspGeneralException {
		long result = 0;
		try {
			result = Long.valueOf(extractStringFromJSON(key, mandatory, false, ignoreCase));
		} catch (NumberFormatException e) {
			if (mandatory) {
				throw new CspGeneralException(e.getMessage(), e.getMessage());
			}
		} catch (Exception e) {
			throw new CspGeneralException(e.getMessage(), e.getMessage());
		}
		return result;
	}

	/**
	 * Extract a double from a JSON.
	 * 
	 * @param key
	 * @param mandatory
	 * @return
	 * @throws CspGeneralException
	 */
	public double extractDoubleFromJSON(String key, boolean mandatory,
			boolean ignoreCase) throws CspGeneralException {
		double result = 0;
		try {
			result = Double.valueOf(extractStringFromJSON(key, mandatory, false, ignoreCase));
		} catch (NumberFormatException e) {
			if (mandatory) {
				throw new CspGeneralException(e.getMessage(), e.getMessage());
			}
		} catch (Exception e) {
			throw new CspGeneralException(e.getMessage(), e.getMessage());
		}
		return result;
	}

	/**
	 * Deserialize a string array
	 * 
	 * @param arrayString
	 * @return
	 */
	public static ArrayList<String> deserializeToArrayList(String arrayString) {
		ArrayList<String> retList = null;
		try {
			// Returns null, not an empty list, when the text is not a JSON array; elements that
			// are not strings make getString throw, which also gives null.
			JSONArray jsonArray = new JSONArray(arrayString);
			retList = new ArrayList<String>();
			for (int i = 0; i < jsonArray.length(); i++) {
				retList.add(jsonArray.getString(i));
			}
		} catch (Exception e) {
			Tracer.e(TAG, "Exception in deserializeToArrayList" + e.getMessage());
		}

		return retList;
	}

	/**
	 * Deserialize a HashMap from the loaded JSON object
	 * 
	 * @return
	 */
	public HashMap<String, String> extractHashmapFromJSON() throws CspGeneralException {
		return extractHashmapFromJSON(false);
	}

	/**
	 * Deserialize a HashMap from a JSON object
	 * 
	 * @returns hasmap key values extracted
	 */
	public HashMap<String, String> extractHashmapFromJSON(boolean fo_ToLowerCaseItem) throws CspGeneralException {

		HashMap<String, String> retMap = new HashMap<String, String>();

		// Only string values are kept; getString throws for other types and those keys are skipped
		// without logging.
		Iterator<String> itr = jsonObject.keys();
		while (itr.hasNext()) {
			String key = itr.next();
			String value = null;
			try {
				value = jsonObject.getString(key);
			} catch (Exception e) {
			}

			if (null != value) {
				if (fo_ToLowerCaseItem && key != null) {
					key = key.toLowerCase();
				}
				retMap.put(key, value);
			}
		}

		return retMap;
	}

	/**
	 * Deserialize a HashMap with lowercase keys from the loaded JSON object.
	 * 
	 * @returns hasmap key values extracted
	 */
	public HashMap<String, String> extractHashmapFromJSONInLowerCase()
			throws CspGeneralException {

		HashMap<String, String> retMap = new HashMap<String, String>();

		Iterator<String> itr = getJsonObject().keys();
		while (itr.hasNext()) {
			String originalKey = itr.next();
			String key = originalKey.toLowerCase();
			String value = null;
			try {
				value = getJsonObject().getString(originalKey);
			} catch (Exception e) {
			}

			if (null != value) {
				retMap.put(key, value);
			}
		}

		return retMap;
	}

	public HashMap<String, String> extractSubJsonHashmapFromJson() {

		HashMap<String, String> retMap = new HashMap<String, String>();

		Iterator<String> itr = jsonObject.keys();
		while (itr.hasNext()) {
			String key = itr.next();
			String value = null;
			try {
				// Unlike the getString based methods, every value is kept, with nested objects and
				// arrays as their JSON text.
				value = jsonObject.get(key).toString();
			} catch (Exception e) {
			}

			if (null != value) {
				retMap.put(key, value);
			}

		}

		return retMap;
	}

	public HashMap<String, String> extractAllKeyValuesFromJson() {
		HashMap<String, String> retMap = new HashMap<String, String>();
		Iterator<String> itr = jsonObject.keys();
		while (itr.hasNext()) {
			String key = itr.next();
			try {
				// Non string values are logged and skipped, one entry at a time, so the rest of
				// the map is still filled.
				retMap.put(key, jsonObject.getString(key));
			} catch (JSONException e) {
				Tracer.e(TAG, "Exception in extractAllKeyValuesFromJson "
						+ e.getMessage());
			}
		}
		return retMap;
	}

	/**
	 * This function is used to load Json and return the Arraylist.
	 * 
	 * @param p_JsonString
	 * @return
	 */
	public ArrayList<String> loadJSONArray(String p_JsonString) {
		ArrayList<String> aTempEntitlementObject = null;
		try {
			JSONArray jsonArr = new JSONArray(p_JsonString);
			// An empty array gives a null list, and getJSONObject(0) then throws, so the loaded
			// object stays the one from before.
			if (jsonArr.length() > 0) {
				aTempEntitlementObject = new ArrayList<String>();

				for (int index = 0; index < jsonArr.length(); index++) {
					String temp = jsonArr.get(index).toString();
					aTempEntitlementObject.add(temp);
				}

			}
			// Only the first element becomes the loaded object, and only when it is a JSON object;
			// otherwise the list is still returned but the loaded object is unchanged.
			jsonObject = jsonArr.getJSONObject(0);
		} catch (Exception e) {
			Tracer.e(TAG, "Exception in loadJSONArray" + e.getMessage());
		}
		return aTempEntitlementObject;
	}

	/**
	 * Load String value to JSON object to json array
	 * 
	 * @param p_JsonString
	 * @throws CspGeneralException
	 */
	public void loadJSON(String p_JsonString, boolean p_IsArray)
			throws CspGeneralException {
		try {
			if (p_IsArray) {
				JSONArray jsonArray = new JSONArray(p_JsonString);
				// In array mode only the first element is loaded; an empty array, or a first
				// element that is not an object, throws.
				jsonObject = jsonArray.getJSONObject(0);
			} else {
				jsonObject = new JSONObject(p_JsonString);
			}
		} catch (Exception e) {
			throw new CspGeneralException(e.getMessage(), e.getMessage());
		}
	}

	/**
	 * Load variable for processing.
	 * 
	 * @param p_JsonObject
	 */
	public void loadJSON(JSONObject p_JsonObject) {
		jsonObject = p_JsonObject;
	}

	/**
	 * 
	 * @param key
	 * @param mandatory
	 * @return
	 * @throws CspGeneralException
	 */
	public HashMap<String, Long> extractHashmapLongValueFromJSON(String key,
			boolean mandatory) throws CspGeneralException {

		// Use the passed object to extract variable
		String value = null;
		HashMap<String, Long> longHashMap = new HashMap<String, Long>();
		try {
			value = extractStringFromJSON(key, false, false, false);

			// This local object hides the field, which is still the one used in the mandatory
			// error message below.
			JSONObject jsonObject = new JSONObject(value);

			Iterator<String> itr = jsonObject.keys();
			while (itr.hasNext()) {

				String subKey = itr.next();
				// A single value that is not a long aborts the loop, so the map keeps only the
				// entries read before it.
				longHashMap.put(subKey,
						Long.valueOf(String.valueOf(jsonObject.get(subKey)).trim()));

			}
		} catch (Exception e) {
			Tracer.i(TAG, "Exception in extractHashmapFromJSON "
					+ e.getMessage());
		}

		// Check if value is mandatory but not present.
		if (mandatory && longHashMap.size() == 0) {
			throw new CspGeneralException(
					"Mandatory value extraction failed", String.format(
							"Value extraction for key %s in %s JSON failed",
							key, jsonObject.toString()));
		}
		return longHashMap;
	}

	/**
	 * Loads a new json object from the passed json string
	 * 
	 * @throws JSONException
	 */
	public JSONObject getNewJsonObject(String jsonString) throws JSONException {
		// Null or empty input gives null instead of a parse error; other invalid text still throws
		// JSONException.
		if (jsonString == null || jsonString.isEmpty()) {
			return null;
		}

		return new JSONObject(jsonString);
	}

	public JSONObject getNewJsonObject() {
		return new JSONObject();
	}

}
