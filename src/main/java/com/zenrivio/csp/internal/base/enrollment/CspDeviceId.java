/*
 * Holds a device identity made of a client id, a nonce and a time-to-live, and converts it to and
 * from JSON under the keys client_id, nonce and ttl. loadFromJson fills the fields through the
 * setters, and toJSON reads them back through the getters, writing ttl as a string.
 */
package com.zenrivio.csp.internal.base.enrollment;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class CspDeviceId {
	public static final String JSON_TTL = "ttl";
	public static final String JSON_CLIENT_ID = "client_id";
	public static final String JSON_NONCE = "nonce";

	private static final String TAG = CspDeviceId.class.getSimpleName();
	
	private long ttl;
	private String  nonce;
	private String deviceId;

	/**
	 * Returns a fresh serializer on every call; loadFromJson obtains its serializer through this
	 * method.
	 */
	public CspJsonSerializer getCspJsonSerializer (){
		return new CspJsonSerializer();
	}
	
	
	
	public String getDeviceId() {
		return deviceId;
	}
	
	public JSONObject getJsonObject(){
		return new JSONObject();
	}
	
	public String getNonce() {
		return nonce;
	}
	
	public String getStringTTL(){
		return String.valueOf(ttl);
	}
	
	public long getTTL() {
		return ttl;
	}
	
	/**
	 * Returns true only when all three fields are read without an exception. On failure it logs
	 * and returns false, and any field set before the failing extraction keeps its new value.
	 */
	public boolean loadFromJson(String serializedDIV2){
		
		CspJsonSerializer serializer = getCspJsonSerializer();
		try{		
			serializer.loadJSON(serializedDIV2, false);
			setDeviceId(serializer.extractStringFromJSON
					(CspDeviceId.JSON_CLIENT_ID, true, false, false));
			setNonce(serializer.extractStringFromJSON
					(CspDeviceId.JSON_NONCE, true, false, false));
			setTTL(serializer.extractLongFromJSON
					(CspDeviceId.JSON_TTL, true, false));
				
			return true;
		}
		catch (Exception e) {
			Tracer.e(TAG, "Exception in load :" + e.getMessage());
		}

		return false;
	}


	public void setDeviceId(String did) {
		this.deviceId = did;

	}
	
	public void setNonce(String nonce) {
		this.nonce = nonce;
	
	}
	
	public void setTTL(long l) {
		this.ttl = l;

	}
	
	public JSONObject toJSON(){
		
		JSONObject jo =  getJsonObject();
		try {
			jo.put(CspDeviceId.JSON_CLIENT_ID, getDeviceId());
			jo.put(CspDeviceId.JSON_NONCE, getNonce());
			// ttl is written as a string, so 3600 becomes "3600". A JSONException is logged, and
			// the partly filled object is still returned.
			jo.put(CspDeviceId.JSON_TTL, getStringTTL());
		} catch (JSONException e) {
			Tracer.e(TAG, "Exception in toJSON " + e.getMessage());
		}
		return jo;
	}
	
}
