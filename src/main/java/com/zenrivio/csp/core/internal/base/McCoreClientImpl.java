/*
 * Exposes the SDK's core client API: endpoint configuration, app info and device id, policies and
 * custom policies, security tokens, JSON lookups, event registration and analytics reporting. Most
 * public operations come in pairs: an Async method wraps a Sync method in a local Runnable,
 * submits it to a private thread pool, and reports the filled result object through
 * McCSPClientImpl.notifyResult. The Sync methods open a CspTelemetrySessionWrap, validate input,
 * delegate to a dedicated client (service discovery, policy, enrollment, security, event
 * dispatcher), and report the session in a finally block. The Android Context, the executor and
 * the last fetched event dispatcher are static and shared by every call.
 */
package com.zenrivio.csp.core.internal.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.common.interfaces.IErrorInfo;
import com.zenrivio.csp.core.EventType;
import com.zenrivio.csp.core.result.ConfigureEndPointResult;
import com.zenrivio.csp.core.result.CreateLookupResult;
import com.zenrivio.csp.core.result.GetAppInfoResult;
import com.zenrivio.csp.core.result.GetClientIdResult;
import com.zenrivio.csp.core.result.GetCustomPolicyResult;
import com.zenrivio.csp.core.result.GetEnrollmentDataResult;
import com.zenrivio.csp.core.result.GetPolicyItemResult;
import com.zenrivio.csp.core.result.GetPolicyResult;
import com.zenrivio.csp.core.result.OnReceiveEventResult;
import com.zenrivio.csp.core.result.RegisterEventResult;
import com.zenrivio.csp.core.result.ReportEventResult;
import com.zenrivio.csp.core.result.ReportRawEventResult;
import com.zenrivio.csp.core.result.SecurityTokensResult;
import com.zenrivio.csp.core.result.SetEnrollmentDataResult;
import com.zenrivio.csp.core.result.SetParamsForAppResult;
import com.zenrivio.csp.core.result.UnRegisterEventResult;
import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.CspTelemetrySessionWrap;
import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.TimeKeeper;
import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsModel;
import com.zenrivio.csp.internal.base.concurrency.BackgroundWorker;
import com.zenrivio.csp.internal.base.enrollment.CspDeviceIdCallBackStore;
import com.zenrivio.csp.internal.base.enrollment.CspEnrollInfo;
import com.zenrivio.csp.internal.base.enrollment.CspEnrollStatus;
import com.zenrivio.csp.internal.base.enrollment.basic.CspBasicEnrollClient;
import com.zenrivio.csp.internal.base.enrollment.context.CspContextEnrollModel;
import com.zenrivio.csp.internal.base.enrollment.context.CspSHPContextDataClient;
import com.zenrivio.csp.internal.base.errorexception.CspErrorId;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.errorexception.ErrorInfoUtils;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventContext;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventDispatcher;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventIdentity;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventRegistration;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventRegistrationSerializer;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.metering.CspPPInfoClient;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyDefault;
import com.zenrivio.csp.internal.base.policy.CspPolicyRequest;
import com.zenrivio.csp.internal.base.policy.custompolicy.CspCustomPolicy;
import com.zenrivio.csp.internal.base.policy.custompolicy.CspCustomPolicyClient;
import com.zenrivio.csp.internal.base.policy.custompolicy.CspCustomPolicyInfo;
import com.zenrivio.csp.internal.base.policy.custompolicy.CspCustomPolicyRequest;
import com.zenrivio.csp.internal.base.scheduler.CspTaskScheduler;
import com.zenrivio.csp.internal.base.enrollment.CspNetwork;
import com.zenrivio.csp.internal.base.security.CspSecurityContext;
import com.zenrivio.csp.internal.base.security.CspSecurityTokenSerializer;
import com.zenrivio.csp.internal.base.servicediscovery.CspAppInfo;
import com.zenrivio.csp.internal.base.servicediscovery.CspServiceDiscovery;
import com.zenrivio.csp.internal.base.servicediscovery.CspServiceDiscoveryClient;
import com.zenrivio.csp.internal.base.smartLookup.CspJsonLookup;
import com.zenrivio.csp.internal.base.smartLookup.ISmartLookup;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.NetworkUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.BooleanMethodReturnType;
import com.zenrivio.csp.internal.constants.CspFeature;
import com.zenrivio.csp.internal.constants.OpCode;
import com.zenrivio.csp.internal.constants.SecurityToken;
import com.zenrivio.csp.internal.constants.ServerNames;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Process-wide singleton obtained through getInstance; name and module set here feed every
 * telemetry setOrigin call made by its methods.
 */
public class McCoreClientImpl extends CspComponent {
    /**
     * Writes the static context field, so the Context given to the first getInstance call is the
     * one every later method and task uses.
     */
    private McCoreClientImpl(Context ctx) {
        context = ctx;
        this.name = "coreapi";
        this.module = "core";
    }
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile McCoreClientImpl instance = null;
    /**
     * Created once, together with the singleton, and used only by runOnExecutor; when it is null
     * or shut down, submitted tasks are dropped.
     */
    private static ThreadPoolExecutor executor = null;
    /**
     * Overwritten by registerEvent and unRegisterEvent on every call, so it only holds the
     * dispatcher fetched most recently.
     */
    private static CspEventDispatcher eventDispatcher = null;
    /**
     * Set by the private constructor; later getInstance calls with another Context do not replace
     * it.
     */
    private static Context context = null;
    private static final String logTag = "McCoreClientImpl";

    /**
     * Lets the task classes declared inside the Async methods log under the same tag as the outer
     * class.
     */
    static String getLogTag() {
        return logTag;
    }

    /**
     * Returns the instance of McCoreClientImpl
     * @return a McCoreClientImpl instance
     */

