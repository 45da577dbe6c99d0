/*
 * Renders the dashboard's security-centre section: an optional banner from the view model's
 * protect-more-device flow, then a titled set of protection menu cards placed by a custom
 * staggered grid. The banner and every card remember their own MutableInteractionSource and
 * Boolean state. A LaunchedEffect collects press interactions into that Boolean, which the card
 * reads to choose between the pressed and normal colour of its uiCTAIndicator. A click hands the
 * Activity and NavController to the card's action handler. The grid runs a measure pass and a
 * placement pass that both put each child into the currently shortest column, so the two passes
 * agree.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.ProtectMoreDeviceCard
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.SectionTitle
import com.android.mcafee.theme.ns_blue_back_circle_color
import com.android.mcafee.theme.ns_blue_out_circle_color
import com.android.mcafee.theme.ns_blue_score_color
import com.android.mcafee.theme.ns_green_back_circle_color
import com.android.mcafee.theme.ns_green_out_circle_color
import com.android.mcafee.theme.ns_green_score_color
import com.android.mcafee.theme.ns_purple_back_circle_color
import com.android.mcafee.theme.ns_purple_out_circle_color
import com.android.mcafee.theme.ns_purple_score_color
import com.android.mcafee.theme.ns_red_back_circle_color
import com.android.mcafee.theme.ns_red_out_circle_color
import com.android.mcafee.theme.ns_red_score_color
import com.android.mcafee.theme.ns_subtitle_text_color
import com.android.mcafee.theme.ns_yellow_back_circle_color
import com.android.mcafee.theme.ns_yellow_out_circle_color
import com.android.mcafee.theme.ns_yellow_score_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R
import kotlin.math.ceil

/**
 * Entry point for the section. It emits the banner and then the card list with no wrapping layout
 * of its own, so the caller's layout decides how the two stack. Both receive the same view model,
 * activity, navigation controller and width class.
 */
@Composable
fun SecurityCentreCompose(
    northStarDashboardViewModel: NorthStarDashboardViewModel, activity: Activity,
    navController: NavController, widthSizeClass: WindowWidthSizeClass?
) {
    // The banner draws nothing when the view model has no protect-more-device card. Its slot then
    // takes no space, and the card list follows directly.
    ProtectDevicesBanner(northStarDashboardViewModel, activity, navController, widthSizeClass)
    ProtectMenuCardListCompose(northStarDashboardViewModel, activity, navController, widthSizeClass)
}

/**
 * Shows a full-width clickable card when the protect-more-device flow holds a non-null value. It
 * tracks its own pressed state to swap background colours and runs the card's action handler on
 * click.
 */
@Composable
fun ProtectDevicesBanner(
    northStarDashboardViewModel: NorthStarDashboardViewModel, activity: Activity,
    navController: NavController, widthSizeClass: WindowWidthSizeClass?
) {
    // Only the Compact width class counts as a phone. A null width class, or Medium or Expanded,
    // gives false here.
    val isPhone = widthSizeClass == WindowWidthSizeClass.Compact
    // collectAsState subscribes during composition, and each emission from the flow recomposes the
    // readers of this State.
    val protectMoreDeviceCardFlowState = northStarDashboardViewModel.protectMoreDeviceCard().collectAsState()
    val protectMoreDeviceCardState = remember { protectMoreDeviceCardFlowState }
    // The press flag lives in composition memory, so it survives recomposition but resets to false
    // when the banner leaves and re-enters composition.
    val buttonState = remember { mutableStateOf(false) }
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    // The effect is keyed on the remembered source, so one collector lives for this composable's
    // lifetime. Press sets the flag, and Release or Cancel clears it, so the banner shows its
    // pressed colour only while it is held.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    setBannerClicked(buttonState, true)
                }
                is PressInteraction.Release -> setBannerClicked(buttonState, false)
                is PressInteraction.Cancel -> setBannerClicked(buttonState, false)
                else -> {}
            }
        }
    }
    // Reading the State's value here makes this composable recompose whenever the flow emits a new
    // card or null.
    val protectMoreDeviceCard = getProtectMoreDeviceCard(protectMoreDeviceCardState)

    // A null card skips the whole Card. The LaunchedEffect above still runs and keeps its
    // collector alive.
    if (protectMoreDeviceCard != null) {
        val roundedCornerShape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_12dp))
        // The stored colour values are packed ARGB Longs or Ints passed straight to Color. The
        // pressed or normal value is chosen from the press flag.
        val buttonColor = Color(
            if (isBannerClicked(buttonState)) {
                protectMoreDeviceCard.uiCTAIndicator.cardColor.colorPressed
            } else {
                protectMoreDeviceCard.uiCTAIndicator.cardColor.colorNormal
            }
        )
        val marginEnd = dimensionResource(id = R.dimen.dashboard_padding_dp_30dp)
        // The start and end padding use the same dimension resource, so the banner is inset
        // equally on both sides. heightIn sets only a minimum, so taller content grows the card.
        Card(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dashboard_padding_dp_30dp),
                    top = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp),
                    end = marginEnd
                )
                .fillMaxWidth()
                .heightIn(min = dimensionResource(id = R.dimen.dashboard_padding_dp_73dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        protectMoreDeviceCard.cardAction.actionHandler.onHandleAction(
                            activity,
                            navController,
                            null
                        )
                    }),
            shape = roundedCornerShape, backgroundColor = buttonColor
        ) {
            ConstraintLayout (modifier = Modifier.testTag("dashboard_protect_more_device_card")
                .semantics(mergeDescendants = false) {}
            ) {
                // The helper receives the ConstraintLayout scope, an empty callback, the card and
                // the phone flag. It returns a composable lambda, which the trailing parentheses
                // invoke in place.
                ProtectDevicesBannerConstraintLayoutContent(this, {}, protectMoreDeviceCard, isPhone)()
            }
        }
    }
}

