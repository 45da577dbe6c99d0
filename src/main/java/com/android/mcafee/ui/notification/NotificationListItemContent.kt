/*
 * Draws one notification row inside a swipe-to-dismiss item: a read-state dot, a text column with
 * title, message and time, and a divider under the text. The DismissState drives an animated
 * corner radius, so the row's end corners round while it is swiped toward the start. The
 * notification's read field picks the background tint, the dot drawable and the suffix added to
 * the title. A tap on the row goes to NavigateToItemAction with the click param, the notification
 * and its list index.
 */
package com.android.mcafee.ui.notification

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.notificationRoomStorage.NotificationItem
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.viewmodel.NotificationListViewModel

/**
 * Needs the experimental Material opt-in because DismissState, DismissValue and DismissDirection
 * come from the experimental swipe-to-dismiss API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationListItemContent(
    state: DismissState, notification: NotificationItem, param: ItemClick, index: Int,
    viewModel: NotificationListViewModel
) {
    // Wrapping the comparison in remember plus derivedStateOf means readers recompose only when
    // this boolean flips, not on every change of the dismiss state during a drag.
    val animateCorners by remember { derivedStateOf { state.targetValue != DismissValue.Default } }
    // Rounding needs both conditions. An end-to-start swipe whose target has left Default gives
    // 8dp. A start-to-end swipe, or a swipe that would settle back to Default, gives 0dp.
    val shouldAnimateCorners = if (state.dismissDirection == DismissDirection.EndToStart
        && animateCorners
    ) {
        dimensionResource(R.dimen.dimen_8dp)
    } else {
        dimensionResource(R.dimen.dimen_0dp)
    }
    // The radius animates between the 0dp and 8dp values instead of jumping when the swipe crosses
    // into or out of a dismissed target.
    val animatedCornerRadius by animateDpAsState(shouldAnimateCorners)
    val iconSize by animateDpAsState(
        if (animateCorners) dimensionResource(
            R.dimen.dimen_6dp
        ) else dimensionResource(
            R.dimen.dimen_2dp
        )
    )

    // The root row handles the tap through clickable, passing the param, notification and index to
    // NavigateToItemAction.
    ConstraintLayout(
        modifier = Modifier
            .clickable(
                onClick = NavigateToItemAction(param, notification, index))
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("{${screenName}}_column_child_parent")
            .semantics(false) {
                // This accessibility click action is labelled "button" and reports itself handled
                // by returning true, without calling NavigateToItemAction.
                this.onClick("button") {
                    return@onClick true
                }
            }
            // notificationRoomStorage.read is to show unread UI
            .background(
                color = if (notification.read == "unseen") Color(0xFFF5F7FF) else Color.White,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = animatedCornerRadius,
                    bottomStart = 0.dp,
                    bottomEnd = animatedCornerRadius
                )
            ),
    ) {
        // Create references for the composables to constrain
        val (imageDot, columnText, divider) = createRefs()
        // Only the exact value "seen" gets the transparent ellipse; any other value gets the blue
        // dot. Because the background tint checks for "unseen" instead, a value that is neither
        // shows the blue dot on a white background.
        Image(painter = painterResource(id = if (notification.read == "seen") R.drawable.ellipse_623_transparent else R.drawable.blue_dot_notification),
            contentDescription = "button",
            modifier = Modifier
                .constrainAs(imageDot) {
                    // The dot is pinned to the parent's top-start corner; its spacing comes from
                    // padding rather than constraint margins.
                    top.linkTo(parent.top, margin = 0.dp)
                    start.linkTo(parent.start, margin = 0.dp)
                }
                .padding(
                    top = dimensionResource(R.dimen.dimen_22dp),
                    start = dimensionResource(R.dimen.dimen_13dp),
                    end = dimensionResource(R.dimen.dimen_7dp)
                )
                .testTag("{${screenName}_iv_img"))
        // The text column starts at the dot's end, so the dot's padding sets the text indent.
        Column(
            modifier = Modifier
                .constrainAs(columnText) {
                    top.linkTo(parent.top, margin = 0.dp)
                    start.linkTo(imageDot.end, margin = 0.dp)
                }
                .padding(
                    top = dimensionResource(R.dimen.dimen_20dp),
                    bottom = dimensionResource(R.dimen.dimen_20dp),
                    start = dimensionResource(R.dimen.dimen_9dp),
                    end = dimensionResource(R.dimen.dimen_30dp)
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("{${screenName}}_column_child_parent")
                .semantics(false) {
                    this.onClick("button") {
                        return@onClick true
                    }
                },
        ) {
            // The suffix defaults to the unread string and switches to the read string only for
            // "seen", matching the dot rule above.
            var txt = stringResource(R.string.unread_msg)
            if (notification.read == "seen") {
                txt = stringResource(R.string.read_msg)
            }
            // A null title drops the whole title line, suffix included. Otherwise the line is the
            // title, a space, then the suffix.
            notification.title?.let {
                // The 16sp dimension resource is read as a Dp and its raw value is reused as sp,
                // so a resource of 16 becomes 16.sp.
                Text(
                    text = "${it} $txt",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .testTag("{${screenName}}_tv_notification_list_title")
                        .padding(
                            top = 0.dp,
                            start = 0.dp,
                            end = dimensionResource(R.dimen.dimen_2dp)
                        ),
                    color = Color(0xFF343434),
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = poppinsFontFamily
                )
            }
            // A null message skips the description line entirely; an empty string still adds an
            // empty Text.
            notification.message?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .testTag("{${screenName}}_tv_notification_list_desc")
                        .padding(
                            top = 0.dp,
                            start = 0.dp,
                            end = dimensionResource(R.dimen.dimen_2dp)
                        ),
                    color = Color(0xFF343434),
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFontFamily
                )
            }
            // The time line is always drawn. Its text is whatever viewModel.getRequestedTime
            // returns for the notification's timeStamp.
            Text(
                text = viewModel.getRequestedTime(
                    notification.timeStamp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag("{${screenName}}_tv_notification_list_time")
                    .padding(
                        top = 0.dp,
                        start = 0.dp,
                        end = dimensionResource(R.dimen.dimen_2dp)
                    ),
                color = Color(0xFF6E6E6E),
                fontSize = dimensionResource(R.dimen.dashboard_textSize_12sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            )
        }
        // The divider sits directly under the text column and spans the column's start to end, so
        // it begins after the dot instead of at the row edge.
        Divider(modifier = Modifier
            .constrainAs(divider) { // Constrain the divider below the text
                top.linkTo(columnText.bottom, margin = 0.dp)
                start.linkTo(columnText.start)
                end.linkTo(columnText.end)
            }
            .fillMaxWidth()
            .width(0.1.dp)
            .testTag(screenName + "_notification_list_divider")
            .semantics(false) {
                // Same handled-but-empty accessibility click as on the row and the column,
                // labelled "button".
                this.onClick("button") {
                    return@onClick true
                }
            }, color = Color(0xFFE8E8E8)
        )
    }
}
