/*
 * Adds create-time requirements on top of the update-profile checks: a profile must carry a date
 * of birth, a name and at least one address before the parent's rules for the country run.
 */
package com.zenrivio.pdc.impl.validator

import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.helper.PDCCountry

/**
 * Create profile validator class.
 */
internal open class PDCUserProfileCreateProfileValidator(
    userProfile: PDCUserProfileService.PDCUserProfile, pdcCountry: PDCCountry
) : PDCUserProfileUpdateProfileValidator(userProfile, pdcCountry) {

    override fun validate(): Boolean {
        return validate(pdcCountry)
    }

    override fun validate(pdcCountry: PDCCountry): Boolean {
        if (userProfile.dob == null
            || userProfile.name == null
            || userProfile.addresses?.size ?: 0 < 1
        ) {
            return false
        }
        return super.validate(pdcCountry)
    }
}
