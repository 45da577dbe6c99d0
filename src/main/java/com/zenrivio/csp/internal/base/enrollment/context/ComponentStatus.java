/*
 * Pairs a key status with an app status and nests their JSON forms under the keys PP and sdk. An
 * unset part is replaced by a fresh empty object, so both keys are present, holding empty strings
 * or empty objects inside.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import org.json.JSONObject;

class ComponentStatus {
    private KeyStatus keyStatus;
    private AppStatus appStatus;

    public KeyStatus getKeyStatus() {
        if(keyStatus==null){return new KeyStatus();}
        return keyStatus;
    }

    public AppStatus getAppStatus() {
        if(appStatus==null){return new AppStatus();}
        return appStatus;
    }

    public void setKeyStatus(KeyStatus keyStatus) {
        this.keyStatus = keyStatus;
    }

    public void setAppStatus(AppStatus appStatus) {
        this.appStatus = appStatus;
    }

    public JSONObject toJson(){
        JSONObject object=new JSONObject();
        try{
            object.put("PP",getKeyStatus().toJson());
            object.put("sdk",getAppStatus().toJson());
        }catch (Exception ex){}
        return object;
    }
}
