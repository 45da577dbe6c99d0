/*
 * Obtains and keeps this device's client id from the basic enrollment servers. getCspEnrollInfo
 * reads the stored enrollment and returns it at once in cached mode. Otherwise it discovers the
 * server URLs and reads the maximum nonce count from policy. Then, under a static lock, it
 * re-reads the record and chooses a path: an OFFLINE record is registered offline, an unexpired
 * record is returned, an expired record is re-synced, and a missing record is synced and, if
 * allowed, generated offline. Every successful path stores the new record through CspDeviceIdStore
 * and deletes all stored nonces. postToServer tries each discovered URL in turn and records
 * failures in lastErrorInfo.
 */
package com.zenrivio.csp.internal.base.enrollment.basic;

import android.content.Context;

import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.enrollment.CspDeviceId;
import com.zenrivio.csp.internal.base.enrollment.CspDeviceIdCallBackStore;
import com.zenrivio.csp.internal.base.enrollment.CspDeviceIdStore;
import com.zenrivio.csp.internal.base.enrollment.CspDeviceNonceStore;
import com.zenrivio.csp.internal.base.enrollment.CspEnrollInfo;
import com.zenrivio.csp.internal.base.enrollment.CspEnrollStatus;
import com.zenrivio.csp.internal.base.enrollment.offline.CspOfflineEnrollmentClient;
import com.zenrivio.csp.internal.base.errorexception.CspErrorId;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.errorexception.ErrorInfoSerializerType;
import com.zenrivio.csp.internal.base.errorexception.ErrorInfoUtils;
import com.zenrivio.csp.internal.base.logging.CloudLogger;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.network.CspHttpClient;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.policy.CspPolicySerializer;
import com.zenrivio.csp.internal.base.servicediscovery.CspServiceDiscoveryClient;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.PolicyLookup;
import com.zenrivio.csp.internal.constants.RESTErrors;
import com.zenrivio.csp.internal.constants.ServerNames;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This class provides access to Basic enrollment.
 */

public class CspBasicEnrollClient extends CspComponent {

    /**
     * Static and fair, so every instance in the process serializes the read-decide-sync section of
     * getCspEnrollInfo, and waiting callers proceed in order.
     */
    private static final ReentrantLock enrollLock = new ReentrantLock(true);
    private static final String logTag = CspBasicEnrollClient.class.getSimpleName();
    /**
     * Static, so once getDeviceId sets it, the offline warning is not logged again by any instance
     * for the rest of the process.
     */
    private static boolean offlineWarned = false;
    /**
     * Set by postToServer when a post throws and reassigned in handleBasicSync. It is never
     * cleared on success, so it can hold an error from an earlier call.
     */
    private CspErrorInfo lastErrorInfo;
    private String appId;
    private Context context;
    /**
     * Starts at 10 in the constructor and is replaced by the policy value in getCspEnrollInfo when
     * that value is positive.
     */
    private int maxNonceCount;
    private boolean allowOfflineGeneration;
    private boolean useCachedEnrollment;

    /**
     * Empty until getCspEnrollInfo assigns the discovered list, so postToServer called before that
     * has no server to try.
     */
    ArrayList<String> serverUrls;

    /**
     * Construct an instance of CspBasicEnrollClient Client
     *
     */
    public CspBasicEnrollClient(Context ctx){
        this(ctx, "YOUR_CSP_APP_ID");
    }

    /**
     * Construct an instance of CspBasicEnrollClient Client
     *
     * @param ctx is a instance of Context to get application context
     * @param appId is a instance of String is Application Id
     */
    public CspBasicEnrollClient(Context ctx, String appId){
        this(ctx, appId, false, false);
    }

