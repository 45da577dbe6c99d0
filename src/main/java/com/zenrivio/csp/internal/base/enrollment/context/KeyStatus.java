/*
 * Combines a set of key types with free-form string entries into one JSON object, placing the key
 * types under key_types and each entry at the top level beside it.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import java.util.HashMap;

import org.json.JSONObject;

class KeyStatus {
    private KeyTypes keyTypes;
    private HashMap<String,String> entries;

    public KeyTypes getKeyTypes() {
        if (keyTypes==null){
            return new KeyTypes();
        }
        return keyTypes;
    }

    public HashMap<String, String> getEntries() {
        if (entries==null){
            return new HashMap<>();
        }
        return entries;
    }

    public void setKeyTypes(KeyTypes keyTypes) {
        this.keyTypes = keyTypes;
    }

    public void setEntries(HashMap<String, String> entries) {
        this.entries = entries;
    }

    public JSONObject toJson(){
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("key_types",getKeyTypes().toJson());
            // Entries are written after key_types, so an entry named key_types replaces the nested
            // object with its string value. Unset parts fall back to fresh empty objects that are
            // not stored.
            for (String key: getEntries().keySet()){
                jsonObject.put(key,getEntries().get(key));
            }
        }catch (Exception ex){}
        return jsonObject;
    }
}
