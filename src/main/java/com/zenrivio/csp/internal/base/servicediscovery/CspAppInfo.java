/*
 * Holds one application's entry (app id, operation, version, callback filter and routing
 * parameters). loadFromJson fills it from a JSON string and toJSON writes it back. The string
 * getters turn a null field into an empty string, and getRoutingParams turns a null map into a new
 * empty map, so toJSON never writes a null value. The compareRoutingParams flag is only set and
 * read through its accessors; neither loadFromJson nor toJSON touches it.
 */
package com.zenrivio.csp.internal.base.servicediscovery;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;
import com.zenrivio.csp.internal.base.utils.CoreUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CspAppInfo {
    private String appId;
    private String callBackIntentFilter;
    private boolean compareRoutingParams=false;
    private String operation;

    private String ppVersion;
    private HashMap<String, String> routingParams;

    private static final String tag=CspAppInfo.class.getSimpleName();

    public String getAppId() {
        if(appId!=null){
            return appId;
        }else{
            return "";
        }
    }

    public String getCallBackIntentFilter() {
        if(callBackIntentFilter!=null){
            return callBackIntentFilter;
        }else{
            return "";
        }
    }

    public boolean getCompareRoutingParams() {
        return compareRoutingParams;
    }

    /**
     * Returns a new serializer on each call; loadFromJson takes one per parse.
     */
    public CspJsonSerializer getCspJsonSerializer() {
        return new CspJsonSerializer();
    }

    /**
     * Returns a new object on each call. toJSON relies on this to get two separate objects: the
     * outer one and the nested routing_params one.
     */
    public JSONObject getJsonObject() {
        return new JSONObject();
    }

    public String getOperation() {
        if(operation!=null){
            return operation;
        }else{
            return "";
        }
    }

    public String getPpVersion() {
        if(ppVersion!=null){
            return ppVersion;
        }else{
            return "";
        }
    }

    /**
     * When the field is null, a fresh empty map is returned but not stored, so entries put into it
     * are lost; call setRoutingParams to keep a map.
     */
    public HashMap<String, String> getRoutingParams() {
        if(routingParams!=null){
            return routingParams;
        }else{
            return new HashMap<>();
        }
    }

    /**
     * Fields are set one by one as they are read, so on a false return the ones read before the
     * failure keep their new values. An app id that CoreUtils.isAppIdValid rejects stops parsing
     * before op is read, yet appId already holds the rejected value. Any exception from the
     * serializer is logged and turns into false.
     */
    public boolean loadFromJson(String jsonObject){

        CspJsonSerializer jsonObj = getCspJsonSerializer();
        try {
            jsonObj.loadJSON(jsonObject,false);

            setAppId(jsonObj.extractStringFromJSON("application_id", true, false, false));
            if(!CoreUtils.isAppIdValid(appId)){
                Tracer.e(tag,"App Id length greater than 64 in load()");
                return false;
            }
            setOperation(jsonObj.extractStringFromJSON("op", true, false, false));
            setPpVersion(jsonObj.extractStringFromJSON("pp_version", false, false, false));
            setCallBackIntentFilter(jsonObj.extractStringFromJSON("device_id_callback", false, false, false));
            setRoutingParams(jsonObj.extractHashmapFromJSON("routing_params", false));
        }catch (Exception ex){
            Tracer.e(tag,"Exception in load :"+ex.getMessage());
            return false;
        }
        return true;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCallBackIntentFilter(String callBackIntentFilter) {
        this.callBackIntentFilter = callBackIntentFilter;
    }

    public void setCompareRoutingParams(boolean compareRoutingParams) {
        this.compareRoutingParams = compareRoutingParams;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPpVersion(String ppVersion) {
        this.ppVersion = ppVersion;
    }

    public void setRoutingParams(HashMap<String, String> routingParams) {
        this.routingParams = routingParams;
    }



    public JSONObject toJSON(){
        JSONObject jsonObject = getJsonObject();
        try{

            jsonObject.put("application_id", getAppId());
            jsonObject.put("op",getOperation());
            jsonObject.put("pp_version", getPpVersion());
            jsonObject.put("device_id_callback",getCallBackIntentFilter());
            JSONObject routingParams = getJsonObject();
            Set<String> keys = getRoutingParams().keySet();
            // Copies every routing entry into the nested object. With no routing parameters,
            // routing_params is still written, as an empty object.
            for(Iterator<String> iterator = keys.iterator(); iterator.hasNext();){
                String s = iterator.next();
                routingParams.put(s,getRoutingParams().get(s));
            }
            jsonObject.put("routing_params", routingParams);
        }catch (JSONException ex){
            // On a JSONException the object is returned with whatever keys were put before the
            // failure.
            Tracer.e(tag,"Exception in toJSON "+ex.getMessage());
        }
        return jsonObject;
    }
}
