package com.android.mcafee.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.android.mcafee.framework.R

/**
 * Font of titles and buttons, in the weights the screens ask for.
 */
val poppinsFontFamily = FontFamily(
    Font(R.font.poppins_normal, FontWeight.Normal),
    Font(R.font.poppins_semi_bold, FontWeight.SemiBold),
    Font(R.font.poppins_bold, FontWeight.Bold)
)

/**
 * Font of body text.
 */
val openSansFontFamily = FontFamily(
    Font(R.font.open_sans_regular, FontWeight.Normal),
    Font(R.font.open_sans_bold, FontWeight.Bold)
)

/**
 * Font of the reconnect-account sheet's button.
 */
val manropeFontFamily = FontFamily(
    Font(R.font.manrope_semi_bold, FontWeight.SemiBold)
)
