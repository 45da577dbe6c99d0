/*
 * Presents a bottom-sheet form for adding or editing a monitored address. It combines a Places
 * autocomplete search for the street line with separate city, state, unit, postal-code and country
 * fields. When the view is created, the device culture selects a PDCCountry, which sets the
 * labels, the postal-code length and keyboard, whether the state row shows, and the autocomplete's
 * country filter. The state, city, unit and postal-code fields each get a FieldValidateObserver
 * whose validator recolors the field's label and, on success, rebuilds the whole address so the
 * view model can decide whether Next is enabled. A state is picked on a separate search sheet and
 * comes back through the back-stack SavedStateHandle; saving sends the old and new address to the
 * view model and reports the bundle it returns.
 */
package com.zenrivio.pdc.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.PlacesUtils
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.TextInputLayout
import com.android.mcafee.widget.TextView
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.PdcAddLocationBottomSheetBinding
import com.zenrivio.pdc.ui.data.States
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.utils.FieldValidateObserver
import com.zenrivio.pdc.ui.utils.OnPDCFieldValidator
import com.zenrivio.pdc.ui.utils.PDCUtils
import com.zenrivio.pdc.ui.utils.ValidationStatus
import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.helper.PDCCountry
import com.zenrivio.sdk.pdc.helper.PDCHelper
import javax.inject.Inject

/**
 * Relies on the base sheet for mViewModel, mEditableIndex, isEditField and enableNextButton, and
 * routes its updateOrAddItem hook to updateOrAddLocation.
 */
class AddOrEditLocationBottomSheet : BaseAddOrEditItemBottomSheet() {

    companion object {
        internal const val LOG_TAG = "pdcui.LOCATIONS"
    }

    /**
     * These views are assigned from the binding in onCreateView, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var countryTextInputLayout: TextInputLayout
    private lateinit var countryEditText: EditText
    private lateinit var stateTextInputLayout: TextInputLayout
    private lateinit var stateEditText: EditText
    private lateinit var unitTextInputLayout: TextInputLayout
    private lateinit var unitEditText: EditText
    private lateinit var cityTextInputLayout: TextInputLayout
    private lateinit var cityEditText: EditText
    private lateinit var cityLabel: TextView
    private lateinit var unitLabel: TextView
    private lateinit var stateLabel: TextView
    private lateinit var zipCodeTextInputLayout: TextInputLayout
    private lateinit var zipCodeEditText: EditText
    private lateinit var zipLabel: TextView
    /**
     * This is the Places widget's own inner input, looked up in setupAutocompleteFragment; its
     * text becomes the address's streetAddress.
     */
    private lateinit var placesSearchInput: android.widget.EditText
    private lateinit var autocompleteFragment: AutocompleteSupportFragment
    /**
     * These observers are created in onViewCreated, after pdcCountry is set, because their
     * validators read pdcCountry.
     */
    private lateinit var stateObserver: FieldValidateObserver
    private lateinit var cityObserver: FieldValidateObserver
    private lateinit var unitObserver: FieldValidateObserver
    private lateinit var zipCodeObserver: FieldValidateObserver
    /**
     * Set in onViewCreated from the device culture; it drives labels, postal-code rules, error
     * wording and the autocomplete country filter.
     */
    private lateinit var pdcCountry: PDCCountry
    private lateinit var binding: PdcAddLocationBottomSheetBinding

    /**
     * Read in onCreate by initPlaces for the Places API key, so it must be injected before then.
     */
    @Inject
    internal lateinit var mConfigManager: ConfigManager

    /**
     * Its deviceCulture is the only input used to choose pdcCountry.
     */
    @Inject
    internal lateinit var mUserInfoProvider: UserInfoProvider

    private fun getCityText() = getTrimmedText(cityEditText)
    private fun getCountryText() = getTrimmedText(countryEditText)
    private fun getUnitText() = getTrimmedText(unitEditText)
    private fun getPlacesSearchText() = placesSearchInput.text.toString().trim()
    private fun getStateText() = getTrimmedText(stateEditText)

    private fun getZipCodeText() = getTrimmedText(zipCodeEditText)

