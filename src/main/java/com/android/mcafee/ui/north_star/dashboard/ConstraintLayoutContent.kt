/*
 * Lays out one dashboard protection card inside a ConstraintLayout scope as a title, a description
 * under it, and a full-width action button, with sizes read from dimension resources chosen by
 * text length. An instance is itself the composable content. Each call resets the scope, creates
 * its three references, and applies shared constraint objects to them. It then compares the
 * scope's helper hash with the one from before the reset and reports a change through
 * onHelpersChanged. The file-level suppressions let it read scope members that are not normally
 * visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.theme.ns_black_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

/**
 * The card model supplies the texts and the click action; the activity and NavController are
 * passed only to that action's handler.
 */
class ConstraintLayoutContent(private val scope:ConstraintLayoutScope, private val onHelpersChanged:() -> Unit, private val menu:ProtectionMenuCard, private val activity: Activity, private val navController: NavController) : (@Composable() () -> Unit) {
   @Composable
   override fun invoke() {
        // The hash is taken before reset so that the final check compares the previous helpers
        // with those this pass declares.
        val helpersHashCode : Int = scope.helpersHashCode
        // Clears the previous pass's state so that createRefs starts fresh on every recomposition.
        scope.reset()
        val (scanText,scanDetails,goButton) = scope.createRefs()
        // Texts of 29 characters or more use the smaller sizes
        val hasValidContent = menu.cardDetail.title.length < 29
        // This value only feeds the title's lineHeight; the title's own size comes from the 14/12
        // pair below. Every dimensionResource value here is a Dp whose number is reused as sp, so
        // a resource of 18 yields 18.sp.
        val fontSize = (if(hasValidContent) R.dimen.dashboard_textSize_18sp else R.dimen.dashboard_textSize_15sp).let { dpFont -> dimensionResource(dpFont) }.value

        with(scope) {
            // The title is pinned to the parent's start and top and pushed down by the top
            // padding.
            Text(text = menu.cardDetail.title,
                modifier = Modifier.padding(top=dimensionResource(R.dimen.dashboard_padding_top_16dp)).constrainAs(scanText, StartTopToParentConstraint).testTag("dashboard_security_centre_text_${menu.cardDetail.title}").semantics(false, TestTagsSemanticsA),
                color = ns_title_text_color,
                fontSize = (if(hasValidContent) R.dimen.dashboard_textSize_14sp_protect else R.dimen.dashboard_textSize_12sp_protect).let { dpFont -> dimensionResource(dpFont) }.value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Start,
                lineHeight = fontSize.sp,
            )
            // The description is measured on its own, independent of the title: a 40-character
            // description gets the 11/13 size pair even when the title is short.
            val descHasValidContent = menu.cardDetail.description.length < 29
            val descFontSize = (if(descHasValidContent) R.dimen.dashboard_textSize_12sp_protect else R.dimen.dashboard_textSize_11sp_protect).let { dpFont -> dimensionResource(dpFont) }.value
            // remember keyed on scanText keeps one ScanTextBelowConstraint object while that
            // reference is unchanged. The negative offset then moves the text up after it has been
            // constrained.
            Text(
                menu.cardDetail.description,
                modifier = Modifier.constrainAs(scanDetails , remember(scanText) { ScanTextBelowConstraint(scanText) }).offset(y = -dimensionResource(R.dimen.dashboard_padding_dp_2dp)).testTag("dashboard_security_centre_desc_${menu.cardDetail.title}").semantics(false, TestTagsSemanticsB),
                color = Color.Unspecified,
                fontSize = descFontSize.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Start,
                lineHeight = (if(descHasValidContent) R.dimen.dashboard_textSize_16sp else R.dimen.dashboard_textSize_13sp).let { dpLine -> dimensionResource(dpLine) }.value.sp,
            )
            // The button's background and content colors are the same, so the caption must set
            // White itself to be visible. Zero content padding and the 24dp minimum height keep
            // the button compact. A click hands the activity and NavController to the card's
            // action handler. The test tag is built from the description, not the title.
            OutlinedButton(shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)) , onClick = { menu.cardAction.actionHandler.onHandleAction(activity, navController) }, modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)).fillMaxWidth().offset(y=dimensionResource(R.dimen.dashboard_padding_dp_4dp)).constrainAs (goButton , FillParentConstraint).testTag("dashboard_security_centre_button_${menu.cardDetail.description}").semantics(false, ButtonTestTagSemantics), colors = ButtonDefaults.buttonColors(backgroundColor = ns_black_color, contentColor = ns_black_color), contentPadding = PaddingValues(0.dp)) {
                val buttonText = menu.cardActionDetailWithCaption
                // When there is no caption, the button is drawn with no content.
                if (buttonText != null) {
                    Text(buttonText.ctaCaption, color = Color.White,
                        fontSize = getFontSizeCta(buttonText.ctaCaption),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = poppinsFontFamily,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = dimensionResource(R.dimen.dashboard_textSize_20sp).value.sp
                    )
                }
            }
        }
        // onHelpersChanged is called only when the helper hash differs from the earlier snapshot,
        // not on every recomposition.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }

}
