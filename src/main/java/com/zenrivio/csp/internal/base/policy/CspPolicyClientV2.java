/*
 * Fetches, caches and refreshes per-app policy documents, choosing among the local policy store,
 * policy servers found through service discovery, a fallback to the "MDC" app's policy and a
 * built-in default. The public getRawPolicy variants route by PolicyLookup. Cache-only modes read
 * CspPolicyStore. Server modes go through getPolicyFromCacheOrServer, which gets server URLs from
 * discovery, posts the stored request params to each server in turn and stores whatever comes
 * back. A static fair lock serialises those lookups across all instances, while errorInfo is
 * per-instance state that failures set and that getCspErrorInfo and the "MDC" fallback read.
 * getSerializedPolicy layers default, "MDC" and app general settings, and setParams records the
 * request params that later server fetches send.
 */
package com.zenrivio.csp.internal.base.policy;

import android.content.Context;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.analytics.db.CspStagingStore;
import com.zenrivio.csp.internal.base.analytics.db.CspUploadStore;
import com.zenrivio.csp.internal.base.enrollment.context.CdcPropertyStore;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.errorexception.CspHttpException;
import com.zenrivio.csp.internal.base.errorexception.ErrorInfoUtils;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventDispatcher;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventIdentity;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventPacket;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.network.CspHttpClient;
import com.zenrivio.csp.internal.base.network.CspHttpResponse;
import com.zenrivio.csp.internal.base.network.CspHttpResponseHandler;
import com.zenrivio.csp.internal.base.servicediscovery.CspAppIdStore;
import com.zenrivio.csp.internal.base.servicediscovery.CspServiceDiscoveryClient;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.BooleanMethodReturnType;
import com.zenrivio.csp.internal.constants.PolicyLookup;
import com.zenrivio.csp.internal.constants.ServerNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class CspPolicyClientV2 extends CspComponent {

    private Context context;
    private static final String TAG = "CspPolicyClientV2";
    /**
     * Last failure seen by this instance. It is set for an invalid appId and for an HTTP failure
     * in fetchPolicyFromServer, and cleared only at the start of a server-mode lookup, so
     * cache-only lookups leave an earlier value in place.
     */
    private CspErrorInfo errorInfo;
    /**
     * Static and fair, so one lock is shared by every instance in the process and waiting threads
     * acquire it in arrival order; in this class it is taken only inside getRawPolicy(String,
     * PolicyLookup).
     */
    private static final ReentrantLock lock = new ReentrantLock(true);
    /**
     * When true, every successful storePolicy also posts two "policyrefresh" events.
     */
    private boolean postRefreshEvents;
    /**
     * When true, canReturnStalePolicy refuses to hand back an expired policy that CspPolicyDefault
     * reports as the default policy.
     */
    private boolean checkDefaultPolicy;


    /**
     * Delegates with checkDefaultPolicy set to true.
     */
    public CspPolicyClientV2(Context ctx, boolean shouldPostRefreshEvents) {

        this(ctx, shouldPostRefreshEvents, true);
    }

    /**
     * With allowStale false, a cache-only lookup runs first and the cache-then-server lookup runs
     * only if that yields null; with allowStale true, only the cache-then-server lookup runs. It
     * returns the raw policy text or throws.
     */
    public String getRawPolicy(String appId, boolean allowStale) throws CspGeneralException {

        CspPolicyInfo policyInfo = null;
        if(!allowStale){
            Tracer.i(TAG, "trying only cache for appid = " + appId);
            policyInfo = getRawPolicy(appId, PolicyLookup.cache);
        }
        if(policyInfo == null) {
            policyInfo = getRawPolicy(appId, PolicyLookup.cacheThenServer);
        }

        if(policyInfo !=null) {
            return policyInfo.getRawPolicyAsString();
        } else {
            // The exception carries details from errorInfo when a failure was recorded, otherwise
            // a generic "Unable to fetch Policy" message.
            CspErrorInfo cspErrorInfo = getCspErrorInfo();
            if(cspErrorInfo != null) {
                throw new CspGeneralException(ErrorInfoUtils.buildExceptionMsg(cspErrorInfo), ErrorInfoUtils.buildExceptionDescription(cspErrorInfo));
            } else {
                throw new CspGeneralException("Unable to fetch Policy", "Unable to fetch Policy");
            }
        }
    }

    /**
     * name is inherited from CspComponent; this constructor does no I/O, so stores and clients are
     * created later, per call.
     */
    public CspPolicyClientV2(Context ctx, boolean shouldPostRefreshEvents, boolean checkDefaultPolicy) {

        context = ctx;
        postRefreshEvents = shouldPostRefreshEvents;
        this.checkDefaultPolicy = checkDefaultPolicy;
        name = "policy";
    }


    /**
     * Returns null on failure rather than throwing. cache and cacheThenDefault never contact a
     * server. Any other lookup type goes through cache-or-server and then the "MDC" fallback, and
     * only cacheServerThenDefault builds a default when both fail.
     */
    public CspPolicyInfo getRawPolicy(String appId, PolicyLookup policyLookupType) {

        CspPolicyInfo policyInfo = null;

        if(!CoreUtils.isAppIdValid(appId)) {
            Tracer.e(TAG, "appid is invalid");

            // An existing errorInfo object is reused, and only its type and description are
            // overwritten here.
            if(errorInfo == null)
                errorInfo = new CspErrorInfo();

            errorInfo.setErrorType(CspErrorType.INVALID_INPUT);
            errorInfo.setErrorDescription("appId is invalid");
            return null;
        }

        // Taken only after validation, so invalid input never waits for the lock; the finally
        // block releases it on every return inside the try.
        lock.lock();

        try {

            if(policyLookupType == PolicyLookup.cache || policyLookupType == PolicyLookup.cacheThenDefault) {

                Tracer.i(TAG, "Loading policy from cache for appId: " + appId);

                policyInfo = getCachedPolicy(appId);

                // A fresh cached policy is returned directly; an expired one is returned only when
                // canReturnStalePolicy allows it, otherwise the code falls through to the default
                // or null.
                if (policyInfo != null) {
                    if(!policyInfo.isTtlExpired()) {
                        Tracer.i(TAG, "Policy fetch from cache successful. Returning non-stale policy.");
                        return policyInfo;
                    } else if(canReturnStalePolicy(appId, policyInfo)) {
                        Tracer.i(TAG, "Policy fetch from cache successful. Returning stale policy.");
                        return policyInfo;
                    }
                }

                // The default policy built here is not written to the store and may be null if
                // CspPolicyDefault has none for this appId.
                if (policyLookupType == PolicyLookup.cacheThenDefault) {
                    Tracer.i(TAG, "filling default policy for appid " + appId + " as cacheThenDefault");
                    return getDefaultPolicy(appId);
                }

                Tracer.i(TAG, "Unable to get policy from cache, returning null.");
                return null;
            }

            // Cleared so that the HTTP status read by getMdcFallbackPolicy, and the value callers
            // get from getCspErrorInfo, come only from this lookup's server attempts.
            errorInfo = null;
            policyInfo = getPolicyFromCacheOrServer(appId);
            // Example: the server answers 404 and the cached copy is expired. The "MDC" policy is
            // tried; if it is fresh it replaces the app's copy. Otherwise the app's expired copy
            // is kept, or the expired "MDC" copy if the app had none, and it is returned only when
            // canReturnStalePolicy agrees.
            if(policyInfo == null || policyInfo.isTtlExpired()){
                //fall back to the MDC policy; if that is expired too, keep whichever policy is available
                CspPolicyInfo mdcPolicy  = getMdcFallbackPolicy(appId);
                if(mdcPolicy != null && !mdcPolicy.isTtlExpired()) {
                    policyInfo = mdcPolicy;
                } else {
                    if (policyInfo == null) {
                        policyInfo = mdcPolicy;
                    }
                    if(policyInfo == null || !canReturnStalePolicy(appId, policyInfo)) {
                        if (policyLookupType == PolicyLookup.cacheServerThenDefault) {
                            Tracer.e(TAG, "filling default policy for appid" + appId);
                            return getDefaultPolicy(appId);
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        finally {
            lock.unlock();
        }

        return policyInfo;
    }

    /**
     * Appends "Policy/GetConfig" to the server base URL and posts the request JSON with database
     * age, package and If-None-Match headers, where If-None-Match carries the cached eTag or an
     * empty value. A 304 revives the cached policy, and any other response is parsed as a new
     * policy. A non-null result is stored before returning, so the store and any refresh events
     * are updated on both paths.
     */
    private CspPolicyInfo fetchPolicyFromServer(String serviceUrl, CspPolicyRequest policyRequest, CspPolicyInfo policyInfo) {

        CspPolicyInfo info = null;
        CspHttpClient hClient = new CspHttpClient(context, policyRequest.getAppid(), ServerNames.SERVER_POLICY.toString());
        hClient.setParent(this);

        try {
            serviceUrl = serviceUrl + "Policy/GetConfig";

            // The same fixed identifier appears in getPolicyServers as the discovery app id and in
            // getPolicyApps.
            String opId = "e4924ad0-c513-11e3-be43-ef8523d0c858";
            String contentType = "application/json";
            String dbCreationTime = getDbCreationTime();
            // getDbAgeInHours returns "-1" or "-2" as sentinel values instead of an age, and these
            // values are sent unchanged in the header.
            String dbage = getDbAgeInHours(dbCreationTime);

            hClient.addHTTPHeader("age", dbage);
            hClient.addHTTPHeader("db_creation_time", dbCreationTime);
            hClient.addHTTPHeader("PP-Version", DeviceUtils.getPpVersion(context));
            hClient.addHTTPHeader("PP-PackageName", DeviceUtils.getPackageId(context));
            String postParam = policyRequest.toJSON();

            String eTag = (policyInfo != null ? policyInfo.geteTag() : "");
            ArrayList<Integer> httpErrors = new ArrayList<Integer>();
            httpErrors.add(404);
            // 404 is excluded from the client's error reporting; a 404 still raises
            // CspHttpException and is recorded in errorInfo.
            hClient.disableReportingForErrors(httpErrors);
            hClient.addHTTPHeader("If-None-Match", (eTag != null ? eTag : ""));
            CspHttpResponse response = hClient.doHttpPost(serviceUrl, postParam, contentType, opId);

            // On 304 the cached object is updated in place with a new retrieval time and a cleared
            // TTL flag; if there was no cached policy, info stays null and nothing is stored.
            if(response.getResponseCode() == 304) {
                if(policyInfo != null) {
                    policyInfo.setLastRetrievalTime(String.valueOf(DeviceUtils.getCurrentTime()));
                    policyInfo.setTtlExpired(false);
                    info = policyInfo;
                }
            } else {

                String response2 = response.getResponse();
                // An empty body or one that CspPolicySerializer cannot load returns null at once,
                // skipping the store.
                if(response2 != null && response2.isEmpty()){
                    Tracer.e(TAG, "Failed to retrieve HTTP body for policy file request");
                    return null;
                }

                CspPolicySerializer serializer  = new CspPolicySerializer();
                if(!serializer.loadJSON(response2)){
                    Tracer.e(TAG, "Failed to deserialize the received policy from server");
                    return null;
                }


                // The retrieval time is the current time as a string, and the eTag is taken from
                // this response's headers for the next conditional request.
                info = new CspPolicyInfo(policyRequest.getAppid(), new JSONObject(response2), serializer, String.valueOf(DeviceUtils.getCurrentTime()));
                info.seteTag(CspHttpResponseHandler.getEtag(response.getResponseHeaders()));
            }

            if(info != null) {
                storePolicy(policyRequest.getAppid(), info);
            }

        }catch (CspHttpException e) {
            Tracer.e(TAG, String.format("REST call failed, %s", e.getMessage()));
            // The error info is rebuilt from the client's last response. getMdcFallbackPolicy
            // reads its HTTPSTATUSCODE key, and each failing server overwrites the previous value.
            this.errorInfo = ErrorInfoUtils.buildErrorInfoFromHttpResponse(hClient.getCspHttpResponse(), policyRequest.getAppid(), ServerNames.SERVER_POLICY.toString());
        }
        catch(JSONException e) {
            Tracer.e(TAG, e.getMessage());
        }

        return info;

    }


    /**
     * Applies only when CspPolicyDefault says the appId is derived from "MDC", the appId is not
     * "MDC" itself (compared case-insensitively), and the last server attempt recorded HTTP status
     * 404. The "MDC" policy is then taken from cache or server and stored under the requesting
     * appId with its eTag blanked, so the next fetch for that appId sends an empty If-None-Match
     * header rather than the "MDC" tag.
     */
    private CspPolicyInfo getMdcFallbackPolicy(String appId) {
        CspPolicyInfo policyInfo =null;
        if(appId == null)
            return policyInfo;
        CspPolicyDefault defPolicy = new CspPolicyDefault();
        if(defPolicy.isAppIdDerivedFromMDC(appId) && (appId.compareToIgnoreCase("MDC") != 0) ){

            String httpStatus = null;
            if (errorInfo!=null){
                httpStatus = errorInfo.getExtendedInfoForKey("HTTPSTATUSCODE");
            }

            if(httpStatus!=null && httpStatus.equalsIgnoreCase("404")) {
                Tracer.e(TAG,String.format("unable to get policy from cache/web for appid %s . so trying mdc now",appId));
                policyInfo = getPolicyFromCacheOrServer("MDC");
                if(policyInfo != null) {
                    Tracer.i(TAG, "storing mdc policy for appId :" + appId);
                    policyInfo.seteTag("");
                    storePolicy(appId, policyInfo);
                }
            }
        }else{
            Tracer.i(TAG,"AppId "+appId+" should not fall back to mdc.");
        }
        return policyInfo;
    }


    /**
     * Stale policies are allowed by default. The only refusal is when checkDefaultPolicy is on and
     * the policy is the default one, which callers then treat as having no usable policy.
     */
    private  boolean canReturnStalePolicy(String appId, CspPolicyInfo policyInfo) {
        if(checkDefaultPolicy) {
            if (new CspPolicyDefault().isDefaultPolicy(policyInfo.getPolicy())) {
                Tracer.e(TAG, "Default policy was set in DB, so don't send stale");
                return false;
            }
        }
        return true;
    }


    /**
     * Returns the stored "dbsetup_time" property as is, which may be missing.
     */
    private String getDbCreationTime() {

        CdcPropertyStore cdcPropertyStore = new CdcPropertyStore(context);
        String lastReplicatedTimeStr = cdcPropertyStore.get("dbsetup_time");

        return  lastReplicatedTimeStr;
    }

    /**
     * Returns whole hours since dbCreationTime, read as epoch seconds and truncated. For example,
     * 1,000,000 now minus 992,800 stored gives 7200 s, which is "2", and 5399 s gives "1". It
     * returns "-1" when the value is not a valid string and "-2" when the time lies in the future.
     */
    private String getDbAgeInHours(String dbCreationTime) {

        long currentEpochTime = System.currentTimeMillis() / 1000;
        if (!StringUtils.isValidString(dbCreationTime)) {
            return "-1";
        }

        long time = Long.valueOf(dbCreationTime);
        int timeDiff = (int) ((currentEpochTime - time) / 3600);
        if (timeDiff < 0)
            return "-2";

        return String.valueOf(timeDiff);

    }

    /**
     * Returns the stored entry whatever its TTL state; callers decide whether an expired entry is
     * usable.
     */
    private CspPolicyInfo getCachedPolicy(String appId) {

        CspPolicyStore store = new CspPolicyStore(context);
        CspPolicyInfo policy = store.get(appId);

        if (policy == null) {
            Tracer.e(TAG, "unable to get policy data from cache " + appId);
        } else {
            Tracer.i(TAG, String.format("Got policy from cache time=%s", policy.getLastRetrievalTime()));
        }

        return policy;
    }

    /**
     * Builds the request from params saved by setParams, or an empty request. It fills a missing
     * device type, OS version or locale from the device and always sets the appid. Servers are
     * tried in discovery order, skipping null, empty or literal "null" entries, and the loop stops
     * at the first non-null policy.
     */
    private CspPolicyInfo fetchPolicyFromServers(String appId, CspPolicyInfo oldPolicy) {

        ArrayList<String> servers= getPolicyServers(appId);

        if (servers == null || servers.size() == 0) {
            Tracer.e(TAG, "unable to get policy servers");
            return null;
        }

        CspPolicyStore store = new CspPolicyStore(context);
        CspPolicyRequest params = store.getParams(appId);

        if (params == null) {
            Tracer.i(TAG,String.format("unable to get policy params for appid %s ", appId));
            params = new CspPolicyRequest();
        }

        if (params.getDeviceType()==null || params.getDeviceType().isEmpty())
            params.setDeviceType(DeviceUtils.getDeviceType(context));

        if (params.getOsVersion()==null || params.getOsVersion().isEmpty())
            params.setOsVersion(DeviceUtils.getDeviceOSVersion());

        if (params.getLocale()==null || params.getLocale().isEmpty())
            params.setLocale(DeviceUtils.getDeviceLocale());

        params.setAppid(appId);
        CspPolicyInfo policy = null;

        for(String server:servers) {
            if(server == null || server.isEmpty()  || server.compareToIgnoreCase("null") == 0 )
                continue;

            policy = fetchPolicyFromServer(server, params, oldPolicy);

            if(policy != null) {
                Tracer.i(TAG, "got policy for appid %s" + appId);
                break;
            }
        }

        return policy;
    }

    /**
     * Precedence is a fresh cache entry, then a server fetch that passes the cached copy so a 304
     * can revive it, then the expired cache entry. null means neither the server nor the cache had
     * anything.
     */
    private CspPolicyInfo getPolicyFromCacheOrServer(String appId) {

        if(appId.isEmpty())
            return null;

        CspPolicyInfo result = null;
        CspPolicyInfo oldPolicyInCache = getCachedPolicy(appId);


        // Nothing is fetched while the cached copy is unexpired, so a server refresh happens only
        // after the TTL flag is set.
        if ((oldPolicyInCache != null) && !(oldPolicyInCache.isTtlExpired())) {
            Tracer.i(TAG, "Returning non-expired policy from cache");
            result = oldPolicyInCache;
        } else {
            CspPolicyInfo newPolicy = fetchPolicyFromServers(appId, oldPolicyInCache);

            if (newPolicy != null) {
                Tracer.i(TAG, "Returning fresh policy from server");
                result = newPolicy;
            } else if (oldPolicyInCache != null) {
                Tracer.i(TAG, "Returning expired policy from cache, as fetching from server failed, based on allowStale property, caller of this method should handle");
                result = oldPolicyInCache;
            }
        }

        return result;
    }

    /**
     * Core apps, as judged by isCspCoreApp, query SERVER_POLICY under the fixed discovery id.
     * Other apps first query SERVER_POLICY_ORCHESTRATION under their own id. If that returns null,
     * SD_FAILED switches to orchestration under the fixed id, SERVICE_NOT_PRESENT switches to
     * SERVER_POLICY under the fixed id, and any other error repeats the same query. In every
     * branch the returned list comes from the final query.
     */
    private ArrayList<String> getPolicyServers(String appId) {

        CspServiceDiscoveryClient sdClient ;
        sdClient= new CspServiceDiscoveryClient(context);
        sdClient.setParent(this);
        String sName = ServerNames.SERVER_POLICY.toString();
        String discoveryAppId = appId;
        if(!new CspPolicyDefault().isCspCoreApp(appId)){
            discoveryAppId = appId;
            sName = ServerNames.SERVER_POLICY_ORCHESTRATION.toString();
            ArrayList<String> policyServers = sdClient.getServersForService(discoveryAppId, "get",sName);
            if(policyServers == null){
                CspErrorInfo cspErrorInfo = sdClient.getCspErrorInfo();
                if(cspErrorInfo != null){
                    if(cspErrorInfo.getExtendedInfoForKey("SD_FAILED") !=null ){
                        Tracer.i(TAG, "SD failed for point product appid "+appId +"Trying fetching policy orchestration URL from CSP SD response.");
                        sName = ServerNames.SERVER_POLICY_ORCHESTRATION.toString();
                        discoveryAppId = "e4924ad0-c513-11e3-be43-ef8523d0c858";
                    }else if(cspErrorInfo.getExtendedInfoForKey("SERVICE_NOT_PRESENT") !=null ){
                        Tracer.i(TAG, "policy orchestration service not configured for point product appid :"+appId);
                        discoveryAppId = "e4924ad0-c513-11e3-be43-ef8523d0c858";
                        sName = ServerNames.SERVER_POLICY.toString();
                    }
                }
            }
        }else{
            discoveryAppId = "e4924ad0-c513-11e3-be43-ef8523d0c858";
        }

        ArrayList<String> serverList = sdClient.getServersForService(discoveryAppId, "get",sName);
        return serverList;

    }

    /**
     * Skips storing when the appId is empty, the raw policy is null or the retrieval time is
     * empty. Otherwise it persists the raw text, retrieval time and eTag for appId.
     */
    private void storePolicy(String appId, CspPolicyInfo policyInfo) {

        Tracer.i(TAG, "storing policy for appid " + appId);
        String policyTime = policyInfo.getLastRetrievalTime();

        if(appId.isEmpty() ||
                policyInfo.getRawPolicy() == null ||
                policyTime.isEmpty()) {
            Tracer.e(TAG, String.format("invalid input passed for appid=%s time=%s", appId, policyTime));
            return;
        }


        String policyString = policyInfo.getRawPolicyAsString();

        CspPolicyStore store = new CspPolicyStore(context);
        store.store(appId, policyString, policyTime, policyInfo.geteTag());

        // Posts two "policyrefresh" v1 events. The "core" event carries the policy text under the
        // app's id, and the "internal" event carries only the appId, with an empty event appid.
        if(postRefreshEvents) {

            //post external event
            Tracer.i(TAG, "posting policy referesh for appid" + appId);
            CspEventPacket event = new CspEventPacket();
            CspEventIdentity identity = new CspEventIdentity();
            event.setData(policyString);
            identity.setEventAppid(appId);
            identity.setCategory("core");
            identity.setId("policyrefresh");
            event.setIdentity(identity);
            event.setVersion("v1");
            CspEventDispatcher.getInstance(context).post(event);

            Tracer.i(TAG, "internal policy referesh for appid " + appId);
            event = new CspEventPacket();
            identity = new CspEventIdentity();
            event.setData(appId);
            identity.setEventAppid("");
            identity.setCategory("internal");
            identity.setId("policyrefresh");
            event.setIdentity(identity);
            event.setVersion("v1");
            CspEventDispatcher.getInstance(context).post(event);
        }
    }

    /**
     * May still hold a failure from an earlier server attempt even when a later server in the same
     * lookup succeeded.
     */
    public CspErrorInfo getCspErrorInfo() {
        return errorInfo;
    }

    /**
     * Builds a fresh, unstored policy stamped with the current time; returns null when
     * CspPolicyDefault has no default for appId.
     */
    public CspPolicyInfo getDefaultPolicy(String appId){
        CspPolicyInfo info = null;
        CspPolicySerializer policySerializer = new CspPolicyDefault().getDefaultPolicy(appId);
        if(policySerializer != null) {
           info = new CspPolicyInfo(appId, policySerializer.toJSONObject(),policySerializer, String.valueOf(DeviceUtils.getCurrentTime()));
        }
        return info;
    }

    /**
     * Collects app ids from two fixed ids, the upload and staging analytics stores, the policy
     * store and the keys of CspAppIdStore's map. The HashMap removes duplicates, so each id
     * appears once and the list order is unspecified.
     */
    public ArrayList<String> getPolicyApps() {

        ArrayList<String> appIdList = new ArrayList<String>();
        HashMap<String, String> appidMap = new HashMap<String, String>();
        ArrayList<String> appList ;
        String value;
        value = "e4924ad0-c513-11e3-be43-ef8523d0c858";
        appidMap.put(value, value);
        value = "d2a94b5c-2ddd-4917-b9ab-c4c01fcc4a43";
        appidMap.put(value, value);

        CspUploadStore uploadStore = new CspUploadStore(context);
        appList = uploadStore.getUniqueApps();

        if (appList !=null) {
            for(String appId:appList){
                appidMap.put(appId, appId);
            }
            appList.clear();
        }

        CspStagingStore stagingStore = new CspStagingStore(context);
        appList = stagingStore.getUniqueApps();

        if (appList !=null) {
            for(String appId:appList){
                appidMap.put(appId, appId);
            }
            appList.clear();
        }

        CspPolicyStore store = new CspPolicyStore(context);
        appList = store.getApps();

        if (appList !=null) {
            for(String appId:appList){
                appidMap.put(appId, appId);
            }
        }

        HashMap<String, String> idMap = new HashMap<String, String>();
        CspAppIdStore appIdStore = new CspAppIdStore(context);
        idMap = appIdStore.get();

        for(int i=0 ; i < idMap.size();i++){
            appidMap.putAll(idMap);
        }

        Set<String> key = appidMap.keySet();

        for (String appId: key) {
            appIdList.add(appId);
        }

        return appIdList;
    }

    /**
     * Fetches the app's policy and then rebuilds its general settings key/value items by merging,
     * through simpleMergeMaps, the default's items with "MDC"'s items and then with the app's
     * items. Exceptions from the lookups are logged and treated as null, so the method returns
     * null rather than throwing when no app policy is found.
     */
    public CspPolicyInfo getSerializedPolicy(String appId, PolicyLookup policyLookupType) {

        CspPolicyInfo pInfo =null;
        try{
            pInfo = getRawPolicy(appId, policyLookupType);
        }catch (Exception e){
            Tracer.e(TAG,"Exception in getSerializedPolicy" + e.getMessage());
        }

        if(pInfo ==null){
            Tracer.e(TAG,"unable to get rawpolicy");
        }else{

            CspPolicyDefault defPolicy = new CspPolicyDefault();
            CspPolicySerializer defPolicySerializer = defPolicy.getDefaultPolicy(appId);
            defPolicySerializer.setPolicyId("");
            defPolicySerializer.setPolicyVersion("");

            HashMap<String,String> defPol = defPolicySerializer.getGeneralSettings().getKeyvalueItems();
            HashMap<String,String> mdc = new HashMap<String,String>();
            HashMap<String,String> actPol;

            // "MDC" items are merged only for non-core apps; the "MDC" lookup uses the caller's
            // lookup type, so it may contact servers, and its map stays empty when that lookup
            // fails.
            if(!defPolicy.isCspCoreApp(appId)){
                Tracer.i(TAG,"merging is required");
                try{
                    CspPolicyInfo mdcPInfo = getRawPolicy("MDC", policyLookupType);
                    if(mdcPInfo==null){
                        Tracer.e(TAG,"mdc retrival failed");
                    }else {
                        mdc = mdcPInfo.getPolicy().getGeneralSettings().getKeyvalueItems();
                    }
                }catch (Exception e){
                    Tracer.e(TAG,"Exception in getSerializedPolicy" + e.getMessage());
                }
            }
            actPol = pInfo.getPolicy().getGeneralSettings().getKeyvalueItems();
            HashMap<String,String> tempPol = StringUtils.simpleMergeMaps(defPol,mdc);
            actPol = StringUtils.simpleMergeMaps(tempPol,actPol);

            // The merged map is written back into the fetched policy's own settings object, which
            // is then wrapped in a new CspPolicyInfo with the old retrieval time and no eTag set.
            CspPolicyConfigSerializer gensett = pInfo.getPolicy().getGeneralSettings();
            gensett.setKeyvalueItems(actPol);
            gensett.refresh();
            pInfo = new CspPolicyInfo(appId, pInfo.getPolicy().toJSONObject(),pInfo.getPolicy(),pInfo.getLastRetrievalTime());

        }

        return pInfo;
    }

    /**
     * Returns two flags. The value flag is true only when new params were stored and ask to keep
     * the old policy. The result flag reports whether the store accepted them, and it is true
     * without writing when the passed params equal the stored ones. An invalid appId or null
     * params leaves the result flag unset.
     */
    public BooleanMethodReturnType<Boolean> setParams(String appId, CspPolicyRequest params, boolean replace) {
        BooleanMethodReturnType<Boolean> result = new BooleanMethodReturnType<Boolean>();
        result.setValue(false);
        if(!CoreUtils.isAppIdValid(appId)){
            Tracer.e(TAG, "appid is invalid");
            return result;
        }

        if (params == null) {
            Tracer.e(TAG, "CspPolicyRequest is null");
            return result;
        }
        CspPolicyStore store = new CspPolicyStore(context);
        CspPolicyRequest oldParams = store.getParams(appId);
        if (oldParams != null) {
            if (oldParams.comparePolicyRequest(params)) {
                Tracer.i(TAG, "stored policy params same as passed one " + params.toJSON());
                result.setResult(true);
                return result;
            }
            Tracer.i(TAG, "stored vs passed are different stored:" + oldParams.toJSON() + "  | passed: " + params.toJSON());
            // Without replace, the stored params are merged into the passed ones before saving.
            if (!replace) {
                params.mergeParams(oldParams);
            }
        }

        CspPolicyDefault pPolicy = new CspPolicyDefault();
        CspPolicySerializer serializer = pPolicy.getDefaultPolicy(appId);
        // The default policy for appId is passed to the store alongside the params, with its
        // policy expiry set to 0 before serialising.
        serializer.getGeneralSettings().setPolicyExpiry(0);
        boolean stored = store.setParams(appId, params, serializer.toJSON());
        if(stored && params.isKeepOldPolicy())
            result.setValue(true);
        else
            result.setValue(false);

        result.setResult(stored);
        return result;
    }
}
