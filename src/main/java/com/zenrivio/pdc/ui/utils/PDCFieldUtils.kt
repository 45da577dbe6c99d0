package com.zenrivio.pdc.ui.utils

import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.viewmodel.PDCField
import com.zenrivio.pdc.ui.viewmodel.PDCFieldConstraint
import com.zenrivio.sdk.pdc.helper.PDCCountry
import java.util.Calendar

object PDCFieldUtils {

    /**
     * Picks the format error shown for a postal code that is long enough but still invalid;
     * countries other than CA and AU share the address error text.
     */
    internal fun getPostalCodeErrorRes(pdcCountry: PDCCountry) = when (pdcCountry) {
        PDCCountry.CA -> R.string.pdc_field_error_message
        PDCCountry.AU -> R.string.pdc_field_error_message_letter
        else -> R.string.address_error_postfix
    }

    /**
     * First name appears as "full name" in the app layout and as a first-name hint elsewhere; last
     * and middle names use -1 for appTitle.
     */
    fun getFirstName() = PDCField(
        appTitle = R.string.full_name,
        nonAppTitle = R.string.pdc_setup_first_name_hint,
        defaultValue = "",
        constraint = PDCFieldConstraint(
            minLimit = 1,
            maxLimit = 101,
            maxLimitError = { res, value,_->
                if (value.trim().length < 2) {
                    // The length checks run on the trimmed value, so "  A " counts as 1 character
                    // and gets the "2" minimum message.
                    res.getString(R.string.pdc_field_min_length_error, res.getString(R.string.pdc_field_names), "2")
                } else if (value.trim().length > 100) {
                    // Reached only when the trimmed name exceeds 100 characters; maxLimit is 101,
                    // one past the largest allowed length.
                    res.getString(R.string.pdc_field_max_length_error, res.getString(R.string.pdc_field_names), "100")
                } else res.getString(R.string.name_field_error)
            }
        ),
        customRegex =  { value ->
            PDCUtils.isNameValid(value.trim())
        }
    )

    fun getLastName() = PDCField(
        appTitle = -1,
        nonAppTitle = R.string.pdc_setup_last_name_hint,
        defaultValue = "",
        constraint = PDCFieldConstraint(
            minLimit = 1,
            maxLimit = 101,
            maxLimitError = { res, value,_->
                if (value.trim().length < 2) {
                    res.getString(R.string.pdc_field_min_length_error, res.getString(R.string.pdc_field_names), "2")
                } else if (value.trim().length > 100) {
                    res.getString(R.string.pdc_field_max_length_error, res.getString(R.string.pdc_field_names), "100")
                } else res.getString(R.string.name_field_error)
            }
        ),
        customRegex =  { value ->
            PDCUtils.isNameValid(value.trim())
        }
    )
    fun getMiddleName() = PDCField(
        appTitle = -1,
        nonAppTitle = R.string.pdc_setup_middle_name_hint,
        defaultValue = "",
        mandatory = false,
        constraint = PDCFieldConstraint(
            minLimit = 0,
            maxLimit = 101,
            maxLimitError = { res, value,_->
                if (value.trim().length < 2) {
                    res.getString(R.string.pdc_field_min_length_error, res.getString(R.string.pdc_field_names), "2")
                } else if (value.trim().length > 100) {
                    res.getString(R.string.pdc_field_max_length_error, res.getString(R.string.pdc_field_names), "100")
                } else res.getString(R.string.name_field_error)
            }
        ),
        customRegex =  { value ->
            if (value.isEmpty()) {
                // An empty middle name passes because the field is optional; whitespace-only input
                // is not empty and is checked after trimming.
                true
            } else {
                PDCUtils.isNameValid(value.trim())
            }
        })

    fun getStreetAddress(
        pdcCountry: PDCCountry,
        streetAddress: String = ""
    ) = PDCField(appTitle = R.string.street_address,
        nonAppTitle = -1,
        mandatory = pdcCountry.isUK,
        defaultValue = streetAddress,
        constraint = PDCFieldConstraint(
            minLimit = -1,
            maxLimit = -1,
            maxLimitError = { res, value,name ->
                if (value.trim().isEmpty()) {
                    // Blank input reuses the minimum-length message with "2", while validity here
                    // only requires some non-blank text.
                    res.getString(R.string.pdc_field_min_length_error, name, "2")
                } else {
                    res.getString(R.string.address_error_postfix, name)
                }
            }
        ),
        customRegex =  { value ->
            value.trim().isNotEmpty()
        },
    )

    fun getUnit(
        unit: String = ""
    ) = PDCField(
        appTitle = R.string.unit_optional,
        nonAppTitle = -1,
        mandatory = false,
        defaultValue = unit,
        constraint = PDCFieldConstraint(
            minLimit = 0,
            maxLimit = 101,
            maxLimitError = { res, value,name ->
                if (value.trim().length > 100) {
                    // Unit is optional but customRegex rejects blank text, so callers must skip
                    // validation when the value is empty.
                    res.getString(R.string.pdc_field_max_length_error, name, "100")
                } else res.getString(R.string.address_error_postfix, name)
            }
        ),
        customRegex =  { value ->
            value.trim().isNotEmpty()
        }
    )

