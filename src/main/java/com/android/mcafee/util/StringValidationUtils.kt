package com.android.mcafee.util

import android.util.Patterns

/**
 * Format checks for user-entered strings: an email address and a mobile number, by Android's own
 * patterns.
 */
object StringValidationUtils {

    fun isValidEmail(email: CharSequence?): Boolean {
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isValidMobile(phoneNumber: CharSequence?): Boolean {
        return !phoneNumber.isNullOrEmpty() && Patterns.PHONE.matcher(phoneNumber).matches()
    }
}
