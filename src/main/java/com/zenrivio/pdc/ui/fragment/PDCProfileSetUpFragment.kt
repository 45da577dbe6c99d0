/*
 * Collects a user's profile for personal data cleanup through a Compose form and submits it for
 * creation. The form's callbacks reach the fragment through a click listener built in
 * onCreateView, which opens a date picker, a Places address autocomplete or the privacy page. On
 * review, that listener validates the fields held in the view model before asking it to create the
 * profile. The view model owns the shared state: the editor fields, the birth date calendar, the
 * progress flag and the creation status. The fragment observes that status to move on to scanning,
 * offer a retry or, after repeated failures, open the error support screen.
 */
package com.zenrivio.pdc.ui.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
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
import com.zenrivio.pdc.ui.utils.PDCUtils
import com.zenrivio.pdc.ui.viewmodel.PDCProfileRegistrationViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCSetupDetails
import com.zenrivio.sdk.pdc.PDCError
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import javax.inject.Inject

class PDCProfileSetUpFragment : PDCBaseFragment() {

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Counts failed creation attempts for this fragment instance; it only grows, so a later
     * success does not reset it.
     */
    private var retryCount = 0
    internal lateinit var mViewModel: PDCProfileRegistrationViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started. Only an OK result carrying data is handled; the chosen place
     * goes to the view model to fill the address field, and a cancelled search leaves the form
     * unchanged.
     */
    private val placeAutocompleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    val place = Autocomplete.getPlaceFromIntent(it)
                    PlacesUtils.getSelectedAddress(place)
                    mViewModel.setAddressField(place)
                }
            }
        }

    private val dateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            onDateSet(view, year, monthOfYear, dayOfMonth) }

    /**
     * Only clears the progress flag; the success value is logged and used nowhere else.
     */
    private fun onProfileCreateCompleted(success: Boolean) {
        McLog.d(TAG, "PDC Create Profile completed is SUccess:$success")
        mViewModel.pdcSetupProgress.value = false
    }

    /**
     * Shows progress first, then builds the profile from the editor fields, the birth date
     * calendar and the device culture, and checks it against the selected PDC country. On success
     * the flag stays on until the creation status arrives; on failure it is cleared here and false
     * goes back to the form. pdcSetupDetails must hold a value, since the cast throws otherwise.
     */
    fun validateAndCreateProfile(): Boolean {
        McLog.d(TAG, "Creating profile")
        mViewModel.pdcSetupProgress.value = true
        val fields = (mViewModel.pdcSetupDetails.value as PDCSetupDetails).editorFields
        val calendar = mViewModel.calendar
        val profile = fields.asPDCUserProfile(calendar, mViewModel.userInfoProvider.deviceCulture)
        return if (profile.isValid(true, mViewModel.mPdcCountry)) {
            mViewModel.createProfile(profile)
            true
        } else {
            McLog.i(TAG, "User Profile validation fails:$profile")
            mViewModel.pdcSetupProgress.value = false
            false
        }
    }

    /**
     * Waits one second after a successful creation before moving to scanning; navigateToScanning
     * checks that the fragment still has an activity when the delay ends.
     */
    private fun scheduleScanningNavigation() {
        UIThreadHandler.postDelayed({ runNavigationOnUiThread() }, 1000)
    }

    private fun runNavigationOnUiThread() {
        activity?.runOnUiThread { navigateToScanning() }
    }

    /**
     * Clearing the progress flag here, rather than when the SUCCESS status arrives, keeps the
     * spinner up through the one second delay.
     */
    private fun navigateToScanning() {
        if (activity == null) return

        onProfileCreateCompleted(true)
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_pdcProfileSetUpFragment_to_pdcScanningFragment,
            R.id.pdcScanningFragment
        )
    }

    fun openPrivacyPolicy() {
        CommonPhoneUtils().openBrowser(requireContext(), mViewModel.getPrivacyURL())
    }

    /**
     * Places is initialized once per process, and only when the configured key is non-empty.
     */
    private fun initializePlaces() {
        if (!Places.isInitialized()) {
            val apiKey = PlacesUtils.getGooglePlacesApiKey(mConfigManager)
            if (apiKey.isNotEmpty()) Places.initialize(requireActivity(), apiKey)
        }
        Places.createClient(requireActivity())
    }

    /**
     * Limits suggestions to addresses in the country chosen for PDC, and asks only for the ID,
     * address and address components of the picked place.
     */
    fun launchPlaceAutocomplete() {
        val fields =
            listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
            .setTypeFilter(TypeFilter.ADDRESS)
            .setCountry(mViewModel.mPdcCountry.country)
            .build(requireActivity())
        placeAutocompleteLauncher.launch(intent)
    }

    /**
     * DatePicker reports the month zero-based, which matches Calendar.MONTH, so it is stored
     * without adjustment; the view model's calendar is then formatted into the displayed date.
     */
    private fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        mViewModel.calendar.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
        updateCalendarDate()
    }

    /**
     * A null error becomes the code "unknown code". The navigation itself pops back to
     * pdcScanningFragment while keeping it. A second, inclusive pop-up option travels inside the
     * support data along with the dashboard home link, and all of it is serialized to JSON in the
     * navigation URI.
     */
    private fun navigateToErrorSupport(status: PDCError?) {
        val errorCode = status?.code ?: "unknown code"
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.pdcScanningFragment, false)
            .build()
        val data = ErrorAnalyticsSupportData("", "", "")
        val title = getString(R.string.pdc_dashboard_list_toolbar_title)
        val actionTitle = getString(R.string.go_to_dashboard)
        val dashboardLink = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT").toString()
        val errorSupportData = ErrorSupportData(errorCode, title, actionTitle, data, dashboardLink,
            NavOptions.Builder().setPopUpTo(R.id.pdcScanningFragment, true).build())
        val navUri = NavigationUri.ERROR_SUPPORT.getUri(errorSupportData.toJson())
        findNavController().navigate(navUri, options)
    }

    /**
     * The picker opens on the date from createCalenderInstance, and its result reaches onDateSet
     * through dateSetListener.
     */
    fun showDatePicker() {
        val calendar = mViewModel.createCalenderInstance()
        val calendarDialog = DatePickerDialog(
            requireActivity(),
            R.style.DatePickerTheme,
            dateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        calendarDialog.setMessage(getString(R.string.pdc_setup_dob_hint))

        calendarDialog.show()

        // The positive button exists only once the dialog is shown, so its color is set after
        // show().
        calendarDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(requireContext(), R.color.pscore_blue_500)
        )

        calendarDialog.setOnDismissListener {
            onDatePickerDismissed(it)
        }
    }

    private fun onDatePickerDismissed(it: DialogInterface?) {
    }

    /**
     * Bound to viewLifecycleOwner, so it must be called once the view exists; statuses other than
     * SUCCESS and FAILED are ignored.
     */
    private fun observeCreateProfileStatus() {
        mViewModel.pdcCreateProfileLiveData.observe(viewLifecycleOwner) { status ->
            McLog.d(TAG, "Status: $status")
            when (status.pdcProfileState) {
                PDCProfileRegistrationViewModel.CreateProfileStatus.SUCCESS -> scheduleScanningNavigation()
                PDCProfileRegistrationViewModel.CreateProfileStatus.FAILED -> handleCreateProfileFailure(status.error)
                else -> return@observe
            }
        }
    }

    /**
     * The count is read before it is incremented. Failures one to three, with retryCount at 0, 1
     * and 2, show the retry popup, and the fourth failure, with retryCount at 3, opens error
     * support.
     */
    private fun handleCreateProfileFailure(status: PDCError?) {
        onProfileCreateCompleted(false)
        if (retryCount >= 3) {
            navigateToErrorSupport(status)
        } else {
            showRetryPopup()
        }
        retryCount++
    }

    /**
     * Try again re-runs validation and creation with the current fields; dismiss pops the setup
     * screen off the back stack.
     */
    private fun showRetryPopup() {
        PopupUtility.showPopup(
            requireContext(), getString(R.string.pdc_error_title),
            getString(R.string.pdc_error_add_profile_description),
            getString(R.string.try_again), getString(R.string.dismiss),
            object : PopupUtility.OnClickListener {
                override fun onClick() {
                    validateAndCreateProfile()
                }
            },
            secondaryBtnClickListener = object : PopupUtility.OnClickListener {
                override fun onClick() {
                    findNavController().popBackStack()
                }
            }
        )
    }

    private fun updateCalendarDate() {
        val newDate = PDCUtils.getDate(mViewModel.calendar)
        mViewModel.setCalendarDate(newDate)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model lookup because the factory is an injected
        // field.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(
            this, mViewModelFactory)[PDCProfileRegistrationViewModel::class.java]
        mViewModel.initializePDCModel()
        initializePlaces()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The form is pure Compose; this listener maps each UI event to a fragment or view model
        // action.
        return ComposeView(requireContext()).apply {
            setContent {
                PDCProfileSetUpScreenCompose(mViewModel, resources.getString(R.string.personal_data_clean_up),
                    resources,
                    object : PDCProfileClickListener {
                        override fun onCancel() {
                            // Records the skip event before leaving the form.
                            PersonalDataCleanupActionAnalytics(
                                hitAction = "pps_pdc_enrollment_skip",
                                hitEventId = "pps_pdc_enrollment_skip",
                                hitScreenName = "setup_personal_data_cleanup_form"
                            ).publish()
                            findNavController().popBackStack()
                        }

                        override fun onClickLearnMore() {
                            openPrivacyPolicy()
                        }

                        override fun onTabClick(position: Int) {
                            mViewModel.moveToTab(position)
                        }

                        // The position argument is unused; the view model advances from its own
                        // current tab.
                        override fun onNext(position: Int) {
                            mViewModel.moveToNextTab()
                        }

                        // Returns whether validation passed, so the form learns at once if the
                        // profile was rejected.
                        override fun onReview(): Boolean {
                            return validateAndCreateProfile()
                        }

                        override fun openDateDialog() {
                            showDatePicker()
                        }

                        override fun launchPlaceAutoCompleteAction() {
                            launchPlaceAutocomplete()
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing here rather than in onCreate is required because the observer uses the view
        // lifecycle.
        observeCreateProfileStatus()

        mViewModel.sendScreenAnalytics("personal_data_cleanup_enrolment_name")
    }

    companion object {
        private const val TAG = "PDCProfileSetUpFrag"
    }
}
