/*
 * Holds four optional string settings of a service endpoint, reading them from JSON and writing
 * them back under the same keys. Both loadFromJson overloads pass an object to loadParams, which
 * copies each key's value into its field. A failed load is only logged.
 */
package com.zenrivio.csp.internal.base.servicediscovery;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import org.json.JSONObject;

/**
 * 
 * This class represents the additional params of any service endpoint.
 * 
 */
public class CspAdditionalParams {

	/**
	 * These keys serve both loading and toJSON, so a loaded object round-trips.
	 */
	public static final String PROPERTY_RETRY_TYPE = "retry_type";
	public static final String PROPERTY_HTTP_METHOD = "http_method";
	public static final String PROPERTY_DO_RANDOMIZE = "randomize";
	public static final String PROPERTY_EXTRA_INFO = "extra_info";

	private static final String TAG = CspAdditionalParams.class
			.getSimpleName();
	private String retryType;
	private String httpMethod;
	private String doRandomize;
	private String extraInfo;

	protected void loadFromJson(JSONObject jsonObj) {

		CspJsonSerializer jsonParser = getCspJsonSerializer();

		loadParams(jsonObj, jsonParser);

	}

	/**
	 * The text must be a single JSON object, since loadJSON is told it is not an array. If parsing
	 * fails, the raw text is logged and no field changes.
	 */
	protected void loadFromJson(String serviceAttributesJson) {

		CspJsonSerializer jsonParser = getCspJsonSerializer();
		try {
			jsonParser.loadJSON(serviceAttributesJson, false);
			loadParams(jsonParser.getJsonObject(), jsonParser);
		} catch (CspGeneralException e) {
			Tracer.e(TAG, "Exception in loading json : " + serviceAttributesJson);
		}

	}

	/**
	 * extractStringFromJSON(String) gives null for an absent key and toString otherwise. So a
	 * missing property clears its field, and a number 3 is stored as "3".
	 */
	private void loadParams(JSONObject		jsonObject,  
								CspJsonSerializer	jsonParser)
	{
		try {
				jsonParser.loadJSON (jsonObject);
				setRetryType		(jsonParser.extractStringFromJSON(PROPERTY_RETRY_TYPE));
				setHttpMethod		(jsonParser.extractStringFromJSON(PROPERTY_HTTP_METHOD));
				setDoRandomize		(jsonParser.extractStringFromJSON(PROPERTY_DO_RANDOMIZE));
				setExtraInfo		(jsonParser.extractStringFromJSON(PROPERTY_EXTRA_INFO));
		}
		catch (CspGeneralException e)
		{
			Tracer.e(TAG,
					"Exception in loadCspAdditionalParams :" + e.getMessage());
		}
		
	}
	/**
	 * Each call makes a fresh serializer, so loads never share a loaded object.
	 */
	public CspJsonSerializer getCspJsonSerializer() {
		return new CspJsonSerializer();
	}

	public String getDoRandomize() {
		return doRandomize;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public String getHttpMethod() {
		return httpMethod;
	}

	public JSONObject getJsonObject() {
		return new JSONObject();
	}

	public String getRetryType() {
		return retryType;
	}

	public void setDoRandomize(String doRandomize) {
		this.doRandomize = doRandomize;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setHttpMethod(String httpMethod) {
		this.httpMethod = httpMethod;
	}

	public void setRetryType(String retryType) {
		this.retryType = retryType;
	}

	/**
	 * Builds a fresh object each call. org.json's put removes a key whose value is null, so null
	 * fields are left out rather than written as null.
	 */
	public JSONObject toJSON() {

		JSONObject jsonObject = getJsonObject();

		try {
			jsonObject.put(PROPERTY_RETRY_TYPE, getRetryType());
			jsonObject.put(PROPERTY_HTTP_METHOD, getHttpMethod());
			jsonObject.put(PROPERTY_DO_RANDOMIZE, getDoRandomize());
			jsonObject.put(PROPERTY_EXTRA_INFO, getExtraInfo());
		} catch (Exception e) {
			Tracer.e(TAG, "Exception in toJSON()" + e.getMessage());
		}
		return jsonObject;
	}

}
