/*
 * Exposes the core API as a thin layer that checks the caller and hands work to a shared client.
 * Each public method logs its inputs, creates a result object of its own type and validates the
 * CspApiClient through checkClientError. On success it fetches the McCoreClientImpl instance for
 * the client's application context and calls it. Most methods pass the result object into an
 * asynchronous call and return it at once, so this class sets neither status nor completion on
 * that path. getAppInfoSync, getPolicySync and getSHPRouterIdSync fill the result themselves and
 * mark it completed before returning. On a validation failure each method returns a failed,
 * completed result carrying the validation error and never reaches McCoreClientImpl.
 */
package com.zenrivio.csp.core;

import android.content.Intent;
import android.text.TextUtils;

import com.zenrivio.csp.common.api.CspApiClient;
import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.common.interfaces.IErrorInfo;
import com.zenrivio.csp.common.interfaces.IResult;
import com.zenrivio.csp.core.internal.base.McCoreClientImpl;
import com.zenrivio.csp.core.result.ConfigureEndPointResult;
import com.zenrivio.csp.core.result.CreateLookupResult;
import com.zenrivio.csp.core.result.GetAppInfoResult;
import com.zenrivio.csp.core.result.GetClientIdResult;
import com.zenrivio.csp.core.result.GetCustomPolicyResult;
import com.zenrivio.csp.core.result.GetEnrollmentDataResult;
import com.zenrivio.csp.core.result.GetPolicyItemResult;
import com.zenrivio.csp.core.result.GetPolicyResult;
import com.zenrivio.csp.core.result.GetSHPRouterIdResult;
import com.zenrivio.csp.core.result.OnReceiveEventResult;
import com.zenrivio.csp.core.result.RegisterEventResult;
import com.zenrivio.csp.core.result.ReportEventResult;
import com.zenrivio.csp.core.result.ReportRawEventResult;
import com.zenrivio.csp.core.result.SecurityTokensResult;
import com.zenrivio.csp.core.result.SetEnrollmentDataResult;
import com.zenrivio.csp.core.result.SetParamsForAppResult;
import com.zenrivio.csp.core.result.UnRegisterEventResult;
import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.enrollment.context.CspSHPContextDataClient;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.StringUtils;

public class Core implements ICore {

    /**
     * Tag passed to every Tracer call in this class.
     */
    private static final String logTag = "Core";

