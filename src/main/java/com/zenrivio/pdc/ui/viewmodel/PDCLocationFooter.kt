/*
 * Footer content as resource ids: a drawable icon, a string description, plus a learn-more action.
 */
package com.zenrivio.pdc.ui.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PDCLocationFooter(
    @DrawableRes val icon: Int,
    @StringRes val description: Int,
    val learnMore: PDCLocationAction
)
