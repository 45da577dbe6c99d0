/*
 * Lays out the unlock-protection dashboard card inside an enclosing ConstraintLayout as four
 * children: a title, an arrow image, a description and a lock image. Positions come from
 * constraint factories that take other children's references. The title is anchored through the
 * lock image's reference, and the arrow and description are anchored through the title's, so all
 * four references are created together up front. Each text picks its font size and line height
 * from its own character count. Both texts carry test tags built from the card title and exposed
 * as resource IDs.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.ui.framework.R

/**
 * Must be called inside a ConstraintLayout content lambda because it extends
 * ConstraintLayoutScope. It reads only menu.cardDetail.title and menu.cardDetail.description.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ConstraintLayoutScope.ShowUnlockProtectionCardConstraints(menu: UpdateProtectionCard) {
    // All references exist before any constrainAs runs, so the title can name imageLock even
    // though the lock image is emitted last. Each constraint lambda is remembered keyed on the
    // reference it reads, so it is rebuilt only when that reference changes.
    val (textTitle, imageGo, textDesc, imageLock) = createRefs()

    // Texts of 29 characters or more use the smaller font size and line height
    Text(
        text = menu.cardDetail.title,
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp),
                top = dimensionResource(id = R.dimen.dashboard_padding_top_16dp)
            )
            .constrainAs(textTitle, remember(imageLock) { ShowUnlockImageConstraints(imageLock) })
            .testTag("dashboard_unlock_protection_text_" + menu.cardDetail.title)
            .semantics {
                // Exposes the title's tag, dashboard_unlock_protection_text_ followed by the
                // title, as a resource ID for UI tests.
                testTagsAsResourceId = true
            },
        textAlign = TextAlign.Start,
        fontFamily = poppinsFontFamily,
        letterSpacing = 0.sp,
        lineHeight = if (menu.cardDetail.title.length < 29) {
            // Example: a 20-character title is under 29, so it gets the dashboard_textSize_18sp
            // line height and the dashboard_textSize_14sp_protect font size. A 29-character title
            // gets dashboard_textSize_15sp and dashboard_textSize_12sp_protect.
            dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp
        } else {
            dimensionResource(id = R.dimen.dashboard_textSize_15sp).value.sp
        },
        fontWeight = FontWeight.SemiBold,
        fontSize = if (menu.cardDetail.title.length < 29) {
            dimensionResource(id = R.dimen.dashboard_textSize_14sp_protect).value.sp
        } else {
            dimensionResource(id = R.dimen.dashboard_textSize_12sp_protect).value.sp
        },
        color = ns_title_text_color,

        )
    // The arrow is placed by ShowUnlockTextConstraints from the title reference, so moving the
    // title moves the arrow too.
    Image(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dashboard_padding_top_16dp)
            )
            .constrainAs(imageGo, remember(textTitle) { ShowUnlockTextConstraints(textTitle) }),
        painter = painterResource(R.drawable.ic_go),
        contentDescription = "",
    )
    // Positioned by ShowUnlockBelowTextConstraints from the title reference. The padding is
    // applied after constrainAs, and the negative y offset shifts the text up by
    // dashboard_padding_dp_2dp, toward the title.
    Text(
        text = menu.cardDetail.description,
        modifier = Modifier
            .constrainAs(textDesc, remember(textTitle) { ShowUnlockBelowTextConstraints(textTitle) })
            .padding(
                start = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp)
            )
            .offset(
                y = -dimensionResource(id = R.dimen.dashboard_padding_dp_2dp)
            )
            .testTag("dashboard_unlock_protection_desc_" + menu.cardDetail.title)
            .semantics {
                // This tag also ends with the card title rather than the description, so the title
                // and description tags share the same suffix.
                testTagsAsResourceId = true
            },
        textAlign = TextAlign.Start,
        fontSize = if (menu.cardDetail.description.length < 29) {
            // The threshold uses the description's own length. For example, a 40-character
            // description gets dashboard_textSize_11sp_protect for its font size and
            // dashboard_textSize_13sp for its line height, whatever the title's length.
            dimensionResource(id = R.dimen.dashboard_textSize_12sp_protect).value.sp
        } else {
            dimensionResource(id = R.dimen.dashboard_textSize_11sp_protect).value.sp
        },
        fontFamily = poppinsFontFamily,
        letterSpacing = 0.sp,
        lineHeight = if (menu.cardDetail.description.length < 29) {
            dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp
        } else {
            dimensionResource(id = R.dimen.dashboard_textSize_13sp).value.sp
        },
        fontWeight = FontWeight.Normal,
    )

    // The lock uses a shared constraint instance instead of a remembered lambda because it reads
    // no other reference. The title's placement depends on it, and the null contentDescription
    // leaves the image out of accessibility announcements.
    Image(
        modifier = Modifier
            .padding(
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_12dp),
                bottom = dimensionResource(id = R.dimen.dashboard_padding_dp_14dp)
            )
            .constrainAs(imageLock, ShowUnlockBottomEndConstraints.instance),
        painter = painterResource(R.drawable.ic_coach_mark_lock),
        contentDescription = null,
    )
}
