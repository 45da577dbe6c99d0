package com.zenrivio.bp.messaging.internal.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrivio.bp.messaging.IConfigProvider;
import com.zenrivio.bp.messaging.IContextProvider;
import com.zenrivio.bp.messaging.IEventUploadProvider;
import com.zenrivio.bp.messaging.MessagingServices;
import com.zenrivio.bp.messaging.internal.concurrency.MsgBackgroundWorker;
import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.policy.MessagingPolicyDefault;
import com.zenrivio.bp.messaging.internal.serializer.MessagingJsonSerializer;
import com.zenrivio.bp.messaging.internal.usercontext.UserInfoClient;
import com.zenrivio.bp.messaging.internal.utils.CommonUtils;
import com.zenrivio.csp.common.api.CspApiClient;
import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.common.interfaces.IResultCallback;
import com.zenrivio.csp.core.CoreAPI;
import com.zenrivio.csp.core.internal.base.McCoreClientImpl;
import com.zenrivio.csp.core.result.GetClientIdResult;
import com.zenrivio.csp.core.result.GetPolicyResult;
import com.zenrivio.csp.core.result.RegisterEventResult;
import com.zenrivio.csp.core.result.SetEnrollmentDataResult;
import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.analytics.events.LogEvent;
import com.zenrivio.csp.internal.base.enrollment.context.CspContextEnrollModel;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class CspProvider implements IContextProvider, IConfigProvider, IEventUploadProvider {
    private static final String TAG = CspProvider.class.getSimpleName();
    public static final String SERVICE_POLICY = "csp_policy";
    public static final String CONFIG_CONTEXT_KEYS = "configcontextkeys";
    public static final String FCM_KEYS = "fcmkeys";
    public static final String DEVICE_CONTEXT_KEYS = "devicecontextkeys";
    public static final String GRID_IDENTIFIERS = "gridIdentifiers";

    // Application id of the host app at the CSP service
    private static final String HOST_APP_ID = "YOUR_CSP_APPLICATION_ID";

    private static CspProvider instance = null;
    private IConfigCallback callback = null;
    private Map<String, String> policyCache;
    private Map<String, String> contextDataCache;
    Context context;

    protected MessagingPolicyDefault getNewMessagingPolicyDefault() {
        return new MessagingPolicyDefault();
    }

    @Override
    public void setCallback(@NonNull IConfigCallback callback) {
        this.callback = callback;
    }

    public static CspProvider getInstance(@NonNull Context context, @NonNull String appId) {

        synchronized (CspProvider.class) {
            if (instance == null) {
                instance = new CspProvider(context, appId);
                instance.initInBackground(appId);
            }
            return instance;
        }
    }

    static CspApiClient apiClient;

    private CspProvider(@NonNull Context context, @NonNull String appId) {
        this.context = context;
        policyCache = Collections.synchronizedMap(new HashMap<>());
        contextDataCache = Collections.synchronizedMap(new HashMap<>());
    }

    protected CspApiClient getCspApiClient() {
        return apiClient;
    }

    protected CspContextEnrollModel getCspContextEnrollModel() {
        return new CspContextEnrollModel(context);
    }

    protected MessagingJsonSerializer getNewMessagingJsonSerializer() {
        return new MessagingJsonSerializer();
    }

    protected IntentFilter getIntentFilter(@NonNull String action) {
        return new IntentFilter(action);
    }

    protected LocalBroadcastManager getLocalBroadcastManager(@NonNull Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    protected CspPolicyClientV2 getCspPolicyClientV2() {
        return new CspPolicyClientV2(context, false);
    }

    protected void runOnBackgroundThread(Runnable runnable) {
        MsgBackgroundWorker.submit(runnable);
    }

    private void cachePolicy(String appId, String policy) {
        if ((policy != null) && (!policy.isEmpty())) {
            policyCache.put(appId, policy);
        }
    }

    private void cacheContextData(String appId, String contextData) {
        if ((contextData != null) && (!contextData.isEmpty())) {
            contextDataCache.put(appId, contextData);
        }
    }

    /*
    Returns the cached policy for given appId. If Policy was not cached, then it first refreshes the
    policy from the server and then returns the policy.
    Returns null in case of exception or in case no valid policy is found for given appId
    */
    public String getPolicy(@NonNull String appId) {
        String policy = policyCache.get(appId);
        if ((policy != null) && (!policy.isEmpty())) {
            Tracer.i(TAG, "Returning cached Policy");
        } else {
            policy = fetchPolicyFromServer(appId);
        }
        return policy;
    }


    /*
    Fetches policy from the server and updates the cache with new policy and returns it
    Returns null in case of exception or in case no valid policy is found for given appId
    */
    private String fetchPolicyFromServer(@NonNull String appId) {
        waitForConnection();
        String policy = null;
        if ((apiClient != null) && (apiClient.isConnected())
                && shouldFetchPolicy(appId)) {
            try {
                GetPolicyResult policyResult = (GetPolicyResult) CoreAPI.SERVICES.getPolicySync(apiClient, appId);
                if (policyResult.getStatus().isSuccess()) {
                    policy = policyResult.getPolicy();
                    cachePolicy(appId, policy);
                }
            } catch (Exception e) {
                Tracer.e(TAG, "Exception occurred during getPolicyFromCsp: " + e.getMessage());
            }
        }
        return policy;
    }

    private boolean shouldFetchPolicy(String appId) {
        return true;
    }

    private String buildRegInfoJson(@NonNull String eventCategory,
                                    @NonNull String eventId,
                                    @NonNull String receiver) {
        JSONObject regInfoJson = new JSONObject();
        try {
            regInfoJson.put("eventcategory", eventCategory);
            regInfoJson.put("eventid", eventId);
            regInfoJson.put("intent_filter", receiver);
        } catch (Exception e) {
            Tracer.d(TAG, "Exception while creating regInfoJson: " + e.getMessage());
        }
        return regInfoJson.toString();
    }

    private boolean registerEventWithCsp(@NonNull String appId,
                                         @NonNull String regInfoJson,
                                         @NonNull String listenerId) {
        if (apiClient != null && apiClient.isConnected()) {
            CoreAPI.SERVICES.registerEvent(apiClient, appId, regInfoJson, listenerId)
                    .setResultCallback(new IResultCallback<RegisterEventResult>() {
                        @Override
                        public void onResult(RegisterEventResult result) {
                        }
                    });
        }
        return true;
    }


    private BroadcastReceiver policyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("event_data");
            String appId = intent.getStringExtra("context_data");
            Tracer.i(TAG,
                    "Received new Policy for appId: " + appId + "in getPolicyReceiver: " + message);
            cachePolicy(appId, message);

            if (callback != null) {
                callback.onConfigAvailable("configupdate");
            }
        }
    };

    private BroadcastReceiver contextDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("event_data");
            String appId = intent.getStringExtra("context_data");
            String logMessage = message;
            if ((message == null) || (message.isEmpty())) {
                logMessage = "Context Data was empty";
            }
            Tracer.i(TAG,
                    "Received new contextData for appId: " + appId + "in getContextDataReceiver: " + logMessage);
            cacheContextData(appId, message);
        }
    };

    private MessagingJsonSerializer getPolicySettingsSerializer(@NonNull String appId)
            throws CspGeneralException {
        String policy = getPolicy(appId);
        CspJsonSerializer policySerializer = getNewMessagingJsonSerializer();
        policySerializer.loadJSON(policy, false);
        MessagingJsonSerializer policySettingsSerializer = getNewMessagingJsonSerializer();
        policySettingsSerializer.loadJSON(policySerializer.extractStringFromJSON("policy_general_settings"),
                false);
        return policySettingsSerializer;
    }

    private void initInBackground(@NonNull final String appId) {
        runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    apiClient = new CspApiClient.Builder(context)
                            .addAPI(CoreAPI.CORE_API_INSTANCE)
                            .build();
                    if (apiClient.blockingConnect(10000L).getStatusMessage().equalsIgnoreCase(
                            "CONNECT_SUCCESSFUL")) {
                        registerForGetPolicy(HOST_APP_ID);
                        registerForContextData(appId);
                        UserInfoClient userInfoClient = new UserInfoClient(context);
                        String userContext = userInfoClient.getUserContextForPolicy(appId);
                        setParams(appId, userContext);
                        CoreAPI.SERVICES.getClientId(apiClient, HOST_APP_ID)
                                .setResultCallback(new IResultCallback<GetClientIdResult>() {
                                    @Override
                                    public void onResult(GetClientIdResult result) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        if (CommonUtils.isValidString(result.getClientId()))
                                        {
                                            map.put("client_id", result.getClientId());
                                            String clientId = CommonUtils.createJsonFromMap(map);
                                            setContextData(appId, clientId, false);
                                        }
                                    }
                                });
                    }
                    synchronized (MessagingServices.class) {
                        MessagingServices.class.notifyAll();
                        Tracer.i(TAG, "Notify all done");
                    }
                } catch (Exception e) {
                    Tracer.e(TAG, "Exception in initCspApiClient" + e.getMessage());
                }
            }
        });
    }

    public boolean registerForGetPolicy(@NonNull String appId) {
        LocalBroadcastManager localBroadcastManager = getLocalBroadcastManager(context);
        localBroadcastManager.unregisterReceiver(policyReceiver);
        localBroadcastManager.registerReceiver(policyReceiver,
                getIntentFilter("com.zenrivio.bp.messaging.internal.provider.CspProvider.getPolicy"));

        String regInfoJson = buildRegInfoJson("core", "policyrefresh",
                "com.zenrivio.bp.messaging.internal.provider.CspProvider.getPolicy");
        Tracer.i(TAG, "RegInfo for getPolicy: " + regInfoJson);

        return registerEventWithCsp(appId, regInfoJson, "com.zenrivio.bp.messaging.MessagingConfigReciever");
    }

    @Override
    public boolean registerForContextData(@NonNull String appId) {
        if (appId.isEmpty()) {
            Tracer.e(TAG, "Empty appId passed in registerForContextData. API call failed");
            return false;
        }
        Tracer.i(TAG, "registerEvent of contextData called for appId = " + appId);
        LocalBroadcastManager localBroadcastManager = getLocalBroadcastManager(context);
        localBroadcastManager.unregisterReceiver(contextDataReceiver);
        localBroadcastManager.registerReceiver(contextDataReceiver,
                getIntentFilter("com.zenrivio.bp.messaging.internal.provider.CspProvider.contextData"));

        String regInfoJson = buildRegInfoJson("core", "contextdata",
                "com.zenrivio.bp.messaging.internal.provider.CspProvider.contextData");
        Tracer.i(TAG, "RegInfo for getContextData: " + regInfoJson);

        return registerEventWithCsp(appId, regInfoJson, appId);
    }

    @Override
    @WorkerThread
    public boolean setContextData(@NonNull String appId, @NonNull String enrollmentData,
                                  @NonNull boolean isUserContext) {
        if (appId.isEmpty()) {
            Tracer.e(TAG, "Empty appId passed in setContextData. API call failed");
            return false;
        }
        Tracer.i(TAG, "setContextData data called for appId: " + appId + " with enrollment data :" +
                enrollmentData);
        waitForConnection();
        if ((apiClient != null) && (apiClient.isConnected())) {
            try {
                SetEnrollmentDataResult result =
                        (SetEnrollmentDataResult) CoreAPI.SERVICES.setEnrollmentData(apiClient, HOST_APP_ID,
                                enrollmentData, isUserContext);
                Tracer.i(TAG, "setContextData call to csp API is done");
            } catch (Exception e) {
                Tracer.e(TAG, "Exception occurred during getPolicyFromCsp: " + e.getMessage());
            }
        }
        return true;
    }


    /*
      Returns null in case appId is empty.
      Else enrollmentData is returned.
     */
    @Override
    public String getContextData(@NonNull String appId) {
        if (appId.isEmpty()) {
            Tracer.e(TAG, "Empty appId passed in getContextData. Returning null");
            return null;
        }
        Tracer.i(TAG, "getContextData called for appId: " + appId);
        String enrollData = contextDataCache.get(appId);
        if ((enrollData != null) && (!enrollData.isEmpty())) {
            Tracer.i(TAG, "Returning cached contextData");
            return enrollData;
        } else {
            enrollData =
                    getCspContextEnrollModel().getEnrollmentData(appId);
            cacheContextData(appId, enrollData);
        }
        return enrollData;
    }

    @Override
    public boolean setParams(@NonNull String appId, String json) {
        Tracer.i(TAG, "SetParams Called with appId :" + appId + " and json :" + json);
        waitForConnection();
        if (apiClient != null && apiClient.isConnected()) {
            if (!TextUtils.isEmpty(json)) {
                policyCache.remove(HOST_APP_ID);

                McCoreClientImpl.getInstance(context).setParamsForApp(HOST_APP_ID,
                        SERVICE_POLICY, json, false);

                Tracer.i(TAG, "SetParams call to CSP API is done");
            }
        }
        return true;
    }

    private void waitForConnection() {
        if ((apiClient == null) || (!apiClient.isConnected())) {
            synchronized (MessagingServices.class) {
                try {
                    MessagingServices.class.wait(10000);
                } catch (InterruptedException e) {
                    Tracer.e(TAG, "Interrupted Exception in wait :" + e.getMessage());
                }
            }
        }
    }

    @Override
    public boolean isProviderEnabled(@NonNull String appId) {
        if (appId.isEmpty()) {
            Tracer.e(TAG, "Empty appId passed in isProviderEnabled. Failing API");
            return false;
        }

        try {
            boolean res = getPolicySettingsSerializer(HOST_APP_ID).
                    extractIntOrBooleanFlagFromJSON("isProviderEnabled",
                            true, false);
            return res;
        } catch (CspGeneralException cspGeneralException) {
            Tracer.i(TAG, "CSPGeneralException occurred while fetching isProviderEnabled from policy. Falling back to default.");
            MessagingPolicyDefault messagingPolicyDefault = new MessagingPolicyDefault();
            return messagingPolicyDefault.isProviderEnabled();
        }
    }

    @Override
    public long getHeartBeatInterval(String appId) {
        try {
            return getPolicySettingsSerializer(HOST_APP_ID).
                    extractLongFromJSON("msgsdk_heart_beat_interval", true, false);
        } catch (CspGeneralException cspGeneralException) {
            Tracer.i(TAG, "CSPGeneralException occurred while fetching getHeartBeatInterval from policy. Falling back to default.");
            return new MessagingPolicyDefault().getHeartBeatIntervalSec();
        }
    }

    @Override
    public Set<String> getConfigContextKeys(@NonNull String appId) {
        if ((appId != null) && (!appId.isEmpty())) {
            try {
                String keys = getPolicySettingsSerializer(HOST_APP_ID).
                        extractStringFromJSON(CONFIG_CONTEXT_KEYS);
                if (CommonUtils.isValidString(keys)) {
                    Set<String> keySet = stringToSet(keys, ",");
                    Tracer.i(TAG, "configcontextkeys from server policy are: " + keySet.toString());
                    return keySet;
                } else {
                    Tracer.i(TAG, "configcontextkeys not found in server policy, so going with default");
                    return getNewMessagingPolicyDefault().getConfigContextKeys();
                }
            } catch (CspGeneralException cspGeneralException) {
                Tracer.i(TAG, "CspGeneralException occurred while fetching getConfigContextKeys from Policy. Returning from defaultPolicy");
                return getNewMessagingPolicyDefault().getConfigContextKeys();
            }
        }
        Tracer.e(TAG, "Empty appId passed in getConfigContextKeys. Failing API");
        return null;
    }

    @Override
    public Set<String> getDeviceContextKeys(@NonNull String appId) {
        if ((appId != null) && (!appId.isEmpty())) {
            try {
                String keys = getPolicySettingsSerializer(HOST_APP_ID).
                        extractStringFromJSON(DEVICE_CONTEXT_KEYS);
                if (CommonUtils.isValidString(keys)) {
                    return stringToSet(keys, ",");
                } else {
                    return getNewMessagingPolicyDefault().getDeviceContextKeys();
                }
            } catch (CspGeneralException cspGeneralException) {
                Tracer.i(TAG, "CspGeneralException occurred while fetching getoptOutKeys from Policy. Returning from defaultPolicy");
                return getNewMessagingPolicyDefault().getDeviceContextKeys();
            }
        }
        Tracer.e(TAG, "Empty appId passed in getOptOutKeys. Failing API");
        return null;
    }

    public static Set<String> stringToSet(@NonNull String str, @NonNull String delimiter) {
        if ((str != null) && (!str.isEmpty())) {
            Set<String> strSet = new HashSet<>();
            String[] objectsSplit = str.split(delimiter);
            for (int i = 0; i < objectsSplit.length; i++) {
                strSet.add(objectsSplit[i]);
            }
            return strSet;
        }
        return null;
    }

    private String buildExceptionEventJson(String appID, String component, String errorMsg,
                                           Map<String, String> eventMap) {

        String jsonEventData;
        try {

            LogEvent logEvent = new LogEvent();
            logEvent.setApplicationid(HOST_APP_ID);
            logEvent.setEventtype(appID);
            logEvent.setSourceid("MESSAGING_SDK");
            logEvent.setTimeStamp(DeviceUtils.getUTCTime());
            logEvent.setCspEventCreationTimeStamp(DeviceUtils.getLocalTime());
            logEvent.setMachinename(DeviceUtils.getMachineName());
            logEvent.setMessage(errorMsg);
            logEvent.setMethodname(component);
            logEvent.setSeverity("critical");
            logEvent.setComponent("bp_messaging_sdk");

            jsonEventData = logEvent.get().serializeToJsonEvent(true);

        } catch (Exception e) {
            Tracer.e(TAG, "Exception occurred during buildGenAppEventJson: " + e.getMessage());
            return "";
        }
        return jsonEventData;

    }

    private String buildGenAppEventJson(Map<String, Object> eventMap) {

        String jsonEventData;
        try {
            JSONObject cspEventJson = new JSONObject();
            JSONObject eventJsonObject = new JSONObject();

            eventJsonObject.put("applicationid", HOST_APP_ID);
            eventJsonObject.put("eventtype", "genappevent");

            JSONObject eventDataJsonObject = new JSONObject();
            for (HashMap.Entry<String, Object> entry : eventMap.entrySet()) {
                eventDataJsonObject.put(entry.getKey(), entry.getValue());
            }
            eventJsonObject.put("event_data", eventDataJsonObject);
            cspEventJson.put("event", eventJsonObject);

            jsonEventData = cspEventJson.toString();

        } catch (Exception e) {
            Tracer.e(TAG, "Exception occurred during buildGenAppEventJson: " + e.getMessage());
            return "";
        }

        return jsonEventData;

    }

    private String buildRawEventJson(Map<String, Object> eventMap) {
        String jsonEventData;
        try {
            jsonEventData = CommonUtils.createJsonFromMap(eventMap);
        } catch (Exception e) {
            Tracer.e(TAG, "Exception occurred during buildRawEvent: " + e.getMessage());
            return "";
        }
        return jsonEventData;
    }

    private String buildSyncTriggerJson(Map<String, String> eventMap) {

        try {
            JSONObject syncTriggerJson = new JSONObject();

            syncTriggerJson.put("applicationid", HOST_APP_ID);
            syncTriggerJson.put("eventtype", "msgsdk_sync_tgr");
            syncTriggerJson.put("timestamp", DeviceUtils.getUTCTime());
            syncTriggerJson.put("storage_code", "msgsdk_sync_tgr");
            syncTriggerJson.put("rawversion", "1.0");
            syncTriggerJson.put("fieldnames", "accountdata");

            if (eventMap != null && !eventMap.isEmpty()) {
                for (HashMap.Entry<String, String> entry : eventMap.entrySet()) {
                    syncTriggerJson.put(entry.getKey(), entry.getValue());
                }
            }
            return (new JSONObject().put("event", syncTriggerJson.toString())).toString();
        } catch (Exception e) {
            return "";
        }
    }


    private String joinRawEvents(ArrayList<String> rawEvents) {
        String eventString = "";

        try {

            for (int i = 0; i < rawEvents.size(); i++) {

                if (i != 0) {
                    eventString += '\u0001';  // separator between events
                }
                eventString += rawEvents.get(i);
            }

        } catch (Exception e) {
            Tracer.e(TAG, "Exception occurred during buildRawEvent: " + e.getMessage());
            return "";
        }

        return eventString;
    }


    @Override
    public void reportEventToServer(Map<String, Object> eventMap) {
        if (eventMap == null || eventMap.isEmpty()) {
            return;
        }

        waitForConnection();
        try {
            if (getCspApiClient() != null && getCspApiClient().isConnected()) {
                CoreAPI.SERVICES.reportEvent(getCspApiClient(),
                        buildGenAppEventJson(eventMap));
            }
        } catch (Exception e) {
            Tracer.e(TAG, "Exception occurred during reportEventToServer: " + e.getMessage());
        }
    }

    /* String eventType, String methodName, String message, Map<String, String> eventMap */
    @Override
    public void reportExceptionToServer(String appID, String component, String errorMsg,
                                        Map<String, String> eventMap) {

        if (!CommonUtils.isValidString(appID) || !CommonUtils.isValidString(errorMsg)
                || !CommonUtils.isValidString(component)) {
            return;
        }

        try {
            if (getCspApiClient() != null && getCspApiClient().isConnected()) {
                CoreAPI.SERVICES.reportEvent(getCspApiClient(),
                        buildExceptionEventJson(appID, component, errorMsg, eventMap));
            }
        } catch (Exception e) {
            Tracer.e(TAG, "Exception occurred during reportEventToServer: " + e.getMessage());
        }
    }

    @WorkerThread
    @Override
    public void reportRawEventToServer(String appId, Map<String, String> accountData, Map<String, Object> eventMap) {
        if (!CommonUtils.isValidString(appId) || eventMap == null || eventMap.isEmpty()) {
            return;
        }
        //Remap keys to values from policy
        eventMap.put("client_id", McCSPClientImpl.getInstance(context).getCachedDeviceId());
        String jsonEventData = buildRawEventJson(remapContextKeys(eventMap));
        Tracer.d(TAG, "Raw event :" + jsonEventData);
        ArrayList<String> eventMapJson = new ArrayList<>();
        eventMapJson.add(jsonEventData);
        reportRawEventToServer(appId, accountData, eventMapJson);
    }

    @WorkerThread
    @Override
    public void reportRawEventToServer(String appID, Map<String, Object> eventMap) {
        reportRawEventToServer(appID, null, eventMap);
    }

    @WorkerThread
    @Override
    public void reportRawEventToServer(String appId, Map<String, String> accountMap, ArrayList<String> eventMap) {

        if (!CommonUtils.isValidString(appId) || eventMap == null) {
            return;
        }

        waitForConnection();
        try {
            if (getCspApiClient() != null && getCspApiClient().isConnected()) {
                CoreAPI.SERVICES.reportRawEvent(getCspApiClient(),
                        buildSyncTriggerJson(accountMap), joinRawEvents(eventMap));
            }
        } catch (Exception e) {
            Tracer.e(TAG, "Exception occurred during reportEventToServer: " + e.getMessage());
        }

    }

    @Override
    public HashMap<String, String> getAccountContextKeyMap() {

        try {
            MessagingJsonSerializer policySettingsSerializer =
                    getPolicySettingsSerializer(HOST_APP_ID);

            HashMap<String, String> accountDataMap =
                    policySettingsSerializer.extractHashmapFromJSON("msgsdk_sync_tgr_dictionary", true);

            return accountDataMap;


        } catch (CspGeneralException e) {
            Tracer.e(TAG, e.getExceptionMsg());
            return null;
        }

    }

    private Map<String, Object> remapContextKeys(@NonNull Map<String, Object> eventMap) {

        HashMap<String, String> accountDataMap = getAccountContextKeyMap();
        Tracer.d(TAG, "Keymap from policy :" + accountDataMap);

        if (accountDataMap != null) {
            for (HashMap.Entry<String, String> entry : accountDataMap.entrySet()) {
                if (eventMap.containsKey(entry.getKey())) {
                    Object value = eventMap.remove(entry.getKey());
                    eventMap.put(entry.getValue(), value);
                }
            }
        }

        return eventMap;
    }

    @Override
    public String getConfigItem(@NonNull String appId, @NonNull String key, @NonNull boolean configParam) {

        String ret = null;
        if (CommonUtils.isValidString(appId) && CommonUtils.isValidString(key)) {
            try {
                if (configParam)
                    ret = getPolicySettingsSerializer(appId).extractStringFromJSON(key);
                else {
                    JSONObject policyJson;
                    policyJson = new JSONObject(getPolicy(appId));
                    ret = policyJson.optString(key, null); //returns JSON content for given key
                }

                Tracer.i(TAG, "getPolicyItem for Key: " + key + " is: " + ret);
                return ret;
            } catch (Exception exception) {
                Tracer.i(TAG, "Exception while getpolicyItem from messaging policy: " + exception.getMessage());
                return ret;
            }
        }
        return ret;
    }
}
