/*
 * Rejects an empty address at once; otherwise returns the verdict of
 * StringValidationUtils.isValidEmail on the string.
 */
package com.zenrivio.pdc.impl.validator

import com.android.mcafee.util.StringValidationUtils
import com.zenrivio.sdk.pdc.validator.PDCFieldValidator

/**
 * Email validator class.
 */
internal class PDCEmailFieldValidator(val email: String) :
    PDCFieldValidator {

    override fun validate(): Boolean {
        if (email.isEmpty()) {
            return false
        }
        return StringValidationUtils.isValidEmail(email)
    }
}
