/*
 * Lays out the unlock-all banner inside a caller's ConstraintLayout, with an indicator icon pinned
 * to the start, the card title placed right after it, and an optional CTA icon pinned to the end.
 * Each call resets the scope and creates its refs again. If the scope's helper hash changes while
 * the content is built, the caller is told through onHelpersChanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.android.mcafee.dashboard.model.UnlockAllFeatureCard
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

@Composable
fun ConstraintLayoutScope.UnlockAllBannerConstraintLayoutContent(
    onHelpersChanged: () -> Unit,
    unlockProtectionCardData: UnlockAllFeatureCard,
    isPhone: Boolean
) {
    // Captured before reset() so the check at the end can tell whether building this content
    // changed the scope's helpers.
    val lastHelpersHashCode: Int = helpersHashCode
    // Clears the scope's state from any earlier call so the refs below are created again on every
    // recomposition.
    reset()
    // The ref `text` positions the indicator icon, `popularSmthText` positions the title column,
    // and `rightChevron` positions the optional CTA icon.
    val (text, popularSmthText, rightChevron) = createRefs()
    val scoreIcon = painterResource(id = unlockProtectionCardData.cardIllustrationDetail.indicatorIcon)
    // Icon
    Image(
        painter = scoreIcon, contentDescription = null,
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.dashboard_padding_dp_10dp)
            )
            .constrainAs(
                text
            ) {
                start.linkTo(parent.start)
            },

        )
    // title text
    Column(
        modifier = Modifier
            .constrainAs(
                popularSmthText
            ) {
                // The title starts where the icon ends, so the icon's start padding does not push
                // the title into it.
                start.linkTo(text.end)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On phones the title width is fixed to the dashboard_padding_dp_202dp dimension, so long
        // titles wrap. Other devices let the title fill the column. Both branches set the same
        // test tag but apply different semantics blocks.
        val widthOfCard = if (isPhone) {
            Modifier
                .width(
                    (dimensionResource(id = R.dimen.dashboard_padding_dp_202dp))
                )
                .testTag("dashboard_unlock_all_title_text")
                .semantics(properties = TestTagSemanticsCard)
        } else {
            Modifier.fillMaxWidth()
                .testTag("dashboard_unlock_all_title_text")
                .semantics(properties = TestTagSemanticsCard2)
        }
        Text(
            text = unlockProtectionCardData.cardDetail.title,
            color = ns_title_text_color,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            lineHeight = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
            modifier = widthOfCard,
        )
    }
    // The CTA icon is drawn only when ctaIndicatorIcon is non-null. When it is null, rightChevron
    // is never attached to any composable.
    unlockProtectionCardData.uiCTAIndicator.ctaIndicatorIcon?.let {
        Image(
            painter = painterResource(id = it.drawableResId),
            contentDescription = unlockProtectionCardData.cardDetail.title,
            modifier = Modifier
                .padding(
                    end = dimensionResource(R.dimen.dashboard_padding_dp_10dp)
                )
                .constrainAs(
                    rightChevron
                ) {
                    end.linkTo(parent.end)
                },
        )
    }
    // Compared against the hash captured before reset(), so onHelpersChanged fires only when this
    // pass altered the helpers.
    if (helpersHashCode != lastHelpersHashCode) {
        onHelpersChanged()
    }
}
