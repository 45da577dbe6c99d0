/*
 * Groups the profile editor's name, date-of-birth and address inputs, which are held in Compose
 * state, and checks them all together or in subsets. It also turns them into the SDK's
 * user-profile object. Each check delegates to the field's own isValid. The conversion reads the
 * current state values when it is called, so it reflects whatever the UI last wrote.
 */
package com.zenrivio.pdc.ui.viewmodel

import androidx.compose.runtime.MutableState
import com.zenrivio.pdc.ui.data.States
import com.zenrivio.sdk.pdc.PDCUserProfileService
import java.util.ArrayList
import java.util.Calendar

data class PDCEditorFields (
    val names: PDCSetupNameField,
    val dob: MutableState<PDCField>,
    val address: MutableState<PDCSetupAddressField>,
    var statesList : MutableState<List<States>>
) {

    fun isAddressValid() = address.value.isValid()

    fun isValid(): Boolean {
        return names.isValid() && dob.value.isValid() && address.value.isValid()
    }

    fun isNameDobValid(): Boolean {
        return names.isValid() && dob.value.isValid()
    }

    fun asPDCUserProfile(calender: Calendar, locale: String): PDCUserProfileService.PDCUserProfile {
        var PDCUserProfile: PDCUserProfileService.PDCUserProfile? = null
        // A middle name that is blank after trimming, such as "  ", is sent as null. Any other
        // middle name is passed untrimmed.
        val fullName = PDCUserProfileService.PDCName(names.firstName.value,
            (if (names.middleName.value.trim().isNotEmpty()) names.middleName.value else null),
                names.lastName.value)
        // The date comes from the calendar argument, not from the dob field. Calendar months start
        // at zero, so March gives 2 and is sent as 3.
        val dob = PDCUserProfileService.PDCDob (calender.get(Calendar.YEAR), calender.get(Calendar.MONTH)+1, calender.get(Calendar.DATE))
        val addressList = ArrayList<PDCUserProfileService.PDCAddress>()
        address.value.apply {
            // The list holds exactly this one address, and it is flagged as primary.
            addressList.add(PDCUserProfileService.PDCAddress(city.value,
                    regionOrState?.value, //As region or State is optional
                    country.value,
                    true, //setting this address always as primary address
                    streetAddress.value,
                    postcode.value,
                    unit.value))
        }
            PDCUserProfile = PDCUserProfileService.PDCUserProfile(fullName, dob, null, addressList, null, null, locale)

        return PDCUserProfile
    }

}
