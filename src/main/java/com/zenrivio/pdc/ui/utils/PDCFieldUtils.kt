/*
 * Builds the form field definitions for a person's name, address and date of birth. Each factory
 * returns a new PDCField with a starting value, a PDCFieldConstraint and a fieldValidator. The
 * errorString lambda builds a localized message from Resources, the entered value and a field name
 * argument, and fieldValidator decides whether the value is valid, often by delegating to
 * PDCUtils. The PDCCountry argument chooses titles, whether a field is mandatory, the postal code
 * length cap and error text, and whether a state field exists at all. No state is shared between
 * factories, so each call yields an independent field.
 */
package com.zenrivio.pdc.ui.utils

import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.viewmodel.PDCField
import com.zenrivio.pdc.ui.viewmodel.PDCFieldConstraint
import com.zenrivio.sdk.pdc.helper.PDCCountry
import java.util.Calendar

object PDCFieldUtils {

    /**
     * Picks the error message for a postal code that is long enough but still invalid. CA and AU
     * get their own messages, and every other country falls back to the generic address postfix
     * message, which getPostalCodeField formats with the field name.
     */
    internal fun getPostalCodeErrorRes(pdcCountry: PDCCountry) = when (pdcCountry) {
        PDCCountry.CA -> R.string.pdc_field_error_message
        PDCCountry.AU -> R.string.pdc_field_error_message_letter
        else -> R.string.address_error_postfix
    }

    /**
     * First name appears as "full name" in the app layout and as a first-name hint elsewhere; last
     * and middle names use -1 for title.
     */
    fun getFirstName() = PDCField(
        title = R.string.full_name,
        hint = R.string.pdc_setup_first_name_hint,
        value = "",
        fieldConstraint = PDCFieldConstraint(
            minLength = 1,
            maxLength = 101,
            errorString = { res, value,_->
                if (value.trim().length < 2) {
                    // The message is checked on the trimmed value, so " A " has length 1 and gets
                    // the minimum-length message with "2", even though minLength is 1.
                    res.getString(R.string.pdc_field_min_length_error, res.getString(R.string.pdc_field_names), "2")
                } else if (value.trim().length > 100) {
                    // Reached only when the trimmed name exceeds 100 characters; maxLength is 101,
                    // one past the largest allowed length.
                    res.getString(R.string.pdc_field_max_length_error, res.getString(R.string.pdc_field_names), "100")
                } else res.getString(R.string.name_field_error)
            }
        ),
        fieldValidator =  { value ->
            PDCUtils.isNameValid(value.trim())
        }
    )

    /**
     * Uses the same limits, messages and validator as getFirstName. Only the hint differs, and
     * title is -1.
     */
    fun getLastName() = PDCField(
        title = -1,
        hint = R.string.pdc_setup_last_name_hint,
        value = "",
        fieldConstraint = PDCFieldConstraint(
            minLength = 1,
            maxLength = 101,
            errorString = { res, value,_->
                if (value.trim().length < 2) {
                    res.getString(R.string.pdc_field_min_length_error, res.getString(R.string.pdc_field_names), "2")
                } else if (value.trim().length > 100) {
                    res.getString(R.string.pdc_field_max_length_error, res.getString(R.string.pdc_field_names), "100")
                } else res.getString(R.string.name_field_error)
            }
        ),
        fieldValidator =  { value ->
            PDCUtils.isNameValid(value.trim())
        }
    )
    /**
     * The optional variant: minLength is 0, isFieldMandatory is false, and the validator accepts
     * an empty value.
     */
    fun getMiddleName() = PDCField(
        title = -1,
        hint = R.string.pdc_setup_middle_name_hint,
        value = "",
        isFieldMandatory = false,
        fieldConstraint = PDCFieldConstraint(
            minLength = 0,
            maxLength = 101,
            errorString = { res, value,_->
                if (value.trim().length < 2) {
                    res.getString(R.string.pdc_field_min_length_error, res.getString(R.string.pdc_field_names), "2")
                } else if (value.trim().length > 100) {
                    res.getString(R.string.pdc_field_max_length_error, res.getString(R.string.pdc_field_names), "100")
                } else res.getString(R.string.name_field_error)
            }
        ),
        fieldValidator =  { value ->
            if (value.isEmpty()) {
                true
            } else {
                // Only an exactly empty string is accepted without checking. A whitespace-only
                // value such as "  " is not empty, so it is trimmed and passed to
                // PDCUtils.isNameValid.
                PDCUtils.isNameValid(value.trim())
            }
        })

