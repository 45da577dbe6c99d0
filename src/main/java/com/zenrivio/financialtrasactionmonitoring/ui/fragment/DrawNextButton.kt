/*
 * Draws the centred white label of a "next" button inside a Row. It reads the text from the
 * btn_next string and the size and letter spacing from dimension resources. It also tags the label
 * for UI tests under a name built from the screen. The file-level OptIn is required because
 * testTagsAsResourceId is an experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * This is a RowScope extension, so it can only be called from inside a Row, such as a Button's
 * content.
 */
@Composable
private fun RowScope.drawNextButton(
    resources: Resources,
    screenName: String
) {
    // The string is read from the Resources argument on each composition.
    val fourFactorButtonText = resources.getString(R.string.btn_next)
    // With screenName "carousel", the test tag becomes "carousel_next_btn".
    Text(
        text = fourFactorButtonText,
        modifier = Modifier
            .testTag(screenName + "_next_btn")
            .semantics {
                // Exposes the test tag as a resource id, so UI Automator-based tests can locate
                // the label.
                testTagsAsResourceId = true
            },
        color = Color.White,
        fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = openSansFontFamily,
        letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
        textAlign = TextAlign.Center
    )
}
