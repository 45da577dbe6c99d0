/*
 * Draws the subscription banner inside a ConstraintLayout scope supplied by the caller: a premium
 * icon, the card's title text and a clickable upgrade icon. Invoke resets the scope, creates three
 * references and attaches each element to one through a remembered constraint object. Those
 * objects are rebuilt only when their dimension or reference keys change. After drawing, it
 * compares the scope's helper hash with the value read before the reset and calls onHelpersChanged
 * if it differs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.mcafee.ui.north_star.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.android.mcafee.dashboard.model.SubscriptionBannerCard
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

class SubscriptionBannerConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val subscriptionBannerCard: SubscriptionBannerCard,
    private val settingInterfaceImpl: SettingInterfaceImpl
) {
    @Composable
    operator fun invoke() {
        // Read before the reset, so the final comparison reflects only helpers added during this
        // pass.
        val helpersHashCode = scope.helpersHashCode
        // Clears the scope's earlier constraints before new references are created, so each
        // recomposition starts from the same empty state.
        scope.reset()
        val constraintScope = scope

        // Destructures exactly three new references, used in order for the premium icon, the title
        // text and the upgrade button.
        val (iconRef, textRef, upgradeRef) = constraintScope.createRefs()

        val iconSize = dimensionResource(R.dimen.dashboard_padding_dp_18dp)
        val iconPainter = painterResource(R.drawable.ic_dashboard_go_premium)
        val iconModifier = Modifier
            .width(dimensionResource(R.dimen.dashboard_padding_dp_36dp))
            .height(dimensionResource(R.dimen.dashboard_padding_dp_36dp))
        // Keyed on the resolved size, so a changed dimension yields a new constraint object;
        // otherwise the same instance is reused.
        val icon = remember(iconSize) { SubscriptionIconConstraint(iconSize) }

        val modifier = with(constraintScope) { iconModifier.constrainAs(iconRef, icon) }
        Image(
            modifier = modifier,
            painter = iconPainter,
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        // The title is shown as given; no line limit or overflow handling is set here.
        val text = subscriptionBannerCard.cardDetail.title
        val fontFamily = poppinsFontFamily
        val fontWeight: FontWeight = FontWeight.SemiBold

        val fontSize: TextUnit = 14.nonScaledSp
        val textModifier = run {
            val dashboard_padding_dp_13dp = dimensionResource(R.dimen.dashboard_padding_dp_13dp)
            // Only the resource id is kept here; it is resolved twice below, giving equal top and
            // bottom padding.
            val dashboard_padding_dp_27dp = R.dimen.dashboard_padding_dp_27dp

            Modifier.padding(
                start = dashboard_padding_dp_13dp,
                top = dimensionResource(dashboard_padding_dp_27dp),
                bottom = dimensionResource(dashboard_padding_dp_27dp)
            )
        }
        // The text's constraints depend on both neighbours' references, so they are remembered
        // against those two keys.
        val constrainSubscriptionText2 = remember(iconRef, upgradeRef) {
            SubscriptionTextConstraint(iconRef, upgradeRef)
        }
        val modifier2 = with(constraintScope) {
            textModifier.constrainAs(
                textRef,
                constrainSubscriptionText2
            )
        }
        Text(
            text = text,
            modifier = modifier2,
            color = Color.White,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily
        )
        val iconSize3 = dimensionResource(R.dimen.dashboard_padding_dp_20dp)
        val iconPainter3 = painterResource(R.drawable.ic_dashboard_upgrade)
        val iconModifier3 = Modifier
            .width(dimensionResource(R.dimen.dashboard_padding_dp_28dp))
            .height(dimensionResource(R.dimen.dashboard_padding_dp_28dp))
            .clickable(
                onClick = SubscriptionBannerUpgradeClick(settingInterfaceImpl)
            )
        val constrainUpgradeButton2 = remember(iconSize3) { UpgradeButtonConstraint(iconSize3) }
        val modifier3 = with(constraintScope) {
            iconModifier3.constrainAs(
                upgradeRef,
                constrainUpgradeButton2
            )
        }
        Image(
            modifier = modifier3,
            painter = iconPainter3,
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        // Let the layout know when helper constraints changed during this pass
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
