/*
 * Draws the static content of a personal-info bottom sheet: a white rounded card holding a centred
 * header stack (handle image, illustration, title, rich description) above a full-width confirm
 * button. Strings come from the passed Resources, while dimensions, colours and drawables come
 * from Compose resource lookups, so the function must run inside a composition. It keeps no state,
 * and its only output is invoking gotItClicked when the button is pressed. Each image, text and
 * the button carry a test tag that is also exposed as a resource id for UI automation.
 */
package com.zenrivio.creditmonitoring.ui.compose

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.creditmonitoring.ui.R

/**
 * PersonalInfoBottomSheetCompose is Compose view for personal info bottom sheet
 * */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PersonalInfoBottomSheetCompose(resources: Resources, gotItClicked: () -> Unit){
    // Modifier order matters: background comes before padding, so the white rounded shape spans
    // the padded area and the 32dp side and 44dp bottom insets only move the children. No top
    // padding is set here, because the top gap comes from the handle image's own 12dp top padding.
    // testTagsAsResourceId is what requires the ExperimentalComposeUiApi opt-in.
    Column(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_18dp))
            )
            .padding(
                start = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
                bottom = dimensionResource(id = R.dimen.dashboard_padding_dp_44dp)
            )
            .testTag("cm_personal_info_bottom_sheet_layout")
            .semantics { testTagsAsResourceId = true }
            .wrapContentHeight()
    )
    {   val modifier = Modifier
            .testTag("cm_personal_info_bottom_sheet_header")
            .semantics { testTagsAsResourceId = true }
        // The tagged modifier is extended with fillMaxWidth so the header column takes the sheet's
        // full inner width, which lets CenterHorizontally centre each child across it.
        Column(modifier = modifier.fillMaxWidth(),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // This is a decorative handle image, and its null contentDescription keeps
                        // it out of accessibility announcements.
                        Image(painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                                .testTag("cm_personal_info_bottom_sheet_divider_icon")
                                .semantics { testTagsAsResourceId = true })

                        // heightIn and widthIn come before padding, so the 150dp cap includes the
                        // 18dp top padding, leaving the drawn illustration at most 150 − 18 =
                        // 132dp of height.
                        Image(painter = painterResource(id = R.drawable.illo0395),
                            contentDescription = null,
                            modifier = Modifier
                                .heightIn(max = dimensionResource(id = R.dimen.dimen_150dp))
                                .widthIn(max = dimensionResource(id = R.dimen.dimen_150dp))
                                .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_18dp))
                                .align(Alignment.CenterHorizontally)
                                .testTag("cm_personal_info_bottom_sheet_icon")
                                .semantics { testTagsAsResourceId = true })

                        // The font size turns the dimension's numeric value straight into sp, so a
                        // 24dp resource yields 24.sp and the title follows the user's font scale.
                        Text(
                            text = resources.getString(R.string.personal_info_bottom_sheet_title),
                            modifier = Modifier
                                .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp))
                                .testTag("cm_personal_info_bottom_sheet_title")
                                .semantics { testTagsAsResourceId = true },
                            color = ns_gray_900_color,
                            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_24sp).value.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = poppinsFontFamily,
                        )

                        // Builds one styled string from five resource pieces laid out as desc1 "
                        // (" desc2 " " desc3 " " desc4 ") " desc5 " ", with only desc2 and desc4
                        // in bold. With pieces A to E, the text reads "A (B C D) E ".
                        val personalInfoDescription = buildAnnotatedString {
                            append(resources.getString(R.string.personal_info_bottom_sheet_desc1))
                            append(" ")
                            append("(")

                            // withStyle applies the bold span only to text appended inside the
                            // block, so the space and desc3 that follow return to the Text's
                            // normal weight.
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(resources.getString(R.string.personal_info_bottom_sheet_desc2))
                            }
                            append(" ")
                            append(resources.getString(R.string.personal_info_bottom_sheet_desc3))
                            append(" ")
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(resources.getString(R.string.personal_info_bottom_sheet_desc4))
                            }
                            append(")")
                            append(" ")
                            append(resources.getString(R.string.personal_info_bottom_sheet_desc5))
                            append(" ")
                        }
                        // The span's Bold overrides FontWeight.Normal only over desc2 and desc4,
                        // while the colour and size apply to the whole string.
                        Text(
                            text = personalInfoDescription,
                            modifier = Modifier
                                .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_12dp))
                                .testTag("cm_personal_info_bottom_sheet_desc")
                                .semantics { testTagsAsResourceId = true },
                            color = ns_gray_800_color,
                            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = poppinsFontFamily,
                        )


                    }

        // This column exists only to add the 30dp gap above the button. Its Start alignment has no
        // visible effect because the button fills the width.
        Column(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_30dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onClick forwards directly to gotItClicked, and because enabled is fixed to true, the
            // callback fires on every tap, including repeated ones. minHeight comes from a
            // dimension resource while minWidth uses the Material default, and contentPadding adds
            // 10dp on every side.
            Button(
                onClick = gotItClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp))
                    .testTag("cm_personal_info_bottom_sheet_button")
                    .semantics { testTagsAsResourceId = true },
                enabled = true,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.primary_button_tint_color),
                    contentColor = colorResource(R.color.primary_btn_text_selector)),
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp)),
            ) {
                // Because it is set explicitly, Color.White takes precedence over the button's
                // contentColor for this label. Letter spacing is read from a dimension the same
                // numeric dp-to-sp way as the font size.
                Text(
                    text = resources.getString(R.string.got_it),
                    modifier = Modifier
                        .testTag("cm_personal_info_bottom_sheet_next_btn")
                        .semantics { testTagsAsResourceId = true },

                    color = Color.White,
                    fontFamily = openSansFontFamily,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
