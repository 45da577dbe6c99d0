package com.zenrivio.pdc.ui.utils

import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.model.PDCSettingsDetailsModel
import com.zenrivio.pdc.ui.model.ProfileFieldType

class PDCSettingsDetailsDOBAdapter : PDCSettingsDetailsAdapter(ProfileFieldType.DOB) {
    companion object {
        private val dobDetailsModel = PDCSettingsDetailsModel(
            R.string.pdc_details_dob_title,
            R.string.pdc_details_dob_desc_title,
            R.string.pdc_details_desc,
            R.string.pdc_details_dob_option_add,
            R.string.pdc_details_dob_option_manage,
            R.string.pdc_details_dob_sub_description_text
        )
    }

    override fun getAllFields(): List<PDCAsset> {
        val dataList = ArrayList<PDCAsset>()
        mUserProfile?.userProfile?.dob?.let { dataList.add(PDCAsset(PDCUtils.getFormattedDate(it), it)) }
        return dataList
    }

    override fun getDisplayDetails(): PDCSettingsDetailsModel = dobDetailsModel

    override fun getMinimumRequired(): Int = 1
}
