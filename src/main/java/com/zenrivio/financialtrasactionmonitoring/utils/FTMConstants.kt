/*
 * Holds the shared string keys and values for the transaction-monitoring feature, grouped by flow:
 * account lists and removal, bank linking and reconnection, suspicious-transaction queries, alert
 * notifications, threshold settings and transaction filters. A key only works if the code that
 * writes a value and the code that reads it use the same text, so the string value counts, not the
 * constant's name. Besides the constants, the object keeps two mutable fields shared by every
 * caller in the process, and one helper that checks the plan config name.
 */
package com.zenrivio.financialtrasactionmonitoring.utils

object FTMConstants {
    const val API_SUCCESS = "SUCCESS"
    const val API_FAILURE = "FAILURE"
    const val FTM_ACCOUNTS_LIST = "ftm_accounts_list"
    const val FTM_ACCOUNT_LIST_SIZE = "ftm_account_list_size"
    const val FTM_ACCOUNT_ID = "ftm_account_id"
    const val FTM_PROVIDER_ID = "ftm_provider_id"
    const val FTM_IS_FROM_LAST_ACCOUNT = "ftm_is_from_last_account"

    const val FTM_ACCOUNT = "ftm_account"
    const val FTM_ACCOUNT_TYPE = "ftm_account_type"
    const val FTM_PROVIDER_ACCOUNT_KEY = "ftm_provider_account_key"

    const val FTM_TOTAL_BANK_ACCOUNTS_COUNT = "ftm_total_bank_account_count"

    /**
     * This constant holds the same text as REMOVE_ACCOUNT_ID, so in any keyed container the two
     * name one and the same entry.
     */
    const val FTM_ACCOUNTS_SUMMARY = "remove_account_id"

    const val FTM_BANK_BASE_URL_KEY = "ftm_bank_base_url_key"
    const val FTM_BANK_ACCOUNTS_LIST_KEY = "ftm_bank_accounts_list_key"

    const val FTM_BANK_ACCOUNT_FLOW = "ftm_bank_account_flow"
    const val FTM_BANK_ACCOUNT_RECONNECT_FLOW = "ftm_bank_account_reconnect_flow"
    const val FTM_BANK_ACCOUNT_ID = "ftm_bank_account_id"
    const val FTM_BANK_ACCOUNT_ITEM = "ftm_bank_account_item"
    const val FTM_BANK_ACCOUNT_ITEM_KEY = "ftm_bank_account_item_key"
    const val FTM_BANK_ACCOUNTS_FILTER_DATA = "ftm_bank_accounts_filter_data"
    const val REMOVE_ACCOUNT_FLOW = "remove_account_flow"
    const val REMOVE_ACCOUNT_ID = "remove_account_id"
    const val REMOVE_ACCOUNT_TYPE = "remove_account_type"
    const val FTM_FAST_LINK_RESPONSE_KEY = "ftm_fast_link_response_key"
    const val FTM_FAST_LINK_REFRESH_KEY = "ftm_fast_link_refresh_key"
    const val FTM_TRANSACTION_REQUEST_KEY = "ftm_transaction_request_key"
    const val FTM_FILTER_TRIGGER_TYPE = "ftm_filter_trigger_type"
    const val FTM_ACCOUNT_REFRESH_REQUEST_KEY = "ftm_account_refresh_request_key"
    const val FTM_NEW_ACCOUNTS_TRANSACTION_FROM_DATE = "ftm_new_accounts_transaction_from_date"
    const val FTM_NEW_ACCOUNTS_TRANSACTION_TO_DATE = "ftm_new_accounts_transaction_to_date"
    const val FTM_NEW_ACCOUNT_REMEDIATION_STATUS_DATA = "ftm_new_account_remediation_status_data"
    const val FTM_NEW_ACCOUNTS_REMEDIATION_STATUS = "ftm_new_accounts_remediation_status"
    const val FTM_NEW_ACCOUNTS_INSIGHT_NAME = "ftm_new_accounts_insight_name"
    const val FTM_BANK_RECONNECT_ACCOUNT = "reconnect_ftm_account"
    const val IS_FTM_DISCONNECTED_BANK_ACCOUNT = "is_ftm_disconnected_bank_account"
    const val REMOVE_ACCOUNT_SELECTED_ITEM_INDEX = "remove_account_selected_item_index"
    const val IS_LAST_ACCOUNT = "is_last_account"
    const val ACCOUNT_FILTER_TYPE = "account_filter_type"
    const val ACCOUNTS_TYPE = "accounts_type"
    const val FTM_CONFIG_TYPE = "ftm_config_name"
    /**
     * This is the only config name for which isFtmUltimatePlan returns true, and the match is
     * exact text.
     */
    const val FTM_ULTIMATE_PLAN_TYPE = "mcafee_bank_card_investment_loan_etc"
    ///Filter Accounts
    const val FTM_TRANSACTIONS_ACCOUNTS_LIST = "ftm_transactions_accounts_list"
    //Suspicious Transaction
    const val FTM_SUSPICIOUS_TRANSACTION_TYPE = "ftm_suspicious_transaction_type"
    const val FTM_SUSPICIOUS_TRANSACTION_TOP = "ftm_suspicious_transaction_top"
    const val FTM_SUSPICIOUS_TRANSACTION_SKIP = "ftm_suspicious_transaction_skip"
    const val FTM_SUSPICIOUS_TRANSACTION_FROM_DATE = "ftm_suspicious_transaction_from_date"
    const val FTM_SUSPICIOUS_TRANSACTION_TO_DATE = "ftm_suspicious_transaction_to_date"
    const val FTM_SUSPICIOUS_TRANSACTION_ACCOUNT_IDS = "ftm_suspicious_transaction_account_ids"
    const val FTM_SUSPICIOUS_ACCOUNT_IDS = "ftm_suspicious_account_ids"
    const val FTM_SUSPICIOUS_REMEDIATION_STATUS = "ftm_suspicious_remediation_status"
    const val FTM_SUSPICIOUS_APPLY_FILTER = "ftm_suspicious_apply_filter"
    const val FTM_TRANSACTION_ID = "ftm_transaction_id"
    /**
     * FTM_READ, FTM_UNREAD and FTM_UNKNOWN are plain status values rather than keys, so they carry
     * no "ftm_" prefix.
     */
    const val FTM_READ = "read"
    const val FTM_UNREAD = "unread"
    const val FTM_UNKNOWN = "unknown"

