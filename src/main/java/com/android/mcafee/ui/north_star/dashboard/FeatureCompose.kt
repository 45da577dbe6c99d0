/*
 * Renders the dashboard's quick-action section: a section title, then either a horizontal row of
 * feature cards or a trophy message when no cards are left. FeatureCompose gets the card flow and
 * the shared category details from the view model and passes them to GetStarted, which lays out
 * one RenderCard per card. Each RenderCard keeps its own remembered state for a short sequence. A
 * card whose action state is COMPLETED is marked ANIMATING, flipped 180 degrees to a task-done
 * face, held for a Lottie animation plus 1500 ms, shrunk away, reported through
 * postRemoveCardEvent, and then reset. Taps are recorded by the clickable and delivered through
 * postOnClickEvent from the press-interaction collector, but only while no animation is running.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.android.mcafee.dashboard.interfaces.DashboardCommonDetails
import com.android.mcafee.dashboard.model.CardEventId
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.SectionTitle
import com.android.mcafee.theme.ns_grey_color
import com.android.mcafee.theme.ns_subtitle_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Function value that RenderCard calls during its reset, after a completed card's exit animation
 * has finished, with the remembered card and a null bundle.
 */
val postRemoveCardEvent: (card: FeatureCard, input: Bundle?) -> Unit = { _, _ -> }
/**
 * Function value that RenderCard's press collector calls on release, with the card the tap
 * recorded, only when both activity and navController are non-null.
 */
val postOnClickEvent: (card: FeatureCard, activity: Activity, navController: NavController) -> Unit = { _, _, _ -> }

/**
 * Empty state for when no quick-action cards remain: a trophy image above a bold title and a grey
 * description, each centred horizontally in a full-width column.
 */
@Composable
fun ComposeNoQuickActionCards() {
    Column(
        modifier = Modifier
            .testTag("dashboard_column_no_quick_action")
            .semantics { }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.champion_trophy_no_action_cards),
            contentDescription = "",
            modifier = Modifier
                .testTag("dashboard_champion_trophy_icon")
                .semantics { }
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_32dp),
                    top = dimensionResource(id = R.dimen.dimen_23dp),
                    end = dimensionResource(id = R.dimen.dimen_32dp),
                    bottom = dimensionResource(id = R.dimen.dimen_8dp)
                )
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(id = R.string.completed_quick_actions),
            modifier = Modifier
                .testTag("dashboard_tv_title")
                .semantics { }
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_32dp),
                    end = dimensionResource(id = R.dimen.dimen_32dp),
                    bottom = dimensionResource(id = R.dimen.dimen_4dp)
                )
                .align(Alignment.CenterHorizontally),
            color = Color(0xFF383434),
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.great_job),
            modifier = Modifier
                .testTag("dashboard_tv_desc")
                .semantics { }
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_32dp),
                    end = dimensionResource(id = R.dimen.dimen_32dp),
                    bottom = dimensionResource(id = R.dimen.dimen_4dp)
                )
                .align(Alignment.CenterHorizontally),
            color = Color(0xFF6E6E6E),
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
            fontFamily = poppinsFontFamily,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Entry point for the section; it passes the card flow and the common details used to style each
 * card's category to GetStarted.
 */
@Composable
fun FeatureCompose(northStarDashboardViewModel: NorthStarDashboardViewModel, activity: Activity, navController: NavController) {
    val dashboardFeatureCard = northStarDashboardViewModel.dashboardFeatureList()
    GetStarted(northStarDashboardViewModel, northStarDashboardViewModel.getDashboardCommonDetails(), dashboardFeatureCard, activity, navController)
}

/**
 * Lays out the section title and then either the empty state or the card row, choosing between
 * them on each recomposition.
 */
