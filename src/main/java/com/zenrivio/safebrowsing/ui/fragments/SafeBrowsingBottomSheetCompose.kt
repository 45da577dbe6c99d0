/*
 * Shows a fixed-size bottom-sheet panel that introduces safe browsing and closes itself when its
 * button is tapped. One composable takes the caller's NavController and stacks, from top to
 * bottom, a handle image, an illustration, a bold title, a description and one button. It holds no
 * state, and every text, size and image is read from resources during composition. The button tap
 * pops the back stack on that controller, so the sheet has to be a destination of it for the tap
 * to dismiss it.
 */
package com.zenrivio.safebrowsing.ui.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.Text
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
import androidx.navigation.NavController

import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.safebrowsing.ui.R

/**
 * The opt-in is required because the testTagsAsResourceId semantics property used in the modifiers
 * is marked experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SafeBrowsingBottomSheetCompose(navController: NavController) {
    // The height comes from a fixed dimension rather than from the content, so the sheet keeps
    // that height however long the texts are.
    Column(
        modifier = Modifier
            .testTag("safe_browsing_bottom_sheet" + "_column_parent")
            .semantics {
                // Turning this on makes test tags appear as resource ids, so view-based test tools
                // can find elements by these tags.
                testTagsAsResourceId = true
            }
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.dimen_480dp))
            .background(
                Color.White,
                RoundedCornerShape(dimensionResource(id = R.dimen.dimen_18dp))
            ),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to the start, so both images override that with
        // CenterHorizontally, while the texts stay start-aligned inside their side padding.
        Image(
            modifier = Modifier
                .testTag("safe_browsing_bottom_sheet" + "_image_divider_icon")
                .semantics {
                    testTagsAsResourceId = true
                }
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_12dp),
                    bottom = dimensionResource(id = R.dimen.dimen_2dp)
                )
                .align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
            contentDescription = ""
        )

        // The wrapContent modifiers keep the illustration at the drawable's own size instead of
        // stretching it to the column width.
        Image(
            modifier = Modifier
                .testTag("safe_browsing_bottom_sheet" + "_image_divider_icon")
                .wrapContentHeight()
                .wrapContentWidth()
                .semantics {
                    testTagsAsResourceId = true
                }
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_14dp),
                    bottom = dimensionResource(id = R.dimen.dimen_0dp)
                )
                .align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.illo0052),
            contentDescription = ""
        )

        // The dp dimension becomes sp by taking its raw number, so a 20dp value gives 20.sp, and
        // the title then follows the user's font scale.
        Text(
            modifier = Modifier
                .testTag("safe_browsing_bottom_sheet" + "_tv_title")
                .semantics {
                    testTagsAsResourceId = true
                }
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_32dp),
                    top = dimensionResource(id = R.dimen.dimen_14dp),
                    end = dimensionResource(id = R.dimen.dimen_32dp),
                    bottom = dimensionResource(id = R.dimen.dimen_8dp)
                ),
            text = stringResource(id = R.string.browse_the_web_worry_free),
            color = Color(0xFF383434),
            fontWeight = FontWeight.Bold,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_20sp).value.sp,
            fontFamily = poppinsFontFamily
        )

        // It uses the same side padding as the title so the two text blocks line up, but with a
        // lighter weight and a different font family.
        Text(
            modifier = Modifier
                .testTag("safe_browsing_bottom_sheet" + "_tv_desc")
                .semantics {
                    testTagsAsResourceId = true
                }
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_32dp),
                    top = dimensionResource(id = R.dimen.dimen_4dp),
                    end = dimensionResource(id = R.dimen.dimen_32dp),
                    bottom = dimensionResource(id = R.dimen.dimen_8dp)
                ),
            text = stringResource(id = R.string.sb_bottom_sheet_desc),
            color = Color(0xFF454545),
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
            fontFamily = openSansFontFamily
        )

        // Padding comes after fillMaxWidth and height in the chain, so it is taken out of the
        // fixed box rather than added around it. If the values match their names, the drawn button
        // is 70 − 24 − 8 = 38dp tall and 64dp narrower than the sheet. The content colour equals
        // the background, so the label sets its own white colour to stay visible.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.dimen_70dp))
                .testTag("safe_browsing_bottom_sheet" + "_what_is_new_btn")
                .semantics {
                    testTagsAsResourceId = true
                }
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_32dp),
                    top = dimensionResource(id = R.dimen.dimen_24dp),
                    end = dimensionResource(id = R.dimen.dimen_32dp),
                    bottom = dimensionResource(id = R.dimen.dimen_8dp)
                ),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFF4258FF),
                contentColor = Color(0xFF4258FF)
            ),
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_0dp)),
            onClick = {
                navController.popBackStack()
            }, content = {
                Text(
                    text = stringResource(id = R.string.sb_keep_me_safe),
                    modifier = Modifier.wrapContentWidth(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            })
    }
}
