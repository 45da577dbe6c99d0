package com.zenrivio.pdc.ui.utils

import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.model.PDCSettingsDetailsModel
import com.zenrivio.pdc.ui.model.ProfileFieldType

class PDCSettingsDetailsEmailsAdapter : PDCSettingsDetailsAdapter(ProfileFieldType.EMAIL_ADDRESSES) {
    companion object {
        private val emailsDetailsModel = PDCSettingsDetailsModel(
            R.string.pdc_details_emails_title,
            R.string.pdc_details_emails_desc_title,
            R.string.pdc_details_desc,
            R.string.pdc_details_emails_option_add,
            R.string.pdc_details_emails_option_manage,
            R.string.pdc_details_emails_sub_description_text
        )
    }

    override fun getAllFields(): List<PDCAsset> {
        val dataList = ArrayList<PDCAsset>()
        mUserProfile?.userProfile?.emails?.forEach { dataList.add(PDCAsset(it, it)) }
        return dataList
    }

    override fun getDisplayDetails(): PDCSettingsDetailsModel = emailsDetailsModel

    override fun getMinimumRequired(): Int = 0
}