@Composable
fun GetStarted(
    northStarDashboardViewModel: NorthStarDashboardViewModel,
    dashboardCommonDetails: DashboardCommonDetails, dashboardFeatureCard: MutableStateFlow<DashboardFeatureCard>, activity: Activity?, navController:
    NavController?
) {
    // Reading the list size subscribes this composable to card list changes
    dashboardFeatureCard.collectAsState().value.featureCardMenuList.value.size

    // The list and title states are remembered from the flow's value at first composition, so
    // every later read goes through these same MutableState objects.
    val featureCardList = remember { dashboardFeatureCard.value.featureCardMenuList }
    val headerSectionTitle = remember { dashboardFeatureCard.value.sectionTitle }

    // Reading the title state's value here during composition also subscribes this composable to
    // title changes.
    val sectionTitle = headerSectionTitle.getSectionTitle().sectionTitle

    Text(
        text =sectionTitle,
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.dashboard_padding_dp_30dp),
                top = dimensionResource(id = R.dimen.dashboard_padding_dp_18dp)
            )
            .testTag("dashboard_" + headerSectionTitle.getSectionTitle().sectionTitle)
            .semantics { }
        ,
        color = ns_subtitle_text_color,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
        fontFamily = poppinsFontFamily,
        fontWeight = FontWeight.SemiBold,
    )
    // The empty state appears only when the list is empty and getFeatureCardSize also returns
    // false; if that call returns true with an empty list, an empty LazyRow is drawn instead.
    if ((featureCardList.getFeatureCardList().size <= 0) && !northStarDashboardViewModel.getFeatureCardSize()) {
        ComposeNoQuickActionCards()
    } else {
        val lazyRowPadding = PaddingValues(
            start = dimensionResource(id = R.dimen.dashboard_padding_dp_30dp),
            top = dimensionResource(id = R.dimen.dashboard_padding_dp_9dp),
            end = dimensionResource(id = R.dimen.dashboard_padding_dp_21dp),
        )
        // The padding is applied around the row's content as a whole, not between cards; spacing
        // between cards comes from each card's own end padding.
        LazyRow(
            modifier = Modifier
                .testTag("dashboard_QuickAction_List")
                .semantics {
                    this.contentDescription = "Quick_Action_Compose"
                },
            contentPadding = lazyRowPadding,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Items have no key, so remembered state inside RenderCard is tied to the item's
            // position in the row rather than to the card object itself.
            items(featureCardList.getFeatureCardList()) { card ->
                RenderCard(
                    activity = activity,
                    navController = navController,
                    featureCard = card,
                    cardCategoryUIDetails = dashboardCommonDetails.getCategoryDetails(card.category)
                )
            }
        }
        if (northStarDashboardViewModel.isSmallBusiness() && (featureCardList.getFeatureCardList().size <= 0) && !northStarDashboardViewModel.getFeatureCardSize()) {
            ComposeNoQuickActionCards()
        }
    }
}

/**
 * Back face of a completed card: it plays frames 0 to 100 of the task-done Lottie animation with a
 * caption below, then calls animCompletionHandler once the clip has finished and a further delay
 * has passed.
 */
@Composable
fun RenderTaskCompletionCard(animCompletionHandler: () -> Unit, featureCard: FeatureCard) {
    Column(
        modifier = Modifier
            .testTag("dashboard_TaskCompletion_" + featureCard.cardContext.cardCode)
            .semantics {
                this.contentDescription = "Modifier TaskCompletion Compose"
            },
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        ConstraintLayout {

            // Anim and Txt are constraint references; the animation is linked to the top of the
            // layout and the caption to the animation's bottom.
            val (Anim, Txt) = createRefs()
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.task_done_ani))
            val progress = remember { mutableStateOf<LottieClipSpec?>(null) }
            // The clip spec is written again on every composition and limits playback to frames 0
            // through 100.
            progress.setClipSpec(LottieClipSpec.Frame(0, 100))

            // progressAnimation runs from 0 to 1 across that clip; the library plays it once by
            // default, so it stays at 1 after finishing and the branch below stays in composition.
            val progressAnimation by animateLottieCompositionAsState(composition, clipSpec = progress.getClipSpec())
            LottieAnimation(
                composition,
                { progressAnimation },
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_10dp))
                    .constrainAs(Anim) { top.linkTo(parent.top) }
            )

            // This is reached once the clip spec has played through, at progress 1.0. The
            // completion handler is then called after a 1500 ms delay, which leaves the "task
            // completed" text visible before the card hides.
            if (progressAnimation >= 1f) {
                // Keyed on the handler, so the listener stays the same instance for a given
                // handler across recompositions.
                val animationCompletionListener = remember(animCompletionHandler) {
                    { animCompletionHandler() }
                }
                // Keyed on Unit, the effect starts once when this branch first enters composition,
                // and later recompositions do not restart it; if the card leaves composition
                // during the delay, the coroutine is cancelled and the handler is not called.
                LaunchedEffect(Unit) {
                    delay(1500)  // Delay before reporting the animation completion
                    animationCompletionListener()
                }
            }


            // The caption has a fixed 100 dp width, so longer text wraps onto further lines using
            // the line height from the 18sp text resource.
            Text(
                text = stringResource(id = R.string.task_completed_seperate_line),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dashboard_padding_dp_10dp)
                    )
                    .width(100.dp)
                    .constrainAs(Txt) { top.linkTo(Anim.bottom) },

                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,

                fontFamily = poppinsFontFamily,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp
            )

        }
    }

}