    /**
     * The street field is mandatory only when pdcCountry.isUK. Both length limits are -1, so the
     * validator's non-blank test is the only check made here.
     */
    fun getStreetAddress(
        pdcCountry: PDCCountry,
        streetAddress: String = ""
    ) = PDCField(title = R.string.street_address,
        hint = -1,
        isFieldMandatory = pdcCountry.isUK,
        value = streetAddress,
        fieldConstraint = PDCFieldConstraint(
            minLength = -1,
            maxLength = -1,
            errorString = { res, value,name ->
                if (value.trim().isEmpty()) {
                    // A blank value gets the minimum-length message with "2". Any other failure
                    // gets the address postfix message, and both are formatted with the name
                    // argument.
                    res.getString(R.string.pdc_field_min_length_error, name, "2")
                } else {
                    res.getString(R.string.address_error_postfix, name)
                }
            }
        ),
        fieldValidator =  { value ->
            value.trim().isNotEmpty()
        },
    )

    /**
     * The unit field is always optional, whatever the country. The error text reports a
     * 100-character cap on the trimmed value, one below maxLength.
     */
    fun getUnit(
        unit: String = ""
    ) = PDCField(
        title = R.string.unit_optional,
        hint = -1,
        isFieldMandatory = false,
        value = unit,
        fieldConstraint = PDCFieldConstraint(
            minLength = 0,
            maxLength = 101,
            errorString = { res, value,name ->
                if (value.trim().length > 100) {
                    // Unit is optional but fieldValidator rejects blank text, so callers must skip
                    // validation when the value is empty.
                    res.getString(R.string.pdc_field_max_length_error, name, "100")
                } else res.getString(R.string.address_error_postfix, name)
            }
        ),
        fieldValidator =  { value ->
            value.trim().isNotEmpty()
        }
    )

    /**
     * Validity is decided by PDCUtils.isAddressFieldValid on the trimmed text. The message checks
     * length first: "A" gives the 2-character minimum, 101 characters give the 100 maximum, and
     * anything else gives the postfix message.
     */
    fun getCityOrTown(
        pdcCountry: PDCCountry,
        city: String = ""
    ) = PDCField(title = R.string.city_or_town,
        hint = -1,
        value = city,
        fieldConstraint = PDCFieldConstraint(
            minLength = 2,
            maxLength = 101,
            errorString = { res, value,name ->
                if (value.trim().length < 2) {
                    res.getString(R.string.pdc_field_min_length_error, name, "2")
                } else if (value.trim().length > 100) {
                    res.getString(R.string.pdc_field_max_length_error, name, "100")
                } else {
                    res.getString(R.string.address_error_postfix, name)
                }
            }
        ),
        fieldValidator =  { value ->
            PDCUtils.isAddressFieldValid(value.trim())
        },
    )

