package com.android.mcafee.theme

import android.app.Activity
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Material theme of the app's Compose screens: light colours on a white (or, with
 * useNeutralSurface, neutral grey) surface, dark colours when overrideDarkMode is set; the status
 * and navigation bars get dark icons when useLightSystemBars is set.
 */
@Composable
fun AppTheme(
    overrideDarkMode: Boolean = false,
    useNeutralSurface: Boolean = false,
    useLightSystemBars: Boolean = true,
    content: @Composable () -> Unit
) {
    val colors = if (overrideDarkMode) {
        darkColors(primary = ns_primary_color)
    } else {
        lightColors(
            primary = ns_primary_color,
            surface = if (useNeutralSurface) ns_grey_color else Color.White
        )
    }
    val view = LocalView.current
    val window = (view.context as? Activity)?.window
    if (window != null) {
        SideEffect {
            val controller = WindowCompat.getInsetsController(window, view)
            controller.isAppearanceLightStatusBars = useLightSystemBars
            controller.isAppearanceLightNavigationBars = useLightSystemBars
        }
    }
    MaterialTheme(colors = colors, content = content)
}
