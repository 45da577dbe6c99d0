/*
 * Turns credit alert JSON into labelled display rows for a detail screen and groups the stored
 * alert list for a list screen. getAlertData matches the alert type and the lowercased bureau,
 * writes a title and description into the shared alertAdapterValues list that getAlertTileDesc
 * returns, converts the text with JsonResponseConverter, and passes the success payload to one
 * per-type builder of AlertAdapterValue rows. Generic alerts come back as raw key rows from
 * enhancedDataValue, which the three adapter-values methods can reshape. groupAlertList parses
 * stored alerts, filters them and orders them, while selections reach observers through LiveData.
 * Loan alerts instead refill the shared nonCreditPayDayLoanList map.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.accountInfo.AccountInformationAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.accountInfo.AccountInformationBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.equifax.BankruptcyEQFAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.equifax.BankruptcyEQFBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.experian.BankruptcyEXPAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.experian.BankruptcyEXPBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.transunion.BankruptcyTUAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.bankruptcy.transunion.BankruptcyTUBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.bankruptcyChange.BankruptcyChangeAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.bankruptcyChange.BankruptcyChangeBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.cannotLocate.CannotLocateExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.cannotLocate.CannotLocateExpBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.cardOverLimit.CardOverLimitExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.cardOverLimit.CardOverLimitExpBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.changeOfAddress.ChangeOfAddressAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.changeOfAddress.ChangeOfAddressBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.collectionChange.CollectionChange
import com.zenrivio.creditmonitoring.data.alertType.collectionChange.CollectionChangeGetAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.deceased.DeceasedExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.deceased.DeceasedExpBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.delinquent.DelinquentBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.delinquent.DelinquentBundleComponentAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData.EnhancedAlertData
import com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData.EnhancedAlertResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData.Type
import com.zenrivio.creditmonitoring.data.alertType.fraudStatement.experian.FraudStatementEXPAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.fraudStatement.experian.FraudStatementEXPBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.fraudStatement.transunion.FraudStatementTUCAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.fraudStatement.transunion.FraudStatementTUCBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.improvedAccount.ImprovedAccountAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.improvedAccount.ImprovedAccountBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.lostCard.LostOrStolenExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.lostCard.LostOrStolenExpBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.majorDerogatoryType.MajorDerogatoryAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.majorDerogatoryType.MajorDerogatoryBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.nameChange.NameChangeAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.nameChange.NameChangeBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.nclmPayDayLoan.LoanAccountStatusChangeBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAccount.equifax.NewAccountEQFAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAccount.equifax.NewAccountEQFBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAccount.experian.D3P1NewTrade
import com.zenrivio.creditmonitoring.data.alertType.newAccount.experian.NewAccountEXPAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAccount.experian.NewAccountEXPBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAccount.transunion.NewAccountTUCAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAccount.transunion.NewAccountTUCBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAddress.equifax.AddressEQFAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAddress.equifax.AddressEQFBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAddress.experian.AddressEXPAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAddress.experian.AddressEXPBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newAddress.transunion.AddressTUCAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newAddress.transunion.AddressTUCBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newCollection.NewCollectionEqf
import com.zenrivio.creditmonitoring.data.alertType.newCollection.NewCollectionGetAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newEmployment.NewEmploymentAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newEmployment.NewEmploymentBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.equifax.NewInquiryEQFAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.equifax.NewInquiryEQFBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.experian.NewInquiryEXPAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.experian.NewInquiryEXPBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.transunion.NewInquiryTUCAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.newInquiry.transunion.NewInquiryTUCBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.publicRecord.PublicRecordAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.publicRecord.PublicRecordBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.PublicRecordBankruptcyExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.PublicRecordBankruptcyExpBundleComponent
import com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.transunion.PublicRecordBankruptcyTUCAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.transunion.PublicRecordBankruptcyTUCBundleComponentTest
import com.zenrivio.creditmonitoring.data.alertType.settlement.SettlementExpAlertsResponseSuccess
import com.zenrivio.creditmonitoring.data.alertType.settlement.SettlementExpBundleComponent
import com.zenrivio.creditmonitoring.event.EventCreditAlertDetails
import com.zenrivio.creditmonitoring.event.EventCreditAlertLists
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.AlertCategory
import com.zenrivio.creditmonitoring.util.CMDateUtil
import com.zenrivio.creditmonitoring.util.CMDateUtility
import com.zenrivio.creditmonitoring.util.JsonResponseConverter
import java.util.Locale
import java.util.stream.Collectors
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Builds the display rows for each kind of credit alert response, plus phone number
// formatting and alert filtering.
@StabilityInferred(parameters = 0)
class CreditAlertDetailViewModel @Inject constructor(
    application: Application,
    private var appStateManager: AppStateManager,
    var featureManager: FeatureManager,
    private val productSettings: ProductSettings
) : AndroidViewModel(application) {

    /**
     * Key names found in the raw detail response: BUNDLE_COMPONENTS wraps BUNDLE_COMPONENT, and
     * its entries carry GET_ALERTS_RESPONSE_SUCCESS. getAlertDetailResponse looks up these same
     * texts.
     */
    companion object {
        const val BUNDLE_COMPONENT = "BundleComponent"
        const val BUNDLE_COMPONENTS = "BundleComponents"
        const val GET_ALERTS_RESPONSE_SUCCESS = "GetAlertsResponseSuccess"
        /**
         * Class.toString() puts "class " in front of the qualified name, and that whole text
         * becomes the log tag for every McLog call here.
         */
        val TAG: String = CreditAlertDetailViewModel::class.java.toString()
    }

    /**
     * Holds only the two title and description rows. setTitleAndDescription is the only method
     * here that writes it, and getAlertTileDesc returns this same instance. Several builders below
     * declare a local with the same name, which shadows this field, so building detail rows never
     * changes what getAlertTileDesc returns.
     */
    private val alertAdapterValues : MutableList<AlertAdapterValue> = arrayListOf()

    /**
     * Created on first touch, through either getSelectedGroup or setSelectedGroup, so both always
     * reach the same LiveData. Observers registered before the first post receive nothing until a
     * value arrives.
     */
    private val alertGroupSelected by lazy { MutableLiveData<List<Alerts>>() }

    /**
     * Uses the same lazy pattern as alertGroupSelected and carries the selected title text for
     * setSelectedTitle and getSelectedTitle.
     */
    private val alertTitleSelected by lazy { MutableLiveData<String>() }

    /**
     * Compose state that starts at false. A composable that reads its value is recomposed when the
     * value changes.
     */
    var nclmAlertDetailsAvailable = mutableStateOf(false)
    /**
     * Initialized with the very object held by nclmAlertDetailsAvailable, so setting .value
     * through either name is seen through both. Assigning a new MutableState to either var breaks
     * that link, and after that the two diverge.
     */
    var nclmAlertDetailsAvailableValue: MutableState<Boolean> = nclmAlertDetailsAvailable

    /**
     * Each of these two maps comes from its own mutableStateOf call, so they are separate states:
     * writing nclmAlertsList does not change nclmAlertsListValue. Both start as an empty map.
     */
    private var nclmAlertsList: MutableState<Map<String, String>> = mutableStateOf(mapOf())
    var nclmAlertsListValue: MutableState<Map<String, String>> = mutableStateOf(mapOf())

    /**
     * Shared across calls and returned directly; each loan alert parse clears it first, and
     * callers receive this same instance each time.
     */
    var nonCreditPayDayLoanList = HashMap<String, String>()

    // Parsed lazily from the stored JSON; null when it cannot be parsed.
    private val _featuresMetadata: FeaturesPlanMetadata? by lazy {
        // Runs on the first read through featuresMetadata. Kotlin's default lazy is synchronized,
        // so concurrent first reads still parse only once, and later reads get the cached result.
        try {
            val gson = Gson()
            // Gson returns null for a null input string instead of throwing, so an absent stored
            // value gives null without entering the catch. Malformed JSON throws and is turned
            // into null below.
            gson.fromJson(appStateManager.featuresMetadata, FeaturesPlanMetadata::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Replaces the shared list instead of appending to it. Afterwards the list holds exactly two
     * rows: key "title" at index 0 and key "desc" at index 1. An empty description still produces
     * a "desc" row with an empty value, so the size is always two after any call.
     */
    private fun setTitleAndDescription(title:String, description:String) {
        alertAdapterValues.clear()
        alertAdapterValues.add(AlertAdapterValue("title", title))
        alertAdapterValues.add(AlertAdapterValue("desc", description))
    }

    /**
     * Follows the optional chain down to d3P1AccountInformation; a null response or any null link
     * skips the block and returns an empty list. Otherwise six rows come out in a fixed order:
     * date opened, account number, creditor, industry, address and phone. Each call returns a new
     * list, separate from the alertAdapterValues field that its local shadows.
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
                // Industry is read through xsiNil, while the neighbouring text fields use empty.
                alertAdapterValues.add(
                    AlertAdapterValue(
                        getString(R.string.industry), industryType
                    )
                )

                // Set address value
                var addressString = ""
                // Joins the parts as street, space, city, space, state, comma and space, zip.
                // Traced: street "1 Main St", city "Town", state "ST" and zip "Z1" give "1 Main St
                // Town ST, Z1". Each part goes in exactly as its empty accessor returns it, so a
                // blank part still leaves its separator behind. Most builders below use this same
                // layout.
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
                // Traced: area code "212" with number "5550100" gives "(212) 5550100", and nothing
                // is inserted inside the number. The area code is dropped only when both
                // substrings occur, so text holding just one of them is still wrapped in
                // parentheses.
                accountInformation.d3P1Phone.also { phone ->
                    val areaCodeValue = phone.d3P1AreaCode.empty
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
     * Yields a single address row, in the same layout as accountInformationValue, when
     * d3P1NewAddress is present. Otherwise the list is empty.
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
     * Reads d3P1NewUnconfirmedAddress and returns two rows: the alert date, then the creditor
     * address under the plain address label. A null anywhere in the chain returns an empty list.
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
     * Produces the same single address row as addressEQFValue, reached through d3P1TUCAlert and
     * d3P1TUCAlertsDetail instead. The list is empty when any link is null.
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
     * Six rows in order, all from d3P1BankruptcyChange: date filed, court name, court address,
     * court phone, type and comments. Nothing is added when that record is missing. Comments are
     * read through xsiNil rather than empty.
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
                    // An ordinary code such as "312" takes the true branch, so the row begins
                    // "(312) " followed by the number.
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


    /**
     * Six rows from d3P1NewBankruptcy: date filed, court name, court address, court phone, case
     * number and comments. Address and phone follow the layouts traced in accountInformationValue,
     * and comments use xsiNil. The result is mutable and empty when any link of the chain is null.
     */
    fun bankruptcyEQFValue(bankruptcyEQF: BankruptcyEQFAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()
        bankruptcyEQF?.alerts?.alertType?.d3P1EQFAlert?.d3P1EQFAlertDetail?.d3P1NewBankruptcy?.let {
            val dateFiledString = it.d3P1DateFiled.empty
            adapterList.add(AlertAdapterValue(getString(R.string.date_filed), dateFiledString))

            val courtNameString = it.d3P1CourtName.empty
            adapterList.add(AlertAdapterValue(getString(R.string.court_name), courtNameString))

            val courtAddressString =
                it.d3P1CourtAddress.d3P1StreetAddressLineOne.empty + " " + it.d3P1CourtAddress.d3P1City.empty + " " + it.d3P1CourtAddress.d3P1State.empty + ", " + it.d3P1CourtAddress.d3P1Zip.empty

            adapterList.add(AlertAdapterValue(getString(R.string.court_address), courtAddressString))

            val courtPhoneAreaCode = it.d3P1CourtPhone.d3P1AreaCode.empty
            val areaCode = if (courtPhoneAreaCode.contains("null") && courtPhoneAreaCode.contains("true")) {
                ""
            } else {
                "($courtPhoneAreaCode) "
            }
            val courtPhoneString = areaCode + it.d3P1CourtPhone.d3P1Number.empty
            adapterList.add(AlertAdapterValue(getString(R.string.court_phone), courtPhoneString))

            val caseNumberString = it.d3P1CaseNumber.empty
            adapterList.add(AlertAdapterValue(getString(R.string.case_number), caseNumberString))

            val commentString = it.d3P1Comments.xsiNil
            adapterList.add(AlertAdapterValue(getString(R.string.comments), commentString))
        }
        return adapterList
    }

    /**
     * Reads d3P1TradelineBankruptcy and produces five rows: date filed, court name, industry type,
     * court address and court phone. The address and phone values come from the record's
     * d3P1Address and d3P1Phone fields and are shown under the court labels.
     */
    fun bankruptcyEXPValue(bankruptcyEXP: BankruptcyEXPAlertsResponseSuccess?): MutableList<CreditAlertDetailViewModel.AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()
        bankruptcyEXP?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1TradelineBankruptcy?.let {
            val dateFiledString = it.d3P1DateFiled.empty
            adapterList.add(AlertAdapterValue(getString(R.string.date_filed), dateFiledString))

            val courtNameString = it.d3P1CourtName.empty
            adapterList.add(AlertAdapterValue(getString(R.string.court_name), courtNameString))

            val industryTypeString = it.d3P1IndustryType.empty
            adapterList.add(AlertAdapterValue(getString(R.string.industry_type), industryTypeString))

            val courtAddressString =
                it.d3P1Address.d3P1StreetAddressLineOne.empty + " " + it.d3P1Address.d3P1City.empty + " " + it.d3P1Address.d3P1State.empty + ", " + it.d3P1Address.d3P1Zip.empty

            adapterList.add(AlertAdapterValue(getString(R.string.court_address), courtAddressString))

            val courtPhoneAreaCode = it.d3P1Phone.d3P1AreaCode.empty
            val areaCode = if (courtPhoneAreaCode.contains("null") && courtPhoneAreaCode.contains("true")) {
                ""
            } else {
                "($courtPhoneAreaCode) "
            }
            val courtPhoneString = areaCode + it.d3P1Phone.d3P1Number.empty
            adapterList.add(AlertAdapterValue(getString(R.string.court_phone), courtPhoneString))
        }
        return adapterList
    }

    /**
     * Three rows: date reported, creditor and industry type. The date reported value is read from
     * d3P1DateReported through xsiNil, while the other two use empty.
     */
    fun bankruptcyTUCValue(bankruptcyTU: BankruptcyTUAlertsResponseSuccess?): MutableList<CreditAlertDetailViewModel.AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()
        bankruptcyTU?.alerts?.alertType?.d3P1TUCAlert?.d3P1TUCAlertsDetail?.d3P1NewBankruptcy?.let {
            val dateFiledString = it.d3P1DateReported.xsiNil
            adapterList.add(AlertAdapterValue(getString(R.string.date_reported), dateFiledString))

            val creditorNameString = it.d3P1CreditorName.empty
            adapterList.add(AlertAdapterValue(getString(R.string.creditor), creditorNameString))

            val industryTypeString = it.d3P1IndustryType.empty
            adapterList.add(AlertAdapterValue(getString(R.string.industry_type), industryTypeString))
        }
        return adapterList

    }

    /**
     * Four rows from d3P1SkipCannotLocate: creditor, creditor address, creditor phone and alert
     * date. Here the alert date comes last, whereas addressEXPValue puts it first.
     */
    fun cannotLocateExpValue(response: CannotLocateExpAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()

        response?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1SkipCannotLocate?.let {
            val creditorNameString = it.d3P1CreditorName.empty
            adapterList.add(AlertAdapterValue(getString(R.string.creditor), creditorNameString))

            val creditorAddressString =
                it.d3P1CreditorAddress.d3P1StreetAddressLineOne.empty + " " + it.d3P1CreditorAddress.d3P1City.empty + " " + it.d3P1CreditorAddress.d3P1State.empty + ", " + it.d3P1CreditorAddress.d3P1Zip.empty
            adapterList.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address),
                    creditorAddressString
                )
            )

            val creditorPhoneAreaCode = it.d3P1CreditorPhone.d3P1AreaCode.empty
            val areaCode = if (creditorPhoneAreaCode.contains("null") && creditorPhoneAreaCode.contains("true")) {
                ""
            } else {
                "($creditorPhoneAreaCode) "
            }
            val creditorPhoneString = areaCode + it.d3P1CreditorPhone.d3P1Number.empty
            adapterList.add(AlertAdapterValue(getString(R.string.creditor_phone), creditorPhoneString))

            val alertDateString = it.d3P1AlertDate.empty
            adapterList.add(AlertAdapterValue(getString(R.string.alert_date), alertDateString))
        }
        return adapterList
    }


    /**
     * Goes one level deeper than most builders, through d3p1CardOverLimit to d3p1EXPDerogatory,
     * whose accessors use a lower-case p. Five rows: creditor, industry (from d3p1CreditorType),
     * creditor address under the creditor_address_title label, creditor phone and alert date.
     */
    fun cardOverLimitExpValue(response: CardOverLimitExpAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()

        response?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3p1CardOverLimit?.d3p1EXPDerogatory?.let {
            adapterList.add(AlertAdapterValue(getString(R.string.creditor), it.d3p1CreditorName.empty))
            adapterList.add(AlertAdapterValue(getString(R.string.industry), it.d3p1CreditorType.empty))

            val address = it.d3p1CreditorAddress.d3p1StreetAddressLineOne.empty + " " + it.d3p1CreditorAddress.d3p1City.empty + " " + it.d3p1CreditorAddress.d3p1State.empty + ", " + it.d3p1CreditorAddress.d3p1Zip.empty
            adapterList.add(AlertAdapterValue(getString(R.string.creditor_address_title), address))

            val phoneNumberAreaCode  = it.d3p1CreditorPhone.d3p1AreaCode.empty
            val areaCode = if (phoneNumberAreaCode.contains("null") && phoneNumberAreaCode.contains("true")) {
                ""
            } else {
                "($phoneNumberAreaCode) "
            }
            val phoneNumber = areaCode + it.d3p1CreditorPhone.d3p1Number.empty
            adapterList.add(AlertAdapterValue(getString(R.string.creditor_phone), phoneNumber))
            adapterList.add(AlertAdapterValue(getString(R.string.alert_date), it.d3p1AlertDate.empty))
        }

        return adapterList
    }

    /**
     * Maps a flat key/value list onto a fixed two-row layout: address at index 0 and processed
     * date at index 1. Both start as "NA", so a missing key still shows a value. Keys match
     * case-insensitively by substring, and each match overwrites the slot, so when several keys
     * match a slot the last one in the input wins.
     */
    fun changeAddressAdapterValues(alertDataValue: MutableList<AlertAdapterValue>): MutableList<AlertAdapterValue> {
        val adapterList = mutableListOf<AlertAdapterValue>()
        adapterList.add(AlertAdapterValue(getString(R.string.change_ad_address), "NA"))
        adapterList.add(AlertAdapterValue(getString(R.string.change_ad_processed_date), "NA"))


        alertDataValue.forEach {
            // Any key containing "address" qualifies, so two such keys compete for slot 0. The
            // "processeddate" key that enhancedDataValue always writes does not contain "address",
            // so it reaches only slot 1.
            if (it.key.lowercase(Locale.ROOT).contains("address")) {
                adapterList[0].value = it.value
            }
            if (it.key.lowercase(Locale.ROOT)
                    .contains("processeddate")
            ) {
                // Only the processed date is reformatted, through
                // CMDateUtil.getMonthYearDateFromZuluTime; the address is copied unchanged.
                adapterList[1].value = CMDateUtil.getMonthYearDateFromZuluTime(it.value)
            }
        }

        return adapterList
    }


    /**
     * Three rows from d3P1ChangeOfAddress: the address in the shared street-city-state, zip
     * layout, then creditor and date reported. The list is empty when the chain breaks.
     */
    fun changeOfAddressValue(getAlertsResponseSuccess: ChangeOfAddressAlertsResponseSuccess?): List<AlertAdapterValue> {
        val newList = mutableListOf<AlertAdapterValue>()
        val changeOfAddress =
            getAlertsResponseSuccess?.alerts?.alertType?.d3P1EQFAlert?.d3P1EQFAlertDetail?.d3P1ChangeOfAddress

        changeOfAddress?.let {
            val address = it.d3P1Address
            newList.add(
                AlertAdapterValue(
                    getString(R.string.address),
                    "${address.d3P1StreetAddressLineOne.empty} ${address.d3P1City.empty} ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
                )
            )
            newList.add(AlertAdapterValue(getString(R.string.creditor), it.d3P1CreditorName.empty))
            newList.add(AlertAdapterValue(getString(R.string.date_reported), it.d3P1DateReported.empty))
        }
        return newList
    }

    /**
     * Eight rows in this order: account number, date of last payment, creditor, industry type,
     * address, phone, date reported and comments. newCollectionValue uses the same labels and
     * order over d3P1NewCollection, so the two screens match only while both are kept in step.
     */
    fun collectionChangeValue(getAlertsResponseSuccess: CollectionChangeGetAlertsResponseSuccess?): List<AlertAdapterValue> {
        val newList = mutableListOf<AlertAdapterValue>()
        val collectionChange =
            getAlertsResponseSuccess?.alerts?.alertType?.d3P1EQFAlert?.d3P1EQFAlertDetail?.d3P1CollectionChange

        collectionChange?.let {
            newList.add(AlertAdapterValue(getString(R.string.account_number), it.d3P1AccountNumber.empty))
            newList.add(AlertAdapterValue(getString(R.string.date_of_last_payment), it.d3P1DateOfLastPayment.empty))
            newList.add(AlertAdapterValue(getString(R.string.creditor), it.d3P1CreditorName.empty))
            newList.add(AlertAdapterValue(getString(R.string.industry_type), it.d3P1IndustryType.empty))
            val address = it.d3P1Address
            newList.add(
                AlertAdapterValue(
                    getString(R.string.address),
                    "${address.d3P1StreetAddressLineOne.empty} " + "${address.d3P1City.empty} ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
                )
            )
            val areaCode =
                if (it.d3P1Phone.d3P1AreaCode.empty.contains("null") && it.d3P1Phone.d3P1AreaCode.empty.contains("true")) ""
                else "(${it.d3P1Phone.d3P1AreaCode.empty}) "
            newList.add(AlertAdapterValue(getString(R.string.phone), areaCode + it.d3P1Phone.d3P1Number.empty))
            newList.add(AlertAdapterValue(getString(R.string.date_reported), it.d3P1DateReported.empty))
            newList.add(AlertAdapterValue(getString(R.string.comments), it.d3P1Comments.empty))
        }
        return newList
    }


    /**
     * Makes a fresh, empty MutableLiveData on each call and passes that same object inside the
     * published EventCreditAlertDetails. Nothing here sets a value, so the Bundle an observer sees
     * has to come from whatever handles the event. Two calls give two independent LiveData
     * objects.
     */
    fun creditAlertDetails(alertId: String): MutableLiveData<Bundle> {
        val mutableLiveData = MutableLiveData<Bundle>()
        EventCreditAlertDetails(alertId, mutableLiveData).publish()
        return mutableLiveData
    }

    /**
     * Same pattern as creditAlertDetails, but without an alert id: a new LiveData per call travels
     * inside EventCreditAlertLists.
     */
    fun creditAlertListDetails(): MutableLiveData<Bundle> {
        val mutableLiveData = MutableLiveData<Bundle>()
        EventCreditAlertLists(mutableLiveData).publish()
        return mutableLiveData
    }


    /**
     * Returns three groups in the order personal, booking, agency. Each group is a list of
     * fixed-position rows pre-filled with "NA". Every input entry is tested against every rule, so
     * a key that matches several substrings fills several slots. The indexes used in the loop must
     * stay in step with the order of the add calls that build each group.
     */
    fun criminalAdapterValues(alertDataValue: List<AlertAdapterValue>): List<List<AlertAdapterValue>> {
        val newListItem: MutableList<List<AlertAdapterValue>> = mutableListOf()
        // Agency slots: 0 reporting agency, 1 address, 2 country, 3 phone, 4 description.
        val agencyDetail = mutableListOf<AlertAdapterValue>()
        agencyDetail.add(
            AlertAdapterValue(
                getString(R.string.reporting_agency),
                "NA"
            )
        )
        agencyDetail.add(AlertAdapterValue(getString(R.string.agency_address), "NA"))
        agencyDetail.add(AlertAdapterValue(getString(R.string.agency_country), "NA"))
        agencyDetail.add(AlertAdapterValue(getString(R.string.agency_phone), "NA"))
        agencyDetail.add(
            AlertAdapterValue(
                getString(R.string.agency_description),
                "NA"
            )
        )

        // Booking slots: 0 criminal data alert, 1 record type, 2 booking date, 3 release date, 4
        // released.
        val bookingDetail = mutableListOf<AlertAdapterValue>()
        bookingDetail.add(
            AlertAdapterValue(
                getString(R.string.book_criminal_data_alert),
                "NA"
            )
        )
        bookingDetail.add(
            AlertAdapterValue(
                getString(R.string.book_record_type),
                "NA"
            )
        )
        bookingDetail.add(
            AlertAdapterValue(
                getString(R.string.book_booking_date),
                "NA"
            )
        )
        bookingDetail.add(
            AlertAdapterValue(
                getString(R.string.book_release_date),
                "NA"
            )
        )
        bookingDetail.add(AlertAdapterValue(getString(R.string.book_released), "NA"))

        // Personal slots: 0 prefix, 1 first name, 2 middle name, 3 last name, 4 suffix, 5 year of
        // birth, 6 gender, 7 address, 8 county.
        val personalDetail = mutableListOf<AlertAdapterValue>()
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_prefix),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_first_name),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_middle_name),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_last_name),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_suffix),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_year_of_birth),
                "NA"
            )
        )
        personalDetail.add(
            AlertAdapterValue(
                getString(R.string.personal_gender),
                "NA"
            )
        )
        personalDetail.add(AlertAdapterValue(getString(R.string.personal_address), "NA"))
        personalDetail.add(AlertAdapterValue(getString(R.string.personal_county), "NA"))
        // Accumulators for the agency and personal address parts. Each is copied into its row only
        // when the matching country key arrives. Parts listed after that key are dropped, and
        // without a country key the address row keeps "NA".
        var address = ""
        var paddress = ""

        // Fill the "NA" placeholders from matching keys; address parts are joined into one value
        for (items in alertDataValue) {
            // Matched by substring, so any key containing "reporting agency" fills slot 0. The
            // address-part rules below need the whole lowercased key to be equal.
            if (items.key.lowercase().contains("reporting agency")) agencyDetail[0].value = items.value
            // Plain assignment restarts the agency address, whereas the personal "address 1" rule
            // appends. Traced: agency address 1 "1 Main St", agency city "Town" and agency country
            // "US", arriving in that order, give "1 Main St, Town, US".
            if (items.key.lowercase() == "agency address 1") address = items.value + ", "
            if (items.key.lowercase() == "agency address 2") address += items.value + ", "
            if (items.key.lowercase() == "agency city") address += items.value + ", "
            if (items.key.lowercase() == "agency state or province") address += items.value + ", "
            if (items.key.lowercase() == "agency zip code") address += items.value + ", "
            if (items.key.lowercase() == "agency country"){
                address += items.value
                agencyDetail[1].value = address
            }
            if (items.key.lowercase() == "agency county") agencyDetail[2].value = items.value
            // The phone goes through formatPhoneNumber, so a blank value becomes "" rather than
            // staying "NA".
            if (items.key.lowercase().contains("agency phone")) agencyDetail[3].value = formatPhoneNumber(items.value)
            // Any key containing "description" lands in slot 4, whether or not it starts with
            // "agency".
            if (items.key.lowercase().contains("description")) agencyDetail[4].value = items.value

            // The alert entry is passed to CMDateUtil.getMonthYearFromSeconds, while booking and
            // release dates go through getMonthYearDate instead.
            if (items.key.lowercase().contains("criminal data alert")) bookingDetail[0].value = CMDateUtil.getMonthYearFromSeconds(items.value)
            if (items.key.lowercase().contains("record type")) bookingDetail[1].value = items.value
            if (items.key.lowercase().contains("booking date")) bookingDetail[2].value = CMDateUtil.getMonthYearDate(items.value)
            if (items.key.lowercase().contains("release date")) bookingDetail[3].value = CMDateUtil.getMonthYearDate(items.value)
            // A key such as "release date" does not contain "released", so it fills only slot 3
            // and leaves slot 4 alone.
            if (items.key.lowercase().contains("released")) bookingDetail[4].value = items.value

            // These personal rules also match by substring, so a key like "agency prefix" would
            // fill the personal prefix slot too.
            if (items.key.lowercase().contains("prefix")) personalDetail[0].value = items.value
            if (items.key.lowercase().contains("first name")) personalDetail[1].value = items.value
            if (items.key.lowercase().contains("middle name")) personalDetail[2].value = items.value
            // The space is required here: "last name" matches, but "lastname", the form
            // nameChangeAdapterValues looks for, does not.
            if (items.key.lowercase().contains("last name")) personalDetail[3].value = items.value
            if (items.key.lowercase().contains("suffix")) personalDetail[4].value = items.value
            if (items.key.lowercase().contains("year of birth")) personalDetail[5].value = items.value
            if (items.key.lowercase().contains("gender")) personalDetail[6].value = items.value
            // Parts are appended in arrival order, each followed by ", ". The order of these rules
            // does not reorder them, so a zip code that arrives before the city is printed before
            // it.
            if (items.key.lowercase() == "address 1") paddress += items.value + ", "
            if (items.key.lowercase() == "address 2") paddress += items.value + ", "
            if (items.key.lowercase() == "city") paddress += items.value + ", "
            if (items.key.lowercase() == "zip code") paddress += items.value + ", "
            if (items.key.lowercase() == "state or province") paddress += items.value + ", "
            // Exact match on "country", so "agency country" is handled only by the agency rule
            // above and never finishes the personal address.
            if (items.key.lowercase() == "country") {
                paddress += items.value
                personalDetail[7].value = paddress
            }
            if (items.key.lowercase() == "county") personalDetail[8].value = items.value
        }
        // The outer list order is personal, booking, agency, not the order in which the groups
        // were built.
        newListItem.add(personalDetail)
        newListItem.add(bookingDetail)
        newListItem.add(agencyDetail)
        return newListItem
    }



    /**
     * Drops alerts whose type equals NEW_BANK_RUPTCY or DEROGATORY_TRADE and keeps the rest in
     * their original order. If filtering throws, the untouched input comes back, because
     * creditAlertList is reassigned only after both filterNot calls finish.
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


    /**
     * One display row. Both fields are var, and the adapter-values methods overwrite row values in
     * place after creating the rows, so a row must not sit in two lists that are meant to differ.
     * value is nullable, unlike key.
     */
    data class AlertAdapterValue(var key: String, var value: String?)

    /**
     * Two rows from d3P1Deceased: date of death and alert date. The list is empty when any link is
     * null.
     */
    fun deceasedExpValue(getAlertsResponseSuccess: DeceasedExpAlertsResponseSuccess?): List<AlertAdapterValue> {
        val deceasedInfo = arrayListOf<AlertAdapterValue>()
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

    /**
     * Six rows, all taken from d3P1EXPDerogatory inside d3P1Delinquent: account number, creditor,
     * industry type, creditor address, creditor phone and alert date.
     */
    fun delinquentValue(delinquentResponse: DelinquentBundleComponentAlertsResponseSuccess?): List<AlertAdapterValue> {
        val delinquentInfo = arrayListOf<AlertAdapterValue>()
        delinquentResponse?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1Delinquent?.let {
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
            // The inner let rebinds it to the address object, so inside this lambda it no longer
            // means the delinquent record. The same happens in the phone lambda below.
            val address = it.d3P1EXPDerogatory.d3P1CreditorAddress.let {
                "${it.d3P1StreetAddressLineOne.empty} ${it.d3P1City.empty} ${it.d3P1State.empty}, ${it.d3P1Zip.empty}"
            }

            delinquentInfo.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address),
                    address
                )
            )
            // The lambda's last expression is its result: the area code is handled as elsewhere
            // and followed by the number, for example "(212) 5550100".
            val phoneNumber =
                it.d3P1EXPDerogatory.d3P1CreditorPhone.let {
                    var areaCode = it.d3P1AreaCode.empty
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

    /**
     * Two rows from d3P1FraudOrVictimStatement: alert date and date of last update.
     */
    fun fraudStatementEXPValue(fraudStatementEXP: FraudStatementEXPAlertsResponseSuccess?): List<AlertAdapterValue> {
        val fraudInfo = arrayListOf<AlertAdapterValue>()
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

    /**
     * Two rows from d3P1FraudAlert: date reported and comments, both read through empty.
     */
    fun fraudStatementTUCValue(fraudStatementTUC: FraudStatementTUCAlertsResponseSuccess?): List<AlertAdapterValue> {
        val fraudInfo = arrayListOf<AlertAdapterValue>()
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
     * Flattens a generic alert into rows keyed by the response's own key text rather than by
     * string resources. Row 0 is always the processed date under the literal key "processeddate",
     * which changeAddressAdapterValues and nameChangeAdapterValues look for. Unlike the other
     * builders, the parameter is non-null, so a null must be handled before calling.
     */
    fun enhancedDataValue(getAlertsResponseSuccess: EnhancedAlertResponseSuccess): List<AlertAdapterValue> {
        val list = ArrayList<AlertAdapterValue>()

        val d3P1GenericAlert = getAlertsResponseSuccess.alerts.alertType.d3P1GenericAlert
        val genericList: List<Map<String, Type>> = d3P1GenericAlert.d3P1GAElement


        val processedDate = getAlertsResponseSuccess.alerts.alertType.d3P1ProcessedDate
        list.add(AlertAdapterValue("processeddate", processedDate.empty))

        // Each element map is read under the literal keys "d3p1:Key" and "d3p1:Value". Output rows
        // follow input order, one per complete element.
        for (data in genericList) {
            val key = data["d3p1:Key"]
            val value = data["d3p1:Value"]

            // An element missing either entry is skipped silently, so the list length is one plus
            // the number of complete elements.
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
     * Null or empty input gives an empty string. Otherwise PhoneNumberUtils.formatNumber formats
     * the text with "US" as the default country, and when it returns null the raw text comes back
     * unchanged.
     */
    fun formatPhoneNumber(phoneNumber:String?):String{
        return if (!phoneNumber.isNullOrEmpty())
            android.telephony.PhoneNumberUtils.formatNumber(phoneNumber,"US") ?: phoneNumber
        else
            ""
    }

    private lateinit var title: String
    private lateinit var desc: String

    /**
     * Chooses a builder by alert type and, for most types, also by the bureau string lowercased
     * with Locale.ROOT, so bureau case does not matter. Each branch sets the title and description
     * before parsing, so getAlertTileDesc matches the chosen type even when parsing then fails.
     * Any exception from conversion or building is logged and turned into an empty list rather
     * than rethrown.
     */
    fun getAlertData(
        parsedValue: String,
        alertType: String,
        alertBureau: String
    ): List<AlertAdapterValue> {

        // Branches are tried top to bottom, and the first equal type wins. A matched type whose
        // bureau has no case falls out of its inner when and reaches the final fallback, which
        // returns an empty list.
        when {
            // The first five types here are parsed without looking at alertBureau at all. Each
            // always uses one bundle class, whatever bureau the alert came from.
            alertType == AlertCategory.MAJOR_DEROGATORY.type -> {
                setTitleAndDescription(
                    getString(R.string.major_derogatory_account),
                    getString(R.string.major_derogatory_detail)
                )
                // JsonResponseConverter turns the raw text into the typed bundle, and the builder
                // reads its getAlertsResponseSuccess. One catch covers both steps.
                try {
                    val jsonResponse =
                        JsonResponseConverter<MajorDerogatoryBundleComponent>().convert(
                            parsedValue,
                            MajorDerogatoryBundleComponent::class.java
                        )
                    // A bundle without a success payload passes null here, and
                    // getMajorDerogatoryValue then returns an empty list rather than throwing.
                    return getMajorDerogatoryValue((jsonResponse).getAlertsResponseSuccess)
                } catch (e: Exception) {
                    // The failure is recorded twice, once through printStackTrace and once through
                    // McLog, and then the branch returns an empty list.
                    e.printStackTrace()
                    McLog.e(
                        TAG,
                        "Error while parsing majorDerogatoryPojo JSON" + e.localizedMessage
                    )
                    return emptyList()
                }
            }

            alertType == AlertCategory.NEW_PUBLIC.type -> {
                setTitleAndDescription(
                    getString(R.string.new_public_record),
                    getString(R.string.new_public_record_detail)
                )
                try {
                    val jsonResponse =
                        JsonResponseConverter<PublicRecordBundleComponent>().convert(
                            parsedValue,
                            PublicRecordBundleComponent::class.java
                        )
                    return getPublicRecordValue(
                        jsonResponse.getAlertsResponseSuccess
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    McLog.e(
                        TAG,
                        "Error while parsing PublicRecordResponse JSON" + e.localizedMessage
                    )
                    return emptyList()
                }
            }

            alertType == AlertCategory.IMPROVED_TRADE.type -> {
                setTitleAndDescription(
                    getString(R.string.improved_account),
                    getString(R.string.improved_account_detail)
                )
                try {
                    val jsonResponse =
                        JsonResponseConverter<ImprovedAccountBundleComponent>().convert(
                            parsedValue,
                            ImprovedAccountBundleComponent::class.java
                        )
                    return getImprovedAccountValue(jsonResponse.getAlertsResponseSuccess)
                } catch (e: Exception) {
                    e.printStackTrace()
                    McLog.e(
                        TAG,
                        "Error while parsing ImprovedAccountResponse JSON" + e.localizedMessage
                    )
                    return emptyList()
                }
            }

            alertType == AlertCategory.NEW_EMPLOYMENT.type -> {
                setTitleAndDescription(
                    getString(R.string.new_employment),
                    getString(R.string.new_employment_detail)
                )
                try {
                    val jsonResponse =
                        JsonResponseConverter<NewEmploymentBundleComponent>().convert(
                            parsedValue,
                            NewEmploymentBundleComponent::class.java
                        )
                    return getEmploymentValue(jsonResponse.getAlertsResponseSuccess)
                } catch (e: Exception) {
                    e.printStackTrace()
                    McLog.e(
                        TAG,
                        "Error while parsing NewEmploymentResponse JSON" + e.localizedMessage
                    )
                    return emptyList()
                }
            }

            alertType == AlertCategory.DAYS_DELINQUENCY.type -> {
                setTitleAndDescription(
                    getString(R.string.delinquent_account),
                    getString(R.string.delinquent_account_detail)
                )
                try {
                    val jsonResponse = JsonResponseConverter<DelinquentBundleComponent>().convert(
                        parsedValue,
                        DelinquentBundleComponent::class.java
                    )
                    return delinquentValue(jsonResponse.getAlertsResponseSuccess)
                } catch (e: Exception) {
                    e.printStackTrace()
                    McLog.e(
                        TAG,
                        "Error while parsing DelinquentResponse JSON" + e.localizedMessage
                    )
                    return emptyList()
                }
            }

            // From here on, each type also checks the bureau. All bureaus of a type share one
            // title, while each bureau has its own bundle class and builder.
            alertType == AlertCategory.NEW_TRADE.type -> {
                setTitleAndDescription(
                    getString(R.string.credit_account),
                    getString(R.string.credit_account_detail)
                )
                // Lowercasing with Locale.ROOT keeps the comparison independent of the device
                // locale, so the special casing rules of some languages cannot change the match.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewAccountEQFBundleComponent>().convert(
                                    parsedValue,
                                    NewAccountEQFBundleComponent::class.java
                                )
                            return newAccountEQFValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewAccountEQF JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewAccountTUCBundleComponent>().convert(
                                    parsedValue,
                                    NewAccountTUCBundleComponent::class.java
                                )
                            return newAccountTUCValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewAccountTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewAccountEXPBundleComponent>().convert(
                                    parsedValue,
                                    NewAccountEXPBundleComponent::class.java
                                )
                            return newAccountEXPValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewAccountEXP JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            // Three bureau cases, each with its own bundle class. Unlike the other two,
            // addressEXPValue also adds an alert date row.
            alertType == AlertCategory.NEW_ADDRESS.type -> {
                setTitleAndDescription(
                    getString(R.string.new_address),
                    getString(R.string.new_address_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<AddressEQFBundleComponent>().convert(
                                    parsedValue,
                                    AddressEQFBundleComponent::class.java
                                )
                            return addressEQFValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing AddressTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<AddressTUCBundleComponent>().convert(
                                    parsedValue,
                                    AddressTUCBundleComponent::class.java
                                )
                            return addressTUCValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing AddressTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<AddressEXPBundleComponent>().convert(
                                    parsedValue,
                                    AddressEXPBundleComponent::class.java
                                )
                            return addressEXPValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing AddressEXP JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            // Fraud statements have only two bureau cases. Any other bureau falls through to the
            // empty fallback with the fraud title already set.
            alertType == AlertCategory.FRAUD_STATEMENT.type -> {
                setTitleAndDescription(
                    getString(R.string.fraud_statement),
                    getString(R.string.fraud_statement_detail)
                )

                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<FraudStatementEXPBundleComponent>().convert(
                                    parsedValue,
                                    FraudStatementEXPBundleComponent::class.java
                                )
                            return fraudStatementEXPValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing FraudStatementEXP JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<FraudStatementTUCBundleComponent>().convert(
                                    parsedValue,
                                    FraudStatementTUCBundleComponent::class.java
                                )
                            return fraudStatementTUCValue(
                                jsonResponse.getAlertsResponseSuccess
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing FraudStatementTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            // Three bureau cases whose rows differ: newInquiryTUCValue has no date row, while the
            // other two builders start with one.
            alertType == AlertCategory.NEW_INQUIRY.type -> {
                setTitleAndDescription(
                    getString(R.string.credit_inquiry),
                    getString(R.string.new_credit_inquiry_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewInquiryEQFBundleComponent>().convert(
                                    parsedValue,
                                    NewInquiryEQFBundleComponent::class.java
                                )
                            return newInquiryEQFValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewInquiryEQF JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewInquiryTUCBundleComponent>().convert(
                                    parsedValue,
                                    NewInquiryTUCBundleComponent::class.java
                                )
                            return newInquiryTUCValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewInquiryTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewInquiryEXPBundleComponent>().convert(
                                    parsedValue,
                                    NewInquiryEXPBundleComponent::class.java
                                )
                            return newInquiryEXPValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewInquiryEXP JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            // Trade bankruptcy uses three differently shaped builders: bankruptcyEQFValue adds
            // case number and comments, bankruptcyEXPValue adds an industry type, and
            // bankruptcyTUCValue gives only three rows.
            alertType == AlertCategory.TRADE_BANKRUPT.type -> {
                setTitleAndDescription(
                    getString(R.string.tradeline_bankruptcy),
                    getString(R.string.tradeline_bankruptcy_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<BankruptcyEQFBundleComponent>().convert(
                                    parsedValue,
                                    BankruptcyEQFBundleComponent::class.java
                                )
                            return bankruptcyEQFValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing BankruptcyEQF JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<BankruptcyTUBundleComponent>().convert(
                                    parsedValue,
                                    BankruptcyTUBundleComponent::class.java
                                )
                            return bankruptcyTUCValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing BankruptcyTU JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<BankruptcyEXPBundleComponent>().convert(
                                    parsedValue,
                                    BankruptcyEXPBundleComponent::class.java
                                )
                            return bankruptcyEXPValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing BankruptcyEXP JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            // Single-bureau types such as this one yield rows only for the one bureau case listed.
            // Other bureaus get the title and an empty list.
            alertType == AlertCategory.SKIP_CANNOT_LOCATE.type -> {
                setTitleAndDescription(
                    getString(R.string.cannot_locate),
                    getString(R.string.cannot_locate_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<CannotLocateExpBundleComponent>().convert(
                                    parsedValue,
                                    CannotLocateExpBundleComponent::class.java
                                )
                            return cannotLocateExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing CannotLocateExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.SETTLEMENT.type -> {
                setTitleAndDescription(
                    getString(R.string.settlement),
                    getString(R.string.settlement_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<SettlementExpBundleComponent>().convert(
                                    parsedValue,
                                    SettlementExpBundleComponent::class.java
                                )
                            return settlementExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing SettlementExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            // Two bureau cases with different builders: publicRecordBankruptcyExpValue gives six
            // rows, and publicRecordBankruptcyTransValue gives three.
            alertType == AlertCategory.PUBLIC_BANKRUPT.type -> {
                setTitleAndDescription(
                    getString(R.string.public_record_bankruptcy),
                    getString(R.string.public_record_bankruptcy_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<PublicRecordBankruptcyExpBundleComponent>().convert(
                                    parsedValue,
                                    PublicRecordBankruptcyExpBundleComponent::class.java
                                )
                            return publicRecordBankruptcyExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing PublicRecordBankruptcyExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "transunion" -> {
                        // This case converts into PublicRecordBankruptcyTUCBundleComponentTest,
                        // whose payload publicRecordBankruptcyTransValue reads.
                        try {
                            val jsonResponse =
                                JsonResponseConverter<PublicRecordBankruptcyTUCBundleComponentTest>().convert(
                                    parsedValue,
                                    PublicRecordBankruptcyTUCBundleComponentTest::class.java
                                )
                            return publicRecordBankruptcyTransValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing PublicRecordBankruptcyTUC JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.LOST_STOLEN_CARD.type -> {
                setTitleAndDescription(
                    getString(R.string.lost_or_stolen_card),
                    getString(R.string.lost_stolen_card_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<LostOrStolenExpBundleComponent>().convert(
                                    parsedValue,
                                    LostOrStolenExpBundleComponent::class.java
                                )
                            return lostOrStolenExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing LostOrStolenExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.CARD_OVER_CREDIT_LIMIT.type -> {
                setTitleAndDescription(
                    getString(R.string.card_over_limit),
                    getString(R.string.card_over_limit_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<CardOverLimitExpBundleComponent>().convert(
                                    parsedValue,
                                    CardOverLimitExpBundleComponent::class.java
                                )
                            return cardOverLimitExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing CardOverLimitExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.DECEASED.type -> {
                setTitleAndDescription(
                    getString(R.string.deceased_account),
                    getString(R.string.deceased_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "experian" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<DeceasedExpBundleComponent>().convert(
                                    parsedValue,
                                    DeceasedExpBundleComponent::class.java
                                )
                            return deceasedExpValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing CardOverLimitExp JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.NEW_COLLECTION.type -> {
                setTitleAndDescription(
                    getString(R.string.collection_alerts),
                    getString(R.string.collection_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NewCollectionEqf>().convert(
                                    parsedValue,
                                    NewCollectionEqf::class.java
                                )
                            return newCollectionValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewCollectionEqf JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            // Unlike the types above, the title is set inside each bureau case, and the two cases
            // set different titles. An unmatched bureau therefore leaves the title rows from the
            // previous call in place.
            alertType == AlertCategory.CHANGE_ADDRESS.type -> {
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "transunion" -> {
                        setTitleAndDescription(
                            getString(R.string.change_of_address_with_ssn),
                            ""
                        )
                        // This case returns raw generic rows from enhancedDataValue. Fitting them
                        // into the two-row address layout is the job of
                        // changeAddressAdapterValues.
                        try {
                            val jsonResponse =
                                JsonResponseConverter<EnhancedAlertData>().convert(
                                    parsedValue,
                                    EnhancedAlertData::class.java
                                )
                            return enhancedDataValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NameChange JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "equifax" -> {
                        // The other bureau case returns the typed three-row result of
                        // changeOfAddressValue instead of generic rows.
                        setTitleAndDescription(
                            getString(R.string.change_of_address),
                            getString(R.string.address_change_detail)
                        )
                        try {
                            val jsonResponse =
                                JsonResponseConverter<ChangeOfAddressBundleComponent>().convert(
                                    parsedValue,
                                    ChangeOfAddressBundleComponent::class.java
                                )
                            return changeOfAddressValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing ChangeOfAddress JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            // Same split as CHANGE_ADDRESS: the title is chosen per bureau, and one case returns
            // generic rows that nameChangeAdapterValues can arrange.
            alertType == AlertCategory.NAME_CHANGE.type -> {
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "transunion" -> {
                        setTitleAndDescription(
                            getString(R.string.credit_alert_ssn_monitoring_title),
                            ""
                        )
                        try {
                            val jsonResponse =
                                JsonResponseConverter<EnhancedAlertData>().convert(
                                    parsedValue,
                                    EnhancedAlertData::class.java
                                )
                            return enhancedDataValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NameChange JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                    "equifax" -> {
                        // This case yields the three typed name rows of nameChangeValue.
                        setTitleAndDescription(
                            getString(R.string.name_change), getString(R.string.name_change_detail)
                        )
                        try {
                            val jsonResponse =
                                JsonResponseConverter<NameChangeBundleComponent>().convert(
                                    parsedValue,
                                    NameChangeBundleComponent::class.java
                                )
                            return nameChangeValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NameChange JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }


            }
            // Bankruptcy change, account information and collection change each handle a single
            // bureau case. Each sets its title first and otherwise reaches the empty fallback.
            alertType == AlertCategory.BANKRUPTCY_CHANGE.type -> {
                setTitleAndDescription(
                    getString(R.string.bankruptcy_change),
                    getString(R.string.bankruptcy_change_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<BankruptcyChangeBundleComponent>().convert(
                                    parsedValue,
                                    BankruptcyChangeBundleComponent::class.java
                                )
                            return bankruptcyChangeValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing BankruptcyChange JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.ACCOUNT_INFORMATION.type -> {
                setTitleAndDescription(
                    getString(R.string.account_information_change),
                    getString(R.string.account_information_change_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<AccountInformationBundleComponent>().convert(
                                    parsedValue,
                                    AccountInformationBundleComponent::class.java
                                )
                            return accountInformationValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing AccountInformation JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
            alertType == AlertCategory.COLLECTION_CHANGE.type -> {
                setTitleAndDescription(
                    getString(R.string.collection_change),
                    getString(R.string.collection_change_detail)
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<CollectionChange>().convert(
                                    parsedValue,
                                    CollectionChange::class.java
                                )
                            return collectionChangeValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing NewCollectionEqf JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }

            // The title is set before the bureau check, with an empty description. Two bureau
            // strings share one case, and both return generic rows that criminalAdapterValues can
            // group.
            alertType == AlertCategory.CRIMINAL_DATA.type -> {
                setTitleAndDescription(
                    getString(R.string.new_crime_found),
                    ""
                )
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "transunion", "criminaldata" -> {
                        try {
                            val jsonResponse =
                                JsonResponseConverter<EnhancedAlertData>().convert(
                                    parsedValue,
                                    EnhancedAlertData::class.java
                                )
                            return enhancedDataValue(jsonResponse.getAlertsResponseSuccess)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            McLog.e(
                                TAG,
                                "Error while parsing ChangeOfAddress JSON" + e.localizedMessage
                            )
                            return emptyList()
                        }
                    }
                }
            }
        }
        // Unmatched alert type or bureau falls back to the major derogatory mapping with no data
        return getMajorDerogatoryValue(null)
    }

    /**
     * Property initializers run in declaration order, and socialSecurityAlertValues below reads
     * this field while the object is being built. This line must therefore stay above it; read any
     * earlier, context would still be null.
     */
    private val context = application.applicationContext


    /**
     * Picks one alert component out of a raw response. When "BundleComponent" is an array, the
     * first element whose "GetAlertsResponseSuccess" is not JSON null is returned as text; a
     * single object is returned whole, without that check. A missing "BundleComponents" object
     * gives an empty string, while malformed JSON, or an array element that lacks the inner key,
     * throws JSONException.
     */
    @Throws(JSONException::class)
    fun getAlertDetailResponse(rawJsonValue: String): String {
        val obj = JSONObject(rawJsonValue)
        val bundleComponent =
            obj.optJSONObject("BundleComponents")?.get("BundleComponent")
        if (bundleComponent is JSONArray) {
            for (i in 0 until bundleComponent.length()) {
                val alertJson = bundleComponent.getJSONObject(i)
                // JSONObject.NULL prints as "null", so elements whose success value is JSON null
                // are skipped. A string value "null" is skipped the same way.
                if (alertJson.get("GetAlertsResponseSuccess").toString() != "null") {
                    val alertDetailResponse =
                        bundleComponent.getJSONObject(i).toString()
                    return alertDetailResponse
                }
            }
        } else if (bundleComponent is JSONObject) {
            return bundleComponent.toString()
        }
        // Also reached when no array element qualifies, or when "BundleComponent" holds neither an
        // array nor an object.
        return ""
    }

    /**
     * Built during construction from the context declared above. The first value comes from a
     * string resource when the package name contains the tested substring, and from a fixed
     * English literal otherwise. The second value is always a literal, not a resource.
     */
    private val socialSecurityAlertValues = listOf(
        AlertAdapterValue(
            "Social Security list",
            if(context.packageName.contains("covs")) getApplication<Application>().applicationContext.getString(com.zenrivio.creditmonitoring.ui.R.string.social_security_header) else "Search your full monitor report to review the SSA list of addresses where this SSN has been used for those with Social Security coverage. This list may include your own address and the addresses of your dependents."
        ),
        AlertAdapterValue(
            "Change of Address",
            "Visit the US Postal Service website to notify your change of address by moving or seasonally."
        )
    )

    /**
     * Returns the field itself, not a copy: a caller holding the reference sees it cleared and
     * refilled by the next getAlertData call that matches a type. Before any such call it is
     * empty.
     */
    fun getAlertTileDesc() = alertAdapterValues

    /**
     * Three rows from d3P1NewEmployment: employer name, employer address in the street-city-state,
     * zip layout, and employer phone.
     */
    fun getEmploymentValue(newEmploymentResponse: NewEmploymentAlertsResponseSuccess?): List<AlertAdapterValue> {
        val list = mutableListOf<AlertAdapterValue>()
        newEmploymentResponse?.alerts?.alertType?.d3P1TUCAlert?.d3P1TUCAlertsDetail?.d3P1NewEmployment?.let {
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.employer_name),it.d3P1EmployerName.empty))
            val address = it.d3P1Address
            val addressString =  address.d3P1StreetAddressLineOne.empty + " " + address.d3P1City.empty + " " + address.d3P1State.empty + ", " + address.d3P1Zip.empty
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.employer_address),addressString))
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.employer_phone),"null"))
        }
        return list
    }

    /**
     * Delegates to the private lazy, so the first read of either one parses
     * appStateManager.featuresMetadata once. Later reads return the cached result, including a
     * cached null after a failure, so a value stored later is not seen by this view model.
     */
    val featuresMetadata: FeaturesPlanMetadata? by lazy { _featuresMetadata }

    /**
     * Five rows from d3P1ImprovedAccount: account number, creditor, industry type, creditor
     * address and creditor phone. The phone is taken from d3P1PhoneNumber.
     */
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
            phone = if(phone.contains("null") && phone.contains("true")) ""  else "("+phone+") "
            val phoneNumber = phone + it.d3P1PhoneNumber.d3P1Number.empty
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.creditor_phone),phoneNumber))
        }
        return list
    }

    /**
     * Formats the current clock time through CMDateUtility.lastDateTime, not a stored refresh
     * time, so each call reflects the moment it runs. context is dereferenced with !!, so passing
     * null throws NullPointerException.
     */
    fun getLastUpdateTime(context: Context?): String {
        val response = System.currentTimeMillis()

        return if (response > 0) {
            CMDateUtility.lastDateTime(context!!, response)
        } else ""
    }

    /**
     * Six rows from d3P1EXPDerogatory inside d3P1MajorDerogatory: alert type, creditor, industry,
     * creditor address, creditor phone and alert date. getAlertData also calls it with null as its
     * fallback, which yields an empty list.
     */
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
            phone = if(phone.contains("null") && phone.contains("true")) "" else "("+phone+") "
            val phoneNumber = phone + it.d3P1CreditorPhone.d3P1Number.empty
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.creditor_phone),phoneNumber))
            list.add(AlertAdapterValue(getString(com.zenrivio.creditmonitoring.ui.R.string.alert_date),it.d3P1AlertDate.empty))
        }
        return list
    }

    /**
     * Four rows from d3P1NewPublicRecord: date reported, record type, reference number and status.
     */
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
     * Resolves through the Application held by AndroidViewModel, so every row label is looked up
     * without needing an Activity.
     */
    fun getString(resId: Int): String {
        return getApplication<Application>().getString(resId)
    }

    /**
     * Read-only view of the lazily created LiveData. The first call here or in setSelectedGroup
     * creates it.
     */
    fun getSelectedGroup(): LiveData<List<Alerts>> = alertGroupSelected

    /**
     * Read-only view of the selected title, paired with setSelectedTitle.
     */
    fun getSelectedTitle(): LiveData<String> = alertTitleSelected

    /**
     * Read from productSettings on each call; nothing is cached here.
     */
    fun getSocialSecurityOfficeUri(): String =
        productSettings.getStringProductSetting(ProductConfig.SOCIAL_SECURITY_OFFICE_URI)

    /**
     * Function to group alerts based on their respective credit monitoring alert group
     *
     * @return grouped alerts as a map of alert group name and a list of alerts
     */
    fun groupAlertList(): Map<String, List<Alerts>> {
        // A linked map keeps insertion order: the all-alerts entry comes first, then the groups in
        // reArrangeOrderedList's order.
        val alertsMap = linkedMapOf<String, List<Alerts>>()
        try{
            // Gson returns null for a null stored string, and asList on that null throws. The
            // catch then returns the map still empty.
            val alertsRawData = Gson().fromJson(
                appStateManager.creditAlertListData,
                Array<Alerts>::class.java
            )
            // Filtering happens before the all-alerts entry is stored, so filtered types appear
            // neither there nor in any group.
            val alerts = filterCreditAlerts(alertsRawData.asList())
            // The all-alerts entry is keyed by a string resource, while the group keys are type
            // strings.
            alertsMap[getString(com.zenrivio.creditmonitoring.ui.R.string.all_credit_alerts)] = alerts
            // groupingBy keys each alert by its type, read through CreditAlertDetailGroupAlertList.
            val groupedAlertList = alerts.stream().collect(
                Collectors.groupingBy { CreditAlertDetailGroupAlertList.get(it) as String }
            )
            // Only keys equal to an AlertCategory type listed in reArrangeOrderedList survive, so
            // alerts of other types stay visible only in the all-alerts entry. If grouping throws,
            // for instance on a null key, the map keeps just the all-alerts entry.
            alertsMap.putAll(reArrangeOrderedList(groupedAlertList))
        }
        catch(e:Exception){
            McLog.e(TAG, "groupAlertList() ", e)
        }
        // Returned even after a caught failure, so callers get an empty or partial map, never an
        // exception.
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
        // The result holds at most one entry, alertType with its list, and is empty when allAlerts
        // has no such key. The list is the same instance as in allAlerts, not a copy.
        val alertsList = mutableMapOf<String, List<Alerts>>()
        allAlerts.let {
            // containsKey guards the lookup. Because the map's values are non-null lists, the
            // inner let always runs when the key exists.
            if (it.containsKey(alertType)) {
                it[alertType]?.let { it1 -> alertsList.put(alertType, it1) }
            }
        }
        return alertsList
    }

    /**
     * Passes all three features to featureManager.isFeaturesVisible in one call; how they combine
     * into one answer is decided there.
     */
    fun isIDPSPlusEnable(): Boolean {
        return featureManager.isFeaturesVisible(
            listOf(
                Feature.IDENTITY_THEFT_INSURANCE,
                Feature.LOST_WALLET_PROTECTION,
                Feature.IDENTITY_RESTORATION
            )
        )
    }

    /**
     * Five rows from d3P1LostOrStolenCard: creditor, industry (from d3P1CreditorType), creditor
     * address under the creditor_address_title label, creditor phone and alert date.
     */
    fun lostOrStolenExpValue(alertsResponse: LostOrStolenExpAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val expAlertDetailList: MutableList<AlertAdapterValue> = mutableListOf()
        val d3P1LostOrStolenCard =
            alertsResponse?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1LostOrStolenCard

        d3P1LostOrStolenCard?.let {
            val creditorName: String = it.d3P1CreditorName.empty
            expAlertDetailList.add(
                AlertAdapterValue(
                    getString(R.string.creditor),
                    creditorName
                )
            )

            val creditorType: String = it.d3P1CreditorType.empty
            expAlertDetailList.add(
                AlertAdapterValue(
                    getString(R.string.industry),
                    creditorType
                )
            )

            val creditAddress: Address = it.d3P1CreditorAddress
            val creditorAddress = "${creditAddress.d3P1StreetAddressLineOne.empty}" +
                    " ${creditAddress.d3P1City.empty}" +
                    " ${creditAddress.d3P1State.empty}" +
                    ", ${creditAddress.d3P1Zip.empty}"

            expAlertDetailList.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address_title),
                    creditorAddress
                )
            )

            val phoneNumber: String = it.d3P1CreditorPhone.d3P1AreaCode.empty
            val creditorPhone =
                if (phoneNumber.contains("null") && phoneNumber.contains("true")) "" else "($phoneNumber) "
            val additionalPhoneNo = creditorPhone + it.d3P1CreditorPhone.d3P1Number.empty

            expAlertDetailList.add(
                AlertAdapterValue(
                    getString(R.string.creditor_phone),
                    additionalPhoneNo
                )
            )

            val alertDate: String = it.d3P1AlertDate.empty
            expAlertDetailList.add(
                AlertAdapterValue(
                    getString(R.string.alert_date),
                    alertDate
                )
            )
        }
        return expAlertDetailList
    }

    /**
     * Fixed seven-row layout: prefix, first name, middle name, last name, suffix, name change
     * indicator and processed date, each starting as "NA". Keys match by lowercase substring with
     * no spaces, such as "firstname", and for each slot the last matching input entry wins.
     */
    fun nameChangeAdapterValues(alertDataValue: MutableList<AlertAdapterValue>): MutableList<AlertAdapterValue> {
        val nameChangeAdapterValue: MutableList<AlertAdapterValue> = mutableListOf()
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.personal_prefix), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.personal_first_name), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.personal_middle_name), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.personal_last_name), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.personal_suffix), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.name_change_indicator), "NA"
            )
        )
        nameChangeAdapterValue.add(
            AlertAdapterValue(
                getString(R.string.change_ad_processed_date), "NA"
            )
        )

        // Each entry is tested against all seven rules, so a key containing two of the substrings
        // fills two slots.
        alertDataValue.forEach { alertAdapterValue ->

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("prefix")) {
                nameChangeAdapterValue[0].value = alertAdapterValue.value
            }

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("firstname")) {
                nameChangeAdapterValue[1].value = alertAdapterValue.value
            }

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("middlename")) {
                nameChangeAdapterValue[2].value = alertAdapterValue.value
            }

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("lastname")) {
                nameChangeAdapterValue[3].value = alertAdapterValue.value
            }

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("suffix")) {
                nameChangeAdapterValue[4].value = alertAdapterValue.value
            }

            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("nameindicator")) {
                nameChangeAdapterValue[5].value = alertAdapterValue.value
            }

            // Only the processed date is reformatted, via getMonthYearDateFromZuluTime. It matches
            // the "processeddate" row that enhancedDataValue always writes first, so this slot is
            // filled whenever the input came from there.
            if (alertAdapterValue.key.lowercase(Locale.ROOT).contains("processeddate")) {
                nameChangeAdapterValue[6].value = CMDateUtil.getMonthYearDateFromZuluTime(alertAdapterValue.value)
            }
        }

        return nameChangeAdapterValue
    }

    /**
     * Three rows from d3P1NameChange: first name, middle name and last name. The middle name is
     * read through xsiNil.
     */
    fun nameChangeValue(alertsResponse: NameChangeAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val nameChangeAdapterValue: MutableList<AlertAdapterValue> = mutableListOf()
        val d3p1NameChange =
            alertsResponse?.alerts?.alertType?.d3P1EQFAlert?.d3P1EQFAlertDetail?.d3P1NameChange

        d3p1NameChange?.let { d3P1NameChange ->
            val firstName = d3P1NameChange.d3P1FirstName.empty

            nameChangeAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.first_name), firstName
                )
            )

            val middleName = d3P1NameChange.d3P1MiddleName.xsiNil

            nameChangeAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.middle_name), middleName
                )
            )

            val lastName = d3P1NameChange.d3P1LastName.empty

            nameChangeAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.last_name), lastName
                )
            )
        }

        return nameChangeAdapterValue
    }

    /**
     * Six rows from d3P1NewAccount: date opened, account number (read through xsiNil), creditor,
     * industry type, creditor address and creditor phone.
     */
    fun newAccountEQFValue(newAccountEQF: NewAccountEQFAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val newAccountEQFAdapterValue: MutableList<AlertAdapterValue> = mutableListOf()
        val d3P1NewAccount =
            newAccountEQF?.alerts?.alertType?.d3P1EQFAlert?.d3P1EQFAlertDetail?.d3P1NewAccount

        d3P1NewAccount?.let { d3P1NewAccount ->
            val dateOpened = d3P1NewAccount.d3P1DateOpened.empty
            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.date_opened), dateOpened
                )
            )

            val accountNumber = d3P1NewAccount.d3P1AccountNumber.xsiNil
            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.account_number), accountNumber
                )
            )

            val creditorName = d3P1NewAccount.d3P1CreditorName.empty
            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor), creditorName
                )
            )

            val industryType = d3P1NewAccount.d3P1IndustryType.empty
            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.industry_type), industryType
                )
            )

            val address = d3P1NewAccount.d3P1Address
            val creditorAddress =
                "${address.d3P1StreetAddressLineOne.empty} ${address.d3P1City.empty}" +
                        " ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address), creditorAddress
                )
            )


            val creditorPhone = d3P1NewAccount.d3P1Phone.d3P1AreaCode.empty
            val phone = (if (creditorPhone.contains("null") && creditorPhone.contains("true")) ""
            else "($creditorPhone) ") + d3P1NewAccount.d3P1Phone.d3P1Number.empty

            newAccountEQFAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_phone), phone
                )
            )
        }

        return newAccountEQFAdapterValue
    }

    /**
     * Four rows from d3P1NewTrade: alert date, industry type, creditor address and creditor phone.
     * This builder has no creditor name row.
     */
    fun newAccountEXPValue(newAccountEXP: NewAccountEXPAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val newAccountEXPAdapterValue: MutableList<AlertAdapterValue> = mutableListOf()
        val d3P1NewTrade =
            newAccountEXP?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1NewTrade

        d3P1NewTrade?.let { d3P1NewTrade: D3P1NewTrade ->
            val alertDate: String = d3P1NewTrade.d3P1AlertDate.empty
            newAccountEXPAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.alert_date), alertDate
                )
            )

            val creditorType: String = d3P1NewTrade.d3P1CreditorType.empty
            newAccountEXPAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.industry_type), creditorType
                )
            )

            val creditorAddress: Address = d3P1NewTrade.d3P1CreditorAddress
            val address =
                "${creditorAddress.d3P1StreetAddressLineOne.empty} ${creditorAddress.d3P1City.empty} ${creditorAddress.d3P1State.empty}, ${creditorAddress.d3P1Zip.empty}"
            newAccountEXPAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address), address
                )
            )

            val phoneNumber: String = d3P1NewTrade.d3P1CreditorPhone.d3P1AreaCode.empty
            val creditorPhone =
                if (phoneNumber.contains("null") && phoneNumber.contains("true")) "" else "($phoneNumber) "
            val additionalPhoneNo =
                creditorPhone + d3P1NewTrade.d3P1CreditorPhone.d3P1Number.empty

            newAccountEXPAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_phone), additionalPhoneNo
                )
            )
        }
        return newAccountEXPAdapterValue
    }

    /**
     * Six rows from d3P1NewAccount under the TUC chain: date reported, account number, creditor,
     * industry type, creditor address and creditor phone. The phone comes from d3P1PhoneNumber.
     */
    fun newAccountTUCValue(newAccountTUC: NewAccountTUCAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val newAccountTUCAdapterValue: MutableList<AlertAdapterValue> = mutableListOf()
        val d3P1NewAccount =
            newAccountTUC?.alerts?.alertType?.d3P1TUCAlert?.d3P1TUCAlertsDetail?.d3P1NewAccount

        d3P1NewAccount?.let { d3P1NewAccount ->
            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.date_reported), "null"
                )
            )

            val accountNumber = d3P1NewAccount.d3P1AccountNumber.empty
            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.account_number), accountNumber
                )
            )

            val creditorName = d3P1NewAccount.d3P1CreditorName.empty
            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor), creditorName
                )
            )

            val industryType = d3P1NewAccount.d3P1IndustryType.empty
            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.industry_type), industryType
                )
            )

            val address = d3P1NewAccount.d3P1Address
            val creditorAddress =
                "${address.d3P1StreetAddressLineOne.empty} ${address.d3P1City.empty}" +
                        " ${address.d3P1State.empty}, ${address.d3P1Zip.empty}"
            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_address), creditorAddress
                )
            )


            val creditorPhone = d3P1NewAccount.d3P1PhoneNumber.d3P1AreaCode.empty
            val phone = (if (creditorPhone.contains("null") && creditorPhone.contains("true")) ""
            else "($creditorPhone) ") + d3P1NewAccount.d3P1PhoneNumber.d3P1Number.empty

            newAccountTUCAdapterValue.add(
                AlertAdapterValue(
                    getString(R.string.creditor_phone), phone
                )
            )
        }

        return newAccountTUCAdapterValue
    }
    /**
     * Uses nested lets instead of one safe-call chain, with the same effect: any null link gives
     * an empty list. Five rows: alert date, inquirer name (from d3P1CreditorName), industry type,
     * phone, then address.
     */
    fun newInquiryEXPValue(newInquiryEXP: NewInquiryEXPAlertsResponseSuccess?): List<AlertAdapterValue> {
        val arrayList = ArrayList<AlertAdapterValue>()
        newInquiryEXP?.let { alertDetail ->
            alertDetail.alerts?.alertType?.d3P1EXPAlert?.let { alertSummary ->
                alertSummary.d3P1EXPAlertDetail?.let { detailCard ->
                    detailCard.d3P1NewInquiry?.let { alerts ->
                        var value = alerts.d3P1AlertDate.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.alert_date), value))
                        value = alerts.d3P1CreditorName.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.inquirer_name), value))
                        value = alerts.d3P1CreditorType.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.industry_type), value))
                        // realValue is overwritten right away below, and value is reused as
                        // scratch text for each field in turn.
                        var realValue = ""
                        value = alerts.d3P1CreditorPhone.d3P1AreaCode.empty
                        realValue = if (value.contains("null") && value.contains("true")) "" else "($value) "
                        realValue += alerts.d3P1CreditorPhone.d3P1Number.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.phone_number_credit_equiry), realValue))
                        value = alerts.d3P1CreditorAddress.d3P1StreetAddressLineOne.empty + " " + alerts.d3P1CreditorAddress.d3P1City.empty + " " + alerts.d3P1CreditorAddress.d3P1State.empty + ", " + alerts.d3P1CreditorAddress.d3P1Zip.empty
                        realValue = value
                        arrayList.add(AlertAdapterValue(getString(R.string.address), realValue))
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * Same five-row shape as newInquiryEXPValue, but taken from d3P1Inquiry: inquiry date,
     * inquirer fields, and an industry type read through xsiNil.
     */
    fun newInquiryEQFValue(newInquiryEQF: NewInquiryEQFAlertsResponseSuccess?): List<AlertAdapterValue> {
        val arrayList = ArrayList<AlertAdapterValue>()
        newInquiryEQF?.let { alertDetail ->
            alertDetail.alerts?.alertType?.d3P1EQFAlert?.let { alertSummary ->
                alertSummary.d3P1EQFAlertDetail?.let { detailCard ->
                    detailCard.d3P1Inquiry?.let { alerts ->
                        var value = alerts.d3P1InquiryDate.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.inquiry_date), value))
                        value = alerts.d3P1InquirerName.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.inquirer_name), value))
                        value = alerts.d3P1IndustryType.xsiNil
                        arrayList.add(AlertAdapterValue(getString(R.string.industry_type), value))
                        var realValue = ""
                        value = alerts.d3P1InquirerPhone.d3P1AreaCode.empty
                        realValue = if (value.contains("null") && value.contains("true")) "" else "($value) "
                        realValue += alerts.d3P1InquirerPhone.d3P1Number.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.phone_number_credit_equiry), realValue))
                        value = alerts.d3P1InquirerAddress.d3P1StreetAddressLineOne.empty + " " + alerts.d3P1InquirerAddress.d3P1City.empty + " " + alerts.d3P1InquirerAddress.d3P1State.empty + ", " + alerts.d3P1InquirerAddress.d3P1Zip.empty
                        realValue = value
                        arrayList.add(AlertAdapterValue(getString(R.string.address), realValue))
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * Only four rows: inquirer name, industry type, phone and address. The phone is just
     * d3P1Number with no area code, and the address drops the zip and the comma, so "1 Main St",
     * "Town" and "ST" give "1 Main St Town ST". The field d3P1SubscriberAddres is used as spelled.
     */
    fun newInquiryTUCValue(newInquiryTUC: NewInquiryTUCAlertsResponseSuccess?): List<AlertAdapterValue> {
        val arrayList = ArrayList<AlertAdapterValue>()
        newInquiryTUC?.let { alertDetail ->
            alertDetail.alerts?.alertType?.d3P1TUCAlert?.let { alertSummary ->
                alertSummary.d3P1TUCAlertsDetail?.let { detailCard ->
                    detailCard.d3P1NewInquiry?.let { alerts ->
                        var value = alerts.d3P1InquirerName.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.inquirer_name), value))
                        value = alerts.d3P1IndustryType.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.industry_type), value))
                        var realValue = ""
                        value = alerts.d3P1PhoneNumber.d3P1Number.empty
                        realValue += value
                        arrayList.add(AlertAdapterValue(getString(R.string.phone_number_credit_equiry), realValue))
                        value = alerts.d3P1SubscriberAddres.d3P1StreetAddressLineOne.empty + " " + alerts.d3P1SubscriberAddres.d3P1City.empty + " " + alerts.d3P1SubscriberAddres.d3P1State.empty
                        realValue = value
                        arrayList.add(AlertAdapterValue(getString(R.string.address), realValue))
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * Eight rows from d3P1NewCollection, in the same order and with the same labels as
     * collectionChangeValue.
     */
    fun newCollectionValue(getAlertsResponseSuccess: NewCollectionGetAlertsResponseSuccess?): List<AlertAdapterValue> {
        val arrayList = ArrayList<AlertAdapterValue>()
        getAlertsResponseSuccess?.let { alertDetail ->
            alertDetail.alerts?.alertType?.d3P1EQFAlert?.let { alertSummary ->
                alertSummary.d3P1EQFAlertDetail?.let { detailCard ->
                    detailCard.d3P1NewCollection?.let { alerts ->
                        var value = alerts.d3P1AccountNumber.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.account_number), value))
                        value = alerts.d3P1DateOfLastPayment.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.date_of_last_payment), value))
                        value = alerts.d3P1CreditorName.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.creditor), value))
                        value = alerts.d3P1IndustryType.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.industry_type), value))
                        value = alerts.d3P1Address.d3P1StreetAddressLineOne.empty + " " + alerts.d3P1Address.d3P1City.empty + " " + alerts.d3P1Address.d3P1State.empty + ", " + alerts.d3P1Address.d3P1Zip.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.address), value))
                        var realValue = ""
                        value = alerts.d3P1Phone.d3P1AreaCode.empty
                        realValue = if (value.contains("null") && value.contains("true")) "" else "($value) "
                        realValue += alerts.d3P1Phone.d3P1Number.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.phone), realValue))
                        value = alerts.d3P1DateReported.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.date_reported), value))
                        value = alerts.d3P1Comments.empty
                        arrayList.add(AlertAdapterValue(getString(R.string.comments), value))
                    }
                }
            }
        }
        return arrayList
    }



    // Method to parse loan alerts response message to HashMap
    fun parseNonCreditPayDayLoanData(
        parsedValue: String,
        alertType: String,
        headerName: String,
        description: String
    ): HashMap<String, String> {
        // Only the four loan types tested below reset and refill the map. For any other type, the
        // shared map comes back exactly as the previous call left it. Errors are logged and
        // swallowed, and keys put before a failure stay in the map.
        try {
            // Checking for pay day loan alert types
            if (alertType == AlertCategory.NEW_SHORT_TERM_LOAN_INQUIRY.type
                || alertType == AlertCategory.NEW_AUTO_LOAN_INQUIRY.type
                || alertType == AlertCategory.NEW_LOAN.type
                || alertType == AlertCategory.LOAN_ACCOUNT_STATUS_CHANGE.type
            ) {
                // Clearing first stops keys from an earlier alert, such as Address, from surviving
                // into this one when this alert lacks them.
                nonCreditPayDayLoanList.clear()

                // All four loan types are parsed into the one
                // LoanAccountStatusChangeBundleComponent class.
                val loanStatusChangeData =
                    JsonResponseConverter<LoanAccountStatusChangeBundleComponent>().convert(
                        parsedValue,
                        LoanAccountStatusChangeBundleComponent::class.java
                    ) as LoanAccountStatusChangeBundleComponent

                // May be null. Every use below goes through safe calls, so a missing payload
                // leaves only the three header keys.
                val alertsResponseSuccess = loanStatusChangeData.getAlertsResponseSuccess

                // These three keys are written before the body is inspected, so a successful parse
                // of a loan type always leaves at least them in the map.
                nonCreditPayDayLoanList.put("LenderAlertType", alertType)
                nonCreditPayDayLoanList.put("LenderHeaderName", headerName)
                nonCreditPayDayLoanList.put("LenderDescription", description)

                // LenderReportDate is added only when the alert body is present, from its
                // processed date through CMDateUtility.getReportedDate.
                alertsResponseSuccess?.alerts?.alertType?.let {
                    nonCreditPayDayLoanList.put(
                        "LenderReportDate",
                        CMDateUtility.getReportedDate(it.d3p1ProcessedDate.empty)
                    )
                    // Elements match by exact key text. Blank or missing values are skipped,
                    // leaving the key absent, and a repeated key keeps the later value.
                    it.d3p1GenericAlert?.d3p1GAElement?.forEach {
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
                                // Masked by prefixing five asterisks, so a value "1234" is stored
                                // as "*****1234".
                                if (it.d3p1Value?.empty.isNullOrEmpty().not())
                                    nonCreditPayDayLoanList.put(
                                        "Last4SSN",
                                        "*****" + it.d3p1Value?.empty
                                    )
                            }
                        }
                    }

                    // Address parts come only from d3p1GAGroup. They are appended in the order the
                    // elements appear, not in Address1, Address2, City, State, Zip order.
                    it.d3p1GenericAlert?.d3p1GAGroup?.let {
                        // Append address
                        var address = StringBuilder()
                        // Traced: Address1 "1 Main St", City "Town" and Zip "Z1" build "1 Main St,
                        // Town, Z1, ", and cutting the last two characters leaves "1 Main St,
                        // Town, Z1". With no non-blank part the builder stays empty, so substring
                        // with end -2 throws, and the catch leaves the map without an Address key.
                        it.d3p1GAElement.forEach {
                            when (it.d3p1Key.empty) {
                                "Address1" -> {
                                    if (it.d3p1Value?.empty.isNullOrEmpty().not())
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

        // Returns the nonCreditPayDayLoanList field itself, so a caller keeping it sees it cleared
        // and refilled by the next loan-type call.
        return nonCreditPayDayLoanList
    }

    /**
     * Six rows from d3P1EXPPublicRecord: date filed, amount (through xsiNil), court name, court
     * address, court phone, and alert date taken from d3P1DateOfAlert. The local list shadows the
     * alertAdapterValues field.
     */
    fun publicRecordBankruptcyExpValue(getAlertsResponseSuccess: PublicRecordBankruptcyExpAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val alertAdapterValues = mutableListOf<AlertAdapterValue>()
        // One variable is reused for every row. Each add stores the current object before the next
        // assignment replaces it, so the rows stay distinct.
        var bPubExpAlertDetails: AlertAdapterValue
        getAlertsResponseSuccess?.alerts?.alertType?.d3P1EXPAlert?.d3P1EXPAlertDetail?.d3P1PublicRecordBankruptcy?.d3P1EXPPublicRecord?.let {
            bPubExpAlertDetails = AlertAdapterValue(getString(R.string.date_filed), it.d3P1DateFiled.empty)
            alertAdapterValues.add(bPubExpAlertDetails)

            bPubExpAlertDetails = AlertAdapterValue(getString(R.string.amount), it.d3P1Amount.xsiNil)
            alertAdapterValues.add(bPubExpAlertDetails)

            bPubExpAlertDetails = AlertAdapterValue(getString(R.string.court_name), it.d3P1CourtName.empty)
            alertAdapterValues.add(bPubExpAlertDetails)

            it.d3P1CourtAddress.let {
                val addrValue = it.d3P1StreetAddressLineOne.empty + " " + it.d3P1City.empty + " " + it.d3P1State.empty + ", " + it.d3P1Zip.empty
                bPubExpAlertDetails = AlertAdapterValue(getString(R.string.court_address), addrValue)
                alertAdapterValues.add(bPubExpAlertDetails)
            }

            val areaCode = it.d3P1CourtPhone.d3P1AreaCode.empty
            val areaCodeWithBrackets = if (areaCode.contains("null") && areaCode.contains("true")){
                ""
            }else{
                "($areaCode) "
            }
            bPubExpAlertDetails = AlertAdapterValue(getString(R.string.court_phone), areaCodeWithBrackets + it.d3P1CourtPhone.d3P1Number.empty)
            alertAdapterValues.add(bPubExpAlertDetails)
            bPubExpAlertDetails = AlertAdapterValue(getString(R.string.alert_date), it.d3P1DateOfAlert.empty)
            alertAdapterValues.add(bPubExpAlertDetails)
        }
        return alertAdapterValues
    }

    /**
     * Three rows from d3p1NewBankruptcy, whose chain uses lower-case d3p1 accessors: date
     * reported, creditor and industry type.
     */
    fun publicRecordBankruptcyTransValue(alertsResponseSuccess: PublicRecordBankruptcyTUCAlertsResponseSuccess?): MutableList<AlertAdapterValue> {
        val alertAdapterValues = mutableListOf<AlertAdapterValue>()
        var bPubTransAlertDetails: AlertAdapterValue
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





    /**
     * postValue can be called from any thread. Observers get the value later on the main thread,
     * and if several posts land before that dispatch, only the last one is delivered.
     */
    fun setSelectedGroup(data: List<Alerts>) {
        alertGroupSelected.postValue(data)
    }

    /**
     * Posts the title the same way as setSelectedGroup, so rapid successive calls may deliver only
     * the final title.
     */
    fun setSelectedTitle(titleFilter:String) {
        alertTitleSelected.postValue(titleFilter)
    }


    /**
     * Five rows from d3P1EXPDerogatory inside d3P1Settlement: creditor, industry, creditor
     * address, creditor phone and last update.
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

            val key_3 = getString(R.string.creditor_address)
            val value_3 =
                alertsSettlementExpData.d3P1CreditorAddress.d3P1StreetAddressLineOne.empty + " " +
                        alertsSettlementExpData.d3P1CreditorAddress.d3P1City.empty + " " +
                        alertsSettlementExpData.d3P1CreditorAddress.d3P1State.empty + ", " + alertsSettlementExpData.d3P1CreditorAddress.d3P1Zip.empty
            val adapterValue_3 = AlertAdapterValue(key_3, value_3)
            _data.add(adapterValue_3)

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
     * Parses the stored sorted alert data and returns it as a list
     */
    fun sortedAlert(): ArrayList<Alerts> {
        // Parses the stored sorted data as a single Alerts object, so the list holds at most one
        // element. A parse exception is logged, and an empty list is returned.
        val alerts: ArrayList<Alerts> = ArrayList()
        try {
            val sortedData = appStateManager.creditAlertSortedData
            val alert = Gson().fromJson(sortedData, Alerts::class.java)
            alerts.add(alert)

        } catch (exception: Exception) {
            McLog.e(TAG, "sortedAlert() ", exception)
        }
        return alerts
    }

    /**
     * Copies groups into a new LinkedHashMap in a fixed order. Types with no group are skipped, so
     * no empty entries appear, and keys not named here are left out. The lists are placed as they
     * are, not copied.
     */
    fun reArrangeOrderedList(groupedAlerts: Map<String, List<Alerts>>): LinkedHashMap<String, List<Alerts>> {
        val sortedAlertMap: LinkedHashMap<String, List<Alerts>> = LinkedHashMap()
        // One variable is reused for every lookup, and each let fires only when that type has a
        // group.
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

        alerts = groupedAlerts.get(AlertCategory.SETTLEMENT.type)
        alerts?.let { settlementAlerts ->
            sortedAlertMap.put(AlertCategory.SETTLEMENT.type, settlementAlerts)
        }

        // Traced: input groups for NEW_INQUIRY and NEW_TRADE come back with NEW_TRADE first and
        // NEW_INQUIRY later, whatever order the input map had.
        return sortedAlertMap
    }

}
