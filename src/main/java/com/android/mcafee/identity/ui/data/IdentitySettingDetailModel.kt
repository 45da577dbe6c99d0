package com.android.mcafee.identity.ui.data

import android.text.Spanned

/**
 * This data class model to set text and content for identity monitoring setting page
 * @param pageTitle : identity monitoring type setting page title
 * @param type : type of settings like phone / email
 * @param identityDetailsTitle : identity summary text
 * @param identityDetailsDesc : about identity like about phone number
 * @param identityAssertAddText : asset value name like email: / phone number:
 * @param identityAssertAddLimitDesc : asset limit reached description (extra field for only monitored email id)
 */
data class IdentitySettingDetailModel(var pageTitle: String,
        var type: String,
        var identityDetailsTitle: String,
        var identityDetailsDesc: String,
        var identityAssertAddText: String,
        var identityAssertAddLimitDesc: Spanned?,
        )
