/*
 * Bottom sheet for adding a monitored email address or editing an existing one. super.onCreateView
 * supplies the view, which this class binds and caches, and in edit mode it fills the field with
 * the stored address. A FieldValidateObserver is attached with this fragment as its validator. The
 * validation callbacks recolor the label and gate the next button. updateOrAddItem sends the old
 * and new values to the view model and reports success or failure from the returned Bundle.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.android.mcafee.common.utils.Utils
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.TextInputLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.PdcAddEmailBottomSheetBinding
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.utils.FieldValidateObserver
import com.zenrivio.pdc.ui.utils.OnPDCFieldValidator
import com.zenrivio.pdc.ui.utils.ValidationStatus

class AddOrEditEmailBottomSheet : BaseAddOrEditItemBottomSheet(), OnPDCFieldValidator {
  private lateinit var mEmailTTL: TextInputLayout
  private lateinit var mEmailET: EditText
  private lateinit var mTvEmail: TextView
  private lateinit var mEmailDesc: TextView
  private lateinit var mBinding: PdcAddEmailBottomSheetBinding
  /**
   * Address as loaded when editing starts, or empty when adding; it is sent as the old value with
   * each update and is the baseline for change detection.
   */
  private var email = ""
  private lateinit var fieldValidateObserver: FieldValidateObserver

  companion object {
    private val LOG_TAG = "pdcui.EMAIL_ADDRESSES"
  }

  override fun getLogTag(): String = LOG_TAG

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The base class supplies the view, so binding uses bind rather than inflate, and the views
    // must be cached here before onViewCreated reads them.
    val view = super.onCreateView(inflater, container, savedInstanceState)
    mBinding = PdcAddEmailBottomSheetBinding.bind(view)
    mEmailTTL = mBinding.emailTTL
    mEmailET = mBinding.etEmail
    mTvEmail = mBinding.tvEmail
    mEmailDesc = mBinding.addItemDesc
    updateEmailDescription()

    PersonalDataCleanupScreenAnalytics(
      screenType = "bottom_sheet",
      screenDetails = "details",
      screenName = "personal_data_cleanup_add_email",
      feature = "personal_data_cleanup",
    )
      .publish()
    return view
  }

  override fun getViewLayoutId(): Int = R.layout.pdc_add_email_bottom_sheet

  override fun getTitleResId(): Int =
    if (isEditField()) R.string.pdc_edit_email_title else R.string.pdc_add_email_title

  override fun getProfileType(): ProfileFieldType = ProfileFieldType.EMAIL_ADDRESSES

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Edit mode fetches the stored address at mEditableIndex; add mode keeps the empty default.
    if (isEditField()) {
      email = mViewModel.getEditableEmail(mEditableIndex)
    }
    mEmailET.setText(email)
    requireActivity().resources
    // Created after setText so the prefilled value is already in the field; this fragment is
    // handed over as the OnPDCFieldValidator.
    fieldValidateObserver = FieldValidateObserver(mEmailET, mEmailTTL, this, false)
    fieldValidateObserver.setIsSingleField(true)
  }

  override fun onValidationOk() {
    // A passing value restores the normal label color, but the button still depends on
    // updateNextButtonState, not just on validity.
    mTvEmail.setTextColor(ContextCompat.getColor(requireContext(), R.color.soft_black))
    updateNextButtonState()
  }

  override fun onValidationFailed() {
    mTvEmail.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_color))
    disableNextButton()
  }

  override fun getErrorString(editText: EditText, validationStatus: ValidationStatus): String {
    // Only ALREADY_EXIST gets the duplicate message; every other status, INVALID included, shows
    // the invalid-format text.
    return requireActivity().resources.getString(
      if (ValidationStatus.ALREADY_EXIST == validationStatus)
      R.string.pdc_email_already_exist else R.string.pdc_email_invalid_message
    )
  }

  override fun updateOrAddItem() {
    submitEmailUpdate()
  }

  private fun submitEmailUpdate() {
    val newEmail = mEmailET.text.toString().trim()
    // The result arrives as a Bundle observed for the view's lifecycle. A missing is_success key
    // counts as failure, and a missing message or code becomes an empty string.
    mViewModel.updateEmail(mEditableIndex, email, newEmail).observe(
      viewLifecycleOwner
    ) {
      val status = it.getBoolean("is_success", false)
      McLog.d(LOG_TAG, "update profile Status: $status, Bundle:$it")
      if (status) {
        mViewModel.sendProfileUpdateActionAnalytics(
          status = "success",
          errorDetail = "",
          screenName = "personal_data_cleanup_monitored_email",
          email = "1",
          modifiedField = "email_addresses"
        )
        onSuccess()
      } else {
        val errorMessage = it.getString("message", "")
        mViewModel.sendProfileUpdateActionAnalytics(
          status = "failure",
          email = "1",
          errorDetail = errorMessage,
          screenName = "personal_data_cleanup_monitored_email",
          modifiedField = "email_addresses"
        )
        val errorCode = it.getString("code", "")
        onFailure(errorCode, Utils.getApiErrorMessage(errorMessage))
      }
    }
  }

  override fun adjustViewForChromeOS() {
    super.adjustViewForChromeOS()
    adjustMarginAndPadding(mEmailTTL, R.dimen.dimen_5dp)
  }

  override fun validate(data: String): ValidationStatus {
    val value = data.trim()
    // Format is checked first, so a malformed address reports INVALID even if it matches a stored
    // one; the duplicate check runs only on well-formed values.
    if (!mViewModel.getEmailFieldValidator(value).validate()) {
      return ValidationStatus.INVALID
    }

    if (mViewModel.isEmailExist(value)) {
      return ValidationStatus.ALREADY_EXIST
    }

    return ValidationStatus.VALID
  }

  private fun updateNextButtonState() {
    val newEmail = mEmailET.text.toString().trim()
    val enable = !isEditField() || isEmailChanged(newEmail)
    enableNextButton(enable)
  }

  /**
   * Compares trimmed text, as submit does, so added spaces alone do not count as a change.
   */
  private fun isEmailChanged(newEmail: String): Boolean =
    !email.equals(newEmail, ignoreCase = true)

  private fun disableNextButton() {
    enableNextButton(false)
  }

  private fun updateEmailDescription() {
    // The description text differs by mode and is set once, from onCreateView.
    if (isEditField()) {
      mEmailDesc.text = getString(R.string.pdc_edit_email_desc)
    } else {
      mEmailDesc.text = getString(R.string.pdc_add_or_edit_email_desc)
    }
  }
}
