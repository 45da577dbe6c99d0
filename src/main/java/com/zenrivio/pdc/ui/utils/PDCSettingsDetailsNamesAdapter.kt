package com.zenrivio.pdc.ui.utils

import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.model.PDCSettingsDetailsModel
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.sdk.pdc.PDCUserProfileService

class PDCSettingsDetailsNamesAdapter : PDCSettingsDetailsAdapter(ProfileFieldType.NAMES) {
    companion object {
        private val namesDetailsModel = PDCSettingsDetailsModel(
            R.string.pdc_details_names_title,
            R.string.pdc_details_names_desc_title,
            R.string.pdc_details_desc,
            R.string.pdc_details_names_option_add,
            R.string.pdc_details_names_option_manage,
            R.string.pdc_details_names_sub_description_text
        )

        /**
         * First, middle (when given) and last name joined by single spaces.
         */
        fun getFullName(name: PDCUserProfileService.PDCName): String =
            listOf(name.first, name.middle.orEmpty(), name.last)
                .filter { it.isNotBlank() }
                .joinToString(" ")
    }

    /**
     * The profile's name comes first, then the other names.
     */
    override fun getAllFields(): List<PDCAsset> {
        val dataList = ArrayList<PDCAsset>()
        mUserProfile?.userProfile?.let { profile ->
            profile.name?.let { dataList.add(PDCAsset(getFullName(it), it)) }
            profile.otherNames?.forEach { dataList.add(PDCAsset(getFullName(it), it)) }
        }
        return dataList
    }

    override fun getDisplayDetails(): PDCSettingsDetailsModel = namesDetailsModel

    override fun getMinimumRequired(): Int = 1
}
