/*
 * Draws an unlock-all-features banner inside a ConstraintLayout, with an icon at the start, a bold
 * title after it and an arrow image at the end, each centred vertically. As a composable function
 * object holding the layout scope, it serves as the layout's content block. It resets the scope,
 * lays out the children, then calls onHelpersChanged if the helper hash moved. The file-level
 * suppression lets it use scope members hidden from other modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.mcafee.ui.coachmarks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

class UnlockAllBannerConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val inlinedComposer: Composer,
    private val isPhone: Boolean,
) : @Composable () -> Unit {


    @Composable
    override fun invoke() {
        // Remember the helpers hash so a change in helper constraints can be reported after layout content
        val helpersHashCode = this.scope.helpersHashCode
        // Resetting first restarts reference creation, so createRefs yields the same ids on every
        // recomposition instead of new ones.
        this.scope.reset()
        val (unlockIconRef, unlockTextRef, unlockBildRef) = scope.createRefs()
        Image(
            painter = painterResource(id = R.drawable.ic_unlock_feature),
            contentDescription = null,
            modifier = with(scope) {
                Modifier
                    .padding(start = dimensionResource(id = R.dimen.dashboard_padding_dp_10dp))
                    .constrainAs(unlockIconRef) {
                        start.linkTo(parent.start)
                        // Linking both top and bottom to the parent centres the child vertically,
                        // and the other two children do the same.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            }
        )
        Column(
            modifier = with(scope) {
                Modifier.constrainAs(unlockTextRef) {
                    // Only the start is linked, to the icon's end, so the title's width comes from
                    // the modifier chosen below.
                    start.linkTo(unlockIconRef.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.unlock_all_features_txt),
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                lineHeight = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
                modifier = if (isPhone) {
                    Modifier
                        .width(dimensionResource(R.dimen.dashboard_padding_dp_202dp))
                        .testTag("dashboard_unlock_all_title_text")
                        .semantics { heading() }

                } else {
                    Modifier
                        .fillMaxWidth()
                        .testTag("dashboard_unlock_all_title_text")
                        .semantics { heading() }
                }
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_unlock_go),
            contentDescription = null,
            modifier = with(scope) {
                Modifier
                    .padding(end = dimensionResource(id = R.dimen.dashboard_padding_dp_10dp))
                    .constrainAs(unlockBildRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            },
        )
        // Compares against the hash taken before the children ran; a change means helpers were
        // added or altered, so the callback is told.
        if (this.scope.helpersHashCode != helpersHashCode) {
            this.onHelpersChanged()
        }
    }
}