/**
 * Lists the security-centre cards under a section title. Each card's type selects which of four
 * card composables draws it. The title and grid are skipped entirely when the list is empty.
 */
@Composable
fun ProtectMenuCardListCompose(northStarDashboardViewModel: NorthStarDashboardViewModel,
                               activity: Activity, navController: NavController,
                               widthSizeClass: WindowWidthSizeClass? ) {

    val protectionMenuCardFlow = northStarDashboardViewModel.protectionMenuCardList()
    val protectionMenuCardListState = protectionMenuCardFlow.collectAsState()

    // The list is nested state: the flow's value holds a protectionMenuCardList that is itself a
    // State, so both .value reads are needed. Reading them here makes an empty-to-non-empty change
    // recompose this block.
    if (protectionMenuCardListState.value.protectionMenuCardList.value.isEmpty().not())
    {

        val isPhone = widthSizeClass == WindowWidthSizeClass.Compact
        // On phones each card gets the width returned by getWidth minus the dimen_70dp resource.
        // On larger screens the card composables ignore this value and use a fixed 153dp resource
        // instead.
        val width = getWidth() - dimensionResource(id = R.dimen.dimen_70dp)

        // The list and title are read from the flow's current value rather than from the collected
        // State. Both are backed by their own State objects, so reads of them are still tracked.
        val protectionCardList = protectionMenuCardFlow.value.protectionMenuCardList.value
        // sectionTitle is a MutableState of SectionTitle. The remember keeps the first instance
        // obtained, and the helper reads its value, so edits made through that instance show up
        // here.
        val securityCenterTitle = getSectionTitleState(remember { protectionMenuCardFlow.value.sectionTitle })

        Text(
            text = securityCenterTitle.sectionTitle, modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dashboard_padding_dp_30dp),
                    top = dimensionResource(id = R.dimen.dashboard_padding_dp_34dp)
                )
                .testTag("dashboard_security_centre_text")
                .semantics(mergeDescendants = false) {},
            color = ns_subtitle_text_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.SemiBold, fontFamily = poppinsFontFamily
        )

        // The grid's column count comes from its measured width divided by the 200 resource width,
        // rounded up. The start and end paddings shrink the width the grid sees before that
        // division.
        StaggeredVerticalGrid(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.dashboard_padding_dp_30dp),
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_21dp)
            ), maxColumnWidth = dimensionResource(id = R.dimen.staggered_width_200)
        ) {
            // Each branch emits exactly one Card, so each list entry becomes one measurable child
            // of the grid, in list order.
            protectionCardList.forEachIndexed { _, protectionMenuCard ->

                when (protectionMenuCard.protectionCardType) {
                    // SETUP cards use the layout with a call-to-action button.
                    ProtectionCardType.SETUP -> {
                        ShowButtonComposable(protectionMenuCard, activity, navController, isPhone, width)
                    }
                    // ACTIVE_WITH_CHECKBOX cards use the detail layout built by
                    // ShowDetailButtonConstraintLayout.
                    ProtectionCardType.ACTIVE_WITH_CHECKBOX -> {
                        ShowDetailComposableWithButton(protectionMenuCard, activity, navController, isPhone, width)
                    }
                    // Only PRIMARY cards get the taller 229dp card, which can show a score gauge.
                    ProtectionCardType.PRIMARY -> {
                        PrimaryCardComposable(protectionMenuCard, activity, navController, isPhone, width)
                    }
                    else -> {
                        // Every other type, including any added later to ProtectionCardType, falls
                        // through to the text detail layout.
                        ShowDetailComposableWithText(protectionMenuCard, activity, navController, isPhone, width)
                    }
                }
            }
        }
    }

}

