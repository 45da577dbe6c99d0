/*
 * Holds a process-wide registry of service endpoints keyed by name constants. getUrl and
 * getAdditionalParam read entries, falling back to empty text when a name is unknown, and
 * setDiscoveryUrl adds or replaces an entry, so later reads see the new one.
 */
package com.zenrivio.ispsdk.config

import com.zenrivio.ispsdk.csp.token.CspUrl

object URLConfig {

    val TAG: String = URLConfig::class.java.name

    const val SEND_OTP = "OTP_Send"
    const val RESEND_OTP = "OTP_Resend"
    const val VERIFY_OTP = "OTP_Verify"
    const val MFUJ_ENTITLEMENT = "MFUJ_Entitlement"
    const val MFUJ_PROVISIONING = "MFUJ_Provision"
    const val CSP_AUTH = "CSP_Auth"
    const val INAPP_CATALOG = "INAPP_CATALOG"
    const val INAPP_TRADEUP = "INAPP_TRADEUP"
    const val INAPP_UPSELL = "INAPP_UPSELL"
    const val AUTH0_DOMAIN = "AUTH0_DOMAIN"
    /**
     * Key into an entry's additional params, not a service name; only the AUTH0_DOMAIN entry
     * carries it.
     */
    const val AUTH0_CLIENT_ID = "extra_info"
    const val SUBMIT_USER_ACTION = "SubmitUserAction"

    /**
     * Each entry is keyed by the same constant passed as its CspUrl's first argument.
     */
    private val services: HashMap<String, CspUrl> = hashMapOf(
            Pair(SEND_OTP, CspUrl(SEND_OTP, "https://mobile.vendor.example/services/api/v3/smsotpservice/send")),
            Pair(RESEND_OTP, CspUrl(RESEND_OTP, "https://mobile.vendor.example/services/api/v3/smsotpservice/resend")),
            Pair(VERIFY_OTP, CspUrl(VERIFY_OTP, "https://securitymgmt.unifiedapis.vendor.example/OTP/v1/verifyotp")),
            Pair(MFUJ_ENTITLEMENT, CspUrl(MFUJ_ENTITLEMENT, "https://eligibility.vendor.example/mobilefirst/api/v1/entitlement/query")),
            Pair(MFUJ_PROVISIONING, CspUrl(MFUJ_PROVISIONING, "https://upsell.vendor.example/inappupsell/api/v1/provision")),
            Pair(CSP_AUTH, CspUrl(CSP_AUTH, "https://csptoken.ccs.vendor.example/auth/token")),
            Pair(SUBMIT_USER_ACTION, CspUrl(SUBMIT_USER_ACTION, "https://upsell.vendor.example/inappupsell/api/v2/submituseraction")),
            Pair(INAPP_CATALOG, CspUrl(INAPP_CATALOG, "https://upsell.vendor.example/inappupsell/api/v1/plans")),
            Pair(INAPP_TRADEUP, CspUrl(INAPP_TRADEUP, "https://upsell.vendor.example/inappupsell/api/v1/tradeup")),
            Pair(INAPP_UPSELL, CspUrl(INAPP_UPSELL, "https://upsell.vendor.example/inappupsell/api/v1/upsell")),
            Pair(AUTH0_DOMAIN, CspUrl(AUTH0_DOMAIN, "id.vendor.example", additionalParams = hashMapOf(Pair(AUTH0_CLIENT_ID, ""))))

    )

    /**
     * The method gets an additional configuration param of a service url
     * @param serviceName The url key initialized in URLConfig
     * @param jsonKey The string key that holds additional configuration param
     */
    fun getAdditionalParam(serviceName: String, jsonKey: String): Any {
        // Returned unchanged when serviceName is not registered.
        var additionalParam: Any = ""
        services[serviceName]?.let {
            // If the service exists but has no params or no such key, toString turns the null into
            // the text "null", not an empty string.
            additionalParam = it.mAdditionalParams?.get(jsonKey).toString()
        }
        return additionalParam

    }

    fun getUrl(key: String): String {
        // Stays empty when the key is unknown or the entry has no primary URL.
        var urlValue: String = ""
        services.get(key)?.let {
            it.mPrimaryUrl?.let { url ->
                urlValue = url
            }
        }
        return urlValue
    }

    fun setDiscoveryUrl(cspUrl: CspUrl) {
        // Overwrites any entry with the same name, including a built-in one, for all later
        // lookups.
        services[cspUrl.mServiceName] = cspUrl
    }

}
