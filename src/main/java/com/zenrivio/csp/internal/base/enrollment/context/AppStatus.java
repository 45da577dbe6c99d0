/*
 * Holds an app status and a feature status string and renders them as a JSON object with the keys
 * app_status and feature_status, where an unset value is written as an empty string rather than
 * left out.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import org.json.JSONObject;

class AppStatus {
    private String appStatus;
    private String featureStatus;

    public String getFeatureStatus() {
        if(featureStatus==null){return "";}
        return featureStatus;
    }

    public String getAppStatus() {
        if(appStatus==null){return "";}
        return appStatus;
    }

    public void setFeatureStatus(String featureStatus) {
        this.featureStatus = featureStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public JSONObject toJson(){
        JSONObject object = new JSONObject();
        try{
            object.put("app_status",getAppStatus());
            object.put("feature_status",getFeatureStatus());
        }catch (Exception ex){}
        return object;
    }
}
