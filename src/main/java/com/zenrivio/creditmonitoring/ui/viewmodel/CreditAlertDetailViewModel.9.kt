package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.AlertCategory
import com.zenrivio.creditmonitoring.util.CMDateUtility
import com.zenrivio.creditmonitoring.util.JsonResponseConverter
import com.zenrivio.creditmonitoring.data.alertType.nclmPayDayLoan.LoanAccountStatusChangeBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.PublicRecordBankruptcyExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.transunion.PublicRecordBankruptcyTUCAlertsResponseSuccess

@StabilityInferred(parameters = 0)
class CreditAlertDetailViewModel constructor(
    application: Application
) : AndroidViewModel(application) {

    companion object {
        private val TAG: String = CreditAlertDetailViewModel::class.java.simpleName
    }

    private val alertAdapterValues = mutableListOf<AlertAdapterValue>()
    /**
     * Shared across calls and returned directly, so entries from an earlier alert stay unless a
     * later call overwrites the same key; callers receive this same instance each time.
     */
    private var nonCreditPayDayLoanList: HashMap<String, String> = HashMap()

    // Method to parse loan alerts response message to HashMap
    fun parseNonCreditPayDayLoanData(
        parsedValue: String,
        alertType: String,
        headerName: String,
        description: String
    ): HashMap<String, String> {
        // Any exception is logged and swallowed. The map is then returned with whatever keys were
        // written before the failure.
        try {
            // Checking for pay day loan alert types
            if (alertType == AlertCategory.NEW_SHORT_TERM_LOAN_INQUIRY.type
                || alertType == AlertCategory.NEW_AUTO_LOAN_INQUIRY.type
                || alertType == AlertCategory.NEW_LOAN.type
                || alertType == AlertCategory.LOAN_ACCOUNT_STATUS_CHANGE.type
            ) {

                // The unchecked cast assumes the converter returns this bundle type for the given
                // class.
                val loanStatusChangeData =
                    JsonResponseConverter<LoanAccountStatusChangeBundleComponent>().convert(
                        parsedValue,
                        LoanAccountStatusChangeBundleComponent::class.java
                    ) as LoanAccountStatusChangeBundleComponent

                val alertsResponseSuccess = loanStatusChangeData.getAlertsResponseSuccess

                // These three keys are written for every matching loan alert, even when the
                // response body has no alert details.
                nonCreditPayDayLoanList.put("LenderAlertType", alertType)
                nonCreditPayDayLoanList.put("LenderHeaderName", headerName)
                nonCreditPayDayLoanList.put("LenderDescription", description)

                // The report date and everything below depend on the nested alert type being
                // present; if it is absent, only the header keys are added.
                alertsResponseSuccess?.alerts?.alertType?.let {
                    nonCreditPayDayLoanList.put(
                        "LenderReportDate",
                        CMDateUtility.getReportedDate(it.d3p1ProcessedDate.empty)
                    )
                    it.d3p1GenericAlert?.d3p1GAElement?.forEach {
                        // Keys not listed here are ignored. A null or empty value leaves any
                        // earlier entry under that key unchanged.
                        when (it.d3p1Key.empty) {
                            "LenderName" -> {
                                if (it.d3p1Value?.empty.isNullOrEmpty().not())
                                    nonCreditPayDayLoanList.put(
                                        "LenderName",
                                        it.d3p1Value?.empty.orEmpty()
                                    )
                            }

                            "LoanType" -> {
                                if (it.d3p1Value?.empty.isNullOrEmpty().not())
                                    nonCreditPayDayLoanList.put(
                                        "LoanType",
                                        it.d3p1Value?.empty.orEmpty()
                                    )
                            }

                            "DateTimeOfActivity" -> {
                                if (it.d3p1Value?.empty.isNullOrEmpty().not())
                                    nonCreditPayDayLoanList.put(
                                        "DateTimeOfActivity",
                                        it.d3p1Value?.empty.orEmpty()
                                    )
                            }

                            "LenderPhone" -> {
                                if (it.d3p1Value?.empty.isNullOrEmpty().not())
                                    nonCreditPayDayLoanList.put(
                                        "LenderPhone",
                                        it.d3p1Value?.empty.orEmpty()
                                    )
                            }

                            "Last4SSN" -> {
                                // Only the last four digits are stored, behind a fixed
                                // five-asterisk prefix, e.g. "1234" becomes "*****1234".
                                if (it.d3p1Value?.empty.isNullOrEmpty().not())
                                    nonCreditPayDayLoanList.put(
                                        "Last4SSN",
                                        "*****" + it.d3p1Value?.empty
                                    )
                            }
                        }
                    }

                    // Address parts are joined in the order the elements arrive, not in a fixed
                    // Address1/City/State/Zip order.
                    it.d3p1GenericAlert?.d3p1GAGroup?.let {
                        // Append address
                        var address = StringBuilder()
                        it.d3p1GAElement.forEach {
                            when (it.d3p1Key.empty) {
                                "Address1" -> {
                                    if (it.d3p1Value?.empty.isNullOrEmpty().not())
                                        // Each non-empty part is followed by ", ", e.g. "1 Main
                                        // St" then "Springfield" builds "1 Main St, Springfield,
                                        // ".
                                        address.append(it.d3p1Value?.empty + ", ")
                                }

                                "Address2" -> {
                                    if (it.d3p1Value?.empty.isNullOrEmpty().not())
                                        address.append(it.d3p1Value?.empty + ", ")
                                }

                                "City" -> {
                                    if (it.d3p1Value?.empty.isNullOrEmpty().not())
                                        address.append(it.d3p1Value?.empty + ", ")
                                }

                                "State" -> {
                                    if (it.d3p1Value?.empty.isNullOrEmpty().not())
                                        address.append(it.d3p1Value?.empty + ", ")
                                }

                                "Zip" -> {
                                    if (it.d3p1Value?.empty.isNullOrEmpty().not())
                                        address.append(it.d3p1Value?.empty + ", ")
                                }
                            }


                        }

                        // Drop the trailing ", "
                        nonCreditPayDayLoanList.put(
                            "Address",
                            address.substring(0, address.length - 2)
                        )
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            McLog.e(TAG, "Error while parsing ChangeOfAddress JSON${e.localizedMessage}")
        }

        // Non-loan alert types skip parsing and return the map unchanged.
        return nonCreditPayDayLoanList
    }

    fun publicRecordBankruptcyExpValue(getAlertsResponseSuccess: PublicRecordBankruptcyExpAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        // A local list is used here, so each call starts empty and does not share state with other
        // calls or with the class field.
        val alertAdapterValues = mutableListOf<AlertAdapterValue>()
        var bPubExpAlertDetails: AlertAdapterValue
        // If any link in this chain is null, no rows are added and an empty list is returned.
        getAlertsResponseSuccess?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1PublicRecordBankruptcy?.d3P1EXPPublicRecord?.let {
            bPubExpAlertDetails = AlertAdapterValue(getString(R.string.date_filed), it.d3P1DateFiled.empty)
            alertAdapterValues.add(bPubExpAlertDetails)

            // Amount is read from its xsiNil field, not from the empty field used by the other
            // values.
            bPubExpAlertDetails = AlertAdapterValue(getString(R.string.amount), it.d3P1Amount.xsiNil)
            alertAdapterValues.add(bPubExpAlertDetails)

            bPubExpAlertDetails = AlertAdapterValue(getString(R.string.court_name), it.d3P1CourtName.empty)
            alertAdapterValues.add(bPubExpAlertDetails)

            it.d3P1CourtAddress.let {
                // Court address example: "12 Court St" + " " + "Austin" + " " + "TX" + ", " +
                // "78701" gives "12 Court St Austin TX, 78701".
                val addrValue = it.d3P1StreetAddressLineOne.empty + " " + it.d3P1City.empty + " " + it.d3P1State.empty + ", " + it.d3P1Zip.empty
                bPubExpAlertDetails = AlertAdapterValue(getString(R.string.court_address), addrValue)
                alertAdapterValues.add(bPubExpAlertDetails)
            }

            val areaCode = it.d3P1CourtPhone.d3P1AreaCode.empty
            // Brackets are dropped only when the area code text contains both "null" and "true";
            // any other value, including an empty one, is shown inside "( ) ".
            val areaCodeWithBrackets = if (areaCode.contains("null") && areaCode.contains("true")){
                ""
            }else{
                "($areaCode) "
            }
            // Phone example: area code "512" and number "555-0100" give "(512) 555-0100".
            bPubExpAlertDetails = AlertAdapterValue(getString(R.string.court_phone), areaCodeWithBrackets + it.d3P1CourtPhone.d3P1Number.empty)
            alertAdapterValues.add(bPubExpAlertDetails)
            bPubExpAlertDetails = AlertAdapterValue(getString(R.string.alert_date), it.d3P1DateOfAlert.empty)
            alertAdapterValues.add(bPubExpAlertDetails)
        }
        return alertAdapterValues
    }

    fun publicRecordBankruptcyTransValue(alertsResponseSuccess: PublicRecordBankruptcyTUCAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val alertAdapterValues = mutableListOf<AlertAdapterValue>()
        var bPubTransAlertDetails: AlertAdapterValue
        // If any link in this chain is null, the result is an empty list. Otherwise the rows
        // appear in the fixed order date reported, creditor, industry type.
        alertsResponseSuccess?.alerts?.alertType?.d3p1TUCAlert?.d3p1TUCAlertsDetail?.d3p1NewBankruptcy?.let {
            bPubTransAlertDetails = AlertAdapterValue(getString(R.string.date_reported), it.d3p1DateReported.empty)
            alertAdapterValues.add(bPubTransAlertDetails)

            bPubTransAlertDetails = AlertAdapterValue(getString(R.string.creditor), it.d3p1CreditorName.empty)
            alertAdapterValues.add(bPubTransAlertDetails)

            bPubTransAlertDetails = AlertAdapterValue(getString(R.string.industry_type), it.d3p1IndustryType.empty)
            alertAdapterValues.add(bPubTransAlertDetails)
        }
        return alertAdapterValues
    }

}
