/*
 * Lists the analytics event ids for purchase and free-trial steps, each constant holding the exact
 * lowercase string that is sent as the event id.
 */
package com.zenrivio.billingui.analytics

/**
 * Read eventId rather than name when building an event, since the sent string differs from the
 * constant name in case and, for some constants, in wording.
 */
enum class PurchaseEventId(val eventId:String) {

    PPS_PURCHASE_INITIATED("pps_purchase_initiated"),
    PPS_PURCHASE_RESTORE("pps_purchase_restore"),
    PPS_PURCHASE_CANCEL("pps_purchase_cancel"),
    PPS_PURCHASE_COMPLETE("pps_purchase_complete"),
    PPS_PURCHASE_SUBSCRIPTION_SELECTION("pps_purchase_subscription_selection"),
    PPS_PURCHASE_LEGAL_CONSENT("pps_purchase_legal_consent"),
    PPS_PURCHASE_UNSUCCESSFUL("pps_purchase_unsuccessful"),
    PPS_FREE_BASIC_TRIAL_START("pps_free_basic_trial_start"),
    PPS_FREE_BASIC_TRIAL_CANCEL("pps_free_basic_trial_cancel"),
    PPS_FREE_BASIC_TRIAL_COMPLETE("pps_free_basic_trial_complete"),
    PPS_FREE_BASIC_UNSUCCESSFUL("pps_free_basic_unsuccessful"),
    PPS_FREE_ADV_TRIAL_START("pps_free_adv_trial_start"),
    PPS_FREE_ADV_TRIAL_CANCEL("pps_free_adv_trial_cancel"),
    PPS_FREE_ADV_TRIAL_COMPLETE("pps_free_adv_trial_complete"),
    PPS_FREE_ADV_UNSUCCESSFUL("pps_free_adv_trial_unsuccessful"),
    PPS_PURCHASE_INITIATED_MOE("pps_purchase_initiated_moe"),
    /**
     * Distinct from PPS_PURCHASE_COMPLETE: this one sends "pps_purchase_completed_moe" and pairs
     * with PPS_PURCHASE_INITIATED_MOE.
     */
    PPS_PURCHASE_COMPLETED("pps_purchase_completed_moe")

}
