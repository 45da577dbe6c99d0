/*
 * Declares one shared Compose color constant for UI code to reference.
 */
package com.zenrivio.vsm.ui.theme

import androidx.compose.ui.graphics.Color

val ns_vsm_threats_removal_success_bg_color = Color(0xFFDADADA)
