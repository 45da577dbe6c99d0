/*
 * Supplies the phone-number variant of PDCSettingsDetailsAdapter: one shared set of string
 * resources for the details screen, the profile's phone numbers wrapped as PDCAsset entries, and
 * no minimum number of entries.
 */
package com.zenrivio.pdc.ui.utils

import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.model.PDCSettingsDetailsModel
import com.zenrivio.pdc.ui.model.ProfileFieldType

class PDCSettingsDetailsPhoneNumbersAdapter :
    PDCSettingsDetailsAdapter(ProfileFieldType.PHONE_NUMBERS) {
    companion object {
        private val phoneNumberDetailsModel =
            PDCSettingsDetailsModel(
                R.string.pdc_details_phone_number_title,
                R.string.pdc_details_phone_number_desc_title,
                R.string.pdc_details_desc,
                R.string.pdc_details_phone_number_option_add,
                R.string.pdc_details_phone_number_option_manage,
                R.string.pdc_details_phone_number_sub_description_text
            )
    }

    /**
     * Builds one PDCAsset per phone number in profile order, passing the number as both arguments;
     * adding at each index is the same as appending. If the inherited mUserProfile, its
     * userProfile or its phoneNumbers is null, the list comes back empty.
     */
    override fun getAllFields(): List<PDCAsset> {
        val dataList = ArrayList<PDCAsset>()
        mUserProfile?.userProfile?.let {
            it.phoneNumbers?.forEachIndexed { index, value ->
                dataList.add(index, PDCAsset(value, value))
            }
        }
        return dataList
    }


    override fun getDisplayDetails(): PDCSettingsDetailsModel {
        return phoneNumberDetailsModel
    }

    override fun getMinimumRequired(): Int {
        return 0
    }
}
