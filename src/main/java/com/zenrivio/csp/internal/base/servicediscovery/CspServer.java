/*
 * Represents one discovered service endpoint: a service name, primary and secondary URL, refresh
 * type and optional additional parameters. Both load overloads end in loadFromJsonObject, which
 * pulls each field through a CspJsonSerializer and passes the URLs through URLUtils.toURL before
 * storing them. toJSON writes the same keys back. Unlike the other classes in this package, the
 * getters return the raw fields, so unset values stay null.
 */
package com.zenrivio.csp.internal.base.servicediscovery;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.network.URLUtils;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import org.json.JSONObject;

public class CspServer {
    private String serviceName;
    private String primaryURL;
    private String secondaryURL;
    private String refreshType;

    private static final String tag=CspServer.class.getSimpleName();

    /**
     * Created lazily by getCspAdditionalParamsObj. Loading fills it only when the input has an
     * additional_params object.
     */
    private CspAdditionalParams additionalParams;

    public boolean load(JSONObject jsonObject){

        CspJsonSerializer cspJsonSerializer=getCspJsonSerializer();
        return loadFromJsonObject(jsonObject, cspJsonSerializer);

    }

    /**
     * Parses the text with the serializer, then hands the serializer's own JSONObject to
     * loadFromJsonObject, which loads it into the same serializer again. A CspGeneralException
     * from parsing logs the whole input string and returns false.
     */
    public boolean load(String jsonString){
        CspJsonSerializer cspJsonSerializer=getCspJsonSerializer();
        try {
            cspJsonSerializer.loadJSON(jsonString,false);

            JSONObject jsonObject=cspJsonSerializer.getJsonObject();

            return loadFromJsonObject(jsonObject, cspJsonSerializer);

        } catch (CspGeneralException e) {
            Tracer.e(tag, "Exception in load json : "+jsonString);
            return false;
        }

    }

    /**
     * Fields are stored as they are read, so a failure part way through returns false with the
     * earlier fields already replaced. Any exception, including one from URLUtils.toURL, is caught
     * here.
     */
    private boolean loadFromJsonObject(JSONObject jsonObject, CspJsonSerializer cspJsonSerializer){

        try {
            cspJsonSerializer.loadJSON(jsonObject);

            setServiceName(cspJsonSerializer.extractStringFromJSON("service_name", true, false, false));
            setPrimaryURL(URLUtils.toURL(cspJsonSerializer.extractStringFromJSON("primary_url", true, false, false)));
            setSecondaryURL(URLUtils.toURL(cspJsonSerializer.extractStringFromJSON("secondary_url", false, false, false)));
            setRefreshType(cspJsonSerializer.extractStringFromJSON("refresh_type", false, false, false));

            JSONObject additionalParameters=cspJsonSerializer.extractJsonObject("additional_params", false, false);
            if(additionalParameters!=null) {
                getCspAdditionalParamsObj().loadFromJson(additionalParameters);
            }

        } catch (Exception e) {
            Tracer.e(tag, "Exception in load :"+e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Returns a new instance on each call; getCspAdditionalParamsObj is the accessor that keeps
     * one.
     */
    public CspAdditionalParams getCspAdditionalParams(){
        return new CspAdditionalParams();
    }

    public CspAdditionalParams getCspAdditionalParamsObj(){
        if(additionalParams==null)
            additionalParams=getCspAdditionalParams();
        return additionalParams;
    }

    public CspJsonSerializer getCspJsonSerializer() {
        return new CspJsonSerializer();
    }

    public JSONObject getJsonObject() {
        return new JSONObject();
    }

    public String getPrimaryURL() {
        return primaryURL;
    }

    public String getRefreshType() {
        return refreshType;
    }

    public String getSecondaryURL() {
        return secondaryURL;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setCspAdditionalParamsObj(CspAdditionalParams additionalParams) {
        this.additionalParams = additionalParams;
    }

    public void setPrimaryURL(String primaryURL) {
        this.primaryURL = primaryURL;
    }

    public void setRefreshType(String refreshType) {
        this.refreshType = refreshType;
    }

    public void setSecondaryURL(String secondaryURL) {
        this.secondaryURL = secondaryURL;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public JSONObject toJSON(){
        JSONObject jsonObject = getJsonObject();
        try{

            // org.json's put drops a key whose value is null, so an unset name, URL or refresh
            // type is left out of the output.
            jsonObject.put("service_name",getServiceName());
            jsonObject.put("primary_url", getPrimaryURL());
            jsonObject.put("secondary_url",getSecondaryURL());
            jsonObject.put("refresh_type", getRefreshType());
            // Going through getCspAdditionalParamsObj creates and stores an empty parameters
            // object when none was loaded. As a result, additional_params is always present and
            // toJSON can change this object's state.
            jsonObject.put("additional_params", getCspAdditionalParamsObj().toJSON());
        }catch (Exception e){
            Tracer.e(tag,"Exception in toJSON()");
        }
        return jsonObject;
    }

}
