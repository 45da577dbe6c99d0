package com.zenrivio.csp.internal.base.enrollment.context;

import org.json.JSONObject;

class ComponentStatus {
    private KeyStatus keyStatus;
    private AppStatus2 appStatus;

    /**
     * Missing parts become fresh empty objects, so the JSON always has both "PP" and "sdk".
     */
    public KeyStatus getKeyStatus() {
        if(keyStatus==null){return new KeyStatus();}
        return keyStatus;
    }

    public AppStatus2 getAppStatus() {
        if(appStatus==null){return new AppStatus2();}
        return appStatus;
    }

    public void setKeyStatus(KeyStatus keyStatus) {
        this.keyStatus = keyStatus;
    }

    public void setAppStatus(AppStatus2 appStatus) {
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
