/*
 * Holds whether a setting is activated, along with its title and card drawable.
 */
package com.android.mcafee.ui.dashboard.settings

import com.android.mcafee.dashboard.model.CardDrawable

data class SettingActivation (
    val isActivated: Boolean,
    val title : String,
    val cardDrawable : CardDrawable)