    fun getRegionOfStateField(
        pdcCountry: PDCCountry,
        state: String = ""
    ): PDCField? {
        // UK addresses get no state or region field, so callers must handle a null result.
        if (pdcCountry.isUK) return null

        // Canada labels the field as a province. Every other non-UK country reuses the state hint
        // string as the title.
        val title = if (pdcCountry.isCA) {
            R.string.province
        } else {
            R.string.pdc_setup_state_hint
        }
        return PDCField(title = title,
            hint = -1,
            isFieldMandatory = true,
            value = state,
            fieldConstraint = PDCFieldConstraint(
                minLength = 2,
                maxLength = 10,
                errorString = { res, value,name ->
                    if (value.trim().length < 2) {
                       // A state or region must have at least 2 characters once trimmed, and
                       // maxLength caps it at 10.
                       res.getString(R.string.pdc_field_min_length_error, name, "2")
                    } else {
                        // The validator itself only rejects blank text. This message covers
                        // failures where the trimmed value has at least 2 characters.
                        res.getString(R.string.address_error_postfix, name)
                    }
                }
            ),
            fieldValidator =  { value ->
                value.trim().isNotEmpty()
            })
    }

    /**
     * The field is prefilled from pdcCountry.country and limited to 2 to 3 characters. The
     * validator only requires non-blank text.
     */
    fun getCountry(pdcCountry: PDCCountry) = PDCField(title = R.string.country,
        hint = -1,
        value = pdcCountry.country,
        fieldConstraint = PDCFieldConstraint(
            minLength = 2,
            maxLength = 3,
            errorString = { res, value,name ->
                if (value.trim().length < 2) {
                    res.getString(R.string.pdc_field_min_length_error, name, "2")
                } else res.getString(R.string.address_error_postfix, name)
            }
        ),
        fieldValidator = { value ->
            value.trim().isNotEmpty()
        },
    )

    /**
     * The US uses the zip code title and every other country uses postcode. Whether the field is
     * mandatory and its maximum length both come from PDCUtils for the given country.
     */
    fun getPostalCodeField(
        pdcCountry: PDCCountry,
        postalCode: String = ""
    ): PDCField {
        val title = if (pdcCountry.isUS) R.string.zip_code else R.string.postcode
        return PDCField(
            title = title,
            hint = -1,
            value = postalCode,
            isFieldMandatory = PDCUtils.isPostalCodeMandatory(pdcCountry),
            fieldConstraint = PDCFieldConstraint(
                minLength = -1,
                maxLength = PDCUtils.isPostalCodeMaxLimit(pdcCountry),
                errorString = { res, value,name ->
                    if (value.trim().length < 4) {
                        // A trimmed value under 4 characters is reported first. AU has its own
                        // message, while others get the generic minimum with "4", so "123" for CA
                        // yields the 4-character message.
                        if(pdcCountry.isAU) {
                            res.getString(R.string.pdc_postcode_min_length_error)
                        } else {
                            res.getString(R.string.pdc_field_min_length_error, name, "4")
                        }
                    } else if (value.trim().isEmpty()) {
                        res.getString(R.string.pdc_field_min_length_error, name, "1")
                    } else {
                        // A value of 4 or more characters that fails
                        // PDCUtils.isPostalCodeFieldValid gets the country-specific message chosen
                        // by getPostalCodeErrorRes.
                        res.getString(getPostalCodeErrorRes(pdcCountry), name)
                    }
                }
            ),
            fieldValidator =  { value ->
                PDCUtils.isPostalCodeFieldValid(pdcCountry, value)
            },
        )
    }

    /**
     * The date-of-birth field starts empty with a trailing icon, and every failure shows the
     * single DOB error message. The validator requires non-blank text and the Boolean second
     * element of PDCUtils.getDate(calendar). The lambda holds the Calendar reference, so the
     * calendar's state at validation time decides the result, and the typed text is only checked
     * for blankness.
     */
    fun getDOB(calendar: Calendar): PDCField {
        return PDCField(
            title = R.string.pdc_field_dob,
            hint = -1,
            value = "",
            postFixIcon = R.drawable.ic_dob_editor,
            fieldConstraint = PDCFieldConstraint(
                minLength = -1,
                maxLength = -1,
                errorString = { res, _,_ ->
                    res.getString(R.string.dob_field_error)
                }
            ),
            fieldValidator = { value ->
                return@PDCField value.trim().isNotEmpty() && PDCUtils.getDate(calendar).second
            })

    }
}
