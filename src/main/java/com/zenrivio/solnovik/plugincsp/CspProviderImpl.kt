package com.zenrivio.solnovik.plugincsp

import com.zenrivio.csp.common.api.ConnectionResult
import com.zenrivio.csp.common.api.CspApiClient
import com.zenrivio.csp.common.api.exception.CspGeneralException
import com.zenrivio.csp.core.CoreAPI
import com.zenrivio.csp.core.internal.base.McCoreClientImpl
import com.zenrivio.csp.core.result.GetAppInfoResult
import com.zenrivio.csp.core.result.GetPolicyResult
import com.zenrivio.csp.internal.base.CspTokenKeyStore
import com.zenrivio.csp.internal.base.security.CspSecurityContext
import com.zenrivio.csp.internal.base.servicediscovery.CspServiceDiscoveryClient
import com.zenrivio.csp.internal.base.utils.DeviceUtils
import com.zenrivio.csp.internal.base.utils.StringUtils
import com.zenrivio.csp.internal.constants.SecurityToken
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.providers.protocol.IClientIDProvider
import com.zenrivio.solnovik.providers.protocol.IConfigProvider
import com.zenrivio.solnovik.providers.protocol.IReportEventProvider
import com.zenrivio.solnovik.utils.SingletonHolder
import org.json.JSONException
import org.json.JSONObject

/**
 * This class is light wrapper on Common CSP Library. It implements
 * mainly on-platform specific interface required by Core components
 */
