package com.zenrivio.csp.internal.base.enrollment.basic;

import com.zenrivio.csp.internal.base.logging.Tracer;

import org.json.JSONObject;

/**
 * Request body for the /SyncClientId and /RegisterOffline posts.
 */
public class CspBasicEnrollRequest {
	private static final String logTag = CspBasicEnrollRequest.class.getSimpleName();
	private String clientId;
	private String newNonce;
	private String prevNonce;

    /**
     * Construct an instance of Basic-Enroll Request
     *
     */
	public CspBasicEnrollRequest() {
    }

    /**
     * Returns the Client id associated with the Basic-Enroll Request
     *
     */
	public String getClientId() {
		return (clientId == null ? "" : clientId);
	}

	public JSONObject getJSONObject() {
		return new JSONObject();
	}

    /**
     * Returns the new Nounce associated with the Basic-Enroll Request
     *
     */
	public String getNewNonce() {
		return (newNonce == null ? "" : newNonce);
	}

    /**
     * Returns the Prev Nonce associated with the Basic-Enroll Request
     *
     */
	public String getPrevNonce() {
		return (prevNonce == null ? "" : prevNonce);
	}

    /**
     * Sets the Client id associated with the Basic-Enroll Request
     *
     * @param  clntid is a instance of String
     */
	public void setClientId(String clntid) {
		clientId = clntid;
	}

    /**
     * Sets the Nounce associated with the Basic-Enroll Request
     *
     * @param  nounce is a instance of String
     */
	public void setNewNonce(String nounce) {
		newNonce = nounce;
	}

    /**
     * Sets the Prev Nounce associated with the Basic-Enroll Request
     *
     * @param prevnounce is a instance of String
     */
	public void setPrevNonce(String prevnounce) {
		prevNonce = prevnounce;
	}

    /**
     * Returns the Basic-Enroll Request in the form of a JSON string.
     *
     */

	public String toJSON() {
		JSONObject jobj = getJSONObject();
		String jstring = "";
		try {
			jobj.put("client_id", getClientId());
			jobj.put("next_nonce", getNewNonce());
			jobj.put("prev_nonce", getPrevNonce());
			jstring = jobj.toString();
		} catch (Exception e) {
			Tracer.e(logTag, "Exception in toJSON()" + e.getMessage());
		}
		return jstring;
	}

}