   public static McCoreClientImpl getInstance(final Context ctx) {
        
        // First unsynchronized check keeps the common path lock-free once the singleton exists;
        // the second check inside the lock stops two racing threads from both building one.
        if(instance == null) {
            synchronized (McCoreClientImpl.class) {
                if(instance == null){
                    // The executor is assigned before the volatile write of instance, so any
                    // thread that sees a non-null instance also sees the executor.
                    executor = BackgroundWorker.newPrivateExecutor(10, "SDK API Thread Pool");
                    instance = new McCoreClientImpl(ctx);
                }
            }
        }
        // Returns the existing singleton; the ctx argument only matters on the call that creates
        // it.
        return instance;
    }
    /**
     * Adds, updates or resets an app's service discovery endpoint from a JSON request, throwing
     * CspGeneralException on any failure; a repeat of a successful request inside the guard window
     * returns without doing the work again.
     */
    private void configureEndPointSync(final String jsonParams) throws CspGeneralException {
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        boolean initRes = false;
        try {
            initRes = false;
            initializeCore();
            final CspAppInfo cspAppInfo  = new CspAppInfo();
            // A parse failure throws before the telemetry origin is set, so the session reported
            // in the finally block carries no app id.
            if(cspAppInfo.loadFromJson(jsonParams) != true) {
                throw new CspGeneralException("AppInfo Seriliazer failed", "AppInfo Seriliazer failed for JSON :" + jsonParams);
            }

            telemetrySession.setOrigin(cspAppInfo.getAppId(), this.module, this.name,"McCoreClientImpl.configureEndPointSync");
            telemetrySession.setFunction("McCoreClientImpl.configureEndPointSync", jsonParams.length());
            // Looks up the last successful run recorded by addLastExecutionTimeData for the same
            // app, method, operation and routing params; the log text calls the last argument, 5,
            // a number of seconds. A match counts as success without contacting service discovery.
            if(TimeKeeper.guardMethodExecution(cspAppInfo.getAppId(), "configureEndPointSync", cspAppInfo.getOperation(), cspAppInfo.getRoutingParams(), 5)){
                Tracer.i(logTag, "API called within 5 seconds with same input :" + jsonParams + ", hence returning true");
                initRes = true;
                telemetrySession.updateFunctionCall(initRes);
                return;
            }

            // A new discovery client per call, so the error info read from it below belongs to
            // this request only.
            final CspServiceDiscoveryClient serviceDiscoveryClient = getCspServiceDiscoveryClient();
            serviceDiscoveryClient.setParent(this);
            // Generic texts used when a branch fails without giving a more specific reason.
            String exceptionMsg = "Api Failed";
            String exceptionDesc = "Api Failed";
            // RESET only expires the cached discovery TTL for the app; routing params are not
            // checked on this branch.
            if(cspAppInfo.getOperation().equalsIgnoreCase(OpCode.RESET.getValue())) {
                initRes = serviceDiscoveryClient.expireSDTTL(cspAppInfo.getAppId());

            } else if(cspAppInfo.getOperation().equalsIgnoreCase(OpCode.ADD.getValue()) || cspAppInfo.getOperation().equalsIgnoreCase(OpCode.UPDATE.getValue())) {
                // ADD needs at least one routing param and UPDATE at least two; for example an
                // UPDATE carrying only {"region":"eu"} fails hasValidRoutingParams and throws
                // "Invalid routingparams passed".
                int routingParamsSize = 1;
                if(cspAppInfo.getOperation().equalsIgnoreCase(OpCode.UPDATE.getValue())) {
                    routingParamsSize = 2;
                }
                if(hasValidRoutingParams(cspAppInfo.getRoutingParams(), routingParamsSize)){
                    initRes = serviceDiscoveryClient.configureEndPoint(cspAppInfo);
                    // When the client rejected the endpoint and recorded why, its error type
                    // string and description replace the generic exception texts.
                    if(initRes == false && serviceDiscoveryClient.getCspErrorInfo() != null) {
                        final CspErrorInfo cspErrorInfo = serviceDiscoveryClient.getCspErrorInfo();
                        exceptionMsg = cspErrorInfo.getErrorType().getStringValue();
                        exceptionDesc = cspErrorInfo.getErrorDescription();
                    }
                } else {
                    initRes = false;
                    exceptionMsg = "Invalid routingparams passed";
                    exceptionDesc = "Invalid routingparams passed";
                }
            } else {
                initRes = false;
                exceptionMsg = "Invalid opCode passed";
                exceptionDesc = "Invalid opCode passed";
            }
            // The outcome is recorded on the session before the throw, so failed calls are still
            // reported as failures.
            telemetrySession.updateFunctionCall(initRes);
            if( initRes != true) {
                throw new CspGeneralException(exceptionMsg, exceptionDesc);
            }
            // Reached only on success; the timestamp stored here is what the guard at the top
            // compares against, so failed calls are never short-circuited on retry.
            TimeKeeper.addLastExecutionTimeData(cspAppInfo.getAppId(), "configureEndPointSync", cspAppInfo.getOperation(), DeviceUtils.getCurrentTime(), cspAppInfo.getRoutingParams());
        } finally {
            // Runs on success, on the early guard return and on every exception, so each call
            // reports its telemetry exactly once.
            telemetrySession.report();
        }
    }
    /**
     * Returns the custom policy for an app and category parsed from JSON, or throws when parsing
     * fails, the category is empty or no policy is found.
     */
    private CspCustomPolicy getCustomPolicySync(final String jsonParams) throws CspGeneralException {
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try{
            initializeCore();
            final CspCustomPolicyInfo policyInfo  = new CspCustomPolicyInfo();
            if(policyInfo.loadFromJson(jsonParams) != true) {
                throw new CspGeneralException("Unable to seriliaze input json", "Unable to seriliaze input json :" + jsonParams);
            }
            // Rejected before the telemetry origin is set, like a parse failure.
            if(policyInfo.getCategory().isEmpty()) {
                throw new CspGeneralException("Category cannot be empty", "Category cannot be empty");
            }
            telemetrySession.setOrigin(policyInfo.getAppId(), this.module, this.name,"McCoreClientImpl.getCustomPolicySync");
            telemetrySession.setFunction("McCoreClientImpl.getCustomPolicySync", jsonParams.length());
            // Built with the same constructor flags as the custom policy client used in
            // setParamsForApp.
            final CspCustomPolicyClient policyClient = new CspCustomPolicyClient(context, false, true);
            // Both keys are normalized before lookup: an app id of " a1 " becomes "a1" and a
            // category of " Alerts " becomes "alerts", so lookups are case-insensitive on the
            // category.
            final CspCustomPolicy cspCustomPolicy = policyClient.getCustomPolicy(policyInfo.getAppId().trim(), policyInfo.getCategory().toLowerCase().trim());
            if( cspCustomPolicy == null ) {
                throw new CspGeneralException("Unable to fetch Policy", "Unable to fetch Policy");
            }
            // Only a non-null policy reaches this point, so success is recorded unconditionally.
            final boolean initRes = true;
            telemetrySession.updateFunctionCall(initRes);
            return cspCustomPolicy;
        } finally {
            telemetrySession.report();
        }
    }
    /**
     * Fetches the app's raw policy, wraps it in a JSON lookup and returns the string value stored
     * under policyItemName; throws when the app id is invalid or the item is missing.
     */
    private String getPolicyItemSync(final String appId, final String policyItemName) throws CspGeneralException {
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try {
            if (!CoreUtils.isAppIdValid(appId)) {
                Tracer.d(logTag, "appid is invalid");
                throw new CspGeneralException("appid is invalid","appid is invalid");
            }
            telemetrySession.setOrigin(appId, this.module, this.name,"McCoreClientImpl.getPolicyItemSync");
            // A null item name is recorded as length 0 rather than failing here.
            telemetrySession.setFunction("McCoreClientImpl.getPolicyItemSync", policyItemName == null ? 0: policyItemName.length());
            final CspPolicyClientV2 cspPolicyClientV2 = getCspPolicyClientV2();
            // Whether the app is in McCSPClientImpl's always-hit map is passed to getRawPolicy;
            // setParamsForApp adds apps to that map.
            final CspJsonLookup rawPolicy = createJsonLookup(cspPolicyClientV2.getRawPolicy(appId, McCSPClientImpl.getInstance(context).isAppIdExistsInAlwaysHitServerPolicyMap(appId)));
            final String cspPolicyItem =  rawPolicy.getStringValue(policyItemName);
            // A missing item may come from a failed policy fetch or from an absent key; the policy
            // client's error info, when set, explains the first case.
            if( cspPolicyItem == null) {
                final CspErrorInfo cspErrorInfo = cspPolicyClientV2.getCspErrorInfo();
                if(cspErrorInfo != null) {
                    throw new CspGeneralException(ErrorInfoUtils.buildExceptionMsg(cspErrorInfo), ErrorInfoUtils.buildExceptionDescription(cspErrorInfo));
                }
                // Fallback message when the item is absent and the policy client recorded no
                // error.
                throw new CspGeneralException("Unable to fetch PolicyItem", "Unable to fetch PolicyItem");
            }
            final boolean initRes = true;
            telemetrySession.updateFunctionCall(initRes);
            return cspPolicyItem;
        } finally {
            telemetrySession.report();
        }
    }
    /**
     * Produces version-specific security tokens from the request method and body plus device date,
     * machine name and IP; returns null when method, body, appKey, sharedKey or securityVersion is
     * null, and throws when the security context yields null.
     */
    private SecurityToken[] buildSecurityTokens(final String method, final String body, final String appKey, final String sharedKey, final String securityVersion, final String format, final Long clockSkew)
            throws CspGeneralException{
        // Initializes the core if needed before any device utility calls are made.
        if(!CoreUtils.isCoreInitialized(context)){
            CoreUtils.InitializeCore(context);
        }
        // When any required argument is null the method skips token generation and falls through
        // to return null, which the caller reports as a failed token request.
        if ((method != null) && (body != null) && (appKey != null) && (sharedKey != null) && (securityVersion != null)) {
            SecurityToken[] tokens = null;

            if(!CoreUtils.isCoreInitialized(context)){
                CoreUtils.InitializeCore(context);
            }
            // A null clock skew becomes 0, so the device date is taken without adjustment.
            Long skew = 0L;
            if(clockSkew != null) {
                skew = clockSkew;
            }
            final CspSecurityContext securityContext = new CspSecurityContext(appKey, sharedKey, securityVersion);
            // The date comes from DeviceUtils shifted by the skew; format is passed through and
            // may be null.
            tokens = securityContext.getSecurityTokens(method, body, DeviceUtils.getDeviceDate(skew), DeviceUtils.getMachineName(), DeviceUtils.getMachineIp(), format);
            if( tokens == null) {
                throw new CspGeneralException("No Tokens Retrieved", "No Tokens Retrieved");
            }

            return tokens;
        }
        return null;
    }

