/*
 * Renders a Compose section with a bold prompt heading and two bulleted lines beneath it. The
 * first bullet tells the user to contact the lender, and its wording changes when the alert type
 * is a loan account status change. The second bullet is a lead-in sentence followed by a phrase
 * styled as a link. A tap anywhere in that second paragraph calls the supplied learn-more
 * callback. The class holds `resources` for string lookup and uses `screenName` as the prefix for
 * every test tag it sets.
 */
package com.zenrivio.creditmonitoring.ui.compose

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.AlertCategory

/*
 * Contact and learn-more section of the non-credit loan alert details screen
 */
internal class NonCreditLoanAlertDetailsContent(
    val resources: Resources,
    val screenName: String,
    private val alertType: String,
    private val learnMoreClick: () -> Unit,
) {
    /**
     * The opt-in is required because `testTagsAsResourceId` is experimental API. Setting it on
     * each tagged node exposes the test tag as a resource id to UI automation tools outside
     * Compose.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Content() {
        // Horizontal padding is uneven, 26dp at the start and 22dp at the end. There is no bottom
        // padding, so the spacer at the end gives the section its only trailing space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_26dp),
                    top = dimensionResource(id = R.dimen.dimen_26dp),
                    end = dimensionResource(id = R.dimen.dimen_22dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = resources.getString(R.string.dont_recognise_this),
                modifier = Modifier
                    .testTag(screenName + "_contact_support_card")
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )

            // The 5dp start padding indents the bullet under the heading, and the 6dp top padding
            // separates the bullet from the heading.
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dashboard_padding_dp_5dp),
                        top = dimensionResource(id = R.dimen.dimen_6dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The text defaults to the generic lender message. Matching is exact,
                // case-sensitive string equality against the enum's `type`, so any other alert
                // type, including an empty one, keeps the default.
                var txtId = R.string.contact_lender;
                if (alertType == AlertCategory.LOAN_ACCOUNT_STATUS_CHANGE.type)
                    txtId = R.string.contact_loan_account_status_lender

                // The bullet is a separate `Text` in the `Row`, so when the message wraps its
                // following lines stay aligned after the bullet instead of starting under it.
                Text(
                    text = "•  ",
                    modifier = Modifier
                        .testTag(screenName + "_ssn_value")
                        .semantics { testTagsAsResourceId = true },
                    color = ns_gray_900_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFontFamily
                )
                Text(
                    text = resources.getString(txtId),
                    modifier = Modifier
                        .testTag(screenName + "_ssn_value")
                        .semantics { testTagsAsResourceId = true },
                    color = ns_gray_900_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFontFamily
                )
            }


            // This second bulleted row uses the same padding as the first, so the two bullets line
            // up.
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dashboard_padding_dp_5dp),
                        top = dimensionResource(id = R.dimen.dimen_6dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // `closingText` becomes the link-styled phrase at the end of the paragraph, and
                // `longText` is the plain lead-in before it.
                val page_txt_id = R.string.security_freeze_discovery_card_btn_text
                val page_desc_txt_id = R.string.identity_restoration_learn_more
                val closingText = resources.getString(page_txt_id)

                val longText = resources.getString(page_desc_txt_id)

                // The result is the lead-in, a space, then the styled phrase. For a lead-in "A b
                // c" and a phrase "D", the text reads "A b c D", and only "D" carries the span
                // style.
                val annotatedLinkString = buildAnnotatedString {
                    append(longText)
                    append(" ")

                    // The span keeps the base 14sp size but overrides the color, weight and font
                    // family, so only the closing phrase looks like a link. The lead-in falls back
                    // to `trailingStyleSpec`.
                    withStyle(
                        style = SpanStyle(
                            color = ns_primary_color,
                            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = openSansFontFamily
                        )
                    ) {
                        append(closingText)
                    }
                }


                // The inner `Column` stacks the bulleted row above the 8dp spacer.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "•  ",
                            modifier = Modifier
                                .testTag(screenName + "_ssn_value")
                                .semantics { testTagsAsResourceId = true },
                            color = ns_gray_900_color,
                            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = poppinsFontFamily
                        )

                        // This is the base style for the whole `ClickableText`. Any range without
                        // a `SpanStyle`, which here is the lead-in and the separating space,
                        // renders with it.
                        val trailingStyleSpec = TextStyle(
                            color = ns_gray_900_color,
                            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = poppinsFontFamily
                        )

                        // `onClick` receives the tapped character offset, and the lambda ignores
                        // it. So a tap on the lead-in triggers `learnMoreClick` just as a tap on
                        // the styled phrase does. Keying `remember` on `learnMoreClick` keeps the
                        // same lambda across recompositions and rebuilds it only when a different
                        // callback is passed.
                        ClickableText(
                            text = annotatedLinkString,
                            modifier = Modifier
                                .testTag(screenName + "_description")
                                .semantics { testTagsAsResourceId = true },
                            style = trailingStyleSpec,
                            onClick = remember(learnMoreClick) { { _: Int -> learnMoreClick() } }
                        )
                    }

                    // The spacer adds 8dp below the learn-more row, which ends the section with
                    // some breathing room.
                    Spacer(
                        modifier = Modifier
                            .height(
                                dimensionResource(id = R.dimen.dimen_8dp)
                            )
                    )
                }
            }
        }
    }
}
