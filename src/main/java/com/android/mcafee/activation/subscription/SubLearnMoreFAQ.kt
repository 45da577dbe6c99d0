/*
 * Holds one FAQ entry as string resource IDs, with a down-arrow icon, a false state flag and no
 * clickable span or URL by default.
 */
package com.android.mcafee.activation.subscription

import com.android.mcafee.activation.R

data class SubLearnMoreFAQ(
    var title: Int,
    var description: Int,
    var iconId: Int = R.drawable.ic_arrow_down,
    var state: Boolean = false,
    var isClickableSpan: Boolean = false,
    var clickableURL: String = ""
)
