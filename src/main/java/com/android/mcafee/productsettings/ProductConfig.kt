/*
 * Defines a fixed set of product settings as enum entries, each carrying a string key, a type tag
 * of STRING, BOOLEAN or LONG, and a default value that is always stored as a string. Callers refer
 * to a setting by its entry rather than by raw text. getDefaultAsBoolean turns that string default
 * into a Boolean for the BOOLEAN entries.
 */
package com.android.mcafee.productsettings

import com.zenrivio.android.debug.McLog

/**
 * Product settings, each with its config name, value type and default value.
 *
 * By using enum, we ensure the usage of same settings throughout the application
 */
enum class ProductConfig(val configName: String, val configType: String, val configDefValue: String,
                         val retainValues : Boolean = false, val retainValueWhen: String? = null) {
    INAPP_PURCHASE_CATALOG("INAPP_PURCHASE_CATALOG","STRING",""),
    INAPP_PURCHASE_NORTHSTAR_CATALOG("INAPP_PURCHASE_NORTHSTAR_CATALOG","STRING",""),
    INAPP_PURCHASE_COHORT_BONE_CATALOG("INAPP_PURCHASE_COHORT_BONE_CATALOG","STRING",""),
    INAPP_PURCHASE_ADVANCEPLUS_CATALOG("INAPP_PURCHASE_ADVANCEPLUS_CATALOG","STRING",""),
    INAPP_PURCHASE_COHORT_BTWO_CATALOG("INAPP_PURCHASE_COHORT_BTWO_CATALOG","STRING",""),
    SHOW_WHATS_NEW("SHOW_WHATS_NEW", "BOOLEAN", "false"),
    ALLOW_FAKE_REAL_FLOW("ALLOW_FAKE_REAL_FLOW", "BOOLEAN", "false"),
    SHOW_EMAIL_SUBSCRIPTION_INFO("SHOW_EMAIL_SUBSCRIPTION_INFO","BOOLEAN","true"),
    VPN_APP_LEVEL_PROTECTION("VPN_APP_LEVEL_PROTECTION", "STRING", ""),
    /**
     * configName is the key string the entry carries, and it need not match the entry name:
     * VPN_CARRIER_ID uses sc_carrier_id and CURRENT_SUBS_PLAN uses CURRENT_PLAN.
     */
    VPN_CARRIER_ID("sc_carrier_id", "STRING", ""),
    VPN_PRODUCT_ID("sc_product_id", "STRING", ""),
    DYNAMIC_BRANDING_URL("dynamic_branding_url","STRING",""),
    APP_NAME("app_name", "STRING", "Example Guard"),
    CHILD_APP_NAME("child_app_name", "STRING", "Example Kid"),
    SHOW_MYACCOUNT_LINK("SHOW_MYACCOUNT_LINK","STRING",""),
    SUPPORT_URL("support_url","STRING",""),
    CURRENT_SUBS_PLAN("CURRENT_PLAN", "STRING", ""),
    /**
     * The default is an empty JSON array kept as text under the STRING tag, so this enum never
     * parses it.
     */
    WHITELISTED_URLS_ACTIVATION_WEB_ERROR(
        "WHITELISTED_URLS_ACTIVATION_WEB_ERROR", "STRING",
        "[]"
    ),
    GET_MORE_LICENSES_URL("get_more_licenses_url","STRING",""),
    MANAGE_LICENSES_URL("manage_licenses_url","STRING",""),
    PROTECTION_SCORE_URL("protection-score","STRING",""),
    IDPS_PLUS_SUMMARY_BENEFIT_URL(
        "idps_summary_benefit_url", "STRING",
        "https://idtheftprotection.example/p/OTAwMDAxOTkz/media/Summary_of_Benefits_June_2019.pdf"
    ),
    IDPS_THEFT_COVERAGE_AMT("idps_theft_coverage_amt", "STRING", "\$1M"),
    IDPS_SUPPORT_NUMBER("idps_support_number", "STRING", "1\u2013555\u2013010\u20130100"),
    ACCOUNT_FREEZE("ACCOUNT_FREEZE", "STRING", "disabled"),
    ENABLE_SEND_FEEDBACK("ENABLE_SEND_FEEDBACK", "BOOLEAN", "false"),
    ALLOW_AUTH0_FLOW("ALLOW_AUTH0_FLOW", "BOOLEAN", "false"),
    ADD_CUSTOM_CLAIMS("ADD_CUSTOM_CLAIMS", "BOOLEAN", "true"),
    /**
     * The key drops the underscore between COUNTRY and DROPDOWN, so looking the setting up by the
     * entry name would not match it.
     */
    SHOW_VPN_COUNTRY_DROPDOWN("SHOW_VPN_COUNTRYDROPDOWN", "BOOLEAN", "true"),
    ENABLE_NOTIFICATION_COACHMARK("ENABLE_NOTIFICATION_COACHMARK", "BOOLEAN", "true"),
    /**
     * The default is one escaped JSON object that lists promo codes, each mapping plan names to
     * product id lists; the Basic plan's list is empty.
     */
    PROMO_CODE_MAPPING("PROMO_CODE_MAPPING", "STRING",
        "{\"plans_promo\":[{\"code\":\"EXAMPLE50\",\"plans\":[{\"plan\":\"Advanced\",\"product_ids\":[\"0_5_700_1\",\"0_5_700__1\"]},{\"plan\":\"Basic\",\"product_ids\":[]}]}]}"),
    /**
     * This is the only LONG entry, and its default is a plain digit string so that it can be read
     * as a Long.
     */
    PROMO_CODE_TTL("PROMO_CODE_TTL", "LONG", "86400000"),
    WIFI_SAFELIST_CONFIG("WIFI_SAFELIST_CONFIG", "STRING", ""),
    IDENTITY_RESTORATION( "identity_restoration_support_url", "STRING",
        "https://service.example/?page=shell&shell=article-view&articleId=TS103310&utm_source=credmonit&utm_medium=restoration&utm_campaign=inproduct"),
    IDENTITY_INSURANCES( "identity_insurances_support_url", "STRING",
        "https://service.example/?page=shell&shell=article-view&articleId=TS103311&utm_source=credmonit&utm_medium=insurance&utm_campaign=inproduct"),
    IDENTITY_INSURANCES_RESTORATION_CALL_HELP_URL( "restoration_restoration_help_call", "STRING",
        "https://service.example/restorationhelp"),
    SOCIAL_SECURITY_OFFICE_URI("social_security_office_uri", "STRING","https://www.ssa.gov/locator/"),
    CONNECT_VPN_OVER_CELLULAR_NETWORK("CONNECT_VPN_OVER_CELLULAR_NETWORK", "BOOLEAN", "true"),
    DBM_CONFIG("DBM_Config","STRING",""),
    DBMTRADE_UP_ENABLEMENT("DBMTrade-Up-Enablement","STRING",""),
    PUSH_TOKEN_KEY("push_token_key", "STRING", ""),
    /**
     * This is the only entry that passes the retain arguments, setting retainValues to true and
     * retainValueWhen to "true"; every other entry keeps false and null.
     */
    SHOULD_TRIGGER_AUTHENTICATION("should_trigger_authentication", "BOOLEAN", "false",
        true, "true"),
    FORCE_REGISTRATION("Force_Registration", "BOOLEAN", "false");

    /**
     * Parses configDefValue with Kotlin's String.toBoolean, which gives true only for "true" in
     * any letter case: SHOW_EMAIL_SUBSCRIPTION_INFO yields true, while the "disabled" default of
     * ACCOUNT_FREEZE yields false.
     */
    fun getDefaultAsBoolean(): Boolean {
        return try {
            configDefValue.toBoolean()
        } catch (e : ClassCastException) {
            McLog.w("ProductConfig", "Exception in default value bool ${name}:${e.message}")
            false
        }
    }

}