    /**
     * Construct an instance of CspBasicEnrollClient Client
     *
     * @param ctx is a instance of Context to get application context
     * @param appId is a instance of String is Application Id
     */
    public CspBasicEnrollClient(Context ctx, String appId, boolean useCachedEnrollment){
        this(ctx, appId, useCachedEnrollment, false);
    }
    /**
     * Construct an instance of CspBasicEnrollClient Client
     *
     * @param ctx is a instance of Context to get application context
     * @param appId is a instance of String is Application Id
     */
    public CspBasicEnrollClient(Context ctx, String appId, boolean useCachedEnrollment, boolean allowOffline){
        context = ctx;
        // A null or empty appId falls back to the same default string that the one-argument
        // constructor passes.
        if (appId == null || appId.isEmpty()) {
            this.appId = "YOUR_CSP_APP_ID";
        } else {
            this.appId = appId;
        }
        name = "basicenroll";
        maxNonceCount = 10;
        allowOfflineGeneration = allowOffline;
        this.useCachedEnrollment = useCachedEnrollment;
        serverUrls = new ArrayList<>();
    }

    /**
     * Generates offline enrollment data
     *
     */
    private CspEnrollInfo generateOfflineEnrollment(){
        CspDeviceId devId = null;
        CspOfflineEnrollmentClient offlineEnroll = getOfflineEnrollmentClient();
        // A thrown exception is logged and treated the same as a null result. On success, the
        // record is stored with OFFLINE status and the current time, and all stored nonces are
        // deleted.
        try {
            devId = offlineEnroll.generate();
        } catch (Exception e) {
            Tracer.e(logTag, "Exception in generateOffline() :" + e.getMessage());
        }
        if (devId == null) {
            Tracer.e(logTag, "GenerateOffline failed");
            return null;
        }

        CspEnrollInfo einfo = new CspEnrollInfo();
        einfo.setCspDeviceId(devId);
        einfo.setLastEnrolledTime(DeviceUtils.getCurrentTime());
        einfo.setEnrollStatus(CspEnrollStatus.OFFLINE.getValue());
        CspDeviceIdStore deviceIdStore = new CspDeviceIdStore(this.context);
        deviceIdStore.store(einfo);
        CspDeviceNonceStore nonceStore = new CspDeviceNonceStore(this.context);
        nonceStore.deleteAllNonce();
        return einfo;
    }

