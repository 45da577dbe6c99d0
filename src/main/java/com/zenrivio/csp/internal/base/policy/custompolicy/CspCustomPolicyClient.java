/*
 * Returns a custom policy for an app id and category, serving the stored copy unless it is missing
 * or stale. A fetch builds request parameters from stored params plus device defaults, gets
 * servers from service discovery and calls requestPolicy on each in turn until one yields a
 * policy. storePolicy then persists it and may post a refresh event. A static fair lock makes the
 * read, fetch and store steps of getCustomPolicy run for one caller at a time across all
 * instances, and failures leave details in lastErrorInfo for getCspErrorInfo.
 */
package com.zenrivio.csp.internal.base.policy.custompolicy;

import android.content.Context;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.internal.base.CspComponent;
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
import com.zenrivio.csp.internal.base.policy.CspPolicyRequest;
import com.zenrivio.csp.internal.base.servicediscovery.CspServiceDiscoveryClient;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.ServerNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class CspCustomPolicyClient extends CspComponent {

    private static final String TAG = CspCustomPolicyClient.class.getSimpleName();
    /**
     * Static, so every client instance shares it; fairness hands the lock to waiting callers in
     * arrival order.
     */
    private static final ReentrantLock lock = new ReentrantLock(true);

    private Context context;
    /**
     * Set by failed REST calls and invalid input, and not cleared when a later call succeeds.
     */
    private CspErrorInfo lastErrorInfo;
    private boolean notifyOnRefresh;
    /**
     * When true, getCustomPolicy returns a stale cached copy instead of throwing if no server
     * delivers a policy.
     */
    private boolean useStaleOnFailure;

    public CspCustomPolicyClient(Context context, boolean notifyOnRefresh, boolean useStaleOnFailure) {
        this.context = context;
        this.notifyOnRefresh = notifyOnRefresh;
        this.useStaleOnFailure = useStaleOnFailure;
        this.name = "policy";
    }

    /**
     * Returns a new policy, the previous version marked with 304, or null when the body is empty
     * or the HTTP call throws, in which case lastErrorInfo is filled first.
     */
    private CspCustomPolicy requestPolicy(String policyUrl, String appid, CspCustomPolicyRequest request, CspCustomPolicy previousVersion) {
        //create http client
        CspHttpClient httpClient = new CspHttpClient(context, appid, ServerNames.SERVER_CUSTOM_POLICY.toString());
        httpClient.setParent(this);
        httpClient.addHTTPHeader("PP-Version", DeviceUtils.getPpVersion(context));
        httpClient.addHTTPHeader("PP-PackageName", DeviceUtils.getPackageId(context));
        String etag = "";
        CspHttpResponse cspHttpResponse = null;
        try {
            String urlString = policyUrl + "Policy/GetCustomConfig";
            String customReqStr = request.toJSON();
            CspCustomPolicy policy = previousVersion;
            if (previousVersion != null)
                etag = previousVersion.geteTag();

            // A 404 from this endpoint is excluded from the HTTP client's error reporting.
            ArrayList<Integer> errorList = new ArrayList<Integer>();
            errorList.add(404);
            httpClient.disableReportingForErrors(errorList);
            // Sends the previous entity tag so the server can answer 304; the header is empty when
            // there is no previous copy or it has no tag.
            httpClient.addHTTPHeader("If-None-Match", etag == null ? "" : etag);

            String puid = "e4924ad0-c513-11e3-be43-ef8523d0c858";
            cspHttpResponse = httpClient.doHttpPost(urlString, customReqStr, "application/json", puid);
            // A 304 keeps the previous policy text and tag and only marks the status; its expiry
            // is still renewed below.
            if (cspHttpResponse.getResponseCode() == 304) {
                if (previousVersion != null)
                    policy.setHttpResponseCode(304);
                else
                    policy = null;
            } else {
                //build policy from the response
                String customPolicyStr = cspHttpResponse.getResponse();

                // An empty body yields null, so fetchPolicy moves on to the next server.
                if (customPolicyStr != null && customPolicyStr.isEmpty()) {
                    Tracer.e(TAG, "Failed to retrieve HTTP body for policy file request");
                    return null;
                }
                policy = new CspCustomPolicy();
                policy.setPolicy(customPolicyStr);
                // Saved so the next fetch can send it back in If-None-Match.
                policy.seteTag(CspHttpResponseHandler.getEtag(cspHttpResponse.getResponseHeaders()));
                HashMap<String, String> additionalInfo = CspHttpResponseHandler.getCustomHeaders(cspHttpResponse.getResponseHeaders());
                String contentType = null;
                // The custom header map can be null; a fresh map still lets the content type be
                // recorded.
                if (additionalInfo == null)
                    additionalInfo = new HashMap<String, String>();
                contentType = CspHttpResponseHandler.getContentType(cspHttpResponse.getResponseHeaders());
                if (contentType != null)
                    additionalInfo.put("Content-Type", contentType);

                JSONObject additionalInfoJson = new JSONObject();
                for (String key : additionalInfo.keySet()) {        //convert header map to JSON
                    try {
                        additionalInfoJson.put(key, additionalInfo.get(key));
                    }
                    catch (JSONException e) {
                        Tracer.e(TAG,"Exception while adding content type :" +e.getMessage());
                    }
                }
                // Strips every backslash from the JSON text, so a content type serialized as
                // application\/json is stored as application/json.
                policy.setAdditionalInfo(additionalInfoJson.toString().replace("\\",""));
            }
            long ttl = CspHttpResponseHandler.getMaxAge(cspHttpResponse.getResponseHeaders());
            // For example, a clock reading of 1000 and a max-age of 60 store the expiry "1060".
            long expiry = DeviceUtils.getCurrentTime() + ttl;
            policy.setTtl(String.valueOf(expiry));
            // A policy just fetched or confirmed is never stale; the store's flag decides when the
            // next fetch happens.
            policy.setStale(false);
            return policy;
        } catch (CspHttpException ex) {
            Tracer.e(TAG, String.format("REST call failed, %s", ex.getMessage()));
            // Error details come from the last response the HTTP client holds, not from the
            // exception.
            lastErrorInfo = ErrorInfoUtils.buildErrorInfoFromHttpResponse(httpClient.getCspHttpResponse(), appid, ServerNames.SERVER_CUSTOM_POLICY.toString());
        }
        return null;
    }

    private ArrayList<String> getPolicyServers(String appid) {
        String puid = "e4924ad0-c513-11e3-be43-ef8523d0c858";
        String action ="get";
        String canoncialName = ServerNames.SERVER_CUSTOM_POLICY.toString();
        CspServiceDiscoveryClient serviceClient = new CspServiceDiscoveryClient(context);
        return serviceClient.getServersForService(puid, action, canoncialName);
    }

    /**
     * Builds the request body and tries each discovered server in order, returning the first
     * policy obtained or null when discovery returns nothing or every server fails.
     */
    private CspCustomPolicy fetchPolicy(String appid, String category, CspCustomPolicy curCustomPolicy) {
        // get policy server
        ArrayList<String> policyServers = getPolicyServers(appid);
        if (policyServers == null || policyServers.size() == 0) {
            Tracer.e(TAG, "unable to get policy servers");
            return null;
        }

        // get cached params, in case of no params use default: device type, OS version, Locale
        CspCustomPolicyStore customPolicyStore = new CspCustomPolicyStore(context);
        // Falls back to an empty request when no params were saved for this app id and category
        // through setParams.
        CspCustomPolicyRequest cspCustomPolicyRequest = customPolicyStore.getParams(appid, category);
        if (cspCustomPolicyRequest == null) {
            Tracer.i(TAG, String.format("unable to get policy params for appid %s ", appid));
            cspCustomPolicyRequest = new CspCustomPolicyRequest();
        }

        // Makes sure the inner request exists and is attached, so the defaults set below are
        // serialized by toJSON.
        CspPolicyRequest policyRequestInfo = cspCustomPolicyRequest.getPolicyRequest();
        if (policyRequestInfo == null){
            policyRequestInfo = new CspPolicyRequest();
            cspCustomPolicyRequest.setPolicyRequest(policyRequestInfo);
        }

        // Device type, OS version and locale are filled only when the stored value is null or
        // empty.
        if (policyRequestInfo.getDeviceType() == null || policyRequestInfo.getDeviceType().isEmpty())
            policyRequestInfo.setDeviceType(DeviceUtils.getDeviceType(context));
        if (policyRequestInfo.getOsVersion() == null || policyRequestInfo.getOsVersion().isEmpty()) {
            String OS_version = DeviceUtils.getDeviceOSVersion();
            policyRequestInfo.setOsVersion(OS_version);
        }
        if (policyRequestInfo.getLocale() == null || policyRequestInfo.getLocale().isEmpty())
            policyRequestInfo.setLocale(DeviceUtils.getDeviceLocale());

        // The category goes into the additional params only when there are none; stored additional
        // params are sent unchanged.
        if (policyRequestInfo.getAdditionalParams() == null || policyRequestInfo.getAdditionalParams().isEmpty()) {
            HashMap<String, String> map = new HashMap<>();
            map.put(CspCustomPolicyRequest.JSON_CATEGORY, category);
            policyRequestInfo.setAdditionalParams(map);
        }
        // The app id is always overwritten with the one requested, whatever was stored.
        policyRequestInfo.setAppid(appid);
        // call server one by one until its success
        CspCustomPolicy customPolicy = null;
        // Blank entries and the literal text "null" (in any case) are skipped; when all servers
        // fail, lastErrorInfo holds the error from the last HTTP failure.
        for (String server : policyServers) {
            if (server == null || server.isEmpty() || server.compareToIgnoreCase("null") == 0)
                continue;
            customPolicy = requestPolicy(server, appid, cspCustomPolicyRequest, curCustomPolicy);
            if (customPolicy != null) {
                Tracer.i(TAG, String.format("got custom policy for appid %s", appid));
                break;
            }
        }
        return customPolicy;
    }

    /**
     * Persists the policy text, expiry, tag and additional info; a 304 result is also stored so
     * its renewed expiry is saved.
     */
    private void storePolicy(String appId, String category, CspCustomPolicy customPolicy) {
            Tracer.i(TAG, "storing custom policy for appid " + appId + " and category " + category);
        CspCustomPolicyStore customPolicyStore = new CspCustomPolicyStore(context);
        customPolicyStore.store(appId, category, customPolicy.getPolicy(), customPolicy.getTtl(), customPolicy.geteTag(), customPolicy.getAdditionalInfo());

        //raise event if 1. requested 2. its not 304
        if (notifyOnRefresh && customPolicy.getHttpResponseCode() != 304) {
            CspEventPacket event = new CspEventPacket();
            event.setData(customPolicy.getPolicy());
            CspEventIdentity eventIdentity = new CspEventIdentity();
            eventIdentity.setEventAppid(appId);
            eventIdentity.setCategory("core");
            String eventId = "custompolicyrefresh." + category;
            eventIdentity.setId(eventId);
            event.setIdentity(eventIdentity);
            event.setVersion("v1");
            CspEventDispatcher dispatcher = CspEventDispatcher.getInstance(context);
            dispatcher.post(event);
        }
    }

    /**
     * Each call returns a new store over the same context; getCustomPolicy and setParams obtain
     * their store through here.
     */
    protected CspCustomPolicyStore getCspCustomPolicyStore() {
        return new CspCustomPolicyStore(context);
    }

    public CspErrorInfo getCspErrorInfo() {
        return lastErrorInfo;
    }

    /**
     * Returns null for an invalid app id or category, the cached copy while it is fresh, otherwise
     * a newly fetched one; throws CspGeneralException when fetching fails and no stale copy may be
     * used.
     */
    public CspCustomPolicy getCustomPolicy(String appId, String category) throws CspGeneralException {

        if (!CoreUtils.isAppIdValid(appId) || !StringUtils.isValidString(category)) {
            Tracer.e(TAG, "appid is invalid");
            // Reuses an existing error object, overwriting only its type and description.
            if (lastErrorInfo == null)
                lastErrorInfo = new CspErrorInfo();
            lastErrorInfo.setErrorType(CspErrorType.INVALID_INPUT);
            lastErrorInfo.setErrorDescription("appId or category is invalid");
            return null;
        }

        // Tracks whether lock() returned, so the finally block unlocks only a lock this thread
        // holds.
        boolean isLocked = false;
        try {
            lock.lock();
            isLocked = true;
            CspCustomPolicy policy;
            // check in local storage
            CspCustomPolicyStore customPolicyStore = getCspCustomPolicyStore();
            CspCustomPolicy cachedCustomPolicy = customPolicyStore.get(appId, category);
            // A missing entry or one flagged stale triggers a fetch, passing the cached copy so
            // its tag can be sent.
            if (cachedCustomPolicy == null || cachedCustomPolicy.isStale()) { // not present or stale then get from service
                policy = fetchPolicy(appId, category, cachedCustomPolicy);
                if (policy != null) {
                    storePolicy(appId, category, policy);
                } else {
                    // Throws when stale fallback is disabled or there is nothing cached to fall
                    // back on.
                    if (!useStaleOnFailure || cachedCustomPolicy == null)
                        throw new CspGeneralException("Unable to fetch Policy", "Unable to fetch Policy");
                    policy = cachedCustomPolicy;
                }
            } else {
                policy = cachedCustomPolicy;
            }
            return policy;
        } finally {
            if (isLocked) {
                lock.unlock();
            }
        }
    }

    /**
     * Saves request parameters for an app id and the request's category; returns false for an
     * invalid app id or a null request, and true without writing when the stored params already
     * match.
     */
    public boolean setParams(String appId, CspCustomPolicyRequest cspPolicyParams, boolean skipMerge) {

        if(!CoreUtils.isAppIdValid(appId)){
            Tracer.e(TAG,"appid is invalid");
            return  false;
        }

        if(cspPolicyParams == null){
            Tracer.e(TAG,"CspCustomPolicyRequest is null");
            return  false;
        }

        CspCustomPolicyStore customPolicyStore = getCspCustomPolicyStore();
        CspCustomPolicyRequest storedCustomPolicyRequest = customPolicyStore.getParams(appId, cspPolicyParams.getCategory());
        if(storedCustomPolicyRequest != null){
            if(storedCustomPolicyRequest.comparePolicyRequest(cspPolicyParams)){
                Tracer.i(TAG,"stored policy params same as passed one " + cspPolicyParams.toJSON());
                return true;
            }
            Tracer.i(TAG,"stored vs passed are different stored:" + storedCustomPolicyRequest.toJSON() + "  | passed: " + cspPolicyParams.toJSON());
            // Unless skipMerge is set, stored values are merged into the passed request before it
            // replaces the stored one.
            if (!skipMerge)
                cspPolicyParams.mergeParams(storedCustomPolicyRequest);
        }
        boolean ret = customPolicyStore.setParams(appId, cspPolicyParams, "");
        return ret;
    }

}
