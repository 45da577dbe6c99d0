package com.zenrivio.csp.internal.base.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.CspTelemetrySessionWrap;
import com.zenrivio.csp.internal.base.CspTokenKeyStore;
import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.errorexception.CspHttpException;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.metering.CspPPInfoClient;
import com.zenrivio.csp.internal.base.security.CspSecurityContext;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.constants.SecurityToken;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Wrapper class for HTTP APIs.
 *
 */
public class CspHttpClient extends CspComponent {

    public static final String HTTP_CONTENT_TYPE_APPLICATION_JSON = "application/json";
    public static final String HTTP_CONTENT_TYPE_APPLICATION_TEXT = "application/text";
    public static final String HTTP_CONTENT_TYPE_KEY = "Content-Type";
    public static final String HTTP_HEADER_IF_NONE_MATCH = "If-None-Match";
    public static final String HTTP_HEADER_PACKAGE_NAME = "PP-PackageName";
    public static final String HTTP_HEADER_PACKAGE_VERSION = "PP-Version";

    /**
     * Passed to setConnectTimeout, which takes milliseconds, so this is 30 seconds despite the
     * name.
     */
    public static final int CONNECTION_TIMEOUT_SEC = 30000;

    private String trackAppId;
    private String serviceName;
    private CspHttpResponse response;
    /**
     * Shared by all instances and created once, backed by a persistent store, so cookies outlive a
     * single client.
     */
    private static CookieManager cookieManager;
    private Context context;
    private HashMap<String, String> headers;
    private boolean securityTokensEnabled = true;
    private static final String TAG = CspHttpClient.class.getSimpleName();
    private boolean telemetryDisabled = false;
    private ArrayList<Integer> disabledReportingCodes;
    /**
     * Package name and version are cached statically, so every instance sends the values read on
     * first construction.
     */
    private static String packageName;
    private static String appVersion;

    /**
     * Creates an HTTP client.
     * 
     * @param context
     *            Application context
     * @param appId
     *            Application identifier
     * @param serviceName
     *            Service Name (Optional)
     */
    public CspHttpClient(Context context, String appId, String serviceName) {
        this.context = context;
        this.trackAppId = appId;
        this.serviceName = serviceName;
        this.name = "http = ";
        headers = new HashMap<>();
        //CSP headers common to all requests
        headers.put("CSP-Version", "android - " + CoreUtils.getVersionName());
        headers.put("CSP-DeviceTime", String.valueOf(DeviceUtils.getCurrentTime()));
        headers.put("CSP-Locale", DeviceUtils.getDeviceLocale());
        //Headers related to PP
        if (appVersion == null) {
            packageName = context.getPackageName();
            try {
            appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (Exception e) {
                Tracer.e(TAG, e.getMessage());
            }
        }
        headers.put(HTTP_HEADER_PACKAGE_NAME, packageName);
        headers.put(HTTP_HEADER_PACKAGE_VERSION, appVersion);

        //PP header
        if (trackAppId != null) {
            headers.put("CSP-TrackAppId", trackAppId);

            //add ppversion headers
            CspPPInfoClient cspPPInfoClient = CspPPInfoClient.getInstance(context);
            HashMap<String, String> stringHashMap = cspPPInfoClient.getPPVersion(trackAppId);

            // Partner info entries are added as extra request headers. A key equal to an earlier
            // header replaces it.
            if (stringHashMap !=  null && stringHashMap.size()!=0) {
                headers.putAll(stringHashMap);
            }
        }
        if (cookieManager == null )
            cookieManager = new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL);
    }

    /**
     * Adds token headers for this method and body from the app's key store. Any failure is logged
     * and the request goes ahead without tokens. A missing device id is sent as an empty string.
     */
    private void addSecurityTokens2(String method, String content, String trackAppId) {
        try {
            String deviceId;
            CspTokenKeyStore tokenStore = CspTokenKeyStore.getTokenKeyStore(context, trackAppId);
            McCSPClientImpl mcCspClient = McCSPClientImpl.getInstance(context);
            deviceId = mcCspClient.getCachedDeviceId();
            if (deviceId == null || deviceId.isEmpty()) deviceId = "";

            if (tokenStore != null) {
                CspSecurityContext tokens = new CspSecurityContext(tokenStore.getAppKey(), tokenStore.getSharedKey(),
                        deviceId, tokenStore.getSecurityVersion(), tokenStore.getSecurityType(), tokenStore.getSecureHashIterationCount(), tokenStore.getSecurePaddingLength());
                for (SecurityToken token : tokens.getTokens(method, content, DeviceUtils.getDeviceDate(0L), DeviceUtils.getMachineName(), DeviceUtils.getMachineIp(), true)) {
                    headers.put(token.getKey(), token.getValue());
                }
            }
        } catch (Exception ex) {
            Tracer.e(TAG, "Exception in addSecurityTokens() : " + ex.getMessage());
        }
    }

