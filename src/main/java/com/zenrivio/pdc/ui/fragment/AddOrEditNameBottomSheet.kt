/*
 * Runs a bottom sheet that adds a profile name, or edits a stored one, through first, middle and
 * last name fields. onCreateView binds the views and sets the description text. onViewCreated
 * fills the fields from currentName, then attaches one FieldValidateObserver per field: the
 * fragment itself checks the first and last fields, and an anonymous validator lets the middle
 * field stay empty. When a check succeeds, the next button is enabled only if all three fields
 * pass together; when it fails, the button is disabled. updateOrAddItem leads to saveName, which
 * sends the old and new names to the view model and reports the Bundle result as success or
 * failure.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.TextInputLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.PdcAddNameBottomSheetBinding
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.utils.FieldValidateObserver
import com.zenrivio.pdc.ui.utils.OnPDCFieldValidator
import com.zenrivio.pdc.ui.utils.ValidationStatus
import com.zenrivio.sdk.pdc.PDCUserProfileService
import java.util.regex.Matcher
import java.util.regex.Pattern

class AddOrEditNameBottomSheet: BaseAddOrEditItemBottomSheet(), OnPDCFieldValidator {

    override fun getProfileType() = ProfileFieldType.NAMES

    override fun getErrorString(
        editText: EditText,
        validationStatus: ValidationStatus
    ): String {
        // The error text comes from the names label, the field, and whether the field's trimmed
        // text matches isValidName; the middle-field validator repeats this same call.
        return getFieldErrorMessage(requireActivity().resources.getString(R.string.pdc_names), editText,
            isValidName(editText.getText().toString().trim()), 2)
    }

    override fun validate(data: String): ValidationStatus {
        val trimmedData = data.trim()
        // The trimmed text fills all three parts of the PDCName, so the view model's name
        // validator checks it the same way for the first and last fields, and the text must also
        // match the name pattern.
        val name = PDCUserProfileService.PDCName(trimmedData, trimmedData, trimmedData)
        return if (mViewModel.getNameFieldValidator(name).validate()
            && isValidName(trimmedData)) ValidationStatus.VALID else ValidationStatus.INVALID
    }

    override fun onValidationOk() {
        updateNextButtonState()
    }
    override fun onValidationFailed() {
        disableNextButton()
    }

    /**
     * A name counts as unique when the view model reports that it does not already exist;
     * updateNextButtonState uses this so duplicates cannot be submitted.
     */
    private fun isNameUnique(name: PDCUserProfileService.PDCName): Boolean = !mViewModel.isNameExist(name)

    override fun getTitleResId(): Int {
        return if (isEditField()) R.string.pdc_edit_name_title else R.string.pdc_add_name_title
    }

    companion object {
        /**
         * The same tag is returned by getLogTag and used for the McLog call in saveName.
         */
        private const val logTag = "pdcui.NAMES"
    }
    override fun getLogTag(): String = logTag

    override fun getViewLayoutId(): Int {
        return R.layout.pdc_add_name_bottom_sheet
    }

    private lateinit var mBinding: PdcAddNameBottomSheetBinding

    private lateinit var mFirstNameET: EditText
    private lateinit var mFirstNameTTL: TextInputLayout
    private lateinit var mMiddleNameET: EditText
    private lateinit var mMiddleNameTTL: TextInputLayout
    private lateinit var mLastNameET: EditText
    private lateinit var mLastNameTTL: TextInputLayout

    private lateinit var firstNameValidator: FieldValidateObserver
    private lateinit var middleNameValidator: FieldValidateObserver
    private lateinit var lastNameValidator: FieldValidateObserver

    private lateinit var mNameDesc: TextView

    /**
     * Starts as empty parts with a null middle name. In edit mode it is replaced by the stored
     * name, and saveName passes it to the view model as the previous value.
     */
    private var currentName = PDCUserProfileService.PDCName("", null, "")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding = PdcAddNameBottomSheetBinding.bind(view)
        mFirstNameTTL = mBinding.firstNameTTL
        mFirstNameET = mBinding.etFirstName

        mMiddleNameTTL = mBinding.middleNameTTL
        mMiddleNameET = mBinding.etMiddleName

        mLastNameTTL = mBinding.lastNameTTL
        mLastNameET = mBinding.etLastName
        mNameDesc = mBinding.addItemDesc
        updateNameDescription()

        // Analytics are published each time the view is created, not only on the first display.
        PersonalDataCleanupScreenAnalytics(screenType = "bottom_sheet",  screenDetails = "details",screenName= "personal_data_cleanup_add_name",
            feature = "personal_data_cleanup").publish()
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isEditField()) {
            // If getEditableName returns null, currentName keeps its empty parts and the fields
            // open blank.
            mViewModel.getEditableName(mEditableIndex)?.let {
                currentName = it
            }
        }
        mFirstNameET.setText(currentName.first)
        // The middle name is nullable in PDCName, so null is shown as an empty field.
        mMiddleNameET.setText(currentName.middle ?: "")
        mLastNameET.setText(currentName.last)

        val cntx = requireActivity()
        val res = cntx.resources

        firstNameValidator = FieldValidateObserver(mFirstNameET, mFirstNameTTL, this, false)
        firstNameValidator.setIsSingleField(true)
        // The middle name is optional, so an empty value is accepted here
        middleNameValidator =
            FieldValidateObserver(mMiddleNameET, mMiddleNameTTL, object : OnPDCFieldValidator {

                override fun getErrorString(
                    editText: EditText,
                    validationStatus: ValidationStatus
                ): String {
                    return getFieldErrorMessage(requireActivity().resources.getString(R.string.pdc_names), editText,
                        isValidName(editText.getText().toString().trim()), 2)
                }

                override fun validate(data: String): ValidationStatus {
                    val trimmedData = data.trim()
                    val name = PDCUserProfileService.PDCName(trimmedData, trimmedData, trimmedData)
                    // Unlike validate, only the flag value 2 in validateWithSpecific's result
                    // causes a rejection here. An empty trimmed value skips the pattern check, so
                    // "" is VALID whenever that flag is clear.
                    return if ((mViewModel.getNameFieldValidator(name)
                            .validateWithSpecific() and 2) !=
                        2 && (trimmedData.isEmpty() || isValidName(
                            trimmedData
                        ))) ValidationStatus.VALID else ValidationStatus.INVALID
                }

                override fun onValidationOk() {
                    updateNextButtonState()
                }

                override fun onValidationFailed() {
                    disableNextButton()
                }
            }, false)
        middleNameValidator.setIsSingleField(true)

        lastNameValidator = FieldValidateObserver(mLastNameET, mLastNameTTL, this, false)
        lastNameValidator.setIsSingleField(true)
    }

    override fun updateOrAddItem() {
        saveName()
    }

    private fun updateNextButtonState() {
        val firstName = getFirstName()
        val middleName = getMiddleName()
        val lastName = getLastName()
        val name =
            PDCUserProfileService.PDCName(firstName, middleName, lastName)
        // Every check reads all three fields again, so a valid field cannot enable the button
        // while another field is invalid. For example, "Ann", "", "Lee" enables the button only if
        // PDCName.isValid passes and the name is not already stored.
        enableNextButton(name.isValid()
            && isValidName(firstName)
            && (middleName.isEmpty() || isValidName(middleName))
            && isValidName(lastName) && isNameUnique(name))
    }

    private fun readFieldText(field: EditText): String {
        // Trimming here matches the trimming in the validators, so a saved name never keeps the
        // outer spaces that validation ignored.
        return field.text.toString().trim()
    }

    private fun getFirstName(): String {
        return readFieldText(mFirstNameET)
    }

    private fun getMiddleName(): String {
        return readFieldText(mMiddleNameET)
    }

    private fun getLastName(): String {
        return readFieldText(mLastNameET)
    }
    private fun disableNextButton() {
        enableNextButton(false)
    }
    private fun updateNameDescription() {
        if (isEditField())
            mNameDesc.text = getString(R.string.pdc_edit_name_desc)
        else
            mNameDesc.text = getString(R.string.pdc_add_or_edit_name_desc)
    }

    private fun saveName() {
        val name =
            PDCUserProfileService.PDCName(getFirstName(), getMiddleName(), getLastName())
        // The view model gets the edit index, the previous name and the new name, and returns an
        // observable Bundle.
        val data = mViewModel.updateName(mEditableIndex, currentName, name)
        // Observing with viewLifecycleOwner stops callbacks once the sheet's view is destroyed. A
        // Bundle without "is_success" counts as a failure.
        data.observe(viewLifecycleOwner) { item ->
            val status =
                item.getBoolean("is_success", false)
            val message = item.getString("message","")
            McLog.d(logTag,
                "update profile Status: $status, Bundle:$item")
            if (status) {
                mViewModel.sendProfileUpdateActionAnalytics("success","" ,
                    "personal_data_cleanup_monitored_name", "1", modifiedField = "name")
                onSuccess()
            }
            else {
                mViewModel.sendProfileUpdateActionAnalytics("failure", message,
                    "personal_data_cleanup_monitored_name", "1", modifiedField = "name")
                // The error code and a message mapped by Utils.getApiErrorMessage are passed to
                // onFailure; each missing value defaults to "".
                onFailure(item.getString("code",""), Utils.getApiErrorMessage(message))
            }
        }
    }
    fun isValidName(name: String): Boolean {
        // The pattern allows leading letters, then groups of a separator (", ", ". ", space,
        // apostrophe or hyphen) followed by one letter and lowercase letters, with an optional
        // final dot. "Mary-Jane", "O'Neil" and "Jr." match, "ANN LEE" fails at "EE", and the empty
        // string matches.
        val NAME_PATTERN: Pattern = Pattern.compile("^[A-Za-z]*(([,.] |[ '-])[A-Za-z][a-z]*)*(\\.?)\$")
        val matcher: Matcher = NAME_PATTERN.matcher(name)
        return matcher.matches()
    }
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        // mBinding is set in onCreateView, so this must not run before the view is created.
        adjustMarginAndPadding(mBinding.firstNameTTL, R.dimen.dimen_5dp)
        adjustMarginAndPadding(mBinding.middleNameTTL, R.dimen.dimen_5dp)
        adjustMarginAndPadding(mBinding.lastNameTTL, R.dimen.dimen_5dp)
    }
}