/**
 * Private readers that unwrap the list and title states; calling them during composition registers
 * a read of that state.
 */
private fun MutableState<SectionTitle>.getSectionTitle() = value

private fun MutableState<List<FeatureCard>>.getFeatureCardList() = value


/**
 * Draws one card and runs its completion sequence. flipRotation drives the Y rotation,
 * currentAnimation gates what may happen next, visible and visibleTransition drive the exit
 * animation, showEmptyCard picks the face, and featureCardToWork holds the selected or completing
 * card. The normal order is NONE, then FLIP when the card reports COMPLETED, then HIDE after the
 * task-done animation, then a reset back to NONE during which removal is posted.
 */
@Composable
internal fun RenderCard(
    activity: Activity?, navController: NavController?, featureCard: FeatureCard,
    cardCategoryUIDetails: DashboardCommonDetails.CategoryUIDetails
) {
    // The flip animation is launched in this scope, so it is cancelled if the card leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // -1 means no flip is in progress
    val flipRotation = remember { mutableStateOf(-1f) }
    val currentAnimation = remember { mutableStateOf(FeatureCardAnimation.NONE) }
    val visible = remember { mutableStateOf(true) }
    // AnimatedVisibility reads this transition. Its targetState is copied from visible on every
    // composition, so clearing visible starts the exit animation and setting it again starts the
    // enter animation.
    val visibleTransition = remember { MutableTransitionState(true) }
    visibleTransition.targetState = visible.getVisible()
    val showEmptyCard = remember { mutableStateOf(false) }
    // Holds either the card a tap selected, cleared once the click is delivered, or the card being
    // completed, cleared when its removal is posted; null otherwise.
    val featureCardToWork :MutableState<FeatureCard?> = remember { mutableStateOf(null) }

    // Sets FLIP, then animates from 0 to 180 degrees with a FastOutSlowIn tween of default
    // duration; each frame writes flipRotation and flips showEmptyCard once the angle reaches 90.
    val flipAnimation = {
        currentAnimation.setAnimation(FeatureCardAnimation.FLIP)
        coroutineScope.launch {
            animate(
                initialValue = 0f,
                targetValue = 180f,
                animationSpec = tween(easing = FastOutSlowInEasing)
            ) { value, _ ->
                flipRotation.setFlipRotation(value)
                // Example: at 60 degrees the front face still shows; from 90, while the card is
                // edge-on and neither face can be seen, the back face takes over.
                showEmptyCard.setShowEmptyCard(value >= 90f)
            }
        }
    }

    // The sequence starts only when nothing else is running and the card reports COMPLETED. The
    // card is set to ANIMATING first, and flipAnimation sets FLIP, so later recompositions fail
    // both checks and do not enter this branch again for the same card.
    if (currentAnimation.getAnimation() == FeatureCardAnimation.NONE && FeatureCardActionState.COMPLETED == featureCard.featureCardActionState) {
        McLog.d(
            "QuickAction",
            "Starting flip animation for:${featureCard.cardContext.cardId}, featureCardToWork:${featureCardToWork.getFeatureCard()?.cardContext?.cardId}"
        )
        featureCard.featureCardActionState = FeatureCardActionState.ANIMATING
        // Tells the card's action handler about the new state, with the UPDATE_ACTION_STATE event
        // id and a bundle whose key is that enum's name and whose value is the ANIMATING name.
        featureCard.cardAction.actionHandler.onHandleEvent(
            featureCard.cardContext,
            CardEventId.UPDATE_ACTION_STATE.eventId,
            bundleOf(CardEventId.UPDATE_ACTION_STATE.name to FeatureCardActionState.ANIMATING.name)
        )
        // Remembering the card here makes the removal posted after the hide refer to this card.
        featureCardToWork.setFeatureCard(featureCard)
        flipAnimation()
    }

    // The clickable and the collector below share this source, so presses on the card reach the
    // scale animation.
    val interactionSource = remember { MutableInteractionSource() }
    val scaleCard = remember { Animatable(1f) }
    // The source is remembered, so this collector starts once and runs for as long as the card
    // stays in composition. Interactions are handled one at a time, because each animateTo
    // suspends until its animation ends.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> scaleCard.animateTo(0.95f)
                is PressInteraction.Release -> {
                    // animateTo suspends until the scale is back at 1, so the selected card is
                    // read only after the scale-back finishes.
                    scaleCard.animateTo(1f)
                    val clickedCard = featureCardToWork.getFeatureCard()
                    // A click is delivered only while no animation is running and a card has been
                    // selected; with a null activity or navController the selection is left in
                    // place rather than cleared.
                    if (clickedCard != null && FeatureCardAnimation.NONE == currentAnimation.getAnimation() &&
                        activity != null && navController != null
                    ) {
                        postOnClickEvent(clickedCard, activity, navController)
                        featureCardToWork.setFeatureCard(null)
                    }
                }
                is PressInteraction.Cancel -> scaleCard.animateTo(1f)
            }
        }
    }
    // This runs once, after the task-done animation has set HIDE and hidden the card. It posts
    // removal for the remembered card, then resets rotation, face, visibility and the animation state,
    // so the slot can show the next card unflipped.
    if (FeatureCardAnimation.HIDE == currentAnimation.getAnimation() &&
        FeatureCardAnimation.COMPLETED != currentAnimation.getAnimation() &&
        !visible.getVisible() && visibleTransition.isIdle && !visibleTransition.currentState
    ) {
        currentAnimation.setAnimation(FeatureCardAnimation.COMPLETED)
        featureCardToWork.getFeatureCard()?.let {
            postRemoveCardEvent(it, null)
            featureCardToWork.setFeatureCard(null)
        }
        currentAnimation.setAnimation(FeatureCardAnimation.NONE)
        // With -1, the graphicsLayer block below skips writing rotationY, so the next card in this
        // slot is drawn without rotation.
        flipRotation.value = -1f
        showEmptyCard.setShowEmptyCard(false)
        // On the next composition this copies into the transition's target, so the slot becomes
        // visible again through AnimatedVisibility's enter transition.
        visible.value = true
    }

    // The exit scales the card out while shrinking its height toward the vertical centre; once it
    // finishes, the transition is idle with currentState false, which the reset block above waits
    // for.
    AnimatedVisibility(
        visibleState = visibleTransition,
        exit = scaleOut() + shrinkVertically(shrinkTowards = Alignment.CenterVertically)
    ) {
        Card(
            modifier = Modifier
                .scale(scaleCard.value)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = dimensionResource(id = R.dimen.dashboard_padding_dp_9dp),
                    bottom = 0.dp,
                )
                .width(dimensionResource(id = R.dimen.dashboard_padding_dp_154dp))
                .height(dimensionResource(id = R.dimen.dashboard_padding_dp_249dp))
                .graphicsLayer {
                    // Maps the 0 to 180 flip onto an angle that never shows a face from behind:
                    // below 90 the angle is used as is, and from 90 on it is shifted by -180. So
                    // 120 becomes -60, and 180 becomes 0, leaving the back face flat and
                    // unmirrored.
                    val rotation = flipRotation.getFlipRotation()
                    if (rotation >= 0f) {
                        rotationY = if (rotation >= 90f) rotation - 180f else rotation
                    }
                }
                .clickable(
                    interactionSource = interactionSource, indication
                    = null
                ) {
                    // Taps are only recorded here; delivery happens in the release handler. Cards
                    // in the ANIMATING state ignore taps, so a tap during the sequence cannot
                    // replace the card being completed.
                    if (featureCard.featureCardActionState != FeatureCardActionState.ANIMATING) {
                        featureCardToWork.setFeatureCard(featureCard)
                    }
                },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_15dp)),
            backgroundColor = ns_grey_color
        ) {
            // The face switches once the flip passes 90 degrees. The back face's handler sets HIDE
            // and clears visible, which starts the exit animation and then the reset block.
            if (showEmptyCard.getShowEmptyCard()) {
                RenderTaskCompletionCard(
                    animCompletionHandler = {
                        currentAnimation.setAnimation(FeatureCardAnimation.HIDE)
                        visible.setVisible(false)
                    },
                    featureCard = featureCard
                )
            } else {
                RenderFeatureCard(cardCategoryUIDetails, featureCard)
            }
        }
    }


}

