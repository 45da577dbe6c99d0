/*
 * Renders a full-screen battery permission screen in Compose: a header with a back arrow and a
 * centered title, a divider, an illustration, a scrollable list of detail rows, and a grant button
 * pinned to the bottom. Taps are not handled here. They go to the supplied listener: the arrow
 * calls onBackButtonClick and the button calls grantPermissionButtonClick. The detail entries
 * arrive ready-made, and BatteryPermissionDetailListItem draws each one either as a title or as
 * body text whose character ranges are restyled from the entry's span details. No state is held,
 * so the screen recomposes from its two parameters alone.
 */
package com.android.mcafee.ui.north_star.battery_permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.android.mcafee.theme.line_divider_color
import com.android.mcafee.theme.ns_blue_out_circle_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

/**
 * Places every child by ConstraintLayout references rather than by nesting, so each child's
 * position depends only on the links declared in its constrainAs block.
 */
@Composable
fun BatteryPermissionCompose(
    batteryPermissionUIEventListener: BatteryPermissionUIEventListener,
    batteryPermissionDetails: List<BatteryPermissionDetailsItemData>
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White)
    ) {
        // Six references are created, one per child below. The header and the back arrow refer to
        // each other, but only along different axes, so there is no cycle.
        val (headerTextContainer, backArrowImg, headerTextDivider, illustrationImage, grantPermissionBtn, detailList) = createRefs()

        // The width set inside constrainAs decides the measured width here. The header box
        // therefore spans only the space between the arrow's end and the parent's end, and the
        // title is centered in that space rather than across the whole screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(id = R.dimen.terms_details_dp_2dp),
                    end = dimensionResource(id = R.dimen.common_dp_30dp),
                    top = dimensionResource(id = R.dimen.common_dp_14dp),
                    bottom = dimensionResource(id = R.dimen.common_dp_14dp)
                )
                .constrainAs(headerTextContainer) {
                    top.linkTo(parent.top)
                    start.linkTo(backArrowImg.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            contentAlignment = Alignment.Center
        ) {
            // The font size reads a dimension resource and reuses its raw number as sp, so a 14dp
            // resource becomes 14sp and is scaled by the user's font setting.
            Text(
                text = stringResource(
                    R.string.battery_permission_header_text
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(end = dimensionResource(R.dimen.terms_details_dp_12)),
                color = ns_title_text_color,
                fontSize = dimensionResource(id = R.dimen.catalog_testSize_14sp).value.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
            )
        }

        // The clickable modifier comes after padding in the chain, so the tap target covers the
        // drawn arrow but not its 16dp start padding.
        Image(
            painter = painterResource(id = R.drawable.ic_battery_permission_back_arrow),
            contentDescription = stringResource(R.string.battery_permission_back_button_text),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(start = dimensionResource(id = R.dimen.common_dp_16dp))
                .constrainAs(backArrowImg) {
                    // Linking both the top and bottom to the header centers the arrow vertically
                    // on the header, whatever height the title text takes.
                    top.linkTo(headerTextContainer.top)
                    bottom.linkTo(headerTextContainer.bottom)
                    start.linkTo(parent.start)
                }.clickable {
                    batteryPermissionUIEventListener.onBackButtonClick()
                },
            contentScale = ContentScale.Fit
        )

        // The spacer sets no width of its own. Its width comes from fillToConstraints between the
        // parent edges, and its 1dp height and background make it a full-width line under the
        // header.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.dimen_1dp))
                .background(line_divider_color)
                .constrainAs(headerTextDivider) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    top.linkTo(headerTextContainer.bottom)
                }
        )

        // Both horizontal sides are linked to the parent while the width wraps the content, which
        // centers the illustration. The top padding separates it from the divider.
        Image(
            painter = painterResource(id = R.drawable.ic_battery_permission_illustration),
            contentDescription = "", modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(top = dimensionResource(id = R.dimen.common_dp_26dp))
                .constrainAs(illustrationImage) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(headerTextDivider.bottom)
                },
            contentScale = ContentScale.Fit
        )

        // The button is anchored to the parent's bottom, and its 40dp bottom padding lifts it off
        // the screen edge. RoundedCornerShape(50) is a percentage, so the corners curve by half
        // the height and form a pill. The explicit button colors replace the outlined button's
        // default background.
        OutlinedButton(
            onClick = { batteryPermissionUIEventListener.grantPermissionButtonClick() },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(id = R.dimen.common_dp_32dp),
                    top = dimensionResource(R.dimen.common_dp_24dp),
                    end = dimensionResource(id = R.dimen.common_dp_32dp),
                    bottom = dimensionResource(R.dimen.common_dp_40dp)
                )
                .constrainAs(grantPermissionBtn) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ns_blue_out_circle_color,
                contentColor = Color.White
            )
        ) {
            // maxLines = 1 keeps the label on a single line inside the pill. Longer translated
            // text is cut off rather than wrapped.
            Text(
                modifier = Modifier,
                text = stringResource(R.string.battery_permission_primary_button_text),
                color = Color.White,
                fontFamily = poppinsFontFamily,
                fontSize = dimensionResource(R.dimen.common_mediumtextsize_12sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }

        // The list fills exactly the gap between the illustration's bottom and the button's top.
        // When the entries are taller than that gap they scroll, and the button stays visible.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.common_dp_32dp),
                    end = dimensionResource(id = R.dimen.common_dp_32dp),
                    top = dimensionResource(id = R.dimen.common_dp_20dp)
                )
                .constrainAs(detailList) {
                    top.linkTo(illustrationImage.bottom)
                    bottom.linkTo(grantPermissionBtn.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                }
        ) {
            // Rows are produced by index, so an empty list leaves the gap blank. Each row looks up
            // its entry by position.
            items(batteryPermissionDetails.size) { index ->
                BatteryPermissionDetailListItem(batteryPermissionDetails.get(index))
            }
        }
    }
}

