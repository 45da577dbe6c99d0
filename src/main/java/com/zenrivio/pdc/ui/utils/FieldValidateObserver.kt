/*
 * Binds a validator to one text field and re-runs it on every text change, IME Done action and
 * focus change, storing the result in mFieldValidationStatus. The input layout is updated with the
 * valid or error state, and the validator's ok or failed callbacks are fired. Single-field mode
 * shows errors while typing and makes Done report its result too.
 */
package com.zenrivio.pdc.ui.utils

import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.TextInputLayout
import com.android.mcafee.widget.indicator.MFETextWatcher

class FieldValidateObserver(
    mEditView: EditText,
    mTextViewTTL: TextInputLayout,
    mValidator: OnPDCFieldValidator,
    isSuccessErrorIconRequired: Boolean = true,
) {
    private var editView: EditText = mEditView
    private var textWatcher: MFETextWatcher

    private var validator: OnPDCFieldValidator
    private var textInputLayout: TextInputLayout
    private var successErrorIconRequired: Boolean = true

    private var isSingleField = false
    /**
     * Starts as ALREADY_EXIST, so isValid is false until the first validation runs.
     */
    var mFieldValidationStatus: ValidationStatus = ValidationStatus.ALREADY_EXIST

    init {
        this.textInputLayout = mTextViewTTL
        this.validator = mValidator
        this.successErrorIconRequired = isSuccessErrorIconRequired

        textWatcher = createTextWatcher()
        editView.addTextChangedListener(textWatcher)
        editView.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
        }

        editView.setOnFocusChangeListener { _, focused ->
            onFocusChange(focused)
        }
    }

    /**
     * Returns false so the action is not consumed and the default IME handling still runs.
     */
    private fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.mFieldValidationStatus = validator.validate(editView.text.toString())
            if (!isValid()) {
                showError(textInputLayout)
                if (isSingleField) {
                    notifyValidationResult()
                }
            }
        }
        return false
    }

    private fun onFocusChange(focused: Boolean) {
        // Validates on both gaining and losing focus, but errors are shown only when focus is
        // lost.
        this.mFieldValidationStatus = validator.validate(editView.text.toString())
        if (!focused) {
            if (!isValid()) {
                showError(textInputLayout)
            }
        } else {
            textInputLayout.focus(true)
        }
    }

    private fun createTextWatcher(): MFETextWatcher {
        return MFETextWatcher(
            editView,
            object : MFETextWatcher.IMFETextWatcher {
                override fun afterTextChanged(view: View?, s: Editable?) {
                    val data = editView.text.toString()
                    this@FieldValidateObserver.mFieldValidationStatus = validator.validate(data)
                    // Runs on every edit; in multi-field mode errors stay hidden while typing, yet
                    // the ok or failed callback always fires.
                    textInputLayout.setValid(isValid(), successErrorIconRequired)
                    if (isSingleField) {
                        if (!isValid()) {
                            showError(textInputLayout)
                        }
                    }
                    notifyValidationResult()
                }
            }
        )
    }

    private fun isValid() : Boolean {
        return mFieldValidationStatus == ValidationStatus.VALID
    }

    private fun notifyValidationResult() {
        if (isValid()) {
            validator.onValidationOk()
        } else {
            validator.onValidationFailed()
        }
    }

    /**
     * Removing first keeps the same watcher from being attached twice.
     */
    fun reRegisterAfterTextChangeListener() {
        editView.removeTextChangedListener(textWatcher)
        editView.addTextChangedListener(textWatcher)
    }

    fun setIsSingleField(aIsSingleField: Boolean) {
        isSingleField = aIsSingleField
    }

    /**
     * The validator may draw its own error. Only when setTextError returns false, which is the
     * default, does the layout show the text from getErrorString.
     */
    fun showError(aTextInputTTL: TextInputLayout) {
        if (!validator.setTextError(aTextInputTTL, editView, mFieldValidationStatus)) {
            aTextInputTTL.setError(validator.getErrorString(editView, mFieldValidationStatus), successErrorIconRequired)
        }
    }
}
