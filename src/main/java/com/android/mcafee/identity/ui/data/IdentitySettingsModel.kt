package com.android.mcafee.identity.ui.data

import android.graphics.drawable.Drawable

/**
 * This data class model to set content data on identity setting list page
 * @param viewType : row type (header / item)
 * @param IdentitySettingId : setting feature id for implementing display and hide features
 * @param IdentitySettingIcon : row icon
 * @param IdentitySettingTitle : identity feature or setting title
 */
data class IdentitySettingsModel(var viewType: Int,
        var IdentitySettingId: Int,
        var IdentitySettingIcon: Drawable?,
        var IdentitySettingTitle: String,
        )