/**
 * Draws one detail entry. Title entries use a 20sp semi-bold line. Other entries use body text
 * whose ranges are styled from the entry's span details.
 */
@Composable
fun BatteryPermissionDetailListItem(batteryPermissionDetailItemData: BatteryPermissionDetailsItemData) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        val (titleText, descriptionText) = createRefs()
        // isTitleTypeItem alone picks the branch, and a title entry ignores spanDetails entirely.
        if (batteryPermissionDetailItemData.isTitleTypeItem) {
            Text(
                text = batteryPermissionDetailItemData.itemText,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = dimensionResource(id = R.dimen.dimen_22dp))
                    .constrainAs(titleText) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.catalog_testSize_20sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )
        } else {
            // The run block builds the styled string and returns it as the block's last
            // expression.
            val annotatedString = run {
                val builder = AnnotatedString.Builder()
                // Append the whole content as unstyled text
                builder.append(batteryPermissionDetailItemData.itemText)
                // Style each span range; the third value selects semi-bold over normal weight
                val boldedContents = batteryPermissionDetailItemData.spanDetails
                // When spanDetails is null, no ranges are styled and the plain text is shown in
                // ClickableText's default style. For each element, first and second are the start
                // and end offsets into itemText, with the end exclusive. For example, with
                // itemText "Allow background use" and an element (0, 5, true), only "Allow" is
                // drawn in semi-bold.
                boldedContents?.forEach {
                    builder.addStyle(
                        style = SpanStyle(
                            color = ns_gray_800_color,
                            fontSize = dimensionResource(id = R.dimen.catalog_testSize_14sp).value.sp,
                            fontWeight = if (it.third) FontWeight.SemiBold else FontWeight.Normal,
                            fontFamily = poppinsFontFamily
                        ),
                        start = it.first,
                        end = it.second,
                    )
                }
                builder.toAnnotatedString()
            }
            // The description is linked to the parent's start, top and end, and takes its full
            // width from fillMaxWidth. Its top padding is smaller than the title's, so body text
            // sits closer to the row above.
            ClickableText(
                text = annotatedString,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = dimensionResource(id = R.dimen.plan_comparison_padding_dp_8dp))
                    .constrainAs(descriptionText) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                onClick = {
                }
            )
        }
    }
}
