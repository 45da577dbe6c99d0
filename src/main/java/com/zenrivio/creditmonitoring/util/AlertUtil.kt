/*
 * Turns credit-alert data and feature flags into strings for analytics and display.
 * `getAnalyticsAlertName` maps an alert type string to a fixed analytics label.
 * `getTitleAndDescription` reads the stored, sorted alert JSON from `AppStateManager`, parses it
 * with Gson into `Alerts`, and picks localized title and description resources by the alert's
 * type. The bureau helpers ask `FeatureManager` whether the 1B or 3B feature set is visible and
 * return matching label fragments. The object holds no fields, so its methods can be called in any
 * order.
 */
package com.zenrivio.creditmonitoring.util

import android.content.Context
import android.text.SpannedString
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.ui.R

object AlertUtil {
    /**
     * Compares the incoming title against each `AlertCategory` type string, and the first match
     * decides the label. Null or unrecognized input falls through to "na". `NEW_BANK_RUPTCY` and
     * `TRADE_BANKRUPT` both produce "bankruptcy", so analytics cannot tell those two apart.
     */
    fun getAnalyticsAlertName(alertTitle: String?): String {
        return when (alertTitle) {
            AlertCategory.MAJOR_DEROGATORY.type -> "major_derogatory"
            AlertCategory.NEW_BANK_RUPTCY.type -> "bankruptcy"
            AlertCategory.SKIP_CANNOT_LOCATE.type -> "cannot_locate"
            AlertCategory.DECEASED.type -> "deceased"
            AlertCategory.NEW_EMPLOYMENT.type -> "new_employment"
            AlertCategory.NEW_COLLECTION.type -> "collection"
            AlertCategory.FRAUD_STATEMENT.type -> "fraud_statements"
            AlertCategory.NEW_ADDRESS.type -> "new_address"
            AlertCategory.LOST_STOLEN_CARD.type -> "lost_stolen_card"
            AlertCategory.TRADE_BANKRUPT.type -> "bankruptcy"
            AlertCategory.ACCOUNT_INFORMATION.type -> "account_information"
            AlertCategory.PUBLIC_BANKRUPT.type -> "public_bankrupt"
            AlertCategory.IMPROVED_TRADE.type -> "improved_account"
            AlertCategory.NEW_INQUIRY.type -> "new_inquiry"
            AlertCategory.SETTLEMENT.type -> "settlement"
            AlertCategory.NEW_PUBLIC.type -> "public_records"
            AlertCategory.NEW_TRADE.type -> "new_account"
            AlertCategory.COLLECTION_CHANGE.type -> "collection_change"
            AlertCategory.NAME_CHANGE.type -> "name_change"
            AlertCategory.DAYS_DELINQUENCY.type -> "delinquent_account"
            AlertCategory.CARD_OVER_CREDIT_LIMIT.type -> "card_over_limit"
            AlertCategory.CHANGE_ADDRESS.type -> "change_address"
            AlertCategory.BANKRUPTCY_CHANGE.type -> "bankruptcy_change"
            AlertCategory.CRIMINAL_DATA.type -> "crime_in_your_name"
            else -> "na"
        }
    }

    /**
     * Returns a fragment with underscores on both sides, so it can be placed inside a larger event
     * name. The 1B set is checked first, so when both sets are visible the result is "_1b_". When
     * neither is visible the result is an empty string.
     */
    fun getBureauAnalytics(mFeatureManager: FeatureManager): String {
        return when {
            mFeatureManager.isFeaturesVisible(
                listOf(
                    Feature.ONE_B_REPORT,
                    Feature.ONE_B_SCORE, Feature.ONE_B_LOCK
                )
            ) -> {
                "_1b_"
            }
            // Reached only when the 1B set is not visible. This feature list must stay in step
            // with the one in `is3BEnabled`.
            mFeatureManager.isFeaturesVisible(
                listOf(
                    Feature.THREE_B_MONITORING,
                    Feature.THREE_B_SCORE, Feature.THREE_B_REPORT
                )
            ) -> {
                "_3b_"
            }
            else -> ""
        }
    }

