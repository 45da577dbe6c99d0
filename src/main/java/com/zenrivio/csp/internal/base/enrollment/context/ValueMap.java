/*
 * Wraps a string-to-string map and renders it as a flat JSON object, one key per entry.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import java.util.HashMap;

import org.json.JSONObject;

class ValueMap {
    private HashMap<String,String> entries;

    public HashMap<String, String> getEntries() {
        // A new map is handed out when none is set; it is not kept, so values must be stored
        // through setEntries.
        if (entries==null){return new HashMap<>();}
        return entries;
    }

    public void setEntries(HashMap<String, String> entries) {
        this.entries = entries;
    }

    public JSONObject toJson(){
        JSONObject object=new JSONObject();
        try{
            for (String key:getEntries().keySet()) {
                object.put(key,getEntries().get(key));
            }
        }
        catch (Exception ex){}
        return object;
    }
}