    /**
     * Sync with host server
     *
     * @return the synced enroll info, or null if the sync failed
     */
    private CspEnrollInfo handleBasicSync(String dvcId, String nonce, long lastEnrolledTime) {
        CspDeviceId devId = null;
        String jsonPayload = buildSyncRequestJson(dvcId, nonce);

        Tracer.d(logTag, "Client id in sync =" + dvcId);
        // On failure, handleBasicSync inspects only backend errors that carry a non-null code. An
        // EnrollmentMismatchError falls through to offline registration with the same id and
        // nonce, and that call's result is returned. Any other backend code is sent to the cloud
        // log together with the HTTP status. Every other failure just returns null.
        devId = postToServer("/SyncClientId", jsonPayload);

        if (devId == null) {
            Tracer.e(logTag, "HandleBasicSync failed");
            // getCspErrorInfo returns this same field, so this keeps whatever postToServer last
            // recorded. If every server answered but failed to parse, no new error was recorded,
            // and an older one may remain.
            lastErrorInfo = getCspErrorInfo();
            if (lastErrorInfo != null) {
                if (lastErrorInfo.getErrorInfoSerializerMapForKey(ErrorInfoSerializerType.CSP_BACKEND) != null &&
                        lastErrorInfo.getErrorInfoSerializerMapForKey(ErrorInfoSerializerType.CSP_BACKEND).getErrorCode() != null) {
                    if (lastErrorInfo.getErrorInfoSerializerMapForKey(ErrorInfoSerializerType.CSP_BACKEND).getErrorCode().equalsIgnoreCase(RESTErrors.EnrollmentMismatchError.toString())) {
                        Tracer.e(logTag, "This clientid is offline generated and has not been registered. So try offline sync "+dvcId);
                        return handleOfflineSync2(dvcId, nonce, lastEnrolledTime);
                    } else {
                        String httpcode = lastErrorInfo.getExtendedInfoForKey("HTTPSTATUSCODE");
                        if (httpcode == null) {
                            httpcode = "";
                        }
                        CspErrorType errorType = lastErrorInfo.getErrorType();
                        if (errorType == null)
                            errorType = CspErrorType.UNKNOWN;
                        String msg = String.format("Enrollment Failed.Appid=%s ErrorType=%d Error=%s httpstatus=%s", this.appId,
                                errorType.getValue(), errorType.getStringValue(), httpcode);
                        CloudLogger cloudLogger = CloudLogger.getInstance(this.context);
                        cloudLogger.e(logTag, msg);
                    }
                }
            }
            return null;
        }
        // The server's answer replaces the stored record with ENROLLED status and the current
        // time.
        CspEnrollInfo einfo = new CspEnrollInfo();
        einfo.setCspDeviceId(devId);
        einfo.setEnrollStatus(CspEnrollStatus.ENROLLED.getValue());
        einfo.setLastEnrolledTime(DeviceUtils.getCurrentTime());
        CspDeviceIdStore deviceIdStore = new CspDeviceIdStore(this.context);
        deviceIdStore.store(einfo);
        CspDeviceNonceStore nonceStore = new CspDeviceNonceStore(this.context);
        nonceStore.deleteAllNonce();

        // This runs only when a previous id existed and the server returned a different one,
        // compared case-insensitively. A first enrollment with an empty id never notifies. Each
        // registered callback client id is told the new device id.
        if(dvcId != null && !dvcId.isEmpty()) {
            if (!dvcId.equalsIgnoreCase(devId.getDeviceId())) {
                String msg = String.format("device id flipped old:%s new:%s", dvcId, devId.getDeviceId());
                CloudLogger cloudLogger = CloudLogger.getInstance(this.context);
                cloudLogger.e(logTag, msg);
                // inform the registered callbacks about the device id change
                CspDeviceIdCallBackStore store = new CspDeviceIdCallBackStore(this.context);
                ArrayList<String> cbList = store.get();
                if (cbList != null) {
                    for (String cbClientId : cbList) {
                        McCSPClientImpl.OnDeviceIdChange(cbClientId, devId.getDeviceId());
                    }
                }
            }
        }


        return einfo;
    }

    /**
     * Syncs offline generated clientid with host server
     *
     * @return the registered enroll info, or null if the sync failed
     */
    private CspEnrollInfo handleOfflineSync2(String clientId, String nonce, long lastEnrolledTime) {
        CspDeviceId devId = null;

        // Both values must be non-empty, otherwise no request is sent. This means a first-time
        // sync with no stored id can never reach offline registration.
        if(clientId == null || clientId.isEmpty() || nonce == null || nonce.isEmpty()) {
            Tracer.e(logTag, "clientid is empty.So we cant do offline sync.");
            return null;
        }

        Tracer.d(logTag, "handleOfflineSync() client id=" + clientId);
        CspBasicEnrollRequest serverRequest = new CspBasicEnrollRequest();
        serverRequest.setClientId(clientId);
        // The stored nonce is sent as next_nonce, and prev_nonce is left empty, so the request
        // carries "".
        serverRequest.setNewNonce(nonce);

        devId = postToServer("/RegisterOffline", serverRequest.toJSON());

        if (devId == null) {
            Tracer.e(logTag, "HandleOfflineSync failed");
            return null;
        }
        CspEnrollInfo einfo = new CspEnrollInfo();
        einfo.setCspDeviceId(devId);
        einfo.setEnrollStatus(CspEnrollStatus.REGISTERED.getValue());
        einfo.setLastEnrolledTime(DeviceUtils.getCurrentTime());
        CspDeviceIdStore deviceIdStore = new CspDeviceIdStore(this.context);
        deviceIdStore.store(einfo);
        CspDeviceNonceStore nonceStore = new CspDeviceNonceStore(this.context);
        nonceStore.deleteAllNonce();
        // Elapsed time from the previous enrollment to now, in DeviceUtils.getCurrentTime units.
        // For example, a previous value of 1000 and a current value of 5000 gives "4000".
        long timeDiff = einfo.getLastEnrolledTime() - lastEnrolledTime;
        CloudLogger cloudLogger = CloudLogger.getInstance(this.context);
        String msg = String.format("clientid status is synced.clientid=%s timetaken=%s",devId.getDeviceId(),String.valueOf(timeDiff));
        cloudLogger.eWithErrorId(logTag,msg,CspErrorId.OE_CLIENT_ID_SYNCED.getErrorId());

        return einfo;
    }

