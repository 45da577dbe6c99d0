/*
 * Shows a bottom sheet for adding or editing the profile date of birth. onCreateView binds the
 * views and publishes a screen analytics event. onViewCreated loads the editable DOB by index,
 * fills the field and registers this class as the field's validator. Touching the field opens a
 * DatePickerDialog seeded from the stored DOB, and the picked date is written back as text.
 * onValidationOk and onValidationFailed restyle the label and set the next button. One Calendar is
 * shared by parseDob, showDatePicker and onDatePicked, so each call overwrites its fields.
 */
package com.zenrivio.pdc.ui.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.core.content.ContextCompat

import com.android.mcafee.common.utils.Utils
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.TextInputLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.PdcEditDobBottomSheetBinding
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.utils.FieldValidateObserver
import com.zenrivio.pdc.ui.utils.OnPDCFieldValidator
import com.zenrivio.pdc.ui.utils.PDCUtils
import com.zenrivio.pdc.ui.utils.ValidationStatus
import com.zenrivio.sdk.pdc.PDCUserProfileService.PDCDob

import java.util.Calendar

/**
 * BottomSheet UI to handle DOB for add or edit operation
 */
class EditDOBBottomSheet : BaseAddOrEditItemBottomSheet(), OnPDCFieldValidator {

    private lateinit var dobLayout: TextInputLayout
    private lateinit var dobEditText: EditText
    private lateinit var dobTextView: TextView

    /**
     * The DOB loaded in onViewCreated; isDobChanged and showDatePicker read it, so it must be set
     * before either runs.
     */
    private lateinit var dob: PDCDob
    private lateinit var fieldValidateObserver: FieldValidateObserver
    private lateinit var binding: PdcEditDobBottomSheetBinding

    /**
     * Shared scratch calendar; its month is zero-based, unlike PDCDob's month.
     */
    private val calendar = Calendar.getInstance()

    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { picker, year, month, day ->
            onDatePicked(picker, year, month, day)
        }

    companion object {
        private const val LOG_TAG = "pdcui.DOB"
    }

    /**
     * Runs the view model's field validator first, then checks age by subtracting years only. For
     * example, if the current year minus the birth year is 16, the result is VALID even when the
     * birthday falls later this year; a difference of 15 gives DOB_SHOULD_BE_OLDER.
     */
    override fun validate(data: String): ValidationStatus {
        val pDCDob = parseDob(data)
        val validatorStatus = mViewModel.getDobFieldValidator(pDCDob).validate()
        if(!validatorStatus) return ValidationStatus.INVALID

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val year = currentYear - pDCDob.year
        McLog.d(LOG_TAG, "Number of year:$year")

        if (year < 16) {
            return ValidationStatus.DOB_SHOULD_BE_OLDER
        }
        return ValidationStatus.VALID
    }

