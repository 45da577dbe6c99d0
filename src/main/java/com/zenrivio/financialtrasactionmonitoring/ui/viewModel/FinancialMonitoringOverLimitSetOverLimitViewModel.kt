/*
 * Holds the editable state of a screen with four alert thresholds: two money amounts (large
 * deposit, large purchase) and two percentages (bill changed, subscription changed).
 * setInitialThresholdLimits writes loaded values into the plain text states and seeds the matching
 * new* states. Edits then change only the new* states, so comparing the two sets tells whether and
 * which thresholds changed. The validate functions check each new* text and set empty and error
 * flags the UI can read, and enableSaveButton combines them. updateRequest turns the new* texts
 * into a request for updateFtmThreshold, and both fetching and saving publish an event that
 * carries a fresh MutableLiveData, which is returned to the caller to observe.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.FtmThresholdRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.FtmThresholdResponseModel
import com.zenrivio.financialtrasactionmonitoring.data.Thresholds
import com.zenrivio.financialtrasactionmonitoring.data.UserConfigurations
import com.zenrivio.financialtrasactionmonitoring.data.UserSubscriptions
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmThresholdLimit
import com.zenrivio.financialtrasactionmonitoring.event.EventSetFtmThresholdLimit
import com.zenrivio.financialtrasactionmonitoring.utils.FTMThresholdType
import com.zenrivio.financialtrasactionmonitoring.utils.FTMThresholdValueType
import com.zenrivio.financialtrasactionmonitoring.utils.NameType
import javax.inject.Inject

class FinancialMonitoringOverLimitSetOverLimitViewModel @Inject constructor(
    context: Application,
    mStateManager: AppStateManager
) : AndroidViewModel(context) {
    var mStateManager = mStateManager
    private var initialLargeDepositValid = mutableStateOf(false)
    /**
     * Same MutableState object as initialLargeDepositValid, not a copy, so a write through either
     * name is seen through both; the same pairing holds for the other three valid flags and for
     * the four text states below.
     */
    var isLargeDepositValidValue = initialLargeDepositValid

    private var initialLargePurchaseValid = mutableStateOf(false)
    var isLargePurchaseValidValue = initialLargePurchaseValid

    private var initialBillChangedValid = mutableStateOf(false)
    var isBillChangedValidValue = initialBillChangedValid

    private var initialSubChangedValid = mutableStateOf(false)
    var isSubChangedValidValue = initialSubChangedValid

    /**
     * Only stores the flag; none of the validate functions below write these valid states, so they
     * change only when a caller sets them.
     */
    fun setLargeDeposit(value: Boolean){
        isLargeDepositValidValue.value = value
    }

    fun setLargePurchase(value: Boolean){
        isLargePurchaseValidValue .value= value
    }
    fun setBillChanged(value: Boolean){
        isBillChangedValidValue.value = value
    }

    fun setSubscriptionChanged(value: Boolean){
        isSubChangedValidValue.value = value
    }
    /**
     * One flag per field's reset action; the setters below default to false, so calling one with
     * no argument clears it.
     */
    var isFromLargeDepositResetClick = mutableStateOf(false)
    var isFromLargePurchaseResetClick = mutableStateOf(false)
    var isFromBillChangedResetClick = mutableStateOf(false)
    var isFromSubscriptionChangedResetClick = mutableStateOf(false)

    fun setLargeDepositResetFlag(value: Boolean = false){
        isFromLargeDepositResetClick.value = value
    }

    fun setLargePurchaseResetFlag(value: Boolean = false){
        isFromLargePurchaseResetClick.value = value
    }

    fun setBillChangedResetFlag(value: Boolean = false){
        isFromBillChangedResetClick.value = value
    }

    fun setSubscriptionChangedResetFlag(value: Boolean = false){
        isFromSubscriptionChangedResetClick.value = value
    }

    /**
     * The un-prefixed texts hold the last loaded values and are the baseline that
     * shouldUpdateThresholdValues and sendSettingsAnalytics compare against.
     */
    private var initialSubscriptionText = mutableStateOf("")
    var subscriptionText = initialSubscriptionText
    private var initialBillChangedText = mutableStateOf("")
    var billChangedText = initialBillChangedText
    private var initialLargeDepositText = mutableStateOf("")
    var largeDepositText = initialLargeDepositText
    private var initialLargePurchaseText = mutableStateOf("")
    var largePurchaseText = initialLargePurchaseText
    /**
     * Edited values start as a copy of the baseline string, which is empty at construction; each
     * is its own MutableState, so editing it leaves the baseline unchanged until
     * setInitialThresholdLimits runs again.
     */
    var newSubscriptionText = mutableStateOf(subscriptionText.value)
    var newBillChangedText = mutableStateOf(billChangedText.value)
    var newLargeDepositText = mutableStateOf(largeDepositText.value)
    var newLargePurchaseText = mutableStateOf(largePurchaseText.value)
    var isUpdateClicked = mutableStateOf(false)

    /**
     * Set by the validators when a field is empty or parses to less than 1; the error flags below
     * mark a format problem such as a minus sign, a space or a comma after the decimal point.
     */
    var isLargeDepositInputEmpty = mutableStateOf(false)
    var isLargePurchaseInputEmpty = mutableStateOf(false)
    var isBillChangedInputEmpty = mutableStateOf(false)
    var isSubChangedInputEmpty = mutableStateOf(false)

    var isLargeDepositInputError = mutableStateOf(false)
    var isLargePurchaseInputError = mutableStateOf(false)

    var isBillChangedInputError = mutableStateOf(false)
    var isSubChangedInputError = mutableStateOf(false)

    /**
     * Each insight item needs at least one user configuration and, for the amount types, at least
     * one threshold, or the [0] index throws. Items with other names are ignored, and a type
     * missing from the response keeps its previous text.
     */
    fun setInitialThresholdLimits(userSubscriptionsList : FtmThresholdResponseModel){
        for(insightItem in userSubscriptionsList.userSubscription){
            if(insightItem.insightName == FTMThresholdType.LARGE_PURCHASE.name){
                // For the amount types only the first threshold of the first configuration is
                // read, whatever its type.
                largePurchaseText.value = insightItem.userConfiguration[0].threshold[0].value
                newLargePurchaseText.value = largePurchaseText.value
            } else if (insightItem.insightName == FTMThresholdType.LARGE_DEPOSIT.name){
                largeDepositText.value = insightItem.userConfiguration[0].threshold[0].value
                newLargeDepositText.value = largeDepositText.value
            } else if (insightItem.insightName == FTMThresholdType.BILL_CHANGED.name){
                // Only PERCENT thresholds are taken; if several are present the last one wins, and
                // if none is PERCENT the bill text stays as it was.
                for(threshold in insightItem.userConfiguration[0].threshold) {
                    if (threshold.type == FTMThresholdValueType.PERCENT.name) {
                        billChangedText.value = threshold.value
                        newBillChangedText.value = billChangedText.value
                    }
                }

            } else if (insightItem.insightName == FTMThresholdType.SUBSCRIPTION_CHANGED.name){
                // Same PERCENT-only, last-one-wins rule as for the bill change.
                for(threshold in insightItem.userConfiguration[0].threshold) {
                    if (threshold.type == FTMThresholdValueType.PERCENT.name) {
                        subscriptionText.value = threshold.value
                        newSubscriptionText.value = subscriptionText.value
                    }
                }
            }
        }
    }
    /**
     * True when at least one of the four edited texts differs from its loaded value, e.g. a
     * deposit edited from "500" to "600" with the rest untouched. The comparison is on raw
     * strings, so "1000" against "1,000" also counts as a change.
     */
    fun shouldUpdateThresholdValues() : Boolean{
        return !(largeDepositText.value == newLargeDepositText.value
                && largePurchaseText.value == newLargePurchaseText.value
                && billChangedText.value == newBillChangedText.value
                && subscriptionText.value == newSubscriptionText.value)
    }
    /**
     * Each call creates a new MutableLiveData and sends that same object inside the event, so a
     * result posted for this call reaches only the LiveData returned here, not one from an earlier
     * call.
     */
    fun fetchThresholdLimit():LiveData<Bundle> {
        var bundleLiveData = MutableLiveData<Bundle>()
        Command.publish(EventFetchFtmThresholdLimit(bundleLiveData))
        return bundleLiveData
    }
    /**
     * Takes a request such as updateRequest; as with the fetch, the returned LiveData is the same
     * object carried in the event.
     */
    fun updateFtmThreshold(ftmThresholdRequestModel: FtmThresholdRequestModel): LiveData<Bundle> {

        var bundleLiveData = MutableLiveData<Bundle>()
        Command.publish(EventSetFtmThresholdLimit(ftmThresholdRequestModel, bundleLiveData))
        return bundleLiveData
    }


    /**
     * The && chain stops at the first failing field, so later fields are not validated and their
     * empty and error flags keep their previous values; e.g. an empty deposit leaves the purchase,
     * bill and subscription flags untouched.
     */
    fun enableSaveButton(): Boolean {
        return validateLargeDeposit(newLargeDepositText.value)
                && validateLargePurchase(newLargePurchaseText.value)
                && validateBillChanged(newBillChangedText.value)
                && validateSubChanged(newSubscriptionText.value)
    }

    /**
     * Finds changed fields by comparing baseline and edited texts, so it must run before the
     * baseline is refreshed. Example: editing deposit and bill change gives
     * "large_deposit,bill_change"; no edits gives "na".
     */
    fun sendSettingsAnalytics(flow : String){
        var settingsUpdatedList = ArrayList<String>()
        if(largeDepositText.value != newLargeDepositText.value)
            settingsUpdatedList.add("large_deposit")
        if(largePurchaseText.value != newLargePurchaseText.value)
            settingsUpdatedList.add("large_purchase")
        if(billChangedText.value != newBillChangedText.value)
            settingsUpdatedList.add("bill_change")
        if(subscriptionText.value != newSubscriptionText.value)
            settingsUpdatedList.add("subscription_change")

        var settingsUpdatedName = if(settingsUpdatedList.isEmpty()) "na" else settingsUpdatedList.joinToString(",")
        // Only the settings flow reports which fields changed; any other flow value sends the
        // onboarding event without label3.
        if(flow == "settings") {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_settings_click",
                category = "settings",
                category1 = "id_protection",
                hitScreenName = "ftm_overlimit_notifications",
                result = "success",
                actionLabel = "save",
                label3 = settingsUpdatedName
            ).publish()
        } else{
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_enrollment_click",
                category = "onboarding",
                category1 = "id_protection",
                hitScreenName = "ftm_overlimit_notifications",
                result = "success",
                actionLabel = "save"
            ).publish()
        }
    }

    /**
     * Publishes a screen event marking a typo error on this screen; it neither reads nor changes
     * any state.
     */
    fun sendThresholdTypoErrorAnalytics(){
        TransactionMonitoringScreenAnalytics(
            category ="setting",
            screenName = "ftm_overlimit_notifications",
            screenType = "settings",
            screenDetails = "typo_error"
        ).publish()

    }

    /**
     * Rebuilt on each access from the current edited texts, so read it after editing. Commas are
     * stripped, e.g. "1,250.50" is sent as "1250.50". Amounts go as MINIMUM with AMOUNT and
     * percentages as CHANGE with PERCENT, each under one ACCOUNT configuration, in the order
     * purchase, deposit, subscription, bill.
     */
    val updateRequest: FtmThresholdRequestModel
        get() {
            val subscriptionList = mutableListOf<UserSubscriptions>()
            subscriptionList.add(
                UserSubscriptions(
                    FTMThresholdType.LARGE_PURCHASE.name,
                    listOf(
                        UserConfigurations(
                            "ACCOUNT",
                            listOf(
                                Thresholds(
                                    NameType.MINIMUM.name,
                                    newLargePurchaseText.value.replace(",",""),
                                    FTMThresholdValueType.AMOUNT.name
                                )
                            )
                        )
                    )
                )
            )
            subscriptionList.add(
                UserSubscriptions(
                    FTMThresholdType.LARGE_DEPOSIT.name,
                    listOf(
                        UserConfigurations(
                            "ACCOUNT",
                            listOf(
                                Thresholds(
                                    NameType.MINIMUM.name,
                                    newLargeDepositText.value.replace(",",""),
                                    FTMThresholdValueType.AMOUNT.name
                                )
                            )
                        )
                    )
                )
            )
            subscriptionList.add(
                UserSubscriptions(
                    FTMThresholdType.SUBSCRIPTION_CHANGED.name,
                    listOf(
                        UserConfigurations(
                            "ACCOUNT",
                            listOf(
                                Thresholds(
                                    NameType.CHANGE.name,
                                    newSubscriptionText.value.replace(",",""),
                                    FTMThresholdValueType.PERCENT.name
                                )
                            )
                        )
                    )
                )
            )
            subscriptionList.add(
                UserSubscriptions(
                    FTMThresholdType.BILL_CHANGED.name,
                    listOf(
                        UserConfigurations(
                            "ACCOUNT",
                            listOf(
                                Thresholds(
                                    NameType.CHANGE.name,
                                    newBillChangedText.value.replace(",",""),
                                    FTMThresholdValueType.PERCENT.name
                                )
                            )
                        )
                    )
                )
            )

            return FtmThresholdRequestModel(
                subscriptionList
            )
        }

    /**
     * Defaults to false, so setUpdateFlag() with no argument clears the flag.
     */
    fun setUpdateFlag(value : Boolean =false){
        isUpdateClicked.value = value
    }

    /**
     * Only the edited copy changes and no validation runs here; keeping the baseline is what lets
     * shouldUpdateThresholdValues detect the edit.
     */
    fun updateLargeDepositValue(value : String){
        newLargeDepositText.value = value
    }

    fun updateLargePurchaseValue(value : String){
        newLargePurchaseText.value = value
    }

    fun updateBillChangedValue(value : String){
        newBillChangedText.value = value
    }

    fun updateSubscriptionChangedValue(value : String){
        newSubscriptionText.value = value
    }


    /**
     * Accepts amounts from 1 to 1,000,000 with commas as thousands separators. Example: "1,000.50"
     * has no minus or space, its last comma (index 1) is before the dot (index 5), it becomes
     * "1000.50" and parses to 1000.5, so the result is true.
     */
    fun validateLargeDeposit(input: String): Boolean {
        if(input.isEmpty()) {
            isLargeDepositInputEmpty.value = true
            return false
        }
            // Clearing both flags first removes a stale empty or error state left by an earlier
            // input before the new checks run.
            isLargeDepositInputEmpty.value = false
            isLargeDepositInputError.value = false
            if ("-" in input || " " in input) {
                isLargeDepositInputError.value = true
                return false
            }
            // A comma after the first dot is rejected: in "1.000,50" the last comma is at index 5
            // and the dot at index 1, so the error flag is set.
            if ("," in input && "." in input) {
                if (input.lastIndexOf(",") > input.indexOf(".")) {
                    isLargeDepositInputError.value = true
                    return false
                } else {
                    isLargeDepositInputError.value = false
                }
            }
            var x = input.replace(",", "")
            try{
                // A value below 1, such as "0.5", sets the empty flag rather than the error flag.
                // Text that is not a number, such as "1.2.3", makes toFloat throw, so the result
                // is false with both flags left false.
                isLargeDepositInputEmpty.value = x.toFloat() < 1.0f
                return (!isLargeDepositInputEmpty.value && (x.toFloat() >= 1.00) && (x.toFloat() <= 1000000.00))
            }
            catch (e: Exception){
            }

            return false
    }

    /**
     * Same checks, flag handling and 1 to 1,000,000 range as validateLargeDeposit, writing the
     * purchase flags instead.
     */
    fun validateLargePurchase(input: String): Boolean {
        if(input.isEmpty()){
            isLargePurchaseInputEmpty.value = true
            return false
        }
        isLargePurchaseInputEmpty.value = false
        isLargePurchaseInputError.value = false
        if ("-" in input || " " in input) {
            isLargePurchaseInputError.value = true
            return false
        }
        if ("," in input && "." in input) {
            if (input.lastIndexOf(",") > input.indexOf(".")) {
                isLargePurchaseInputError.value = true
                return false
            } else {
                isLargePurchaseInputError.value = false
            }
        }
        var x = input.replace(",", "")
        try{
            isLargePurchaseInputEmpty.value = x.toFloat() < 1.0f
            return (!isLargePurchaseInputEmpty.value && (x.toFloat() >= 1.00) && (x.toFloat() <= 1000000.00))
        }
        catch(e: Exception){
            // A parse failure leaves the empty flag false, and the error flag was already cleared
            // above, so neither flag is set.
            isLargePurchaseInputEmpty.value = false
        }
        return false
    }

    /**
     * Same format checks as the amount validators, but the accepted range is 1 to 100; e.g. "100"
     * passes, while "100.5" fails with neither flag set because it is not below 1.
     */
    fun validateBillChanged(input: String) : Boolean {
        if(input.isEmpty()){
            isBillChangedInputEmpty.value = true
            return false
        }
        isBillChangedInputEmpty.value = false
        isBillChangedInputError.value = false
        if("-" in input || " " in input) {
            isBillChangedInputError.value = true
            return false
        }
        if("," in input && "." in input){
            if(input.lastIndexOf(",") > input.indexOf(".")){
                isBillChangedInputError.value = true
                return false
            }
            else {
                isBillChangedInputError.value = false
            }
        }
        var x = input.replace(",", "")
        try{
            isBillChangedInputEmpty.value = x.toFloat() < 1.0f
            return (!isBillChangedInputEmpty.value && (x.toFloat() >= 1.00) && (x.toFloat() <= 100.00))
        }
        catch(e: Exception){
            isBillChangedInputEmpty.value = false
        }
        return false
    }

    /**
     * Same rules and 1 to 100 range as validateBillChanged, writing the subscription flags
     * instead.
     */
    fun validateSubChanged(input: String) : Boolean {
        if(input.isEmpty()){
            isSubChangedInputEmpty.value = true
            return false
        }
        isSubChangedInputEmpty.value = false
        isSubChangedInputError.value = false
        if(("-" in input) || " " in input) {
            isSubChangedInputError.value = true
            return false
        }
        if("," in input && "." in input){
            if(input.lastIndexOf(",") > input.indexOf(".")){
                isSubChangedInputError.value = true
                return false
            }
            else {
                isSubChangedInputError.value = false
            }
        }
        var x = input.replace(",", "")

        try{
            isSubChangedInputEmpty.value = x.toFloat() < 1.0f
            return (!isSubChangedInputEmpty.value && (x.toFloat() >= 1.00) && (x.toFloat() <= 100.00))
        }
        catch(e: Exception){
            isSubChangedInputEmpty.value = false
        }
        return false
    }

}
