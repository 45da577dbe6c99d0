/*
 * Builds a full-screen white retry screen: an illustration at the top, a text button near the
 * bottom, a pill-shaped button just above it, and a scrolling list that fills the space between
 * the illustration and that button. Both button taps go straight to the supplied
 * BatteryPermissionRetryUIEventListener, and the screen keeps no state of its own. Each entry of
 * the details list is drawn by BatteryPermissionRetryDetailListItem, either as a large title or as
 * body text whose character ranges are styled bold or normal from the item's spanDetails.
 */
package com.android.mcafee.ui.north_star.battery_permission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.foundation.Image

import com.android.mcafee.theme.ns_blue_out_circle_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

/**
 * Puts all four children in one ConstraintLayout, so where each one sits comes from its
 * constrainAs links, not from the order it is declared in.
 */
@Composable
fun BatteryPermissionRetryCompose(
    batteryPermissionRetryUIEventListener: BatteryPermissionRetryUIEventListener,
    batteryPermissionDetails: List<BatteryPermissionDetailsItemData>
) {

    val constraints = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .background(Color.White)

    ConstraintLayout(modifier = constraints) {

        // Creates one reference per child, and each is handed to exactly one constrainAs below so
        // the children can link to each other's edges.
        val (illustrationImage, grantPermissionBtn, goToDashboardBtn, batteryPermissionRV) = createRefs()

        Image(
            painter = painterResource(R.drawable.ic_battery_permission_retry_illustration),
            contentDescription = "",
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(top = dimensionResource(R.dimen.common_dp_51dp))
                .constrainAs(illustrationImage) {
                    // Linking both sides to the parent centres the image horizontally, and the
                    // 51dp top padding in the modifier is what moves it down from the top edge.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.Fit

        )

        OutlinedButton(
            onClick = {batteryPermissionRetryUIEventListener.grantPermissionButtonClick()},
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(R.dimen.common_dp_32dp),
                    top = dimensionResource(R.dimen.common_dp_24dp),
                    end = dimensionResource(R.dimen.common_dp_32dp),
                    bottom = dimensionResource(R.dimen.plan_comparison_padding_dp_8dp)
                )
                .constrainAs(grantPermissionBtn) {
                    // Only the bottom is anchored, to the dashboard button's top, so this button
                    // always sits directly above it. Its 8dp bottom padding is the gap between the
                    // two buttons.
                    bottom.linkTo(goToDashboardBtn.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ns_blue_out_circle_color,
                contentColor = Color.White,
            ),
        ) {
            Text(
                text = stringResource(id = R.string.battery_permission_retry_btn_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.draw_10dp),
                        bottom = dimensionResource(R.dimen.draw_10dp)
                    ),
                color = Color.White,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                fontSize = dimensionResource(R.dimen.plan_comparison_textSize_16sp).value.sp
            )
        }

        // Read here rather than inside constrainAs because dimensionResource is composable and the
        // constrainAs block is not.
        val goToDashboardBtnMarginBottom = dimensionResource(R.dimen.common_dp_40dp)
        // The dimension resource is read as Dp and later turned into sp through its raw value. For
        // example, a value of 24 becomes a line height of 24.sp.
        val goToDashboardBtnLineHeight = dimensionResource(R.dimen.catalog_testSize_24sp)

        TextButton(
            onClick = { batteryPermissionRetryUIEventListener.onGoToDashboardButtonClick() },
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .constrainAs(goToDashboardBtn) {
                    // This is the bottom anchor of the whole button stack. The grant button and
                    // the list above it are placed relative to this position.
                    bottom.linkTo(parent.bottom, goToDashboardBtnMarginBottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {

            Text(
                text = stringResource(id = R.string.battery_permission_retry_negative_btn_text),
                color = ns_blue_out_circle_color,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                fontSize = dimensionResource(R.dimen.plan_comparison_textSize_16sp).value.sp,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                lineHeight = goToDashboardBtnLineHeight.value.sp
            )

        }

        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.common_dp_32dp),
                top = dimensionResource(R.dimen.common_dp_20dp),
                end = dimensionResource(R.dimen.common_dp_32dp)
            )
            .constrainAs(batteryPermissionRV) {
                // The top and bottom links together with fillToConstraints give the list exactly
                // the space between the illustration and the grant button. Longer content scrolls
                // inside that space instead of running under the buttons.
                top.linkTo(illustrationImage.bottom)
                bottom.linkTo(grantPermissionBtn.top)
                height = Dimension.fillToConstraints
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }) {

            // Draws one row per entry, in list order. An empty list leaves the space between the
            // illustration and the buttons blank.
            items(batteryPermissionDetails) { item ->
                BatteryPermissionRetryDetailListItem(item)
            }

        }
    }

}

/**
 * Draws one details entry as either a title or body text, based on isTitleTypeItem. Only one of
 * the two references created below is used for a given item.
 */
@Composable
fun BatteryPermissionRetryDetailListItem(batteryPermissionDetailItemData: BatteryPermissionDetailsItemData) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        val (vTitle, vDetail) = createRefs()

        when {

            // Title items show their text as one block in a single style, with 22dp of space
            // above. Any spanDetails on a title item are ignored.
            batteryPermissionDetailItemData.isTitleTypeItem -> {
                Text(
                    text = batteryPermissionDetailItemData.itemText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = dimensionResource(R.dimen.dimen_22dp))
                        .constrainAs(vTitle) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    color = ns_gray_900_color,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                    fontSize = dimensionResource(R.dimen.catalog_testSize_24sp).value.sp
                )
            }

            else -> {

                // Each spanDetails Triple is read as (start, end, bold) and styles the range from
                // start up to end, excluding end. For example, for the text "Tap Allow now",
                // Triple(4, 9, true) makes "Allow" semibold. When spanDetails is null the text
                // stays unstyled.
                val spannable = buildAnnotatedString {
                    append(batteryPermissionDetailItemData.itemText)
                    batteryPermissionDetailItemData.spanDetails?.forEach {
                        // The gray colour and the 16sp size are applied only inside span ranges.
                        // Characters outside every span keep ClickableText's default style.
                        addStyle(
                            SpanStyle(
                                color = ns_gray_800_color,
                                fontSize = dimensionResource(R.dimen.catalog_testSize_16sp).value.sp,
                                fontWeight = if (it.third) {
                                    FontWeight.SemiBold
                                } else {
                                    FontWeight.Normal
                                },
                                fontFamily = poppinsFontFamily
                            ), it.first, it.second
                        )
                    }
                }

                ClickableText(
                    text = spannable,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = dimensionResource(R.dimen.common_dp_12dp))
                        .constrainAs(vDetail) {
                            // These constraints pin the text to the top of the row across its full
                            // width, and the 12dp padding sets the spacing between consecutive
                            // body entries.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    onClick = {})

            }

        }
    }

}
