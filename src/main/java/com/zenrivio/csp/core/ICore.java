package com.zenrivio.csp.core;

import android.content.Intent;

import com.zenrivio.csp.common.api.CspApiClient;
import com.zenrivio.csp.common.interfaces.IResult;

/**
 * The services of the CSP core module (see {@link CoreAPI#SERVICES}).
 */
public interface ICore {
    IResult configureEndPoint(CspApiClient cspApiClient, String inputJSON);

    IResult createLookup(CspApiClient cspApiClient, String inputData, String lookupType);

    IResult getAppInfo(CspApiClient cspApiClient, String inputJSON);

    IResult getAppInfoSync(CspApiClient cspApiClient, String inputJSON);

    IResult getClientId(CspApiClient cspApiClient, String appID);

    IResult getCustomPolicy(CspApiClient cspApiClient, String inputJson);

    IResult getEnrollmentData(CspApiClient cspApiClient, String appID);

    IResult getPolicy(CspApiClient cspApiClient, String appID);

    IResult getPolicyItem(CspApiClient cspApiClient, String appId, String objectId);

    IResult getPolicySync(CspApiClient cspApiClient, String appID);

    IResult getSHPRouterIdSync(CspApiClient cspApiClient);

    IResult getTokens(CspApiClient cspApiClient, String jsonInput);

    IResult onReceive(CspApiClient cspApiClient, EventType eventType, Intent intent, String appId);

    IResult registerEvent(CspApiClient cspApiClient, String appId, String regEventType, String contextData);

    IResult reportEvent(CspApiClient cspApiClient, String inputJSON);

    IResult reportRawEvent(CspApiClient cspApiClient, String inputJSONHeaders, String rawData);

    IResult setEnrollmentData(CspApiClient cspApiClient, String appId, String enrollmentData, boolean isForceUpdate);

    IResult setParamsForApp(CspApiClient cspApiClient, String appId, String serviceName, String inputJSON,
                            boolean isAppControlledCall);

    IResult unRegisterEvent(CspApiClient cspApiClient, String appId, String unRegInfo);
}
