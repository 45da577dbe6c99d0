/*
 * Holds the four parts of a context-enrollment request body and serialises them into one JSON
 * object under the keys enroll_request, channels, key_types and apps. Each getter returns a fresh
 * empty part when its field was never set, so toJSON always writes all four keys.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import com.zenrivio.csp.internal.base.logging.Tracer;

import org.json.JSONObject;

/**
 * CSP context enrollment request
 * 
 */
public class CspContextEnrollRequest {
    private ClientContext enrollmentReqInternal;
    private ValueMap registeredChannels;
    private KeyTypes appKeyTypes;
    private ComponentStatusMap apps;

    public KeyTypes getAppKeyTypes() {
        // The empty default is not saved into the field, so changes made to it are lost.
        return appKeyTypes == null ? new KeyTypes() : appKeyTypes;
    }

    public ComponentStatusMap getApps() {
        return apps == null ? new ComponentStatusMap() : apps;

    }

    public ClientContext getEnrollmentReqInternal() {
        return enrollmentReqInternal == null ? new ClientContext() : enrollmentReqInternal;
    }

    public ValueMap getRegisteredChannels() {
        return registeredChannels == null ? new ValueMap() : registeredChannels;
    }

    public void setAppKeyTypes(KeyTypes appKeyTypes) {
        this.appKeyTypes = appKeyTypes;
    }

    public void setApps(ComponentStatusMap apps) {
        this.apps = apps;
    }

    public void setEnrollmentReqInternal(ClientContext enrollmentReqInternal) {
        this.enrollmentReqInternal = enrollmentReqInternal;
    }

    public void setRegisteredChannels(ValueMap registeredChannels) {
        this.registeredChannels = registeredChannels;
    }

    /**
     * If any part's toJson throws, the result is an empty string rather than partial JSON.
     */
    public String toJSON() {
        try {
            JSONObject json = new JSONObject();
            json.put("enroll_request", getEnrollmentReqInternal().toJson());
            json.put("channels", getRegisteredChannels().toJson());
            json.put("key_types", getAppKeyTypes().toJson());
            json.put("apps", getApps().toJson());

            return json.toString();
        } catch (Exception e) {
            Tracer.e("CspContextEnrollRequest", "Exception in toJSON" + e.getMessage());
            return "";
        }
    }

}
