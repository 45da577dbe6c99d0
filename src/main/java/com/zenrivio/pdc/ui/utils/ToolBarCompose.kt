/*
 * Draws a white, center-aligned top app bar on a surface with a shadow, with a divider line
 * painted along its bottom edge. Parameters decide which buttons appear: the back icon shows only
 * when shouldShowNavigationIcon is true, and enableBack both gates the goBack callback and
 * switches its tint to grey. A trailing action button is added only when actionIcon holds a
 * nonzero drawable id.
 */
package com.zenrivio.pdc.ui.utils

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.line_divider_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_grey_500
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.pdc.ui.R
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * An actionIcon of 0, the default, means no action button is drawn; resources supplies the back
 * button's description strings.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolBarCompose(
    title: String,
    resources: Resources,
    goBack: () -> Unit,
    @DrawableRes actionIcon: Int = 0,
    actionItemClick: () -> Unit = {},
    actionIconDesc: String? = "",
    enableBack: Boolean = true,
    shouldShowNavigationIcon: Boolean = true
) {
    Surface(
        shadowElevation = 4.dp
    ) {
        val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White,
            navigationIconContentColor = ns_primary_color,
            titleContentColor = ns_gray_900_color,
        )

        // The font size reads the dimension resource as a Dp and reuses its number as sp, so a
        // 14dp dimension becomes 14.sp and follows the user's font scale.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = title,
                    color = ns_gray_900_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily
                )
            },
            modifier = Modifier.drawBehind {
                // The 3dp width is converted to pixels for the current density, for example 6px at
                // density 2.
                val strokeWidth = 3.dp.toPx()
                // The line is drawn at y equal to the bar's height, so its stroke is centered on
                // the bottom edge and half of it lies below the bar.
                drawLine(
                    color = line_divider_color,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = strokeWidth
                )
            }, navigationIcon = {
                if (shouldShowNavigationIcon) {
                    IconButton(
                        onClick = {
                            if (enableBack) {
                                // With enableBack false the button stays visible and clickable,
                                // but a tap does nothing.
                                goBack()
                            }
                        },
                        modifier = Modifier.semantics {
                            // The button and its icon carry different description strings, from
                            // R.string.back and R.string.go_back.
                            contentDescription = resources.getString(R.string.back)
                        }) {
                        Icon(
                            ImageVector.vectorResource(id = R.drawable.ic_navigate_back),
                            contentDescription = resources.getString(R.string.go_back),
                            tint = if (enableBack) ns_primary_color else ns_grey_500
                        )
                    }
                }
            }, actions = {
                if (actionIcon != 0) {
                    IconButton(onClick = {
                        actionItemClick()
                    }) {
                        // actionIconDesc defaults to an empty string.
                        Icon(ImageVector.vectorResource(id = actionIcon), contentDescription = actionIconDesc)
                    }
                }
            }, colors = colors
        )
    }
}
