/*
 * Draws the protection score inside a ConstraintLayout: a square canvas painted by ScoreRingDrawer
 * from the score, and a centred column showing the result above a fixed "/1000" line. Content
 * snapshots the scope's helpers hash, resets the scope, then creates references and constraints.
 * At the end it compares the hash and calls onHelpersChanged when it differs. The file-level
 * suppression lets this code reach internal members of ConstraintLayoutScope such as
 * helpersHashCode and reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.theme.ns_score_slash_color
import com.android.mcafee.theme.ns_score_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

/**
 * Content definition for Protection Score Layout
 */
internal class ProtectionScoreLayoutContent(
    private val scoreColor: ScoreColor,
    private val score: Float,
    private val result: Float,
    private val menu: ProtectionMenuCard,
    private val onHelpersChanged: () -> Unit
) {
    @Composable
    fun ConstraintLayoutScope.Content() {
        // The hash is read before reset so that helper changes made during this composition show
        // up in the comparison at the end.
        val helpersHashCode = helpersHashCode
        // Clears the scope's earlier state so the references and constraints below are declared
        // afresh on each recomposition.
        reset()

        // The canvas is constrained against textBox through CenterToColumnConstraint, so both
        // references are created together before either is used.
        val (canvas, textBox) = createRefs()
        val backCircleThickness = dimensionResource(id = R.dimen.dashboard_backCircle_thickness)
        val outCircleThickness = dimensionResource(id = R.dimen.dashboard_outCircle_thickness)
        Canvas(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.dashboard_padding_dp_88dp))
                .height(dimensionResource(id = R.dimen.dashboard_padding_dp_88dp))

                .constrainAs(canvas, constrainBlock = remember(textBox) { CenterToColumnConstraint(textBox) }),
            onDraw = remember(scoreColor, backCircleThickness, outCircleThickness, score) {
                // The remember keys cover every input of the drawer, so a new drawer is built only
                // when colour, either thickness or score changes; thicknesses are passed as raw dp
                // numbers.
                ScoreRingDrawer(scoreColor, backCircleThickness.value, outCircleThickness.value, score)
            }
        )

        // CenterToParentConstraint places the column in the parent, and the canvas then follows
        // it.
        Column(
            modifier = Modifier
                .constrainAs(textBox, constrainBlock = CenterToParentConstraint),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // toInt truncates toward zero, so a result of 742.9 shows 742; the card title in the
            // test tag keeps each card's score tag distinct.
            Text(
                text = result.toInt().toString(),
                color = scoreColor.scoreColor,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_32sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                letterSpacing = (-0.05).sp,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_10dp))
                    .testTag("dashboard_protection_score_result_${menu.cardDetail.title}")
                    .semantics(properties = TestTagSemanticsRing))

            // The negative y offset pulls the "/1000" row up toward the score above it.
            Row(
                Modifier.offset(y = -(dimensionResource(id = R.dimen.dashboard_padding_dp_15dp))),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The smaller slash text sits before the "1000" text and uses its own colour.
                Text(
                    text = "/",
                    color = ns_score_slash_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_10sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFontFamily,
                    letterSpacing = (-0.05).sp
                )

                Text(
                    text = "1000",
                    color = ns_score_text_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFontFamily,
                    letterSpacing = (-0.05).sp
                )
            }

        }

        // request a constraint layout update when the helpers have changed
        if (this.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
