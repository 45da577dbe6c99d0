/*
 * Holds a row label and its switch state; the switch is off unless another value is given.
 */
package com.zenrivio.homeprotection.model

import androidx.annotation.Keep

@Keep
data class SecureHomePlatformSettingsSwitchModel(
    var headerName: String,
    var isToggleOn: Boolean = false
)