/**
 * Content for a primary card that has no report. It shows an optional illustration at the top, the
 * centred title below it and an arrow image pinned to the bottom. The background is the pressed or
 * normal colour chosen by the caller's flag.
 */
@Composable
@Suppress("LongMethod")
fun ProtectionCardComposable(menu: ProtectionMenuCard, isClicked: Boolean) {
    val buttonColor = Color(
        if (isClicked) {
            menu.uiCTAIndicator.cardColor.colorPressed
        } else {
            menu.uiCTAIndicator.cardColor.colorNormal
        }
    )

    ConstraintLayout(modifier =
    Modifier
        .background(buttonColor)
        .testTag("dashboard_protection_card_${menu.cardDetail.title}")
        .semantics(mergeDescendants = false) {}) {
        // createRefs yields the three references used by the constrainAs blocks below. Each
        // reference must be bound to one composable for its links to resolve.
        val (greenImage, title, nextArrowImage) = createRefs()

        // The icon painter exists only when cardIllustrationDetail is non-null. In that case its
        // indicatorIcon resource id is loaded.
        val imageIcon = menu.cardIllustrationDetail?.let {
            painterResource(
                id = it.indicatorIcon
            )
        }
        // Without an illustration, the greenImage reference is never bound by a composable. The
        // title below still links its top to that reference's bottom.
        if (imageIcon != null) {
            Image(
                painter = imageIcon,
                contentDescription = "",
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_21dp))
                    .constrainAs(greenImage) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
        }

        Text(
            text = menu.cardDetail.title, modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dashboard_padding_dp_18dp),
                    top = dimensionResource(id = R.dimen.dashboard_padding_dp_10dp),
                    end = dimensionResource(id = R.dimen.dashboard_padding_dp_18dp)
                )
                .constrainAs(title) {
                    // Linking top to the image's bottom, and both sides to the parent, centres the
                    // title horizontally under the illustration.
                    top.linkTo(greenImage.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .testTag("dashboard_protection_text_${menu.cardDetail.title}")
                .semantics(mergeDescendants = false) {},
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.SemiBold, fontFamily = poppinsFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp
        )

        // The arrow is linked only at the bottom and sides, so it stays at the card's bottom edge
        // whatever the title's height.
        Image(
            painter = painterResource(id = R.drawable.ic_today_blue_bg_cta),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = dimensionResource(id = R.dimen.dashboard_padding_dp_12dp))
                .constrainAs(nextArrowImage) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}

/**
 * Content for a primary card that has a report. It shows a circular score gauge, the title, the
 * report status and an arrow, all coloured by the score band. Nothing but the background is drawn
 * when the report's result is null.
 */
