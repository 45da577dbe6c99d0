/*
 * Backs a bottom-sheet screen that removes one entry from the user's personal data cleanup
 * profile, or deletes the whole profile. It does this through the profile service of PDCManager.
 * initialize must run first: it sets the field type and takes a snapshot of the cached profile,
 * and removeItem and getFieldToDisplay then read that snapshot. removeItem builds a partial
 * profile that leaves out the chosen index, checks it against the device country, and sends it.
 * The outcome arrives as a Bundle posted to a LiveData that is created fresh for each operation.
 * operationState stops a second request while one is running or finished, until reset is called.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.impl.storage.ModuleStateManager
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManager
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManagerImpl
import com.zenrivio.pdc.ui.utils.PDCSettingsDetailsLocationsAdapter
import com.zenrivio.pdc.ui.utils.PDCSettingsDetailsNamesAdapter
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.helper.PDCCountry
import com.zenrivio.sdk.pdc.helper.PDCHelper
import javax.inject.Inject

class PDCRemoveFieldListViewModel @Inject constructor(
    application: Application,
    private val mPDCManager: PDCManager,
    private val mAppStateManager: AppStateManager,
    private val mModuleStateManager: ModuleStateManager,
    private val mUserInfoProvider: UserInfoProvider
) : AndroidViewModel(application) {

    //value: 0 for not started, 1 for progress, 2 for end
    enum class OPERATION {
        /**
         * Not started; removeItem only does work in this state.
         */
        NONE,
        /**
         * Set as soon as removeItem accepts a request, before any service call.
         */
        PROGRESS,
        /**
         * Set on every exit path of an accepted request; later removeItem calls return the old
         * LiveData until reset.
         */
        COMPLETED
    }

    /**
     * Read by removeItem and getFieldToDisplay, so calling either before initialize throws for an
     * uninitialized lateinit.
     */
    private lateinit var fieldType: ProfileFieldType

    /**
     * A snapshot taken in initialize; later changes to the service cache are not seen here.
     */
    private var mCachedProfile: PDCUserProfileService.PDCGetUserProfile? = null

    private val uiModuleStateManager: PDCUIModuleStateManager = PDCUIModuleStateManagerImpl(
        application
    )

    /**
     * Replaced with a new instance on each accepted removeItem call, so observers of an earlier
     * result do not get the next one.
     */
    lateinit var updateFieldLiveData: MutableLiveData<Bundle>
        private set

    var operationState = OPERATION.NONE
        private set

    fun initialize(fieldType: ProfileFieldType) {
        this.fieldType = fieldType
        // The index given to removeItem refers to positions in this snapshot, so the screen must
        // list entries from the same data.
        mCachedProfile = mPDCManager.userProfileService.cachedProfile
    }

    /**
     * Tags every service request from this screen with the bottom-sheet screen name.
     */
    private fun getOtherParams(): PDCManager.PDCOtherParams {
        val otherParams = PDCManager.PDCOtherParams()
        otherParams.addScreenName(getScreenName())
        return otherParams
    }

    /**
     * Observers read IS_SUCCESS and, only when an error was passed, ERROR_CODE and ERROR_MESSAGE.
     */
    private fun createResultBundle(isSuccess: Boolean, error: PDCError? = null): Bundle {
        val bundle = Bundle()
        bundle.putBoolean(IS_SUCCESS, isSuccess)
        error?.let {
            bundle.putString(ERROR_CODE, it.code)
            bundle.putString(ERROR_MESSAGE, it.message)
        }
        return bundle
    }


    /**
     * If no address is marked current, returns a new list whose first address is a copy with
     * current set to true. Example: [A(false), B(false)] becomes [A'(true), B]. A list that
     * already has a current entry, or an empty list, comes back unchanged.
     */
    private fun ensureCurrentAddress(list: List<PDCUserProfileService.PDCAddress>): List<PDCUserProfileService.PDCAddress> {
        var isCurrent = false
        for (address in list) {
            if (address.current) {
                isCurrent = true
                break
            }
        }

        var newList = list
        // Ensure one address is marked as the current
        if (!isCurrent && list.isNotEmpty()) {
            val updatedList: MutableList<PDCUserProfileService.PDCAddress?> = mutableListOf()
            var addressChangeDone = false
            for (address in list) {
                // Change only first one
                var addressToChange: PDCUserProfileService.PDCAddress? = address
                if (!addressChangeDone) {
                    // The address is rebuilt rather than changed, with the fourth constructor
                    // argument set to true.
                    addressToChange = PDCUserProfileService.PDCAddress(
                        address.city,
                        address.state,
                        address.country,
                        true,
                        address.streetAddress,
                        address.postalCode,
                        address.unit
                    )
                    addressChangeDone = true
                }
                updatedList.add(addressToChange)
            }

            newList = updatedList as MutableList<PDCUserProfileService.PDCAddress>
        }
        return newList
    }

    /**
     * Deletes the whole profile and posts the result. It returns at once, and the Bundle arrives
     * later from the listener.
     */
    private fun removeUserInfo(): MutableLiveData<Bundle> {
        McLog.d(TAG, "removeUserInfo called")
        mPDCManager.userProfileService.deleteProfile(object :
            PDCUserProfileService.PDCProfileListener {
            override fun onFailed(pdcError: PDCError) {
                McLog.d(TAG, "removeUserInfo: onFailed:$pdcError")
                val bundle = createResultBundle(false, pdcError)
                // postValue lets these callbacks post from any thread, and observers receive the
                // value on the main thread.
                updateFieldLiveData.postValue(bundle)
                operationState = OPERATION.COMPLETED
            }

            override fun onSuccess() {
                McLog.d(TAG, "removeUserInfo: onSuccess")
                val bundle = createResultBundle(true)
                updateFieldLiveData.postValue(bundle)
                operationState = OPERATION.COMPLETED
            }
        }, getOtherParams())
        return updateFieldLiveData
    }

    private fun publishRemoveAnalytics(screenDetails: String) {
        // screenDetails only shapes the screen name. For example, "email" gives
        // "personal_data_cleanup_remove_email_confirm".
        val analytics = PersonalDataCleanupScreenAnalytics(
            engagementInteractive = 0,
            screenType = "bottom_sheet",
            screenDetails = "details",
            screenName = "personal_data_cleanup_remove_${screenDetails}_confirm",
            feature = "personal_data_cleanup"
        )
        analytics.publish()
    }


    /**
     * Entry point for removal. The returned LiveData gets exactly one result Bundle per accepted
     * request: true only when the service reports success. A negative index, a missing cached
     * profile, an empty or missing list, an unsupported field type, or an invalid profile all post
     * false without calling the service.
     */
    fun removeItem(editableIndex: Int): MutableLiveData<Bundle> {

        McLog.d(TAG, "removeItem: old is Present,edited:$editableIndex, fieldType:$fieldType")

        if (operationState != OPERATION.NONE) {
            McLog.d(TAG, "Already operation is in progress so simply returning STATE:$operationState")
            // On the very first call the state is NONE, so this branch never runs before
            // updateFieldLiveData exists.
            return updateFieldLiveData
        }

        operationState = OPERATION.PROGRESS
        updateFieldLiveData = MutableLiveData()
        // Deleting everything needs no index or cached profile.
        if (ProfileFieldType.ALL_INFO == fieldType) {
            return removeUserInfo()
        }

        var newUpdateProfile: PDCUserProfileService.PDCUserProfile? = null
        var userNames: MutableList<PDCUserProfileService.PDCName?>? = null
        var addresses: MutableList<PDCUserProfileService.PDCAddress?>? = null
        var emails: MutableList<String?>? = null
        var phones: MutableList<String?>? = null


        val cachedProfile = mCachedProfile?.userProfile

        if (editableIndex < 0 || cachedProfile == null) {
            updateFieldLiveData.postValue(createResultBundle(false))
            operationState = OPERATION.COMPLETED
            return updateFieldLiveData
        }

        // Each branch copies the cached list and skips the chosen index. Example: emails [a, b, c]
        // with index 1 gives [a, c]. The isEditRequired flag turns true only if the list exists
        // and has at least one element.
        when (fieldType) {
            ProfileFieldType.NAMES -> {
                var isEditRequired = false
                val updatedList: MutableList<PDCUserProfileService.PDCName?> = mutableListOf()
                cachedProfile.otherNames?.forEachIndexed { listIndex, name ->
                    if (listIndex != editableIndex) {
                        updatedList.add(name)
                    }
                    isEditRequired = true
                }
                if (isEditRequired) {
                    userNames = updatedList
                }
            }
            ProfileFieldType.LOCATIONS -> {
                var isEditRequired = false
                val updatedList: MutableList<PDCUserProfileService.PDCAddress?> =  mutableListOf()
                cachedProfile.addresses?.forEachIndexed { listIndex, address ->
                    if (listIndex != editableIndex) {
                        updatedList.add(address)
                    }
                    isEditRequired = true
                }
                if (isEditRequired) {
                    // The casts only change the nullability of the element type. Removing the
                    // current address can leave none marked current, and ensureCurrentAddress
                    // fixes that.
                    addresses = ensureCurrentAddress(updatedList as MutableList<PDCUserProfileService.PDCAddress>) as MutableList<PDCUserProfileService.PDCAddress?>
                }
            }
            ProfileFieldType.EMAIL_ADDRESSES -> {
                var isEditRequired = false
                val updatedList: MutableList<String?> = mutableListOf()
                cachedProfile.emails?.forEachIndexed { listIndex, email ->
                    if (listIndex != editableIndex) {
                        updatedList.add(email)
                    }
                    isEditRequired = true
                }
                if (isEditRequired) {
                    emails = updatedList
                }
            }
            ProfileFieldType.PHONE_NUMBERS -> {
                var isEditRequired = false
                val updatedList: MutableList<String?> = mutableListOf()
                cachedProfile.phoneNumbers?.forEachIndexed { listIndex, phone ->
                    if (listIndex != editableIndex) {
                        updatedList.add(phone)
                    }
                    isEditRequired = true
                }
                if (isEditRequired) {
                    phones = updatedList
                }
            }
            else -> {

            }
        }

        // Nothing to send happens for an empty or null list, or for a field type such as DOB that
        // has no branch above.
        if (userNames == null && addresses == null && emails == null && phones == null) {
            //No needs to update
            updateFieldLiveData.postValue(createResultBundle(false))
            operationState = OPERATION.COMPLETED
            return updateFieldLiveData
        } else {
            // Only the edited list is set. The other lists and the remaining constructor arguments
            // are null.
            newUpdateProfile = PDCUserProfileService.PDCUserProfile(null, null,
            userNames as List<PDCUserProfileService.PDCName>?,
            addresses as List<PDCUserProfileService.PDCAddress>?,
            emails as List<String>?,
            phones as List<String>?,
            null)
        }
        updateUserProfile(newUpdateProfile)
        return updateFieldLiveData
    }

    /**
     * Validation runs before the network call, so an invalid profile posts a failure without
     * contacting the service.
     */
    private fun updateUserProfile(profile: PDCUserProfileService.PDCUserProfile) {
        McLog.d(TAG, "updateUserProfile is called:$profile")
        // Checked against the country derived from the device culture.
        if (!profile.isValid(false, getCountryInfo())) {
            McLog.i(TAG, "updateUserProfile request is invalid")
            val bundle = createResultBundle(false)
            updateFieldLiveData.postValue(bundle)
            operationState = OPERATION.COMPLETED
            return
        }

        mPDCManager.userProfileService.updateProfile(profile, object :
            PDCUserProfileService.PDCProfileListener {
            override fun onFailed(pdcError: PDCError) {
                McLog.i(TAG, "updateUserProfile is failed:$pdcError")
                val bundle = createResultBundle(false, pdcError)
                updateFieldLiveData.postValue(bundle)
                operationState = OPERATION.COMPLETED
            }

            override fun onSuccess() {
                McLog.d(TAG, "updateUserProfile is success")
                val bundle = createResultBundle(true)
                updateFieldLiveData.postValue(bundle)
                operationState = OPERATION.COMPLETED
            }
        }, getOtherParams())
    }


    companion object {
        /**
         * Public keys for the result Bundle, read by whoever observes updateFieldLiveData.
         */
        const val IS_SUCCESS = "is_success"
        const val ERROR_CODE = "code"
        const val ERROR_MESSAGE = "message"

        private const val TAG = "pdcui.Remove.VM"
        /**
         * Also the value of screenType in the analytics event and the screen name attached to
         * requests.
         */
        private const val SCREEN_NAME_BOTTOM_SHEET = "bottom_sheet"
        private const val SUBSCREEN_NAME_NAME = "name"
        private const val SUBSCREEN_NAME_BIRTHDAY = "date_of_birth"
        private const val SUBSCREEN_NAME_LOCATION = "location"
        private const val SUBSCREEN_NAME_EMAIL = "email"
        private const val SUBSCREEN_NAME_PHONE = "phone"
    }

    /**
     * Turns the device culture from UserInfoProvider into the country that profile validation
     * uses.
     */
    private fun getCountryInfo(): PDCCountry {
        val countryCode = mUserInfoProvider.deviceCulture
        return PDCHelper.getPdcCountry(countryCode)
    }

    /**
     * Clears personal data cleanup details
     */
    fun clearPDCDetails() {
        // Clears both module state stores and the app-level flags for profile done, setup done and
        // scan running.
        uiModuleStateManager.reset()
        mModuleStateManager.reset()
        mAppStateManager.isPersonalDataCleanupProfileDone = false
        mAppStateManager.isPersonalDataCleanupSetupDone = false
        mAppStateManager.isPersonalDataCleanupScanRunning = false
    }

    /**
     * Reset operation state
     */
    fun reset() {
        // Must be called before another removeItem call can do work after one has finished.
        operationState = OPERATION.NONE
    }

    /**
     * Reset whether it is first time PDC scan is done
     */
    fun resetFirstTimeScanCompleted() {
        // Sets the stored marker to 0.
        uiModuleStateManager.isFirstTimePDCScanCompleted = 0
    }

    /**
     * Check if PDC remediation is ON
     */
    fun pdcRemediationOn(): Boolean {
        // Reads the service's current cache, not the snapshot from initialize. A missing profile
        // gives false, and a null subscription type is passed on as an empty string.
        return mPDCManager.userProfileService.cachedProfile?.let { PDCSubscriptionType.pdfAutoRemediationOn(it.subscriptionType ?: "") } ?: false
    }

    internal fun getScreenName(): String {
        return SCREEN_NAME_BOTTOM_SHEET
    }

    /**
     * Gets the field to display
     */
    fun getFieldToDisplay(indexToRemove: Int): String {
        // Returns the text of the entry at the index for confirmation, or "" when the profile, the
        // list or the index is missing, or when the field type is DOB or has no branch. Each
        // supported type also publishes a screen analytics event on every call, even when the
        // result is "".
        McLog.d(TAG, "getFieldToDisplay index:$indexToRemove")
        val field = mCachedProfile?.userProfile
        field?.let {
            when (fieldType) {
                ProfileFieldType.LOCATIONS -> {
                    publishRemoveAnalytics(SUBSCREEN_NAME_LOCATION)
                    it.addresses?.let { addressInfo ->
                        return if (indexToRemove >= 0 && indexToRemove < addressInfo.size) {
                            val address = addressInfo[indexToRemove]
                            // Formatting of the address is left to the locations adapter.
                            PDCSettingsDetailsLocationsAdapter.getAddress(address)
                        } else {
                            ""
                        }
                    }
                }
                ProfileFieldType.NAMES -> {
                    publishRemoveAnalytics(SUBSCREEN_NAME_NAME)
                    it.otherNames?.let { nameInfo ->
                        return if (indexToRemove >= 0 && indexToRemove < nameInfo.size) {
                            val name = nameInfo[indexToRemove]
                            // The names adapter builds the full name shown.
                            PDCSettingsDetailsNamesAdapter.getFullName(name)
                        } else {
                            ""
                        }
                    }
                }
                ProfileFieldType.EMAIL_ADDRESSES -> {
                    publishRemoveAnalytics(SUBSCREEN_NAME_EMAIL)
                    it.emails?.let { emailList ->
                        return if (indexToRemove >= 0 && indexToRemove < emailList.size) emailList[indexToRemove] else ""
                    }
                }
                ProfileFieldType.PHONE_NUMBERS -> {
                    publishRemoveAnalytics(SUBSCREEN_NAME_PHONE)
                    it.phoneNumbers?.let { numberList ->
                        return if (indexToRemove >= 0 && indexToRemove < numberList.size) numberList[indexToRemove] else ""
                    }
                }
                ProfileFieldType.DOB -> {
                    // Publishes an event only, and then falls through to the empty result.
                    publishRemoveAnalytics(SUBSCREEN_NAME_BIRTHDAY)
                }
                else -> {
                }
            }
        }
        return ""
    }

}
