/*
 * Holds an app id and category pair and converts it to and from JSON with the keys "appid" and
 * "category".
 */
package com.zenrivio.csp.internal.base.policy.custompolicy;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;
import com.zenrivio.csp.internal.base.utils.CoreUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CspCustomPolicyInfo {

    private static final String TAG = CspCustomPolicyInfo.class.getSimpleName();
    private String appId;
    private String category;

    public String getAppId() {
        return appId;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Each call returns a new instance; loadFromJson and toJSON get their serializer and JSON
     * object through these methods, so a subclass can supply others.
     */
    public CspJsonSerializer getCspJsonSerializer() {
        return new CspJsonSerializer();
    }

    public JSONObject getJsonObject() {
        return new JSONObject();
    }

    /**
     * Returns false when parsing fails or the app id is invalid; the category is read only after
     * the app id passes validation.
     */
    public boolean loadFromJson(String strJson) {
        CspJsonSerializer jsonSerializer = getCspJsonSerializer();
        try {
            jsonSerializer.loadJSON(strJson, false);
            String appid = jsonSerializer.extractStringFromJSON("appid", true, false, false);
            // Assigned before validation, so an invalid app id stays in the field even when false
            // is returned.
            this.appId = appid;
            if (!CoreUtils.isAppIdValid(appid)) {
                Tracer.e(TAG, "App Id length greater than 64 in load()");
                return false;
            }
            this.category = jsonSerializer.extractStringFromJSON("category", true, false, false);
        } catch (Exception ex) {
            Tracer.e(TAG, "Exception in loadFromJson :" + ex.getMessage());
            return false;
        }
        return true;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * A put failure is logged and the object is returned with whatever keys were added before it.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = getJsonObject();
        try {
            jsonObject.put("appid", this.appId);
            jsonObject.put("category", this.category);
        } catch (JSONException e) {
            Tracer.e(TAG, "Exception in toJSON " + e.getMessage());
        }
        return jsonObject;
    }
}
