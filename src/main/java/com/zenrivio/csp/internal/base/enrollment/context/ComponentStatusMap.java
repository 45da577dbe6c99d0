/*
 * Turns a map of named component statuses into a JSON object keyed by the same names.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class ComponentStatusMap {
    private HashMap<String,ComponentStatus> statuses;

    public HashMap<String, ComponentStatus> getStatuses() {
        if (statuses==null){return new HashMap<>();}
        return statuses;
    }

    public void setStatuses(HashMap<String, ComponentStatus> statuses) {
        this.statuses = statuses;
    }

    public JSONObject toJson(){
        JSONObject jsonObject=new JSONObject();
        try{
            // Each status is wrapped in a one-element array, so a map {a: s} becomes {"a": [s as
            // JSON]}. A fresh empty map stands in when none is set, which yields an empty object.
            for (String key : getStatuses().keySet()){
                JSONArray array=new JSONArray();
                array.put(getStatuses().get(key).toJson());
                jsonObject.put(key,array);
            }
        }catch (Exception ex){}
        return jsonObject;
    }
}