@Composable
@Suppress("LongMethod")
fun ProtectionScoreCardWithSCoreComposable(menu: ProtectionMenuCard, isClicked: Boolean) {
    val buttonColor = Color(
        if (isClicked) menu.uiCTAIndicator.cardColor.colorPressed
        else menu.uiCTAIndicator.cardColor.colorNormal
    )

    ConstraintLayout(
        modifier =
        Modifier
            .background(buttonColor)
            .testTag("dashboard_protection_score_card_${menu.cardDetail.title}")
            .semantics(mergeDescendants = false) {}

    ) {
        // Four references bind the gauge row, title, status text and arrow, which are stacked
        // vertically by their links.
        val (scoreImage, title, status, nextArrowImage) = createRefs()

        // All four children sit inside this let, so a null cardReport or a null result leaves the
        // card empty apart from its background colour.
        menu.cardReport?.result?.toFloat()?.let { score ->

            val colors = scoreColorFor(score)
            // The sweep angle is score × 0.36 in degrees. For example, a score of 500 gives 180,
            // and 720 gives 259.2.
            val sweepAngel = (score * 0.36).toFloat()

            // The row is constrained to the top and centred between the parent's sides. It centres
            // the fixed-size 88dp gauge box horizontally.
            Row(
                modifier = Modifier
                    .constrainAs(scoreImage) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_21dp)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                ConstraintLayout(
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.dashboard_padding_dp_88dp))
                        .height(dimensionResource(id = R.dimen.dashboard_padding_dp_88dp))
                ) {
                    // The score-layout helper receives the band colours, sweep angle, raw score
                    // and card. Its Content is composed with that helper as receiver inside the
                    // 88dp box.
                    with(ProtectionScoreLayoutContent(colors, sweepAngel, score, menu, {})) { Content() }
                }
            }
            Text(
                    text = menu.cardDetail.title,
                    modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dashboard_padding_dp_18dp),
                        top = dimensionResource(id = R.dimen.dashboard_padding_dp_9dp),
                        end = dimensionResource(id = R.dimen.dashboard_padding_dp_18dp)
                    )
                    .constrainAs(title) {
                        top.linkTo(scoreImage.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .testTag("dashboard_protection_score_title_${menu.cardDetail.title}")
                    .semantics(mergeDescendants = false) {},
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                    fontWeight = FontWeight.Normal, fontFamily = poppinsFontFamily,
                    textAlign = TextAlign.Center
            )

            // The status line is linked under the title and uses the larger 18sp semi-bold style,
            // so it reads as the headline value beneath the smaller 12sp title.
            Text(
                    text = menu.cardReport?.status.toString(),
                    modifier = Modifier
                    .constrainAs(status) {
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .testTag("dashboard_protection_score_status_${menu.cardDetail.title}")
                    .semantics(mergeDescendants = false) {},
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = poppinsFontFamily,
                    textAlign = TextAlign.Center
            )

                // The arrow is pinned to the bottom as in the plain card, so both primary layouts
                // end with the same call-to-action image.
                Image(
                        painter = painterResource(id = R.drawable.ic_today_blue_bg_cta),
                        contentDescription = null,
                        modifier = Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.dashboard_padding_dp_12dp))
                        .constrainAs(nextArrowImage) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }

        )
        }


    }
}

/**
 * Reads the collected banner state's current value, which may be null when there is nothing to
 * show.
 */
private fun getProtectMoreDeviceCard(protectMoreDeviceCardState: State<ProtectMoreDeviceCard?>) =
    protectMoreDeviceCardState.value

/**
 * Returns the title held by the MutableState. The caller's read through this helper is still
 * tracked by Compose.
 */
private fun getSectionTitleState(sectionTitleState: MutableState<SectionTitle>) =
    sectionTitleState.value

/**
 * Reads the banner press flag. Reading it during composition means any write to it recomposes the
 * banner.
 */
private fun isBannerClicked(buttonState: MutableState<Boolean>): Boolean {
    return buttonState.value
}

/**
 * Writes the banner press flag. The banner's interaction collector calls it with true on Press and
 * with false on Release or Cancel.
 */
internal fun setBannerClicked(buttonState: MutableState<Boolean>, isClicked: Boolean) {
    buttonState.value = isClicked
}

/**
 * Writes the press flag of a primary card. It is called only from PrimaryCardComposable's
 * interaction collector in this file.
 */
internal fun setClicked(buttonState: MutableState<Boolean>, isClicked: Boolean) {
    buttonState.value = isClicked
}

/**
 * Reads a primary card's press flag and passes it down to the score or plain content as isClicked.
 */
internal fun isClicked(buttonState: MutableState<Boolean>): Boolean {
    return buttonState.value
}

/**
 * Builds the tall primary card. It chooses the score layout when cardReport is present and the
 * plain illustration layout otherwise, and passes the current press flag down to both.
 */
