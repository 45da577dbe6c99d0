package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.data.alertType.settlement.SettlementExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.AlertCategory

@StabilityInferred(parameters = 0)
class CreditAlertDetailViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var appStateManager: AppStateManager

    lateinit var featureManager : FeatureManager

    companion object {

        val TAG: String = CreditAlertDetailViewModel::class.java.simpleName // Tag used for logging

    }

    /**
     * postValue lets this run off the main thread. If several posts land before the main thread
     * runs, only the last list is delivered.
     */
    fun setSelectedGroup(data: List<Alerts>) {
        alertGroupSelectedLiveData().postValue(data)
    }

    /**
     * Same postValue rule as setSelectedGroup: only the latest title survives rapid successive
     * calls.
     */
    fun setSelectedTitle(titleFilter:String) {
        alertTitleSelectedLiveData().postValue(titleFilter)
    }

    lateinit var nclmAlertsListValue : MutableState<Map<String, String>>

    lateinit var nclmAlertsList : MutableState<Map<String, String>>

    lateinit var nclmAlertDetailsAvailable : MutableState<Boolean>

    lateinit var nclmAlertDetailsAvailableValue : MutableState<Boolean>

    /**
     * Returns an empty list when the response or any link of the nested chain is null. Otherwise
     * it returns exactly five rows in a fixed order: creditor, industry, address, phone, last
     * update. The screen shows rows in list order, so reordering the add calls reorders the
     * screen.
     */
    fun settlementExpValue(getAlertsResponseSuccess: SettlementExpAlertsResponseSuccess?): List<AlertAdapterValue> {
        val _data: ArrayList<AlertAdapterValue> = ArrayList()
        val data = getAlertsResponseSuccess?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1Settlement?.d3P1EXPDerogatory
        data?.let { alertsSettlementExpData ->
            val key_1 = getString(R.string.creditor)
            val value_1 = alertsSettlementExpData.d3P1CreditorName.empty
            val adapterValue_1 = AlertAdapterValue(key_1, value_1)
            _data.add(adapterValue_1)

            val key_2 = getString(R.string.industry)
            val value_2 = alertsSettlementExpData.d3P1CreditorType.empty
            val adapterValue_2 = AlertAdapterValue(key_2, value_2)
            _data.add(adapterValue_2)

            // The address is street, city and state joined by spaces, then a comma before the zip.
            // For example "1 Main St", "Springfield", "IL" and "12345" give "1 Main St Springfield
            // IL, 12345".
            val key_3 = getString(R.string.creditor_address)
            val value_3 =
                alertsSettlementExpData.d3P1CreditorAddress.d3P1StreetAddressLineOne.empty + " " +
                        alertsSettlementExpData.d3P1CreditorAddress.d3P1City.empty + " " +
                        alertsSettlementExpData.d3P1CreditorAddress.d3P1State.empty + ", " + alertsSettlementExpData.d3P1CreditorAddress.d3P1Zip.empty
            val adapterValue_3 = AlertAdapterValue(key_3, value_3)
            _data.add(adapterValue_3)

            // The phone row is the area code in parentheses plus a space, followed by the number.
            // The area code is left out only when its text holds both "null" and "true".
            val key_4 = getString(R.string.creditor_phone)
            val areaCode = alertsSettlementExpData.d3P1CreditorPhone.d3P1AreaCode.empty
            //check areacode null , if null make empty string
            val value_4 =
                if (areaCode.contains("null") &&
                    areaCode.contains("true")
                ) {
                    ""
                } else {
                    "(" + areaCode + ") "
                } + alertsSettlementExpData.d3P1CreditorPhone.d3P1Number.empty
            val adapterValue_4 = AlertAdapterValue(key_4, value_4)
            _data.add(adapterValue_4)

            val key_5 = getString(R.string.last_update)
            val value_5 = alertsSettlementExpData.d3P1LastUpdateDate.empty
            val adapterValue_5 = AlertAdapterValue(key_5, value_5)
            _data.add(adapterValue_5)
        }
        return _data
    }

    /**
     * Both fields are var, so a row can be changed after it is added to a list. The value may be
     * null.
     */
    data class AlertAdapterValue(var key: String, var value: String?)

    private val alertAdapterValues: MutableList<AlertAdapterValue> = ArrayList()

    /**
     * Parses the stored sorted alert data and returns it as a list
     */
    fun sortedAlert(): ArrayList<Alerts> {
        val alerts: ArrayList<Alerts> = ArrayList()
        try {
            val sortedData = appStateManager.getCreditAlertSortedData()
            val alert = Gson().fromJson(sortedData, Alerts::class.java)
            alerts.add(alert)

        } catch (exception: Exception) {
            McLog.e(TAG, "sortedAlert() ", exception)
        }
        return alerts
    }

    /**
     * Builds a map whose iteration order is the fixed category order written below, because
     * LinkedHashMap keeps insertion order. The display order of the groups therefore follows the
     * order of these blocks, not the order of the input map.
     */
    fun reArrangeOrderedList(groupedAlerts: Map<String, List<Alerts>>): LinkedHashMap<String, List<Alerts>> {
        val sortedAlertMap: LinkedHashMap<String, List<Alerts>> = LinkedHashMap()
        // A category with no entry in the input is skipped. A category present with an empty list
        // is still added. Keys in the input that match none of the categories below are dropped
        // from the result.
        var alerts: List<Alerts>? =
            groupedAlerts.get(AlertCategory.NEW_TRADE.type)
        alerts?.let { tradeAlerts ->
            sortedAlertMap.put(AlertCategory.NEW_TRADE.type, tradeAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.NEW_COLLECTION.type)
        alerts?.let { collectionAlerts ->
            sortedAlertMap.put(AlertCategory.NEW_COLLECTION.type, collectionAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.NEW_EMPLOYMENT.type)
        alerts?.let { employmentAlerts ->
            sortedAlertMap.put(AlertCategory.NEW_EMPLOYMENT.type, employmentAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.IMPROVED_TRADE.type)
        alerts?.let { improvedAlert ->
            sortedAlertMap.put(AlertCategory.IMPROVED_TRADE.type, improvedAlert)
        }

        alerts = groupedAlerts.get(AlertCategory.NEW_SHORT_TERM_LOAN_INQUIRY.type)
        alerts?.let { inquirySTLAlerts ->
            sortedAlertMap.put(AlertCategory.NEW_SHORT_TERM_LOAN_INQUIRY.type, inquirySTLAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.NEW_AUTO_LOAN_INQUIRY.type)
        alerts?.let { inquiryAutoLoanAlerts ->
            sortedAlertMap.put(AlertCategory.NEW_AUTO_LOAN_INQUIRY.type, inquiryAutoLoanAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.NEW_LOAN.type)
        alerts?.let { inquiryNewLoanAlerts ->
            sortedAlertMap.put(AlertCategory.NEW_LOAN.type, inquiryNewLoanAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.LOAN_ACCOUNT_STATUS_CHANGE.type)
        alerts?.let { loanAlerts ->
            sortedAlertMap.put(AlertCategory.LOAN_ACCOUNT_STATUS_CHANGE.type, loanAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.NEW_PUBLIC.type)
        alerts?.let { newPublicAlert ->
            sortedAlertMap.put(AlertCategory.NEW_PUBLIC.type, newPublicAlert)
        }

        alerts = groupedAlerts.get(AlertCategory.DAYS_DELINQUENCY.type)
        alerts?.let { daysDelAlerts ->
            sortedAlertMap.put(AlertCategory.DAYS_DELINQUENCY.type, daysDelAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.NEW_BANK_RUPTCY.type)
        alerts?.let { newNancyAlerts ->
            sortedAlertMap.put(AlertCategory.NEW_BANK_RUPTCY.type, newNancyAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.CRIMINAL_DATA.type)
        alerts?.let { criminaldataAlerts ->
            sortedAlertMap.put(AlertCategory.CRIMINAL_DATA.type, criminaldataAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.CHANGE_ADDRESS.type)
        alerts?.let { changeAddressAlerts ->
            sortedAlertMap.put(AlertCategory.CHANGE_ADDRESS.type, changeAddressAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.NAME_CHANGE.type)
        alerts?.let { nameChangeAlerts ->
            sortedAlertMap.put(AlertCategory.NAME_CHANGE.type, nameChangeAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.DECEASED.type)
        alerts?.let { deceasedAlerts ->
            sortedAlertMap.put(AlertCategory.DECEASED.type, deceasedAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.CARD_OVER_CREDIT_LIMIT.type)
        alerts?.let { cardOverCreditLimitAlerts ->
            sortedAlertMap.put(AlertCategory.CARD_OVER_CREDIT_LIMIT.type, cardOverCreditLimitAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.LOST_STOLEN_CARD.type)
        alerts?.let { lostStolenCardAlerts ->
            sortedAlertMap.put(AlertCategory.LOST_STOLEN_CARD.type, lostStolenCardAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.TRADE_BANKRUPT.type)
        alerts?.let { tADEBNAKRUPTAlerts ->
            sortedAlertMap.put(AlertCategory.TRADE_BANKRUPT.type, tADEBNAKRUPTAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.NEW_ADDRESS.type)
        alerts?.let { newaddressAlerts ->
            sortedAlertMap.put(AlertCategory.NEW_ADDRESS.type, newaddressAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.ACCOUNT_INFORMATION.type)
        alerts?.let { accountInformationAlerts ->
            sortedAlertMap.put(AlertCategory.ACCOUNT_INFORMATION.type, accountInformationAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.COLLECTION_CHANGE.type)
        alerts?.let { collectionChangeAlerts ->
            sortedAlertMap.put(AlertCategory.COLLECTION_CHANGE.type, collectionChangeAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.MAJOR_DEROGATORY.type)
        alerts?.let { majorDerogatoryAlerts ->
            sortedAlertMap.put(AlertCategory.MAJOR_DEROGATORY.type, majorDerogatoryAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.BANKRUPTCY_CHANGE.type)
        alerts?.let { bankruptcychangeAlerts ->
            sortedAlertMap.put(AlertCategory.BANKRUPTCY_CHANGE.type, bankruptcychangeAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.PUBLIC_BANKRUPT.type)
        alerts?.let { publicBankruptAlerts ->
            sortedAlertMap.put(AlertCategory.PUBLIC_BANKRUPT.type, publicBankruptAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.NEW_INQUIRY.type)
        alerts?.let { newInquiryAlerts ->
            sortedAlertMap.put(AlertCategory.NEW_INQUIRY.type, newInquiryAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.FRAUD_STATEMENT.type)
        alerts?.let { fraudstatementAlerts ->
            sortedAlertMap.put(AlertCategory.FRAUD_STATEMENT.type, fraudstatementAlerts)
        }

        alerts = groupedAlerts.get(AlertCategory.SKIP_CANNOT_LOCATE.type)
        alerts?.let { skipcannotalert ->
            sortedAlertMap.put(AlertCategory.SKIP_CANNOT_LOCATE.type, skipcannotalert)
        }

        // Settlement is the last category placed, so its group always comes after every other
        // group that is present.
        alerts = groupedAlerts.get(AlertCategory.SETTLEMENT.type)
        alerts?.let { settlementAlerts ->
            sortedAlertMap.put(AlertCategory.SETTLEMENT.type, settlementAlerts)
        }

        return sortedAlertMap
    }

    lateinit var nonCreditPayDayLoanList : HashMap<String, String>
}
