/*
 * Describes the parameters of a policy request and moves them to and from JSON: appid, device
 * type, OS, locale, affid, policy version and id, plus free-form extra parameters. loadJSON fills
 * the fields from a JSON string and toJSON writes them back. comparePolicyRequest tells whether
 * two requests ask for the same policy, and mergeParams fills gaps in one request from another.
 * The constructor leaves every field null or false, so values arrive through loadJSON or the
 * setters.
 */
package com.zenrivio.csp.internal.base.policy;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CspPolicyRequest {

	private final static String logTag = CspPolicyRequest.class.getSimpleName();

	public static final String JSON_DB_CREATION_TIME = "db_creation_time";
	public static final String JSON_AGE = "age";
	public static final String JSON_PP_VERSION = "PP-Version";
	public static final String JSON_PP_PACKAGENAME = "PP-PackageName";
	// add fields here and also add the json mapping
	private String appid;
	private String deviceType;
	private String osVersion;
	private String locale;
	private String affid;

	private String policyVersion;
	private String policyId;
	private boolean keepOldPolicy;

	/**
	 * deviceAge and dbCreationTime are set only through their setters, and loadJSON, toJSON and
	 * comparePolicyRequest do not touch them.
	 */
	private String deviceAge;
	private String dbCreationTime;

	private HashMap<String, String> additionalParams;

	public CspPolicyRequest() {
		// creation will be handled by loadjson
	}

	/**
	 * Keeps v when StringUtils.isValidString accepts it and otherwise returns d, which may itself
	 * be null.
	 */
	private String valueOrDefault(String v, String d) {
		return StringUtils.isValidString(v) ? v : d;
	}

	/**
	 * Two requests match when their seven identity strings and their extra-parameter maps compare
	 * the same through StringUtils. keepOldPolicy, deviceAge and dbCreationTime are not compared,
	 * so requests that differ only there count as equal. A null argument gives false.
	 */
	public boolean comparePolicyRequest(CspPolicyRequest policyRequest) {
		if (policyRequest == null) {
			return false;
		}

		return StringUtils.areStringSame(policyRequest.getDeviceType(),
				deviceType)
				&& StringUtils.areStringSame(policyRequest.getAppid(), appid)
				&& StringUtils.areStringSame(policyRequest.getOsVersion(),
						osVersion)
				&& StringUtils.areStringSame(policyRequest.getLocale(), locale)
				&& StringUtils.areStringSame(policyRequest.getAffid(), affid)
				&& StringUtils.areStringSame(policyRequest.getPolicyVersion(),
						policyVersion)
				&& StringUtils.areStringSame(policyRequest.getPolicyId(),
						policyId)
				&& StringUtils.areMapsSame(
						policyRequest.getAdditionalParams(), additionalParams);
	}

	public HashMap<String, String> getAdditionalParams() {
		return additionalParams;
	}

	public String getAffid() {
		return affid;
	}

	public String getAppid() {
		return appid;
	}

	public String getDbCreationTime() {
		return dbCreationTime;
	}

	public String getDeviceAge() {
		return deviceAge;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getLocale() {
		return locale;
	}

	public CspJsonSerializer getNewCspJsonSerializer() {
		return new CspJsonSerializer();
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getPolicyId() {
		return policyId;
	}

	public String getPolicyVersion() {
		return policyVersion;
	}

	public boolean isKeepOldPolicy() {
		return keepOldPolicy;
	}

	public boolean loadJSON(String json_string) {
		CspJsonSerializer json = getNewCspJsonSerializer();

		try {
			// Null or empty input returns false before any parsing, leaving every field unchanged.
			if (json_string == null || json_string.isEmpty()) {
				return false;
			}

			json.loadJSON(json_string, false);

			deviceType = json
					.extractStringFromJSON("device_type");
			appid = json.extractStringFromJSON("app_id");
			osVersion = json
					.extractStringFromJSON("device_os");
			locale = json
					.extractStringFromJSON("location");
			affid = json.extractStringFromJSON("affid");
			policyVersion = json
					.extractStringFromJSON("policy_version");
			policyId = json
					.extractStringFromJSON("policy_id");

			additionalParams = json
					.extractHashmapFromJSON(
							"additional_info", false);
			additionalParams = StringUtils
					.convertKeyToLowerCase(additionalParams);

			// Read the value and keep old policy flag
			keepOldPolicy = json
					.extractIntOrBooleanFlagFromJSON(
							"keepoldpolicy", false,
							false, true);

		} catch (Exception ex) {
			// Fields assigned before the exception keep their new values, so a failed load can
			// return false yet leave the request partly updated.
			Tracer.e(logTag, "Exception in load :" + ex.getMessage());
			return false; // default response
		}

		return true;
	}

	/**
	 * Values that are already valid in this request win, and only the others are copied from
	 * policyRequest. For example, if this affid fails isValidString and the other's is "A1", the
	 * result is "A1". keepOldPolicy, deviceAge and dbCreationTime are left as they are, and a null
	 * argument throws NullPointerException.
	 */
	public void mergeParams(CspPolicyRequest policyRequest) {
		affid = valueOrDefault(affid, policyRequest.affid);

		deviceType = valueOrDefault(deviceType, policyRequest.deviceType);
		appid = valueOrDefault(appid, policyRequest.appid);
		osVersion = valueOrDefault(osVersion, policyRequest.osVersion);
		locale = valueOrDefault(locale, policyRequest.locale);
		policyVersion = valueOrDefault(policyVersion,
				policyRequest.policyVersion);
		policyId = valueOrDefault(policyId, policyRequest.policyId);
		// The extra-parameter maps are combined through StringUtils.mergeMap instead of one
		// replacing the other.
		additionalParams = StringUtils.mergeMap(additionalParams,
				policyRequest.additionalParams);
	}

	public void setAdditionalParams(HashMap<String, String> additionalParams) {
		this.additionalParams = additionalParams;
	}

	public void setAffid(String affid) {
		this.affid = affid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setDbCreationTime(String dbCreationTime) {
		this.dbCreationTime = dbCreationTime;
	}

	public void setDeviceAge(String deviceAge) {
		this.deviceAge = deviceAge;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setKeepOldPolicy(boolean keepOldPolicy) {
		this.keepOldPolicy = keepOldPolicy;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setPolicyId(String signPolicyId) {
		policyId = signPolicyId;
	}

	public void setPolicyVersion(String policyVersion) {
		this.policyVersion = policyVersion;
	}

	/**
	 * Writes only the seven identity fields and, when present, additional_info, so keepoldpolicy,
	 * deviceAge and dbCreationTime are not written. Null fields are dropped, since org.json's put
	 * with a null value removes the key.
	 */
	public String toJSON() {

		try {
			JSONObject json = new JSONObject();

			json.put("device_type", deviceType);
			json.put("app_id", appid);
			json.put("device_os", osVersion);
			json.put("location", locale);
			json.put("affid", affid);

			json.put("policy_version", policyVersion);
			json.put("policy_id", policyId);

			if (additionalParams != null) {
				JSONObject jsonAdditionalParams = new JSONObject();

				for (String key : additionalParams.keySet()) {
					jsonAdditionalParams.put(key, additionalParams.get(key));
				}

				json.put("additional_info",
						jsonAdditionalParams);
			}

			return json.toString();
		} catch (JSONException e) {
			// Callers get null instead of a string when serialization fails.
			return null; // default response
		}
	}
}
