/*
 * Plain holder for one fetched or stored custom policy: the policy text, its entity tag, response
 * metadata as a JSON string, a stale flag, an expiry value kept as a string in ttl, and the HTTP
 * status of the fetch that produced it.
 */
package com.zenrivio.csp.internal.base.policy.custompolicy;

public class CspCustomPolicy {
    private String policy;
    private String eTag;
    private boolean stale;
    private String additionalInfo;
    /**
     * Holds an absolute expiry (fetch time plus max-age) as text, not a duration.
     */
    private String ttl;
    /**
     * Stays 0 for a fresh download and is set to 304 only when the server confirmed the previous
     * copy, which lets the client skip the refresh event.
     */
    private int httpResponseCode;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public String getPolicy() {
        return policy;
    }

    public String getTtl() {
        return ttl;
    }

    public String geteTag() {
        return eTag;
    }

    public boolean isStale() {
        return stale;
    }

    public void setAdditionalInfo(String additionalInfo1) {
        this.additionalInfo = additionalInfo1;
    }

    public void setHttpResponseCode(int val) {
        this.httpResponseCode = val;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setStale(boolean stale) {
        this.stale = stale;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public void seteTag(String eTag) {
        this.eTag = eTag;
    }
}
