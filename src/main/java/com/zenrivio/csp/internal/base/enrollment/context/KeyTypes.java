/*
 * Wraps a string-to-string map and copies each pair into a flat JSON object; when no map is set
 * the result is an empty object.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import java.util.HashMap;

import org.json.JSONObject;

class KeyTypes {
    private HashMap<String,String> entries;

    public HashMap<String, String> getEntries() {
        // The fresh empty map is not stored, so adding to it changes nothing here.
        if (entries==null){
            return new HashMap<>();
        }
        return entries;
    }

    public void setEntries(HashMap<String, String> entries) {
        this.entries = entries;
    }

    public JSONObject toJson(){
        JSONObject jsonObject=new JSONObject();
        try {
            for (String key: getEntries().keySet()) {
                jsonObject.put(key,getEntries().get(key));
            }
        }
        catch (Exception ex){}
        return jsonObject;
    }
}
