/*
 * Contract for PDC field validators, whose default methods all derive from validate().
 */
package com.zenrivio.sdk.pdc.validator

import com.zenrivio.sdk.pdc.helper.PDCCountry

interface PDCFieldValidator {
    fun validate(): Boolean
    fun validate(pdcCountry: PDCCountry): Boolean {
        return validate()
    }

    fun validateWithSpecific(): Int {
        // Returns VALIDATION_OK (0) on success, else -1.
        return if (validate()) {
            VALIDATION_OK
        } else {
            -1
        }
    }

    companion object {
        const val VALIDATION_OK = 0
    }
}
