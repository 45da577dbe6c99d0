/*
 * Resolves an SHP router ID and device ID for a network, reading a CdcPropertyStore cache first
 * and otherwise downloading an ids.js script. fetchContextData fetches only when the stored
 * collection time for the network is at least 259200 seconds (three days) old. fetchIdsScript
 * finds servers through service discovery and GETs /ids.js from the first that answers, and
 * parseResponse pulls router_id and device_id out of it with a regex. Router IDs are cached per
 * network, while the device ID uses one global key; the String getters return "NA" when nothing
 * usable is found.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import android.content.Context;

import com.zenrivio.csp.internal.base.errorexception.CspHttpException;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.network.CspHttpClient;
import com.zenrivio.csp.internal.base.network.CspHttpResponse;
import com.zenrivio.csp.internal.base.servicediscovery.CspServiceDiscoveryClient;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.ServerNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CspSHPContextDataClient {
    private static final String logTag = CspSHPContextDataClient.class.getSimpleName();
    private Context context;

    /**
     * Inner holder that fetchContextData and getDeviceId() create; either field may be null when
     * the fetched value failed validation.
     */
    public class CspSHPContextData
    {
        private String mRouterId;

        public String getDeviceId() {
            return mDeviceId;
        }

        public String getRouterId() {
            return mRouterId;
        }

        public CspSHPContextData(String routerId, String deviceId)
        {
            mRouterId = routerId;
            mDeviceId = deviceId;
        }

        private String mDeviceId;

        @Override
        public String toString() {
            return "CspSHPContextData{" +
                    "mRouterId='" + mRouterId + '\'' +
                    ", mDeviceId='" + mDeviceId + '\'' +
                    '}';
        }
    }

    /**
     * The cache key is the network ID followed by "shp_router_id", so "abc" gives
     * "abcshp_router_id"; a null ID concatenates as "null".
     */
    public String getRouterId(String networkID) {
        CspSHPContextData shpContextData;
        CdcPropertyStore propertyStore = new CdcPropertyStore(context);
        String routerNameKey = networkID + "shp_router_id";
        String routerId = propertyStore.get(routerNameKey);
        if (StringUtils.isValidString(routerId)) {
            return routerId;
        }

        // Within three days of the last fetch this yields null, so the method returns "NA" even
        // with an empty cache.
        shpContextData = fetchContextData(networkID, propertyStore, false);
        if(shpContextData != null && StringUtils.isValidString(shpContextData.getRouterId())) {
            routerId = shpContextData.getRouterId();
            return routerId;
        }

        return "NA";
    }

    public String getDeviceId(String networkID) {
        CspSHPContextData shpContextData;
        CdcPropertyStore propertyStore = new CdcPropertyStore(context);
        // The device ID is cached under one key for all networks; networkID is used only to gate
        // and tag the fetch.
        String routerNameKey = "shp_device_id";
        String deviceIdString = propertyStore.get(routerNameKey);
        if (StringUtils.isValidString(deviceIdString)) {
            return deviceIdString;
        }

        shpContextData = fetchContextData(networkID, propertyStore, false);
        if(shpContextData != null && StringUtils.isValidString(shpContextData.getDeviceId())) {
            deviceIdString = shpContextData.getDeviceId();
            return deviceIdString;
        }

        return "NA";
    }

    /**
     * Uses the cache only when both IDs are valid; otherwise it returns whatever fetchContextData
     * gives, which may be null or hold null fields.
     */
    public CspSHPContextData getDeviceId() {
        CspSHPContextData shpContextData = null;

        String networkId = DeviceUtils.getCspNetwork(context).getNetworkID();
        CdcPropertyStore propertyStore = new CdcPropertyStore(context);
        String deviceId = propertyStore.get("shp_device_id");
        String routerId = propertyStore.get(networkId + "shp_router_id");
        Tracer.d(logTag, "Values from cache:dev_id=" + deviceId + ":router_id:" + routerId);

        if( StringUtils.isValidString(deviceId) && StringUtils.isValidString(routerId))
        {

            shpContextData = new CspSHPContextData(routerId, deviceId);
        }
        else {
            Tracer.d(logTag, "Device Id or router id not valid");
            shpContextData = fetchContextData(networkId, propertyStore, false);
        }

        return shpContextData;
    }

    public CspSHPContextDataClient(Context context) {
        this.context = context;
    }

    private String fetchIdsScript()
    {
        String idsScriptResponseBodyString = null;
        CspServiceDiscoveryClient cspServiceDiscoveryClient = new CspServiceDiscoveryClient(context);
        // Service discovery returns candidate server URLs for the router server name.
        ArrayList<String> serverURLs = cspServiceDiscoveryClient.getServersForService("e4924ad0-c513-11e3-be43-ef8523d0c858","get", ServerNames.SERVER_SHP_ROUTER.toString());

        if (serverURLs != null && !serverURLs.isEmpty()) {

            CspHttpClient cspHttpClient = new CspHttpClient(context, "e4924ad0-c513-11e3-be43-ef8523d0c858", ServerNames.SERVER_SHP_ROUTER.toString());
            CspHttpResponse cspHttpResponse = null;
            String destinationURL = null;
            try {
                // Candidates are tried in order. Null, empty and literal "null" entries are
                // skipped, and the loop stops at the first non-null response.
                for (String entry : serverURLs) {


                    if (null != entry && !entry.isEmpty() && !entry.equalsIgnoreCase("null")){
                        destinationURL = entry;
                        Tracer.i(logTag, "URL =" + destinationURL);

                        //server url is append with "/" we need to remove it.
                        if (destinationURL.endsWith("/")) {
                            // Removes one trailing slash, so "host/" becomes "host" before
                            // "/ids.js" is appended.
                            destinationURL = destinationURL.substring(0, destinationURL.length() - 1);
                        }
                        Tracer.i(logTag, "URL after modifying =" + destinationURL);
                        cspHttpResponse = cspHttpClient.doHttpGet(destinationURL + "/ids.js", "e4924ad0-c513-11e3-be43-ef8523d0c858");
                        if (cspHttpResponse != null) {
                            idsScriptResponseBodyString = cspHttpResponse.getResponse();
                            break;
                        }

                    }
                }
            }catch (CspHttpException e)
            {
                Tracer.e( logTag, e.getMessage());
            }


        }
        return idsScriptResponseBodyString;
    }

    /**
     * isForce bypasses the age check; every caller here passes false. A null network ID returns
     * null before any cache or network access.
     */
    private CspSHPContextData fetchContextData(String networkId, CdcPropertyStore propertyStore, boolean isForce) {
        CspSHPContextData shpContextData = null;
        /*If network id is null return ...*/
        if(networkId == null) return shpContextData;
        String deviceId = null;
        String routerId = null;

        /*Logic to decide whether to call service or not.*/
        if(!isForce) {
            Tracer.d(logTag,"Checking for ");
            String dateCollectionTime = propertyStore.get(networkId + "shp_data_collection_time");
            if (StringUtils.isValidString(dateCollectionTime)) {
                try {
                    long timeCollectedInSeconds = Long.parseLong(dateCollectionTime);
                    long currentTimeSeconds = DeviceUtils.getCurrentTime();
                /* Call the service if current time is more than refresh time*/
                    if (timeCollectedInSeconds + 259200L > currentTimeSeconds) {
                        Tracer.d(logTag, "Returning null as date is not more than expected");
                        return shpContextData;
                    }
                } catch (NumberFormatException e) {
                    Tracer.e(logTag, "Exception in canFetchSHPContextData" + e.getMessage());
                }
            }
        }

        /*Decided to call the service*/
        String responseString = fetchIdsScript();
        Tracer.d(logTag, "Response from web request :"+responseString);

         if(StringUtils.isValidString(responseString)) {
            /*Save the date at which it was fetched*/
            propertyStore.set(networkId + "shp_data_collection_time", String.valueOf(DeviceUtils.getCurrentTime()));
            HashMap<String, String> requiredKeyValues = parseResponse(responseString);
            Tracer.i(logTag, "parsed hashmape :" + requiredKeyValues);
            if (null != requiredKeyValues) {
                routerId = requiredKeyValues.get("router_id");
                Tracer.i(logTag, "Router id from map = " + routerId);
                if (StringUtils.isValidString(routerId)) {
                    propertyStore.set(networkId + "shp_router_id", routerId);
                }else
                {
                    // Normalises an invalid router ID to null, so the returned object never
                    // carries an invalid value and the old cached router ID stays in place.
                    routerId = null;
                }
                deviceId = requiredKeyValues.get("device_id");
                Tracer.i(logTag,"Dev id from map = "+ deviceId);
                // A device ID must be longer than 9 characters to be cached or returned;
                // "123456789" is rejected.
                if (StringUtils.isValidString(deviceId) && deviceId.length() > 9) {
                    propertyStore.set("shp_device_id", deviceId);
                }else
                {
                    deviceId = null;
                }
                // parseResponse never returns null, so any non-empty response produces an object
                // here.
                shpContextData =  new CspSHPContextData(routerId, deviceId);
            }
        }

        return shpContextData;
    }

    /**
     * Starts both keys as null so a key missing from the script stays null rather than being
     * absent.
     */
    private HashMap<String, String> parseResponse(String responseString) {
        HashMap<String, String> requiredKeyValues = new HashMap<>();
        requiredKeyValues.put("router_id",null);
        requiredKeyValues.put("device_id",null);
        Iterator<Map.Entry<String, String>> it = requiredKeyValues.entrySet().iterator();
        while(it.hasNext())
        {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String msg = responseString;
            // Finds text after key + ' = "' up to the next quote, ignoring case and taking only
            // the first match; 'router_id = "R1"' yields "R1", while other spacing around "=" does
            // not match.
            Pattern pattern = Pattern.compile("(?<="+key+" = \").*?(?=\")",Pattern.CASE_INSENSITIVE);//compile regex pattern
            Matcher matcher = pattern.matcher(msg);
            if(matcher.find()){
                // Setting the value through the entry is allowed during iteration because the
                // map's structure does not change.
                entry.setValue(matcher.group(0));
            }
        }

        return requiredKeyValues;
    }

}