class CspProviderImpl private constructor(private val mContext: android.content.Context) :
    IConfigProvider, IClientIDProvider, IReportEventProvider {

    companion object : SingletonHolder<CspProviderImpl, android.content.Context>(::CspProviderImpl)

    private val TAG: String = CspProviderImpl::class.java.simpleName
    private val lock = Any()
    private var tokensGeneratedAppId: String? = null
    @Volatile
    private var cspApiClient: CspApiClient? = null


    /**
     * Get policy response based on app id.
     *
     * @return Policy if successful, else null
     */
    override fun getPolicy(appID: String): String? {
        val policyString: String?
        if (!setUp()) {
            AnalyticsLogging.e(TAG, "Set up of csp failed")
            return null
        }
        // Runs synchronously on the calling thread; the result is cast to GetPolicyResult.
        val result = CoreAPI.SERVICES.getPolicySync(cspApiClient, appID) as GetPolicyResult

        policyString = if (result.status.isSuccess) {
            result.policy
        } else {
            null
        }

        return policyString
    }

    /**
     * Get Security tokens
     *
     * @param appID : String id provided
     * @param httpMethod : Http Method
     * @param reqBody    : Request Body
     * @return HashMap  : Security Tokens
     */
    override fun getSecurityTokens(
        appID: String,
        httpMethod: String,
        reqBody: String
    ): java.util.HashMap<String, String> {
        val tokens = java.util.HashMap<String, String>()

        if (!setUp()) {
            AnalyticsLogging.e(TAG, "Set up of csp failed")
            return tokens
        }
        try {
            val xtokenStore = this.getTokenStore(appID)

            // Tokens are recalculated unless the last successful generation was for the same
            // appID, compared case-insensitively.
            var forceCalculate = true

            if (tokensGeneratedAppId != null && tokensGeneratedAppId.equals(appID, true)) {
                forceCalculate = false
            }

            var clientId = getClientID(appID)

            // An invalid or null client id becomes the empty string so the non-null assertion
            // below never fails.
            if (!StringUtils.isValidString(clientId)) {
                clientId = ""
            }

            // The tokens are signed with the app id's stored keys; when the store is null no tokens
            // are produced and an empty map is returned.
            if (xtokenStore != null) {
                val cspSecurityContext = CspSecurityContext(
                    xtokenStore.appKey,
                    xtokenStore.sharedKey,
                    clientId!!,
                    "V2",
                    "1",
                    1000,
                    6
                )

                val tokensArray = callGetToken(
                    cspSecurityContext,
                    httpMethod,
                    reqBody,
                    forceCalculate
                )
                for (token in tokensArray) {
                    tokens[token.key] = token.value
                }
                // Recorded only after tokens were produced, so a failure keeps forcing
                // recalculation next time.
                tokensGeneratedAppId = appID
            }
        } catch (e: java.lang.Exception) {
            AnalyticsLogging.e(TAG, "Exception in addSecurityTokens() : " + e.message)
        }

        return tokens
    }

    /**
     * Report event over csp
     *
     * @param jsonEvent : json event to be posted over csp
     */
    override fun reportJsonEvent(jsonEvent: String) {
        AnalyticsLogging.d(TAG, "Report json event called")
        if (!setUp()) {
            AnalyticsLogging.e(TAG, "Set up of csp failed")
            return
        }
        // Returns immediately; the outcome is only logged from the callback.
        val reportEventResultCof = CoreAPI.SERVICES.reportEvent(cspApiClient, jsonEvent)

        reportEventResultCof.setResultCallback { reportEventResult ->
            if (reportEventResult.status.isSuccess) {
                AnalyticsLogging.d(TAG, "Json event posted successfully")
            } else {
                AnalyticsLogging.e(TAG, reportEventResult.errorInfo.errorDescription)
            }
        }
    }

    /**
     * Report raw event over csp
     * @param rawHeader : headers to be sent with the data
     * @param rawData   : data to be posted
     * @param hguid     : hguid to tag output stream key
     */
    override fun reportRawEvent(rawHeader: String, rawData: String, hguid: String) {
        AnalyticsLogging.d(TAG, "Report raw event called")
        if (!setUp()) {
            AnalyticsLogging.e(TAG, "Set up of csp failed")
            return
        }
        val responseFuture = CoreAPI.SERVICES.reportRawEvent(cspApiClient, rawHeader, rawData)

        // On success the full raw data and header are logged under a tag keyed by hguid.
        responseFuture.setResultCallback { reportRawEventResult ->
            if (!reportRawEventResult.status.isSuccess) {
                AnalyticsLogging.e(
                    TAG,
                    reportRawEventResult.errorInfo.errorDescription
                )
            } else {
                AnalyticsLogging.d(
                    "Event_$hguid",
                    "$TAG: raw data: $rawData rawHeader: $rawHeader"
                )
                AnalyticsLogging.d(
                    "Event_$hguid",
                    "$TAG CSP data successfully post from Analytic library."
                )
            }
        }
    }

    /**
     * Gets client id based on application id provided
     *
     * @param appID : Application id
     * @return : ClientID if successfully acquired, else null
     */
    override fun getClientID(appID: String): String? {
        var clientID: String? = null
        if (!setUp()) {
            AnalyticsLogging.e(TAG, "Set up of csp failed in getClientID")
            return clientID
        }

        AnalyticsLogging.d(TAG, "Calling get client id with appID:" + appID)
        try {
            // Only CspGeneralException is caught here; the result stays null in that case.
            clientID = callGetClientId(appID)
        } catch (e: CspGeneralException) {
            AnalyticsLogging.e(TAG, e.exceptionMsg)
        }

        AnalyticsLogging.d(TAG, "Client id is :" + clientID)
        return clientID
    }

    /**
     * Get TokenKeyStore for given appId
     *
     * @param appId : Application id
     * @return
     */
    private fun getTokenStore(appId: String): CspTokenKeyStore? {
        return CspTokenKeyStore.getTokenKeyStore(mContext, appId)
    }

    /**
     * Get CSP autheticated url based on application  id
     *
     * @param appID : application id
     * @param serviceName : service name
     * @return Authenticated server url if successful, else null
     */
    override fun getServerURL(appID: String, serviceName: String): String? {

        var serverUrl: String? = null
        if (!setUp()) {
            AnalyticsLogging.e(TAG, "Set up of csp failed")
            return serverUrl
        }
        val jObjInput = JSONObject()
        try {
            jObjInput.put("application_id", appID)
            jObjInput.put("op", "get")

        } catch (e: JSONException) {
            AnalyticsLogging.e(TAG, e.toString() + "")
        }
        AnalyticsLogging.d(TAG, "Calling get app info()")
        val appInfo = callGetAppInfo(jObjInput.toString())
        AnalyticsLogging.d(TAG, "Get appInfo() completed")

        // Server discovery is attempted only after app info succeeds; the first listed server is
        // returned, or null when the list is empty.
        if (appInfo != null && appInfo.status.isSuccess) {

            val urlList =
                CspServiceDiscoveryClient(mContext).getServersForService(appID, "get", serviceName)
            if (urlList != null && !urlList.isEmpty()) {
                serverUrl = urlList[0]
                AnalyticsLogging.d(TAG, "Getting auth server url:$serverUrl")
            }
        }
        return serverUrl
    }


    /**
     * Gets the csp api builder instance. This can be api
     * builder which is already configured with specific
     * apis or an empty builder
     */
    fun getCspApiBuilder(): CspApiClient.Builder {
        return CspApiClient.Builder(mContext)
    }

    /**
     * Cetral point for calling core  csp api to initialize csp context
     *
     *
     * @return : false, if setup failed due to any reason, true otherwise
     */
    fun setUp(): Boolean {

        // Fast path without taking the lock; once the client reports connected, no rebuild
        // happens.
        if (isConnected) {
            AnalyticsLogging.d(TAG, "Already connected!")
            return true
        }

        // Only one thread at a time builds and connects a client; a thread that waited here
        // reuses the client if another just succeeded.
        synchronized(lock) {

            if (isConnected) {
                AnalyticsLogging.d(TAG, "Already connected!")
                return true
            }

            AnalyticsLogging.d(TAG, "Strating csp connect")
            val builder = getCspApiBuilder()

            builder.addAPI(CoreAPI.CORE_API_INSTANCE)

            // build the api client
            cspApiClient?.disconnect()
            cspApiClient = builder.build()

            val result = callBlockingConnect()
            // A null result (no client) or any status message other than CONNECT_SUCCESSFUL,
            // compared case-insensitively, counts as failure.
            if (result == null || !result.statusMessage.equals("CONNECT_SUCCESSFUL", true)) {
                AnalyticsLogging.e(TAG, "Init failed")
                return false
            } else {
                AnalyticsLogging.d(TAG, "Init success")
            }
        }
        return true
    }

    /**
     *
     * @return : true, if client is already connected to csp, false otherwise
     */
    val isConnected: Boolean
        get() = if (cspApiClient != null) {
            // Null-safe read followed by a non-null assertion; the null check above keeps the
            // assertion from seeing a null client in the single-threaded case.
            cspApiClient?.isConnected!!
        } else false


    //------- These methods make direct calls to csp apis ------- //

    private fun callBlockingConnect(): ConnectionResult? {
        // Blocks the calling thread for up to 10000 ms (10 s) waiting for the connection.
        return cspApiClient?.blockingConnect(10000L)
    }

    private fun callGetAppInfo(jsonString: String): GetAppInfoResult {
        var getAppInfoResult =
            CoreAPI.SERVICES.getAppInfoSync(cspApiClient, jsonString) as GetAppInfoResult
        return getAppInfoResult
    }

    private fun callGetToken(
        cspSecurityContext: CspSecurityContext,
        httpMethod: String,
        reqBody: String,
        forceCalculate: Boolean
    ): Array<SecurityToken> {
        return cspSecurityContext.getTokens(
            httpMethod,
            reqBody,
            DeviceUtils.getDeviceDate(0L),
            DeviceUtils.getMachineName(),
            DeviceUtils.getMachineIp(),
            forceCalculate
        )

    }

    private fun callGetClientId(appID: String): String {
        return McCoreClientImpl.getInstance(mContext).getDeviceIdSync(appID)
    }
}