    /**
     * Performs the HTTP call and stores the result in the current response
     * 
     * @param uri
     *            URL to be used for the request
     * @param method
     *            The HTTP method to be used for the API call
     * @param content
     *            The payload to be added for the API call
     *
     */
    private void doHttpCall2(String uri, String method, String content) {
        String updatedUrl = uri;
        try {
            // If the URI is invalid, the original string is used and URL construction below
            // reports the error.
            updatedUrl = URI.create(uri).normalize().toString();
        } catch (IllegalArgumentException illegalArgumentException) {
            Tracer.e(TAG, illegalArgumentException.getMessage());
        }

        Tracer.i(TAG, "URL is :" + updatedUrl);
        Tracer.i(TAG, "body is :" + content);
        response = new CspHttpResponse();
        HttpURLConnection conn = null;
        DataOutputStream wr = null;
        BufferedReader in = null;
        InputStream inStream = null;
        CspTelemetrySessionWrap pushLog = new CspTelemetrySessionWrap();
        if (telemetryDisabled) pushLog.DISABLE_TELEMETRY_SESSION();

        try {
            // An all-zero id is used in telemetry when no track app id is set.
            String trackId = "00000000-0000-0000-0000-000000000000";
            String finalUrlToLog = updatedUrl;
            if (null != trackAppId && !trackAppId.isEmpty()) trackId = trackAppId;
            // When a service name is given, it replaces the URL in telemetry event names.
            if (null != serviceName && !serviceName.isEmpty()) finalUrlToLog = serviceName;
            pushLog.setOrigin(trackId, module, getParentComponent(), "CspHttpClient.doHttpCall");

            URL url = new URL(updatedUrl);
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Output must be enabled before the method is set and before getOutputStream is called
            // further down.
            if (method.compareTo("POST") == 0) {
                conn.setDoInput(true);
                conn.setDoOutput(true);
            }
            conn.setRequestMethod(method);
            conn.setConnectTimeout(CONNECTION_TIMEOUT_SEC);
            for (String header : headers.keySet()) {
                // header values may carry security tokens, so only the name is logged
                Tracer.i(TAG, "Header is :" + header);
                conn.setRequestProperty(header, headers.get(header));
            }

            // Stored cookies for this URI are sent manually, joined with ";".
            if (cookieManager.getCookieStore().get(url.toURI()).size() > 0) {
                conn.setRequestProperty("Cookie", TextUtils.join(";", cookieManager.getCookieStore().get(url.toURI())));
            }

            if (method.compareTo("POST") == 0) {
                wr = new DataOutputStream(conn.getOutputStream());
                byte[] buffer = content.getBytes("UTF-8");
                wr.write(buffer);
                wr.flush();
            }
            inStream = null;
            String errmsg = null;
            // Reading the code first lets the error path below still log it. A non-2xx code makes
            // getInputStream throw, so the error stream is read instead.
            int responseCode = conn.getResponseCode();
            try {
                pushLog.PUSH_BINARY("Hit." + finalUrlToLog, true);
                inStream = conn.getInputStream();
                in = new BufferedReader(new InputStreamReader(inStream));
            } catch (Exception ex) {
                errmsg = ex.getMessage();
                pushLog.PUSH_BINARY("Hit." + finalUrlToLog, false);
                response.setResponseCode(responseCode);
                in = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
                Tracer.d(TAG, "Exception in  doHttpCall() :" + ex.getMessage());
            }
            StringBuilder response1 = new StringBuilder();
            String line;
            // readLine drops line breaks, so a multi-line body arrives joined into one line.
            while ((line = in.readLine()) != null) {
                response1.append(line);
            }

            String result = response1.toString();
            if (null != errmsg && shouldReport(responseCode)) {
                HashMap<String, String> responseData = new HashMap<>();
                responseData.put("response", result);
                responseData.put("error", errmsg);
                pushLog.PUSH_ERROR("REST FAILURE:service:=" + serviceName + "|httpstatus:" + responseCode, responseData);
            }
            // Removes every "<BR>" from the body before it is stored.
            response.setResponse(result.replaceAll("\\<BR>", ""));
            response.setResponseCode(responseCode);
            Tracer.i(TAG, "URL is :" + updatedUrl);
            Tracer.i(TAG, "Response code  is :" + response.getResponseCode());
            Tracer.i(TAG, "Response  is :" + response.getResponse());
            try {
                Map<String, List<String>> headers1 = conn.getHeaderFields();
                response.setResponseHeaders(headers1);
                List<String> cookie=headers1.get("Set-Cookie");
                if(cookie!=null) {
                    for(String str : cookie) {
                        // Only the first cookie parsed from each Set-Cookie value is stored.
                        cookieManager.getCookieStore().add(url.toURI(), HttpCookie.parse(str).get(0));

                    }
                }
            }catch(Exception e) {
                // A header failure replaces the already stored body with the exception message,
                // but keeps the code.
                response.setResponse(e.getMessage());
                Tracer.e(TAG, "Exception while reading response headers : " + e.getMessage());
            }

        } catch (Exception ex) {
            // On an early failure the response code stays 0, so isValidResponse treats it as
            // invalid.
            response.setResponse(ex.getMessage());
            Tracer.d(TAG, "Exception in  doHttpCall() :" + ex.getMessage());
        } finally {
            try {
                if (wr != null) wr.close();
            } catch (Exception ex) {
            }
            try {
                if (in != null) in.close();
            } catch (Exception ex) {
            }

            try {
                if (null != inStream) inStream.close();
            } catch (Exception ex) {
            }
            pushLog.report();
        }
    }