    /**
     * Defaults to "1b" whenever the 3B set is not visible, even if the 1B set is not visible
     * either. For example, with neither set visible, `getBureauAnalytics` gives "" but this method
     * gives "1b".
     */
    fun getCreditBureauType(mFeatureManager: FeatureManager): String {
        return if (is3BEnabled(mFeatureManager)) "3b" else "1b"
    }

    /**
     * Returns a list with either no entries or one entry. It is empty only when Gson parses the
     * stored data to null. Otherwise it holds one `AlertTypeData` for the single parsed alert.
     */
    fun getTitleAndDescription(
        context: Context,
        mAppStateManager: AppStateManager
    ): ArrayList<AlertTypeData> {
        // Both strings start empty. If the alert type matches no branch below, the added entry
        // carries two empty strings instead of being skipped.
        var title = ""
        var desc = ""
        val alertTypeArray: ArrayList<AlertTypeData> = ArrayList<AlertTypeData>()

        //Parsing response
        val mAlertResponse = Gson().fromJson(
            mAppStateManager.creditAlertSortedData,
            Alerts::class.java
        )

        //Prepopulate title and description for the alert
        mAlertResponse?.let { alert ->
            alert.type.let {
                // The branches compare against the same `AlertCategory` type strings used by
                // `getAnalyticsAlertName`. A category added there needs a branch here too, or its
                // title and description stay empty.
                when (it) {
                    AlertCategory.CRIMINAL_DATA.type -> {
                        title = context.resources.getString(R.string.new_crime_found)
                        desc = context.resources.getString(R.string.new_crime_found_dash)
                    }
                    AlertCategory.MAJOR_DEROGATORY.type -> {
                        title = context.resources.getString(R.string.major_derogatory_account)
                        desc = context.resources.getString(R.string.major_derogatory_account_dash)
                    }
                    AlertCategory.NEW_BANK_RUPTCY.type -> {
                        title = context.resources.getString(R.string.new_tradeline_bankruptcy)
                        desc =
                            context.resources.getString(R.string.new_tradeline_bankruptcy_dash)
                    }
                    AlertCategory.SKIP_CANNOT_LOCATE.type -> {
                        title = context.resources.getString(R.string.cannot_locate)
                        desc = context.resources.getString(R.string.cannot_locate_dash)
                    }
                    AlertCategory.DECEASED.type -> {
                        title = context.resources.getString(R.string.deceased_account)
                        desc = context.resources.getString(R.string.deceased_account_dash)
                    }
                    AlertCategory.NEW_EMPLOYMENT.type -> {
                        title = context.resources.getString(R.string.new_employment)
                        desc = context.resources.getString(R.string.new_employment_dash)
                    }
                    AlertCategory.NEW_COLLECTION.type -> {
                        title = context.resources.getString(R.string.collection)
                        desc = context.resources.getString(R.string.collection_dash)
                    }
                    AlertCategory.FRAUD_STATEMENT.type -> {
                        title = context.resources.getString(R.string.fraud_statement)
                        desc = context.resources.getString(R.string.fraud_statement_dash)
                    }
                    AlertCategory.NEW_ADDRESS.type -> {
                        title = context.resources.getString(R.string.new_address)
                        desc = context.resources.getString(R.string.new_address_dash)
                    }
                    AlertCategory.LOST_STOLEN_CARD.type -> {
                        title = context.resources.getString(R.string.lost_or_stolen_card)
                        desc = context.resources.getString(R.string.lost_or_stolen_card_dash)
                    }
                    // Uses its own title but shares the description resource of `NEW_BANK_RUPTCY`.
                    AlertCategory.TRADE_BANKRUPT.type -> {
                        title = context.resources.getString(R.string.trade_bankrupt)
                        desc = context.resources.getString(R.string.new_tradeline_bankruptcy_dash)
                    }
                    AlertCategory.ACCOUNT_INFORMATION.type -> {
                        title = context.resources.getString(R.string.account_information_change)
                        desc =
                            context.resources.getString(R.string.account_information_change_dash)
                    }
                    AlertCategory.NEW_INQUIRY.type -> {
                        title = context.resources.getString(R.string.new_credit_inquiry)
                        desc = context.resources.getString(R.string.new_credit_inquiry_dash)
                    }
                    AlertCategory.SETTLEMENT.type -> {
                        title = context.resources.getString(R.string.settlement)
                        desc = context.resources.getString(R.string.settlement_dash)
                    }
                    AlertCategory.NEW_PUBLIC.type -> {
                        title = context.resources.getString(R.string.new_public_record)
                        desc = context.resources.getString(R.string.new_public_record_dash)
                    }
                    AlertCategory.COLLECTION_CHANGE.type -> {
                        title = context.resources.getString(R.string.collection_change)
                        desc = context.resources.getString(R.string.collection_change_dash)
                    }
                    AlertCategory.NAME_CHANGE.type -> {
                        title = context.resources.getString(R.string.name_change)
                        desc = context.resources.getString(R.string.name_change_dash)
                    }
                    AlertCategory.DAYS_DELINQUENCY.type -> {
                        title = context.resources.getString(R.string.new_delinquent_account)
                        desc = context.resources.getString(R.string.new_delinquent_account_dash)
                    }
                    // Unlike the other branches, the description comes from a resource ending in
                    // `_detail`, not `_dash`.
                    AlertCategory.CARD_OVER_CREDIT_LIMIT.type -> {
                        title = context.resources.getString(R.string.card_over_limit)
                        desc = context.resources.getString(R.string.card_over_limit_detail)
                    }
                    AlertCategory.CHANGE_ADDRESS.type -> {
                        title = context.resources.getString(R.string.change_of_address)
                        desc = context.resources.getString(R.string.change_of_address_dash)
                    }
                    AlertCategory.BANKRUPTCY_CHANGE.type -> {
                        title = context.resources.getString(R.string.bankruptcy_change)
                        desc = context.resources.getString(R.string.bankruptcy_change_dash)
                    }
                    // This branch and the two after it do not use a dedicated description
                    // resource. Each formats the shared `credit_alert_dash` template with its own
                    // title as the only argument.
                    AlertCategory.PUBLIC_BANKRUPT.type -> {
                        title = context.resources.getString(R.string.public_bankrupt)
                        var alertBrandDash = context.resources.getString(R.string.credit_alert_dash)
                        // The title fills the template's first format specifier. If the template
                        // has no specifier, `String.format` ignores the extra argument and the
                        // text stays unchanged.
                        alertBrandDash = String.format(alertBrandDash, title)
                        // Wrapping in `SpannedString` and calling `toString` gives back the same
                        // characters, because `desc` is a plain `String` and keeps no span data.
                        desc = SpannedString(alertBrandDash).toString()
                    }
                    AlertCategory.IMPROVED_TRADE.type -> {
                        title = context.resources.getString(R.string.improved_trade)
                        var alertBrandDash = context.resources.getString(R.string.credit_alert_dash)
                        alertBrandDash = String.format(alertBrandDash, title)
                        desc = SpannedString(alertBrandDash).toString()
                    }
                    AlertCategory.NEW_TRADE.type -> {
                        title = context.resources.getString(R.string.new_credit_account)
                        var alertBrandDash = context.resources.getString(R.string.credit_alert_dash)
                        alertBrandDash = String.format(alertBrandDash, title)
                        desc = SpannedString(alertBrandDash).toString()
                    }
                }
                // Runs once, after the `when`, inside the non-null branch, so each successful
                // parse adds exactly one entry.
                alertTypeArray.add(AlertTypeData(title, desc))
            }
        }
        // Callers should handle the empty case, which happens when parsing yields null.
        return alertTypeArray
    }

    /**
     * True when `FeatureManager` reports the three 3B features visible. This is the same list
     * `getBureauAnalytics` checks in its second branch, and `getCreditBureauType` relies on it to
     * choose between "3b" and "1b".
     */
    fun is3BEnabled(mFeatureManager: FeatureManager): Boolean {
        return mFeatureManager.isFeaturesVisible(
            listOf(
                Feature.THREE_B_MONITORING,
                Feature.THREE_B_SCORE, Feature.THREE_B_REPORT
            )
        )
    }
}