@Composable
private fun PrimaryCardComposable(
    menu: ProtectionMenuCard,
    activity: Activity,
    navController: NavController,
    isPhone: Boolean,
    width: Dp
) {


    // Each card keeps its own press state, remembered per grid position. It is set on Press and
    // cleared on Release or Cancel.
    val buttonState = remember { mutableStateOf(false) }
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    setClicked(buttonState, true)
                }
                is PressInteraction.Release -> setClicked(buttonState, false)
                is PressInteraction.Cancel -> setClicked(buttonState, false)
                else -> {}
            }
        }
    }

    // Primary cards use a 20dp corner radius, while the other three card kinds use 16dp.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_20dp))

    Card(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dashboard_padding_dp_9dp),
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_9dp)
            )
            .width(
                if (isPhone) {
                    width
                } else {
                    dimensionResource(id = R.dimen.dashboard_padding_dp_153dp)
                }
            )
            .height(dimensionResource(id = R.dimen.dashboard_padding_dp_229dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    menu.cardAction.actionHandler.onHandleAction(
                        activity,
                        navController,
                        null
                    )
                }),
        shape = shape
    ) {
        // Only the presence of cardReport is checked here. A report whose result is null still
        // takes the score branch, which then draws no content.
        if (menu.cardReport != null) {
            ProtectionScoreCardWithSCoreComposable(menu, isClicked(buttonState))
        } else {
            ProtectionCardComposable(menu, isClicked(buttonState = buttonState))
        }

    }

}

/**
 * Builds a SETUP card: a 110dp-high clickable card whose colour follows its own press flag. Its
 * content comes from ConstraintLayoutContent, which receives the activity and navigation
 * controller.
 */
@Composable
private fun ShowButtonComposable(
    menu: ProtectionMenuCard,
    activity: Activity,
    navController: NavController,
    isPhone: Boolean,
    widthInDp: Dp
) {
    val buttonState = remember { mutableStateOf(false) }
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    setButtonClicked(buttonState, true)
                }
                is PressInteraction.Release -> {
                    setButtonClicked(buttonState, false)
                }
                is PressInteraction.Cancel -> {
                    setButtonClicked(buttonState, false)
                }
                else -> {
                }
            }
        }
    }

    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_16dp))

    // The click passes only the activity and navigation controller to the action handler. The
    // banner and primary cards pass an extra null as a third argument.
    Card(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dashboard_padding_dp_9dp),
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_9dp)
            )
            .width(
                if (isPhone) {
                    widthInDp
                } else {
                    dimensionResource(id = R.dimen.dashboard_padding_dp_153dp)
                }
            )
            .height(dimensionResource(id = R.dimen.dashboard_padding_dp_110dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    menu.cardAction.actionHandler.onHandleAction(
                        activity,
                        navController
                    )
                }),
        shape = shape
    ) {
        // The background colour is chosen inside the card, before the 16dp side padding, so the
        // colour fills the full card width.
        ConstraintLayout(
            modifier =
            Modifier
                .background(
                    Color(
                        if (isButtonClicked(buttonState = buttonState)) menu.uiCTAIndicator.cardColor.colorPressed
                        else menu.uiCTAIndicator.cardColor.colorNormal
                    )
                )
                .padding(
                    start = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp),
                    end = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp)
                )
                .testTag("dashboard_security_centre_card_${menu.cardDetail.title}")
                .semantics(mergeDescendants = false) {}
        ) {
            // The helper returns a composable lambda that is invoked immediately inside the
            // ConstraintLayout scope.
            ConstraintLayoutContent(this, {}, menu, activity, navController)()
        }
    }
}

/**
 * Reads a setup card's press flag. It is used only to choose that card's background colour.
 */
private fun isButtonClicked(buttonState: MutableState<Boolean>): Boolean {
    return buttonState.value
}

/**
 * Writes a setup card's press flag from its interaction collector.
 */
internal fun setButtonClicked(buttonState: MutableState<Boolean>, isClicked: Boolean) {
    buttonState.value = isClicked
}

/**
 * Builds an ACTIVE_WITH_CHECKBOX card with the same size, click and press handling as the setup
 * card. Its content is drawn by ShowDetailButtonConstraintLayout, and its end padding is 12dp
 * instead of 16dp.
 */
