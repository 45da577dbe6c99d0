/*
 * Renders a screen's top bar: a centered, bold title inside a Compose Material 3 app bar, lifted
 * by a shadowed surface and underlined by a drawn divider. The caller supplies the title, the back
 * and action click callbacks, and the resources used for the back button's description. The back
 * arrow appears only while shouldShowNavigationIcon is true. The single action button appears only
 * when a nonzero drawable id is given.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.line_divider_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * An actionIcon of 0, the default, means no action button, so actionItemClick and actionIconDesc
 * matter only when a real id is passed.
 */
@Composable
fun ToolBarCompose(
    title: String,
    resources: Resources,
    goBack: () -> Unit,
    @DrawableRes actionIcon: Int = 0,
    actionItemClick: () -> Unit = {},
    actionIconDesc: String = "",
    shouldShowNavigationIcon: Boolean = true,
) {
    // The surface's 4dp shadow elevation casts the bar's shadow, since the app bar itself gets no
    // elevation here.
    Surface(
        shadowElevation = 4.dp,
    ) {
        // The title's font size takes the dimension's numeric value and reuses it as sp, so a 14
        // value becomes 14sp.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = title,
                    color = ns_gray_900_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily
                )
            },
            // Divider line along the bottom edge of the bar
            modifier = Modifier.drawBehind {
                // The stroke is centered on the bar's bottom edge, and its 3dp width is converted
                // to pixels for the current density.
                drawLine(
                    color = line_divider_color,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 3.dp.toPx())
            },
            navigationIcon = {
                if (shouldShowNavigationIcon) IconButton(
                    onClick = { goBack() }
                ) {
                    // Color.Unspecified keeps the drawable's own colors instead of tinting it with
                    // navigationIconContentColor.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_black),
                        contentDescription = resources.getString(R.string.go_back),
                        tint = Color.Unspecified
                    )
                }
            },
            actions = {
                if (actionIcon != 0) {
                    IconButton(
                        onClick = { actionItemClick() }
                    ) {
                        // Loading through vectorResource means actionIcon must name a vector
                        // drawable.
                        Icon(
                            imageVector = ImageVector.vectorResource(id = actionIcon),
                            contentDescription = actionIconDesc
                        )
                    }
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.White,
                navigationIconContentColor = ns_primary_color,
                titleContentColor = ns_gray_900_color,
            )
        )
    }

}
