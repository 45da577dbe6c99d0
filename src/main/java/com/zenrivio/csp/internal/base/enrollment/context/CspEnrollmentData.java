/*
 * Holds an app's enrollment data as a flat string map plus a nested user_info map, and converts it
 * to and from JSON. load moves the user_info entry out of the parsed members into the additional
 * info. toJSON puts it back as a nested object, so stored JSON keeps user_info under one key.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Csp Enrollment Data
 *
 *
 */

public class CspEnrollmentData {


    private HashMap<String ,String> members = new HashMap<String,String>();
    private CspEnrollmentDataAdditionalInfo additionalInfo;

    public CspEnrollmentDataAdditionalInfo getCspAdditionalEnrollmentInfo() {
        return additionalInfo == null?new CspEnrollmentDataAdditionalInfo(): additionalInfo;
    }

    public HashMap<String, String> getMembers() {
        // Falls back to a fresh map only after setMembers(null). That fresh map is not kept.
        return (members == null ? new HashMap<String,String>():members);
    }

    public boolean load(String json){

        CspJsonSerializer jsonSerializer = new CspJsonSerializer();

        try{
            jsonSerializer.loadJSON(json,false);

            members=jsonSerializer.extractHashmapFromJSONInLowerCase();
            // Additional info is reset on every load, so data without user_info leaves it empty
            // instead of keeping an earlier value.
            additionalInfo = new CspEnrollmentDataAdditionalInfo();
            String additionalData = members.get("user_info");
            if(additionalData!= null && !additionalData.isEmpty()){
                // Load additional data
                members.remove("user_info");
                CspJsonSerializer jsonSerializer1 = new CspJsonSerializer();
                jsonSerializer1.loadJSON(additionalData,false);
                additionalInfo.setAdditionalMembers(jsonSerializer1.extractHashmapFromJSONInLowerCase());
            }

        }catch (Exception e){
            Tracer.e("CspEnrollmentDataSerializer","Exception in load :"+e.getMessage());
            return false;
        }



        return true;
    }

    public void setCspAdditionalEnrollmentInfo(CspEnrollmentDataAdditionalInfo additionalData) {
        this.additionalInfo = additionalData;
    }

    public void setMembers(HashMap<String, String> members) {
        this.members = members;
    }

    public void setMembersData(String key,String value){
        // Does nothing after setMembers(null), since there is no map to add to.
        if(members!=null)
        {
            members.put(key,value);
        }
    }

    public String toJSON(){

        try{
            JSONObject json=new JSONObject();

            if(getMembers().size()>0) {
                for (String key : members.keySet()) {
                    json.put(key,members.get(key));
                }
            }

            // user_info is always written, as an empty object when there is no additional info.
            json.put("user_info",getCspAdditionalEnrollmentInfo().toJSON());
            return json.toString();
        }catch (JSONException e){
            Tracer.e("CspEnrollmentDataSerializer","Exception in toJSON "+e.getMessage());
            return "";
        }

    }

}