@Composable
private fun ShowDetailComposableWithButton(
    menu: ProtectionMenuCard,
    activity: Activity,
    navController: NavController,
    isPhone: Boolean,
    widthInDp: Dp
) {
    val buttonState = remember { mutableStateOf(false) }
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    setDetailButtonClicked(buttonState, true)
                }
                is PressInteraction.Release -> {
                    setDetailButtonClicked(buttonState, false)
                }
                is PressInteraction.Cancel -> {
                    setDetailButtonClicked(buttonState, false)
                }
                else -> {
                }
            }
        }
    }

    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_16dp))

    Card(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dashboard_padding_dp_9dp),
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_9dp)
            )
            .width(
                if (isPhone) {
                    widthInDp
                } else {
                    dimensionResource(id = R.dimen.dashboard_padding_dp_153dp)
                }
            )
            .height(dimensionResource(id = R.dimen.dashboard_padding_dp_110dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    menu.cardAction.actionHandler.onHandleAction(
                        activity,
                        navController
                    )
                }),
        shape = shape
    ) {
        ConstraintLayout (
            modifier =
            Modifier
                .background(
                    Color(
                        if (isDetailButtonClicked(buttonState  = buttonState)) menu.uiCTAIndicator.cardColor.colorPressed
                        else menu.uiCTAIndicator.cardColor.colorNormal
                    )
                )
                .padding(
                    start = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp),
                    end = dimensionResource(id = R.dimen.dashboard_padding_dp_12dp)
                )
                .testTag("dashboard_security_centre_card_${menu.cardDetail.title}")
                .semantics(mergeDescendants = false) {}
        ) {
            // This call draws its content directly and returns nothing to invoke, unlike the
            // builders used by the setup card and the banner.
            ShowDetailButtonConstraintLayout(menu, activity, navController)
        }
    }
}

/**
 * Builds the card for every remaining type. Its size, press colour and click handling match the
 * other 110dp cards, and ShowDetailConstraintContent fills it.
 */
@Composable
private fun ShowDetailComposableWithText(
    menu: ProtectionMenuCard,
    activity: Activity,
    navController: NavController,
    isPhone: Boolean,
    widthInDp: Dp
) {
    val buttonState = remember { mutableStateOf(false) }
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    setDetailTextClicked(buttonState, true)
                }
                is PressInteraction.Release -> {
                    setDetailTextClicked(buttonState, false)
                }
                is PressInteraction.Cancel -> {
                    setDetailTextClicked(buttonState, false)
                }
                else -> {
                }
            }
        }
    }

    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_16dp))

    Card(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dashboard_padding_dp_9dp),
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_9dp)
            )
            .width(
                if (isPhone) {
                    widthInDp
                } else {
                    dimensionResource(id = R.dimen.dashboard_padding_dp_153dp)
                }
            )
            .height(dimensionResource(id = R.dimen.dashboard_padding_dp_110dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    menu.cardAction.actionHandler.onHandleAction(
                        activity,
                        navController
                    )
                }),
        shape = shape
    ) {
        ConstraintLayout (
            modifier =
            Modifier
                .background(
                    Color(
                        if (isDetailTextClicked(buttonState = buttonState)) menu.uiCTAIndicator.cardColor.colorPressed
                        else menu.uiCTAIndicator.cardColor.colorNormal
                    )
                )
                .padding(
                    start = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp),
                    end = dimensionResource(id = R.dimen.dashboard_padding_dp_12dp)
                )
                .testTag("dashboard_security_centre_card_${menu.cardDetail.title}")
                .semantics(mergeDescendants = false) {}
        ) {
            // The scope, an empty callback and the card are passed, and the helper draws directly
            // into this ConstraintLayout.
            ShowDetailConstraintContent(this, {}, menu)
        }
    }
}

/**
 * Reads the press flag of an ACTIVE_WITH_CHECKBOX card to choose its background colour.
 */
private fun isDetailButtonClicked(buttonState: MutableState<Boolean>): Boolean {
    return buttonState.value
}

/**
 * Writes the ACTIVE_WITH_CHECKBOX card's press flag from its collector.
 */
internal fun setDetailButtonClicked(buttonState: MutableState<Boolean>, isClicked: Boolean) {
    buttonState.value = isClicked
}

/**
 * Reads the press flag of a text detail card.
 */
private fun isDetailTextClicked(buttonState: MutableState<Boolean>): Boolean {
    return buttonState.value
}

/**
 * Writes the text detail card's press flag from its collector.
 */
internal fun setDetailTextClicked(buttonState: MutableState<Boolean>, isClicked: Boolean) {
    buttonState.value = isClicked
}

/**
 * Maps a score to outer-circle, back-circle and score colours by band. The bands are checked in
 * order: 0–399 red, 400–599 yellow, 600–699 green and 700–849 blue. Any value that matches none of
 * them, such as 900, falls to purple.
 */
