/*
 * Lays out one row of the protect-more-devices banner inside a ConstraintLayoutScope supplied by
 * the caller. The row has a leading illustration, a column to its right holding the card's title
 * and description, and an optional trailing CTA icon. Callers run the body by invoking the
 * instance. Each run resets the scope, rebuilds the refs and constraints from the card, and calls
 * onHelpersChanged when the scope's helper hash differs afterwards. isPhone only chooses the text
 * widths and semantics objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.android.mcafee.dashboard.model.ProtectMoreDeviceCard
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

// Constraint row content for ProtectDevicesBanner start/title/end indicator layout.
internal class ProtectDevicesBannerConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val card: ProtectMoreDeviceCard,
    private val isPhone: Boolean
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // This snapshot is taken before reset(), which starts the scope's helper bookkeeping
            // over. The check at the end can then tell whether this pass built different helpers
            // than the previous one.
            val helpersHashCode = helpersHashCode
            reset()
            // All three refs are created on every pass, though infoSigns is attached only when the
            // card has a CTA icon.
            val (cardImage, protectMoreDeviceMessage, infoSigns) = createRefs()

            Image(
                painter = painterResource(id = card.cardIllustrationDetail.indicatorIcon),
                contentDescription = null,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.dashboard_padding_dp_10dp))
                    .constrainAs(cardImage, StartTopBottomConstraint.instance)
            )

            // The constraint object is remembered per cardImage ref, so recompositions reuse the
            // same instance while that ref stays the same.
            Column (
                modifier = Modifier.constrainAs(
                    protectMoreDeviceMessage,
                    remember(cardImage) { AfterImageConstraint(cardImage) }
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = if(isPhone) {
                        Modifier.width(dimensionResource(id = R.dimen.dashboard_padding_dp_202dp))
                            .testTag("dashboard_protect_more_device_title_text")
                            .semantics(properties = BannerTestTagOne.instance)
                    } else {
                        Modifier.fillMaxWidth()
                            .testTag("dashboard_protect_more_device_title_text")
                            .semantics(properties = BannerTestTagTwo.instance)
                    },
                    text = card.cardDetail.title,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.SemiBold,
                    color = ns_title_text_color,
                )

                Text(
                    modifier = if(isPhone) {
                        Modifier.width(dimensionResource(id = R.dimen.dashboard_padding_dp_202dp))
                            .testTag("dashboard_protect_more_device_desc_text")
                            .semantics(properties = BannerTestTagThree.instance)
                    } else {
                        Modifier.fillMaxWidth()
                            .testTag("dashboard_protect_more_device_desc_text")
                            .semantics(properties = BannerTestTagFour.instance)
                    },
                    text = card.cardDetail.description,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                    fontFamily = poppinsFontFamily,
                    fontWeight = FontWeight.Normal,
                    color = ns_gray_800_color,
                )
            }

            // When ctaIndicatorIcon is null, no trailing image is emitted and the infoSigns ref is
            // left unconstrained.
            card.uiCTAIndicator.ctaIndicatorIcon?.let { drawable ->
                Image(
                    painter = painterResource(id = drawable.drawableResId),
                    contentDescription = null,
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.dashboard_padding_dp_10dp))
                        .constrainAs(infoSigns, EndTopBottomConstraint.instance)
                )
            }

            // The owner is notified only when the helper hash changed during this pass; an
            // unchanged layout triggers no callback.
            if (helpersHashCode != scope.helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
