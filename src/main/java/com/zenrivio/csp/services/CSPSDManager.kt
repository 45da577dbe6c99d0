/*
 * Fetches service URLs for the app from the CSP SDK and stores them in ExternalDataProvider under
 * fixed keys. syncServiceURLs publishes a progress event, builds the client and connects. On
 * connection success the listener sends a JSON request built from the app id; a successful reply
 * is parsed with Gson into SDResponse entries. Each URL of the first entry is trimmed of trailing
 * slashes and written under the key matching its service name. A success or failure event ends the
 * flow, with no timeout and no guard against more than one outcome.
 */
package com.zenrivio.csp.services

import com.android.mcafee.eventsbus.Command
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.common.api.ConnectionResult
import com.zenrivio.csp.common.api.CspApiClient
import com.zenrivio.csp.common.api.exception.CspGeneralException
import com.zenrivio.csp.common.interfaces.IResultCallback
import com.zenrivio.csp.common.interfaces.IServiceConnectionListener
import com.zenrivio.csp.core.CoreAPI
import com.zenrivio.csp.core.result.GetAppInfoResult
import com.zenrivio.csp.data.ExternalDataProvider
import com.zenrivio.csp.event.EventServiceDiscoveryFailure
import com.zenrivio.csp.event.EventServiceDiscoveryProgress
import com.zenrivio.csp.event.EventServiceDiscoverySuccess
import org.json.JSONObject
import javax.inject.Inject

/**
 * This class will handle CSP Service URL dynamically
 */

@Deprecated(message = "Not used after pre-Einstein onboarding flow")
class CSPSDManager @Inject constructor(
    private val cspClientBuilder: CspApiClient.Builder,
    private val externalDataProvider: ExternalDataProvider
) {
    /**
     * Assigned in syncServiceURLs before connect(); onSuccess reads it to request the app info.
     */
    private lateinit var cspApiClient: CspApiClient

    /**
     * This function synchronize Service URL from SD .
     */
    fun syncServiceURLs() {
        val event = EventServiceDiscoveryProgress()
        Command.publish(event)
        try {
            cspApiClient = cspClientBuilder.addAPI   (CoreAPI.CORE_API_INSTANCE)
                .addServiceConnectionListener(connectionListener)
                .build()
            cspApiClient.connect()
        } catch (e: CspGeneralException) {
            McLog.d("CSPSDManager", "CspGeneralException ${e.message}")
            // A build or connect exception ends the flow with a failure event only.
            publishDiscoveryFailure()
        }
    }

    /**
     * Produces {"op":"get","application_id":<CSP app id>}; the app id is read each time a
     * connection succeeds.
     */
    private fun buildRequestJson(): String {
        val request = JSONObject()
        request.put("op", "get")
        request.put("application_id", externalDataProvider.getCSPAppId())
        return request.toString()
    }

    private fun parseServiceUrls(response: String?) {
        // A successful status with a null response still counts as failure.
        if (response == null) {
            publishDiscoveryFailure()
            return
        }
        val gson = Gson()
        // A TypeToken is needed because the generic List element type is otherwise lost at
        // runtime.
        val type = object : TypeToken<List<SDResponse>>() {}.type
        val sdResponseList = gson.fromJson<List<SDResponse>>(response, type)
        // Only the first entry's URLs are applied, and success is published even if no service
        // name matched.
        if (!sdResponseList.isEmpty()) {
            val urls = sdResponseList[0].urls
            for (url in urls) {
                applyServiceUrl(url)
            }
            publishDiscoverySuccess()
        } else publishDiscoveryFailure()
    }

    private fun applyServiceUrl(url: Url) {
        // Trailing slashes are stripped; an all-slash or empty URL becomes ""
        var formattedUrl = ""
        val primaryUrl: String = url.primaryUrl
        for (i in primaryUrl.indices.last downTo 0) {
            if (primaryUrl[i] != '/') {
                formattedUrl = primaryUrl.substring(0, i + 1)
                break
            }
        }
        // Unlisted service names are ignored, and a later URL with the same name overwrites the
        // earlier value.
        when (url.serviceName) {
            "PPS_Authentication" -> externalDataProvider.setString("OAUTH_URL", formattedUrl)
            "Unified_Auth" -> externalDataProvider.setString("REGISTRATION_URL", formattedUrl)
            "EINSTEIN_Messaging" -> externalDataProvider.setString(
                "GET_PROTECTION_SCORE_URL",
                formattedUrl
            )
            "PPS_Messaging" -> externalDataProvider.setString(
                "GET_CARD_LIST_URL",
                formattedUrl
            )
            "PPS_Dashboard" -> externalDataProvider.setString(
                "PPS_DASHBOARD_BASE_URL",
                formattedUrl
            )
            "ICON_PROVIDER_SERVICE" -> externalDataProvider.setString(
                "ICON_PROVIDER_URL",
                formattedUrl
            )
            "Security_Mgmt" -> {
                // The same Security_Mgmt URL is stored under both keys.
                externalDataProvider.setString("EULA_LINK_URL", formattedUrl)
                externalDataProvider.setString("KEY_CARD_URL", formattedUrl)
            }
            "IDS_Unified_APIs" -> externalDataProvider.setString(
                "BREACH_DETAILS_BASE_URL",
                formattedUrl
            )
            "Vault_Unified_APIs" -> externalDataProvider.setString(
                "VAULT_BASE_URL",
                formattedUrl
            )
            "IDSHISTORY_UNIFIED_APIS" -> externalDataProvider.setString(
                "IDS_BASE_URL",
                formattedUrl
            )
        }
    }

    private fun publishDiscoveryFailure() {
        val event = EventServiceDiscoveryFailure()
        Command.publish(event)
    }

    private fun publishDiscoverySuccess() {
        val event = EventServiceDiscoverySuccess()
        Command.publish(event)
    }

    private val connectionListener: IServiceConnectionListener =
        object : IServiceConnectionListener {
            // Connection failure publishes failure directly; nothing else here can report an
            // outcome for this attempt.
            override fun onFailure(connectionResult: ConnectionResult) {
                McLog.d("CSPSDManager", "CspApiClient = Failure:::::: ConnectionResult $connectionResult")
                publishDiscoveryFailure()
            }

            // Only logged; stopping publishes no event.
            override fun onStop(connectionResult: ConnectionResult) {
                McLog.d("CSPSDManager", "CspApiClient = onStop:::::: ConnectionResult $connectionResult")
            }

            override fun onSuccess(resultSuccess: ConnectionResult) {
                CoreAPI.SERVICES.getAppInfo(cspApiClient,
                    buildRequestJson()).setResultCallback(IResultCallback<GetAppInfoResult> { getAppInfoResult ->
                    if (getAppInfoResult.status.isSuccess) {
                        McLog.d("services",
                            "result " + getAppInfoResult.response)
                        // The outcome now depends only on parsing, not on the call status.
                        parseServiceUrls(getAppInfoResult.response)
                    } else {
                        McLog.e("CSPSDManager", "CSP token fetch failed")
                        // A failed app-info status publishes failure without reading the response.
                        publishDiscoveryFailure()
                    }
                })
            }
        }
}
