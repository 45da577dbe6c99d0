/*
 * Shows a bottom-sheet style panel telling the user that account information could not be
 * refreshed, with a divider graphic, a title, a description and a full-width "got it" button. The
 * composable holds no state of its own. The caller's goBack lambda is the only way out: it runs on
 * each button click, so closing or navigating is left entirely to the caller. Every child gets a
 * test tag built from the "account_summary_info" prefix, and each tag is published as a resource
 * id so UI automation tools can find the elements by id.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * The opt-in is required because testTagsAsResourceId, used on every element below, is an
 * experimental Compose UI semantics property.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UnableToRefreshAccountInfoCompose(
    goBack: () -> Unit
) {
    // Background comes before padding in the chain, so the white rounded fill also covers the
    // padded margins. There is no top padding, which lets the divider sit just below the top edge
    // with only its own 12dp offset. The Column aligns children to the start, and only the divider
    // and button override this.
    Column(
        modifier = Modifier
            .background(
                Color.White,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_18dp))
            )
            .padding(
                start = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
                bottom = dimensionResource(id = R.dimen.dimen_45dp)
            )
            .testTag("account_summary_info"+"_parent")
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        // The null contentDescription marks the divider as decorative, so accessibility services
        // skip it. Centering it here applies to this child only and leaves the Column's start
        // alignment in place for the texts.
        Image(
            painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = dimensionResource(
                id = R.dimen.dimen_12dp
            )).testTag("account_summary_info"+"_divider")
                .semantics { testTagsAsResourceId = true }
        )
        // The font size is read as a dimension resource and its numeric value is reused as sp, so
        // a resource value of 24 becomes 24.sp. The 21dp top padding separates the title from the
        // divider.
        Text(
            text = LocalContext.current.resources.getString(R.string.unable_refresh_account_info_title) ,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_21dp))
                .testTag("account_summary_info"+"_title")
                .semantics { testTagsAsResourceId = true },
            color = ns_gray_900_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_24sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
        )

        // The description follows the same pattern as the title but uses the lighter gray and
        // normal weight. The 12dp top padding keeps it close to the title, while the button below
        // sits farther away because of its 50dp top padding.
        Text(
            text = LocalContext.current.resources.getString(R.string.unable_refresh_account_info_desc) ,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                .testTag("account_summary_info"+"_desc")
                .semantics { testTagsAsResourceId = true },
            color = ns_gray_800_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsFontFamily,
        )
        //******************************
        //***** Got It Button ***
        //******************************
        Button(
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ns_primary_color,
                contentColor = colorResource(id = R.color.primary_btn_text_selector)
            ),
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp)),
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                )
                .align(Alignment.CenterHorizontally)
                .testTag("account_summary_info"+"_got_it_btn")
                .semantics { testTagsAsResourceId = true }
                .padding(top = dimensionResource(id = R.dimen.dimen_50dp)),
            onClick = { goBack() },
            content = {
                Text(
                    text = LocalContext.current.getString(R.string.got_it_text) ,
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(id = R.color.primary_btn_text_selector),
                    fontFamily = poppinsFontFamily
                )
            }
        )
    }
}