    /**
     * The result goes to configureEndPointAsync and is returned at once, so status and completion
     * are not set here on the success path; the caller must wait for that call to fill them.
     */
    @Override
    public IResult configureEndPoint(CspApiClient cspApiClient, String inputJSON) {
        Tracer.d(logTag, "API : configureEndPoint() with inputJSON = " + inputJSON);

        ConfigureEndPointResult result = new ConfigureEndPointResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.configureEndPointAsync(inputJSON, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Same async pattern; lookupType goes to createLookupAsync as given and is left out of the
     * log.
     */
    @Override
    public IResult createLookup(CspApiClient cspApiClient, String inputData, String lookupType) {
        Tracer.d(logTag, "API : createLookup() for inputData = " + inputData);

        CreateLookupResult result = new CreateLookupResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.createLookupAsync(inputData, lookupType, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Async form; getAppInfoSync below returns the same result type already filled in.
     */
    @Override
    public IResult getAppInfo(CspApiClient cspApiClient, String inputJSON) {
        Tracer.d(logTag, "API : getAppInfo() with inputJSON = " + inputJSON);

        GetAppInfoResult result = new GetAppInfoResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.getAppInfoAsync(inputJSON, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Runs getAppInfoSync on the calling thread, so the result is final on return and the caller
     * need not wait on it.
     */
    @Override
    public IResult getAppInfoSync(CspApiClient cspApiClient, String inputJSON) {
        Tracer.d(logTag, "API : getAppInfoSync() with inputJSON = " + inputJSON);

        GetAppInfoResult result = new GetAppInfoResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            String appUrl;
            try {
                McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
                appUrl = mcCoreClient.getAppInfoSync(inputJSON);
                // TextUtils.isEmpty is true for both null and "", so a missing or empty URL
                // becomes a CLIENTAPI failure with the text "Unable to fetch Url" instead of a
                // success with no response.
                if(!TextUtils.isEmpty(appUrl)) {
                    result.setResponse(appUrl);
                    result.setStatus(true);
                }else {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI,"Unable to fetch Url"));
                    result.setStatus(false);
                }
            } catch (CspGeneralException e) {
                result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI,e.getExceptionDescription()));
                result.setStatus(false);
            }
            // Placed after the try/catch so the result is marked completed whether the fetch
            // succeeded, came back empty or threw.
            result.setApiCompleted(true);

        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Delegates to getDeviceIDAsync with the given app id; the async result is returned at once.
     */
    @Override
    public IResult getClientId(CspApiClient cspApiClient, String appID) {
        Tracer.d(logTag, "API : getClientId() with appId = " + appID);

        GetClientIdResult result = new GetClientIdResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.getDeviceIDAsync(appID, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Same async pattern, passing the JSON string through unchanged.
     */
    @Override
    public IResult getCustomPolicy(CspApiClient cspApiClient, String inputJson) {
        Tracer.d(logTag, "API : getCustomPolicy() with inputJson = " + inputJson);

        GetCustomPolicyResult result = new GetCustomPolicyResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.getCustomPolicyAsync(inputJson, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Same async pattern as above, keyed by app id.
     */
    @Override
    public IResult getEnrollmentData(CspApiClient cspApiClient, String appID) {
        Tracer.d(logTag, "API : getEnrollmentData() with appId = " + appID);

        GetEnrollmentDataResult result = new GetEnrollmentDataResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.getEnrollmentDataAsync(appID, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Async form of getPolicySync below; the result is returned before any policy is set on it.
     */
    @Override
    public IResult getPolicy(CspApiClient cspApiClient, String appID) {
        Tracer.d(logTag, "API : getPolicy() with appId = " + appID);

        GetPolicyResult result = new GetPolicyResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.getPolicyAsync(appID, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Only appId is logged, though objectId is passed along with it to getPolicyItemAsync.
     */
    @Override
    public IResult getPolicyItem(CspApiClient cspApiClient, String appId, String objectId) {
        Tracer.d(logTag, "API : getPolicyItem() for appId = " + appId);

        GetPolicyItemResult result = new GetPolicyItemResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.getPolicyItemAsync(appId, objectId, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Blocking fetch with the same empty and exception handling as getAppInfoSync, but the policy
     * goes into setPolicy rather than setResponse.
     */
    @Override
    public IResult getPolicySync(CspApiClient cspApiClient, String appID) {
        Tracer.d(logTag, "API : getPolicySync() with appId = " + appID);

        GetPolicyResult result = new GetPolicyResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            String policy;
            try {
                McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
                policy = mcCoreClient.getPolicySync(appID);
                // A null or empty policy string counts as failure, with the text "Unable to fetch
                // Policy".
                if(!TextUtils.isEmpty(policy)) {
                    result.setPolicy(policy);
                    result.setStatus(true);
                }else {
                    result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI,"Unable to fetch Policy"));
                    result.setStatus(false);
                }
            } catch (CspGeneralException e) {
                // Exception text is kept in a CLIENTAPI error; the method still returns normally.
                result.setErrorInfo(McCSPClientImpl.buildApiErrorInfo(CspErrorType.CLIENTAPI,e.getExceptionDescription()));
                result.setStatus(false);
            }

        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
        }

        // Set once here for all three outcomes (validation failure, fetched policy, fetch
        // failure), unlike the other methods, which set it in each branch.
        result.setApiCompleted(true);

        return result;
    }

    /**
     * Synchronous and without an input log; the router context is read on the calling thread.
     */
    @Override
    public IResult getSHPRouterIdSync(CspApiClient mCspAPIClient) {

        GetSHPRouterIdResult result = new GetSHPRouterIdResult();
        IErrorInfo errorInfo = checkClientError(mCspAPIClient);

        if(errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(mCspAPIClient.getApplicationContext());
            CspSHPContextDataClient.CspSHPContextData res = mcCoreClient.getSHPRouterIdSync();
            Tracer.i(logTag,"getSHPRouterIdSync() Result = " + res);
            // rCode stays false when res is null. It turns true only if both ids pass
            // StringUtils.isValidString; for example, a valid device id with an invalid router id
            // gives status false and leaves both ids unset.
            boolean rCode = false;
            if(res != null) {
                String deviceId = res.getDeviceId();
                String routerId = res.getRouterId();
                rCode = StringUtils.isValidString(deviceId) && StringUtils.isValidString(routerId);
            }
            if(rCode) {
                result.setDeviceId(res.getDeviceId());
                result.setRouterId(res.getRouterId());
            }
            result.setStatus(rCode);
            // errorInfo is null in this branch, so a false status here comes back with no error
            // info attached.
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }
        else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Same async pattern; the JSON input is logged as given before validation.
     */
    @Override
    public IResult getTokens(CspApiClient cspApiClient, String jsonInput) {
        Tracer.d(logTag, "API : getTokens() with jsonInput = " + jsonInput);

        SecurityTokensResult result = new SecurityTokensResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.getTokensAsync(jsonInput, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * eventType.toString() runs before validation, so a null eventType throws NullPointerException
     * even when the client is invalid.
     */
    @Override
    public IResult onReceive(CspApiClient cspApiClient, EventType eventType, Intent intent, String appId) {
        Tracer.d(logTag, "API : onReceive() with event type = " + eventType.toString());

        OnReceiveEventResult result = new OnReceiveEventResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            // The Intent and app id go through to onReceiveAsync unchanged, with the result to be
            // filled there.
            mcCoreClient.onReceiveAsync(eventType, intent, appId, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * String.format prints "null" for any null argument, so the log line is built even with
     * missing inputs.
     */
    @Override
    public IResult registerEvent(CspApiClient cspApiClient, String appId, String regEventType, String contextData) {
        Tracer.d(logTag, String.format("API : registerEvent called with appId : %s, regInfo : %s, contextData :%s .", appId, regEventType, contextData));

        RegisterEventResult result = new RegisterEventResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.registerEventAsync(appId, regEventType, contextData, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Forwards to reportClientEventAsync; the async result is returned before any status is set.
     */
    @Override
    public IResult reportEvent(CspApiClient cspApiClient, String inputJSON) {
        Tracer.d(logTag, "API : reportEvent() with inputJSON = " + inputJSON);

        ReportEventResult result = new ReportEventResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.reportClientEventAsync(inputJSON, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }


        return result;
    }

    /**
     * Logs both the headers and the whole raw payload before validation, so large payloads make
     * large log lines.
     */
    @Override
    public IResult reportRawEvent(CspApiClient cspApiClient, String inputJSONHeaders, String rawData) {
        Tracer.d(logTag, "API : reportRawEvent() with inputJSONHeaders  = " + inputJSONHeaders + " & rawData " + rawData);

        ReportRawEventResult result = new ReportRawEventResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.reportRawEventAsync(inputJSONHeaders, rawData, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }



        return result;
    }

    /**
     * isForceUpdate goes to setEnrollmentDataAsync unchanged; only appId and the enrollment data
     * are logged.
     */
    @Override
    public IResult setEnrollmentData(CspApiClient cspApiClient, String appId, String enrollmentData, boolean isForceUpdate) {
        Tracer.d(logTag, "API : setEnrollmentData() with appId = " + appId
                + "and enrollmentData :" + enrollmentData);

        SetEnrollmentDataResult result = new SetEnrollmentDataResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.setEnrollmentDataAsync(appId, enrollmentData, isForceUpdate, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * isAppControlledCall goes to setParamsForAppAsync unchanged and is left out of the log.
     */
    @Override
    public IResult setParamsForApp(CspApiClient cspApiClient, String appId, String serviceName, String inputJSON, boolean isAppControlledCall) {
        Tracer.d(logTag, String.format("API : setParamsForApp called with appId : %s, serviceName : %s and inputJSON : %s", appId, serviceName, inputJSON));

        SetParamsForAppResult result = new SetParamsForAppResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.setParamsForAppAsync(appId, serviceName, inputJSON, isAppControlledCall, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }

        return result;
    }

    /**
     * Same async pattern as registerEvent, which it mirrors with the unregister info.
     */
    @Override
    public IResult unRegisterEvent(CspApiClient cspApiClient, String appId, String unRegInfo) {
        Tracer.d(logTag, String.format("API : unRegisterEvent called with appId : %s, unregInfo : %s.", appId, unRegInfo));

        UnRegisterEventResult result = new UnRegisterEventResult();

        IErrorInfo errorInfo = checkClientError(cspApiClient);

        if (errorInfo == null) {
            McCoreClientImpl mcCoreClient = McCoreClientImpl.getInstance(cspApiClient.getApplicationContext());
            mcCoreClient.unRegisterEventAsync(appId, unRegInfo, result);
        } else {
            result.setStatus(false);
            result.setErrorInfo(errorInfo);
            result.setApiCompleted(true);
        }


        return result;
    }

    /**
     * Returns null when the client is usable, which is the only condition callers test. A null
     * client gets an error typed NETWORK with no description. Otherwise the check is left to
     * validateCspApiClient with CoreAPI.CORE_API_INSTANCE, and whatever it returns is used as is.
     */
    private IErrorInfo checkClientError(CspApiClient cspApiClient) {
        if (cspApiClient == null) {
            CspErrorInfo errorInfo = new CspErrorInfo();
            errorInfo.setErrorType(CspErrorType.NETWORK);
            return errorInfo;
        }

        return cspApiClient.validateCspApiClient(CoreAPI.CORE_API_INSTANCE);
    }

}
