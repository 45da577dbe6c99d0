/*
 * Draws one card of a protection menu by emitting children directly into a ConstraintLayoutScope
 * supplied by the caller. Each call to invoke resets the scope, creates four references, and picks
 * text sizes from the lengths of the menu's title and description. It then lays out a title, a go
 * icon, a description and a lock icon. The scope's helper hash is read before the reset and
 * compared after all children are declared, and onHelpersChanged runs only when it differs. The
 * Suppress annotations allow use of scope members that are not public.
 */
@file:OptIn(ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.mcafee.ui.coachmarks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.viewmodel.ProtectMoreCompose

/**
 * Content of the unlock protection card: title, go icon, description and
 * lock icon laid out inside a ConstraintLayout.
 */
class UnlockProtectionCardContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val menu: ProtectMoreCompose
) {
    @Composable
    operator fun invoke() {
        scope.apply {
            // Read before reset so the check at the end compares this pass against the previous
            // one.
            val prevHelpers = helpersHashCode
            // Clears state from the previous pass before new references are created.
            reset()

            // All four refs exist up front, so the title can link to lock_icon before the lock
            // image is declared.
            val (title, icon, desc, lock_icon) = createRefs()

            // Titles longer than 28 characters take the smaller resources: a 30-character title
            // uses the 15sp and 12sp dimens, and a 28-character one uses the 18sp and 14sp dimens.
            // Note that titleTextSize is used as lineHeight and titlePSize as fontSize.
            val titleTextSize =
                if (menu.title.length > 28)
                    dimensionResource(R.dimen.dashboard_textSize_15sp).value.sp
                else
                    dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp
            val titlePSize =
                if (menu.title.length > 28)
                    dimensionResource(R.dimen.dashboard_textSize_12sp_protect).value.sp
                else
                    dimensionResource(R.dimen.dashboard_textSize_14sp_protect).value.sp
            val padding_top_16dp = dimensionResource(R.dimen.dashboard_padding_top_16dp)

            Text(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.dashboard_padding_dp_16dp),
                        top = padding_top_16dp
                    )
                    .constrainAs(title) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        // Ends at the lock icon's start, so the title's width excludes the lock
                        // image and its padding.
                        end.linkTo(lock_icon.start)
                        width = Dimension.fillToConstraints
                    }
                    .testTag("dashboard_unlock_protection_text_${menu.title}")
                    .semantics {
                        testTagsAsResourceId = true
                    },
                text = menu.title,
                fontSize = titlePSize,
                letterSpacing = 0.sp,
                fontFamily = poppinsFontFamily,
                lineHeight = titleTextSize,
                color = ns_title_text_color,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.SemiBold
            )

            Image(
                modifier = Modifier
                    .padding(top = padding_top_16dp)
                    .constrainAs(icon) {
                        end.linkTo(parent.end)
                        // Centered on the title's vertical span at the parent's end; the same top
                        // padding as the title keeps the two aligned.
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                    },
                painter = painterResource(R.drawable.ic_go),
                contentDescription = "",
            )

            // Same 28-character threshold for the description: longer text uses the 11sp and 13sp
            // dimens for size and line height, shorter text the 12sp and 16sp ones.
            val subTextSize =
                if (menu.description.length > 28)
                    dimensionResource(R.dimen.dashboard_textSize_11sp_protect).value.sp
                else
                    dimensionResource(R.dimen.dashboard_textSize_12sp_protect).value.sp
            val subLineHeight =
                if (menu.description.length > 28)
                    dimensionResource(R.dimen.dashboard_textSize_13sp).value.sp
                else
                    dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp
            Text(
                modifier = Modifier
                    .constrainAs(desc) {
                        start.linkTo(parent.start)
                        top.linkTo(title.bottom)
                        end.linkTo(parent.end)
                        // Spans the full card width under the title, unlike the title, which stops
                        // at the lock icon. The negative offset below moves the text up by the 2dp
                        // dimen without changing its measured size, so neighbours keep their
                        // positions.
                        width = Dimension.fillToConstraints
                    }
                    .padding(start = dimensionResource(R.dimen.dashboard_padding_dp_16dp))
                    .offset(
                        y = -dimensionResource(R.dimen.dashboard_padding_dp_2dp)
                    )
                    .testTag("dashboard_unlock_protection_desc_${menu.title}")
                    .semantics {
                        testTagsAsResourceId = true
                    },
                text = menu.description,
                fontSize = subTextSize,
                color = Color.Unspecified,
                fontFamily = poppinsFontFamily,
                letterSpacing = 0.sp,
                lineHeight = subLineHeight,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Normal
            )

            Image(
                painter = painterResource(id = R.drawable.ic_coach_mark_lock),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        end = dimensionResource(R.dimen.dashboard_padding_dp_12dp),
                        bottom = dimensionResource(R.dimen.dashboard_padding_dp_14dp)
                    )
                    .constrainAs(lock_icon) {
                        // Anchored to the card's bottom-end corner; its padding sets the distance
                        // from the edges, and the title's end links to that padded box.
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            )

            // The callback runs only when the helper hash differs from the value saved before
            // reset.
            if (helpersHashCode != prevHelpers) {
                onHelpersChanged()
            }
        }
    }
}
