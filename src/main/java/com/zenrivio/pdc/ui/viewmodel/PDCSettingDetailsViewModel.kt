/*
 * Backs a screen that shows and edits one category of the user's personal-data profile. initialize
 * must run first: it stores the field type, creates the adapter for that type and returns the
 * LiveData that later results are posted to. fetchProfile can start two independent service calls,
 * the user data limit and the profile. Their callbacks feed the adapter and report through
 * notifyOnCompletion, which posts a single status only once both completion flags are true. The
 * remaining methods read cached scan and profile results, state-manager flags or the analytics
 * screen names derived from the field type.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import android.content.Context
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.utils.PDCSettingDetailsAdapterFactory
import com.zenrivio.pdc.ui.utils.PDCSettingsDetailsAdapter
import com.zenrivio.pdc.ui.utils.PDCUtils
import com.zenrivio.pdc.ui.utils.Utility
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.PDCUserProfileService
import javax.inject.Inject

private const val TAG = "pdcui.detail.VM"

class PDCSettingDetailsViewModel @Inject constructor(
    application: Application,
    private val mPDCManager: PDCManager,
    private val mUserInfoProvider: UserInfoProvider,
    var mStateManager: AppStateManager
) : AndroidViewModel(application) {

    /**
     * These three lateinit fields are set only in initialize. Any other member that reads them
     * throws if called before initialize.
     */
    private lateinit var mFieldType: ProfileFieldType
    private lateinit var mDetailsLiveData: MutableLiveData<PDCDetailsStatus>
    private lateinit var mDetailsAdapter: PDCSettingsDetailsAdapter

    val detailsAdapter: PDCSettingsDetailsAdapter
        get() = mDetailsAdapter

    /**
     * These flags mean "this call has finished, with success or failure", not "this call
     * succeeded". notifyOnCompletion posts only when both are true.
     */
    private var userDataLimitFetched = false
    private var userProfileFetched = false
    /**
     * Holds the most recent failure of the current fetch round. fetchProfile clears it, and a
     * later success never clears it.
     */
    private var lastError: PDCError? = null

    /**
     * A new params object is built for each request, tagged with screenName, which depends on
     * mFieldType.
     */
    private fun buildOtherParams(): PDCManager.PDCOtherParams {
        return PDCManager.PDCOtherParams().also { it.addScreenName(screenName) }
    }

    private val cachedScanResult: PDCScanService.PDCGetScanResult?
        get() = mPDCManager.scanService.cachedGetScanResult

    /**
     * NAMES and LOCATIONS keep at least one entry: with one item the result is false, and with two
     * or more it is true.
     */
    fun canRemove(): Boolean {
        val allItems = mDetailsAdapter.getAllFields()

        return when (mFieldType) {
            ProfileFieldType.DOB -> false // Date of Birth cannot be removed
            ProfileFieldType.NAMES, ProfileFieldType.LOCATIONS -> allItems.size > 1 // remove is enabled for more than 1 item
            else -> true // EMAIL_ADDRESSES, PHONE_NUMBERS, ALL_INFO can be removed
        }
    }

    /**
     * With fetchUserDataLimit false and a limit already fetched, only the profile is requested.
     * The limit flag stays true, so the profile callback alone completes the round.
     */
    fun fetchProfile(fetchUserDataLimit: Boolean = true) {
        McLog.d(TAG, "fetchProfile limitApi")
        lastError = null // First reset last error
        userProfileFetched = false

        // The limit is refetched when asked for, or when no earlier limit call has finished yet.
        if (fetchUserDataLimit || !userDataLimitFetched) {
            // The limit flag is cleared before the request so that a profile callback arriving
            // first cannot post a status early.
            userDataLimitFetched = false // just to reset the variable
            mPDCManager.scanService.getUserDataLimit(object : PDCScanService.PDCGetUserLimitListener {
                override fun onFailed(error: PDCError) {
                    userDataLimitFetched = true
                    McLog.d(TAG, "getUserDataLimit: onFailed:$error")
                    notifyOnCompletion(error)
                }

                override fun onSuccess(attributes: PDCScanService.PDCAttributesLimit) {
                    McLog.d(TAG, "getUserDataLimit: onSuccess:$attributes")
                    userDataLimitFetched = true
                    mDetailsAdapter.userDataLimit = attributes
                    notifyOnCompletion(null)
                }
            }, buildOtherParams())
        }

        // The profile request always runs, whichever branch was taken above.
        mPDCManager.userProfileService.getProfile(object : PDCUserProfileService.PDCGetProfileListener {
            override fun onFailed(error: PDCError) {
                userProfileFetched = true
                McLog.d(TAG, "getProfile: onFailed:$error")
                notifyOnCompletion(error)
            }

            override fun onSuccess(getUserProfile: PDCUserProfileService.PDCGetUserProfile) {
                McLog.d(TAG, "getProfile: onSuccess:$getUserProfile")
                mDetailsAdapter.setUserProfile(getUserProfile)
                userProfileFetched = true
                notifyOnCompletion(null)
            }
        }, buildOtherParams())

    }

    /**
     * The count is 0 when there is no cached scan result or it has no details.
     */
    fun getBreachCount(): Int = cachedScanResult?.details?.size ?: 0

    fun getPrivacyUrl(): String {
        return mUserInfoProvider.privacyNoticeURL
    }

    /**
     * The analytics detail name depends on the field type. Types not listed, such as ALL_INFO,
     * give an empty string.
     */
    fun getScreenDetails(): String {
        return when (mFieldType) {
            ProfileFieldType.NAMES          -> "personal_data_cleanup_manage_name"
            ProfileFieldType.EMAIL_ADDRESSES-> "personal_data_cleanup_manage_email"
            ProfileFieldType.PHONE_NUMBERS  -> "personal_data_cleanup_manage_phone"
            ProfileFieldType.LOCATIONS      -> "personal_data_cleanup_manage_location"
            ProfileFieldType.DOB            -> "personal_data_cleanup_manage_date_of_birth"
            else -> ""
        }
    }

    val screenName:String get() = when (mFieldType) {
        ProfileFieldType.NAMES          -> "personal_data_cleanup_monitored_names"
        ProfileFieldType.EMAIL_ADDRESSES-> "personal_data_cleanup_monitored_email"
        ProfileFieldType.PHONE_NUMBERS  -> "personal_data_cleanup_monitored_phone"
        ProfileFieldType.LOCATIONS      -> "personal_data_cleanup_monitored_location"
        ProfileFieldType.DOB            -> "personal_data_cleanup_monitored_date_of_birth"
        else -> ""
    }

    /**
     * A new LiveData is created on every call, so an observer of an earlier instance gets no
     * further updates. A cached user data limit, if present, is copied into the adapter at once.
     */
    fun initialize(fieldType: ProfileFieldType): MutableLiveData<PDCDetailsStatus> {
        mDetailsLiveData =  MutableLiveData()
        this.mFieldType = fieldType
        // Create Adapter
        mDetailsAdapter = PDCSettingDetailsAdapterFactory.getSettingDetailsAdapter(fieldType)

        // Set User limits if present
        mPDCManager.scanService.cachedUserDataLimit?.let {
            mDetailsAdapter.userDataLimit = it
        }

        return mDetailsLiveData
    }

    /**
     * The callbacks may run on other threads, so this method is synchronized. It sets the error
     * and checks both flags as one step, and it uses postValue rather than setValue.
     */
    @Synchronized
    fun notifyOnCompletion(pdcError: PDCError?) {
        if (pdcError != null) {
            lastError = pdcError
        }
        // The posted status pairs whether the adapter holds all details with the last error, if
        // any. For example, a failed limit call and a successful profile call post a status that
        // carries the limit error.
        if (userDataLimitFetched && userProfileFetched) {
            McLog.d(TAG, "Operation completed notifying")
            mDetailsLiveData.postValue(PDCDetailsStatus(mDetailsAdapter.hasAllDetails(), lastError))
        } else {
            McLog.d(TAG, "Operation not yet completed UserProfile:$userProfileFetched")
        }
    }

    fun pdcCheckScanResultAvailable() : PDCScanService.PDCGetScanResult? {
        return mPDCManager.scanService.cachedGetScanResult
    }

    /**
     * Returns an empty string, not null, when there is no cached scan result. Otherwise it formats
     * the next scan date as a short month and day.
     */
    fun pdcNextScanDate(): String? {
        val result = mPDCManager.scanService.cachedGetScanResult
        return if(result != null) {
            Utility.scanDate(result.nextScan, "MMM dd")
        } else {
            ""
        }
    }

    /**
     * A missing profile gives false, and a null subscription type is passed on as an empty string.
     */
    fun pdcRemediationOn(): Boolean {
        val profile = mPDCManager.userProfileService.cachedProfile
        return if(profile != null) {
            PDCSubscriptionType.pdfAutoRemediationOn(profile.subscriptionType ?: "")
        } else false
    }

    fun isPdcScanRunning(): Boolean {
        return mStateManager.isPersonalDataCleanupScanRunning
    }

    fun isPersonalDataCleanupSetupDone() : Boolean {
        return mStateManager.isPersonalDataCleanupSetupDone
    }

    companion object {
        /**
         * The string resource must hold two format placeholders, filled in order with used and
         * max, before it is converted from HTML.
         */
        fun getHtmlText(context: Context, resId: Int, used: Int, max:Int) : Spanned {
            return PDCUtils.getHtmlText(String.format(context.resources.getString(resId), used, max))
        }
    }
}
