/*
 * Backs a form for adding or editing one address in the user's data-cleanup profile.
 * initializePDCModel builds the editor state from an address and must run before any member that
 * reads the lateinit editor fields, location details or details flow. Place results fill those
 * fields, and isAddressExist checks entries against a cached copy of the saved profile.
 * updatePDCAddress rebuilds the address list and passes it to updateProfile, which posts PROGRESS
 * and then SUCCESS or FAILED through LiveData (also exposed as a Flow) and publishes analytics for
 * the outcome.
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
import com.zenrivio.sdk.pdc.PDCUserProfileService.PDCAddress
import com.zenrivio.sdk.pdc.PDCUserProfileService.PDCGetUserProfile
import com.zenrivio.sdk.pdc.PDCUserProfileService.PDCUserProfile
import com.zenrivio.sdk.pdc.helper.PDCCountry
import com.zenrivio.sdk.pdc.helper.PDCHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class PDCProfileUpdateViewModel @Inject constructor(
    application: Application,
    appStateManager: AppStateManager,
    productSettings: ProductSettings,
    mPDCManager: PDCManager,
    userInfoProvider: UserInfoProvider
) : AndroidViewModel(application) {

    var appStateManager: AppStateManager
    val productSettings: ProductSettings
    private val pdcManager: PDCManager
    val userInfoProvider: UserInfoProvider
    private var currentCountry: Country? = null

    /**
     * Resolved once at construction from the device culture; getCountryInfo re-reads the culture
     * on every call instead of using this value.
     */
    val mPdcCountry: PDCCountry
    /**
     * The three lateinit properties are set only by initializePDCModel, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mPDCEditorFields: PDCAddressEditorFields
    private lateinit var locationDetails: PDCLocationDetails
    private lateinit var mPDCUpdateProfileDetailsState: MutableStateFlow<PDCLocationDetails>

    /**
     * Compose state that initializePDCModel resets to false each time a form is built.
     */
    val pdcLocationAddorUpdateProgress: MutableState<Boolean> = mutableStateOf(false)
    /**
     * postValue lets the SDK callbacks in updateProfile report status from any thread.
     */
    var pdcUpdateProfileLiveData: MutableLiveData<PDCProfileStatus> = MutableLiveData()
    /**
     * The Flow emits the latest posted status to each new collector, so a screen that starts
     * collecting late still sees the current state.
     */
    private val pdcProfileLiveDataFlow: Flow<PDCProfileStatus> =
        pdcUpdateProfileLiveData.asFlow()
    private var cachedUserProfile: PDCGetUserProfile? = null


    init {
        this.appStateManager = appStateManager
        this.productSettings = productSettings
        this.pdcManager = mPDCManager
        this.userInfoProvider = userInfoProvider

        mPdcCountry = PDCHelper.getPdcCountry(userInfoProvider.deviceCulture)
        // Resolve the country off the main thread and refresh the selectable states once known
        BackgroundWorker.getSharedHandler().post {
            currentCountry = PDCCountryList.getCountry(application, mPdcCountry)
            currentCountry?.takeIf { ::mPDCEditorFields.isInitialized }?.let {
                // Runs on a background handler and may finish before or after initializePDCModel,
                // which reads currentCountry (or loads it itself) when it builds the states list.
                mPDCEditorFields.statesList.value = it.states
            }
        }

        // Snapshot taken at construction; addresses saved through updateProfile replace its
        // addresses, so isAddressExist and updatePDCAddress compare against what was last saved.
        cachedUserProfile = mPDCManager.userProfileService.cachedProfile
    }

    /**
     * A new params object is built for each update, tagged with a fixed screen name.
     */
    private fun createOtherParams(): PDCManager.PDCOtherParams {
        val params = PDCManager.PDCOtherParams()
        params.addScreenName("bottom_sheet")
        return params
    }

    /**
     * Event id, action and screen name are fixed, and labels 7 and 8 are always "0". Callers pass
     * "1" for name, location and date of birth on success and "0" on failure.
     */
    private fun publishActionAnalytics(
        status: String,
        errorDetail: String,
        name: String,
        locaiton: String,
        dob: String,
        modifielData: String
    ) {
        PersonalDataCleanupActionAnalytics(
            hitEventId = "pps_pdc_profile_updated",
            hitAction = "pps_pdc_profile_updated",
            hitScreenName = "data_broker_scan_result",
            result = status,
            resultDetails = errorDetail,
            hitLabel4 = name,
            hitLabel5 = locaiton,
            hitLabel6 = dob,
            hitLabel7 = "0",
            hitLabel8 = "0",
            hitLabel9 = modifielData
        ).publish()
    }

    private fun getCountryInfo(): PDCCountry {
        return PDCHelper.getPdcCountry(userInfoProvider.deviceCulture)
    }

    fun getPrivacyURL(): String {
        return appStateManager.privacyURL
    }

    /**
     * Returns null when there is no cached profile, no address list, or the index is at or beyond
     * the list size.
     */
    fun getEditableLocation(index: Int): PDCAddress? {
        var address: PDCAddress? = null
        val addresses = cachedUserProfile?.userProfile?.addresses
        if (addresses != null && index < addresses.size) {
            address = addresses[index]
        }
        return address
    }


    /**
     * Returns the flow instance created by the most recent initializePDCModel call.
     */
    fun getPdcLocationDetails(): MutableStateFlow<PDCLocationDetails> {
        return mPDCUpdateProfileDetailsState
    }

    fun getPdcpdateProfileLiveDataAsFlow(): Flow<PDCProfileStatus> {
        return pdcProfileLiveDataFlow
    }



    /**
     * Each call rebuilds all form state and a new details flow, so collectors of an earlier flow
     * do not see the new form. If the background lookup has not finished, the country is loaded on
     * the calling thread, and the non-null assertion on it requires that lookup to succeed. Null
     * parts of the address become empty strings.
     */
    fun initializePDCModel(mPdcAddress: PDCAddress) {
        pdcLocationAddorUpdateProgress.value = false
        val country = currentCountry ?: run {
            currentCountry = PDCCountryList.getCountry(getApplication(), mPdcCountry)
            currentCountry
        }
        // The country field comes from the device-culture country, not from the address being
        // edited.
        val addressField = PDCAddressEditAddressField(
            country = PDCFieldUtils.getCountry(mPdcCountry),
            streetAddress = PDCFieldUtils.getStreetAddress(mPdcCountry, mPdcAddress.streetAddress.orEmpty()),
            unit = PDCFieldUtils.getUnit(mPdcAddress.unit.orEmpty()),
            city = PDCFieldUtils.getCityOrTown(mPdcCountry, mPdcAddress.city.orEmpty()),
            regionOrState = PDCFieldUtils.getRegionOfStateField(mPdcCountry, mPdcAddress.state.orEmpty()),
            postcode = PDCFieldUtils.getPostalCodeField(mPdcCountry, mPdcAddress.postalCode.orEmpty())
        )
        // statesList is held in Compose state so the background lookup in init can replace it
        // after the form is built.
        mPDCEditorFields = PDCAddressEditorFields(
            address = mutableStateOf(addressField),
            statesList = mutableStateOf(country!!.states),
        )

        locationDetails = PDCLocationDetails(
            header = PDCLocationHeader(
                0,
                notes = R.string.pdc_add_or_edit_location_desc
            ),
            editorFields = mPDCEditorFields,
            footer = PDCLocationFooter(
                icon = R.drawable.ic_pdc_lock,
                description = R.string.ftm_setup_privacy_notice,
                learnMore = PDCLocationAction(
                    R.string.learn_more,
                    actionHandler = {
                    }
                )
            ),
            actionDetails = mutableStateOf(
                PDCLocationActionDetails(
                    primaryAction = PDCLocationAction(
                        R.string.pdc_settings_save,
                        false,
                        enableButton = { mPDCEditorFields.isAddressValid() },
                        actionHandler = {
                        }
                    ),
                    primaryLastTabAction = PDCLocationAction(
                        R.string.pdc_profile_reg_check_btn_text,
                        false,
                        enableButton = { mPDCEditorFields.isAddressValid() },
                        actionHandler = {
                        }
                    ),
                    secondaryAction = PDCLocationAction(
                        R.string.cancel_text,
                        actionHandler = {

                        }
                    )
                )
            )
        )
        mPDCUpdateProfileDetailsState = MutableStateFlow(locationDetails)
    }

    /**
     * Builds an address from the current field values and compares it with each cached address
     * using the current country's rules. It returns false when there is no cached profile or no
     * address list.
     */
    fun isAddressExist(addressField: PDCAddressEditAddressField): Boolean {
        val pdcAddress = PDCAddress(
            state = addressField.regionOrState?.value,
            city = addressField.city.value,
            country = addressField.country.value,
            streetAddress = addressField.streetAddress.value,
            postalCode = addressField.postcode.value,
            unit = addressField.unit.value
        )
        cachedUserProfile?.userProfile?.addresses?.let {
            val countryInfo = getCountryInfo()
            for (address in it) {
                if (pdcAddress.isSame(address, countryInfo))
                    return true
            }
        }
        return false
    }

    fun isAddressValid(name: String?): Boolean {
        return PDCUtils.isAddressFieldValid(name)
    }

    /**
     * Builds the notice text as a span in primaryColor followed by a clickable span in
     * secondaryColor, each followed by a space. With a null context, both lookups give null and
     * the result is just " ".
     */
    fun learnHowMcAfeeProtectText(
        context: Context?, primaryColor: Int, secondaryColor: Int,
        csPrivacyPolicy: ClickableSpan
    ): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        // If context is null the safe call yields null and the segment is left empty.
        val secureWithMcAfee = context?.resources?.getString(
            R.string.pdc_info_secure_with_mcafee,
            Utils.getAppName(productSettings)
        ).orEmpty()


        stringBuilder.append(
            SpannableUtils.spanText(
                primaryColor,
                0,
                secureWithMcAfee.length,
                secureWithMcAfee
            )
        )
        // This yields a single space between the two segments.
        stringBuilder.append(" ")

        val privacyNotice = context?.resources?.getString(R.string.pdc_privacy_notice)
        if (privacyNotice != null) {
            stringBuilder.append(
                SpannableUtils.spanWithHyperLinkText(
                    secondaryColor,
                    0,
                    privacyNotice.length,
                    privacyNotice,
                    csPrivacyPolicy
                )
            )
            stringBuilder.append(" ")
        }

        return stringBuilder
    }

    /**
     * Screen name and type are fixed, and only the details vary per call.
     */
    fun sendScreenAnalytics(screenDetails: String) {
        PersonalDataCleanupScreenAnalytics(
            screenName = "setup_personal_data_cleanup_form",
            screenDetails = screenDetails,
            screenType = "form"
        ).publish()
    }

    /**
     * Street, city, state and postcode come from the static getters on PlacesUtils rather than
     * from place, and each cast requires its getter to return a String. The argument is used only
     * for the country code.
     */
    fun setAddressField(place: Place) {
        // Works on a copy so that assigning it back at the end replaces the state value and lets
        // Compose observe the change.
        val newAddressField = mPDCEditorFields.address.value.newField()

        newAddressField.streetAddress.value = PlacesUtils.getStreetAddressName() as String
        newAddressField.city.value = PlacesUtils.getCityName() as String
        // For the UK, the Places state name is mapped to a region's short name, or "" when no
        // region matches.
        val sortCode = if (mPdcCountry.isUK) {
            PDCCountryList.mapUKRegion(PlacesUtils.getStateName() as String)?.let {
                it.sortName
            } ?: run {
                ""
            }
        } else {
            PlacesUtils.getStateName() as String
        }

        // The region is written only for countries other than the UK; for the UK the copied field
        // keeps its previous value.
        if (!mPdcCountry.isUK)
            newAddressField.regionOrState?.value = sortCode
        newAddressField.postcode.value = PlacesUtils.getPostalCode() as String

        // Takes the short name of the first address component typed "country". If there is none,
        // the country field keeps its copied value.
        place.addressComponents?.let { addressComponents ->
            addressComponents.asList()?.firstOrNull { component ->
                component.types.contains("country")
            }?.shortName?.let {
                newAddressField.country.value = it
            }
        }
        mPDCEditorFields.address.value = newAddressField

    }

    /**
     * Every cached address that matches old is replaced by edited; if none matches, edited is
     * appended. For example, cached [A, B] with old matching B gives [A, edited], and no match
     * gives [A, B, edited]. With no cached profile, nothing is sent and no status is posted.
     */
    fun updatePDCAddress(old: PDCAddress, edited: PDCAddress) {
        val updatedProfile: PDCUserProfile? = cachedUserProfile?.userProfile
        if (updatedProfile != null) {
            val addresses = ArrayList<PDCAddress>()
            var isUpdated = false
            val countryInfo: PDCCountry = getCountryInfo()
            val oldAddresses = updatedProfile.addresses
            if (oldAddresses != null && oldAddresses.isNotEmpty()) {
                for (address in oldAddresses) {
                    if (address.isSame(old, countryInfo)) {
                        isUpdated = true
                        addresses.add(edited)
                    } else {
                        addresses.add(address)
                    }
                }
            }
            if (!isUpdated) {
                addresses.add(edited)
            }
            // Only the addresses are set; every other profile field is passed as null.
            updateProfile(
                PDCUserProfileService.PDCUserProfile(null, null, null, addresses, null, null, null)
            )
        }
    }

    fun updatePdcSetupDetails() {
        // Puts the details built by initializePDCModel back into the flow, replacing any value set
        // through the MutableStateFlow returned by getPdcLocationDetails.
        mPDCUpdateProfileDetailsState.value = locationDetails
    }

    fun updateProfile(userProfile: PDCUserProfile) {
        // PROGRESS is posted before the request, so observers see it before either callback
        // result.
        pdcUpdateProfileLiveData.postValue(PDCProfileStatus(UpdateProfileStatus.PROGRESS))
        pdcManager.userProfileService.updateProfile(userProfile,
            object :
                PDCUserProfileService.PDCProfileListener {
                override fun onFailed(pdcError: PDCError) {
                    // Analytics are published before FAILED is posted, and the error's message is
                    // recorded as text.
                    publishActionAnalytics(
                        status = "failure",
                        errorDetail = pdcError.message.toString(),
                        name = "0",
                        locaiton = "0",
                        dob = "0",
                        modifielData = "addresses"
                    )
                    pdcUpdateProfileLiveData.postValue(
                        PDCProfileStatus(
                            UpdateProfileStatus.FAILED,
                            pdcError
                        )
                    )
                }

                override fun onSuccess() {
                    // Any successful update marks profile setup as done in app state.
                    appStateManager.isPersonalDataCleanupProfileDone = true
                    // Only the addresses of the cache are replaced, and only when the sent profile
                    // had addresses and a cached profile already exists. This keeps isAddressExist
                    // and later updatePDCAddress calls in line with what was saved.
                    userProfile.addresses?.let { addresses ->
                        cachedUserProfile = cachedUserProfile?.let { it.copy(userProfile = it.userProfile.copy(addresses = addresses)) }
                    }
                    // On success, SUCCESS is posted before the analytics event, which is the
                    // reverse of the failure path.
                    pdcUpdateProfileLiveData.postValue(PDCProfileStatus(UpdateProfileStatus.SUCCESS))
                    publishActionAnalytics(
                        status = "success",
                        errorDetail = "",
                        name = "1",
                        locaiton = "1",
                        dob = "1",
                        modifielData = "addresses"
                    )
                }
            },
            createOtherParams()
        )
    }

    /**
     * updateProfile posts PROGRESS, SUCCESS and FAILED.
     */
    enum class UpdateProfileStatus {
        IDLE, PROGRESS, SUCCESS, FAILED
    }


    /**
     * error is set only together with FAILED and defaults to null otherwise.
     */
    data class PDCProfileStatus(
        val pdcProfileState: UpdateProfileStatus,
        val error: PDCError? = null
    )

}
