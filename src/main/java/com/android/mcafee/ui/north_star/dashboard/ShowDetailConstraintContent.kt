/*
 * Draws one dashboard protection card into a caller-supplied ConstraintLayoutScope: a title, a
 * trailing go icon, a description or connection status, and an optional result value. Font sizes
 * and line heights drop a step once the title or description reaches 29 characters. The scope's
 * helper hash is read before the constraints are rebuilt and compared afterwards, and the callback
 * runs only if it changed. The suppressions let this code reach ConstraintLayout internals such as
 * helpersHashCode and reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.android.mcafee.ui.north_star.dashboard

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.android.mcafee.common.utils.VectorName
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

@Composable
fun ShowDetailConstraintContent(
    scope: ConstraintLayoutScope,
    function: () -> Unit,
    protectionMenuCard: ProtectionMenuCard,
) {
    // Read before reset so the check at the end sees whether this pass produced different
    // constraints.
    val helperHashCode = scope.helpersHashCode
    with(scope) {
        // Clears earlier helpers so the references created on each recomposition do not pile up.
        reset()
        // The result reference stays unused when the card has no result.
        val (scanText, icon, desc, result) = createRefs()

        // Main Title
        val title = protectionMenuCard.cardDetail.title
        Text(
            color = ns_title_text_color,
            text = title,
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dashboard_padding_top_16dp),
                )
                .constrainAs(scanText) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // The title and icon link to each other, so the title takes the width left
                    // over by the icon.
                    end.linkTo(icon.start)
                }
                .testTag("dashboard_security_centre_text_" + title)
                .semantics { testTagsAsResourceId = true },
            fontSize = if (title.length < 29) {
                // Titles of 28 characters or fewer use this size; a 30-character title falls to
                // the 12sp dimension.
                dimensionResource(id = R.dimen.dashboard_textSize_14sp_protect).value.sp
            } else {
                dimensionResource(id = R.dimen.dashboard_textSize_12sp_protect).value.sp
            },
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.SemiBold,
            lineHeight = if (title.length < 29) {
                // Line height follows the same 29-character threshold, so size and spacing shrink
                // together.
                dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp
            } else {
                dimensionResource(id = R.dimen.dashboard_textSize_15sp).value.sp
            },
            letterSpacing = 0.sp,
            textAlign = TextAlign.Start,
        )

        // Protect next Icon
        Image(
            painter = painterResource(R.drawable.ic_go),
            contentDescription = "",
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dashboard_padding_top_16dp),
                )
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    start.linkTo(scanText.end)
                    end.linkTo(parent.end)
                },
        )

        // Description Text

        Text(
            text = if (protectionMenuCard.cardContext.featureName == VectorName.VPN.name || protectionMenuCard.cardContext.featureName == VectorName.SAFE_BROWSING.name) {
                // VPN and safe browsing cards show their connection status instead of the static
                // description.
                protectionMenuCard.connectionStatus
            } else {
                protectionMenuCard.cardDetail.description
            },
            modifier = Modifier
                .constrainAs(desc) {
                    start.linkTo(parent.start)
                    // No end constraint, so the description can run under the icon column.
                    top.linkTo(scanText.bottom)
                }
                .offset(y = -(dimensionResource(R.dimen.dashboard_padding_dp_2dp)))
                .testTag("dashboard_security_centre_desc_" + title)
                .semantics { testTagsAsResourceId = true },
            fontSize = if (protectionMenuCard.cardDetail.description.length < 29) {
                // Sizing is measured from the description's length even when the connection status
                // is the text being shown.
                dimensionResource(id = R.dimen.dashboard_textSize_12sp_protect).value.sp
            } else {
                dimensionResource(id = R.dimen.dashboard_textSize_11sp_protect).value.sp
            },
            fontFamily = poppinsFontFamily,
            lineHeight = if (protectionMenuCard.cardDetail.description.length < 29) {
                dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp
            } else {
                dimensionResource(id = R.dimen.dashboard_textSize_13sp).value.sp
            },
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Start,
        )

        // Result Text
        protectionMenuCard.cardReport?.result?.let {
            // The block runs only when both the report and its result are present; "on" and "off"
            // become localized strings and any other value is shown as given.
            Text(
                text = if(it == "on") stringResource(id = R.string.on) else if(it == "off") stringResource(id = R.string.off) else it,
                modifier = Modifier
                    .offset(y = -(dimensionResource(R.dimen.dashboard_padding_bottom_offset_3dp)))
                    .constrainAs(result) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .testTag("dashboard_security_centre_result_" + title)
                    .semantics { testTagsAsResourceId = true },
                fontSize = if(TextUtils.isDigitsOnly(it)) {
                    // An all-digit result such as "12" gets the larger size, while "12%" falls
                    // back to 18sp.
                    dimensionResource(id = R.dimen.dashboard_textSize_26sp).value.sp
                } else {
                    dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp
                },
                fontFamily = poppinsFontFamily,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
            )
        }

        // Invokes the callback only when the helper hash differs from the one read at the start.
        if (helperHashCode != helpersHashCode) {
            function()
        }
    }
}
