/*
 * Holds the user-info key/value pairs of enrollment data and turns them into a JSONObject. The
 * getter yields a fresh empty map when none was set. toJSON returns an object in every case,
 * holding the keys added before any JSONException.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Csp Enrollment Data Additional Info
 */

public class CspEnrollmentDataAdditionalInfo {
    private static final String TAG = CspEnrollmentDataAdditionalInfo.class.getSimpleName();

    private HashMap<String ,String> additionalMembers;

    public HashMap<String, String> getAdditionalMembers() {
        return (additionalMembers == null ? new HashMap<String,String>():additionalMembers);
    }

    public void setAdditionalMembers(HashMap<String, String> additionalMembers) {
        this.additionalMembers = additionalMembers;
    }

    public JSONObject toJSON(){

        JSONObject json = new JSONObject();
        try
        {
            // An empty or unset map leaves the returned object empty.
            if(getAdditionalMembers().size()>0) {
                for (String key : additionalMembers.keySet()) {
                    json.put(key,additionalMembers.get(key));
                }
            }
        }catch (JSONException e){
            Tracer.e(TAG,"Exception in toJSON "+e.getMessage());
        }

        return json;
    }
}
