/*
 * Collects string constants: keys for named values, flag and status strings, and date-time
 * patterns for formatting.
 */
package com.android.mcafee.identity.dws

object DwsConstants {
    const val EMAIL_ID = "email_id"
    const val VALUE = "value"
    /**
     * Full month name then four-digit year; the month name depends on the formatter's locale.
     */
    const val MONTH_YEAR_ONLY = "MMMM yyyy"
    const val FAILURE = "FAILURE"
    const val DATA = "data"
    const val PRIVATE_TOKEN = "private_token"
    const val TYPE = "type"
    const val BREACH_REF_ID = "breach_ref_id"
    const val IS_FROM_DASHBOARD = "isFromDashboard"
    const val RESPONSE = "response"
    const val ERROR_MESSAGE = "error_msg"
    const val TRANSACTION_ID = "transaction_id"
    const val PRIMARY_EMAIL_STATUS = "primary_email_status"
    const val REMEDIATION_STATUS = "remediation_status"
    const val REMEDIATION_ATTRIBUTE = "remediation_attribute"
    const val HASHED = "hashed"
    const val PLAIN_TEXT = "plainText"
    const val CLAIM = "claim"
    const val TRIGGER = "trigger"
    const val ASSET ="asset"
    const val isValid_asset  = "isValid"
    const val ERROR_CODE  = "error_code"
    /**
     * Same string as RESPONSE, so both constants name one and the same key.
     */
    const val PHONE_NUMBER_STATUS  = "response"
    const val COUNTRY_CODE   = " country_code"
    const val SUCCESS   = "SUCCESS"
    const val FAILED   = "FAILED"
    /**
     * Capitalised; an exact-case comparison against lowercase text would not match.
     */
    const val TRUE  = "True"
    /**
     * Month first, then day; MM is month and mm is minute, HH gives 24-hour time.
     */
    const val DATE_TIME_FORMAT = "MM/dd/yyyy HH:mm:ss"
    /**
     * Holds no zone field, so the zone comes from whichever formatter applies it; SSS adds
     * milliseconds.
     */
    const val DATE_TIME_FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    /**
     * The quoted 'Z' is literal text, not an offset, so the time is only UTC if the formatter's
     * zone is set to UTC.
     */
    const val ZULU_TIME_ZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    /**
     * Same layout as the Zulu pattern but without the trailing literal Z.
     */
    const val GLOBAL_TIME_ZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    const val MONTH_YEAR_DATE_FORMAT_UTC = "MMMM dd, yyyy"
    /**
     * Day comes before month here, the reverse of DATE_TIME_FORMAT.
     */
    const val DATE_MONTH_YEAR_FORMAT_UTC = "dd/MM/yyyy"
    const val BREACH_ASSET_TYPE_KEY ="assetType"
    const val BREACH_ITEM_DATA_KEY ="breach_item_data"
    const val ASSET_ITEM_DATA_KEY ="asset_item_data"
    const val PAGE_REFERENCE ="page_reference"
    const val ASSET_ID ="asset_id"
    const val DESTINATION_PATH ="destination_path"
    const val IS_ON_BOARDING ="isOnBoarding"
    const val RESOLVED ="Resolved"
    const val UNKNOWN ="unknown"
    const val iS_ADD_BUTTON_ENABLED ="is_add_button_enabled"
    const val IS_CREDIT_CARD_SELECTED ="is_credit_card_selected"
    const val IS_FROM_PRIVACY_DISCLOSURE ="is_from_privacy_disclosure"
    const val PRIVACY_DISCLOSURE_DATA ="privacy_disclosure_data"
    const val PRIVACY_POLICY_ACCEPTED ="privacy_policy_accepted"
    const val PRIVACY_URL_KEY ="Privacy_URL"
    const val LICENCE_URL_KEY ="Licence_URL"
    const val PHONE_NUMBER_ADDED="phone_number_added"
    const val DOB="DOB_ID"
    const val ASSET_PUBLIC_ID ="asset_public_id"
    const val BREACHES_KEY ="breaches_key"
    const val IS_FROM_ADD_ADD_ASSET="IS_FROM_ADD_ASSET"
    const val PAGE_INDEX="page_index"
    const val NA="na"
    const val INIT_CHANGE_PwD_KEY="init_change_pwd"
    const val LAST_NAME="last_name"
    const val NICK_NAME="nick_name"
    const val PASSWORD="password"
    const val SHOW_PSCORE_CELEB_SCREEN="SHOW_PSCORE_CELEB_SCREEN"
    const val THREAT_COUNT="threat_count"
    const val EMAIL_VALUE="email_value"
    const val FROM_WHERE="from_where"
    const val STATUS="status"
}
