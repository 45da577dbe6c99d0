/*
 * Turns a number that begins with a calling code into a string formatted for the country that
 * CCPCountry finds from that prefix.
 */
package com.android.mcafee.usermanagement.utils

import android.content.Context
import android.telephony.PhoneNumberUtils
import com.hbb20.CCPCountry

class MFEPhoneNumberUtility {
    fun formatPhoneNumber(context: Context, unformattedNumber: String): String {
        // look up the country from the number's calling-code prefix
        val ccp = CCPCountry.getCountryForNumber(
            context, null,
            unformattedNumber
        )
        // The lookup is null when no country matches the prefix, and the method then returns an
        // empty string, not the raw number.
        if (ccp != null) {
            val countryCode = ccp.nameCode
            // Drops as many leading characters as the calling code has digits; for example,
            // "15551234567" with phone code "1" leaves "5551234567".
            val actualNumber = unformattedNumber.substring(
                ccp.phoneCode.length,
                unformattedNumber.length
            )
            return PhoneNumberUtils.formatNumber(actualNumber, countryCode)
        }
        return ""
    }
}
