/*
 * Builds single-field and whole-profile validators and returns each one as a PDCFieldValidator, so
 * callers see only the interface. The address and profile validators take a PDCCountry; the name,
 * date-of-birth, email and phone validators check one value on its own.
 */
package com.zenrivio.sdk.pdc.validator

import com.zenrivio.pdc.impl.validator.PDCAddressFieldValidator
import com.zenrivio.pdc.impl.validator.PDCDOBFieldValidator
import com.zenrivio.pdc.impl.validator.PDCEmailFieldValidator
import com.zenrivio.pdc.impl.validator.PDCNameFieldValidator
import com.zenrivio.pdc.impl.validator.PDCPhoneNumberFieldValidator
import com.zenrivio.pdc.impl.validator.PDCUserProfileCreateProfileValidator
import com.zenrivio.pdc.impl.validator.PDCUserProfileUpdateProfileValidator
import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.helper.PDCCountry

object PDCFieldValidatorFactory {
    /**
     * Among the single-field validators, only the address one takes a country, and the caller must
     * supply it.
     */
    fun getAddressFieldValidator(
        address: PDCUserProfileService.PDCAddress,
        pdcCountry: PDCCountry
    ): PDCFieldValidator = PDCAddressFieldValidator(address, pdcCountry)

    fun getDOBFieldValidator(dob: PDCUserProfileService.PDCDob): PDCFieldValidator =
        PDCDOBFieldValidator(dob)

    fun getEmailFieldValidator(email: String): PDCFieldValidator =
        PDCEmailFieldValidator(email)

    fun getNameFieldValidator(name: PDCUserProfileService.PDCName): PDCFieldValidator =
        PDCNameFieldValidator(name)

    fun getPhoneNumberFieldValidator(phoneNumber: String): PDCFieldValidator =
        PDCPhoneNumberFieldValidator(phoneNumber)

    /**
     * The country defaults to US when omitted, so a profile from another country must pass its
     * country explicitly.
     */
    fun getUserProfileCreateProfileValidator(
        userProfile: PDCUserProfileService.PDCUserProfile,
        pdcCountry: PDCCountry = PDCCountry.US
    ): PDCFieldValidator =
        PDCUserProfileCreateProfileValidator(
            userProfile, pdcCountry
        )

    /**
     * Has the same US default as the create validator, but builds the update-profile validator
     * class.
     */
    fun getUserProfileUpdateProfileValidator(
        userProfile: PDCUserProfileService.PDCUserProfile,
        pdcCountry: PDCCountry = PDCCountry.US
    ): PDCFieldValidator =
        PDCUserProfileUpdateProfileValidator(
            userProfile, pdcCountry
        )
}