    /**
     * builds enrollment request for basic enrollment
     *
     * @return json payload for basic enrollment request
     */
    private String buildSyncRequestJson(String dvcId, String nonce) {
        CspBasicEnrollRequest serverRequest = new CspBasicEnrollRequest();

        // A null id leaves the field unset, and the request's getter then sends "".
        if (dvcId != null) {
            serverRequest.setClientId(dvcId);
        }
        if (nonce == null) {
            nonce = "";
        }
        // With no last nonce, a random UUID is sent as next_nonce with no prev_nonce, and nothing
        // is written to the nonce store.
        if (nonce.isEmpty()) {
            Tracer.i(logTag, "lastSeenNonce empty, probably first time enrollment");
            serverRequest.setNewNonce(UUID.randomUUID().toString());
        } else {
            CspDeviceNonceStore nonceStore = new CspDeviceNonceStore(this.context);
            ArrayList<String> nonceList = nonceStore.get(nonce);
            if (nonceList == null) {
                nonceList = new ArrayList<>();
            }
            // Add the lastSeenNonce at the beginning of the nonceList.
            nonceList.add(0, nonce);
            int count = nonceList.size();
            // Below the limit, the whole chain is sent, for example "n0,n1,n2" for three entries.
            // A fresh UUID becomes the next nonce and is stored paired with the current nonce.
            if (count < maxNonceCount) {
                serverRequest.setPrevNonce(StringUtils.ListToString(nonceList, ","));
                String newNonce = UUID.randomUUID().toString();
                serverRequest.setNewNonce(newNonce);
                nonceStore.store(nonce, newNonce);
            } else {
                Tracer.i(logTag, String.format("reached maxnonce count %d . so trimming", maxNonceCount));
                // At or over the limit, no new nonce is made or stored, and the oldest entry in
                // the list is reused as next_nonce.
                serverRequest.setNewNonce(nonceList.get(nonceList.size() - 1));
                // prev_nonce keeps the first half and the last half of the list. With max 10 and
                // 12 entries, halfCount is 5, giving entries 0 to 4 plus 7 to 11. With max 9 and 9
                // entries, the first 4 are kept, halfCount becomes 5 for the odd limit, and the
                // last 5 are added, so all 9 are sent.
                int halfCount = maxNonceCount / 2;
                List<String> newList = new ArrayList<>(nonceList.subList(0, halfCount));
                if (maxNonceCount % 2 != 0) {
                    halfCount++;
                }
                int last = nonceList.size();
                newList.addAll(nonceList.subList(last - halfCount, last));
                serverRequest.setPrevNonce(StringUtils.ListToString(newList, ","));
            }
        }

        return serverRequest.toJSON();
    }

