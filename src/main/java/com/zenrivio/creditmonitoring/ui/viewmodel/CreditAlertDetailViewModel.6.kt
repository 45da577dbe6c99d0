package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.data.alertType.improvedAccount.ImprovedAccountAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.majorDerogatoryType.MajorDerogatoryAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newEmployment.NewEmploymentAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.publicRecord.PublicRecordAlertsResponseSuccess
import com.zenrivio.creditmonitoring.util.CMDateUtility
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.stream.Collectors
import javax.inject.Inject

class CreditAlertDetailViewModel @Inject constructor(
    application: Application,
    private var appStateManager: AppStateManager,
    var featureManager: FeatureManager
) : AndroidViewModel(application) {
    private val productSettings: ProductSettings = ProductSettings(
        application.applicationContext
    )

    companion object{
        private val TAG = CreditAlertDetailViewModel::class.java.name
    }

    private val context = application.applicationContext

    var nclmAlertsListValue =
        mutableStateOf(emptyMap<String, String>())
    var nclmAlertDetailsAvailableValue =
        mutableStateOf(false)

    /**
     * Same state object as nclmAlertsListValue, so writes through either name are seen by both
     * until one is reassigned.
     */
    var nclmAlertsList: MutableState<Map<String, String>> = nclmAlertsListValue


    /**
     * Shares the state object with nclmAlertDetailsAvailableValue in the same way.
     */
    var nclmAlertDetailsAvailable: MutableState<Boolean> = nclmAlertDetailsAvailableValue


    var nonCreditPayDayLoanList = HashMap<String, String>()

    @Throws(JSONException::class)
    fun getAlertDetailResponse(rawJsonValue: String): String {
        val obj = JSONObject(rawJsonValue)
        // "BundleComponent" may arrive as an array or a single object; both shapes are handled,
        // and any other shape (or a missing "BundleComponents") yields an empty string.
        val bundleComponent =
            obj.optJSONObject("BundleComponents")?.get("BundleComponent")
        if (bundleComponent is JSONArray) {
            for (i in 0 until bundleComponent.length()) {
                val alertJson = bundleComponent.getJSONObject(i)
                // JSONObject.get throws JSONException when the key is absent, so every array
                // element must carry "GetAlertsResponseSuccess"; an element whose value is JSON
                // null stringifies to "null" and is skipped.
                if (alertJson.get("GetAlertsResponseSuccess").toString() != "null") {
                    val alertDetailResponse =
                        bundleComponent.getJSONObject(i).toString()
                    // Only the first element with a non-null "GetAlertsResponseSuccess" is
                    // returned; later matches are ignored.
                    return alertDetailResponse
                }
            }
        } else if (bundleComponent is JSONObject) {
            return bundleComponent.toString()
        }
        return ""
    }

    private val alertAdapterValues = listOf(
        AlertAdapterValue(
            "Social Security list",
            if(context.packageName.contains("covs")) getApplication<Application>().applicationContext.getString(com.zenrivio.creditmonitoring.ui.R.string.social_security_header) else "Search your full monitor report to review the SSA list of addresses where this SSN has been used for those with Social Security coverage. This list may include your own address and the addresses of your dependents."
        ),
        AlertAdapterValue(
            "Change of Address",
            "Visit the US Postal Service website to notify your change of address by moving or seasonally."
        )
    )

    fun getAlertTileDesc() = alertAdapterValues

    /**
     * Returns an empty list when any link in the response chain is null, so callers can render
     * without null checks.
     */
    fun getEmploymentValue(newEmploymentResponse: NewEmploymentAlertsResponseSuccess?): List<AlertAdapterValue> {
        val list = mutableListOf<AlertAdapterValue>()
        newEmploymentResponse?.alerts?.alertType?.d3P1TUCAlert?.d3P1TUCAlertsDetail?.d3P1NewEmployment?.let {
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.employer_name),it.d3P1EmployerName.empty))
            val address = it.d3P1Address
            // Parts are joined as "street city state, zip", e.g. "1 Main St Austin TX, 78701";
            // empty parts still leave their separators.
            val addressString =  address.d3P1StreetAddressLineOne.empty + " " + address.d3P1City.empty + " " + address.d3P1State.empty + ", " + address.d3P1Zip.empty
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.employer_address),addressString))
            // The phone entry is always the literal text "null", whatever the response holds.
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.employer_phone),"null"))
        }
        return list
    }

    val featuresMetadata: FeaturesPlanMetadata? by lazy { FeaturesPlanMetadata(application) }

    fun getImprovedAccountValue(improvedAccountAlertsResponseSuccess: ImprovedAccountAlertsResponseSuccess?): List<AlertAdapterValue> {
        val list = mutableListOf<AlertAdapterValue>()
        improvedAccountAlertsResponseSuccess?.alerts?.alertType?.d3P1TUCAlert?.d3P1TUCAlertsDetail?.d3P1ImprovedAccount?.let {
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.account_number),it.d3P1AccountNumber.empty))
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.creditor),it.d3P1CreditorName.empty))
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.industry_type),it.d3P1IndustryType.empty))
            val address = it.d3P1Address
            val addressString =  address.d3P1StreetAddressLineOne.empty + " " + address.d3P1City.empty + " " + address.d3P1State.empty + ", " + address.d3P1Zip.empty
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.creditor_address),addressString))
            var phone = it.d3P1PhoneNumber.d3P1AreaCode.empty
            // The area code is dropped only when its text contains both "null" and "true";
            // otherwise it is wrapped, so "555" becomes "(555) " and an empty area code still
            // gives "() ".
            phone = if(phone.contains("null") && phone.contains("true")) ""  else "("+phone+") "
            val phoneNumber = phone + it.d3P1PhoneNumber.d3P1Number.empty
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.creditor_phone),phoneNumber))
        }
        return list
    }

    fun getLastUpdateTime(context: Context?): String {
        val response = System.currentTimeMillis()

        // currentTimeMillis is positive on any normal clock, so this branch is effectively always
        // taken; context must then be non-null or the !! throws.
        return if (response > 0) {
            CMDateUtility.lastDateTime(context!!, response)
        } else ""
    }

    fun getMajorDerogatoryValue(getAlertsResponseSuccess: MajorDerogatoryAlertsResponseSuccess?): List<AlertAdapterValue> {
        val list = mutableListOf<AlertAdapterValue>()
        getAlertsResponseSuccess?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1MajorDerogatory?.d3P1EXPDerogatory?.let {
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.alert_type),it.d3P1AlertType.empty))
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.creditor),it.d3P1CreditorName.empty))
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.industry),it.d3P1CreditorType.empty))
            val address = it.d3P1CreditorAddress
            val addressString =  address.d3P1StreetAddressLineOne.empty + " " + address.d3P1City.empty + " " + address.d3P1State.empty + ", " + address.d3P1Zip.empty
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.creditor_address_title),addressString))
            var phone = it.d3P1CreditorPhone.d3P1AreaCode.empty
            // Same area-code rule as for improved accounts: wrapped in parentheses unless the text
            // contains both "null" and "true".
            phone = if(phone.contains("null") && phone.contains("true")) "" else "("+phone+") "
            val phoneNumber = phone + it.d3P1CreditorPhone.d3P1Number.empty
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.creditor_phone),phoneNumber))
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.alert_date),it.d3P1AlertDate.empty))
        }
        return list
    }

    fun getPublicRecordValue(publicRecordAlertsResponseSuccess: PublicRecordAlertsResponseSuccess?): List<AlertAdapterValue> {
        val list = mutableListOf<AlertAdapterValue>()
        publicRecordAlertsResponseSuccess?.alerts?.alertType?.d3P1TUCAlert?.d3P1TUCAlertsDetail?.d3P1NewPublicRecord?.let {
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.date_reported),it.d3P1DateReported.empty))
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.record_type),it.d3P1PublicRecordType.empty))
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.reference_number),it.d3P1ReferenceNumber.empty))
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.status),it.d3P1Status.empty))
        }
        return list
    }

    /**
     * Resolves through the application context, so the text follows the app locale, not an
     * activity theme.
     */
    fun getString(resId: Int): String {
        return getApplication<Application>().getString(resId)
    }

    fun getSelectedGroup(): LiveData<List<Alerts>> = alertGroupSelectedLiveData()

    fun getSelectedTitle(): LiveData<String> = alertTitleSelectedLiveData()

    fun getSocialSecurityOfficeUri(): String =
        productSettings.getStringProductSetting(ProductConfig.SOCIAL_SECURITY_OFFICE_URI)

    /**
     * Function to group alerts based on their respective credit monitoring alert group
     *
     * @return grouped alerts as a map of alert group name and a list of alerts
     */
    fun groupAlertList(): Map<String, List<Alerts>> {
        val alertsMap = linkedMapOf<String, List<Alerts>>()
        try{
            // Gson returns null for a null or empty input string, which makes asList throw and
            // falls into the catch below.
            val alertsRawData = Gson().fromJson(
                appStateManager.creditAlertListData,
                Array<Alerts>::class.java
            )
            val alerts = filterCreditAlerts(alertsRawData.asList())
            // The combined "all alerts" entry is inserted first so it stays first in the
            // insertion-ordered map, ahead of the per-group entries.
            alertsMap[getString(com.zenrivio.creditmonitoring.ui.R.string.all_credit_alerts)] = alerts
            // groupingBy keys each alert by its provider name mapped through GroupAlertList;
            // alerts with no provider name are grouped under a null key.
            val groupedAlertList = alerts.stream().collect(
                Collectors.groupingBy { it.providerName?.let(GroupAlertList.getInstance()) }
            )
            // putAll preserves the order produced by reArrangeOrderedList, since the target is a
            // LinkedHashMap.
            alertsMap.putAll(reArrangeOrderedList(groupedAlertList))
        }
        catch(e:Exception){
            McLog.e(TAG, "groupAlertList() ", e)
        }
        return alertsMap
    }

    /**
     * Function to get the alerts of the given alert type
     *
     * @param alertType the alert type to look up
     * @param allAlerts all alerts grouped by alert type
     *
     * @return map holding only the alerts of the given alert type, empty if there are none
     */
    fun getSortedAlertList(
        alertType: String,
        allAlerts: Map<String, List<Alerts>>
    ): MutableMap<String, List<Alerts>> {
        val alertsList = mutableMapOf<String, List<Alerts>>()
        allAlerts.let {
            // The result holds at most one entry, the requested type, and is empty when the key is
            // absent or maps to null.
            if (it.containsKey(alertType)) {
                it[alertType]?.let { it1 -> alertsList.put(alertType, it1) }
            }
        }
        return alertsList
    }

    fun isIDPSPlusEnable(): Boolean {
        // True only as FeatureManager reports on all three listed features together; the check is
        // delegated entirely to isFeaturesVisible.
        return featureManager.isFeaturesVisible(
            listOf(
                Feature.IDENTITY_THEFT_INSURANCE,
                Feature.LOST_WALLET_PROTECTION,
                Feature.IDENTITY_RESTORATION
            )
        )
    }


    /**
     * Title and value pair shown for an alert
     *
     * @param title the alert title
     * @param data the alert data
     */
    data class AlertAdapterValue(
        val title: String,
        val data : String
    )
}
