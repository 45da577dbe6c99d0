/*
 * Lists the places a payment flow can start from. Each constant carries a fixed source string, and
 * Parcelize lets a constant travel inside Bundles and Intents.
 */
package com.zenrivio.ispsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Origin of a payment flow, with its [source] string.
 */
@Parcelize
enum class PaymentTrigger(val source: String) : Parcelable {
    SUBS_EXPIRED("subscription_ended"),
    TRIAL_EXPIRED("free_trial_ended"),
    MY_ACCOUNT("my_account"),
    DASHBOARD_CARD_SCREEN("dashboard_card_screen"),
    DASHBOARD_BANNER_SCREEN("dashboard_banner_screen"),
    MESSAGING_NOTIFICATION("push_message"),
    UPDATE_CARD("upgrade_card"),
    RESTORE_PURCHASE("restore_purchase"),
    MANUAL("manual"),
    VPN_UNLIMITED_OFFERING("vpn_unlimited_offering");
}
