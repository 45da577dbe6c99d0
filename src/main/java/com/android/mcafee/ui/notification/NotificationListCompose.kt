/*
 * Builds the notification screen in Compose: a title, then either an empty-state illustration or a
 * scrolling list of notification rows. NotificationListCompose asks the view model to fetch, reads
 * its notificationState, sends screen analytics once per branch, and passes that state to
 * ComposeNotificationList. ComposeNotificationList keeps a remembered copy of the items and drives
 * a LazyColumn of animated rows from it. SwipeActions wraps any content in a Material
 * SwipeToDismiss and wires its state, allowed directions, thresholds, background, haptics and an
 * optional tutorial nudge through helper functions. The file-level opt-in covers the experimental
 * SwipeToDismiss, DismissState and pointerInteropFilter APIs used here.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.android.mcafee.ui.notification

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.Divider
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.notificationRoomStorage.NotificationItem
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.viewmodel.NotificationListViewModel
import com.zenrivio.android.debug.McLog

/**
 * screenName is the prefix for the test tags built in this file.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
val screenName = "NotificationListCompose"
/**
 * Used for both the start and end sides of SwipeActions when no config is given. Its threshold
 * also sizes the tutorial nudge: on a 1000 px wide row the nudge travels to 1000 * 0.4 / 2 = 200
 * px.
 */
val DefaultSwipeActionsConfig =
    SwipeActionsConfig(
        threshold = 0.4f,
        icon = R.drawable.ic_delete,
        iconTint = Color.Transparent,
        background = Color.Transparent,
        stayDismissed = false,
        onDismiss = {},
    )

/**
 * Empty state, shown both by the screen and by the list when there are no items: a centred
 * illustration with a bold description under it.
 */
@Composable
fun ComposeNoNotifications() {
    Column(
        modifier =
            Modifier
                .background(Color.White)
                .fillMaxSize()
                .testTag("{$screenName}_column_child_parent")
                .semantics(false) { contentDescription = "no_notifications_column_parent" },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The content description comes from the notifications title string, so screen readers
        // announce the image by that title.
        Image(
            painter = painterResource(R.drawable.illo0105),
            contentDescription = stringResource(id = R.string.notifications_title),
            modifier =
                Modifier
                    .padding(start = 0.dp, top = dimensionResource(id = R.dimen.dimen_66dp), end = 0.dp, bottom = 0.dp)
                    .align(alignment = Alignment.CenterHorizontally)
                    .wrapContentSize()
                    .testTag("{$screenName}_iv_no_notification_logo")
                    .semantics(false) { contentDescription = "no_notifications_logo" },
        )

        // The font size is read as a dimension, and its raw number is reused as sp, so a resource
        // of 16dp becomes 16.sp.
        Text(
            text = stringResource(id = R.string.no_notification_desc),
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_0dp),
                        top = dimensionResource(id = R.dimen.dimen_0dp),
                        end = dimensionResource(id = R.dimen.dimen_0dp),
                        bottom = dimensionResource(id = R.dimen.dimen_0dp),
                    ).align(alignment = Alignment.CenterHorizontally)
                    .testTag("{$screenName}_tv_notification_desc")
                    .semantics(false) { contentDescription = "no_notifications_desc" },
            color = Color(0xFF383434),
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = poppinsFontFamily,
        )
    }
}

/**
 * Reading parentList.value during composition subscribes this function, so a new list from the
 * view model recomposes it and re-runs the sync below.
 */