@Suppress("ComplexCondition")
private fun scoreColorFor(score: Float): ScoreColor {
    // The ranges are closed, so both ends count. For example, 399 is red and 400 is yellow.
    return if (score in 0.0..399.0) {
        ScoreColor(
            ns_red_out_circle_color,
            ns_red_back_circle_color, ns_red_score_color
        )
    } else if (score in 400.0..599.0) {
        ScoreColor(
            ns_yellow_out_circle_color,
            ns_yellow_back_circle_color,
            ns_yellow_score_color
        )
    } else if (score in 600.0..699.0) {
        ScoreColor(ns_green_out_circle_color, ns_green_back_circle_color, ns_green_score_color)
    } else if (score in 700.0..849.0) {
        ScoreColor(ns_blue_out_circle_color, ns_blue_back_circle_color, ns_blue_score_color)
    } else {
        ScoreColor(
            ns_purple_out_circle_color,
            ns_purple_back_circle_color, ns_purple_score_color
        )
    }
}

/**
 * Lays out children in equal-width columns, adding each child to whichever column is currently
 * shortest. Cards of different heights therefore pack without gaps, as in a masonry grid.
 */
@Composable
fun StaggeredVerticalGrid(
    modifier: Modifier = Modifier,
    maxColumnWidth: Dp,
    content: @Composable () -> Unit
) {
    // The check throws IllegalStateException when the incoming width is unbounded, for example
    // inside a horizontal scroll. The column count below needs a finite maxWidth.
    Layout(
        content = content,
        modifier = modifier
    ) { measurables, constraints ->
        check(constraints.hasBoundedWidth) {
            "Unbounded width not supported"
        }

        // maxColumnWidth is a ceiling, so the column count is rounded up. For example, a 1000px
        // width with a 400px column limit gives 2.5, rounded up to 3.
        val columns = ceil(constraints.maxWidth / maxColumnWidth.toPx()).toInt()
        // Integer division sets the width of every column. In that example each is 333px, leaving
        // 1px unused at the end.
        val columnWidth = constraints.maxWidth / columns
        // Only maxWidth is changed, so each child is measured no wider than a column. The parent's
        // height limits still apply unchanged.
        val itemConstraints = constraints.copy(maxWidth = columnWidth)

        val colHeights = IntArray(columns) { 0 } // track each column's height
        // Children are measured in list order, and each is added to the shortest column at the
        // time it is reached.
        val placeables = measurables.map { measurable ->
            val column = findShortestColumn(colHeights)
            // Measuring must happen before the height is added. The column was chosen from heights
            // before this child.
            val placeable = measurable.measure(itemConstraints)

            // Track that column's height so next item is placed below it
            colHeights[column] += placeable.height
            placeable
        }

        // The tallest column sets the layout height, clamped into the parent's height range.
        // maxOrNull returns null only for an empty array, and minHeight is used then.
        val height = colHeights.maxOrNull()?.coerceIn(constraints.minHeight, constraints.maxHeight)
            ?: constraints.minHeight
        // The layout always takes the full maxWidth, even when the columns' combined width falls a
        // few pixels short.
        layout(
            width = constraints.maxWidth,
            height = height
        ) {
            // Track each column's x coordinate
            val colXCoords = IntArray(columns) { it * columnWidth }
            // Placement restarts from zero heights and repeats the measure pass's shortest-column
            // choices in the same order. Each child therefore lands in the column whose height it
            // was counted in.
            val colHeight = IntArray(columns) { 0 }
            // Children are placed in measure order. That matching order is what keeps the two
            // passes in step.
            placeables.forEach { placeable ->
                val column = findShortestColumn(colHeight)

                // placeRelative mirrors x in right-to-left layouts, so the first column appears on
                // the right there.
                placeable.placeRelative(
                    x = colXCoords[column],
                    y = colHeight[column]
                )

                colHeight[column] += placeable.height
            }
        }
    }
}

/**
 * Returns the index of the smallest height. Ties go to the lowest index because only a strictly
 * smaller value replaces the current pick. For example, [300, 120, 120] gives 1.
 */
private fun findShortestColumn(colHeights: IntArray): Int {
    var minHeight = Int.MAX_VALUE
    var column = 0
    // minHeight starts at Int.MAX_VALUE, so the first entry always becomes the pick unless its
    // height equals that value.
    colHeights.forEachIndexed { index, height ->
        if (height < minHeight) {
            minHeight = height
            column = index
        }
    }
    // An empty array leaves column at 0.
    return column
}
