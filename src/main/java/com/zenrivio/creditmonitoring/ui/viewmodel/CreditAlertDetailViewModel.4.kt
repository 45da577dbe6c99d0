package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.data.alertType.deceased.DeceasedExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.delinquent.DelinquentBundleComponentAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData.EnhancedAlertResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData.Type
import com.zenrivio.creditmonitoring.data.alertType.fraudStatement.experian.FraudStatementEXPAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.fraudStatement.transunion.FraudStatementTUCAlertsResponseSuccess
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.AlertCategory

// Builds the display rows for each kind of credit alert response, plus phone number
// formatting and alert filtering.
class CreditAlertDetailViewModel(
    application: Application,
) : AndroidViewModel(application) {

    companion object {
        private val TAG = CreditAlertDetailViewModel::class.java.simpleName
    }

    /**
     * Returns the input list with new bankruptcy and derogatory trade alerts removed; if filtering
     * throws, the error is logged and the original list is returned unchanged.
     */
    fun filterCreditAlerts(alertsDataList: List<Alerts>): List<Alerts> {
        var creditAlertList = alertsDataList
        try {
            creditAlertList = creditAlertList
                .filterNot { it.type == AlertCategory.NEW_BANK_RUPTCY.type }
                .filterNot { it.type == AlertCategory.DEROGATORY_TRADE.type }
        } catch (e: Exception) {
            McLog.e(TAG, "groupAlertList() ", e)
        }
        return creditAlertList
    }

    private val alertAdapterValues: List<AlertAdapterValue> = listOf()

    /**
     * One label and value row for the alert detail list; the label comes from a string resource
     * except in the enhanced data rows.
     */
    data class AlertAdapterValue(val key: String, val value: String?)

    /**
     * Each value builder returns an empty list when the response or any step of its nested path is
     * null, so callers get no rows rather than a crash.
     */
    fun deceasedExpValue(getAlertsResponseSuccess: DeceasedExpAlertsResponseSuccess?): List<AlertAdapterValue> {
        val deceasedInfo = arrayListOf<AlertAdapterValue>()
        // Rows are added in display order: date of death, then alert date.
        getAlertsResponseSuccess?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1Deceased?.let {
            val dateOfDeath = it.d3P1DateOfDeath.empty
            deceasedInfo.add(
                AlertAdapterValue(
                    getString(R.string.date_of_death),
                    dateOfDeath
                )
            )
            val alertDate = it.d3P1AlertDate.empty
            deceasedInfo.add(
                AlertAdapterValue(
                    getString(R.string.alert_date),
                    alertDate
                )
            )
        }
        return deceasedInfo
    }

    fun delinquentValue(delinquentResponse: DelinquentBundleComponentAlertsResponseSuccess?): List<AlertAdapterValue> {
        val delinquentInfo = arrayListOf<AlertAdapterValue>()
        delinquentResponse?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1Delinquent?.let {
            // This row is always added with the literal text "null" as its value, ahead of the
            // creditor rows, so every delinquent alert shows an account number row.
            delinquentInfo.add(AlertAdapterValue(getString(R.string.account_number),"null"))
            val creditor = it.d3P1EXPDerogatory.d3P1CreditorName.empty
            delinquentInfo.add(
                AlertAdapterValue(
                    getString(R.string.creditor),
                    creditor
                )
            )
            val industryType = it.d3P1EXPDerogatory.d3P1CreditorType.empty
            delinquentInfo.add(
                AlertAdapterValue(
                    getString(R.string.industry_type),
                    industryType
                )
            )
            // Parts are joined as "street city state, zip" with no check for blanks, so missing
            // parts leave extra spaces or a lone comma.
            val address = it.d3P1EXPDerogatory.d3P1CreditorAddress.let {
                "${it.d3P1StreetAddressLineOne.empty} ${it.d3P1City.empty} ${it.d3P1State.empty}, ${it.d3P1Zip.empty}"
            }

            delinquentInfo.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address),
                    address
                )
            )
            val phoneNumber =
                it.d3P1EXPDerogatory.d3P1CreditorPhone.let {
                    var areaCode = it.d3P1AreaCode.empty
                    // The area code is dropped only when its text contains both "null" and "true";
                    // any other value, including an empty one, is wrapped as "(xxx) " before the
                    // number.
                    if (areaCode.contains("null") && areaCode.contains("true"))
                        areaCode = ""
                    else
                        areaCode = "(${areaCode}) "

                    "${areaCode}${it.d3P1Number.empty}"
                }
            delinquentInfo.add(
                AlertAdapterValue(
                    getString(R.string.creditor_phone),
                    phoneNumber
                )
            )

            val alertDate = it.d3P1EXPDerogatory.d3P1AlertDate.empty
            delinquentInfo.add(
                AlertAdapterValue(
                    getString(R.string.alert_date),
                    alertDate
                )
            )

        }

        return delinquentInfo
    }

    fun fraudStatementEXPValue(fraudStatementEXP: FraudStatementEXPAlertsResponseSuccess?): List<AlertAdapterValue> {
        val fraudInfo = arrayListOf<AlertAdapterValue>()
        // Rows are added in display order: alert date, then date of last update.
        fraudStatementEXP?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1FraudOrVictimStatement?.let {
            val alertDate = it.d3P1AlertDate.empty
            fraudInfo.add(
                AlertAdapterValue(
                    getString(R.string.alert_date),
                    alertDate
                )
            )
            val lastUpdate = it.d3P1LastUpdateDate.empty
            fraudInfo.add(
                AlertAdapterValue(
                    getString(R.string.date_of_last_update),
                    lastUpdate
                )
            )
        }
        return fraudInfo
    }

    fun fraudStatementTUCValue(fraudStatementTUC: FraudStatementTUCAlertsResponseSuccess?): List<AlertAdapterValue> {
        val fraudInfo = arrayListOf<AlertAdapterValue>()
        // Rows are added in display order: date reported, then comments.
        fraudStatementTUC?.alerts?.alertType?.d3P1TUCAlert?.d3P1TUCAlertsDetail?.d3P1FraudAlert?.let {
            val dateOfReport = it.d3P1DateReported.empty
            fraudInfo.add(
                AlertAdapterValue(
                    getString(R.string.date_reported),
                    dateOfReport
                )
            )
            val comment = it.d3P1Comments.empty
            fraudInfo.add(
                AlertAdapterValue(
                    getString(R.string.comments),
                    comment
                )
            )

        }
        return fraudInfo
    }

    /**
     * Unlike the other builders this takes a non-null response and reads its path without safe
     * calls.
     */
    fun enhancedDataValue(getAlertsResponseSuccess: EnhancedAlertResponseSuccess): List<AlertAdapterValue> {
        val list = ArrayList<AlertAdapterValue>()

        val d3P1GenericAlert = getAlertsResponseSuccess.alerts.alertType.d3P1GenericAlert
        val genericList: List<Map<String, Type>> = d3P1GenericAlert.d3P1GAElement


        val processedDate = getAlertsResponseSuccess.alerts.alertType.d3P1ProcessedDate
        // The processed date is always the first row, keyed by the raw string "processeddate"
        // rather than a string resource, and is added even when the generic element list is empty.
        list.add(AlertAdapterValue("processeddate", processedDate.empty))

        for (data in genericList) {
            // Entries are looked up by the namespaced keys "d3p1:Key" and "d3p1:Value"; an entry
            // missing either one is skipped rather than shown half filled.
            val key = data["d3p1:Key"]
            val value = data["d3p1:Value"]

            if (key != null && value != null) {
                list.add(
                    AlertAdapterValue(
                        key.empty.toString(),
                        value.empty.toString()
                    )
                )
            }
        }
        return list
    }

    /**
     * Null or empty input gives an empty string; anything else is formatted with US rules, so
     * numbers from other regions may not format as expected.
     */
    fun formatPhoneNumber(phoneNumber:String?):String{
        return if (!phoneNumber.isNullOrEmpty())
            android.telephony.PhoneNumberUtils.formatNumber(phoneNumber,"US")
        else
            ""
    }
}
