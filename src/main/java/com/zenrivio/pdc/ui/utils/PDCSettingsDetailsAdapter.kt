package com.zenrivio.pdc.ui.utils

import com.zenrivio.pdc.ui.model.PDCSettingsDetailsModel
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.PDCUserProfileService

/**
 * Supplies the monitored entries of one profile field type, with the texts of its details screen
 * and the user's limit for that type.
 */
abstract class PDCSettingsDetailsAdapter(val fieldType: ProfileFieldType) {

    protected var mUserProfile: PDCUserProfileService.PDCGetUserProfile? = null

    var userDataLimit: PDCScanService.PDCAttributesLimit? = null

    fun setUserProfile(userProfile: PDCUserProfileService.PDCGetUserProfile) {
        mUserProfile = userProfile
    }

    /**
     * True once both the profile and the user's limits are known.
     */
    fun hasAllDetails(): Boolean = mUserProfile != null && userDataLimit != null

    /**
     * The user's limit for this field type, or null while the limits are not known. Names count
     * the name and the other names together.
     */
    fun getAttributeLimit(): PDCScanService.PDCAttributeLimit? {
        val type = PDCUtils.getAttributeType(fieldType)
        val limit = userDataLimit?.attributes?.firstOrNull { it.attributeType == type } ?: return null
        if (fieldType != ProfileFieldType.NAMES) return limit
        val others = userDataLimit?.attributes?.firstOrNull { it.attributeType == PDCScanService.PDCAttributeLimit.AttributeType.OTHER_NAMES }
        return others?.let { limit.copy(maximum = limit.maximum + it.maximum, used = limit.used + it.used) } ?: limit
    }

    abstract fun getAllFields(): List<PDCAsset>

    abstract fun getDisplayDetails(): PDCSettingsDetailsModel

    abstract fun getMinimumRequired(): Int
}
