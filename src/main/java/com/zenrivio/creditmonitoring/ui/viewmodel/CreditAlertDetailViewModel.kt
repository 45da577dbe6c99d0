package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.data.alertType.accountInfo.AccountInformationAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.bankruptcyChange.BankruptcyChangeAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAddress.equifax.AddressEQFAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAddress.experian.AddressEXPAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAddress.transunion.AddressTUCAlertsResponseSuccess
import com.zenrivio.creditmonitoring.ui.R
import javax.inject.Inject

class CreditAlertDetailViewModel @Inject constructor(
    application: Application,
    private var mStateManager: AppStateManager,
    private var featureManager: FeatureManager,
    private val mProductSettings: ProductSettings
) : AndroidViewModel(application) {

    companion object {
        const val BUNDLE_COMPONENT = "BundleComponent"
        const val BUNDLE_COMPONENTS = "BundleComponents"
        const val GET_ALERTS_RESPONSE_SUCCESS = "GetAlertsResponseSuccess"
        /**
         * Holds the fully qualified class name with its "class " prefix, as toString on a Java
         * Class returns it.
         */
        val TAG: String = CreditAlertDetailViewModel::class.java.toString()
    }

    /**
     * Shared list filled by setTitleAndDescription; the per-alert builders below return their own
     * fresh lists and never touch this one.
     */
    private val alertAdapterValues : MutableList<AlertAdapterValue> = arrayListOf()

    private val alertGroupSelected by lazy { MutableLiveData<List<Alerts>>() }

    private val alertTitleSelected by lazy { MutableLiveData<String>() }

    private var nclmAlertDetailsAvailable = mutableStateOf(false)
    /**
     * Same state object as nclmAlertDetailsAvailable, so a write through either name is seen
     * through the other.
     */
    var nclmAlertDetailsAvailableValue: MutableState<Boolean> = nclmAlertDetailsAvailable

    private var nclmAlertsList: MutableState<Map<String, String>> = mutableStateOf(mapOf())
    /**
     * A separate state object from nclmAlertsList, not the same reference, so writes to one are
     * not seen through the other.
     */
    var nclmAlertsListValue: MutableState<Map<String, String>> = mutableStateOf(mapOf())

    var nonCreditPayDayLoanList = HashMap<String, String>()

    // Parsed lazily from the stored JSON; null when it cannot be parsed.
    private val _featuresMetadata: FeaturesPlanMetadata? by lazy {
        // Any parse failure, such as malformed JSON in the stored metadata, yields null instead of
        // an exception, so readers must handle a null value.
        try {
            val gson = Gson()
            gson.fromJson(mStateManager.featuresMetadata, FeaturesPlanMetadata::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Replaces rather than appends: earlier rows in the shared list are cleared, so the list then
     * holds just the title row followed by the description row.
     */
    private fun setTitleAndDescription(title:String, description:String) {
        alertAdapterValues.clear()
        alertAdapterValues.add(AlertAdapterValue("title", title))
        alertAdapterValues.add(AlertAdapterValue("desc", description))
    }

    /**
     * Builds label and value rows for an account information alert in a fixed order: date opened,
     * account number, creditor, industry, address, phone. Returns an empty list when the response
     * or any step down to d3P1AccountInformation is null.
     */
    fun accountInformationValue(getAlertsResponseSuccess: AccountInformationAlertsResponseSuccess?): List<AlertAdapterValue> {
        val alertAdapterValues : ArrayList<AlertAdapterValue> = arrayListOf()
        val eqfAlert = getAlertsResponseSuccess?.alerts?.alertType?.d3P1EQFAlert
        val accountInformation = eqfAlert?.d3P1EQFAlertDetail?.d3P1AccountInformation
        accountInformation?.let { accountInformation ->
            run {
                // Set date opened value
                val dateOpened = accountInformation.d3P1DateOpened.empty
                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.date_opened),
                        dateOpened
                    )
                )

                // Set account number value
                val accountNumber = accountInformation.d3P1AccountNumber.empty
                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.account_number),
                        accountNumber
                    )
                )

                // Set creditor name value
                val creditorName = accountInformation.d3P1CreditorName.empty
                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.creditor),
                        creditorName
                    )
                )

                // Set industry type value
                val industryType = accountInformation.d3P1IndustryType.xsiNil
                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.industry), industryType
                    )
                )

                // Set address value
                var addressString = ""
                // The address is joined as "street city state, zip"; with street "1 Main St", city
                // "Springfield", state "IL" and zip "62701" it reads "1 Main St Springfield IL,
                // 62701". Missing parts still leave their spaces and the comma in place.
                accountInformation.d3P1Address.also { address ->
                    addressString =
                        "${address.d3P1StreetAddressLineOne.empty} ${address.d3P1City.empty} ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
                }

                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.address),
                        addressString
                    )
                )

                // Set phone number value; the area code is left out when it holds both "null" and "true"
                var phoneNumber = ""
                accountInformation.d3P1Phone.also { phone ->
                    val areaCodeValue = phone.d3P1AreaCode.empty
                    // The area code is dropped only when one string holds both "null" and "true";
                    // any other value, including an empty one, is wrapped as "(value) ", so an
                    // empty area code gives "() 5551234".
                    val areaCode = when(areaCodeValue.contains("null") && areaCodeValue.contains("true")) {
                            true -> ""
                            false -> "($areaCodeValue) "
                        }
                        phoneNumber = "$areaCode${phone.d3P1Number.empty}"
                }

                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.phone),
                        phoneNumber
                    )
                )
            }
        }

        return alertAdapterValues
    }

    /**
     * Gives a single address row for a new address alert, or an empty list when any link down to
     * d3P1NewAddress is null.
     */
    fun addressEQFValue(addressEQF: AddressEQFAlertsResponseSuccess?): List<AlertAdapterValue> {
        val alertAdapterValues : ArrayList<AlertAdapterValue> = arrayListOf()
        val eqfAlert = addressEQF?.alerts?.alertType?.d3P1EQFAlert
        val newAddress = eqfAlert?.d3P1EQFAlertDetail?.d3P1NewAddress
        newAddress?.let { newAddress ->
            run {
                // Set address value
                var addressString = ""
                newAddress.d3P1Address.also { address ->
                    addressString =
                        "${address.d3P1StreetAddressLineOne.empty} ${address.d3P1City.empty} ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
                }

                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.address),
                        addressString
                    )
                )
            }
        }

        return alertAdapterValues
    }

    /**
     * Gives the alert date row and then the creditor address row, drawn from
     * d3P1NewUnconfirmedAddress; the list is empty when that is null.
     */
    fun addressEXPValue(addressEXP: AddressEXPAlertsResponseSuccess?): List<AlertAdapterValue> {
        val alertAdapterValues : ArrayList<AlertAdapterValue> = arrayListOf()
        val expAlert = addressEXP?.alerts?.alertType?.d3P1EXPAlert
        val expAlertsDetail = expAlert?.d3P1EXPAlertDetail
        val newAddress = expAlertsDetail?.d3P1NewUnconfirmedAddress
        newAddress?.let { newAddress ->
            run {
                // Set alert date value
                val alertDate = newAddress.d3P1AlertDate.empty
                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.alert_date),
                        alertDate
                    )
                )

                // Set address value
                var addressString = ""
                newAddress.d3P1CreditorAddress.also { address ->
                    addressString =
                        "${address.d3P1StreetAddressLineOne.empty} ${address.d3P1City.empty} ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
                }

                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.address),
                        addressString
                    )
                )
            }
        }

        return alertAdapterValues
    }

    /**
     * Gives a single address row taken from d3P1TUCAlertsDetail.d3P1NewAddress, or an empty list
     * when any link on that path is null.
     */
    fun addressTUCValue(addressTUC: AddressTUCAlertsResponseSuccess?): List<AlertAdapterValue> {
        val alertAdapterValues : ArrayList<AlertAdapterValue> = arrayListOf()
        val tucAlert = addressTUC?.alerts?.alertType?.d3P1TUCAlert
        val tucAlertsDetail = tucAlert?.d3P1TUCAlertsDetail
        val newAddress = tucAlertsDetail?.d3P1NewAddress
        newAddress?.let { newAddress ->
            run {
                // Set address value
                var addressString = ""
                newAddress.d3P1Address.also { address ->
                    addressString =
                        "${address.d3P1StreetAddressLineOne.empty} ${address.d3P1City.empty} ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
                }

                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.address),
                        addressString
                    )
                )
            }
        }

        return alertAdapterValues
    }

    /**
     * Builds bankruptcy rows in order: date filed, court name, court address, court phone, type,
     * comments. Returns an empty list when any link down to d3P1BankruptcyChange is null.
     */
    fun bankruptcyChangeValue(getAlertsResponseSuccess: BankruptcyChangeAlertsResponseSuccess?): List<AlertAdapterValue> {
        val alertAdapterValues : ArrayList<AlertAdapterValue> = arrayListOf()
        val eqfAlert = getAlertsResponseSuccess?.alerts?.alertType?.d3P1EQFAlert
        val eqfAlertDetail = eqfAlert?.d3P1EQFAlertDetail
        val bankruptcyChange = eqfAlertDetail?.d3P1BankruptcyChange
        bankruptcyChange?.let { bankruptcyChange ->
            run {
                // Set date filed value
                val dateFiled = bankruptcyChange.d3P1DateFiled.empty
                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.date_filed),
                        dateFiled
                    )
                )

                // Set court name value
                val courtName = bankruptcyChange.d3P1CourtName.empty
                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.court_name),
                        courtName
                    )
                )

                // Set court address value
                var addressString = ""
                bankruptcyChange.d3P1CourtAddress.also { address ->
                    addressString =
                        "${address.d3P1StreetAddressLineOne.empty} ${address.d3P1City.empty} ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
                }

                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.court_address),
                        addressString
                    )
                )

                // Set phone number value; the area code is left out when missing or when it holds both "null" and "true"
                var phoneNumber = ""
                bankruptcyChange.d3P1CourtPhone.also { phone ->
                    val areaCodeValue = phone.d3P1AreaCode.empty
                    // Same rule as the account phone but written inverted: a non-null value
                    // without both "null" and "true" is wrapped in parentheses, otherwise the area
                    // code becomes "" and only the number remains.
                    val areaCode = when(areaCodeValue != null && !(areaCodeValue.contains("null") && areaCodeValue.contains("true"))) {
                        true -> "($areaCodeValue) "
                        false -> ""
                    }
                    phoneNumber = "$areaCode${phone.d3P1Number.empty}"
                }

                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.court_phone),
                        phoneNumber
                    )
                )

                // Set type value
                val type = bankruptcyChange.d3P1Type.empty
                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.type),
                        type
                    )
                )

                // Set comments value
                val comments = bankruptcyChange.d3P1Comments.xsiNil
                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.comments),
                        comments
                    )
                )
            }
        }

        return alertAdapterValues
    }

}