    /**
     * URLs are tried in list order, skipping null, empty and "null" in any case. The first
     * response that loadFromJson accepts wins. A response that fails to parse moves on without
     * recording an error, while an exception records one built from the client's HTTP response.
     * The method returns null when every server fails or the list is empty.
     */
    private CspDeviceId postToServer(String path, String requestJson) {
        ArrayList<String> basicServerList = this.getServerUrls();
        for (String server : basicServerList) {
            if (server != null && !server.isEmpty() ) {
                if(server.compareToIgnoreCase("null") == 0){
                    continue;
                }
                // A new HTTP client is created for each server attempt.
                CspHttpClient httpClient = createHttpClient();
                httpClient.setParent(this);
                try {
                    String response = httpClient.doHttpPost(server + path, requestJson, "application/json", "YOUR_CSP_APP_ID").getResponse();
                    CspDeviceId devId = new CspDeviceId();
                    if (devId.loadFromJson(response)) {
                        Tracer.e(logTag,"SyncWithServer passed for "+ path);
                        return devId;
                    }
                } catch (Exception e){
                    Tracer.e(logTag, "Exception in getFromServer :" + e.getMessage());
                    lastErrorInfo = ErrorInfoUtils.buildErrorInfoFromHttpResponse(httpClient.getCspHttpResponse(), appId, ServerNames.SERVER_BASIC_ENROLLMENT.toString());
                }
            }
        }
        Tracer.e(logTag,"SyncWithServer failed for "+ path);
        return null;
    }
    /**
     * Package-visible factories. Each call returns a new object bound to this client's context.
     */
    CspDeviceIdStore getDeviceIdStore(){
        return new CspDeviceIdStore(this.context);
    }
    CspOfflineEnrollmentClient getOfflineEnrollmentClient(){
        return new CspOfflineEnrollmentClient(this.context);
    }
    CspHttpClient createHttpClient() {
        return new CspHttpClient(context, appId, ServerNames.SERVER_BASIC_ENROLLMENT.toString());
    }

    /**
     * Gets the CSP device enroll info. If the enrollment is expired it syncs with the
     * enrollment server
     *
     * @return CspEnrollInfo for the current enrollment
     */
    public CspEnrollInfo getCspEnrollInfo() {
        CspDeviceIdStore deviceIdStore = getDeviceIdStore();
        // This read outside the lock is only used for the cached-mode return and may be null. The
        // decision below re-reads the record under the lock.
        CspEnrollInfo cspCachedEnrollInfo = deviceIdStore.get();

        if (useCachedEnrollment) {
            Tracer.i(logTag, "returning from cache");
            return cspCachedEnrollInfo;
        }

        CspServiceDiscoveryClient serviceDiscoveryClient = getCspServiceDiscoveryClient();
        serviceDiscoveryClient.setParent(this);
        ArrayList<String> serverUrls = serviceDiscoveryClient.getServersForService("YOUR_CSP_APP_ID", "get", ServerNames.SERVER_BASIC_ENROLLMENT.toString());
        // Discovery failure returns null before the lock is taken, and it does not touch stored
        // data.
        if (serverUrls == null || serverUrls.size() == 0) {
            Tracer.e(logTag, "Failed to get basic enrollment url");
            return null;
        }

        CspPolicyClientV2 policyClient = getCspPolicyClientV2();
        policyClient.setParent(this);
        CspPolicyInfo cspPolicyInfo = policyClient.getSerializedPolicy("YOUR_CSP_APP_ID", PolicyLookup.cacheThenDefault);

        if (cspPolicyInfo != null) {
            if (cspPolicyInfo.getPolicy() != null) {
                CspPolicySerializer policy = cspPolicyInfo.getPolicy();
                if (policy.getGeneralSettings().getMaxNonceCount() > 0) {
                    maxNonceCount = policy.getGeneralSettings().getMaxNonceCount();
                }
            }
        }

        enrollLock.lock();
        try {
            // The record is re-read after acquiring the lock, so a thread that waited sees any
            // record that the previous holder stored.
            CspEnrollInfo cspRecentEnrollInfo = deviceIdStore.get();
            // With no stored record, both the id and the nonce are "", which makes
            // buildSyncRequestJson start a fresh nonce.
            String clientId = cspRecentEnrollInfo == null ? "" : cspRecentEnrollInfo.getCspDeviceId().getDeviceId();
            String lastNonce = cspRecentEnrollInfo == null ? "" : cspRecentEnrollInfo.getCspDeviceId().getNonce();
            this.serverUrls = serverUrls;

            if(cspRecentEnrollInfo!=null){
                // An OFFLINE record is registered without checking its TTL. If registration fails,
                // the old offline record is returned unchanged.
                if(cspRecentEnrollInfo.getEnrollStatus() != null && cspRecentEnrollInfo.getEnrollStatus().equalsIgnoreCase(CspEnrollStatus.OFFLINE.getValue())){
                    CspEnrollInfo syncedEnrollInfo = handleOfflineSync2(clientId,lastNonce, cspRecentEnrollInfo.getLastEnrolledTime());
                    if (syncedEnrollInfo != null) {
                        cspRecentEnrollInfo = syncedEnrollInfo;
                    }
                } else {
                    Tracer.i(logTag,"enrollstatus="+cspRecentEnrollInfo.getEnrollStatus());
                    if (cspRecentEnrollInfo.isTTLExpired() == false) {
                        Tracer.i(logTag,"looks enrolldata is good.");
                        return cspRecentEnrollInfo;
                    } else {
                        Tracer.i(logTag,"already expired.so going for enrollment");
                        // If the re-sync fails, the expired record is returned rather than null.
                        CspEnrollInfo syncedEnrollInfo = handleBasicSync(clientId,lastNonce,cspRecentEnrollInfo.getLastEnrolledTime());
                        if (syncedEnrollInfo != null) {
                            cspRecentEnrollInfo = syncedEnrollInfo;
                        }
                    }
                }
            }else{
                Tracer.i(logTag,"clientid empty.so trying basicsyn");
                // A time of 0 is passed because no previous enrollment exists. If the sync fails
                // and offline generation was not enabled, the method returns null.
                cspRecentEnrollInfo = handleBasicSync(clientId,lastNonce,0);

                if (cspRecentEnrollInfo == null) {
                    if(allowOfflineGeneration){
                        Tracer.i(logTag,"going to generate offline.");
                        cspRecentEnrollInfo = generateOfflineEnrollment();
                    }
                }
            }
            return cspRecentEnrollInfo;
        } finally {
            // Runs on every return inside the try, including the early return of unexpired data.
            enrollLock.unlock();
        }
    }

