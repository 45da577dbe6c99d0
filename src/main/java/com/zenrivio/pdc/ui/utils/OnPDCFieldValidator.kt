/*
 * Field validation contract: validate maps text to a status and error text is supplied;
 * setTextError may draw errors itself by returning true.
 */
package com.zenrivio.pdc.ui.utils

import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.TextInputLayout

interface OnPDCFieldValidator {
    fun setTextError(aTextInputTTL: TextInputLayout, aEditView: EditText, validationStatus: ValidationStatus) : Boolean {
        return false
    }
    fun getErrorString(editText: EditText, validationStatus: ValidationStatus) : String
    fun validate(data: String): ValidationStatus
    fun onValidationFailed()
    fun onValidationOk()
}