@Composable
fun ComposeNotificationList(
    parentList: MutableState<List<NotificationItem>>,
    param: ItemClick,
    mNotificationListViewModel: NotificationListViewModel,
) {
    // Logs the incoming count before the remembered copy is synced.
    McLog.d("NotificationListFragment", "ComposeNotificationList() notificationCount 1 ${parentList.value.size}")
    // Holds a copy of the list for the swipe rows. It is refilled whenever the contents of
    // parentList differ from it, including a change that keeps the same count.
    val oldListSize = remember { mutableStateListOf<NotificationItem>() }
    // Comparing contents keeps recomposition from refilling the copy when nothing changed. For
    // example, going from 5 items to 4 after a delete triggers a refill, and so does replacing one
    // of 5 items with another.
    if (parentList.value != oldListSize.toList()) {
        McLog.d("NotificationListFragment", "size is not same")
        // After this step the copy holds exactly the incoming items in the same order.
        if (oldListSize.size > 0) {
            oldListSize.clear()
        }
        oldListSize.addAll(parentList.value)
        McLog.d("NotificationListFragment", "ComposeNotificationList() notificationCount 2 ${oldListSize.size}")
    }
    // This check uses the incoming list, which the copy now matches, so both lead to the same
    // branch.
    if (parentList.value.isEmpty()) {
        ComposeNoNotifications()
    } else {
        // mutableListData is a new plain list built on each composition, so later removals from
        // oldListSize do not change the list handed to updateAnimatedItemsState.
        val mutableListData = mutableListOf<NotificationItem>()
        mutableListData.addAll(oldListSize)
        // The value of the returned state is a list, and its size sets the number of rows in the
        // LazyColumn.
        val animatedItemsState = mutableListData.updateAnimatedItemsState()
        McLog.d("NotificationListFragment", "ComposeNotificationList() notificationCount 3 ${animatedItemsState.value.size}")
        // AnimatedItemsIndexedContent returns a function of the item scope and index. It is called
        // right away with this LazyItemScope and the row index.
        LazyColumn {
            // oldListSize is passed down as the live list, so a row deleted by a swipe leaves the
            // remembered copy used above.
            items(animatedItemsState.value.size) { index: Int ->
                AnimatedItemsIndexedContent(
                    animatedItemsState.value, NotificationKeySelector, expandVertically(), shrinkVertically(),
                    oldListSize, mNotificationListViewModel, param
                )(this, index)
            }
        }
    }
}

/**
 * Entry point of the screen. It needs the view model for the fetch, for the notification state and
 * for analytics, and it passes the click handler down to the rows.
 */
@Composable
fun NotificationListCompose(
    context: Context,
    mNotificationListViewModel: NotificationListViewModel,
    param: ItemClick,
) {
    McLog.d("NotificationListFragment", "NotificationListCompose()  fired")

    // This call runs on every composition of this function, before the state below is read.
    mNotificationListViewModel.fetchNotificationList()
    Column(
        modifier =
            Modifier
                .background(Color.White)
                .fillMaxSize()
                .testTag("{$screenName}_column_parent")
                .semantics {
                    contentDescription = "notification_list_column_parent"
                },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.notifications_title),
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_30dp),
                        top = dimensionResource(id = R.dimen.dimen_16dp),
                        end = dimensionResource(id = R.dimen.dimen_30dp),
                        bottom = dimensionResource(id = R.dimen.dimen_16dp),
                    ).testTag("{$screenName}_tv_notification_title")
                    .semantics {
                        contentDescription = "notification_list_title"
                    },
            color = Color.Black,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_24sp).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = poppinsFontFamily,
        )

        // remember keeps the State object from the first composition. Reading its value below
        // subscribes this scope, so a changed list recomposes the screen and can switch between
        // the empty and list branches.
        val notifications = remember { mNotificationListViewModel.notificationState }

        // Each LaunchedEffect(Unit) sits inside its own branch. It runs once while that branch
        // stays composed, and runs again if the screen leaves that branch and later returns to it.
        if (notifications.value.isEmpty()) {
            ComposeNoNotifications()
            // Fire analytics for no notifications
            LaunchedEffect(Unit) {
                // The zero state sends its own screen name, while the list branch calls
                // sendScreenAnalytics with no argument.
                mNotificationListViewModel.sendScreenAnalytics("notification_zero_state")
            }
        } else {
            Divider(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .width(0.1.dp)
                        .testTag("${screenName}_notification_title_divider")
                        .semantics {
                            contentDescription = "notification_list_title_divider"
                        },
                color = Color(0xFFE8E8E8),
            )
            // Fire analytics for screen
            LaunchedEffect(Unit) {
                mNotificationListViewModel.sendScreenAnalytics()
            }
            // The same State object is passed down, so the list function tracks changes through
            // its own reads.
            ComposeNotificationList(notifications, param, mNotificationListViewModel)
        }
    }
}

/**
 * Swipe actions to perform start action or end action.
 */