    public CspErrorInfo getCspErrorInfo(){
        return lastErrorInfo;
    }
    CspPolicyClientV2 getCspPolicyClientV2(){
        return new CspPolicyClientV2(this.context, true);
    }
    CspServiceDiscoveryClient getCspServiceDiscoveryClient(){
        return new CspServiceDiscoveryClient(context);
    }
    /**
     * Gets the Device id based on the Csp Enrollment Info
     *
     * @return the device id of the current enrollment
     */
    public String getDeviceId() {

        // Returns null when enrollment fails or has no device id. An OFFLINE id is still returned,
        // and the first one seen in the process is reported to the cloud log once.
        CspEnrollInfo enrollInfo = getCspEnrollInfo();
        if (enrollInfo != null && enrollInfo.getCspDeviceId() != null) {
            if(enrollInfo.getEnrollStatus() != null && enrollInfo.getEnrollStatus().equals(CspEnrollStatus.OFFLINE.getValue())){
                if(offlineWarned == false) {
                    offlineWarned = true;
                    CloudLogger cloudLogger = CloudLogger.getInstance(this.context);
                    String msg = "clientid status is still offline " + enrollInfo.getCspDeviceId().getDeviceId();
                    cloudLogger.eWithErrorId(logTag,msg,CspErrorId.OE_CLIENT_ID_OFFLINE.getErrorId());
                }
            }
            return enrollInfo.getCspDeviceId().getDeviceId();
        } else {
            Tracer.e(logTag, "getCspEnrollInfo failed");
            return null;
        }

    }

    public ArrayList<String> getServerUrls() {
        return serverUrls;
    }
}