/**
 * Thin readers and writers over the remembered states: a read during composition subscribes the
 * caller, and a write schedules recomposition of everything that read the state.
 */
internal fun MutableState<FeatureCardAnimation>.getAnimation(): FeatureCardAnimation  = value

internal fun MutableState<FeatureCardAnimation>.setAnimation(action: FeatureCardAnimation) {
    value = action
}

private fun MutableState<Boolean>.getVisible(): Boolean = value

internal fun MutableState<Boolean>.setVisible(status: Boolean) {
    value = status
}

private fun MutableState<Boolean>.getShowEmptyCard(): Boolean = value

private fun MutableState<Boolean>.setShowEmptyCard(status: Boolean) {
    value = status
}

internal fun MutableState<FeatureCard?>.getFeatureCard(): FeatureCard? = value

internal fun MutableState<FeatureCard?>.setFeatureCard(featureCard: FeatureCard?): Unit {
    value = featureCard
}

internal fun MutableState<Float>.getFlipRotation(): Float = value

private fun MutableState<Float>.setFlipRotation(rotation: Float) {
    value = rotation
}

/**
 * Front face: a rounded pill with the category text, an optional call-to-action icon linked below
 * it, the title linked below the icon, and the card's indicator illustration. The title's length
 * picks its font size, line height, bottom padding and overflow.
 */
