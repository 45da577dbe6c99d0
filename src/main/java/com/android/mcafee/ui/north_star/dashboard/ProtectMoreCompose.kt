/*
 * Builds the dashboard section that offers more protection: a title, a staggered grid of tappable
 * feature cards, then a full-width banner, all fed from state flows on
 * NorthStarDashboardViewModel. ProtectMoreCompose hands off to UnlockMoreProtectionListCompose,
 * which draws nothing while the card list is empty and otherwise emits one
 * ShowUnlockProtectionCard per entry followed by UnlockAllBanner. Each card and the banner keep
 * their own MutableInteractionSource and pressed flag to switch between normal and pressed colors.
 * Clicks go to the card's action handler with the activity and NavController. getFontSizeCta
 * shrinks call-to-action text as it gets longer.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.theme.ns_subtitle_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

//Create Protect More compose
@Composable
fun ProtectMoreCompose(
    northStarDashboardViewModel: NorthStarDashboardViewModel,
    activity: Activity,
    navController: NavController,
    windowWidthSizeClass: WindowWidthSizeClass?
) {
    // Passes every argument through unchanged; this entry point adds no layout of its own.
    UnlockMoreProtectionListCompose(northStarDashboardViewModel, activity, navController,windowWidthSizeClass)

}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UnlockAllBanner(
    northStarDashboardViewModel: NorthStarDashboardViewModel,
    activity: Activity,
    navController: NavController,windowWidthSizeClass: WindowWidthSizeClass?
) {
    // Only a Compact width class counts as a phone; a null class, Medium or Expanded all give
    // false.
    val isPhone = windowWidthSizeClass == WindowWidthSizeClass.Compact
    val unlockAllFeaturesCardState = northStarDashboardViewModel.unlockAllFeaturesCard().collectAsState()
    // The remembered State is read through delegation, so each recomposition sees the latest
    // collected card; a null card makes the whole banner draw nothing.
    val unlockAllFeaturesCard by remember { unlockAllFeaturesCardState }
    // Pressed flag kept across recompositions; it drives the banner's background color instead of
    // a ripple.
    val isClicked = remember {
        mutableStateOf(false)
    }
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on the remembered source, so the collector starts once and lives as long as this
    // composable. Release and Cancel both clear the flag, so a press dragged off the card does not
    // leave it stuck in the pressed color. Other interaction types fall through the when and
    // change nothing.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            when (it) {
                is PressInteraction.Press -> {
                    isClicked.value = true
                }
                is PressInteraction.Release -> {
                    isClicked.value = false
                }
                is PressInteraction.Cancel -> {
                    isClicked.value = false
                }
            }
        }
    }

    unlockAllFeaturesCard?.let { unlockAllFeature ->
        val shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_12dp))
        // Read on each recomposition because isClicked is state, so the color flips as soon as a
        // press starts or ends.
        val backgroundColor: Color = if (isClicked.value)
            Color(unlockAllFeature.uiCTAIndicator.cardColor.colorPressed)
        else Color(unlockAllFeature.uiCTAIndicator.cardColor.colorNormal)


        // indication = null turns off the default ripple, leaving the color swap as the only touch
        // feedback; the click passes null as the handler's third argument.
        Card(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dashboard_padding_dp_30dp),
                    end = dimensionResource(R.dimen.dashboard_padding_dp_30dp),
                    top = dimensionResource(R.dimen.dashboard_padding_dp_22dp)
                )
                .fillMaxWidth()
                .heightIn(min = dimensionResource(R.dimen.dashboard_padding_dp_66dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        unlockAllFeature.cardAction.actionHandler.onHandleAction(
                            activity,
                            navController,
                            null
                        )
                    }
                )
        ,
            shape = shape,
            backgroundColor = backgroundColor
        ) {
            // Tagged and exposed as a resource ID so UI tests can find the banner by this fixed
            // name.
            ConstraintLayout(
                modifier = Modifier
                    .testTag("dashboard_protect_more_device_card")
                    .semantics { testTagsAsResourceId = true }
            ) {
                UnlockAllBannerConstraintLayoutContent({}, unlockAllFeature, isPhone)
            }
        }
    }
}

//Create Unlock more protection list compose

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UnlockMoreProtectionListCompose(
    northStarDashboardViewModel: NorthStarDashboardViewModel,
    activity: Activity,
    navController: NavController,
windowWidthSizeClass: WindowWidthSizeClass?) {
    // The title, grid and banner are all gated on this check, so an empty list hides the banner
    // too, even when a banner card exists.
    if (northStarDashboardViewModel.unlockMoreProtectCardList().collectAsState().value.updateProtectionMenuCardList.value.isNotEmpty()) {
        val updateDashboardProtectionMenuCard = northStarDashboardViewModel.unlockMoreProtectCardList().collectAsState().value
        with(updateDashboardProtectionMenuCard){
            // sectionTitle is itself a State in the collected value; remember keeps that State,
            // and delegation reads its current value.
            val sectionTitle by remember {
                this.sectionTitle
            }
            // The list sits inside another State, so reading .value here ties this recomposition
            // to list changes.
            val unlockMoreProtectCard = updateProtectionMenuCardList.value
            Text(
                text = sectionTitle.sectionTitle,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dashboard_padding_dp_30dp),
                        start = dimensionResource(R.dimen.dashboard_padding_dp_30dp)
                    )
                    .testTag("dashboard_unlock_more_protection")
                    .semantics { testTagsAsResourceId = true },
                color = ns_subtitle_text_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,

            )
            // Cards are added to the grid in list order, with the column width capped by the
            // staggered_width_200 dimension.
            StaggeredVerticalGrid(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.dashboard_padding_dp_30dp),
                        end = dimensionResource(R.dimen.dashboard_padding_dp_21dp)
                    ),
                maxColumnWidth = dimensionResource(id = R.dimen.staggered_width_200),
                content = {
                    unlockMoreProtectCard.forEach { menuList ->
                        ShowUnlockProtectionCard(menuList, activity, navController,windowWidthSizeClass)
                    }
                },
            )
            // Placed after the grid, so the banner always comes below every card.
            UnlockAllBanner(northStarDashboardViewModel, activity, navController,windowWidthSizeClass)
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ShowUnlockProtectionCard(
    card: UpdateProtectionCard,
    activity: Activity,
    controller: NavController,
    windowWidthSizeClass: WindowWidthSizeClass?
) {
    // Same press tracking as the banner: Press sets the flag, Release or Cancel clears it.
    val isClicked = remember {
        mutableStateOf(false)
    }
    val interactionSource = remember { MutableInteractionSource() }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            when (it) {
                is PressInteraction.Press -> {
                    isClicked.value = true
                }
                is PressInteraction.Release -> {
                    isClicked.value = false
                }
                is PressInteraction.Cancel -> {
                    isClicked.value = false
                }
            }
        }
    }
    val isPhone = windowWidthSizeClass == WindowWidthSizeClass.Compact

    // Used only on phones; other sizes use the fixed 153dp dimension. For example, if getWidth()
    // gave 360.dp and the subtracted resource resolved to 70.dp, each phone card would be 290.dp
    // wide.
    val width = getWidth() - dimensionResource(R.dimen.dimen_70dp)
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_16dp))

    // Height is fixed whatever the content. Unlike the banner, the click calls onHandleAction with
    // only the activity and controller.
    Card(
        modifier = Modifier
            .padding(
                end = dimensionResource(R.dimen.dashboard_padding_dp_9dp),
                top = dimensionResource(R.dimen.dashboard_padding_dp_9dp)
            )
            .width(if (isPhone) width else dimensionResource(id = R.dimen.dashboard_padding_dp_153dp))
            .height(dimensionResource(R.dimen.dashboard_padding_dp_110dp))
            .clickable(interactionSource = interactionSource,
                indication = null,
                onClick = {
                    card.cardAction.actionHandler.onHandleAction(activity, controller)
                }),
        shape = shape
    ) {
        // The tag appends the card title, so tags are unique only when titles differ. The pressed
        // or normal color is painted on this layout rather than through the Card's
        // backgroundColor.
        ConstraintLayout(
            modifier = Modifier
                .testTag("dashboard_unlock_protection_card_" + card.cardDetail.title)
                .semantics { testTagsAsResourceId = true }
                .background(
                    color = if (isClicked.value)
                        Color(card.uiCTAIndicator.cardColor.colorPressed)
                    else Color(card.uiCTAIndicator.cardColor.colorNormal)
                )
        ) {
            // Inner layout that holds the card's content, drawn on top of the outer colored
            // layout.
            ConstraintLayout {
                ShowUnlockProtectionCardConstraints(
                    card
                )
            }
        }
    }
}

@Composable
fun getFontSizeCta(ctaText: String) : TextUnit {
    // The size is chosen by character count. "Protect now" has 11 characters, giving the 12sp
    // resource; 15 to 18 characters give the 10sp resource. Anything over 18, such as a
    // 20-character label, gets a fixed 8.5.sp that no dimension resource can override.
    return when (ctaText.length) {
        in 0..14 -> {
            dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp
        }
        in 15..18 -> {
            dimensionResource(id = R.dimen.dashboard_textSize_10sp).value.sp
        }
        else -> 8.5.sp
    }
}
