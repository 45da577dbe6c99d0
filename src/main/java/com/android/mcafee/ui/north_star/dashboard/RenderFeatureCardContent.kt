/*
 * Renders a feature card's body as a centered row with the category drawable followed by its
 * label, colored from the category's background and content colors. Every value comes from the
 * CategoryUIDetails passed in, and the class keeps no state of its own, so each invocation simply
 * redraws from those details.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.dashboard.interfaces.DashboardCommonDetails
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

@Suppress("FunctionName")
internal class RenderFeatureCardContent(
    private val cardCategoryUIDetails: DashboardCommonDetails.CategoryUIDetails
) {
    @Composable
    operator fun invoke() {
        // The background sits on the Row, so the text's start padding stays inside the colored
        // area.
        Row(
            modifier = Modifier.background(color = Color(cardCategoryUIDetails.cardItemColor.bgColor)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative: a null contentDescription leaves it out of accessibility,
            // and the label carries the meaning.
            Image(
                painter = painterResource(id = cardCategoryUIDetails.cardDrawable.drawableResId),
                contentDescription = null
            )
            // Labels under 19 characters use the 10sp dimension and longer ones use 8sp, so an
            // 18-character label gets 10sp and a 19-character one gets 8sp. The dimension's
            // numeric value is rewrapped as sp.
            Text(
                text = cardCategoryUIDetails.text,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.dashboard_padding_dp_3dp)
                ),
                color = Color(cardCategoryUIDetails.cardItemColor.contentColor),
                fontSize = if (cardCategoryUIDetails.text.length < 19)
                    dimensionResource(R.dimen.dashboard_textSize_10sp).value.sp
                else
                    dimensionResource(R.dimen.dashboard_textSize_8sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}
