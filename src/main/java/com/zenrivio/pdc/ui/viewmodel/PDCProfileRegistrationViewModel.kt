/*
 * Drives a three-step profile registration form (name and date of birth, address, review) and
 * submits the finished profile to the SDK's user profile service. initializePDCModel builds the
 * editor fields, tab data and button actions and wraps them in a MutableStateFlow. moveToTab,
 * setAddressField and setCalendarDate then change that model in place or swap in new field
 * objects. createProfile posts PROGRESS and then SUCCESS or FAILED to LiveData, which is also
 * exposed as a Flow. The country's state list is loaded on a background handler from init, and
 * again synchronously if still missing. initializePDCModel must run before any member that reads
 * the lateinit model fields, or those reads throw.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PlacesUtils
import com.android.mcafee.util.SpannableUtils
import com.google.android.libraries.places.api.model.Place
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupActionAnalytics
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.data.Country
import com.zenrivio.pdc.ui.utils.PDCCountryList
import com.zenrivio.pdc.ui.utils.PDCFieldUtils
import com.zenrivio.pdc.ui.utils.PDCUtils
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.helper.PDCCountry
import com.zenrivio.sdk.pdc.helper.PDCHelper
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PDCProfileRegistrationViewModel @Inject constructor(
    application: Application, var appStateManager: AppStateManager,
    val productSettings: ProductSettings, private val mPDCManager: PDCManager,
    val userInfoProvider: UserInfoProvider
) : AndroidViewModel(application) {

    /**
     * Null until loadCountry or initializePDCModel fills it, whichever runs first;
     * initializePDCModel requires it to be non-null once its own lookup has run.
     */
    private var country: Country? = null

    companion object {
        /**
         * Held in the companion object, so every instance of this ViewModel shares these tab
         * objects and their mutable isPageShown flags; initializePDCModel resets the flags for
         * that reason.
         */
        private val tabs = createTabs()

        /**
         * Builds tabs with indices 0 to 2, shown on their unselected state as "1", "2" and "3".
         * Only the first has description resources (the others pass -1), and only the first starts
         * with isPageShown set.
         */
        private fun createTabs(): List<PDCSetupTab> {
            return listOf(
                PDCSetupTab(
                    title = R.string.enter_your_info,
                    description = com.zenrivio.pdc.ui.R.string.pdc_why_mcafee_need_your_info_ext,
                    descriptionPrefix = com.zenrivio.pdc.ui.R.string.pdc_why_mcafee_need_your_info_ext_prefix,
                    index = 0,
                    textOnSelectedResId = com.zenrivio.pdc.ui.R.string.pdc_broker_details_name,
                    textOnUnSelected = "1",
                    tabFlags = PDCSetupFlags(isPageShown = true)
                ),
                PDCSetupTab(
                    title = R.string.enter_your_address,
                    description = -1,
                    descriptionPrefix = -1,
                    index = 1,
                    textOnSelectedResId = com.zenrivio.pdc.ui.R.string.pdc_broker_details_address_header,
                    textOnUnSelected = "2",
                    tabFlags = PDCSetupFlags()
                ),
                PDCSetupTab(
                    title = R.string.review_your_info,
                    description = -1,
                    descriptionPrefix = -1,
                    index = 2,
                    textOnSelectedResId = com.zenrivio.pdc.ui.R.string.review,
                    textOnUnSelected = "3",
                    tabFlags = PDCSetupFlags()
                )
            )
        }

        const val MIN_DOB_IN_DAYS = 6573 // 18 years
        const val ANALYTICS_SCREEN_NAME_DETAILS = "personal_data_cleanup_enrolment_name"
    }

    /**
     * Assigned only at the end of initializePDCModel; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPDCSetupDetailsState: MutableStateFlow<PDCSetupDetails>

    /**
     * Returns whichever flow initializePDCModel last created, so callers holding an earlier flow
     * do not see a later re-initialisation.
     */
    val pdcSetupDetails: MutableStateFlow<PDCSetupDetails>
        get() = mPDCSetupDetailsState

    private lateinit var mPDCSetupTabData: PDCSetupTabData
    private lateinit var mPDCSetupDetails: PDCSetupDetails
    private lateinit var mPDCEditorFields: PDCEditorFields

    /**
     * Computed once at construction from the device culture; it selects the country list entry,
     * the address field variants and the UK-only region handling in setAddressField.
     */
    val mPdcCountry: PDCCountry = PDCHelper.getPdcCountry(userInfoProvider.deviceCulture)

    /**
     * Replaced by createCalenderInstance; the date of birth validator reads it through the
     * calendar getter each time, so it always checks the latest instance.
     */
    private var mCal = Calendar.getInstance()

    val calendar: Calendar
        get() = mCal


    data class PDCProfileStatus(
        val pdcProfileState: CreateProfileStatus,
        val error: PDCError? = null,
    )

    enum class CreateProfileStatus {
        IDLE,
        PROGRESS,
        SUCCESS,
        FAILED
    }

    /**
     * When true, isTabShownAt treats only the last tab as shown; initializePDCModel resets it to
     * false.
     */
    val pdcSetupProgress = mutableStateOf(false)
    var pdcCreateProfileLiveData = MutableLiveData<PDCProfileStatus>()
    /**
     * Derived from the LiveData above, so it emits the same PDCProfileStatus values that
     * createProfile posts.
     */
    val pdcCreateProfileLiveDataAsFlow = pdcCreateProfileLiveData.asFlow()

    /**
     * Starts true, so the info dialog is shown until dismissPdcInfoDialog is called.
     */
    private val showPdcDialogState = MutableStateFlow(true)
    val showPdcDialog = showPdcDialogState.asStateFlow()

    init {
        BackgroundWorker.getSharedHandler().post {
            // This runs off the main thread and may finish before or after initializePDCModel,
            // which loads the country itself when it is not set yet.
            loadCountry(application)
        }
    }

    /**
     * If initializePDCModel already ran, the editor fields exist and their statesList state is
     * updated so the UI picks up the states; otherwise initializePDCModel reads country itself.
     */
    private fun loadCountry(application: Application) {
        country = PDCCountryList.getCountry(application, mPdcCountry)
        country?.takeIf { ::mPDCEditorFields.isInitialized }?.let {
            mPDCEditorFields.statesList.value = it.states
        }
    }

    /**
     * Passed as a deferred lambda to PDCSetupTabData. Example with three tabs and pdcSetupProgress
     * true: only index 2 returns true, because the size 3 equals 2 + 1. Otherwise the answer comes
     * from the tab's own flags in the current state.
     */
    private fun isTabShownAt(index: Int): Boolean {
        return if (pdcSetupProgress.value) {
            mPDCSetupTabData.getTabsSize() == index + 1
        } else {
            mPDCSetupDetailsState.value.pdcSetupTabData.value.getTab(index).isTabShown()
        }
    }

    /**
     * The label arguments default to "0"; the success path passes "1" for name, location and date
     * of birth.
     */
    private fun publishProfileCreatedAnalytics(
        status: String,
        errorDetail: String,
        name: String = "0",
        locaiton: String = "0",
        dob: String = "0"
    ) {
        PersonalDataCleanupActionAnalytics(
            hitEventId = "pps_pdc_profile_created",
            hitAction = "pps_pdc_profile_created",
            hitScreenName = "data_broker_scan_result",
            result = status,
            resultDetails = errorDetail,
            hitLabel4 = name,
            hitLabel5 = locaiton,
            hitLabel6 = dob,
            hitLabel7 = "0",
            hitLabel8 = "0"
        ).publish()
    }

    /**
     * Callers that reset the picker get a fresh Calendar, and later date of birth validation uses
     * this same new instance.
     */
    fun createCalenderInstance(): Calendar {
        mCal = Calendar.getInstance()
        return mCal
    }

    /**
     * PROGRESS is posted before the request starts. The listener callbacks use postValue too, so
     * they may run on any thread.
     */
    fun createProfile(userProfile: PDCUserProfileService.PDCUserProfile) {
        pdcCreateProfileLiveData.postValue(PDCProfileStatus(CreateProfileStatus.PROGRESS))
        val params = PDCManager.PDCOtherParams()
        params.addScreenName("setup_personal_data_cleanup_form")
        mPDCManager.userProfileService.createProfile(userProfile, object : PDCUserProfileService.PDCProfileListener {
            override fun onFailed(error: PDCError) {
                publishProfileCreatedAnalytics(
                    "failure", error.message.toString()
                )
                pdcCreateProfileLiveData.postValue(
                    PDCProfileStatus(
                        CreateProfileStatus.FAILED,
                        error
                    )
                )
            }

            override fun onSuccess() {
                // The profile-done flag is set before SUCCESS is posted, so observers reacting to
                // SUCCESS already see it stored.
                appStateManager.isPersonalDataCleanupProfileDone = true
                pdcCreateProfileLiveData.postValue(PDCProfileStatus(CreateProfileStatus.SUCCESS))
                publishProfileCreatedAnalytics("success", "", "1", "1", "1")
            }
        }, params)
    }

    fun dismissPdcInfoDialog() {
        showPdcDialogState.value = false
    }

    fun getPrivacyURL(): String {
        return appStateManager.privacyURL
    }

    /**
     * Rebuilds the whole form model from scratch, so it can be called again to restart the flow
     * with empty fields on the first tab.
     */
    fun initializePDCModel() {
        pdcSetupProgress.value = false
        // The companion tabs keep their flags between instances, so every page is marked unseen
        // and then only the first is marked seen. This lets moveToTab send screen analytics again
        // for tabs 1 and 2.
        tabs.forEach {
            it.tabFlags.isPageShown = false
        }
        tabs[0].tabFlags.isPageShown = true
        // The lambda is only evaluated later. It reads mPDCSetupDetailsState, which is assigned at
        // the end of this method.
        mPDCSetupTabData = PDCSetupTabData(tabs) { isTabShownAt(it) }
        // Fallback for when the background loadCountry has not finished; the lookup then runs on
        // the caller's thread.
        if (country == null) {
            country =
                PDCCountryList.getCountry(
                    getApplication<Application>(),
                    mPdcCountry
                )
        }
        mPDCEditorFields = PDCEditorFields(
            names =
            PDCSetupNameField(
                PDCFieldUtils.getFirstName(), PDCFieldUtils.getMiddleName(), PDCFieldUtils.getLastName()
            ),
            dob =
            mutableStateOf(
                PDCField(
                    title = R.string.pdc_field_dob,
                    hint = -1,
                    value = "",
                    postFixIcon = R.drawable.ic_dob_editor,
                    fieldConstraint = PDCFieldConstraint(
                        minLength = -1,
                        maxLength = -1
                    ) { resources, _, _ ->
                        resources.getString(R.string.dob_field_error)
                    },
                    fieldValidator = { value ->
                        value.trim().toString().isNotEmpty() &&
                                PDCUtils.getDate(calendar).second
                    }
                )
            ),
            address =
            mutableStateOf(
                PDCSetupAddressField(
                    PDCFieldUtils.getCountry(mPdcCountry),
                    PDCFieldUtils.getStreetAddress(mPdcCountry),
                    PDCFieldUtils.getUnit(),
                    PDCFieldUtils.getCityOrTown(mPdcCountry),
                    PDCFieldUtils.getRegionOfStateField(mPdcCountry),
                    PDCFieldUtils.getPostalCodeField(mPdcCountry)
                )
            ),
            statesList =
            mutableStateOf(
                country!!.states
            )
        )

        // Next is enabled per tab: tab 0 needs a valid name and date of birth, tab 1 a valid
        // address, tab 2 every field, and any other index is always enabled.
        val pdcSetupActionState1 =
            PDCSetupAction(caption = R.string.next, enableButton = {

                when (mPDCSetupTabData.selectedTabIndex.value) {
                    0 -> {
                        mPDCEditorFields.isNameDobValid()
                    }

                    1 -> {
                        mPDCEditorFields.isAddressValid()
                    }

                    2 -> {
                        mPDCEditorFields.isValid()
                    }

                    else -> {
                        true
                    }
                }
            }, enabled = true, actionHandler = {

            })
        // Enabled only when every editor field passes validation.
        val pdcSetupActionState2 =
            PDCSetupAction(
                caption = R.string.pdc_profile_reg_check_btn_text,
                enableButton = {
                    mPDCEditorFields.isValid()
                },
                enabled = true,
                actionHandler = {

                })
        val pdcSetupActionState3 =
            PDCSetupAction(
                caption = R.string.cancel_text,
                actionHandler = {
                })
        mPDCSetupDetails = PDCSetupDetails(
            pdcSetupTabData = mutableStateOf(mPDCSetupTabData),
            header = PDCSetupHeader(R.string.pdc_important, R.string.pdc_important_notes),
            editorFields = mPDCEditorFields,
            footer = PDCSetupFooter(
                R.drawable.ic_pdc_lock,
                R.string.ftm_setup_privacy_notice,
                PDCSetupAction(
                    R.string.learn_more,
                    actionHandler = { })
            ),
            actionDetails = mutableStateOf(
                PDCSetupActionDetails(
                    pdcSetupActionState1,
                    pdcSetupActionState2,
                    pdcSetupActionState3
                )
            )
        )

        // A new flow instance is created on every call, replacing the one that pdcSetupDetails
        // returned before.
        mPDCSetupDetailsState = MutableStateFlow(mPDCSetupDetails)
    }

    fun isAddressValid(name: String?): Boolean {
        return PDCUtils.isAddressFieldValid(name)
    }

    fun learnHowMcAfeeProtectText(
        context: Context?,
        primaryColor: Int,
        secondaryColor: Int,
        csPrivacyPolicy: ClickableSpan
    ): SpannableStringBuilder {
        val stringSpanBuild = SpannableStringBuilder()
        // If context is null the safe call yields null and the segment is left empty.
        val secureWithMcAfeeString = context?.resources?.getString(
            R.string.pdc_info_secure_with_mcafee,
            Utils.getAppName(productSettings)
        ).orEmpty()

        stringSpanBuild.append(
            SpannableUtils.spanText(
                primaryColor,
                0,
                secureWithMcAfeeString.length,
                secureWithMcAfeeString
            )
        )
        stringSpanBuild.append(" ")

        // With a null context both text segments are missing, and the result holds only the single
        // separating space.
        val privacyNotice = context?.resources?.getString(R.string.pdc_privacy_notice)
        privacyNotice?.let {
            stringSpanBuild.append(
                SpannableUtils.spanWithHyperLinkText(
                    secondaryColor,
                    0,
                    it.length,
                    it, csPrivacyPolicy
                )
            )
            stringSpanBuild.append(" ")
        }
        return stringSpanBuild
    }

    /**
     * Moving past the last tab does nothing. Example: with index 2 selected, 3 is not below the
     * size of 3, so moveToTab ignores it.
     */
    fun moveToNextTab() {
        moveToTab(mPDCSetupDetailsState.value.pdcSetupTabData.value.selectedTabIndex.value + 1)
    }

    fun moveToTab(tabIndex: Int) {
        if (tabIndex < mPDCSetupDetailsState.value.pdcSetupTabData.value.getTabsSize()) {
            mPDCSetupTabData.selectedTabIndex.value = tabIndex
            val tab = mPDCSetupTabData.getTab(tabIndex)
            // Screen analytics are sent only the first time tab 1 or 2 is reached after
            // initializePDCModel; tab 0 never sends one here.
            if (1 == tabIndex && false == tab.tabFlags.isPageShown) {
                sendScreenAnalytics("personal_data_cleanup_enrolment_address")
            } else if (2 == tabIndex && false == tab.tabFlags.isPageShown) {
                sendScreenAnalytics(
                    "personal_data_cleanup_enrolment_review"
                )
            }
            // Set after the check above, so returning to the same tab does not publish a second
            // screen event.
            tab.tabFlags.isPageShown = true
            // Builds a fresh wrapper around the same tab list, selected index state and
            // selectability lambda, then stores it into the details' state holder.
            mPDCSetupTabData =
                PDCSetupTabData(
                    mPDCSetupTabData.tabList,
                    mPDCSetupTabData.selectedTabIndex,
                    mPDCSetupTabData.isTabSelectable
                )
            mPDCSetupDetails.pdcSetupTabData.value = mPDCSetupTabData
            updatePdcSetupDetails()
        }
    }

    fun sendScreenAnalytics(screenDetails: String){
        PersonalDataCleanupScreenAnalytics(
            screenName = "setup_personal_data_cleanup_form",
            screenType = "form",
            screenDetails = screenDetails
        ).publish()
    }

    fun setAddressField(place: Place) {
        // Works on a copy from newField and assigns it back to the state at the end. Street, city
        // and postcode come from PlacesUtils rather than from the place argument.
        with((mPDCEditorFields.address.value).newField()) {
            with(streetAddress) {
                value = (PlacesUtils.getStreetAddressName())
            }
            with(city) {
                value = (PlacesUtils.getCityName())
            }

            val statesName = if (mPdcCountry.isUK) {
                PDCCountryList.mapUKRegion(PlacesUtils.getStateName())?.sortName ?: ""
            } else {
                PlacesUtils.getStateName()
            }

            // The region or state field is only written outside the UK, and the safe call skips it
            // when this address layout has no such field.
            if (!mPdcCountry.isUK) {
                regionOrState?.value = statesName
            }

            with(postcode){
                value = (PlacesUtils.getPostalCode())
            }

            // Takes the short name of the first address component typed "country"; if there is
            // none, the existing country value is kept.
            val country = place.addressComponents?.asList()
                ?.firstOrNull { findComponent ->
                    findComponent.types.contains("country")
                }?.shortName
            if (country != null) {
                this.country.value = country
            }
            // Assigning a new object to the state is what lets observers of the address field see
            // the changes.
            mPDCEditorFields.address.value = this
        }
    }

    /**
     * Only the formatted date text is used; the Boolean in the pair is ignored here. Validation
     * instead re-checks the calendar through the field validator.
     */
    fun setCalendarDate(calenderDetail: Pair<String, Boolean>) {
        (mPDCEditorFields.dob.value).apply {
            mPDCEditorFields.dob.value = this.newField(calenderDetail.first)
        }
    }

    fun showPdcInfoDialog() {
        showPdcDialogState.value = true
    }

    /**
     * StateFlow ignores a value equal to the one it already holds, and this passes the same
     * details object. Visible changes therefore reach observers through the Compose states inside
     * the object.
     */
    fun updatePdcSetupDetails() {
        mPDCSetupDetailsState.tryEmit(mPDCSetupDetails)
    }
}