    fun getCityOrTown(
        pdcCountry: PDCCountry,
        city: String = ""
    ) = PDCField(appTitle = R.string.city_or_town,
        nonAppTitle = -1,
        defaultValue = city,
        constraint = PDCFieldConstraint(
            minLimit = 2,
            maxLimit = 101,
            maxLimitError = { res, value,name ->
                if (value.trim().length < 2) {
                    // City validity is decided by isAddressFieldValid on the trimmed value, so
                    // this message order only chooses which text is shown.
                    res.getString(R.string.pdc_field_min_length_error, name, "2")
                } else if (value.trim().length > 100) {
                    res.getString(R.string.pdc_field_max_length_error, name, "100")
                } else {
                    res.getString(R.string.address_error_postfix, name)
                }
            }
        ),
        customRegex =  { value ->
            PDCUtils.isAddressFieldValid(value.trim())
        },
    )

    fun getRegionOfStateField(
        pdcCountry: PDCCountry,
        state: String = ""
    ): PDCField? {
        // The UK has no region or state field, so callers get null and must leave it out of the
        // form.
        if (pdcCountry.isUK) return null

        // Canada is labelled "province"; every other country that is not the UK uses the state
        // label.
        val title = if (pdcCountry.isCA) {
            R.string.province
        } else {
            R.string.pdc_setup_state_hint
        }
        return PDCField(appTitle = title,
            nonAppTitle = -1,
            mandatory = true,
            defaultValue = state,
            constraint = PDCFieldConstraint(
                minLimit = 2,
                maxLimit = 10,
                maxLimitError = { res, value,name ->
                    if (value.trim().length < 2) {
                       // A state or region must have at least 2 characters once trimmed, and
                       // maxLimit caps it at 10.
                       res.getString(R.string.pdc_field_min_length_error, name, "2")
                    } else {
                        res.getString(R.string.address_error_postfix, name)
                    }
                }
            ),
            customRegex =  { value ->
                value.trim().isNotEmpty()
            })
    }

    fun getCountry(pdcCountry: PDCCountry) = PDCField(appTitle = R.string.country,
        nonAppTitle = -1,
        defaultValue = pdcCountry.country,
        constraint = PDCFieldConstraint(
            minLimit = 2,
            maxLimit = 3,
            maxLimitError = { res, value,name ->
                if (value.trim().length < 2) {
                    // Country allows 2 or 3 characters, enough for two- or three-letter codes such
                    // as "US" or "USA".
                    res.getString(R.string.pdc_field_min_length_error, name, "2")
                } else res.getString(R.string.address_error_postfix, name)
            }
        ),
        customRegex = { value ->
            value.trim().isNotEmpty()
        },
    )

    fun getPostalCodeField(
        pdcCountry: PDCCountry,
        postalCode: String = ""
    ): PDCField {
        // Only the US uses the "ZIP code" label; every other country shows "postcode".
        val title = if (pdcCountry.isUS) R.string.zip_code else R.string.postcode
        return PDCField(
            appTitle = title,
            nonAppTitle = -1,
            defaultValue = postalCode,
            mandatory = PDCUtils.isPostalCodeMandatory(pdcCountry),
            constraint = PDCFieldConstraint(
                minLimit = -1,
                maxLimit = PDCUtils.isPostalCodeMaxLimit(pdcCountry),
                maxLimitError = { res, value,name ->
                    if (value.trim().length < 4) {
                        // Australia gets its own short-postcode message with no field name; other
                        // countries reuse the generic minimum-length text with "4".
                        if(pdcCountry.isAU) {
                            res.getString(R.string.pdc_postcode_min_length_error)
                        } else {
                            res.getString(R.string.pdc_field_min_length_error, name, "4")
                        }
                    } else if (value.trim().isEmpty()) {
                        res.getString(R.string.pdc_field_min_length_error, name, "1")
                    } else {
                        // Reached only when the trimmed value has at least 4 characters but fails
                        // the country check, so the message depends on the country's format rules.
                        res.getString(getPostalCodeErrorRes(pdcCountry), name)
                    }
                }
            ),
            customRegex =  { value ->
                PDCUtils.isPostalCodeFieldValid(pdcCountry, value)
            },
        )
    }

    /**
     * The date is taken from the given calendar rather than the text, so a non-blank value still
     * fails when getDate reports false in its second element.
     */
    fun getDOB(calendar: Calendar): PDCField {
        return PDCField(
            appTitle = R.string.pdc_field_dob,
            nonAppTitle = -1,
            defaultValue = "",
            drawableStartResId = R.drawable.ic_dob_editor,
            constraint = PDCFieldConstraint(
                minLimit = -1,
                maxLimit = -1,
                maxLimitError = { res, _,_ ->
                    res.getString(R.string.dob_field_error)
                }
            ),
            customRegex = { value ->
                return@PDCField value.trim().isNotEmpty() && PDCUtils.getDate(calendar).second
            })

    }
}
