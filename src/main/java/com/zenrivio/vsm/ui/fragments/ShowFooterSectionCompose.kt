/*
 * Builds a Compose footer for a screen. When subscription detail is present, it shows a
 * subscription card followed by a full-width spacer. When the detail is null, it shows a gray
 * divider and a rounded button that calls goToDashboard. ShowFooterActionSection picks the branch,
 * and VSMShowBottomAction draws the button branch, reading its label through the passed Resources.
 */
package com.zenrivio.vsm.ui.fragments

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.vsm.ui.R

/**
 * The spacer height and colour default to the dimen_0dp resource and white, so callers only pass
 * them to change the gap below the card.
 */
@Composable
fun ShowFooterActionSection(
    resources: Resources,
    goToDashboard: () -> Unit,
    detail: SubscriptionComposeDetail?,
    subscriptionEndSpacer: Int = R.dimen.dimen_0dp,
    subscriptionEndSpacerBGColor: Color = Color.White,
) {
    // The elvis branch runs only for a null detail, because the let block ends with Column, which
    // returns Unit rather than null.
    detail?.let { detail ->
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            ShowSubscriptionCardCompose(detail)
            // subscriptionEndSpacer must be the id of a dimension resource, since
            // dimensionResource resolves it.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(subscriptionEndSpacer))
                    .background(subscriptionEndSpacerBGColor)
            )
        }
    } ?: VSMShowBottomAction(resources, goToDashboard)
}

/**
 * The divider and button are emitted as siblings without their own container, so the caller's
 * layout decides how they stack.
 */
@Composable
fun VSMShowBottomAction(resources: Resources, goToDashboard: () -> Unit) {
    // Thin gray divider above the button
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dimen_1dp))
            .background(Color.Gray), contentAlignment = Alignment.TopStart
    ) {}
    // Padding comes after defaultMinSize, so the 24dp padding is taken from inside the
    // minimum-size area, and the zero contentPadding adds none.
    OutlinedButton(
        onClick = { goToDashboard() },
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(
                minWidth = ButtonDefaults.MinWidth,
                minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
            )
            .padding(dimensionResource(R.dimen.dimen_24dp)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.primary_button_tint_color),
            contentColor = colorResource(R.color.primary_btn_text_selector)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The label stays white whatever contentColor is, and its size reuses the dimension's
        // numeric value as sp.
        Text(
            text = resources.getString(R.string.go_to_dashboard_btn_text),
            color = Color.White,
            fontSize = dimensionResource(R.dimen.textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            textAlign = TextAlign.Center
        )
    }

}
