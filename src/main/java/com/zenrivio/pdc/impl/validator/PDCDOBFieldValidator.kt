/*
 * Accepts a date of birth only when its fields are in range and the date falls before the current
 * moment.
 */
package com.zenrivio.pdc.impl.validator

import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.validator.PDCFieldValidator

import java.util.Calendar
import java.util.Date

internal class PDCDOBFieldValidator(val dob: PDCUserProfileService.PDCDob) : PDCFieldValidator {

    override fun validate(): Boolean {
        var isValid = false
        if (dob.year.toString().length != 4 || dob.month <= 0
            || dob.month > 12 || dob.date <= 0 || dob.date > 31
        ) {
            isValid = false
        } else {
            val cal = Calendar.getInstance()
            val today: Date = cal.time
            // A lenient Calendar rolls 31 February into March. The time of day stays as now, so
            // today's date is not before today and fails.
            cal[dob.year, dob.month - 1] = dob.date
            val userDOB = cal.time
            if (userDOB.before(today)) {
                isValid = true
            }
        }
        return isValid
    }
}
