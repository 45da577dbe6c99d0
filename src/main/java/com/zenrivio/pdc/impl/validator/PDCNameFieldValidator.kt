/*
 * Checks the first name, an optional middle name and the last name against length bounds of 2 and
 * 100. Each failure is recorded as its own bit, so callers can tell which names failed.
 */
package com.zenrivio.pdc.impl.validator

import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.validator.PDCFieldValidator

internal class PDCNameFieldValidator(
    val name: PDCUserProfileService.PDCName
) : PDCFieldValidator {
    override fun validate(): Boolean {
        // True only when no error bit is set.
        return validateWithSpecific() == FIELD_VALIDATOR_SUCCESS
    }

    /**
     * Bits are OR-ed together, so a too-short first name and a too-short last name give 1 or 4 =
     * 5.
     */
    override fun validateWithSpecific(): Int {
        var result = FIELD_VALIDATOR_SUCCESS
        if (!ValidatorUtils.validateFieldLength(
                name.first,
                2,
                100
            )
        ) {
            result = result or FIELD_VALIDATOR_FIRST_NAME_ERROR
        }
        // A null or empty middle name skips its check; only a given one must meet the bounds.
        if (name.middle?.isNotEmpty() == true && !ValidatorUtils.validateFieldLength(
                name.middle,
                2,
                100
            )
        ) {
            result = result or FIELD_VALIDATOR_MIDDLE_NAME_ERROR
        }
        if (!ValidatorUtils.validateFieldLength(
                name.last,
                2,
                100
            )
        ) {
            result = result or FIELD_VALIDATOR_LAST_NAME_ERROR
        }
        return result

    }

    companion object {
        // Bit flags of the result of validateWithSpecific()
        private const val FIELD_VALIDATOR_SUCCESS = 0
        private const val FIELD_VALIDATOR_FIRST_NAME_ERROR = 1
        private const val FIELD_VALIDATOR_MIDDLE_NAME_ERROR = 2
        private const val FIELD_VALIDATOR_LAST_NAME_ERROR = 4
    }
}
