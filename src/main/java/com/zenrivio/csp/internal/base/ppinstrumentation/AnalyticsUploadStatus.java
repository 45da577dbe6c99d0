/*
 * Keeps upload status values in one in-memory JSON object and saves snapshots of it to a private
 * SharedPreferences file. Each instance makes a random session id when it is built.
 * updatePreUploadStatus stamps the start id and time, clears the end fields, and saves under
 * "pre_<operation>_<appId>". updatePostUploadStatus stamps the end id and time and saves under
 * "<operation>_<appId>". readFromPreference returns every saved entry as a single JSON object
 * string.
 */
package com.zenrivio.csp.internal.base.ppinstrumentation;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * This is a utility class which handles analytics pre and post upload status 
 */
public class AnalyticsUploadStatus {

	private String sessionId;

	/**
	 * Values build up across calls, and both update methods save the whole object, so every key
	 * set earlier appears in each saved snapshot.
	 */
	private JSONObject status = new JSONObject();

	private SharedPreferences prefs;

	private static final String TAG = AnalyticsUploadStatus.class
			.getSimpleName();

	public synchronized void setStatus(String key, String value) {

		try {
			status.put(key, value);
		} catch (JSONException e) {
			Tracer.d(TAG, e.getMessage());
		}
	}

	public synchronized void setStatus(String key, String value,
			boolean multipleValues) {

		try {
			if (multipleValues) {
				// Appends with a dash. An existing "a" plus value "b" gives "a-b", and an absent
				// key gives "-b".
				String existingValue = status.optString(key, "");
				existingValue = existingValue + "-" + value;
				status.put(key, existingValue);
			} else {
				status.put(key, value);
			}
		} catch (JSONException e) {
			Tracer.d(TAG, e.getMessage());
		}
	}

	public AnalyticsUploadStatus(Context context) {

		// Mode 0 is Context.MODE_PRIVATE.
		prefs = context.getSharedPreferences("com.csp.report.upload.status",
				0);
		sessionId = UUID.randomUUID().toString();
	}

	public String readFromPreference() {

		Map<String, ?> statusMap = prefs.getAll();
		JSONObject jsonStatus = new JSONObject();

		Iterator<? extends Map.Entry<String, ?>> iterator = statusMap.entrySet()
				.iterator();

		while (iterator.hasNext()) {
			Entry<String, ?> pairs = (Entry<String, ?>) iterator.next();

			try {
				// Each value is stored with toString, so each saved snapshot shows up as a JSON
				// string value nested in the result.
				jsonStatus.put(pairs.getKey(), pairs.getValue().toString());
			} catch (JSONException e) {
				Tracer.e(TAG, e.getMessage());
			}
		}
		return jsonStatus.toString();
	}

	public void updatePostUploadStatus(String operationName, String appId) {

		SharedPreferences.Editor editor = prefs.edit();
		String completeKey = operationName + "_" + appId;

		try {
			status.put("session_end_id", sessionId);
			status.put("end_time", System.currentTimeMillis());
		} catch (JSONException e) {
			Tracer.e(TAG, e.getMessage());
		}

		// commit writes synchronously before returning.
		editor.putString(completeKey, status.toString()).commit();
	}

	public void updatePreUploadStatus(String operationName, String appId) {

		SharedPreferences.Editor editor = prefs.edit();
		String completeKey = "pre" + "_" + operationName + "_" + appId;

		try {
			status.put("session_start_id", sessionId);
			status.put("start_time", System.currentTimeMillis());
			// Blanks the end fields so a pre snapshot does not keep end values from an earlier
			// post update on this same instance.
			status.put("session_end_id", "");
			status.put("end_time", "");
		} catch (JSONException e) {
			Tracer.e(TAG, e.getMessage());
		}

		editor.putString(completeKey, status.toString()).commit();
	}
}
