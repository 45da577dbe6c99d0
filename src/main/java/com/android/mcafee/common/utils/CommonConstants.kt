/*
 * Holds compile-time string keys and two Int values shared across the code. Several of the strings
 * equal the literal keys that the event classes write into their data maps.
 */
package com.android.mcafee.common.utils

object CommonConstants {
    /**
     * ONBOARDING, VPN, WIFI, AV and AV_CELEBRATION equal the lowercased names of the FlowType
     * entries with the same names.
     */
    const val ONBOARDING = "onboarding"
    const val VPN = "vpn"
    const val WIFI = "wifi"
    const val ALLOW = "allow"
    const val DENY = "deny"
    const val DECISIONS = "decisions"
    const val EMPTY_DATA = "Empty Data"
    const val REFID = "refID"
    const val ACTION = "action"
    /**
     * KEY, VALUE, SCOPE and FLOW match the keys VerifyOtp puts in its data; VALUE and FLOW also
     * match UpdateFilterPod's keys.
     */
    const val SCOPE = "scope"
    const val VALUE = "value"
    const val KEY = "key"
    const val FLOW = "flow"
    const val APP_LIST = "app_list"
    const val DEFAULT = "default"
    const val EXISTING_STATUS = "existing_status"
    const val COMMAND_REF_ID = "command_id"
    /**
     * COMMAND_STATUS and STATUS both hold the same string, so in any one map they address the same
     * entry.
     */
    const val COMMAND_STATUS = "status"
    const val IS_CHILD_FLOW = "is_child_flow"
    const val STATUS = "status"
    const val MESSAGE = "message"
    const val APP_INFO = "app_info"
    const val OPERATION = "operation"
    const val PACKAGE_NAME = "package_name"
    const val RESPONSE = "response"
    /**
     * CODE holds the same string as RESPONSE, so both read and write one entry.
     */
    const val CODE = "response"
    const val TITLE = "title"
    const val DOB = "dob"
    const val NAME = "nickname"
    /**
     * RESULT_OK and MAX_EMAIL_LENGTH are Int constants; every other member is a String.
     */
    const val RESULT_OK = 200
    const val SUCCESS_CODE = "success_code"
    const val SUCCESS_MESSAGE = "success_msg"
    const val ERROR_CODE = "error_code"
    const val ERROR_MESSAGE = "error_msg"
    const val BUNDLE_DATA = "bundle_data"
    const val POLICY_STORE = "policy_store"
    const val ACCOUNTS = "accounts"
    const val AV = "av"
    const val AV_CELEBRATION= "av_celebration"
    const val MAX_EMAIL_LENGTH = 100
    const val CSP_CLIENT_ID = "csp_client_id"
    const val FLOW_TYPE = "flow_type"
    const val ACCOUNTS_ORCH = "accounts_orch"
    const val PERMISSION_SLIP = "permission_slip"
    const val PERMISSION_SLIP_BODY = "permission_slip_body"
    const val PERMISSION_SLIP_ID = "permission_slip_id"

    const val SHP = "shp"
    const val SHP_DEVICE_LIST = "shp_device_list"

    /**
     * INTERNET_FAILURE and EMPTY_DATA are phrases containing spaces rather than snake_case keys.
     */
    const val INTERNET_FAILURE = "Internet Failure"


    const val AUTH_STRATEGY_TYPE_ACCOUNT_ID = "authStrategyTypeAccountId"
    const val AUTH_STRATEGY_TYPE_PROV_ID = "authStrategyTypeProvId"
    const val AUTH_STRATEGY_TYPE_AC_ID = "authStrategyTypeAcId"
    const val AUTH_STRATEGY_TYPE_ACT_CODE = "authStrategyTypeActCode"
    const val PROD_FEATURES_API_RESP = "prod_features_api_resp"
    const val AUTH_STRATEGY_TYPE_FLOW = "authStrategyTypeFlow"

    const val AAI_PARAM = "aai_params"
    const val CREATE_SUBS_ID_TOKEN = "id_token"
    const val CREATE_SUBS_PROV_ID = "provision_id"
    const val KEY_AUTH_TYPE = "keyAuthType"
    const val KEY_AUTH_VALUE = "keyAuthValue"
    const val ROLE_ID = "roleID"
    const val USER_ROLE = "userRole"
    const val USER_ROLE_NAME = "userRoleName"
    const val AUTH_FLOW_CREATE_ACCOUNT = "create_account"
    const val VECTOR_NAME = "vector_name"
    const val KILL_SWITCH_STATE = "kill_switch_state"
    const val IS_EULA_ACCEPTED_MANUAL = "is_eula_accepted_manual"
    const val API_RETRY_COUNT = "api_retry_count"
    const val MANUAL_VPN_ACTION = "manualAction"
    /**
     * TRANSACTION_KEY and OTP_CODE equal the literal keys that VerifyOtp writes.
     */
    const val TRANSACTION_KEY = "transaction_key"
    const val OTP_CODE = "otp_code"
}
