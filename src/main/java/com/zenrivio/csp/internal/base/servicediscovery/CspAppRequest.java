/*
 * Describes one application in a discovery request and turns it into the JSON object that
 * CspSDRequest places in its app_list. Null strings are written as empty strings, and a null
 * routing map counts as empty.
 */
package com.zenrivio.csp.internal.base.servicediscovery;

import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class CspAppRequest {
    private String applicationId;
    private String ppVersion;
    private HashMap<String,String> routingParams;

    public JSONObject getJsonObject(){
        return new JSONObject();
    }

    public String getApplicationId() {
        if(applicationId!=null){
            return applicationId;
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
     * When unset, a fresh empty map is returned but not kept, so changes made to it are lost.
     */
    public HashMap<String, String> getRoutingParams() {
        if(routingParams!=null){
            return routingParams;
        }else{
            return new HashMap<>();
        }
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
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

            jsonObject.put("application_id", getApplicationId());
            jsonObject.put("pp_version", getPpVersion());

            // Unlike CspAppInfo, the routing_params key is left out entirely when there are no
            // routing parameters; an empty map gives only application_id and pp_version.
            if(getRoutingParams().size()>0){
                JSONObject routingParamObject = getJsonObject();
                Set<String> keys = getRoutingParams().keySet();
                for(Iterator<String> iterator = keys.iterator(); iterator.hasNext();){
                    String s = iterator.next();
                    routingParamObject.put(s, getRoutingParams().get(s));
                }
                jsonObject.put("routing_params", routingParamObject);
            }

        }catch (Exception e){
            // Any failure is logged and the partly filled object is still returned.
            Tracer.e("CspAppRequest","Exception in getCSPServerInfo :"+e.getMessage());
        }
        return jsonObject;
    }

}