@Composable
internal fun RenderFeatureCard(cardCategoryUIDetails: DashboardCommonDetails.CategoryUIDetails, featureCard: FeatureCard) {
    ConstraintLayout(
        modifier = Modifier
            .testTag("dashboard_FeatureCard_" + featureCard.cardContext.cardCode)
            .semantics {
                this.contentDescription = "Modifier FeatureCard Compose"
            }
    ) {
        val (Card, CTAIndicatorIcon, Title, CTAIndicatorIcon3) = createRefs()
        // The category pill's width and height come from dimension resources; its own constraint
        // block is empty, and the icon below is linked to its bottom.
        Card(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dashboard_padding_dp_10dp),
                    top = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp),
                    end = dimensionResource(id = R.dimen.dashboard_padding_dp_10dp)
                )
                .width(
                    dimensionResource(id = R.dimen.dashboard_padding_dp_134dp)
                )
                .height(
                    dimensionResource(id = R.dimen.dashboard_padding_dp_16dp)
                )
                .constrainAs(Card) {},
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_27dp))
        )
        {
            Text(
                text = cardCategoryUIDetails.text,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Center
            )

        }

        // The icon is drawn only when the card's indicator supplies one.
        featureCard.uiCTAIndicator.ctaIndicatorIcon?.let {
            Image(
                painter = painterResource(id = it.drawableResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dashboard_padding_dp_15dp)
                    )
                    .width(
                        dimensionResource(id = R.dimen.dashboard_padding_dp_80dp)
                    )
                    .height(
                        dimensionResource(id = R.dimen.dashboard_padding_dp_80dp)
                    )
                    .constrainAs(CTAIndicatorIcon) {
                        top.linkTo(Card.bottom)
                    }
            )
        }
        // Example: a 45-character title falls in the middle band, so it gets the Quick_13sp size,
        // the 16sp line-height resource and the 9dp bottom padding; a 30-character title gets
        // Quick_14sp, 18sp and 10dp. Titles under 61 characters use visible overflow, and longer
        // ones use ellipsis.
        Text(text = featureCard.cardDetail.title,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp),
                    top = dimensionResource(id = R.dimen.dashboard_padding_dp_4dp),
                    end = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp),
                    bottom = if (featureCard.cardDetail.title.length < ONE_LINE_CHAR_COUNT) {
                        dimensionResource(id = R.dimen.dashboard_padding_dp_10dp)
                    } else {
                        dimensionResource(id = R.dimen.dashboard_padding_dp_9dp)
                    }
                )
                .constrainAs(Title) {
                    top.linkTo(CTAIndicatorIcon.bottom)
                },
            fontSize = getFontSize(featureCard.cardDetail.title),
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.SemiBold,
            lineHeight = getLineHeight(featureCard.cardDetail.title),
            overflow =
            if (featureCard.cardDetail.title.length < 61) TextOverflow.Visible else TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
        Image(
            painter = painterResource(id = featureCard.cardIllustrationDetail.indicatorIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    bottom = dimensionResource(id = R.dimen.dashboard_padding_bottom_20dp)
                )
                .constrainAs(CTAIndicatorIcon3) {
                }

        )


    }

}

