/*
 * Collects client identity values for an enrollment request and flattens them into one JSON
 * object. Each getter maps an unset field to an empty string or an empty map, so toJson writes the
 * five fixed keys and then copies every extra entry beside them.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ClientContext {
    private String clientId;
    private String sdkVersion;
    private String additionalInfo;
    private String applicationId;
    private String featureStatus;
    private HashMap<String,String> extras;

    public String getAdditionalInfo() {
        if(additionalInfo==null){return "";}
        return additionalInfo;
    }

    public String getApplicationId() {
        if(applicationId==null){return "";}
        return applicationId;
    }

    public String getClientId() {
        if(clientId==null){return "";}
        return clientId;
    }

    public String getFeatureStatus() {
        if(featureStatus==null){return "";}
        return featureStatus;
    }

    /**
     * When no map was set, a new empty map is returned without being stored, so entries added to
     * it are not kept by this object.
     */
    public HashMap<String, String> getExtras() {
        if(extras==null){return new HashMap<>();}
        return extras;
    }

    public String getSdkVersion() {
        if(sdkVersion==null){return "";}
        return sdkVersion;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setFeatureStatus(String featureStatus) {
        this.featureStatus = featureStatus;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public Object toJson(){
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("client_id",getClientId());
            jsonObject.put("application_id",getApplicationId());
            jsonObject.put("sdk_version",getSdkVersion());
            jsonObject.put("additional_info",getAdditionalInfo());
            jsonObject.put("CSP_Feature_Status",getFeatureStatus());
            // Extras are put after the fixed keys, so an extra named client_id replaces the client
            // id: with extras {client_id: x} the output holds client_id x. An extra with a null
            // key makes put throw, and the empty catch leaves only the keys written before it.
            for (Map.Entry<String,String> entry : getExtras().entrySet()){
                jsonObject.put(entry.getKey(),entry.getValue());
            }
        }catch (Exception ex){}
        return jsonObject;
    }
}
