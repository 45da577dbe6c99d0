/*
 * Lets the user add a new location to a personal data cleanup profile or edit an existing one, on
 * a Compose screen hosted in a fragment. onCreate picks add or edit mode from an index, loads the
 * matching address from the view model and prepares the Places SDK. The screen's callbacks lead to
 * saving, cancelling, opening the privacy page or picking an address by autocomplete. Saving
 * checks connectivity, builds one address from the editor fields and asks the view model to store
 * it. The view model's status live data then drives either a delayed move to the details screen or
 * a retry popup, which gives way to an error-support screen after repeated failures.
 */
package com.zenrivio.pdc.ui.fragment

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PlacesUtils
import com.android.mcafee.util.PopupUtility
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupActionAnalytics
import com.zenrivio.pdc.ui.viewmodel.PDCProfileUpdateViewModel
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCUserProfileService
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * This fragment is used to display add or update location screen.
 */
class PDCAddOrEditLocationFragment : PDCBaseFragment() {
    /**
     * Counts failed updates for this fragment instance and nothing here resets it. Traced through
     * onProfileUpdateFailed, failures one to three show the retry popup and the fourth and later
     * ones open error support.
     */
    private var failureCount = 0
    /**
     * Assigned in onCreate, so any use before that point throws.
     */
    private lateinit var mViewModel: PDCProfileUpdateViewModel

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created.
     * Only a RESULT_OK result that carries data changes the address fields; a cancelled pick
     * leaves them as they were.
     */
    private val placePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                val place = Autocomplete.getPlaceFromIntent(it)
                PlacesUtils.getSelectedAddress(place)
                mViewModel.setAddressField(place)
            }
        }
    }

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * The default is an empty address with its current flag false, used in add mode. In edit mode
     * onCreate replaces it, and createProfile passes it as the old address and reuses its current
     * flag for the new one.
     */
    private var currentAddress: PDCUserProfileService.PDCAddress = PDCUserProfileService.PDCAddress("", "", "", false, null, null, null)
    /**
     * -1 means add mode, and any value of 0 or more selects an existing location to edit.
     */
    protected var mEditableIndex = -1

    @StringRes
    private fun getTitleResId(): Int {
        // An index of 0 counts as edit mode, so the check is >= 0 rather than > 0.
        return if (mEditableIndex >=0) {
            R.string.pdc_edit_location_title
        } else {
            R.string.pdc_add_location_title
        }
    }


    /**
     * Called from the Compose save button and from the retry popup's primary button. It returns
     * true on both the online and the offline path.
     */
    fun saveLocation(): Boolean {
        McLog.d(Tag, "Add/Edit location")

        // The progress flag is set before the connectivity check and cleared again on the offline
        // path.
        mViewModel.pdcLocationAddorUpdateProgress.value = true
        if (mCommonPhoneUtils.isConnectedToInternet(context)) {
            createProfile()
        } else {
            mViewModel.pdcLocationAddorUpdateProgress.value = false
            // On the offline path the no-internet screen gets the same title this screen shows,
            // plus the "LOCATIONS" field type.
            val scanningTitle = requireActivity().resources.getString(getTitleResId())
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    scanningTitle, "LOCATIONS"
                )
            )
        }
        return true
    }

    private fun onProfileUpdateDone(isSuccess: Boolean) {
        McLog.d(Tag, "PDC Create Profile completed is SUccess:$isSuccess")
        mViewModel.pdcLocationAddorUpdateProgress.value = false
    }


    /**
     * Waits 1000 ms on the UI handler before navigating. runOnUi then posts through the activity,
     * so nothing runs if the fragment has been detached by then.
     */
    private fun scheduleSuccessNavigation() {
        UIThreadHandler.postDelayed({
            runOnUi()
        }, 1000)
    }

    private fun runOnUi() {
        activity?.runOnUiThread {
            navigateToSettingDetails()
        }
    }


    private fun navigateToSettingDetails() {
        // If the fragment is detached, this returns before clearing the progress flag or
        // navigating.
        activity ?: return
        onProfileUpdateDone(true)
        val bundle = Bundle()
        // The details screen reads this key to know which kind of profile field to show.
        bundle.putString("fieldType", "LOCATIONS")
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_pdcAddOrEditLocationFragment_to_pdcSettingDetailsFragment,
            R.id.pdcSettingDetailsFragment,
            bundle
        )
    }

    private fun openPrivacyUrl() {
        CommonPhoneUtils().openBrowser(requireContext(), mViewModel.getPrivacyURL())
    }

    private fun initPlacesClient() {
        // Places.initialize runs only when the SDK is not yet set up, so reopening this screen
        // does not initialize it again with the key.
        if (!Places.isInitialized()) {
            Places.initialize(requireActivity(), PlacesUtils.getGooglePlacesApiKey(mConfigManager))
        }
        Places.createClient(requireActivity())
    }

    private fun launchPlaceAutocomplete() {
        // Specify the fields to return.
        val fields = listOf(
            Place.Field.ID,
            Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS
        )

        // Start the autocomplete intent restricted to addresses in the profile's country.
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.OVERLAY, fields
        ).setTypeFilter(TypeFilter.ADDRESS)
            .setCountry(mViewModel.mPdcCountry.country)
            .build(requireActivity())
        placePickerLauncher.launch(intent)
    }

    /**
     * errorCode falls back to "unknown code" when status or its code is null. The first NavOptions
     * pops back to the scanning fragment but keeps it. The options for the error screen's back
     * button also remove the scanning fragment.
     */
    private fun showErrorSupport(status: PDCError?) {
        val errorCode = status?.code ?: "unknown code"
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.pdcScanningFragment, false)
            .build()
        val errorSupportData = ErrorSupportData(
            errorCode = errorCode,
            screenTitle = getString(R.string.pdc_dashboard_list_toolbar_title),
            primaryActionBtnText = getString(R.string.go_to_dashboard),
            analyticsSupportData = ErrorAnalyticsSupportData("", "", ""),
            nextScreenOfErrorScreen = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT")
                .toString(),
            backBtnOfErrorScreenNext = NavOptions.Builder()
                .setPopUpTo(R.id.pdcScanningFragment, true).build(),
        ).toJson()

        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupportData), options
        )

    }

    private fun observeProfileUpdate() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // Because this runs from onViewCreated, each new view registers exactly one observer.
        mViewModel.pdcUpdateProfileLiveData.observe(viewLifecycleOwner) { status ->
            onStatusChanged(status)
        }
    }

    private fun onStatusChanged(status: PDCProfileUpdateViewModel.PDCProfileStatus) {
        McLog.d(Tag, "Status: $status")
        // Only SUCCESS and FAILED act here. Any other state leaves the progress flag and the
        // screen unchanged.
        when (status.pdcProfileState) {
            PDCProfileUpdateViewModel.UpdateProfileStatus.SUCCESS -> scheduleSuccessNavigation()
            PDCProfileUpdateViewModel.UpdateProfileStatus.FAILED -> onProfileUpdateFailed(status.error)
            else -> {
                // not interesting
            }
        }
    }

    private fun onProfileUpdateFailed(status: PDCError?) {
        onProfileUpdateDone(false)
        if (failureCount >= 3) {
            showErrorSupport(status)
        } else {
            showRetryPopup()
        }
        failureCount++
    }

    private fun showRetryPopup() {
        PopupUtility.showPopup(
            requireContext(),
            getString(R.string.pdc_error_title),
            getString(R.string.pdc_error_add_profile_description),
            getString(R.string.try_again), getString(R.string.dismiss),
            object : PopupUtility.OnClickListener {
                override fun onClick() {
                    saveLocation()
                }
            }, secondaryBtnClickListener = object : PopupUtility.OnClickListener {
                override fun onClick() {
                    findNavController().popBackStack()
                }
            }
        )
    }

    /**
     * Raises the progress flag again because the retry popup reaches here through saveLocation.
     * The editor fields become a profile built with the device culture and the existing current
     * flag. single() expects exactly one address and throws on zero or several. A null address
     * list sends no update.
     */
    private fun createProfile(): Boolean {
        McLog.d(Tag, "Creating profile")
        mViewModel.pdcLocationAddorUpdateProgress.value = true
        val state = mViewModel.getPdcLocationDetails().value
        val addresses = state.editorFields.asPDCUserProfile(
            mViewModel.userInfoProvider.deviceCulture, currentAddress.current
        ).addresses
        addresses?.single()?.let {
            mViewModel.updatePDCAddress(currentAddress, it)
        }
        return true
    }

    /**
     * Injection has to run before the factory is used on the next line. A saved "index" takes
     * priority over the argument, and -1 is used when both are absent. For example, an argument
     * index of 2 gives edit mode and loads location 2. If that lookup returns null, the empty
     * address is kept but the title still reads as edit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, mViewModelFactory)[PDCProfileUpdateViewModel::class.java]
        if (savedInstanceState != null) {
            mEditableIndex = savedInstanceState.getInt(
                "index", arguments?.get("index") as? Int ?: -1
            )
        } else {
            arguments?.let {
                mEditableIndex = it.get("index") as? Int ?: -1
            }
        }
        if (mEditableIndex >= 0) {
            mViewModel.getEditableLocation(mEditableIndex)?.let {
                currentAddress = it
            }
        }
        // The view model is seeded with either the loaded address or the empty default, so the
        // editor starts from the same address that createProfile later treats as the old one.
        mViewModel.initializePDCModel(currentAddress)
        initPlacesClient()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title is resolved once when the content is set, from the mode fixed in onCreate.
        return ComposeView(requireContext()).apply {
            setContent {
                PDCAddOrEditLocationCompose(
                    viewModel = mViewModel,
                    title = resources.getString(getTitleResId()),
                    resources = resources,
                    clickListener = object : PDCAddOrEditLocationClickListener {
                        override fun onCancel() {
                            // Cancelling publishes the enrollment-skip analytics event before
                            // going back, in both add and edit mode.
                            PersonalDataCleanupActionAnalytics(
                                hitAction = "pps_pdc_enrollment_skip",
                                hitEventId = "pps_pdc_enrollment_skip",
                                hitScreenName = "setup_personal_data_cleanup_form"
                            ).publish()

                            findNavController().popBackStack()
                        }

                        override fun onClickLearnMore() {
                            openPrivacyUrl()
                        }

                        override fun onSave() {
                            saveLocation()
                        }

                        override fun launchPlaceAutoCompleteAction() {
                            launchPlaceAutocomplete()
                        }

                    })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached here, after the view exists, because it depends on
        // viewLifecycleOwner.
        observeProfileUpdate()
        mViewModel.sendScreenAnalytics("personal_data_cleanup_enrolment_name")
    }

    companion object {
        private const val Tag = "PDCAddOrEditLocationFragment"
    }
}
