/*
 * Describes one settings row for a profile field type with an optional drawable; maximum and used
 * default to -1.
 */
package com.zenrivio.pdc.ui.model

import android.graphics.drawable.Drawable

data class PDCSettingModel(
    val fieldType: ProfileFieldType,
    val drawable: Drawable?,
    val titleResId: Int,
    val maximum: Int = -1,
    val used: Int = -1,
)