@Composable
fun SwipeActions(
    modifier: Modifier = Modifier,
    startActionsConfig: SwipeActionsConfig = DefaultSwipeActionsConfig,
    endActionsConfig: SwipeActionsConfig = DefaultSwipeActionsConfig,
    showTutorial: Boolean = false,
    content: @Composable (DismissState) -> Unit,
) {
    // BoxWithConstraints supplies the row's maximum width in pixels. That width scales the
    // tutorial offset and is given to the dismiss collector as its width.
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // Maximum value of offset
        val maxOffset = constraints.maxWidth.toFloat()
        // Stores the dismiss direction if any
        val dismissDirection =
            remember { mutableStateOf<DismissDirection?>(null) }
        // Remember dismiss state
        val state =
            rememberDismissState(
                confirmStateChange =
                    remember(dismissDirection, startActionsConfig, endActionsConfig) {
                        { dismissValue: DismissValue ->
                            swipeActionsStateChange(
                                startActionsConfig,
                                endActionsConfig,
                                dismissDirection,
                            )(dismissValue)
                        }
                    },
            )

        // The state is seeded from showTutorial only on first composition. A later change to the
        // showTutorial argument is not picked up, and the touch listener below receives this same
        // state object.
        val isStartActionIsEmpty = remember { mutableStateOf(showTutorial) }
        // Tutorial

        if (isStartActionIsEmpty.value) {
            // The infinite transition lives only while the tutorial flag is true. Once the flag
            // turns false, the branch leaves composition and the animation stops.
            val infiniteTransition = rememberInfiniteTransition()
            // Target is half of the start threshold distance: at a width of 1080 px and a
            // threshold of 0.4, the offset runs 0 → 216 px over 500 ms after a 1000 ms delay, then
            // reverses back to 0, over and over.
            val tutorialOffset =
                infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = (maxOffset * startActionsConfig.threshold) / 2,
                    animationSpec =
                        infiniteRepeatable(
                            animation =
                                tween(
                                    durationMillis = 500,
                                    delayMillis = 1000,
                                    easing = FastOutSlowInEasing,
                                ),
                            repeatMode = RepeatMode.Reverse,
                        ),
                )
            // start the animation immediately.
            LaunchedEffect(tutorialOffset.value) {
                // The effect is keyed on the animated value, so each new frame value cancels the
                // previous drag coroutine and starts performSwipeDrag again with the current
                // offset.
                performSwipeDrag(state, tutorialOffset)
            }
        }
        // Suspend function for dismiss
        LaunchedEffect(maxOffset, startActionsConfig, endActionsConfig) {
            // Keyed on maxOffset and the configs, so the collector restarts with fresh values when
            // the width or configs change.
            collectDismissDirection(
                dismissState = state,
                width = maxOffset,
                endActionsConfig = endActionsConfig,
                startActionsConfig = startActionsConfig,
                willDismissDirection = dismissDirection,
            )
        }
        // Check and perform haptic feedback
        val haptics = LocalHapticFeedback.current
        // Runs on first composition, when the direction is null, and again each time the stored
        // dismiss direction changes to another value.
        LaunchedEffect(dismissDirection.value) {
            // The whole state holder is passed in, not only its current value.
            playLongPressHaptic(haptics, dismissDirection)
        }
        // Supported dismiss directions
        val directions by remember(startActionsConfig, endActionsConfig) {
            // The lambda reads no Compose state, so the derived value is only rebuilt when
            // remember's keys, the two configs, change.
            derivedStateOf {
                // swipeActionsDismissDirections returns a function, which is called at once to
                // produce the set of directions given to SwipeToDismiss.
                swipeActionsDismissDirections(startActionsConfig, endActionsConfig)()
            }
        }
        // Swipe to dismiss box
        SwipeToDismiss(
            state = state,
            modifier =
                Modifier.pointerInteropFilter(
                    onTouchEvent =
                        remember(isStartActionIsEmpty) {
                            { motionEvent: MotionEvent -> ShowingTutorialTouchListener(isStartActionIsEmpty)(motionEvent) }
                        },
                ),
            directions = directions,
            dismissThresholds = SwipeActionsThresholds(
                startActionsConfig,
                endActionsConfig,
            ),
            background = { renderDismissLayout(state, dismissDirection, startActionsConfig, endActionsConfig) },
            dismissContent = { content(state) },
        )
    }
}
