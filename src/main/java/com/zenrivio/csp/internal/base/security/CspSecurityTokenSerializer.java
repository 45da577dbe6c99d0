/*
 * Holds the security settings read from one JSON string by load and hands them out through plain
 * getters. load reads every field through a fresh CspJsonSerializer, and replaces a hash count or
 * padding length of 0 with the defaults 1000 and 6. The getters should be read only after a
 * successful load.
 */
package com.zenrivio.csp.internal.base.security;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

/**
 * Security tokens model class.
 */
public class CspSecurityTokenSerializer {
    String appKey;
    public String getAppKey() {
		return appKey;
	}

	public String getBody() {
		return body;
	}

	public long getClockSkew() {
		return clockSkew;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public String getMethod() {
		return method;
	}

	public int getSecureHashCount() {
		return secureHashCount;
	}

	public int getSecurePaddingLength() {
		return securePaddingLength;
	}

	public String getSecurityType() {
		return securityType;
	}

	public String getSecurityVersion() {
		return securityVersion;
	}

	public String getSharedKey() {
		return sharedKey;
	}

	String sharedKey;
    int secureHashCount;
    String method;
    String body;

    /**
     * Returns false if parsing or any extraction throws. Fields assigned before the failure keep
     * their new values, and the rest keep whatever they held before.
     */
    public boolean load(String jsonString ) {
        boolean value = true;
        CspJsonSerializer jsonUtilsObj = new CspJsonSerializer();
        try {
            jsonUtilsObj.loadJSON(jsonString,false);
            appKey = jsonUtilsObj.extractStringFromJSON("appkey", true, false, false);
            sharedKey = jsonUtilsObj.extractStringFromJSON("sharedkey", true, false, false);
            secureHashCount = jsonUtilsObj.extractIntFromJSON("secure_hash_count", false, false);
            // Any result of 0 becomes 1000, so a count of 0 cannot be configured; negative values
            // pass through unchanged.
            if(secureHashCount == 0)
                secureHashCount = 1000;
            method = jsonUtilsObj.extractStringFromJSON("method", false, false, false);
            body = jsonUtilsObj.extractStringFromJSON("body", false, false, false);

            securePaddingLength = jsonUtilsObj.extractIntFromJSON("secure_padding_length", false, false);
            // The same rule applies here, so 0 becomes a 6-character padding length.
            if(securePaddingLength == 0)
                securePaddingLength = 6;
            securityType = jsonUtilsObj.extractStringFromJSON("security_type", false, false, false);
            securityVersion = jsonUtilsObj.extractStringFromJSON("security_version", false, false, false);
            dateFormat = jsonUtilsObj.extractStringFromJSON("date_format", false, false, false);
            // Neither the clock skew nor the date format gets a default; each keeps whatever the
            // extractor returns.
            clockSkew = jsonUtilsObj.extractLongFromJSON("clock_skew",false,false);

        } catch (Exception e) {
            Tracer.e(TAG, "Exception in load :" + e.getMessage());
            value = false;
        }
        return value;
    }

    int securePaddingLength;
    String securityType;
    String securityVersion;
    String dateFormat;
    long clockSkew;

    private static final String TAG = CspSecurityTokenSerializer.class.getSimpleName().toString();
}
