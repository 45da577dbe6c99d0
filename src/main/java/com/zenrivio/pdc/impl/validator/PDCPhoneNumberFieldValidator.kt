/*
 * Rejects an empty number at once; otherwise returns the verdict of
 * StringValidationUtils.isValidMobile on the string.
 */
package com.zenrivio.pdc.impl.validator

import com.android.mcafee.util.StringValidationUtils
import com.zenrivio.sdk.pdc.validator.PDCFieldValidator

internal class PDCPhoneNumberFieldValidator(val phoneNumber: String) : PDCFieldValidator {
    override fun validate(): Boolean {
        if (phoneNumber.isEmpty()) {
            return false
        }
        return StringValidationUtils.isValidMobile(phoneNumber)
    }
}
