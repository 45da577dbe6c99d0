/*
 * Builds the body of a service discovery request as a JSON string. Fixed request fields go in
 * first, then any device information entries, then one app_list element per CspAppRequest,
 * produced by that request's own toJSON. Getters map null strings to empty strings and a null
 * application list to a new empty list.
 */
package com.zenrivio.csp.internal.base.servicediscovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CspSDRequest {
    private String clientId;
    private String locale;
    private String opCode;
    private String sdkVersion;
    private String nonce;
    private String env;
    /**
     * Starts as an empty list. setApplications may replace it with null, which getApplications
     * then reports as empty.
     */
    private ArrayList<CspAppRequest> applications=new ArrayList<>();


    public JSONObject getJsonObject(){
        return new JSONObject();
    }
    public ArrayList<CspAppRequest> getApplications() {
        if(applications!=null){
            return applications;
        }else{
            return new ArrayList<>();
        }
    }

    public String getClientId() {
        if(clientId!=null){
            return clientId;
        }else{
            return "";
        }
    }

    public String getEnv() {
        if(env!=null){
            return env;
        }else{
            return "";
        }
    }

    public String getLocale() {
        if(locale!=null){
            return locale;
        }else{
            return "";
        }
    }

    public String getNonce() {
        if(nonce!=null){
            return nonce;
        }else{
            return "";
        }
    }

    public String getOpCode() {
        if(opCode!=null){
            return opCode;
        }else{
            return "";
        }
    }

    public String getSdkVersion() {
        if(sdkVersion!=null){
            return sdkVersion;
        }else{
            return "";
        }
    }

    public void setApplications(ArrayList<CspAppRequest> applications) {
        this.applications = applications;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * deviceInfo may be null or empty, in which case no extra keys are added. A JSONException
     * makes the method return an empty string instead of partial JSON.
     */
    public String toJSON(HashMap<String, String> deviceInfo){

        try {
            JSONObject jsonObj = getJsonObject();

            jsonObj.put("locale",getLocale());
            jsonObj.put("client_id", getClientId());
            jsonObj.put("nonce", getNonce());
            jsonObj.put("op", getOpCode());
            jsonObj.put("sdk_version",getSdkVersion());
            // The env field is put directly, not through getEnv. org.json's put removes the key
            // for a null value, so an unset env leaves no env key rather than an empty string.
            jsonObj.put("env", env);

            // Device entries go into the same top-level object after the fixed fields, so a device
            // key that matches one of them wins: deviceInfo {"locale":"fr"} with locale "en"
            // yields "locale":"fr".
            if(deviceInfo != null && !deviceInfo.isEmpty()){
                Iterator<Map.Entry<String, String>> iterNames = deviceInfo.entrySet().iterator();
                while (iterNames.hasNext()) {
                    Map.Entry<String, String> entry = iterNames.next();
                    jsonObj.put(entry.getKey(),entry.getValue());
                }
            }

            // app_list is written only when at least one application is present.
            if(getApplications().size()>0){
                JSONArray jsonArray = new JSONArray();
                for(Iterator<CspAppRequest> iterator = getApplications().iterator(); iterator.hasNext();){
                    jsonArray.put(iterator.next().toJSON());
                }
                jsonObj.put("app_list", jsonArray);
            }

            return jsonObj.toString();

        } catch (JSONException e) {
        }
        return "";
    }


}