    /**
     * Every form value is read trimmed, so "  Leeds " is stored and validated as "Leeds".
     */
    private fun getTrimmedText(field: EditText) = field.text.toString().trim()
    /**
     * Resolves the color with the fragment's theme; used for labels that are valid or still empty.
     */
    private fun applyDefaultLabelColor(textView: TextView) =
        textView.setTextColor(resources.getColor(R.color.soft_black, context?.theme))

    /**
     * Snapshot of the form as it is now. The current flag is copied from the loaded address
     * because no field edits it. The same snapshot is used both to gate Next and as the new value
     * when saving.
     */
    private fun buildAddress(): PDCUserProfileService.PDCAddress = PDCUserProfileService.PDCAddress(
        city = getCityText(),
        state = getStateText(),
        country = getCountryText(),
        current = address.current,
        streetAddress = getPlacesSearchText(),
        postalCode = getZipCodeText(),
        unit = getUnitText()
    )

    override fun getProfileType(): ProfileFieldType = ProfileFieldType.LOCATIONS

    override fun getTitleResId(): Int =
        when (isEditField()) {
            true -> R.string.pdc_edit_location_title
            else -> R.string.pdc_add_location_title
        }

    /**
     * Add mode keeps this blank address. Edit mode replaces it in onViewCreated with the view
     * model's entry at mEditableIndex. It is passed as the old value to updateAddress.
     */
    private var address: PDCUserProfileService.PDCAddress =
        PDCUserProfileService.PDCAddress(
            city = "",
            state = "",
            country = "",
            current = false,
            streetAddress = null,
            postalCode = null,
            unit = null
        )

    override fun getViewLayoutId(): Int {
        return R.layout.pdc_add_location_bottom_sheet
    }

    override fun getLogTag(): String {
        return LOG_TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the Places SDK is ready by the time the embedded
        // AutocompleteSupportFragment is used.
        initPlaces()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates getViewLayoutId; binding wraps that already-inflated view rather
        // than inflating a second one.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = PdcAddLocationBottomSheetBinding.bind(view)

        countryTextInputLayout = binding.etCountryTIL
        countryEditText = binding.etCountry
        stateTextInputLayout = binding.etStateTIL
        stateEditText = binding.etState
        unitTextInputLayout = binding.etUnitTIL
        unitEditText = binding.etUnit
        cityTextInputLayout = binding.etCityTIL
        cityEditText = binding.etCity
        zipCodeTextInputLayout = binding.etZipcodeTIL
        zipCodeEditText = binding.etZipcode
        cityLabel = binding.textCity
        unitLabel = binding.textUnit
        stateLabel = binding.textRegion
        zipLabel = binding.textPostcode
        // A screen-view analytics event is published each time the view is created.
        PersonalDataCleanupScreenAnalytics(
            engagementInteractive = 0,
            screenType = "bottom_sheet",
            screenDetails = "details",
            screenName = "personal_data_cleanup_add_location",
            feature = "personal_data_cleanup"
        ).publish()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isEditField())
            // If the view model has no entry at the index, the blank default stays and the fields
            // start empty.
            mViewModel.getEditableLocation(mEditableIndex)?.let {
                address = it
            }
        val deviceCulture = mUserInfoProvider.deviceCulture
        pdcCountry = PDCHelper.getPdcCountry(deviceCulture)