/**
 * Readers and writers for the Lottie clip-spec state used by the task-completion face.
 */
private fun MutableState<LottieClipSpec?>.getClipSpec() = value

private fun MutableState<LottieClipSpec?>.setClipSpec(clipSpec: LottieClipSpec?) { value = clipSpec}

/**
 * Three bands by character count: 0 to 40 takes the Quick_14sp resource, 41 to 54 the Quick_13sp
 * one, and 55 or more the Quick_12sp one. The dimension's numeric value is reused as sp, so a
 * resource holding 14 gives 14.sp.
 */
@Composable
private fun getFontSize(text: String): TextUnit {
    return when (text.length) {
        in 0 until ONE_LINE_CHAR_COUNT -> dimensionResource(id = R.dimen.dashboard_textSize_Quick_14sp).value.sp
        in ONE_LINE_CHAR_COUNT..TWO_LINE_CHAR_COUNT -> {
            dimensionResource(id = R.dimen.dashboard_textSize_Quick_13sp).value.sp
        }
        else -> dimensionResource(id = R.dimen.dashboard_textSize_Quick_12sp).value.sp
    }

}

/**
 * Uses the same bands as getFontSize: 0 to 40 gets the 18sp resource, 41 to 54 the 16sp one, and
 * 55 or more the 14sp one, with the value reused as sp.
 */
@Composable
private fun getLineHeight(text: String): TextUnit {
    return when (text.length) {
        in 0 until ONE_LINE_CHAR_COUNT -> dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp
        in ONE_LINE_CHAR_COUNT..TWO_LINE_CHAR_COUNT -> {
            dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp
        }
        else -> dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp
    }

}

/**
 * Lower bound of the middle length band; titles shorter than this also get the larger bottom
 * padding in RenderFeatureCard.
 */
private const val ONE_LINE_CHAR_COUNT = 41

/**
 * Inclusive upper bound of the middle band, so a 54-character title still uses the middle sizes
 * and a 55-character title drops to the smallest.
 */
private const val TWO_LINE_CHAR_COUNT = 54
