/*
 * Bottom sheet that collects a single phone number, either a new one or a change to the entry at
 * mEditableIndex, and submits it through the shared view model. onCreateView binds the views and
 * publishes screen analytics. onViewCreated loads any existing number, locks the country picker to
 * the one country the view model reports, and attaches a FieldValidateObserver. That observer
 * calls back into validate, getErrorString, onValidationFailed and onValidationOk, which decide
 * whether Next is enabled. When the base class invokes updateOrAddItem, the number is sent and the
 * LiveData result is routed to onSuccess or onFailure.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.android.mcafee.common.utils.Utils
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextInputLayout
import com.android.mcafee.widget.TextView
import com.hbb20.CountryCodePicker
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.PdcAddPhoneNumberBottomSheetBinding
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.utils.FieldValidateObserver
import com.zenrivio.pdc.ui.utils.OnPDCFieldValidator
import com.zenrivio.pdc.ui.utils.ValidationStatus
import com.zenrivio.sdk.pdc.helper.PDCCountry

/**
 * Bottom sheet for adding or editing phone numbers
 */
class AddOrEditPhoneNumberBottomSheet : BaseAddOrEditItemBottomSheet(), OnPDCFieldValidator {
    private lateinit var phoneNumberLayout : TextInputLayout
    private lateinit var phoneNumberEditText : EditText
    private lateinit var phoneNumberTextView : TextView
    private lateinit var countryCodePicker : CountryCodePicker
    private lateinit var phoneNumberDescription : TextView
    private lateinit var countryIcon : ImageView
    private lateinit var phoneNumberObserver : FieldValidateObserver
    private lateinit var binding : PdcAddPhoneNumberBottomSheetBinding
    /**
     * Baseline for change detection: empty in add mode, the stored number in edit mode, then
     * normalised by the picker in onViewCreated.
     */
    private var currentPhoneNumber = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = PdcAddPhoneNumberBottomSheetBinding.bind(view)
        phoneNumberLayout = binding.pdcPhoneNumberTTL
        phoneNumberEditText = binding.pdcPhoneNumberET
        phoneNumberTextView = binding.tvPhoneNumber
        countryCodePicker = binding.ccp
        phoneNumberDescription = binding.addItemDesc
        countryIcon = binding.countryIcon
        // Runs before onViewCreated, so isEditField must already be answerable while the view is
        // being created.
        updateDescription()
        PersonalDataCleanupScreenAnalytics(
            screenType = "bottom_sheet",
            screenDetails = "details",
            screenName = "personal_data_cleanup_add_phone",
            feature = "personal_data_cleanup"
        ).publish()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isEditField()) {
            currentPhoneNumber = mViewModel.getEditablePhoneNumber(mEditableIndex)
        }
        // Must run before setFullNumber, because the carrier edit text has to be registered with
        // the picker before the picker can receive the carrier part of the number.
        setupCountryCodePicker()
        // The picker splits the stored number into country and carrier parts; reading it back
        // through getFullPhoneNumber normalises the baseline so later comparisons in
        // updateNextButtonState match the prefixed format.
        countryCodePicker.setFullNumber(currentPhoneNumber)
        currentPhoneNumber = getFullPhoneNumber()
        applyCountrySettings()
        // Created after the country is applied, so validation sees the final country. The trailing
        // false and setIsSingleField are passed through to the observer unchanged.
        phoneNumberObserver = FieldValidateObserver(
            phoneNumberEditText, phoneNumberLayout, this, false
        )
        phoneNumberObserver.setIsSingleField(true)
        // A country change reformats the carrier number, so the observer's after-text listener is
        // attached again.
        countryCodePicker.setOnCountryChangeListener {
            reRegisterTextChangeListener()
        }
    }

    private fun setupCountryCodePicker() {
        countryCodePicker.registerCarrierNumberEditText(phoneNumberEditText)
        countryCodePicker.setArrowSize(
            resources.getDimensionPixelSize(R.dimen.dimen_11dp)
        )
        countryCodePicker.setArrowColor(
            ContextCompat.getColor(requireContext(), R.color.common_grey)
        )
    }

    /**
     * The data argument is ignored and the whole prefixed number is checked instead. The view
     * model rule is checked first, then the picker's own validity for the selected country, then
     * duplicates, so ALREADY_EXIST is reported only for a number that is otherwise valid.
     */
    override fun validate(data: String): ValidationStatus {
        return if (mViewModel.getPhoneNumberFieldValidator(getFullPhoneNumber()).validate()) {
            if (countryCodePicker.isValidFullNumber) {
                if (mViewModel.isPhoneExist(getFullPhoneNumber())) {
                    ValidationStatus.ALREADY_EXIST
                } else
                    ValidationStatus.VALID
            } else
                ValidationStatus.INVALID
        } else
            ValidationStatus.INVALID
    }

    override fun getErrorString(
        editText: EditText,
        validationStatus: ValidationStatus
    ): String {
        // Only ALREADY_EXIST gets the duplicate message; every other status shows the generic
        // invalid message.
        return requireActivity().resources.getString(
            if (ValidationStatus.ALREADY_EXIST == validationStatus)
                R.string.pdc_pnumber_already_exist else R.string.pdc_pnumber_invalid_message
        )
    }

    /**
     * Validation Failed. Disable the next button until the input is corrected
     */
    override fun onValidationFailed() {
        // An empty field keeps the neutral label colour, so a cleared input is not shown as an
        // error, yet Next is still disabled.
        if (phoneNumberEditText.text != null && phoneNumberEditText.text!!.isNotEmpty()) {
            phoneNumberTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.error_color)
            )
        } else {
            phoneNumberTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.soft_black)
            )
        }
        disableNextButton()
    }

    /**
     * Validations passed. Update the next button state
     */
    override fun onValidationOk() {
        phoneNumberTextView.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.soft_black)
        )
        updateNextButtonState()
    }

    /**
     * The picker returns the country code and carrier digits without a plus sign. For example, a
     * US carrier number 2025550123 gives "12025550123", which becomes "+12025550123".
     */
    private fun getFullPhoneNumber() : String {
        return "+" + countryCodePicker.fullNumber
    }

    /**
     * Compares against the normalised baseline, so a reformatted but identical number does not
     * count as changed.
     */
    private fun isPhoneNumberChanged(curPhoneNo: String) : Boolean {
        return currentPhoneNumber != curPhoneNo
    }

    private fun disableNextButton() {
        enableNextButton(false)
    }

    private fun reRegisterTextChangeListener() {
        phoneNumberObserver.reRegisterAfterTextChangeListener()
    }

    private fun applyCountrySettings() {
        // Each known country sets both the default and the current country and narrows the master
        // list to that country alone. US and OTHERS both map to US and keep the layout's own hint.
        // Any other value leaves the picker as it is.
        when (this.mViewModel.getCountryInfo()) {
            PDCCountry.UK -> {
                countryCodePicker.setDefaultCountryUsingNameCode(PDCCountry.UK.country)
                countryCodePicker.setCountryForNameCode(PDCCountry.UK.country)
                countryCodePicker.setCustomMasterCountries(PDCCountry.UK.country)
                phoneNumberEditText.hint = getString(R.string.pdc_uk_pnumber_hint)
                phoneNumberLayout.hint= getString(R.string.pdc_uk_pnumber_hint)
                countryIcon.setImageResource(R.drawable.uk)
                countryCodePicker.setShowPhoneCode(true)
            }
            PDCCountry.CA -> {
                countryCodePicker.setDefaultCountryUsingNameCode(PDCCountry.CA.country)
                countryIcon.setImageResource(R.drawable.canada)
                countryCodePicker.setCountryForNameCode(PDCCountry.CA.country)
                countryCodePicker.setCustomMasterCountries(PDCCountry.CA.country)
                phoneNumberEditText.hint = getString(R.string.pdc_ca_pnumber_hint)
                phoneNumberLayout.hint= getString(R.string.pdc_ca_pnumber_hint)
                countryCodePicker.setShowPhoneCode(true)
            }
            PDCCountry.AU -> {
                countryCodePicker.setDefaultCountryUsingNameCode(PDCCountry.AU.country)
                countryCodePicker.setCountryForNameCode(PDCCountry.AU.country)
                countryCodePicker.setCustomMasterCountries(PDCCountry.AU.country)
                countryIcon.setImageResource(R.drawable.aus)
                phoneNumberEditText.hint = getString(R.string.pdc_au_pnumber_hint)
                phoneNumberLayout.hint= getString(R.string.pdc_au_pnumber_hint)
                countryCodePicker.setShowPhoneCode(true)
            }
            PDCCountry.US, PDCCountry.OTHERS -> {
                countryCodePicker.setDefaultCountryUsingNameCode(PDCCountry.US.country)
                countryCodePicker.setCountryForNameCode(PDCCountry.US.country)
                countryCodePicker.setCustomMasterCountries(PDCCountry.US.country)
                countryIcon.setImageResource(R.drawable.usa)
                countryCodePicker.setShowPhoneCode(true)
            }
            else -> {

            }
        }
        // Applies to every branch: the flag is shown in countryIcon, and the picker is made
        // non-clickable with area-code detection turned off, so the user cannot switch country.
        countryCodePicker.setImageViewFlag(countryIcon);
        countryCodePicker.setCcpClickable(false)
        countryCodePicker.setDetectCountryWithAreaCode(false)
    }

    private fun updateDescription() {
        if (isEditField()) {
            phoneNumberDescription.text = getString(R.string.pdc_edit_pnumber_desc)
        } else {
            phoneNumberDescription.text = getString(R.string.pdc_add_or_edit_pnumber_desc)
        }
    }

    /**
     * Passes the entered phone number to the view model and handles the result.
     */
    private fun submitPhoneNumber() {
        // The view model returns LiveData carrying a Bundle. The observer is bound to the view
        // lifecycle, so it is dropped when the view is destroyed.
        val loginLiveData =
            mViewModel.updatePhoneNumber(mEditableIndex, getFullPhoneNumber())
        loginLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter{
            // If "is_success" is missing, the result is treated as a failure.
            val status = it.getBoolean("is_success", false)
            McLog.d(LOG_TAG, "update profile Status: $status, Bundle:$it")
            if (status) {
                mViewModel.sendProfileUpdateActionAnalytics("success", "", "personal_data_cleanup_monitored_phone", phone = "1", modifiedField = "phone_numbers")
                onSuccess()
            } else {
                // The raw message goes to analytics, while the user sees the text produced by
                // Utils.getApiErrorMessage together with the error code.
                val msg = it.getString("message", "")
                mViewModel.sendProfileUpdateActionAnalytics("failure", msg, "personal_data_cleanup_monitored_phone", phone = "1", modifiedField = "phone_numbers")
                val errCode = it.getString("code", "")
                onFailure(errCode, Utils.getApiErrorMessage(msg))
            }
        })
    }

    /**
     * In add mode, valid input always enables Next. In edit mode, Next is enabled only when the
     * number differs from the baseline, so resubmitting "+12025550123" unchanged keeps it
     * disabled.
     */
    private fun updateNextButtonState() {
        val enable = (!isEditField()) ||
                (isPhoneNumberChanged(getFullPhoneNumber()))
        enableNextButton(enable)

    }

    override fun getLogTag(): String {
        return LOG_TAG
    }

    override fun getTitleResId(): Int {
        return if (isEditField()) R.string.pdc_edit_pnumber_title else R.string.pdc_add_pnumber_title
    }

    override fun getViewLayoutId(): Int {
        return R.layout.pdc_add_phone_number_bottom_sheet
    }

    override fun updateOrAddItem() {
        submitPhoneNumber()
    }
    /**
     * Keeps the base adjustments and adds 5dp of margin and padding around the number picker row.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val llNumberPicker= binding.llNumberPicker
        adjustMarginAndPadding(llNumberPicker,R.dimen.dimen_5dp)
    }
    override fun getProfileType(): ProfileFieldType = ProfileFieldType.PHONE_NUMBERS
    companion object {
        /**
         * Used both for McLog output and as the value returned by getLogTag.
         */
        private const val LOG_TAG = "pdcui.PHONE_NUMBERS"
    }
}
