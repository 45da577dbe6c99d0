/*
 * Holds the service discovery result for one application: identifiers, ttl, profile status and the
 * list of CspServer endpoints. loadFromJson reads application_id, ttl, profile_status and the urls
 * array from a response string, building one CspServer per array element. toJSON writes a
 * different set of keys, adding hwid, swid, deviceid and a data_Status flag, and wraps the result
 * in a one-element JSON array. Partner values, enrollment parameters, routing parameters and eTag
 * are kept only through their accessors; neither method reads or writes them.
 */
package com.zenrivio.csp.internal.base.servicediscovery;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CspServiceDiscovery {

    private String appId;
    /**
     * Chooses the data_Status value in toJSON: true writes stale and false writes fresh.
     */
    private boolean expiredData=false;

    private String softwareId;
    private String deviceId;
    private String hardwareId;
    private String ttl;
    private String profileStatus;
    private String eTag;

    private HashMap<String,String> partnerValues=new HashMap<>();
    private HashMap<String,String> enrollmentParams=new HashMap<>();
    /**
     * loadFromJson appends to this list without clearing it, so loading twice into one instance
     * keeps the servers from both calls.
     */
    private ArrayList<CspServer> cspServers=new ArrayList<>();
    private HashMap<String,String> routingParams=new HashMap<>();
    private static final String tag=CspServiceDiscovery.class.getSimpleName();


    public String getAppId() {
        if(appId!=null){
            return appId;
        }else{
            return "";
        }
    }

    public CspJsonSerializer getCspJsonSerializer() {
        return new CspJsonSerializer();
    }

    /**
     * Returns a new server on each call; loadFromJson takes one per urls element.
     */
    public CspServer getCspServer(){return new CspServer();}

    public ArrayList<CspServer> getCspServers() {
        if(cspServers!=null){
            return cspServers;
        }else{
            return new ArrayList<>();
        }
    }

    public String getDeviceId() {
        if(deviceId!=null){
            return deviceId;
        }else{
            return "";
        }
    }

    public HashMap<String, String> getEnrollmentParams() {
        if(enrollmentParams!=null){
            return enrollmentParams;
        }else{
            return new HashMap<>();
        }
    }

    public String getHardwareId() {
        if(hardwareId!=null){
            return hardwareId;
        }else{
            return "";
        }
    }

    /**
     * Returns null, after printing the stack trace, when the text is not a valid JSON array, so
     * callers must check for null.
     */
    public JSONArray getJsonArray(String serializedJson){
        JSONArray jsonArr=null;
        try{
            jsonArr=new JSONArray(serializedJson);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonArr;
    }

    public JSONObject getJsonObject(){
        return new JSONObject();
    }

    public HashMap<String, String> getPartnerValues() {
        if(partnerValues!=null){
            return partnerValues;
        }else{
            return new HashMap<>();
        }
    }

    public String getProfileStatus() {
        if(profileStatus!=null){
            return profileStatus;
        }else{
            return "";
        }
    }

    /**
     * Unlike the other map getters, this returns the field as it is, so it returns null after
     * setRoutingParams(null).
     */
    public HashMap<String, String> getRoutingParams() {
        return this.routingParams;
    }

    public String getSoftwareId() {
        if(softwareId!=null){
            return softwareId;
        }else{
            return "";
        }
    }

    public String getTtl() {
        if(ttl!=null){
            return ttl;
        }else{
            return "";
        }
    }

    public String geteTag() {
        return eTag;
    }

    public boolean isExpiredData() { return this.expiredData;}

    /**
     * A failure on application_id, ttl or profile_status returns false, with the earlier fields
     * already overwritten.
     */
    public boolean loadFromJson(String s){

        CspJsonSerializer jsonObject=getCspJsonSerializer();
        try {
            jsonObject.loadJSON(s, true);

            this.appId=jsonObject.extractStringFromJSON("application_id", true, false, false);
            this.ttl=jsonObject.extractStringFromJSON("ttl", true, false, false);
            this.profileStatus=jsonObject.extractStringFromJSON("profile_status", true, false, false);

            // The urls array has its own try block, so a missing or bad array is logged and the
            // method still returns true. Servers built before the failing element stay in the
            // list.
            try {
                JSONArray array = jsonObject.extractJsonArray("urls", false, false);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    CspServer cspServerObj = getCspServer();
                    // The server is added whatever load returns, so an element that fails part way
                    // still adds an entry holding the fields it managed to set.
                    cspServerObj.load(obj);
                    this.cspServers.add(cspServerObj);
                }
            }catch (Exception e){
                Tracer.e(tag,"Exception in parsing URL in load :"+e.getMessage());
            }

        }catch (Exception e){
            Tracer.e(tag,"Exception in load :"+e.getMessage());
            return false;
        }

        return true;

    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCspServers(ArrayList<CspServer> cspServers) {
        this.cspServers = cspServers;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnrollmentParams(HashMap<String, String> enrollmentParams) {
        this.enrollmentParams = enrollmentParams;
    }

    public void setExpiredData(boolean expiredData) { this.expiredData = expiredData;}

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setPartnerValues(HashMap<String, String> partnerValues) {
        this.partnerValues = partnerValues;
    }

    public void setProfileStatus(String profileStatus) {
        this.profileStatus = profileStatus;
    }

    public void setRoutingParams(HashMap<String, String> routingParams) {
        this.routingParams = routingParams;
    }

    public void setSoftwareId(String softwareId) {
        this.softwareId = softwareId;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public void seteTag(String eTag) {
        this.eTag = eTag;
    }

    /**
     * Returns the single object inside a JSONArray, printed with an indent of three spaces per
     * level, e.g. [ { "application_id": ..., "urls": [...], "data_Status": "fresh" } ]. Any
     * exception makes it return an empty string.
     */
    public String toJSON(){
        try {
            JSONArray arr=new JSONArray();
            JSONObject jsonObject = getJsonObject();
            jsonObject.put("application_id", getAppId());
            jsonObject.put("ttl", getTtl());
            jsonObject.put("profile_status", getProfileStatus());
            jsonObject.put("hwid", getHardwareId());
            jsonObject.put("swid", getSoftwareId());
            jsonObject.put("deviceid",getDeviceId());

            JSONArray urlsArr = new JSONArray();
            // Each server contributes the object from its own toJSON, so the urls entries here
            // match what CspServer writes.
            for(Iterator<CspServer> iterator = getCspServers().iterator(); iterator.hasNext();){
                CspServer server = iterator.next();
                urlsArr.put(server.toJSON());
            }
            jsonObject.put("urls", urlsArr);

            if(expiredData)
                jsonObject.put("data_Status","stale");
            else
                jsonObject.put("data_Status","fresh");

            arr.put(jsonObject);
            return arr.toString(3);
        }catch (Exception e){

        }
        return "";
    }

    }
