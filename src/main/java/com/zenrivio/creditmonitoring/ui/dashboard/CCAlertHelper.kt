/*
 * Turns a credit alert's type string into text for the dashboard. getCreditAlertCardName gives a
 * card name for three alert types, but only for one bureau; every other case yields "na". getTitle
 * looks up a localized title for the alert type and, for most types, places it inside one of two
 * category format strings. Four loan-related types return their own dashboard title directly,
 * without that wrapping. Both methods keep no state and only read from the resources of the
 * Context they are given.
 */
package com.zenrivio.creditmonitoring.ui.dashboard

import android.content.Context
import android.content.res.Resources
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.AlertCategory.*

object CCAlertHelper {

    // The card names are literal strings rather than resource lookups, so they are the same in
    // every locale.
    fun getCreditAlertCardName(alertType: String, bureauName: String): String {
        // The comparison is case-sensitive, so "TransUnion" takes the "na" branch whatever the
        // alert type.
        return if (bureauName == "transunion") {
            when (alertType) {
                CHANGE_ADDRESS.type -> "change_of_address"
                NAME_CHANGE.type -> "ssn_monitoring"
                CRIMINAL_DATA.type -> "crimes_in_your_name"
                else -> "na"
            }
        } else {
            "na"
        }
    }

    // A null alert gives an empty string. For a type with no branch, title stays empty and is
    // still passed to the cm_category_found format.
    fun getTitle(context: Context, sortedAlert: Alerts?): String {
        return if (sortedAlert != null) {
            var title = ""
            // Chooses which format wraps the title. Only the cannot-locate and deceased branches
            // set it, which selects cm_category_alert_found.
            var isAvailable = false
            val resource: Resources = context.resources
            when (sortedAlert.type) {
                MAJOR_DEROGATORY.type -> {
                    title = resource.getString(R.string.major_derogatory_account)
                }
                // NEW_BANK_RUPTCY and TRADE_BANKRUPT both use tradeline_bankruptcy, so these two
                // alert types show the same title.
                NEW_BANK_RUPTCY.type -> {
                    title = resource.getString(R.string.tradeline_bankruptcy)
                }
                SKIP_CANNOT_LOCATE.type -> {
                    title = resource.getString(R.string.cannot_locate)
                    isAvailable = true
                }
                DECEASED.type -> {
                    isAvailable = true
                    title = resource.getString(R.string.deceased_account)
                }
                NEW_EMPLOYMENT.type -> {
                    title = resource.getString(R.string.new_employment)
                }
                NEW_COLLECTION.type -> {
                    title = resource.getString(R.string.collection)
                }
                FRAUD_STATEMENT.type -> {
                    title = resource.getString(R.string.fraud_statement)
                }
                NEW_ADDRESS.type -> {
                    title = resource.getString(R.string.new_address)
                }
                LOST_STOLEN_CARD.type -> {
                    title = resource.getString(R.string.lost_or_stolen_card)
                }
                TRADE_BANKRUPT.type -> {
                    title = resource.getString(R.string.tradeline_bankruptcy)
                }
                ACCOUNT_INFORMATION.type -> {
                    title = resource.getString(R.string.account_information_change)
                }
                NEW_INQUIRY.type -> {
                    title = resource.getString(R.string.new_credit_inquiry)
                }
                SETTLEMENT.type -> {
                    title = resource.getString(R.string.settlement)
                }
                NEW_PUBLIC.type -> {
                    title = resource.getString(R.string.new_public_record)
                }
                COLLECTION_CHANGE.type -> {
                    title = resource.getString(R.string.collection_change)
                }
                NAME_CHANGE.type -> {
                    title = resource.getString(R.string.name_change)
                }
                DAYS_DELINQUENCY.type -> {
                    title = resource.getString(R.string.new_delinquent_account)
                }
                CARD_OVER_CREDIT_LIMIT.type -> {
                    title = resource.getString(R.string.card_over_limit)
                }
                CHANGE_ADDRESS.type -> {
                    title = resource.getString(R.string.change_of_address)
                }
                BANKRUPTCY_CHANGE.type -> {
                    title = resource.getString(R.string.bankruptcy_change)
                }
                PUBLIC_BANKRUPT.type -> {
                    title = resource.getString(R.string.public_record_bankrupt)
                }
                IMPROVED_TRADE.type -> {
                    title = resource.getString(R.string.improved_trade)
                }
                NEW_TRADE.type -> {
                    title = resource.getString(R.string.new_credit_account)
                }
                CRIMINAL_DATA.type -> {
                    title = resource.getString(R.string.criminal_data_alerts)
                }
                // These four loan branches leave the function early with return, skipping the
                // format step below. Their dashboard title strings are therefore shown as they
                // are.
                NEW_SHORT_TERM_LOAN_INQUIRY.type -> {
                    return resource.getString(R.string.new_short_term_loan_inquiry_dashboard_title)
                }
                NEW_AUTO_LOAN_INQUIRY.type -> {
                    return resource.getString(R.string.new_auto_inquiry_dashboard_title)
                }
                NEW_LOAN.type -> {
                    return resource.getString(R.string.new_loan_account_dashboard_title)
                }
                LOAN_ACCOUNT_STATUS_CHANGE.type -> {
                    return resource.getString(R.string.loan_account_status_change_dashboard_title)
                }
                else -> {}
            }
            // Example: a DECEASED alert sets isAvailable, so the deceased_account text becomes the
            // argument of cm_category_alert_found. A NEW_INQUIRY alert leaves isAvailable false
            // and goes through cm_category_found.
            if (isAvailable) {
                resource.getString(R.string.cm_category_alert_found, title)
            } else {
                resource.getString(R.string.cm_category_found, title)
            }
        } else ""
    }
}
