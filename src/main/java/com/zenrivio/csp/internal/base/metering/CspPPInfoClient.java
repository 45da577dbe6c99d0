package com.zenrivio.csp.internal.base.metering;

import android.content.Context;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.internal.base.CspTelemetrySessionWrap;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyDefault;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;
import com.zenrivio.csp.internal.base.servicediscovery.CspAppIdStore;

import java.util.HashMap;

/**
 * Public class to read and set partner info to be added in csp
 * headers
 */
public class CspPPInfoClient {
    /**
     * Cache of parsed partner info per track app id; entries are added only after a successful
     * parse or a successful store.
     */
    private HashMap<String,HashMap<String,String>> ppVersionCache;
    private Context context;
    private static volatile CspPPInfoClient instance;
    /**
     * Starts true and turns false after the first successful load from the store; ensureLoaded
     * still reads the store for any app id that has no cache entry.
     */
    private boolean pendingFetch;

    private CspPPInfoClient(Context context) {
        this.context = context;
        pendingFetch = true;
        ppVersionCache= new HashMap<>();
    }

    /**
     * Loads the stored entry for trackAppId into the cache when it has no cache entry yet.
     * Returns false when nothing is stored for it. Once trackAppId has a cache entry it returns
     * true without reading the store.
     */
    private boolean ensureLoaded(String trackAppId){
        if(!ppVersionCache.containsKey(trackAppId)){
            CspAppIdStore cspAppIdStore =getCSPAppIDStore();
            String str= cspAppIdStore.getPPVersion(trackAppId);
            if(str!=null && !str.isEmpty()) {
                // getPPVersionMap may return null on a parse failure, so a null value can be
                // cached and pendingFetch still becomes false.
                HashMap<String,String> versionMap = getPPVersionMap(str);
                ppVersionCache.put(trackAppId,versionMap);
                pendingFetch=false;
                return true;
            }else{
                return false;
            }
        }
        else
            return true;
    }

    /**
     * to get the instance of CspPPInfoClient
     * @param context
     *      pass application  context
     * @return CspPPInfoClient
     */
    static public CspPPInfoClient getInstance(Context context) {
        // Double-checked locking on a volatile field, so concurrent first calls build one
        // instance. Only the context from the first call is kept; later contexts are ignored.
        if (instance == null) {
            synchronized (CspPPInfoClient.class) {
                if (instance == null) {
                    instance = new CspPPInfoClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * to get CspAppIdStore from csp database
     * @return CspAppIdStore
     */
    public CspAppIdStore getCSPAppIDStore(){
        // A new store object is built on every call, so nothing is shared between callers.
        CspAppIdStore cspAppIdStore = new CspAppIdStore(context);
        return cspAppIdStore;
    }

    /**
     * to get Partner Provisioner Version
     * @param trackAppId
     *   pass trackappid of your application
     * @return HashMap<String,String>about meta details of application
     *     or null if any error occurred
     */
    public HashMap<String,String> getPPVersion(String trackAppId){
        // Returns null when nothing is stored for trackAppId or its stored value could not be
        // parsed.
        if(!ensureLoaded(trackAppId))
            return null;
        return ppVersionCache.get(trackAppId);
    }

    /**
     * to get Partner Provisioner Version
     * @param ppMeterJson
     *   PP information in JSON Format
     * @return the parsed map, or null if any error occurred
     */
    public  HashMap<String,String> getPPVersionMap(String ppMeterJson) {
        CspJsonSerializer jsonSerializer = new CspJsonSerializer();
        try {
            jsonSerializer.loadJSON(ppMeterJson, false);
        } catch (CspGeneralException e) {
            Tracer.e("TAG","Exception in CspJsonSerializer loadJSON"+ e.getMessage());
        }
        HashMap<String,String> stringHashMap = null;
        try {
            stringHashMap = jsonSerializer.extractHashmapFromJSON();
        } catch (CspGeneralException e) {
            Tracer.e("TAG","Exception in ppVersionMap"+ e.getMessage());
        }
        return stringHashMap;
    }

    /**
     *  this methods update the cache and database with the provided app
     *  and ppversionmap
     *
     * @param trackAppId
     *      pass trackappid of your application
     * @param ppVersionMap
     *      pass versionmap and other  application info in json format
     * @return boolean
     *      true or false
     */

    public boolean setPPInfo(String trackAppId,String ppVersionMap){
        CspTelemetrySessionWrap pushLog = new CspTelemetrySessionWrap();
        try {
            CspPolicyDefault CspPolicyDefault = new CspPolicyDefault();
            boolean iscCspApp = CspPolicyDefault.isCspCoreApp(trackAppId);
            if(iscCspApp){
                Tracer.d("CspPPInfoClient",String.format("%s app is core CSP app, setting PPInfo not allowed",trackAppId));
                return false;
            }
            pushLog.setOrigin(trackAppId, "core", "PPMetering = ", "CspPPInfoClient.setPPInfo");
            CspPPInfoSerializer cspPPInfoSerializer = new CspPPInfoSerializer();
            boolean ppvMap= cspPPInfoSerializer.load(ppVersionMap);
            if(!ppvMap) {
                HashMap<String,String> eventData1 = new HashMap<>();
                eventData1.put("input",ppVersionMap);
                pushLog.PUSH_LOG("CSP_Metering json ky or val is empty or >256 langth or json in not valid",eventData1);
                return false;
            }
            HashMap<String,String> stringHashMap = getPPVersionMap(ppVersionMap);
            // Input that passed validation but gives no map counts as success without storing
            // anything.
            if(stringHashMap==null)
                return true;
            // This may trigger the first load from the store, so an equal stored value skips the
            // write below.
            HashMap<String, String> cachedMapAppID = getPPVersion(trackAppId);

            // Check for both cache and DB
            if (null != cachedMapAppID && !cachedMapAppID.isEmpty() && cachedMapAppID.equals(stringHashMap)) {
                return true;
            }
            else {
                CspAppIdStore cspAppIdStore = getCSPAppIDStore();

                // The cache is updated only after the store write succeeds, so the cache never
                // holds a value the store rejected.
                if (cspAppIdStore.storePPVersion(trackAppId, ppVersionMap)) {
                    ppVersionCache.put(trackAppId,stringHashMap);
                    return true;
                } else {
                    Tracer.e("CspPPInfoClient", String.format("Updating Cache and DB with %s app and %s PPVersionMap failed", trackAppId, ppVersionMap));
                }
            }
            return false;
        } finally {
           pushLog.report();
        }
    }





}
