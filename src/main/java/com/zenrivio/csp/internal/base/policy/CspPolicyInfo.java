/*
 * Holds one appid's policy both as raw JSON and in parsed form, along with when it was retrieved,
 * whether its TTL has expired, and an eTag. It only stores these values, so keeping the raw and
 * parsed forms consistent is up to whoever sets them.
 */
package com.zenrivio.csp.internal.base.policy;

import org.json.JSONObject;

public class CspPolicyInfo {
	
	private String appid;
	private JSONObject rawPolicy;
	private CspPolicySerializer policy;
	private String lastRetrievalTime;
	private boolean ttlExpired;
	private String eTag;
	
	public CspPolicyInfo (String appid, JSONObject rawPolicy, CspPolicySerializer policy, String lastRetrievalTime) {
		
		this.appid = appid;
		this.rawPolicy = rawPolicy;
		this.policy = policy;
		this.lastRetrievalTime = lastRetrievalTime;
		// A new instance always starts unexpired, with a null eTag until seteTag is called.
		this.ttlExpired = false;
	}

	public String getAppid() {
		return appid;
	}

	public String getLastRetrievalTime() {
		return lastRetrievalTime;
	}

	public CspPolicySerializer getPolicy() {
		return policy;
	}

	public JSONObject getRawPolicy() {
		return rawPolicy;
	}
	
	/**
	 * Returns null rather than throwing when no raw policy is held.
	 */
	public String getRawPolicyAsString() {
		if (rawPolicy == null) {
			return null;
		}
		
		return rawPolicy.toString();
	}
	
	public String geteTag() {
		return eTag;
	}
	public boolean isTtlExpired() {
		return ttlExpired;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setLastRetrievalTime(String lastRetrievalTime) {
		this.lastRetrievalTime = lastRetrievalTime;
	}

	public void setPolicy(CspPolicySerializer policy) {
		this.policy = policy;
	}

	public void setRawPolicy(JSONObject rawPolicy) {
		this.rawPolicy = rawPolicy;
	}

	public void setTtlExpired(boolean ttlExpired) {
		this.ttlExpired = ttlExpired;
	}

	public void seteTag(String eTag) {
		this.eTag = eTag;
	}
	
	
}
