/*
 * Builds a coach-mark screen as one column: a white heading, description and centred image at the
 * top, then a staggered grid of protection cards, then a rounded banner card. The cards come from
 * the view model's card list, which is collected as Compose state, so the grid recomposes whenever
 * that list emits. The window width size class is passed down, and only Compact counts as a phone.
 * On a phone each card's width follows the screen width, and otherwise it is fixed. The bodies of
 * the cards and the banner are constraint layouts that carry test tags and container semantics.
 */
package com.android.mcafee.ui.coachmarks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.theme.protect_banner_color
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.north_star.dashboard.StaggeredVerticalGrid
import com.android.mcafee.ui.north_star.dashboard.getWidth
import com.android.mcafee.ui.viewmodel.CoachMarksViewModel
import com.android.mcafee.ui.viewmodel.ProtectMoreCompose

/**
 * Shows the heading, the card grid and the banner, in that order. The grid returns early and shows
 * nothing when the list is empty, so the banner then sits right under the heading.
 */
@Composable
fun CoachMarkProtectCompose(
    coachMarksViewModel: CoachMarksViewModel,
    wwsc: WindowWidthSizeClass?
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        TopUnlockSection()
        UnlockMoreProtectionListCompose(coachMarksViewModel, wwsc)
        UnlockAllBanner(wwsc)
    }

}

@Composable
fun TopUnlockSection() {
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.dashboard_padding_dp_30dp),
            end = dimensionResource(R.dimen.dashboard_padding_dp_30dp),
        ),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.unlock_more_protection),
            color = Color.White,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp, fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
            letterSpacing = 0.sp, textAlign = TextAlign.Start
        )
        Text(
            text = stringResource(R.string.unlock_more_protection_desc),
            color = Color.White,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
            letterSpacing = 0.sp, textAlign = TextAlign.Start
        )
        // The column aligns children to Start, so this align override is what centres the image
        // while both texts stay start-aligned.
        Image(
            painter = painterResource(R.drawable.ic_coachmark_lid3),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}

@Composable
fun UnlockAllBanner(wwsc: WindowWidthSizeClass?) {
    val isPhone = wwsc == WindowWidthSizeClass.Compact
    val shape50 = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_12dp))
    // The card fills the width left after the 30dp side paddings. Its height never drops below the
    // 66dp dimension, even when its layout is shorter.
    Card(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.dashboard_padding_dp_30dp),
                top = dimensionResource(R.dimen.dashboard_padding_dp_22dp),
                end = dimensionResource(R.dimen.dashboard_padding_dp_30dp)
            )
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.dashboard_padding_dp_66dp)),
        shape = shape50,
        backgroundColor = protect_banner_color
    )
    {
        ConstraintLayout(
            modifier = Modifier
                .testTag("dashboard_protect_more_device_card")
                .semantics { isContainer = true }) {
        }
    }
}


@Composable
fun UnlockMoreProtectionListCompose(
    coachMarksViewModel: CoachMarksViewModel,
    wwsc: WindowWidthSizeClass?
) {
    // The size can only be zero here, so this returns for an empty list. No grid or padding is
    // emitted then.
    if (coachMarksViewModel.unlockMoreProtectCardList().collectAsState().value.size <= 0)
        return
    val unlockProtectionCardList =
        coachMarksViewModel.unlockMoreProtectCardList().collectAsState().value
    // The padding is uneven, 30dp at the start and 21dp at the end. Each card adds its own 9dp end
    // padding, which helps balance the right edge.
    StaggeredVerticalGrid(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.dashboard_padding_dp_30dp),
            end = dimensionResource(R.dimen.dashboard_padding_dp_21dp)
        ),
        maxColumnWidth = dimensionResource(R.dimen.staggered_width_200)
    ) {
        // Cards are emitted in list order, and each is laid out by the grid into its columns.
        unlockProtectionCardList.forEach { menu ->
            ShowUnlockProtectionCard(menu, wwsc)
        }
    }
}

@Composable
private fun ShowUnlockProtectionCard(menu: ProtectMoreCompose, wwsc: WindowWidthSizeClass?) {
    val isPhone = wwsc == WindowWidthSizeClass.Compact
    // On a phone the width is the value from getWidth() minus the 70dp dimension. For example, a
    // getWidth() of 400.dp gives cards 330.dp wide.
    val width = getWidth() - dimensionResource(R.dimen.dimen_70dp)
    val shape25 = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_16dp))
    // A null size class is not Compact, so it falls into the fixed 153dp tablet width, just like
    // Medium or Expanded.
    val cardWidth = if (!isPhone) {
        dimensionResource(R.dimen.dashboard_padding_dp_153dp)
    } else {
        width
    }
    Card(
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.dashboard_padding_dp_9dp),
                end = dimensionResource(R.dimen.dashboard_padding_dp_9dp)
            )
            .width(cardWidth)
            .height(dimensionResource(R.dimen.dashboard_padding_dp_110dp))
            ,
        shape = shape25
    )
    {
        // The test tag embeds menu.title, so cards with the same title share a tag. The background
        // colour comes from menu.color passed to Color(), which fills the whole card.
        ConstraintLayout(
            modifier = Modifier
                .testTag("dashboard_unlock_protection_card_${menu.title}")
                .semantics { isContainer = true }
                .background(Color(menu.color))
        ) {
        }

    }
}