    /**
     * Reports every error when no list is set; otherwise it skips the listed codes.
     */
    private boolean shouldReport(int code) {
        if (disabledReportingCodes == null || disabledReportingCodes.isEmpty()) return true;
        //if the code is present in disabled reporting list, we need not report
        return !disabledReportingCodes.contains(code);
    }

    /**
     * Accepts 2xx and 304 (not modified). Everything else, including 0 after a failure, is
     * invalid.
     */
    private boolean isValidResponse() {
        int responseCode = response.getResponseCode();
        boolean bRetVal = false;
        if ((responseCode >= 200) && (responseCode < 300)) bRetVal = true;
        else if (responseCode == 304) bRetVal = true;
        return bRetVal;
    }

    /**
     * Allows addition of HTTP headers to the packet.
     * 
     * @param key
     * @param value
     * @return true if headers added successfully else false
     */
    public boolean addHTTPHeader(String key, String value){
        if(key==null || value==null || key.isEmpty())
            return false;
        headers.put(key, value);
        return true;
    }

    /**
     * Disables error reporting for cases like 404
     *
     * @param errorCodes
     *             The set of errorCodes for which the recording of errors is to be disabled
     */
    public void disableReportingForErrors(ArrayList<Integer> errorCodes){
        disabledReportingCodes = errorCodes;
    }


    public void disableTelemetryLogging(){
        telemetryDisabled = true;
    }

    /**
     * This method creates a wrapper over native httpurlconnection which adds appropriate headers,
     * including the security tokens.
     * The GET method is used for sending this packet.
     * 
     * @param url
     *           URL to get the content
     * @param appId
     *           Track App Id for security
     * @return CspHttpResponse which has the response code and body, or any exceptions occurred.
     */
    public CspHttpResponse doHttpGet(String url, String appId) throws CspHttpException{
        // When no app id is given, the previous response is returned; before any call that is
        // null.
        if(appId==null || appId.isEmpty())
            return response;
        // Token headers are stored on this client and stay set for later calls on the same
        // instance.
        if (securityTokensEnabled)
            addSecurityTokens2("GET", "",appId);

        doHttpCall2(url, "GET","");
        if (!isValidResponse())
        {
            Tracer.e(TAG, "Error in doHttpGet Response is :" + response.getResponse() + ", response code :"+ response.getResponseCode());
            throw new CspHttpException("Network Error : Not Valid Response from Server", response.getResponse(),response.getResponseCode());
        }
        return response;
    }

    /**
     * This method creates a wrapper over native httpurlconnection which adds appropriate headers,
     * including the security tokens.
     * The POST method is used for sending this packet.
     * 
     * @param url
     *           URL to get the content
     * @param body
     *           Post body for the content
     * @param appId
     *           Track App Id for security
     * @return CspHttpResponse which has the response code and body, or any exceptions occurred.
     */
    public CspHttpResponse doHttpPost(String url, String body,
                              String contentType, String appId) throws CspHttpException{
        if(url==null || url.isEmpty() || appId==null || appId.isEmpty())
            return response;
        if (securityTokensEnabled)
            addSecurityTokens2("POST", body,appId);

        if (null != contentType) {
            // The content type stays in the header map and is also sent on later requests from
            // this client.
            headers.put(HTTP_CONTENT_TYPE_KEY, contentType);
        }
        doHttpCall2(url, "POST",body);
        if (!isValidResponse())
        {
            Tracer.e(TAG, "Error in doHttPost Response is :" + response.getResponse() + ", response code :"+ response.getResponseCode());
           throw new CspHttpException("Network Error : Not Valid Response from Server", response.getResponse(),response.getResponseCode());
        }
        return response;
    }

    /**
     * to get recent csp response
     * @return The most recent loaded response
     */
    public CspHttpResponse getCspHttpResponse(){
        return response;
    }
    /**
     * Temporarily controls the adding of security keys to the HTTP headers.
     * Usually adding of security tokens is enabled. This API exists as a facility
     * to disable addition of these tokens to the HTTP headers, if so required.
     * 
     * @param enable
     */
    public void setAddSecurityTokens(boolean enable){
        securityTokensEnabled = enable;
    }

}
