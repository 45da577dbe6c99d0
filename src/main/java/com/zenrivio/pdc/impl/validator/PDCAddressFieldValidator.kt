/*
 * Checks a PDCAddress against per-country rules, using either the country given to the constructor
 * or one passed to validate. Each private validator first rejects missing required fields, then
 * applies length bounds through ValidatorUtils.validateFieldLength. US and OTHERS share one rule
 * set that never looks at the postal code. AU requires a state and a four-character postal code.
 * CA and UK count postal code characters without spaces, so a single separating space is allowed.
 */
package com.zenrivio.pdc.impl.validator

import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.helper.PDCCountry
import com.zenrivio.sdk.pdc.validator.PDCFieldValidator

/**
 * Address validator class.
 */
internal class PDCAddressFieldValidator(
    val address: PDCUserProfileService.PDCAddress,
    val pdcCountry: PDCCountry = PDCCountry.US
) : PDCFieldValidator {

    /**
     * Uses the country given at construction, which defaults to US.
     */
    override fun validate(): Boolean {
        return validate(pdcCountry)
    }

    override fun validate(pdcCountry: PDCCountry): Boolean {
        return when (pdcCountry) {
            PDCCountry.US, PDCCountry.OTHERS -> validateUs()
            PDCCountry.AU -> validateAu()
            PDCCountry.CA -> validateCa()
            PDCCountry.UK -> validateUk()
        }
    }

    /**
     * True for null and for the empty string; a string of spaces counts as filled.
     */
    private fun isNullOrEmpty(data: String?): Boolean {
        if (data?.isNotEmpty() == true) {
            return false
        }
        return true
    }

    /**
     * Country, state and city must be present; a null postal code becomes an empty string for its
     * length check.
     */
    private fun validateAu(): Boolean {
        var flag = true
        if (address.country.isEmpty()
            || isNullOrEmpty(address.state)
            || address.city.isEmpty()
        ) {
            flag = false
        } else if (!ValidatorUtils.validateFieldLength(
                address.city,
                2,
                100
            )
            || !ValidatorUtils.validateFieldLength(
                address.state ?: "",
                2,
                10
            )
            || !ValidatorUtils.validateFieldLength(
                address.postalCode ?: "",
                MAX_POSTCODE_LENGTH_AU,
                MAX_POSTCODE_LENGTH_AU
            )
        ) {
            flag = false
        }
        return flag
    }

    private fun validateCa(): Boolean {
        var flag = true
        // This early return keeps postalCode non-null for the !! below.
        if (address.city.isEmpty() || isNullOrEmpty(address.postalCode)) {
            return false
        }
        // Counts only non-space characters, so "A1A 1A1" gives 6, within MAX_POSTCODE_LENGTH_CA,
        // while its full length of 7 must also stay within MAX_POSTCODE_LENGTH_CA_WITH_SPACE.
        var length = 0
        for (char in address.postalCode!!) {
            if (char != ' ') {
                length++
            }
        }
        if (!ValidatorUtils.validateFieldLength(
                address.city,
                2,
                100
            ) || length > MAX_POSTCODE_LENGTH_CA
            || !ValidatorUtils.validateFieldLength(
                address.postalCode,
                1,
                MAX_POSTCODE_LENGTH_CA_WITH_SPACE
            )
        ) {
            flag = false
        }
        return flag
    }

    private fun validateUk(): Boolean {
        var flag = true
        if (isNullOrEmpty(address.streetAddress) || address.city.isEmpty()
            || isNullOrEmpty(address.postalCode)
        ) {
            return false
        }
        // The count works as it does for CA: "AB1 2CD" has 6 non-space characters against a limit
        // of 7, and 7 in all against a limit of 8.
        var length = 0
        for (char in address.postalCode!!) {
            if (char != ' ') {
                length++
            }
        }
        if (!ValidatorUtils.validateFieldLength(
                address.streetAddress ?: "",
                1,
                100
            ) || !ValidatorUtils.validateFieldLength(
                address.city,
                2,
                100
            ) || length > MAX_POSTCODE_LENGTH_UK ||
            !ValidatorUtils.validateFieldLength(
                address.postalCode,
                1,
                MAX_POSTCODE_LENGTH_UK_WITH_SPACE
            )
        ) {
            flag = false
        }
        return flag
    }

    /**
     * Only country, state and city are checked here; street address and postal code are not.
     */
    private fun validateUs(): Boolean {
        var flag = true
        if (address.country.isEmpty()
            || isNullOrEmpty(address.state)
            || address.city.isEmpty()
        ) {
            flag = false
        } else if (!ValidatorUtils.validateFieldLength(
                address.city,
                2,
                100
            )
            || !ValidatorUtils.validateFieldLength(
                address.state ?: "",
                2,
                10
            )
        ) {
            flag = false
        }
        return flag
    }

    companion object {
        const val MAX_POSTCODE_LENGTH_US = 5
        const val MAX_POSTCODE_LENGTH_AU = 4
        const val MAX_POSTCODE_LENGTH_CA = 6
        const val MAX_POSTCODE_LENGTH_CA_WITH_SPACE = MAX_POSTCODE_LENGTH_CA + 1
        const val MAX_POSTCODE_LENGTH_UK = 7
        const val MAX_POSTCODE_LENGTH_UK_WITH_SPACE = MAX_POSTCODE_LENGTH_UK + 1
    }
}
