/*
 * Pairs a drawable icon and a string description resource with a learn-more action.
 */
package com.zenrivio.pdc.ui.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PDCSetupFooter(
    @DrawableRes val icon: Int,
    @StringRes val description: Int,
    val learnMore: PDCSetupAction
)
