/*
 * Builds a CspErrorInfo from an HTTP response, and turns one into the exception message and
 * description strings.
 */
package com.zenrivio.csp.internal.base.errorexception;

import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.internal.base.network.CspHttpResponse;

public class ErrorInfoUtils
{
    public static CspErrorInfo buildErrorInfoFromHttpResponse(CspHttpResponse cspHttpResponse, String appId,
            String serviceName)
    {
        // Type NETWORK and description "Network Error" are set first, so a null response still
        // returns an object, though one without extended info.
        CspErrorInfo cspErrorInfo = new CspErrorInfo();

        cspErrorInfo.setErrorType(CspErrorType.NETWORK);
        cspErrorInfo.setErrorDescription("Network Error");

        if (null == cspHttpResponse)
        {
            return cspErrorInfo;
        }

        String err;

        // Do AT MOST 1 JSON serialization effort here. If something is there to be parsed.
        err = cspHttpResponse.getResponse();
        // The raw response body replaces the default description, even when the body is null.
        cspErrorInfo.setErrorDescription(err);

        CspBackendErrorInfoSerializer cspBackendErrorInfoSerializer = null;
        if (null != err)
        {
            // Try to decode the response. If successfull, then put errorinfo in map
            cspBackendErrorInfoSerializer = new CspBackendErrorInfoSerializer();
            if (!cspBackendErrorInfoSerializer.load(err))
            {
                cspBackendErrorInfoSerializer = null;
            }
        }
        // The CSP_BACKEND entry is always written, holding null when the body is null or fails to
        // load.
        cspErrorInfo.setErrorInfoSerializerMapForKey(ErrorInfoSerializerType.CSP_BACKEND, cspBackendErrorInfoSerializer);

        if (null == appId)
        {
            cspErrorInfo.setExtendedInfo("APPID", "00000000-0000-0000-0000-000000000000");
        }
        else
        {
            cspErrorInfo.setExtendedInfo("APPID", appId);
        }
        cspErrorInfo.setExtendedInfo("SVC_NAME", serviceName);
        // The int code is stored as text, e.g. 404 becomes "404".
        cspErrorInfo.setExtendedInfo("HTTPSTATUSCODE", String.valueOf(cspHttpResponse.getResponseCode()));

        return cspErrorInfo;
    }

    public static String buildExceptionDescription(CspErrorInfo errInfo)
    {
        String exceptionDescription = errInfo.getErrorDescription();

        // Example: description "timeout", status "500" and service "auth" give "timeout , 500 ,
        // auth". For info built from a null response both lookups return null and appear as
        // "null".
        exceptionDescription += " , " + errInfo.getExtendedInfoForKey("HTTPSTATUSCODE") + " , "
                + errInfo.getExtendedInfoForKey("SVC_NAME");

        return exceptionDescription;
    }

    public static String buildExceptionMsg(CspErrorInfo errInfo)
    {
        // Needs a non-null error type; buildErrorInfoFromHttpResponse always sets NETWORK.
        return errInfo.getErrorType().getStringValue();
    }
}
