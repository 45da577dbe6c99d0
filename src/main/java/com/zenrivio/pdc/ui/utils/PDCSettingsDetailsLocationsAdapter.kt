package com.zenrivio.pdc.ui.utils

import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.model.PDCSettingsDetailsModel
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.sdk.pdc.PDCUserProfileService

class PDCSettingsDetailsLocationsAdapter : PDCSettingsDetailsAdapter(ProfileFieldType.LOCATIONS) {
    companion object {
        private val locationsDetailsModel = PDCSettingsDetailsModel(
            R.string.pdc_details_locations_title,
            R.string.pdc_details_locations_desc_title,
            R.string.pdc_details_desc,
            R.string.pdc_details_locations_option_add,
            R.string.pdc_details_locations_option_manage,
            R.string.pdc_details_locations_sub_description_text
        )

        /**
         * The address parts that are given, in postal order, separated by commas.
         */
        fun getAddress(address: PDCUserProfileService.PDCAddress): String =
            listOf(
                address.streetAddress.orEmpty(), address.unit.orEmpty(), address.city,
                address.state.orEmpty(), address.postalCode.orEmpty(), address.country
            ).filter { it.isNotBlank() }.joinToString(", ")
    }

    override fun getAllFields(): List<PDCAsset> {
        val dataList = ArrayList<PDCAsset>()
        mUserProfile?.userProfile?.addresses?.forEach { dataList.add(PDCAsset(getAddress(it), it)) }
        return dataList
    }

    override fun getDisplayDetails(): PDCSettingsDetailsModel = locationsDetailsModel

    override fun getMinimumRequired(): Int = 1
}
