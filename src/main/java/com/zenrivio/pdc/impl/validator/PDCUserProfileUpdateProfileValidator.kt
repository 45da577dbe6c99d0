/*
 * Checks a profile update before it is sent: every field that is present must pass its own check,
 * and at least one field must be present. Name, date of birth, other names and addresses are
 * checked by calling isValid on their model objects, and addresses are checked against a country.
 * Each email and phone number gets its own validator from PDCFieldValidatorFactory. Checking stops
 * at the first failure.
 */
package com.zenrivio.pdc.impl.validator

import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.helper.PDCCountry
import com.zenrivio.sdk.pdc.validator.PDCFieldValidator
import com.zenrivio.sdk.pdc.validator.PDCFieldValidatorFactory

open class PDCUserProfileUpdateProfileValidator(
    val userProfile: PDCUserProfileService.PDCUserProfile,
    val pdcCountry: PDCCountry
) : PDCFieldValidator {
    /**
     * Uses the country given to the constructor. The overload below lets a caller check addresses
     * against a different country.
     */
    override fun validate(): Boolean {
        return validate(pdcCountry)
    }

    /**
     * Example: a profile whose only non-null field is an empty emails list counts one field and
     * checks no entries, so it returns true. A profile with every field null returns false.
     */
    override fun validate(pdcCountry: PDCCountry): Boolean {
        // Counts fields that are present (non-null), not fields that passed their checks. A
        // present but empty list still counts.
        var validCount = 0

        if (userProfile.name != null) {
            validCount++
            if (!userProfile.name!!.isValid()) {
                return false
            }
        }

        if (userProfile.dob != null) {
            validCount++
            if (!userProfile.dob!!.isValid()) {
                return false
            }
        }

        if (userProfile.otherNames != null) {
            validCount++
            if (userProfile.otherNames!!.isNotEmpty()) {
                for (otherName in userProfile.otherNames!!) {
                    if (!otherName.isValid()) {
                        return false
                    }
                }
            }
        }

        if (userProfile.addresses != null) {
            validCount++
            if (userProfile.addresses!!.isNotEmpty()) {
                for (pdcAddress in userProfile.addresses!!) {
                    // Addresses use the country passed to this overload, not the one held by the
                    // instance.
                    if (!pdcAddress.isValid(pdcCountry)) {
                        return false
                    }
                }
            }
        }

        if (userProfile.emails != null) {
            validCount++
            if (userProfile.emails!!.isNotEmpty()) {
                for (email in userProfile.emails!!) {
                    // A new validator is built for each email, so each address is checked on its
                    // own.
                    val emailValidator: PDCFieldValidator =
                        PDCFieldValidatorFactory.getEmailFieldValidator(
                            email
                        )
                    if (!emailValidator.validate()) {
                        return false
                    }
                }
            }
        }

        if (userProfile.phoneNumbers != null) {
            validCount++
            if (userProfile.phoneNumbers!!.isNotEmpty()) {
                for (phoneNumber in userProfile.phoneNumbers!!) {
                    // As with emails, each phone number gets its own validator from the factory.
                    val phoneValidator: PDCFieldValidator =
                        PDCFieldValidatorFactory.getPhoneNumberFieldValidator(
                            phoneNumber
                        )
                    if (!phoneValidator.validate()) {
                        return false
                    }
                }
            }
        }
        // At least one field must be present for the update to be valid
        return validCount > 0
    }
}
