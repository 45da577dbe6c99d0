/*
 * Renders a white card with rounded corners that scrolls vertically and stacks an indicator image,
 * an illustration, a title, a message and a full-width outlined button. Each item is centred
 * horizontally and chained top to bottom inside a ConstraintLayout. The button is the only
 * interactive element, and its click goes straight to the listener's onGotItButtonClick. All text,
 * images and sizes come from resources, so the screen keeps no state beyond the remembered scroll
 * position.
 */
package com.android.mcafee.ui.north_star.battery_permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.ns_blue_out_circle_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

/**
 * The listener is the only input, so the same listener always produces the same layout, and
 * recomposition changes nothing visible.
 */
@Composable
fun BatteryPermissionGrantedCompose(batteryPermissionGrantedUIEventListener: BatteryPermissionGrantedUIEventListener) {

    // The background comes before verticalScroll, so the rounded white shape covers the visible
    // viewport rather than scrolling with the content beneath it.
    Column (
        modifier = Modifier
            .background(Color.White, shape = RoundedCornerShape(dimensionResource(id = R.dimen.common_dp_18dp)))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        // This repeats the same rounded white background for the content area. The nestedScroll
        // modifier with the interop connection lets scroll deltas reach a View-based nested
        // scrolling parent.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White, shape = RoundedCornerShape(dimensionResource(id = R.dimen.common_dp_18dp)))
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {

            // These are five references, one per child. Each child's top links to the previous
            // child's bottom, giving the chain closeIcon, illustrationImage,
            // permissionGrantedTitleText, permissionGrantedMessageText, gotItButton.
            val (
                closeIcon,
                illustrationImage,
                permissionGrantedTitleText,
                permissionGrantedMessageText,
                gotItButton
            ) = createRefs()

            // This margin is used only once, as the first image's offset from the top of the
            // parent.
            val bottomSheetTopMargin = dimensionResource(R.dimen.common_dp_12dp)

            Image(
                painter = painterResource(id = R.drawable.ic_battery_permission_granted_indicator),
                contentDescription = stringResource(R.string.battery_permission_granted_close_text),
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .constrainAs(closeIcon) {
                        // Linking both start and end to the parent centres this wrap-content image
                        // horizontally. The other children use the same pair of links.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top, bottomSheetTopMargin)
                    },
                contentScale = ContentScale.Fit
            )

            Image(
                painter = painterResource(id = R.drawable.ic_battery_permission_granted_illustration),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(top = dimensionResource(R.dimen.common_dp_20dp))
                    .constrainAs(illustrationImage) {
                        // The gap below the first image comes from the 20dp top padding rather
                        // than a constraint margin. The padding sits before constrainAs, so it
                        // counts toward the measured size.
                        top.linkTo(closeIcon.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                contentScale = ContentScale.Fit
            )

            Text(
                text = stringResource(R.string.battery_permission_granted_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = dimensionResource(R.dimen.common_dp_32dp),
                        top = dimensionResource(R.dimen.common_dp_16dp),
                        end = dimensionResource(R.dimen.common_dp_32dp)
                    )
                    .constrainAs(permissionGrantedTitleText) {
                        // The title fills the width minus 32dp on each side. With TextAlign.Start
                        // its text stays left-aligned even though it is constrained to both parent
                        // edges.
                        top.linkTo(illustrationImage.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = ns_title_text_color,
                fontSize = dimensionResource(id = R.dimen.catalog_testSize_20sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Start
            )

            Text(
                text = stringResource(R.string.battery_permission_granted_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = dimensionResource(R.dimen.common_dp_32dp),
                        top = dimensionResource(R.dimen.common_dp_12dp),
                        end = dimensionResource(R.dimen.common_dp_32dp)
                    )
                    .constrainAs(permissionGrantedMessageText) {
                        // Because the message hangs from the title's bottom, a title that wraps
                        // onto more lines pushes the message and button down. The outer column
                        // then scrolls if the card no longer fits.
                        top.linkTo(permissionGrantedTitleText.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.catalog_testSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Start
            )

            // The 61dp top padding separates the button from the message. The 40dp bottom padding
            // leaves space between the button and the bottom of the card.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = dimensionResource(R.dimen.common_dp_32dp),
                        top = dimensionResource(R.dimen.common_dp_61dp),
                        end = dimensionResource(R.dimen.common_dp_32dp),
                        bottom = dimensionResource(R.dimen.common_dp_40dp)
                    )
                    .constrainAs(gotItButton) {
                        top.linkTo(permissionGrantedMessageText.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ns_blue_out_circle_color,
                    contentColor = Color.White
                ),
                onClick = {
                    batteryPermissionGrantedUIEventListener.onGotItButtonClick()
                }
            ) {
                // The label sets white explicitly, which matches the contentColor given to the
                // button above.
                Text(
                    text = stringResource(R.string.battery_permission_granted_got_it_title),
                    color = Color.White,
                    fontSize = dimensionResource(id = R.dimen.quick_scan_setupScan_tv3_gotIt_size_16sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                    textAlign = TextAlign.Start
                )
            }

        }
    }
}
