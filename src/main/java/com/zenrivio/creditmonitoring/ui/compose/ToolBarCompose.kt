/*
 * Draws a screen's top bar: a white, center-aligned app bar inside a surface with a drop shadow.
 * It has an optional back arrow on the left, a styled title, an optional single action icon on the
 * right, and a divider line along the bottom edge. Callers supply the click callbacks and the
 * Resources used to look up the back button's accessibility text.
 */
package com.zenrivio.creditmonitoring.ui.compose

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.zenrivio.creditmonitoring.ui.R

/**
 * An actionIcon of 0 means no action button is shown. shouldShowNavigationIcon set to false leaves
 * the navigation slot empty.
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
    shouldShowNavigationIcon: Boolean = true,
) {
    // The shadow elevation casts a shadow below the bar so it stands apart from the scrolling
    // content.
    Surface(
        shadowElevation = 4.dp
    ) {
        val topAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White,
            navigationIconContentColor = ns_primary_color,
            titleContentColor = ns_gray_900_color,
        )
        CenterAlignedTopAppBar(
            navigationIcon = {
                if (shouldShowNavigationIcon) {
                    IconButton(
                        onClick = { goBack() },
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.dimen_5dp))
                    ) {
                        // Color.Unspecified turns off tinting, so the arrow keeps its own colors
                        // and ignores navigationIconContentColor.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_black),
                            contentDescription = resources.getString(R.string.go_back),
                            tint = Color.Unspecified
                        )
                    }
                }
            },
            title = {
                Text(
                    text = title,
                    color = ns_gray_900_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily
                )
            },
            actions = {
                if (actionIcon != 0) {
                    IconButton(onClick = { actionItemClick() }) {
                        // vectorResource expects actionIcon to be a vector drawable. A null
                        // actionIconDesc marks the icon as decorative for accessibility.
                        Icon(
                            imageVector = ImageVector.vectorResource(actionIcon),
                            contentDescription = actionIconDesc
                        )
                    }
                }
            },
            colors = topAppBarColors,
            modifier = Modifier.drawBehind {
                // This converts 3dp to pixels at the current density, so a density of 2.0 gives
                // 6px.
                val strokeWidth = (3.dp).toPx()
                // The line sits on the bar's bottom edge, so the stroke is centered there: half of
                // it is above the edge and half below.
                val y = size.height
                drawLine(
                    color = line_divider_color,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = strokeWidth
                )
            }
        )
    }
}