    /**
     * Parses a token request from JSON and builds tokens either through the basic path or through
     * a typed, versioned CspSecurityContext; returns null or throws when tokens cannot be
     * produced.
     */
    private SecurityToken[] getTokensSync(final String jsonParams) throws CspGeneralException {
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try {
            initializeCore();
            final CspSecurityTokenSerializer tokenSerializer = new CspSecurityTokenSerializer();
            // Unparseable JSON is treated as a token failure rather than an input error.
            if( tokenSerializer.load(jsonParams) == false) {
                throw new CspGeneralException("No Tokens Retrieved", "No Tokens Retrieved");
            }

            // Both keys must be present and non-empty, and a secure hash count of -1 is rejected.
            if (tokenSerializer.getAppKey() == null || tokenSerializer.getAppKey().isEmpty() || tokenSerializer.getSharedKey() == null || tokenSerializer.getSharedKey().isEmpty() || tokenSerializer.getSecureHashCount() == -1) {
                throw new CspGeneralException("No Tokens Retrieved", "No Tokens Retrieved");
            }

            telemetrySession.setOrigin("<APP_ID>", this.module, this.name,"McCoreClientImpl.getTokensSync");
            telemetrySession.setFunction("McCoreClientImpl.getTokensSync", jsonParams.length());

            // Logs the requested version before the path is chosen.
            Tracer.d(logTag, "Security Version : "+tokenSerializer.getSecurityVersion());

            SecurityToken[] tokens;
            //No security type or version passed: use the basic token generation
            if (tokenSerializer.getSecurityType() == null || tokenSerializer.getSecurityType().isEmpty() || tokenSerializer.getSecurityVersion() == null || tokenSerializer.getSecurityVersion().isEmpty()) {

                // With no type or version the basic builder is used with the version fixed to "1";
                // since both keys were checked above, it only returns null when method or body is
                // null.
                tokens = buildSecurityTokens(tokenSerializer.getMethod(), tokenSerializer.getBody(), tokenSerializer.getAppKey(),
                        tokenSerializer.getSharedKey(), "1", tokenSerializer.getDateFormat(), tokenSerializer.getClockSkew());
            }
            else{
                // The comparison is case-sensitive, so only the exact string "V1" is rejected on
                // the typed path.
                if (tokenSerializer.getSecurityVersion().equals("V1")) { //V1 is rejected here
                    throw new CspGeneralException("Invalid Security Version", "Invalid Security Version");
                }
                // The cached device id is bound into the typed security context together with the
                // hash count and padding length.
                final String cspDeviceId = McCSPClientImpl.getInstance(context).getCachedDeviceId();

                //generate device date
                Long skew = tokenSerializer.getClockSkew();
                // The clock skew from the request is passed on as read, without the null-to-zero
                // mapping the basic path applies.
                final CspSecurityContext securityContext = new CspSecurityContext(tokenSerializer.getAppKey(),
                        tokenSerializer.getSharedKey(), cspDeviceId, tokenSerializer.getSecurityVersion(),
                        tokenSerializer.getSecurityType(), tokenSerializer.getSecureHashCount(), tokenSerializer.getSecurePaddingLength());
                // Boolean.TRUE is passed to getTokens together with the device date, machine name
                // and IP.
                tokens = securityContext.getTokens(tokenSerializer.getMethod(), tokenSerializer.getBody(), DeviceUtils.getDeviceDate(skew), DeviceUtils.getMachineName(),
                        DeviceUtils.getMachineIp(), Boolean.TRUE, tokenSerializer.getDateFormat());
            }

            // Success for telemetry means at least one token; a null or empty array is returned to
            // the caller as it is.
            final boolean initRes = (tokens != null && tokens.length > 0) ? true : false;
            telemetrySession.updateFunctionCall(initRes);
            return tokens;
        } finally {
            telemetrySession.report();
        }
    }
    /**
     * Checks that a routing param map has at least size entries and that every entry has a
     * non-empty key and value.
     */
    private boolean hasValidRoutingParams(HashMap<String, String> routingParams, int size) {
        boolean isValid = true;
        // A null map fails for any size, including 0; an empty map passes when size is 0.
        if( routingParams == null || routingParams.size() < size) {
            isValid = false;
        } else {
            final Set<Map.Entry<String, String>> routingParamsSet = routingParams.entrySet();
            final Iterator<Map.Entry<String, String>> iterator = routingParamsSet.iterator();
            while(iterator.hasNext()) {
                final Map.Entry<String, String> mapEntry = iterator.next();
                final String key = mapEntry.getKey();
                // Stops at the first bad entry; for example {"region":""} fails because its value
                // is empty.
                if( key == null || key.isEmpty() || routingParams.get(key) == null || routingParams.get(key).isEmpty()) {
                    isValid = false;
                    break;
                }
            }
        }
        return isValid;
    }
    
    /**
     * Parses a JSON analytics event and hands it to the analytics model; returns false on parse
     * failure or when no model exists.
     */
    private boolean reportClientEventSync(final String eventdata) {
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        boolean initRes = false;
        try
        {
            initializeCore();
            Tracer.i(logTag, "ReportEvent called, eventdata=" + eventdata);

            final AnalyticsEvent event = new AnalyticsEvent(EventFormat.json,false);
            // The second argument to loadJsonEvent is true; on failure the method returns false
            // before the telemetry origin is set.
            if (event.loadJsonEvent(eventdata, true) == false) {
                Tracer.e(logTag, "Failed to load event data passed in report client event");
                return initRes;
            }

            telemetrySession.setOrigin(event.getApplicationId(), this.module, this.name, "McCoreClientImpl.reportClientEventSync");
            telemetrySession.setFunction("McCoreClientImpl.reportClientEventSync", eventdata.length());

            // With no analytics model the event is dropped and the call reports false.
            final IAnalyticsModel analyticsModel = McCSPClientImpl.getAnalyticsModel();
            if (analyticsModel != null)
                initRes = analyticsModel.report(event);

            telemetrySession.updateFunctionCall(initRes);
            return initRes;
        }
        finally{
            telemetrySession.report();
        }

    }

    /**
     * Builds a raw-format analytics event from header JSON and raw data and reports it like
     * reportClientEventSync.
     */
    private boolean reportRawEventSync(final String headers, final String data) {
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        boolean initRes = false;
        try
        {
            initializeCore();
            Tracer.i(logTag, "ReportRawEvent called, jsonHeaders=" + headers + "& rawData=" + data);

            final AnalyticsEvent event = new AnalyticsEvent(EventFormat.raw,false);
            if (event.loadRawEvent(headers, data) == false) {
                Tracer.e(logTag, "Failed to load event data passed in report client event");
                return initRes;
            }

            telemetrySession.setOrigin(event.getApplicationId(), this.module, this.name, "McCoreClientImpl.reportRawEventSync");
            // The telemetry size is the combined length of headers and data, so both must be
            // non-null here; the async wrapper checks both first.
            telemetrySession.setFunction("McCoreClientImpl.reportRawEventSync", headers.length() + data.length());

            final IAnalyticsModel analyticsModel = McCSPClientImpl.getAnalyticsModel();
            if (analyticsModel != null)
                initRes = analyticsModel.report(event);

            telemetrySession.updateFunctionCall(initRes);
            return initRes;
        }
        finally{
            telemetrySession.report();
        }
    }

