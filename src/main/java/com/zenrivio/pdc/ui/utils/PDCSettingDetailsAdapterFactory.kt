package com.zenrivio.pdc.ui.utils

import com.zenrivio.pdc.ui.model.ProfileFieldType

object PDCSettingDetailsAdapterFactory {
    /**
     * ALL_INFO has no entries of its own and is shown as the names list.
     */
    fun getSettingDetailsAdapter(fieldType: ProfileFieldType): PDCSettingsDetailsAdapter =
        when (fieldType) {
            ProfileFieldType.DOB -> PDCSettingsDetailsDOBAdapter()
            ProfileFieldType.LOCATIONS -> PDCSettingsDetailsLocationsAdapter()
            ProfileFieldType.EMAIL_ADDRESSES -> PDCSettingsDetailsEmailsAdapter()
            ProfileFieldType.PHONE_NUMBERS -> PDCSettingsDetailsPhoneNumbersAdapter()
            ProfileFieldType.NAMES, ProfileFieldType.ALL_INFO -> PDCSettingsDetailsNamesAdapter()
        }
}