    /**
     * An empty string gives PDCDob(0, 0, 0). If the formatter returns null, the calendar keeps
     * whatever time it last held. The month is shifted by one: a March date is 2 in Calendar and 3
     * in PDCDob.
     */
    private fun parseDob(date: String): PDCDob {
        if (date.isEmpty()) {
            McLog.i(LOG_TAG, "DOB field is empty")
            return PDCDob(0, 0, 0)
        }
        PDCUtils.getDOBFormatter().parse(date)?.let { DOB ->
            calendar.time = DOB
        }
        return PDCDob(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }


    private fun getDobText(): String {
        return dobEditText.text.toString().trim()
    }


    override fun getViewLayoutId(): Int {
        return R.layout.pdc_edit_dob_bottom_sheet
    }

    override fun getLogTag(): String {
        return LOG_TAG
    }

    override fun getTitleResId(): Int {
        return R.string.pdc_edit_dob_title
    }

    override fun getProfileType(): ProfileFieldType {
        return ProfileFieldType.DOB
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning after dismissing keeps the lateinit dob and observer unset, so nothing below
        // runs without a DOB.
        val dob = mViewModel.getEditableDob(mEditableIndex)
        if (dob == null) {
            McLog.e(LOG_TAG, "DOB field is null")
            dismissAllowingStateLoss()
            return
        }

        this.dob = dob
        dobEditText.setText(PDCUtils.getFormattedDate(dob))
        requireActivity().resources
        fieldValidateObserver = FieldValidateObserver(
            dobEditText,
            dobLayout, this, false
        )
        fieldValidateObserver.setIsSingleField(true)
        attachDobTouchListener()
    }

    private fun attachDobTouchListener() {
        dobEditText.setOnTouchListener { view, event ->
            onDobTouch(view, event)
        }
    }

    /**
     * Opening only on ACTION_UP shows one dialog per tap. Returning false lets the EditText still
     * handle the event itself.
     */
    private fun onDobTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            showDatePicker(view)
        }
        return false
    }


    /**
     * The next button depends on this, so an unchanged date cannot be resubmitted.
     */
    private fun isDobChanged(newDob: PDCDob): Boolean {
        return (dob.year != newDob.year || dob.month != newDob.month || dob.date != newDob.date)
    }

    /**
     * The picker's month is already zero-based and is stored as is. The first item of the pair
     * from getDate becomes the field text.
     */
    private fun onDatePicked(picker: DatePicker, year: Int, month: Int, day: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val date = mViewModel.getDate(calendar)
        dobEditText.setText(date.first)
    }

    private fun disableNextButton() {
        enableNextButton(false)
    }

    /**
     * Seeds the dialog from the stored DOB, not from the current text, converting its 1–12 month
     * back to Calendar's 0–11.
     */
    private fun showDatePicker(dobView: View) {
        calendar.set(Calendar.YEAR, dob.year)
        calendar.set(Calendar.MONTH, dob.month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, dob.date)

        val dialog = DatePickerDialog(
            dobView.context, R.style.DatePickerTheme,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.setMessage(getString(R.string.pdc_setup_dob_hint))
        dialog.show()
        // The button exists only after show(), so the colour is applied after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.pscore_blue_500))
    }

    /**
     * Observes the update result with the view lifecycle, so callbacks stop when the view is
     * destroyed. The bundle's is_success, message and code keys pick the success or failure path
     * and its analytics.
     */
    private fun submitDob() {
        val pDCDob = parseDob(getDobText())
        val status = mViewModel.updateDob(pDCDob)
        status.observe(viewLifecycleOwner) { result ->
            val isSuccess = result.getBoolean("is_success", false)
            val msg = result.getString("message", "")
            McLog.d(LOG_TAG, "update profile Status: $isSuccess, Bundle:$result")
            if (isSuccess) {
                mViewModel.sendProfileUpdateActionAnalytics(
                    "success",
                    "", "personal_data_cleanup_monitored_date_of_birth",
                    dob = "1",
                    modifiedField = "dob")
                onSuccess()
            } else {
                mViewModel.sendProfileUpdateActionAnalytics(
                    "failure",
                    msg, "personal_data_cleanup_monitored_date_of_birth",
                    dob = "1",
                    modifiedField = "dob")
                val code = result.getString("code", "")
                onFailure(code, Utils.getApiErrorMessage(msg) )
            }
        }
    }

    /**
     * Enables next only when the text is valid and differs from the loaded DOB.
     */
    private fun updateNextButton() {
        val newDob = parseDob(getDobText())
        val isValid = (validate(getDobText()) == ValidationStatus.VALID)
        enableNextButton(isValid && isDobChanged(newDob))
    }

    /**
     * Sets the same message and icon whatever the status, and always reports that it handled the
     * error.
     */
    override fun setTextError(
        aTextInputTTL: TextInputLayout, aEditView: EditText, validationStatus: ValidationStatus
    ): Boolean {
        dobLayout.setError(getErrorString(aEditView, validationStatus), R.drawable.ic_pdc_dob_icon)
        return true
    }

    /**
     * Returns the under-16 message for every status, including a failed field validator.
     */
    override fun getErrorString(editText: EditText, validationStatus: ValidationStatus): String {
        return requireActivity().resources.getString(R.string.pdc_dob_less_than_16)
    }

    /**
     * Restores the normal label colour and the trailing calendar icon, then rechecks whether the
     * date has changed.
     */
    override fun onValidationOk() {
        dobTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.soft_black
            )
        )
        dobEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pdc_dob_icon, 0)
        updateNextButton()
    }

    override fun onValidationFailed() {
        dobTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.error_color
            )
        )
        disableNextButton()
    }

    override fun updateOrAddItem() {
        submitDob()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The views are bound here, before onViewCreated uses them.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = PdcEditDobBottomSheetBinding.bind(view)
        dobLayout = binding.dobTIL
        dobEditText = binding.etDOB
        dobTextView = binding.tvDob
        PersonalDataCleanupScreenAnalytics(
            screenType = "bottom_sheet",
            screenDetails = "details",
            screenName = "personal_data_cleanup_add_date_of_birth",
            feature = "personal_data_cleanup").publish()
        return view
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val aDOBLayout = binding.dobTIL
        // Applies the ChromeOS margin and padding adjustment to the DOB input layout.
        adjustMarginAndPadding(aDOBLayout,R.dimen.dimen_5dp)
    }

}
