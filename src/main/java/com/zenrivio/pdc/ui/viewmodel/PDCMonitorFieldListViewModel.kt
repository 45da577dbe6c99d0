/*
 * Edits one field of the user's profile from a bottom sheet. It reads current values from a
 * profile snapshot, checks new values for duplicates and validity, and sends a single-field update
 * to the profile service. initialize() must run first, because it sets the field type used in
 * every log tag and takes the snapshot. Each update method builds the whole list for its field
 * from the snapshot, with one entry replaced or appended. It wraps that list in a PDCUserProfile
 * whose other fields are null and passes it to updateUserProfile, which posts a result Bundle to
 * the LiveData the caller got back. operationState lets only one update start until reset() is
 * called.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupActionAnalytics
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.utils.PDCUtils
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.helper.PDCCountry
import com.zenrivio.sdk.pdc.helper.PDCHelper
import com.zenrivio.sdk.pdc.validator.PDCFieldValidator
import com.zenrivio.sdk.pdc.validator.PDCFieldValidatorFactory
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PDCMonitorFieldListViewModel @Inject constructor(
    application: Application, private val mPDCManager: PDCManager, var appStateManager: AppStateManager
) :
    AndroidViewModel(application) {

    /**
     * Moves NONE → PROGRESS when an update method starts and PROGRESS → COMPLETED when a result is
     * posted. Only reset() returns it to NONE, so a second update is refused until the caller
     * resets.
     */
    var operationState: OPERATION = OPERATION.NONE
        private set
    /**
     * Replaced with a fresh instance at the start of each accepted update. A refused call returns
     * whatever instance is current, so an observer of that call sees the earlier result.
     */
    private lateinit var mUpdateFieldLiveData: MutableLiveData<Bundle>
    private lateinit var mFieldType: ProfileFieldType
    /**
     * Snapshot of the service's cached profile, taken in initialize(). All getters, duplicate
     * checks and update lists read this copy, not the live service value.
     */
    private var cachedProfile: PDCUserProfileService.PDCGetUserProfile? = null

    /**
     * Field-injected after construction. getCountryInfo() reads it on every call, so it must be
     * set before any address or profile validation runs.
     */
    @Inject
    internal lateinit var mUserInfoProvider: UserInfoProvider

    /**
     * Keys of the result Bundle. ERROR_CODE and ERROR_MESSAGE are present only when the service
     * reported a PDCError.
     */
    companion object {
        const val IS_SUCCESS = "is_success"
        const val ERROR_CODE = "code"
        const val ERROR_MESSAGE = "message"

    }

    enum class OPERATION {
        NONE, PROGRESS, COMPLETED
    }

    /**
     * Attaches the screen name from getScreenName() to each updateProfile request.
     */
    private fun createOtherParams() :PDCManager.PDCOtherParams {
        val pdcOtherParams = PDCManager.PDCOtherParams()
        pdcOtherParams.addScreenName(getScreenName())
        return pdcOtherParams
    }

    /**
     * Example: buildResultBundle(false) holds only IS_SUCCESS=false, which is what an update that
     * fails local validation posts. Passing an error adds its code and message.
     */
    private fun buildResultBundle(result: Boolean, pdcError: PDCError? = null): Bundle {
        val resultBundle = Bundle()
        resultBundle.putBoolean(IS_SUCCESS, result)
        if (pdcError != null) {
            resultBundle.putString(ERROR_CODE, pdcError.code)
            resultBundle.putString(ERROR_MESSAGE, pdcError.message)
        }
        return resultBundle
    }

    private fun getLogTag(): String {
        return "pdcui.$mFieldType.VM"
    }

    private fun isNewAddress(address: PDCUserProfileService.PDCAddress): Boolean {
        return !isAddressExist(address)
    }


    /**
     * Single exit point for all update methods. Every path either posts a result and sets
     * COMPLETED here or in the listener, never both.
     */
    private fun updateUserProfile(
        userProfile: PDCUserProfileService.PDCUserProfile
    ) {
        McLog.d(
            getLogTag(),
            "updateUserProfile is called:$userProfile"
        )
        // A profile that fails the local check is rejected without contacting the service. The
        // posted Bundle then carries no error code or message.
        if (!userProfile.isValid(false, getCountryInfo())) {
            McLog.i(
                getLogTag(),
                "updateUserProfile request is invalid"
            )
            val resultBundle = buildResultBundle(false)
            mUpdateFieldLiveData.postValue(resultBundle)
            operationState = OPERATION.COMPLETED
            return
        }
        // The listener uses postValue, which may be called from any thread, so the result reaches
        // observers whichever thread the service calls back on.
        mPDCManager.userProfileService.updateProfile(
            userProfile,
            object : PDCUserProfileService.PDCProfileListener {
                override fun onFailed(error: PDCError) {
                    McLog.i(
                        getLogTag(),
                        "updateUserProfile is failed:$error"
                    )
                    val resultBundle = buildResultBundle(false, error)
                    mUpdateFieldLiveData.postValue(resultBundle)
                    operationState = OPERATION.COMPLETED
                }

                override fun onSuccess() {
                    McLog.d(
                        getLogTag(),
                        "updateUserProfile is success"
                    )
                    val resultBundle = buildResultBundle(true)
                    mUpdateFieldLiveData.postValue(resultBundle)
                    operationState = OPERATION.COMPLETED
                }
            }, createOtherParams())
    }


    /**
     * Derived from the device culture each time, so it follows culture changes between calls.
     * Address comparison and validation depend on it.
     */
    fun getCountryInfo(): PDCCountry {
        return PDCHelper.getPdcCountry(mUserInfoProvider.deviceCulture)
    }


    fun getDate(calendar: Calendar): Pair<String, Boolean> {
        val df = PDCUtils.getDOBFormatter()
        val nowCal = Calendar.getInstance()
        // Whole days between now and the chosen date. Example: a date 6000 days back gives
        // diffInDays 6000 and the flag false. A future date gives a negative count and also false.
        val diffInDays = TimeUnit.DAYS.convert(nowCal.timeInMillis - calendar.timeInMillis, TimeUnit.MILLISECONDS)
        // true when the date lies at least about 18 years back
        return if (diffInDays >= 6573L) {
            Pair(df.format(calendar.time), true)
        } else Pair(df.format(calendar.time), false)
    }

    fun getDobFieldValidator(pdcDob: PDCUserProfileService.PDCDob): PDCFieldValidator {
        return PDCFieldValidatorFactory.getDOBFieldValidator(pdcDob)
    }

    /**
     * The index is only logged. There is a single date of birth, so the result is the same for
     * every index, or null without a snapshot.
     */
    fun getEditableDob(index: Int): PDCUserProfileService.PDCDob? {
        McLog.d(getLogTag(), "getEditableDob index:$index")
        cachedProfile?.userProfile?.let {
            return it.dob
        }
        return null
    }

    /**
     * Returns "" when there is no snapshot, no email list, or the index is at or past the list
     * size.
     */
    fun getEditableEmail(index: Int): String {
        McLog.d(getLogTag(), "getEditableEmail index:$index")
        var emailString = ""
        cachedProfile?.userProfile?.let {
            it.emails?.run {
                if (index < this.size) {
                    emailString = this[index]
                }
            }
        }

        return emailString
    }

    /**
     * Returns null in the same cases as getEditableEmail: no snapshot, no list, or the index out
     * of range.
     */
    fun getEditableLocation(index: Int): PDCUserProfileService.PDCAddress? {
        McLog.d(getLogTag(), "getEditableLocation index:$index")
        cachedProfile?.userProfile?.let {
            var retAddress: PDCUserProfileService.PDCAddress? = null
            it.addresses?.run {
                if (index < this.size) {
                    retAddress = this[index]
                }
            }

            return retAddress
        }
        return null
    }

    /**
     * Index 0 is the primary name. Index k > 0 maps to otherNames[k - 1]. Example: with otherNames
     * [A, B], index 2 gives B and index 5 also gives B.
     */
    fun getEditableName(index: Int): PDCUserProfileService.PDCName? {
        McLog.d(getLogTag(), "getEditableName index: $index")
        cachedProfile?.userProfile?.let {
            if (index == 0) {
                McLog.d(getLogTag(), "getEditableName returns ${it.name}")

                return it.name
            } else {
                if (it.otherNames.isNullOrEmpty()) return null
                val otIndex = index - 1
                return if (otIndex < it.otherNames!!.size) {
                    McLog.d(getLogTag(), "getEditableName returns at index $otIndex=${it.otherNames?.get(otIndex)}")
                    it.otherNames!![otIndex]
                } else {
                    McLog.d(
                        getLogTag(),
                        "getEditableName returns at last index=${it.otherNames?.get((it.otherNames?.size ?: 0) - 1)}"
                    )
                    // An index past the end of otherNames falls back to the last entry. An empty
                    // otherNames list returns null earlier, so the computed index is never -1.
                    it.otherNames!![(it.otherNames?.size ?: 0) - 1]
                }
            }
        }
        return null
    }

    /**
     * Returns "" when there is no snapshot, no phone list, or the index is at or past the list
     * size.
     */
    fun getEditablePhoneNumber(index: Int): String {
        McLog.d(getLogTag(), "getEditablePhoneNumber index:$index")
        var phoneNumberString = ""
        cachedProfile?.userProfile?.let {
            it.phoneNumbers?.run {
                if (index < this.size) {
                    phoneNumberString = this[index]
                }
            }
        }

        return phoneNumberString
    }


    fun getEmailFieldValidator(email: String): PDCFieldValidator {
        return PDCFieldValidatorFactory.getEmailFieldValidator(email)
    }

    fun getNameFieldValidator(pdcName: PDCUserProfileService.PDCName): PDCFieldValidator {
        return PDCFieldValidatorFactory.getNameFieldValidator(pdcName)
    }

    fun getPhoneNumberFieldValidator(number: String): PDCFieldValidator {
        return PDCFieldValidatorFactory.getPhoneNumberFieldValidator(number)
    }

    internal fun getScreenName(): String {
        return "bottom_sheet"
    }

    /**
     * Must be called before any other method that logs, because getLogTag reads the lateinit field
     * type and throws if it is unset.
     */
    fun initialize(fieldType: ProfileFieldType) {
        this.mFieldType = fieldType
        cachedProfile = mPDCManager.userProfileService.cachedProfile
    }

    /**
     * Matches through PDCAddress.isSame for the current country, so it depends on that method's
     * comparison rules rather than field equality.
     */
    fun isAddressExist(address: PDCUserProfileService.PDCAddress): Boolean {
        cachedProfile?.userProfile?.let {
            it.addresses?.let { addresses ->
                val piiCountry = getCountryInfo()
                for (a in addresses) {
                    if (address.isSame(a, piiCountry)) return true
                }
            }
        }
        return false
    }

    /**
     * Plain, case-sensitive list lookup. updateEmail, by contrast, matches the old value ignoring
     * case.
     */
    fun isEmailExist(email: String): Boolean {
        cachedProfile?.userProfile?.let {
            it.emails?.let { emails ->
                if (emails.contains(email)) return true
            }
        }
        return false
    }

    /**
     * Compares first, middle and last names ignoring case, first against the primary name and then
     * against every other name.
     */
    fun isNameExist(name: PDCUserProfileService.PDCName): Boolean {
        cachedProfile?.userProfile?.let {
            it.name?.let { name1 ->
                if (name.first.equals(name1.first, ignoreCase = true)
                    && name.middle.equals(name1.middle, ignoreCase = true)
                    && name.last.equals(name1.last, ignoreCase = true)
                ) {
                    return true
                }
                // The other names are searched only when a primary name exists. Without one, the
                // method returns false even if otherNames holds a match.
                cachedProfile?.userProfile?.let { profile ->
                    profile.otherNames?.let { otherNames ->
                        for (name2 in otherNames) {
                            if (name.first.equals(name2.first, ignoreCase = true)
                                && name.middle.equals(name2.middle, ignoreCase = true)
                                && name.last.equals(name2.last, ignoreCase = true)
                            ) return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * On API 31 and above, comparison uses PhoneNumberUtils.areSamePhoneNumber with the network
     * country ISO. Below that, it uses a plain string comparison after normalising both numbers.
     */
    fun isPhoneExist(phoneNumber: String): Boolean {
        cachedProfile?.userProfile?.let {
            it.phoneNumbers?.let { phoneNumbers ->
                val tm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    getApplication<Application>().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                } else {
                    null
                }

                // Example of the older path: "+1 555 0100" becomes "15550100" and matches a stored
                // "15550100" or "+1 5550100".
                val phoneNumberTemp = phoneNumber.removePrefix("+").replace(" ", "")
                for (phone in phoneNumbers) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (PhoneNumberUtils.areSamePhoneNumber(phoneNumber, phone, tm!!.networkCountryIso)) {
                            return true
                        }
                    } else {
                        if (phoneNumberTemp == phone.removePrefix("+").replace(" ", "")) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Reads the service's current cached profile rather than the snapshot, so it reflects changes
     * made after initialize().
     */
    fun pdcRemediationOn(): Boolean {
        mPDCManager.userProfileService.cachedProfile?.let {
            return PDCSubscriptionType.pdfAutoRemediationOn(it.subscriptionType.orEmpty())
        }
        return false
    }

    /**
     * Must be called after a result is handled. Otherwise every later update call is refused and
     * returns the old LiveData.
     */
    fun reset() {
        operationState = OPERATION.NONE
    }

    /**
     * Field label parameters default to "0". Callers pass a different value only for the fields
     * they want reported.
     */
    fun sendProfileUpdateActionAnalytics(
        status: String,
        errorDetail: String,
        screenName: String,
        name: String = "0",
        location: String = "0",
        dob: String = "0",
        email: String = "0",
        phone: String = "0",
        modifiedField: String
    ) {
        // Goes into hitLabel3: "auto" when pdcRemediationOn() is true, "manual" otherwise.
        val remediationMode = if (pdcRemediationOn()) "auto" else "manual"
        PersonalDataCleanupActionAnalytics(
            hitEventId = "pps_pdc_profile_updated",
            hitAction = "pps_pdc_profile_updated",
            result = status,
            hitScreenName = screenName,
            resultDetails = errorDetail,
            hitLabel3 = remediationMode,
            hitLabel8 = name,
            hitLabel9 = location,
            hitLabel10 = dob,
            hitLabel11 = email,
            hitLabel12 = phone,
            hitLabel13 = modifiedField
        ).publish()
    }

    /**
     * editableIndex is not used. The old address is found by isSame, so every stored address that
     * matches it is replaced by the edited one.
     */
    fun updateAddress(editableIndex: Int, old: PDCUserProfileService.PDCAddress, edited: PDCUserProfileService.PDCAddress): MutableLiveData<Bundle> {
        McLog.d(
            getLogTag(), "updateAddress: old:${old.country.isNotEmpty()}, edited:$edited, state:$operationState"
        )
        // Same guard in every update method. While an update is in progress or completed but not
        // reset, no new request is built.
        if (OPERATION.NONE != operationState) return mUpdateFieldLiveData
        operationState = OPERATION.PROGRESS
        // With no snapshot profile, the block below is skipped. Nothing is posted and the state
        // stays PROGRESS until reset().
        mUpdateFieldLiveData = MutableLiveData()
        cachedProfile?.userProfile?.let {
            var isFound = false
            val addressList: MutableList<PDCUserProfileService.PDCAddress> = mutableListOf()
            val piiCountry = getCountryInfo()
            if (!it.addresses.isNullOrEmpty()) {
                val addresses = it.addresses
                if (addresses != null) {
                    // Example: stored [A, B], old matches B → sent list [A, edited]. If old
                    // matches nothing → [A, B, edited].
                    for (array in addresses) {
                        if (array.isSame(old, piiCountry)) {
                            addressList.add(edited)
                            isFound = true
                        } else {
                            addressList.add(array)
                        }
                    }
                }
            }
            if (!isFound) addressList.add(edited)

            // Only the address slot is filled. The constructor's argument order, seen across the
            // update methods, is name, date of birth, other names, addresses, emails, phone
            // numbers, then one more slot always left null.
            val userProfile = PDCUserProfileService.PDCUserProfile(null, null, null, addressList, null, null, null)
            updateUserProfile(userProfile)

        }
        return mUpdateFieldLiveData
    }

    /**
     * Sends only the date of birth. No comparison with the old value is made, so this always
     * replaces it.
     */
    fun updateDob(edited: PDCUserProfileService.PDCDob): MutableLiveData<Bundle> {
        McLog.d(
            getLogTag(), "updateDob: old is Present,edited:$edited, state:$operationState"
        )
        if (OPERATION.NONE != operationState) return mUpdateFieldLiveData
        operationState = OPERATION.PROGRESS
        mUpdateFieldLiveData = MutableLiveData()
        cachedProfile?.userProfile?.let {
            val userProfile = PDCUserProfileService.PDCUserProfile(null, edited, null, null, null, null, null)
            updateUserProfile(userProfile)
        }
        return mUpdateFieldLiveData
    }

    /**
     * editableIndex is not used. Entries are matched by text ignoring case, so duplicates
     * differing only in case are all replaced.
     */
    fun updateEmail(editableIndex: Int, old: String, edited: String): MutableLiveData<Bundle> {
        McLog.d(
            getLogTag(), "updateEmail: old is Present,edited:$edited, state:$operationState"
        )
        if (OPERATION.NONE != operationState) return mUpdateFieldLiveData
        operationState = OPERATION.PROGRESS
        mUpdateFieldLiveData = MutableLiveData()
        cachedProfile?.userProfile?.let {

            val emailList = mutableListOf<String>()
            var isFound = false
            if (!it.emails.isNullOrEmpty()) {
                val emails = it.emails
                if (emails != null) {
                    for (array in emails) {
                        if (array.equals(old, ignoreCase = true)) {
                            emailList.add(edited)
                            isFound = true
                        } else {
                            emailList.add(array)
                        }
                    }
                }
            }
            if (!isFound) emailList.add(edited)
            val userProfile = PDCUserProfileService.PDCUserProfile(null, null, null, null, emailList, null, null)
            updateUserProfile(userProfile)
        }
        return mUpdateFieldLiveData
    }

    /**
     * The primary name and the other names are always sent together. The one not being edited is
     * passed through unchanged from the snapshot.
     */
    fun updateName(editableIndex: Int, old: PDCUserProfileService.PDCName?, editedName: PDCUserProfileService.PDCName): MutableLiveData<Bundle> {
        McLog.d(
            getLogTag(), "updateName: index:$editableIndex, oldPresent:${old != null},edited:$editedName, state:$operationState"
        )
        if (OPERATION.NONE != operationState) return mUpdateFieldLiveData
        operationState = OPERATION.PROGRESS
        mUpdateFieldLiveData = MutableLiveData()
        cachedProfile?.userProfile?.let {
            var primary = it.name
            var otherNames = it.otherNames
            // Index 0 edits the primary name. Any other index edits otherNames[editableIndex - 1]
            // or appends.
            if (editableIndex == 0) {
                primary = editedName
            } else {
                val userArray: MutableList<PDCUserProfileService.PDCName> = mutableListOf()
                var isFound = false
                // Replacement happens only when old is non-null and the position exists. Example:
                // otherNames [A, B], index 2 → [A, edited].
                if (old != null) {
                    val index = editableIndex - 1
                    if (!it.otherNames.isNullOrEmpty()) {
                        var i = 0
                        it.otherNames?.forEach { array ->
                            if (i == index) {
                                isFound = true
                                userArray.add(editedName)
                            } else {
                                userArray.add(array)
                            }
                            i++
                        }
                        if (isFound) {
                            otherNames = userArray
                        }
                    }
                }

                // Any case not replaced above appends. Example: otherNames [A, B], index 3 or old
                // null → [A, B, edited]. A null list becomes [edited].
                if (!isFound) {
                    userArray.clear()
                    otherNames?.run {
                        userArray.addAll(this)
                    }

                    userArray.add(editedName)
                    otherNames = userArray
                }
            }

            val userProfile = PDCUserProfileService.PDCUserProfile(primary, null, otherNames, null, null, null, null)
            updateUserProfile(userProfile)

        }
        return mUpdateFieldLiveData
    }

    /**
     * Entries are replaced by position, not value. Example: stored [n0, n1], index 1 → [n0,
     * edited]. Index 5 or a negative index → [n0, n1, edited].
     */
    fun updatePhoneNumber(editableIndex: Int, edited: String): MutableLiveData<Bundle> {
        McLog.d(
            getLogTag(), "updatePhoneNumber: old is Present,edited:$edited, state:$operationState"
        )
        if (OPERATION.NONE != operationState) return mUpdateFieldLiveData
        operationState = OPERATION.PROGRESS
        mUpdateFieldLiveData = MutableLiveData()
        cachedProfile?.userProfile?.let {
            val phoneNumberList: MutableList<String> = mutableListOf()
            var isFound = false
            if (!it.phoneNumbers.isNullOrEmpty()) {
                val phoneNumbers = it.phoneNumbers
                if (phoneNumbers != null) {
                    var i = 0
                    for (array in phoneNumbers) {
                        if (editableIndex == i) {
                            phoneNumberList.add(edited)
                            isFound = true
                        } else {
                            phoneNumberList.add(array)
                        }
                        i++
                    }
                }
            }
            if (!isFound) phoneNumberList.add(edited)
            val userProfile = PDCUserProfileService.PDCUserProfile(null, null, null, null, null, phoneNumberList, null)
            updateUserProfile(userProfile)
        }
        return mUpdateFieldLiveData
    }

    /**
     * Rejects an address whose city fails the PDCUtils check, that is invalid for the country, or
     * that already matches a stored address through isSame.
     */
    fun validateAddressFiled(address: PDCUserProfileService.PDCAddress, pdcCountry: PDCCountry): Boolean {
        val isValid = PDCUtils.isAddressFieldValid(address.city) && address.isValid(pdcCountry)
        if (!isValid) return false
        if (!isNewAddress(address)) {
            return false
        }
        return true
    }
}