    // Suspicious Transactions notification
    const val FTM_ALERT_INFO = "ftm_alert_info"
    const val FTM_ALERT_TYPE = "ftm_alert_type"
    const val FTM_TRANS_REMEDIATION_STATUS_DATA = "ftm_trans_remediation_status_data"
    const val PPS_DASHBOARD_TRANSACTION_MONITORING_TAP = "pps_dashboard_transaction_monitoring_tap"
    const val PPS_TRANSACTION_MONITORING_ACCOUNT_ADDED = "pps_transatction_monitoring_account_added"

    //Threshold
    const val FTM_LARGE_PURCHASE = "large_purchase"
    const val FTM_LARGE_DEPOSIT = "large_deposit"
    const val FTM_LARGE_BILL_CHANGE = "recurring_bill_change"
    const val FTM_LARGE_SUB_CHANGE = "subscription_change"
    const val FTM_THRESHOLD_FLOW = "ftm_threshold_flow"
    const val FTM_THRESHOLD_TYPE = "ftm_threshold_type"
    const val FTM_SET_THRESHOLD_DATA = "ftm_set_threshold_data"
    /**
     * Because this var lives in a singleton object, there is one value for the whole process. It
     * starts false and keeps whatever value was last assigned until some code resets it.
     */
    var isFtmOnBoardingFlow = false
    const val FTM_ONBOARDING_FLOW_KEY = "ftm_onboarding_flow_key"

    // Transactions
    const val FTM_TRANSACTIONS_FILTER_DATA = "transaction_filter_data"
    const val FTM_FILTER_ACCOUNT_IDS = "transaction_account_ids"
    const val FTM_FILTER_ACCOUNT_NAMES = "transaction_account_names"
    const val FTM_FILTER_DATE_INDEX = "transaction_date_index"
    const val FTM_FILTER_DATE_RANGE = "transaction_date_range"
    const val FTM_TRANSACTION_ITEM_KEY = "ftm_transaction_item_key"
    /**
     * This is also a single process-wide value. It starts as an empty string and holds whatever
     * was last assigned.
     */
    var ftmFastLinkResponse: String = ""

    //Check is Ultimate plan user
    fun isFtmUltimatePlan(ftmConfigName: String?): Boolean{
        // A null name returns false at once. Otherwise only an exact, case-sensitive match with
        // FTM_ULTIMATE_PLAN_TYPE returns true, so the same text in upper case gives false.
        ftmConfigName?.let {
            if (ftmConfigName == FTM_ULTIMATE_PLAN_TYPE){
                return true
            }
        }
        return false
    }
}
