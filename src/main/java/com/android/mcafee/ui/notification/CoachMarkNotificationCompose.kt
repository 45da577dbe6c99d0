/*
 * Draws a fixed coach-mark screen over a translucent full-screen backdrop: a sample notification
 * card with a red delete strip to its right, a hand image and a swipe hint under that strip, and a
 * back button below. Inside the ConstraintLayout, rowImage is the anchor, and the other pieces
 * link to it or to coachMark through the small constraint classes in this package. The only
 * interaction is the back button, which hands control to the caller's
 * CoachMarkNotificationInterface.
 */
package com.android.mcafee.ui.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.android.mcafee.theme.poppinsFontFamily

/**
 * The opt-in covers testTagsAsResourceId, which every semantics block below sets and which carries
 * the ExperimentalComposeUiApi marker.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CoachMarkNotificationCompose(param: CoachMarkNotificationInterface) {
    // Every testTag below is built from this value, so renaming it changes all the tags that tests
    // look up.
    val screenName = "CoachMarkNotification"
    // Stacks the constrained block above the back button across the whole screen; Color(Int) reads
    // ARGB, so the leading 0x38 byte is a partial alpha and content behind stays visible.
    Column(
        modifier = Modifier
            .background(Color(0x38343466))
            .fillMaxSize()
            .testTag("{$screenName}_column_parent")
            .semantics {
                // Lets UI Automator-style tools find these nodes by their testTag as a resource
                // id.
                this.testTagsAsResourceId = true
            },
    ) {
        // Top padding moves the mock notification down from the screen top, and wrapContentHeight
        // sizes the layout to fit the rows plus the hand and hint hung below them.
        ConstraintLayout(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = com.android.mcafee.activation.R.dimen.dimen_100dp)
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("{$screenName}_constraint_layout")
                .semantics {
                    testTagsAsResourceId = true
                },
        ) {
            // The four refs must all be created here: rowList and coachMark link to rowImage, and
            // rowSwipeText links to both rowImage and coachMark.
            val (rowList, rowImage, coachMark, rowSwipeText) = createRefs()
            // Uses the same height resource as the red strip, so the card and the strip are
            // equally tall.
            Column(
                modifier = Modifier
                    .height(dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_130dp))
                    .wrapContentWidth()
                    .background(androidx.compose.ui.graphics.Color.White)
                    .constrainAs(rowList, BesideRowImageConstraint(rowImage))
                    .padding(
                        start = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_24dp),
                        top = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_10dp),
                        bottom = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_10dp),
                    )
                    .testTag("{$screenName}_column_child_parent")
                    .semantics {
                        this.testTagsAsResourceId = true
                    },
            ) {
                // Title, description and time stack top to bottom; each text's bottom padding sets
                // the gap below it.
                Text(
                    modifier = Modifier.fillMaxWidth()
                        .wrapContentHeight()
                        .testTag("{$screenName}_tv_notification_list_title")
                        .padding(
                            bottom = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_2dp),
                        ),
                    text = stringResource(id = com.android.mcafee.ui.framework.R.string.open_wifi_notification_title),
                    color = Color(0xFF343434),
                    fontFamily = poppinsFontFamily,
                    fontSize = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Bold,
                )
                // wrapContentWidth measures this text to its string instead of stretching it the
                // way the title is stretched.
                Text(
                    modifier = Modifier.wrapContentWidth().wrapContentHeight()
                        .testTag("{$screenName}_tv_notification_list_desc")
                        .padding(
                            bottom = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_32dp),
                        ),
                    text = stringResource(id = com.android.mcafee.ui.framework.R.string.open_wifi_notification_vpn_not_available),
                    color = Color(0xFF343434),
                    fontFamily = poppinsFontFamily,
                    fontSize = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                )
                // A fixed string resource, drawn in a different colour and with the smaller
                // text-size resource so it reads as secondary.
                Text(
                    modifier = Modifier.fillMaxWidth()
                        .wrapContentHeight()
                        .testTag("{$screenName}_tv_notification_list_time")
                        .padding(
                            bottom = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_2dp),
                        ),
                    text = stringResource(id = com.android.mcafee.ui.framework.R.string.static_time_coach_mark),
                    color = Color(0xFF6E6E6E),
                    fontFamily = poppinsFontFamily,
                    fontSize = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dashboard_textSize_12sp).value.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            // Red strip holding the delete icon; its placement depends on no other ref, which
            // makes it the anchor the other children link to.
            Row(
                modifier = Modifier
                    .background(Color(0xFFEE1717))
                    .height(dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_130dp))
                    .width(dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_66dp))
                    .constrainAs(rowImage, ConstrainEndToParent.instance)
                    .testTag("{$screenName}_row_image_view")
                    .semantics {
                        this.testTagsAsResourceId = true
                    },
                ) {
                // Start and end padding keep the icon off the strip's edges, and
                // align(CenterVertically) centres it within the strip's height.
                Image(
                    painter = painterResource(id = com.android.mcafee.ui.framework.R.drawable.ic_delete),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_20dp),
                            end = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_20dp),
                        )
                        .align(Alignment.CenterVertically)
                        .wrapContentSize()
                        .testTag("{$screenName}_image_view")
                        .semantics {
                            this.testTagsAsResourceId = true
                        },
                )
            }
            // The padding follows constrainAs and sits inside the image's own bounds, so its top
            // and end values push the drawing down from the strip and in from the right edge.
            Image(
                painter = painterResource(id = com.android.mcafee.ui.framework.R.drawable.coach_marks_hand),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(coachMark, BelowRowImageConstraint(rowImage))
                    .padding(
                        top = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_9dp),
                        end = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_32dp),
                    )
                    .wrapContentSize()
                    .testTag("{$screenName}_image_view_coach_mark")
                    .semantics {
                        this.testTagsAsResourceId = true
                    },
            )
            // Ends where the hand image starts, so changing the hand's size or padding shifts this
            // text.
            Text(
                modifier = Modifier
                    .constrainAs(rowSwipeText, BesideCoachMarkConstraint(rowImage, coachMark))
                    .padding(
                        top = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_9dp),
                        end = dimensionResource(id = com.android.mcafee.ui.framework.R.dimen.dimen_15dp),
                    )
                    .testTag("{$screenName}_tv_swipe_to_left")
                    .semantics {
                        this.testTagsAsResourceId = true
                    },
                text = stringResource(id = com.android.mcafee.ui.framework.R.string.swipe_left_to_delete),
                color = androidx.compose.ui.graphics.Color.White,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Center,
                fontSize = dimensionResource(id = com.android.mcafee.activation.R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
            )
        }
        // Centred in the outer column by ColumnScope.align; Color.Unspecified keeps the drawable's
        // own colours instead of applying the default content tint.
        IconButton(
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(
                    start = dimensionResource(id = com.android.mcafee.activation.R.dimen.dimen_0dp),
                    top = dimensionResource(id = com.android.mcafee.activation.R.dimen.dimen_16dp),
                    bottom = dimensionResource(id = com.android.mcafee.activation.R.dimen.dimen_0dp),
                ),
            content = {
            Icon(
                painter = painterResource(id = com.android.mcafee.notification.R.drawable.ic_back),
                contentDescription = "",
                tint = Color.Unspecified
            )
        },
            onClick = {
                param.pressBack()
            }
        )
    }
}