        // Must follow both the edit-mode load and pdcCountry, because setup prefills
        // address.streetAddress and sets the country filter from pdcCountry.
        setupAutocompleteFragment()
        // The country defaults to the culture's country; in edit mode it is overwritten with the
        // stored country below.
        countryEditText.setText(pdcCountry.country)
        // If the country matches none of these four branches, the layout's default labels, filters
        // and visibility stay as inflated.
        if (pdcCountry.country == PDCCountry.US.country) {

            zipLabel.setText(getString(R.string.zip_code))
            cityLabel.setText(getString(R.string.pdc_setup_city_hint))
            // Caps postal input at 5 characters with a numeric keyboard.
            zipCodeEditText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(5)))
            zipCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER)

            stateTextInputLayout.visibility = View.VISIBLE
            stateLabel.visibility = View.VISIBLE
            stateEditText.visibility = View.VISIBLE
        } else if (pdcCountry.country == PDCCountry.UK.country) {

            zipLabel.setText(getString(R.string.postcode))
            cityLabel.setText(getString(R.string.city_or_town))
            // Caps input at 8 characters with a text keyboard, and hides the state row for this
            // country.
            zipCodeEditText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(8)))
            zipCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT)
            stateTextInputLayout.visibility = View.GONE
            stateLabel.visibility = View.GONE
            stateEditText.visibility = View.GONE
        } else if (pdcCountry.country == PDCCountry.AU.country) {

            zipLabel.setText(getString(R.string.postcode))
            cityLabel.setText(getString(R.string.city_or_town))
            // Caps input at 4 characters with a numeric keyboard; the state row stays visible.
            zipCodeEditText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(4)))
            zipCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
            stateTextInputLayout.visibility = View.VISIBLE
            stateLabel.visibility = View.VISIBLE
            stateEditText.visibility = View.VISIBLE
        } else if (pdcCountry.country == PDCCountry.CA.country) {

            zipLabel.setText(getString(R.string.postcode))
            cityLabel.setText(getString(R.string.city_or_town))
            // Only this branch relabels the state row, to province.
            stateLabel.setText(getString(R.string.province))
            // Caps input at 7 characters with a text keyboard.
            zipCodeEditText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(7)))
            zipCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT)
            stateTextInputLayout.visibility = View.VISIBLE
            stateLabel.visibility = View.VISIBLE
            stateEditText.visibility = View.VISIBLE
        }

        // Null optional parts are shown as empty strings, so the fields never receive null.
        if (isEditField()) {
            countryEditText.setText(address.country)
            stateEditText.setText(address.state ?: "")
            cityEditText.setText(address.city)
            unitEditText.setText(address.unit ?: "")
            zipCodeEditText.setText(address.postalCode ?: "")
        }
        val resources = requireActivity().resources
        // validations for the address fields
        stateObserver = FieldValidateObserver(
            stateEditText,
            stateTextInputLayout,
            stateValidator,
            false
        )
        cityObserver = FieldValidateObserver(
            cityEditText,
            cityTextInputLayout,
            cityValidator,
            false
        )
        unitObserver = FieldValidateObserver(
            unitEditText,
            unitTextInputLayout,
            unitValidator,
            false
        )
        // setIsSingleField is set on the city, unit and postal-code observers but not on the state
        // observer.
        cityObserver.setIsSingleField(true)
        unitObserver.setIsSingleField(true)
        zipCodeObserver = FieldValidateObserver(
            zipCodeEditText,
            zipCodeTextInputLayout,
            zipCodeValidator,
            false
        )
        zipCodeObserver.setIsSingleField(true)
        // Touching the state field opens the state search sheet. Returning false lets the field's
        // normal touch handling run as well.
        stateEditText.setOnTouchListener { v, event -> onPlacesFieldTouch(v, event) }
        observeStateSelection()
    }

    /**
     * Checks the length of the value exactly as it is passed in, with no trim here: "C" fails,
     * "CA" passes, and more than 100 characters fails.
     */
    private val stateValidator: OnPDCFieldValidator = object : OnPDCFieldValidator {
        override fun validate(data: String): ValidationStatus {
            return if (data.length in 2..100) ValidationStatus.VALID
            else ValidationStatus.INVALID
        }

        override fun getErrorString(
            editText: EditText,
            validationStatus: ValidationStatus
        ): String {
            // Names the field province for Canada and state otherwise, then formats that name into
            // the shared error template.
            val fieldName = requireActivity().resources.getString(
                if (pdcCountry.isCA) R.string.province else R.string.pdc_setup_state_hint
            )
            return String.format(
                requireActivity()
                    .resources.getString(R.string.pdc_field_error_message), fieldName
            )
        }

        // Next is always disabled on failure. An empty field keeps the default label color, so
        // only non-empty bad input turns the label red.
        override fun onValidationFailed() {
            disableNextButton()
            if (stateEditText.text?.length == 0) {
                applyDefaultLabelColor(stateLabel)
            } else
                applyErrorLabelColor(stateLabel)
        }

        // Instead of enabling Next directly, the whole address is rechecked, because other fields
        // may still be invalid.
        override fun onValidationOk() {
            validateAndUpdateNextButton()
            applyDefaultLabelColor(stateLabel)
            stateTextInputLayout.setValid(true, false)
        }
    }

    /**
     * Trims first, then needs 2 to 100 characters and PDCUtils.isAddressFieldValid; "  A " trims
     * to "A" and fails.
     */
    private val cityValidator: OnPDCFieldValidator = object : OnPDCFieldValidator {
        override fun validate(data: String): ValidationStatus {
            val cityValue = data.trim()
            return if (cityValue.length in 2..100 && PDCUtils.isAddressFieldValid(cityValue)) ValidationStatus.VALID
            else ValidationStatus.INVALID
        }

        override fun getErrorString(
            editText: EditText,
            validationStatus: ValidationStatus
        ): String {
            // Countries outside the four known ones fall back to the same city wording as the US.
            val fieldName: String = when (pdcCountry.country) {
                PDCCountry.US.country -> getString(R.string.pdc_setup_city_hint)
                PDCCountry.UK.country, PDCCountry.AU.country, PDCCountry.CA.country -> getString(R.string.city_or_town)
                else -> getString(R.string.pdc_setup_city_hint)
            }
            // The last argument, 2, matches the minimum length checked in validate.
            return getFieldErrorMessage(
                fieldName,
                editText,
                PDCUtils.addressMatcher(editText.text.toString().trim()),
                2
            )
        }

        override fun onValidationFailed() {
            disableNextButton()
            if (cityEditText.text?.length == 0) {
                applyDefaultLabelColor(cityLabel)
            } else
                applyErrorLabelColor(cityLabel)
        }

        override fun onValidationOk() {
            validateAndUpdateNextButton()
            applyDefaultLabelColor(cityLabel)
            cityTextInputLayout.setValid(true, false)
        }
    }

    /**
     * Uses the same length and character rules as the city validator.
     */
    private val unitValidator: OnPDCFieldValidator = object : OnPDCFieldValidator {
        override fun validate(data: String): ValidationStatus {
            val unitVal = data.trim()
            return if (unitVal.length in 2..100 && PDCUtils.isAddressFieldValid(unitVal)) ValidationStatus.VALID
            else ValidationStatus.INVALID
        }

        override fun getErrorString(
            editText: EditText,
            validationStatus: ValidationStatus
        ): String {
            val fieldName = getString(R.string.pdc_setup_unit_hint)
            return getFieldErrorMessage(
                fieldName,
                editText,
                PDCUtils.isAddressFieldValid(editText.text.toString().trim()),
                2
            )
        }

        override fun onValidationFailed() {
            disableNextButton()
            if (unitEditText.text?.length == 0) {
                applyDefaultLabelColor(unitLabel)
            } else
                applyErrorLabelColor(unitLabel)
        }

        override fun onValidationOk() {
             validateAndUpdateNextButton()
            applyDefaultLabelColor(unitLabel)
            unitTextInputLayout.setValid(true, false)
        }
    }

    private val zipCodeValidator = object : OnPDCFieldValidator {
        override fun validate(data: String): ValidationStatus {
            val zipCode = data.trim()
            // Postal-code rules are entirely per country inside PDCUtils.isPostalCodeFieldValid,
            // keyed by pdcCountry.
            return if (PDCUtils.isPostalCodeFieldValid(pdcCountry, zipCode)) ValidationStatus.VALID
            else ValidationStatus.INVALID
        }

        override fun getErrorString(
            editText: EditText,
            validationStatus: ValidationStatus
        ): String {
            val fieldName =
                requireActivity().resources
                    .getString(if (pdcCountry.isUS) R.string.zip_code else R.string.postcode)
            // Passes 4 for Australia and 2 for every other country.
            return getFieldErrorMessage(
                fieldName,
                editText,
                PDCUtils.addressMatcher(editText.text.toString().trim()),
                if (pdcCountry.isAU) 4 else 2
            )
        }

        override fun onValidationFailed() {
            disableNextButton()
            if (zipCodeEditText.text?.length == 0) {
                applyDefaultLabelColor(zipLabel)
            } else
                applyErrorLabelColor(zipLabel)
        }

        override fun onValidationOk() {
            validateAndUpdateNextButton()
            applyDefaultLabelColor(zipLabel)
            zipCodeTextInputLayout.setValid(true, false)
        }
    }

    /**
     * The isInitialized guard means the SDK is initialized once per process, even when the sheet
     * is recreated.
     */
    private fun initPlaces() {
        if (!Places.isInitialized()) {
            Places.initialize(requireActivity(), PlacesUtils.getGooglePlacesApiKey(mConfigManager))
        }
        Places.createClient(requireActivity())
    }

    /**
     * Watches the current back-stack entry's lifecycle. When this sheet resumes after the state
     * search sheet closes, it reads a States value stored under "state".
     */
    private fun observeStateSelection() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.let {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (navBackStackEntry.savedStateHandle.contains("state")) {
                        val state =
                            navBackStackEntry.savedStateHandle.get<States>("state")
                        // The "state" key is removed once read, so the result is applied only
                        // on the ON_RESUME that follows the selection.
                        navBackStackEntry.savedStateHandle.remove<States>("state")
                        McLog.d(LOG_TAG, "Received State:$state")
                        state?.let {
                            // Posted to the UI thread, where the field update and revalidation
                            // run.
                            UIThreadHandler.runOnUIThread {
                                updateStateField(it)
                            }
                        }
                    }
                }
            }
            navBackStackEntry.lifecycle.addObserver(observer)
        }
    }

    /**
     * Fills the state from sortName, using empty text when it is null. It then revalidates the
     * address, cycles focus on the state field, and marks its layout valid.
     */
    private fun updateStateField(state: States) {
        val stateName = state.sortName
        stateEditText.setText(stateName ?: "")
        validateAndUpdateNextButton()
        stateEditText.clearFocus()
        stateEditText.requestFocus()
        stateTextInputLayout.clearFocus()
        stateTextInputLayout.setValid(true, false)
    }

    private fun disableNextButton() {
        enableNextButton(false)
    }

    private fun onPlacesFieldTouch(v: View, event: MotionEvent): Boolean {
        // Navigates only on ACTION_UP, so one tap opens the search sheet once rather than on every
        // down or move event. The destination id of this sheet is passed under "from".
        if (event.action == MotionEvent.ACTION_UP) {
            findNavController().navigate(
                resId = R.id.pdcSearchBottomSheet,
                args = bundleOf("from" to R.id.pdcAddOrEditLocationBottomSheet)
            )
        }
        return false
    }

    private fun applyErrorLabelColor(textView: TextView) =
        textView.setTextColor(resources.getColor(R.color.error_color, context?.theme))

    /**
     * City, state and postal code come from PlacesUtils, which onPlaceSelected fills via
     * getSelectedAddress just before this call. The country uses the short name of the first
     * address component typed "country"; if there is none, null is set and the field shows empty.
     */
    private fun updatePlaceFields(place: Place) {
        cityEditText.setText(PlacesUtils.getCityName())
        stateEditText.setText(PlacesUtils.getStateName())
        zipCodeEditText.setText(PlacesUtils.getPostalCode())
        val addressComponent = place.addressComponents?.asList()
            ?.firstOrNull { it.types.contains("country") }
        countryEditText.setText(
            addressComponent?.shortName
        )
        // The street field is refreshed 300 ms later through postPlacesUiUpdate rather than
        // immediately.
        UIThreadHandler.postDelayed({ postPlacesUiUpdate() }, 300)
    }

    private fun postPlacesUiUpdate() {
        // If the fragment is detached by the time the delay ends, activity is null and the refresh
        // is skipped.
        activity?.runOnUiThread {
            refreshPlacesInput()
        }
    }

    /**
     * Switches to the darker hint color and fills the street from PlacesUtils. It then
     * revalidates, since streetAddress is part of the checked address.
     */
    private fun refreshPlacesInput() {
        placesSearchInput.setHintTextColor(
            ContextCompat.getColor(requireContext(), R.color.pscore_gray_900)
        )
        placesSearchInput.setText(PlacesUtils.getStreetAddressName())
        validateAndUpdateNextButton()
    }

    /**
     * The cast throws if the layout has no autocomplete fragment with this id. Predictions are
     * limited to addresses, and ADDRESS_COMPONENTS is requested because updatePlaceFields reads
     * the country component from it.
     */
    private fun setupAutocompleteFragment() {
        autocompleteFragment =
            childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        autocompleteFragment.setTypeFilter(TypeFilter.ADDRESS)
        autocompleteFragment.setPlaceFields(
            listOf(
                com.google.android.libraries.places.api.model.Place.Field.ADDRESS,
                com.google.android.libraries.places.api.model.Place.Field.ADDRESS_COMPONENTS
            )
        )
        // Reaches into the widget's own view for its input and search button; a missing view makes
        // these casts throw.
        placesSearchInput =
            autocompleteFragment.view?.findViewById<android.widget.EditText?>(R.id.places_autocomplete_search_input) as android.widget.EditText
        val searchIcon =
            autocompleteFragment.view?.findViewById<ImageButton>(R.id.places_autocomplete_search_button) as ImageButton
        searchIcon.visibility = View.GONE
        autocompleteFragment.setOnPlaceSelectedListener(object :
            PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                McLog.i(LOG_TAG, "onPlaceSelected:$place")
                PlacesUtils.getSelectedAddress(place)
                updatePlaceFields(place)
                // After a selection, the search container gets the green rounded background.
                binding.placesApiContainer.background = context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.rounded_corner_green
                    )
                }
            }

            override fun onError(status: Status) {
                McLog.i(LOG_TAG, "Place selection error status:$status")
            }
        })

        autocompleteFragment.allowEnterTransitionOverlap = false
        // The widget's hint is cleared, and its text is prefilled with the stored street address,
        // which is empty in add mode.
        placesSearchInput.hint = ""
        placesSearchInput.setText(address.streetAddress ?: "")
        placesSearchInput.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.gray_500))
        placesSearchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textSize_17sp))
        placesSearchInput.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.poppins_normal), Typeface.NORMAL)
        // Restricts autocomplete predictions to pdcCountry.country.
        autocompleteFragment.setCountry(pdcCountry.country)
    }

    /**
     * Sends the edit index, the old address and the new snapshot to the view model, then observes
     * the result for the view's lifetime. A bundle without "is_success" counts as a failure. The
     * failure path forwards "code" and a message derived from "message".
     */
    private fun updateOrAddLocation() {
        val newAddress = buildAddress()
        val observer = mViewModel.updateAddress(
            mEditableIndex,
            address, newAddress
        )
        observer.observe(viewLifecycleOwner) { bundle: Bundle ->
            val isSuccess = bundle.getBoolean(
                "is_success", false
            )
            val message = bundle.getString("message", "")
            McLog.d(LOG_TAG, "update profile Status: $isSuccess, Bundle:$bundle")
            if (isSuccess) {
                mViewModel.sendProfileUpdateActionAnalytics(
                    "success",
                    "",
                    "personal_data_cleanup_monitored_location",
                    location = "1",
                    modifiedField = "addresses"
                )
                onSuccess()
            } else {
                mViewModel.sendProfileUpdateActionAnalytics(
                    "failure",
                    message,
                    "personal_data_cleanup_monitored_location",
                    location = "1",
                    modifiedField = "addresses"
                )
                val code = bundle.getString("code", "")
                onFailure(code, Utils.getApiErrorMessage(message))
            }
        }
    }

    /**
     * Next is enabled only when the view model accepts the whole snapshot for pdcCountry,
     * whichever field triggered the check.
     */
    private fun validateAndUpdateNextButton() {
        val newAddress = buildAddress()
        enableNextButton(mViewModel.validateAddressFiled(newAddress, pdcCountry))
    }

    /**
     * Gives the search container 10dp top and bottom padding, and gives it and each input layout
     * the 5dp dimension.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val dimen5dp = R.dimen.dimen_5dp
        val paddinngPx = getDimension(R.dimen.dimen_10dp)
        adjustMarginAndPadding(
            binding.placesApiContainer,
            dimen5dp,
            0,
            ViewAdjustmentUtils.Padding.Builder().setBottom(paddinngPx).setTop(paddinngPx)
                .build()
        )
        adjustMarginAndPadding(binding.etUnitTIL, dimen5dp)
        adjustMarginAndPadding(binding.etCityTIL, dimen5dp)
        adjustMarginAndPadding(binding.etZipcodeTIL, dimen5dp)
        adjustMarginAndPadding(binding.etStateTIL, dimen5dp)
        adjustMarginAndPadding(binding.etCountryTIL, dimen5dp)
    }

    override fun updateOrAddItem() {
        updateOrAddLocation()
    }

}