    /**
     * Asynchronous API to configure endpoint for an application
     * @param jsonParams Json string of params for configuration
     * @param result result data object for asynchronous call
     */
    public void configureEndPointAsync(final String jsonParams, final ConfigureEndPointResult result) {

        // Validates the JSON string, runs configureEndPointSync, and fills the result on the pool
        // thread.
        class ConfigureEndPointTask implements Runnable {

            ConfigureEndPointTask() {
            }

            @Override
            public void run() {
                // Blank input is reported as INVALID_INPUT without calling the sync method.
                if (!StringUtils.isValidString(jsonParams)) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                } else {
                    try {
                        // Returning without an exception is the only success signal.
                        configureEndPointSync(jsonParams);
                        result.setStatus(true);
                    } catch (CspGeneralException e) {
                        Tracer.e(getLogTag(), e.getExceptionMsg()+ ":" +e.getExceptionDescription());
                        result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, e.getExceptionDescription()));
                        result.setStatus(false);
                    }
                    // Completion is flagged on both success and failure before the result is
                    // delivered.
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
            }
        }

        // The task only runs if the executor is available; otherwise no result is ever delivered.
        runOnExecutor(new ConfigureEndPointTask());
    }
    /***
     * Asynchronous API to create a smart lookup
     * @param executionData data to be looked up
     * @param requestType type of the lookup data
     * @param result result data object for asynchronous call
     */
    public void createLookupAsync(final String executionData, final String requestType, final CreateLookupResult result) {

        // Runs createLookupSync and stores the lookup object in the result.
        class CreateLookupTask implements Runnable {
            CreateLookupTask() {
            }
            @Override
            public void run() {
                try {

                    final ISmartLookup smartLookup = createLookupSync(executionData, requestType);
                    result.setISmartLookup(smartLookup);
                    result.setStatus(true);
                } catch (CspGeneralException e) {
                    result.setStatus(false);
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(
                            CspErrorType.INVALID_INPUT, e.getExceptionDescription()));
                }

                result.setApiCompleted(true);
                McCSPClientImpl.getInstance(context).notifyResult(result);
            }
        }

        runOnExecutor(new CreateLookupTask());
    }
    /**
     * Validates that the data is non-empty, the type is "json" (any case) and the data is valid
     * JSON, then returns a CspJsonLookup over it; otherwise throws.
     */
    public ISmartLookup createLookupSync(final String executionData, final String requestType) throws CspGeneralException {
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try {
            telemetrySession.setOrigin("<APP_ID>", this.module, this.name, "McCoreClientImpl.createLookupSync");
            telemetrySession.setFunction("McCoreClientImpl.createLookupSync", executionData == null ? 0 : executionData.length());
            // The request type check is case-insensitive, so "JSON" and "Json" are accepted.
            if( executionData == null || executionData.isEmpty() || !requestType.equalsIgnoreCase("json")) {
                throw new CspGeneralException("Input validation failed","Input validation failed");
            }
            final CspJsonLookup jsonLookupObject = new CspJsonLookup(executionData, requestType);
            // The lookup object is built before validation, and isJSONValid is asked about the
            // same string it was built from.
            final boolean isJSONValid = jsonLookupObject.isJSONValid(executionData);
            if (isJSONValid) {
                telemetrySession.updateFunctionCall(true);
                return jsonLookupObject;
            }
            else {
                throw new CspGeneralException("Input validation failed","Input validation failed");
            }
        }
        finally {
            telemetrySession.report();
        }
    }
    /**
     * Asynchronous API to get Application Meta Information for performing registration with Services and upload Product Play Information
     * @param appId Application ID
     * @param result result data object for asynchronous call
     */
    public void getAppInfoAsync(final String appId, final GetAppInfoResult result) {
        Tracer.i(logTag, "getAppInfoAsync()");
        // Runs getAppInfoSync and turns an empty response into a NETWORK or CLIENTAPI error.
        class GetAppInfoTask implements Runnable {
            GetAppInfoTask() {
            }
            @Override
            public void run() {
                Tracer.i(getLogTag(), "getAppInfoAsync in run()");
                if (!StringUtils.isValidString(appId)) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(
                            CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                } else {
                    try {
                        // The string received as appId is passed straight on as getAppInfoSync's
                        // JSON parameters.
                        final String appInfo = getAppInfoSync(appId);
                        // A blank response is treated as failure even though no exception was
                        // thrown.
                        if (!StringUtils.isValidString(appInfo)) {
                            Tracer.w(getLogTag(), "Invalid get app info response :" + appInfo);
                            // When the network is down the error is typed NETWORK so callers can
                            // tell connectivity problems from other failures.
                            if(context != null && !NetworkUtils.isNetworkAvailable(context)) {
                                result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(
                                        CspErrorType.NETWORK, "Network Not Available"));
                            } else {
                                result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(
                                        CspErrorType.CLIENTAPI, "API Failed"));
                            }
                            result.setStatus(false);
                        } else {
                            result.setResponse(appInfo);
                            result.setStatus(true);
                        }
                    } catch (CspGeneralException e) {
                        result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(
                                CspErrorType.CLIENTAPI, e.getExceptionDescription()));
                        result.setStatus(false);
                    }

                    result.setApiCompleted(true);
                    Tracer.i(getLogTag(), "Notifying result to :" + String.valueOf(result));
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }

            }
        }

        runOnExecutor(new GetAppInfoTask());
    }
    /**
     * Synchronous API to get Application Meta Information for performing registration with Services and upload Product Play Information
     * @param jsonParams json string containing opCode, appId, operation to be performed and routing parameter details.
     * @return Application Meta Information in Json format
     * @throws CspGeneralException
     */
    public String getAppInfoSync(final String jsonParams) throws CspGeneralException {
        // Handles a GET app info request: stores the callback intent filter, runs service
        // discovery, ensures a device id through basic enrollment, marks the app in the context
        // enroll model, and returns the discovery info as JSON with the device id included.
        boolean initRes = false;
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try {
            initRes = false;
            initializeCore();
            Tracer.i(logTag, "Core init in getappInfoSync completed");

            final CspAppInfo cspAppInfo  = new CspAppInfo();
            if(cspAppInfo.loadFromJson(jsonParams) != true) {
                throw new CspGeneralException("AppInfo Seriliazer failed", "AppInfo Seriliazer failed for JSON :" + jsonParams);
            }
            // Only the GET operation is accepted here; ADD, UPDATE and RESET go through
            // configureEndPointSync.
            if(!cspAppInfo.getOperation().equalsIgnoreCase(OpCode.GET.getValue())) {
                throw new CspGeneralException("Invalid opCode passed", "Invalid opCode passed :" + jsonParams);
            }
            // Size 0 means routing params may be empty, but a null map or any entry with an empty
            // key or value still fails.
            if(!hasValidRoutingParams(cspAppInfo.getRoutingParams(), 0)) {
                throw new CspGeneralException("Invalid routing params", "Invalid routing params passed :" + jsonParams);
            }
            telemetrySession.setOrigin(cspAppInfo.getAppId(), this.module, this.name,"McCoreClientImpl.getAppInfoSync");
            telemetrySession.setFunction("McCoreClientImpl.getAppInfoSync", jsonParams.length());
            // The callback intent filter is stored against the app id only when it is non-empty.
            if (cspAppInfo.getCallBackIntentFilter().length() > 0) {
                final CspDeviceIdCallBackStore cspDeviceIdCallBackStore = new CspDeviceIdCallBackStore(context);
                cspDeviceIdCallBackStore.store(cspAppInfo.getAppId(), cspAppInfo.getCallBackIntentFilter());
            }
            // Set before the lookup so service discovery takes the routing params into account
            // when matching.
            cspAppInfo.setCompareRoutingParams(true);

            final CspServiceDiscoveryClient serviceDiscoveryClient = getCspServiceDiscoveryClient();
            serviceDiscoveryClient.setParent(this);

            final CspServiceDiscovery serviceDiscoveryInfoWithID = serviceDiscoveryClient
                    .getServerDiscoveryInfoWithID(cspAppInfo);
            // A failed discovery records the OE_SD_FAILED error id on the session before throwing.
            if( serviceDiscoveryInfoWithID == null) {
                telemetrySession.PUSH_ERROR_ID(CspErrorId.OE_SD_FAILED.getErrorId(), "SD Failure");
                throw new CspGeneralException("ServiceDiscovery for PP failed", "ServiceDiscovery for PP failed");
            }

            //perform client enrollment, if not done

            final CspPolicyDefault policy = new CspPolicyDefault();
            // The default policy decides whether enrollment may fall back to offline mode for this
            // app.
            final boolean shouldTryOffline = policy.isFeatureEnabled(cspAppInfo.getAppId(), CspFeature.OFFLINE_ENROLLMENT);
            Tracer.i(logTag, "Should try offline :" + shouldTryOffline + ": for app id=" + cspAppInfo.getAppId());
            
            final CspBasicEnrollClient enrClient = createBasicEnrollClient(cspAppInfo.getAppId(), shouldTryOffline);

            // The basic enroll client yields the device id; a null or empty id aborts the request.
            final String cspDeviceId = enrClient.getDeviceId();
            if (cspDeviceId == null || cspDeviceId.isEmpty()) {
                // The error detail records whether offline enrollment was allowed, to tell apart
                // the two failure cases.
                telemetrySession.PUSH_ERROR_ID(CspErrorId.OE_CLIENT_ID_GENERATION_FAILED.getErrorId(), "clientid generation failed and OfflineEnrollment enabled:" + shouldTryOffline);
                throw new CspGeneralException("Device Id is null or empty", "Device Id is null or empty");
            }

            final CspContextEnrollModel enrollmodel = new CspContextEnrollModel(context);
            Tracer.i(logTag,  "Updating app status started");
            // Writes app status "1" for the app, the same value getDeviceIdSync writes.
            enrollmodel.updateAppStatus(cspAppInfo.getAppId(), "1");
            Tracer.i(logTag, "Updating app status completed");

            // The device id is attached to the discovery result before it is serialized.
            serviceDiscoveryInfoWithID.setDeviceId(cspDeviceId);
            initRes = true;
            telemetrySession.updateFunctionCall(initRes);
            // The regex "\\\\" matches one backslash, so every backslash is removed from the JSON;
            // for example a\/b becomes a/b.
            return serviceDiscoveryInfoWithID.toJSON().replaceAll("\\\\","");
        } finally {
            telemetrySession.report();
        }
    }
        
    /**
     * Builds a new policy client with this object as parent, so its error info is scoped to one
     * request.
     */
    CspPolicyClientV2 getCspPolicyClientV2() {
        CspPolicyClientV2 cspPolicyClientV2 = new CspPolicyClientV2(context, true);
        cspPolicyClientV2.setParent(this);
        return cspPolicyClientV2;
    }
        
    /**
     * Factory for the service discovery client; callers set the parent themselves.
     */
    CspServiceDiscoveryClient getCspServiceDiscoveryClient() {
        return new CspServiceDiscoveryClient(context);
    }
    
    /**
     * Asynchronous API to get Custom Policy belonging to the Application
     * @param jsonParams Json string of params containing App ID and category
     * @param result result data object for asynchronous call
     */
    public void getCustomPolicyAsync(final String jsonParams, final GetCustomPolicyResult result) {
        
        // Validates the JSON, runs getCustomPolicySync, and copies the policy, additional info and
        // stale flag into the result.
        class GetCustomPolicyTask implements Runnable {
            GetCustomPolicyTask() {
            }
            @Override
            public void run() {
                if(!StringUtils.isValidString(jsonParams)) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
                else {
                    try {
                        final CspCustomPolicy cspCustomPolicy = getCustomPolicySync(jsonParams);
                        // getCustomPolicySync throws rather than returning null, so the else
                        // branch is a fallback.
                        if( cspCustomPolicy != null ) {
                            result.setCustomPolicy(cspCustomPolicy.getPolicy());
                            result.setAdditionalInfo(cspCustomPolicy.getAdditionalInfo());
                            result.setStale(cspCustomPolicy.isStale());
                            result.setStatus(true);
                        } else {
                            result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "Failed to fetch Custom Policy"));
                            result.setStatus(false);
                        }
                    } catch(CspGeneralException e) {
                        result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, e.getExceptionDescription()));
                        result.setStatus(false);
                    }
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
            }
        }
        
        runOnExecutor(new GetCustomPolicyTask());
    }
        
    /**
     * Asynchronous API to get ClientID of the device
     * @param appId Application ID
     * @param result result data object for asynchronous call
     */
    public void getDeviceIDAsync(final String appId, final GetClientIdResult result) {
        
        // Validates the app id, runs getDeviceIdSync and stores the client id in the result.
        class GetClientIdTask implements Runnable {
            GetClientIdTask() {
            }
            @Override
            public void run() {
                if(!CoreUtils.isAppIdValid(appId)) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
                else {
                    try {
                        final String clientid = getDeviceIdSync(appId);
                        // An empty client id is treated the same as a missing one.
                        if( clientid != null && clientid.isEmpty() != true) {
                            result.setStatus(true);
                            result.setClientId(clientid);
                        }
                        else {
                            result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "API Failed"));
                            result.setStatus(false);
                        }
                    }catch(CspGeneralException e){            
                        result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, e.getExceptionDescription()));
                        result.setStatus(false);                    
                    }
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
            }
        }
        
        runOnExecutor(new GetClientIdTask());
    }
    
    /**
     * Synchronous API to get ClientID of the device
     * @param appId Application ID
     * @throws CspGeneralException 
     * @return DeviceId - clientid for the device 
     */

    public String getDeviceIdSync(final String appId) throws CspGeneralException {
        
        // Obtains the device id through basic enrollment, allowing offline enrollment when the
        // default policy enables it, and marks the app status before returning it.
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try {
            if(!CoreUtils.isAppIdValid(appId)) {
                Tracer.d(logTag, "app id is invalid");
                throw new CspGeneralException("app id is invalid","app id is invalid");
            }
            telemetrySession.setOrigin(appId, this.module, this.name,"McCoreClientImpl.getDeviceIdSync");
            telemetrySession.setFunction("McCoreClientImpl.getDeviceIdSync", 0L);            
            // Same offline enrollment check as getAppInfoSync.
            final boolean shouldTryOffline = new CspPolicyDefault().isFeatureEnabled(appId, CspFeature.OFFLINE_ENROLLMENT);            
            final CspBasicEnrollClient enrClient = createBasicEnrollClient(appId, shouldTryOffline);            
            // Sets this object as parent of the enroll client before enrollment info is read.
            enrClient.setParent(this);
            final CspEnrollInfo enrInfo = enrClient.getCspEnrollInfo();
            // Every link from the enroll info to the device id string must be present and
            // non-empty.
            if (enrInfo == null || enrInfo.getCspDeviceId() == null || enrInfo.getCspDeviceId().getDeviceId() == null || enrInfo.getCspDeviceId().getDeviceId().isEmpty()) {
                telemetrySession.PUSH_ERROR_ID(CspErrorId.OE_CLIENT_ID_GENERATION_FAILED.getErrorId(), "clientid generation failed and OfflineEnrollment enabled:" + shouldTryOffline);
                final CspErrorInfo cspErrorInfo = enrClient.getCspErrorInfo();
                if( cspErrorInfo != null) { //use the enroll client's error, if set
                    throw new CspGeneralException(ErrorInfoUtils.buildExceptionMsg(cspErrorInfo), ErrorInfoUtils.buildExceptionDescription(cspErrorInfo));
                }
                throw new CspGeneralException("Device Id is null or empty", "Device Id is null or empty");
            }
            // An offline enrollment still returns its device id, but the session records a
            // warning.
            if(enrInfo.getEnrollStatus() != null && enrInfo.getEnrollStatus().equals(CspEnrollStatus.OFFLINE.getValue())) {
                telemetrySession.PUSH_WARNING_ID(CspErrorId.OE_CLIENT_ID_OFFLINE.getErrorId(), "returning offline clientid");
            }
            // Status is written only after a usable device id has been obtained.
            final CspContextEnrollModel enrollmodel = new CspContextEnrollModel(context);
            enrollmodel.updateAppStatus(appId, "1");
            telemetrySession.updateFunctionCall(true);
            return enrInfo.getCspDeviceId().getDeviceId();
        } finally {
            telemetrySession.report();
        }
        
    }

    /**
     * Synchronous API to get Enrollment Data in Json format, in case of context capture
     * @param appId Application ID
     * @return enrollment data
     * @throws CspGeneralException if enrollment data could not be fetched
     */
    public String getEnrollmentData(final String appId) throws CspGeneralException {
        // Reads context-capture enrollment data for an app; throws when none is stored. The app id
        // is not validated here; the async wrapper does it.
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try {
            telemetrySession.setOrigin(appId, this.module, this.name, "McCoreClientImpl.getEnrollmentData");
            telemetrySession.setFunction("McCoreClientImpl.getEnrollmentData", 0L);
            final String enrollmentData = new CspContextEnrollModel(context).getEnrollmentData(appId);
            // The outcome is recorded on the session before the throw, so missing data is reported
            // as a failure.
            telemetrySession.updateFunctionCall(enrollmentData != null);
            if (enrollmentData == null) {
                throw new CspGeneralException("Couldn't fetch enrollment data", "Couldn't fetch enrollment data");
            }
            return enrollmentData;
        } finally {
            telemetrySession.report();
        }
    }
    
    /**
     * Asynchronous API to get Enrollment Data in Json format, in case of context capture
     * @param appId Application ID
     * @param result result data object for asynchronous call
     */
    public void getEnrollmentDataAsync(final String appId, final GetEnrollmentDataResult result) {
        
        // Validates the app id and stores the enrollment data returned by getEnrollmentData.
        class GetEnrollmentDataTask implements Runnable {
            GetEnrollmentDataTask() {
            }
            @Override
            public void run() {
                if(!CoreUtils.isAppIdValid(appId)) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }   
                else {
                    try {
                        final String enrollData = getEnrollmentData(appId);
                        result.setEnrollmentData(enrollData);
                        result.setStatus(true);
                    } catch (CspGeneralException e) {
                        // The exception description is prefixed with "API Failed :" in the error
                        // info.
                        result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "API Failed :"+e.getExceptionDescription()));
                        result.setStatus(false);
                    }
                    
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
            }
        }
        
        runOnExecutor(new GetEnrollmentDataTask());
    }
    
        
    /**
     * Asynchronous API to get Policy belonging to the Application
     * @param appId Application ID
     * @param result result data object for asynchronous call
     */
    public void getPolicyAsync(final String appId, final GetPolicyResult result) {
        
        // Runs getPolicySync and rejects a blank policy a second time before storing it.
        class PolicyTask implements Runnable {
            PolicyTask() {
            }
            @Override
            public void run() {
                if(!CoreUtils.isAppIdValid(appId)) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }   
                else {
                    try {
                        final String policy = getPolicySync(appId);
                        // getPolicySync already throws on null or empty, so this check is a second
                        // filter on what isValidString rejects.
                        if( StringUtils.isValidString(policy) != true) {
                            result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "Unable to fetch Policy"));
                            result.setStatus(false);
                        }
                        else {
                            result.setPolicy(policy);
                            result.setStatus(true);
                        }
                    } catch (CspGeneralException e) {
                        result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, e.getExceptionDescription()));
                        result.setStatus(false);
                    }
                    
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
            }    
        }
        
        runOnExecutor(new PolicyTask());
    }
    
    /**
     * Asynchronous API to get PolicyItem belonging to the Application
     * @param appId Application ID
     * @param policyItemName item which needs to be fetched from policy
     * @param result result data object for asynchronous call
     */
    public void getPolicyItemAsync(final String appId, final String policyItemName, final GetPolicyItemResult result) {
        
        // Only the app id is validated; policyItemName goes straight to getPolicyItemSync, which
        // looks it up as given.
        class PolicyItemTask implements Runnable {
            PolicyItemTask() {
            }
        
            @Override
            public void run() {
                if(!CoreUtils.isAppIdValid(appId)) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }   
                else {
                    try {
                        final String policyItem = getPolicyItemSync(appId, policyItemName);
                        result.setValue(policyItem);
                        result.setStatus(true);
                    } catch (CspGeneralException e) {
                        result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, e.getExceptionDescription()));
                        result.setStatus(false);
                    }
                    
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
            }
        }
        runOnExecutor(new PolicyItemTask());
    }
    
    /**
     * Synchronous API to get Policy belonging to the Application
     * @param appId Application ID
     * @return json policy string for requested appId
     * @throws CspGeneralException if no policy could be fetched
     */
    public String getPolicySync(final String appId) throws CspGeneralException {
        // Returns the app's raw policy string from the policy client, or throws with the client's
        // error info when the policy is null or empty.
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try {
            telemetrySession.setOrigin(appId, this.module, this.name, "McCoreClientImpl.getPolicySync");
            telemetrySession.setFunction("McCoreClientImpl.getPolicySync", 0L);
            final CspPolicyClientV2 cspPolicyClientV2 = getCspPolicyClientV2();
            // Apps added to the always-hit map by setParamsForApp have this flag set when the
            // policy is fetched.
            final String rawPolicy = cspPolicyClientV2.getRawPolicy(appId, McCSPClientImpl.getInstance(context).isAppIdExistsInAlwaysHitServerPolicyMap(appId));
            // The client's error info is preferred for the exception when present; otherwise a
            // generic message is used.
            if(rawPolicy == null || rawPolicy.isEmpty()) {
                final CspErrorInfo cspErrorInfo = cspPolicyClientV2.getCspErrorInfo();
                if(cspErrorInfo != null) {
                    throw new CspGeneralException(ErrorInfoUtils.buildExceptionMsg(cspErrorInfo), ErrorInfoUtils.buildExceptionDescription(cspErrorInfo));
                }
                throw new CspGeneralException("Unable to fetch Policy", "Unable to fetch Policy");
            }
            telemetrySession.updateFunctionCall(true);
            return rawPolicy;
        } finally {
            telemetrySession.report();
        }
    }

    /**
     * Synchronous API to get SHPRouterId of the device
     */
    public CspSHPContextDataClient.CspSHPContextData getSHPRouterIdSync() {
        // Reads the SHP context data through a new client per call; no telemetry is recorded.
        final CspSHPContextDataClient contextDataClient = new CspSHPContextDataClient(context);
        return contextDataClient.getDeviceId();
    }
    /**
     * Asynchronous API to retrieve token for further communication with CSP servers
     * @param jsonParams  : Sample string passed for default token retrieval
     * <pre>
     * {"body": "&lt;BODY&gt;", "method":"GET"}
     * </pre>
     * <pre>
     * Sample string passed for custom token generation:
     * {"appKey":"&lt;APP_KEY&gt;",
     * "sharedKey":"&lt;SHARED_KEY&gt;",
     * "method":"GET",
     * "body":"",
     * "dateFormat":"ISO8601",
     * "clockSkew":3600
     * }
     * </pre>
     * @param result result data object for asynchronous call
     */
    public void getTokensAsync(final String jsonParams, final SecurityTokensResult result) {
        
        // Validates the JSON, runs getTokensSync and reports a null token array as "No Tokens
        // Retrieved".
        class SecurityTask implements Runnable {
            SecurityTask() {
            }
            
            @Override
            public void run() {
                if(!StringUtils.isValidString(jsonParams)) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }   
                else {
                    try {
                        final SecurityToken[] tokens = getTokensSync(jsonParams);
                        // A null array can come from the basic path in getTokensSync when method
                        // or body is missing.
                        if( tokens == null) {
                            result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "No Tokens Retrieved"));
                            result.setStatus(false);
                        }
                        else {
                            result.setTokens(tokens);
                            result.setStatus(true);
                        }
                    } catch (CspGeneralException e) {
                        result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, e.getExceptionDescription()));
                        result.setStatus(false);
                    }
                    
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
            }    
        }
        
        runOnExecutor(new SecurityTask());

    }

    /**
     * Factory for the basic enroll client; the boolean passed as false is a fixed constructor
     * flag.
     */
    CspBasicEnrollClient createBasicEnrollClient(final String appId, boolean shouldTryOffLineEnroll){
        return new CspBasicEnrollClient(context, appId, false, shouldTryOffLineEnroll );
    }
            
    /**
     * Wraps a policy string in a lookup with a null request type, unlike createLookupSync which
     * passes the caller's type.
     */
    CspJsonLookup createJsonLookup(final String requestJson) {
        return new CspJsonLookup(requestJson, null);
    }
    /**
     * Asynchronous API to be invoked on receiving event like reboot, locale change, etc
     * @param eventType  event passed to API 
     * @param data       data associated with event 
     * @param packageName source of event
     * @param result result data object for asynchronous call
     * 
     */
    public void onReceiveAsync(final EventType eventType, final Intent data, final String packageName, final OnReceiveEventResult result) {

        // Reacts to a system event on the pool thread: re-initializes the core for initialize,
        // reboot or locale change, and on network availability wakes the task scheduler and
        // re-enrolls.
        class OnReceiveTask implements Runnable {

            OnReceiveTask() {
            }

            @Override
            public void run() {
                final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
                try {
                    // module and name come from the enclosing instance, since the task is an inner
                    // class.
                    telemetrySession.setOrigin("<APP_ID>", module, name, "McCoreClientImpl.onReceiveAsync");
                    telemetrySession.setFunction("McCoreClientImpl.onReceiveAsync",0L);

                    switch (eventType) {
                    // These three cases fall through to one call that initializes the core without
                    // checking isCoreInitialized first.
                    case INITIALIZE:
                    case DEVICE_REBOOT:
                    case LOCALE_CHANGE:
                        CoreUtils.InitializeCore(context);
                        break;

                    case NETWORK_AVAILABLE:
                        // The connectivity service is read from the shared static context.
                        final ConnectivityManager connMgr = (ConnectivityManager) context .getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (connMgr == null) {
                            // Returning here skips the status update and notifyResult, so the
                            // caller gets no result; the finally block still reports telemetry.
                            return;
                        }
                      // The core is initialized, if needed, before the scheduler and enrollment
                      // run.
                      initializeCore();
                        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
                        // A missing active network counts as not connected, and nothing further is
                        // done.
                        final boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                        if (isConnected) {
                            Tracer.d(getLogTag(), "Network Available");
                            // Pending scheduled tasks are notified first, then the device
                            // re-enrolls with the current network info.
                            CspTaskScheduler.getInstance(context).notify(context);
                            final CspNetwork cspNetwork = DeviceUtils.getCspNetwork(context);
                            McCSPClientImpl.getInstance(context).EnrollSelf(cspNetwork);
                        }
                        break;
                    default:
                        break;
                    }

                    // Reached for every event type that does not return early, including events
                    // not handled in the switch and a network event with no connection.
                    result.setStatus(true);
                    result.setApiCompleted(true);
                    telemetrySession.updateFunctionCall(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                } finally {
                    telemetrySession.report();
                }
            }
        }
        runOnExecutor(new OnReceiveTask());
    }

    /**
     * Initializes the core only when CoreUtils reports it uninitialized, so repeated calls are
     * cheap.
     */
    void initializeCore() {
        Tracer.i(logTag, "Initialize core");
        if(!CoreUtils.isCoreInitialized(context)){
            Tracer.i(logTag, "Core not initialized. Doing initialization");
            CoreUtils.InitializeCore(context);
            Tracer.i(logTag, "Initialize core completed");
        }
    }
    /**
     * Synchronous API to register any apps which have previously called RegisterEventReceiver
     * @param appId A unique name for the client application
     * @param registrationData Json data that will be passed to registered apps
     * @param passThruData data stored with the registration; an empty string is stored when null
     * @return IErrorInfo null on success, IErrorInfo on failure
     * 
     */
    public IErrorInfo registerEvent(final String appId, final String registrationData, final String passThruData) {
        // Registers an event receiver for the app with the event dispatcher; returns null on
        // success or an IErrorInfo describing the failure.
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try {

            telemetrySession.setOrigin(appId, this.module, this.name, "McCoreClientImpl.registerEvent");
            telemetrySession.setFunction("McCoreClientImpl.registerEvent", null == registrationData ? 0 : registrationData.length());
            Tracer.i(logTag, "Performing Registration");
            final CspEventRegistrationSerializer regInfo = new CspEventRegistrationSerializer();

            // Unparseable registration JSON is reported as a CLIENTAPI error, while
            // unRegisterEvent reports the same case as INVALID_INPUT.
            if (regInfo.load(registrationData) != true) {
                return McCSPClientImpl
                        .buildApiErrorInfo(CspErrorType.CLIENTAPI,
                                "RegisterEvent regInfo failed for JSON");
            }

            // A registration without an intent filter is rejected as invalid input.
            if (null == regInfo.getIntentFilter() || true == regInfo.getIntentFilter().isEmpty()) {
                return McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "No intent filter present in regInfo");
            }

            final CspEventRegistration regData = new CspEventRegistration();
            final CspEventIdentity identity = new CspEventIdentity();

            // The identity combines the calling app id with the event id and category from the
            // JSON.
            identity.setPpAppId(appId);
            identity.setId(regInfo.getEventid());
            identity.setCategory(regInfo.getEventcategory());

            // When the JSON names no event app id, the calling app id is used instead.
            if (null == regInfo.getEventAppId() || true == regInfo.getEventAppId().isEmpty()) {
                identity.setEventAppid(appId);
            } else {
                identity.setEventAppid(regInfo.getEventAppId());
            }

            // This local variable shadows the static Android context field, which is why the
            // dispatcher lookup below reads this.context.
            final CspEventContext context = new CspEventContext();
            context.setRegistrationData(registrationData);
            // A null pass-through value is stored as an empty string.
            if (passThruData == null) {
                context.setPassThruData("");
            } else {
                context.setPassThruData(passThruData);
            }

            regData.setIdentity(identity);
            regData.setContext(context);

            // Reassigns the shared static field each call; this.context here is the Android
            // Context.
            eventDispatcher = CspEventDispatcher.getInstance(this.context);
            if (null != eventDispatcher) {

                // Success is recorded on the session only when the dispatcher accepts the
                // registration.
                if (true == eventDispatcher.register(regData)) {
                    telemetrySession.updateFunctionCall(true);
                    return null;
                } else {
                    return McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "registerEvent fails internally");
                }
            } else {
                return McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "Event Dispatcher is null");
            }
        } finally {
            telemetrySession.report();
        }
    }
    /**
     * Asynchronous API to register any apps which have previously called RegisterEventReceiver
     * @param appId A unique name for the client application
     * @param registrationData Json data that will be passed to registered apps
     * @param result result data object for asynchronous call
     * 
     */
    public void registerEventAsync(final String appId, final String registrationData, final String passThruData, final RegisterEventResult result) {
        
        // Validates app id and registration data, then copies registerEvent's error info into the
        // result.
        class RegisterEventTask implements Runnable {
            RegisterEventTask() {
            }
            @Override
            public void run() {
                // passThruData is not validated; registerEvent replaces null with an empty string.
                if(!CoreUtils.isAppIdValid(appId) || StringUtils.isValidString(registrationData) == false) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));                    
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
                else {

                    final IErrorInfo erInfo = registerEvent(appId, registrationData,passThruData);
                    result.setErrorInfo(erInfo);
                    // Status is derived from the error info: null means success.
                    result.setStatus((erInfo == null) ? true: false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
            }    
        }
        
        runOnExecutor(new RegisterEventTask());
    }

    /**
     * Asynchronous API to send event data and post it to CSP server from client
     * @param eventdata Raw event data
     * @param result result data object for asynchronous call
     * 
     */
    public void reportClientEventAsync(final String eventdata, final ReportEventResult result) {
        // Validates the event data and reports it through reportClientEventSync.
        class ReportEventTask implements Runnable {
            ReportEventTask() {
            }
            @Override
            public void run() {
                if(StringUtils.isValidString(eventdata) == false) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
                else {
                    // A false from the sync method, from a parse failure or a missing analytics
                    // model, becomes a generic CLIENTAPI error.
                    if(reportClientEventSync(eventdata))
                        result.setStatus(true);
                    else {
                        result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "Internal Client API error"));
                        result.setStatus(false);
                    }
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
            }
        }

        runOnExecutor(new ReportEventTask());
    }

    /**
     * Asynchronous API to send raw header and raw encoded post it to CSP server from client
     * @param jsonHeaders Json header information
     * @param rawData Raw event data
     * @param result result data object for asynchronous call
     *
     */
    public void reportRawEventAsync(final String jsonHeaders, final String rawData, final ReportRawEventResult result) {
        // Requires both headers and data to be valid strings before calling reportRawEventSync.
        class ReportRawEventTask implements Runnable {
            ReportRawEventTask() {
            }
            @Override
            public void run() {
                if(StringUtils.isValidString(jsonHeaders) == false || StringUtils.isValidString(rawData) == false) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
                else {
                    if(reportRawEventSync(jsonHeaders, rawData))
                        result.setStatus(true);
                    else {
                        result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "Internal Client API error"));
                        result.setStatus(false);
                    }
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
            }
        }
        runOnExecutor(new ReportRawEventTask());
    }
    /**
     * Synchronous API to set raw enrollment Data for CSP Context based enrollment
     * @param appId Application ID
     * @param enrollmentData Json data in string format representing the result of context query in AppMetaInfo
     * @param force request enrollment if ContextRequest and enrollmentData is not null
     * @return true if update is successful, false otherwise
     */
    public boolean setEnrollmentData(final String appId, final String enrollmentData, final boolean force) {
        // Stores context enrollment data for the app through the context enroll model and returns
        // its success flag.
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try {
            telemetrySession.setOrigin(appId, this.module, this.name, "McCoreClientImpl.setEnrollmentData");
            // The length of enrollmentData is read first, so a direct call needs a non-null
            // string; the async wrapper validates it.
            telemetrySession.setFunction("McCoreClientImpl.setEnrollmentData", enrollmentData.length());
            
            final CspContextEnrollModel enrollmodel = new CspContextEnrollModel(context);
            // force is passed through to updateEnrollmentParams unchanged.
            final boolean isEnrollmodel = enrollmodel.updateEnrollmentParams(appId, enrollmentData, force);
            telemetrySession.updateFunctionCall(isEnrollmodel);            
            return isEnrollmodel;
        } finally {
            telemetrySession.report();
        }        
    }

    /**
     * Asynchronous API to set raw enrollment Data for CSP Context based enrollment
     * @param appId Application ID
     * @param enrollmentData Json data in string format representing the result of context query in AppMetaInfo
     * @param force request enrollment if ContextRequest and enrollmentData is not null
     * @param result result data object for asynchronous call
     */
    public void setEnrollmentDataAsync(final String appId,final String enrollmentData, final boolean force, final SetEnrollmentDataResult result) {
        
        // Validates app id and enrollment data, then runs setEnrollmentData.
        class SetEnrollmentParamsTask implements Runnable {
            SetEnrollmentParamsTask() {
            }
            @Override
            public void run() {
                if(!CoreUtils.isAppIdValid(appId) || Boolean.valueOf(StringUtils.isValidString(enrollmentData)) == false) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
                else {
                    final boolean isEnrollmentDataSet = setEnrollmentData(appId, enrollmentData, force);
                    // Error info is set only on failure; the status always mirrors the returned
                    // flag.
                    if(!isEnrollmentDataSet)
                        result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "API Failed"));
                    result.setStatus(isEnrollmentDataSet);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
            }    
        }
        
        runOnExecutor(new SetEnrollmentParamsTask());
    }
    /**
     * Synchronous API to set ServiceDiscovery and Policy Params to be used for service discovery and retrieval purpose
     * @param appId Application ID
     * @param serviceName service whose parameters is to updated
     * @param params json string of params
     * @param isAlwaysHit Optional if true always hit server. No caching.
     * @return null in case of successful set params, else IErrorInfo containing error details
     */
    public IErrorInfo setParamsForApp(final String appId, final String serviceName, final String params, final boolean isAlwaysHit) {
        // Routes a parameter update by service name, compared case-insensitively: policy params go
        // to the policy client, metering info to CspPPInfoClient, custom policy params to the
        // custom policy client. Returns null on success or an IErrorInfo.
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try {
            telemetrySession.setOrigin(appId, this.module, this.name, "McCoreClientImpl.setParamsForApp");
            telemetrySession.setFunction("McCoreClientImpl.setParamsForApp", params == null ? 0 : params.length());
            Tracer.i(logTag, "Performing SetParamsForApp");

            // Policy requests must parse as CspPolicyRequest before anything is stored.
            if(serviceName.compareToIgnoreCase(ServerNames.SERVER_POLICY.toString()) == 0) { // If serviceName passed is SERVER_POLICY
                final CspPolicyRequest policyRequest = new CspPolicyRequest();
                if (policyRequest.loadJSON(params) != true) {
                    Tracer.e(logTag, "failed to parse input json");
                    return McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "failed to parse input json");
                }
                // Raw params are kept under the "json" key only for the success log pushed to
                // telemetry.
                HashMap<String, String> attributes = new HashMap<String, String>();
                attributes.put("json", params);
                // The result carries both a success flag and a value that decides whether the app
                // joins the always-hit map.
                final BooleanMethodReturnType<Boolean> methodRetData = getCspPolicyClientV2().setParams(appId,
                        policyRequest, isAlwaysHit);

                // A failed set returns CLIENTAPI before the always-hit map is touched.
                if(!methodRetData.isResult()){
                    return McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "Failed to set policy params for app");
                }
                else {
                    telemetrySession.PUSH_LOG("SetParamsForApp  success for policy params update.appid "+appId, attributes);
                    telemetrySession.updateFunctionCall(true);
                    //Status is not false, then add the appId to always hit server
                    if(null != methodRetData.getValue() && methodRetData.getValue()){
                        Tracer.i(logTag, String.format("AppId %s added to always hit", appId));
                        // From now on getPolicySync and getPolicyItemSync pass true to
                        // getRawPolicy for this app.
                        McCSPClientImpl.getInstance(context).setAppIdInAlwaysHitServerPolicyMap(appId);
                    }

                    return null;
                }
            }
            else if (serviceName.compareToIgnoreCase("CSP_Metering") == 0){ // If serviceName passed is the metering service
                // The metering branch forwards the raw params string without parsing it here.
                if (CspPPInfoClient.getInstance(context).setPPInfo(appId, params) == true) {
                    telemetrySession.updateFunctionCall(true);
                    return null;
                } else {
                    return McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "Failed to set metering info for app");
                }
            }
            else if(serviceName.compareToIgnoreCase(ServerNames.SERVER_CUSTOM_POLICY.toString()) == 0) {            
                // Custom policy requests must parse and carry a non-empty category.
                final CspCustomPolicyRequest customPolicyRequest = new CspCustomPolicyRequest();
                if (customPolicyRequest.loadJSON(params) != true) {
                    Tracer.e(logTag, "failed to parse input json");
                    return McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "failed to parse input json");
                }
                // Empty category is rejected as invalid input, matching getCustomPolicySync.
                if(customPolicyRequest.getCategory().isEmpty()) {
                    Tracer.e(logTag, "Category cannot be empty");
                    return McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Category cannot be empty");
                }
                HashMap<String, String> attributes = new HashMap<String, String>();
                attributes.put("json", params);
                // Same constructor flags as the client used in getCustomPolicySync.
                final CspCustomPolicyClient customPolicyClient = new CspCustomPolicyClient(context, false, true);
                if(customPolicyClient.setParams(appId,customPolicyRequest, isAlwaysHit) != true) {
                    return McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "Failed to set policy params for app");
                }
                else {
                    telemetrySession.PUSH_LOG("SetParamsForApp  success for policy params update.appid "+appId, attributes);
                    telemetrySession.updateFunctionCall(true);
                    return null;
                }
            }
            else {
                // Any other service name is rejected as invalid input.
                Tracer.e(logTag, String.format("Invalid  service name %s. Valid ones are - csp_policy", serviceName));
                return McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid service name passed");
            }
        } finally {
            telemetrySession.report();
        }
    }
    
    /**
     * Asynchronous API to set ServiceDiscovery and Policy Params to be used for service discovery and retrieval purpose
     * @param appId Application ID
     * @param serviceName service whose parameters is to updated
     * @param params json string of params
     * @param isAlwaysHit Optional if true always hit server. No caching.
     * @param result result data object for asynchronous call
     */
    public void setParamsForAppAsync(final String appId, final String serviceName,final String params, final boolean isAlwaysHit, final SetParamsForAppResult result) {
        
        // Validates app id, service name and params, then copies setParamsForApp's error info into
        // the result.
        class SetParamsForApp implements Runnable {
            SetParamsForApp() {
            }
            @Override
            public void run() {
                // A null serviceName is stopped here, before setParamsForApp calls
                // compareToIgnoreCase on it.
                if(!CoreUtils.isAppIdValid(appId) || Boolean.valueOf(StringUtils.isValidString(serviceName)) == false || Boolean.valueOf(StringUtils.isValidString(params)) == false) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
                else {
                    final IErrorInfo regeventInfo = setParamsForApp(appId, serviceName, params, isAlwaysHit);
                    result.setErrorInfo(regeventInfo);
                    result.setStatus(regeventInfo == null ? true: false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);

                }
            }    
        }
        
        runOnExecutor(new SetParamsForApp());
    }
        
    /**
     * Synchronous API to un-register apps which have previously called RegisterEventReceiver for client
     * @param appId A unique name for the client application
     * @param unRegistrationData Json data that will be passed to registered apps
     * @return IErrorInfo null on success, IErrorInfo on failure
     * 
     */
    public IErrorInfo unRegisterEvent(final String appId, final String unRegistrationData) {
        // Removes an event registration identified by app id, event id, category and event app id;
        // returns null on success or an IErrorInfo.
        final CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try{
        telemetrySession.setOrigin(appId, this.module, this.name, "McCoreClientImpl.unRegisterEvent");
        telemetrySession.setFunction("McCoreClientImpl.unRegisterEvent", 0L);
        
        final CspEventRegistrationSerializer unregInfo = new CspEventRegistrationSerializer();
        // Parse failures are reported as INVALID_INPUT.
        if (unregInfo.load(unRegistrationData) != true) {            
            return McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "unRegisterEvent unRegInfo failed for JSON");
        }
        
        
        // The identity must match the one registerEvent built, so the same fields and fallback are
        // used.
        final CspEventIdentity eventIdentity = new CspEventIdentity();
        eventIdentity.setPpAppId(appId);
        eventIdentity.setId(unregInfo.getEventid());
        eventIdentity.setCategory(unregInfo.getEventcategory());
        
        // When the JSON names no event app id, the calling app id is used, as in registerEvent.
        if (null == unregInfo.getEventAppId() || true == unregInfo.getEventAppId().isEmpty()) {
            eventIdentity.setEventAppid(appId);
        } else {
            eventIdentity.setEventAppid(unregInfo.getEventAppId());
        }
        
        // Reassigns the shared static dispatcher field, as registerEvent does.
        eventDispatcher = CspEventDispatcher.getInstance(this.context);
        if (null != eventDispatcher) {
            // Success is recorded on the session only when the dispatcher removes the
            // registration.
            if (true == eventDispatcher.unregister(eventIdentity)) {
                telemetrySession.updateFunctionCall(true);
                return null;
            } else {                
                return McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "Failed to unregister event");
            }
        } else {            
            return McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI, "Event Dispatcher is null");
        }
        }
        finally{
            telemetrySession.report();
        }
    }
    /**
     * Asynchronous API to un-register apps which have previously called RegisterEventReceiver for client
     * @param appId A unique name for the client application
     * @param unRegistrationData Json data that will be passed to registered apps
     * @param result result data object for asynchronous call
     * 
     */
    public void unRegisterEventAsync(final String appId, final String unRegistrationData, final UnRegisterEventResult result) {        
        
        // Validates app id and unregistration data, then copies unRegisterEvent's error info into
        // the result.
        class UnRegisterEvent implements Runnable {
            UnRegisterEvent() {
            }
            @Override
            public void run() {
                if(!CoreUtils.isAppIdValid(appId) || Boolean.valueOf(StringUtils.isValidString(unRegistrationData)) == false) {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.INVALID_INPUT, "Invalid Input"));
                    result.setStatus(false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);
                }
                else {
                    final IErrorInfo regeventInfo = unRegisterEvent(appId, unRegistrationData);
                    result.setErrorInfo(regeventInfo);
                    result.setStatus(regeventInfo == null ? true: false);
                    result.setApiCompleted(true);
                    McCSPClientImpl.getInstance(context).notifyResult(result);

                }
            }    
        }
        runOnExecutor(new UnRegisterEvent());
    }
    /**
     * Submits a task to the shared pool; when the executor is null or shut down the task is
     * dropped, only an error is logged, and the caller's result is never notified.
     */
    void runOnExecutor(Runnable r) {
        if (executor != null && !executor.isShutdown())
            executor.submit(r);
        else
            Tracer.e(logTag, "Executor service is null or not started");
    }
    
}
