/*
 * Describes one settings row: a view type, an id, an icon that may be null, a title, a description
 * that defaults to empty, and an enabled flag that defaults to true.
 */
package com.zenrivio.vsm.ui.model

import android.graphics.drawable.Drawable

data class VSMSettingsModel(var viewType: Int,
                            var VSMSettingId: Int,
                            var VSMSettingIcon: Drawable?,
                            var VSMSettingTitle: String,
                            var VSMSettingDesc: String = "",
                            var isEnabled: Boolean = true)
