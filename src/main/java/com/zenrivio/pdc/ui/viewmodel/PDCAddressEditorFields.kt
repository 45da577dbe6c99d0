/*
 * Wraps the address editor's observable state and turns it into a user profile for the profile
 * service.
 */
package com.zenrivio.pdc.ui.viewmodel

import androidx.compose.runtime.MutableState
import com.zenrivio.pdc.ui.data.States
import com.zenrivio.sdk.pdc.PDCUserProfileService

data class PDCAddressEditorFields(
    val address: MutableState<PDCAddressEditAddressField>,
    var statesList: MutableState<List<States>>) {
    /**
     * Builds a profile holding one address and the locale, with the other constructor slots null.
     * pdcCurrent becomes the address's current flag, and a null region gives a null state.
     */
    fun asPDCUserProfile(locale: String, pdcCurrent: Boolean): PDCUserProfileService.PDCUserProfile =
        PDCUserProfileService.PDCUserProfile(
            null,
            null,
            null,
            mutableListOf(
                PDCUserProfileService.PDCAddress(
                    city = address.value.city.value,
                    state = address.value.regionOrState?.value,
                    country = address.value.country.value,
                    current = pdcCurrent,
                    streetAddress = address.value.streetAddress.value,
                    postalCode = address.value.postcode.value,
                    unit = address.value.unit.value
                )
            ),
            null,
            null,
            locale
        )
    fun isAddressValid(): Boolean {
        return address.value.isValid()
    }
}
