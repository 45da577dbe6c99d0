/*
 * Renders the detail screen for one suspicious-transaction alert: a toolbar, an illustration, a
 * heading, an alert-specific description, a contact paragraph and a confirmation button, all in
 * one scrolling column. The alert type goes to the view model twice, once for the toolbar title
 * and once for the description, so both lookups must accept the same key. The bank URL decides the
 * contact paragraph's wording and whether tapping it opens a link. The account's provider name
 * only appears when that URL is non-empty. The toolbar's back action and the button both end in
 * goBack.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.SuspiciousTransactionsDetailsViewModel

/**
 * The only state this composable remembers is the scroll position; every string comes from
 * resources or the view model. The ExperimentalComposeUiApi opt-in is needed for
 * testTagsAsResourceId, which the tagged elements below use.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SuspiciousTransactionsDetailsCompose(
    resources: Resources,
    goBack: () -> Unit,
    accountInfo: Accounts,
    ftmBankBaseUrl: String,
    alertType : String,
    viewModel: SuspiciousTransactionsDetailsViewModel
) {
    // Looked up again on every recomposition from alertType; the result is not cached or
    // remembered here.
    val title = viewModel.getTitle(alertType)
    // The toolbar's back action is wrapped in a lambda that calls goBack, so it has the same
    // effect as the button at the bottom.
    Scaffold(
        topBar = { ToolBarCompose(title, resources, { goBack() }) }) {
        // The outer column scrolls vertically, so the text and button stay reachable on short
        // screens or at large font scales.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // weight(1f, fill = false) caps this block at the leftover height without forcing it
            // to fill that space. When the content is short, the button column therefore follows
            // right after it.
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.dimen_25dp),
                        end = dimensionResource(R.dimen.dimen_22dp),
                        top = dimensionResource(R.dimen.dimen_30dp)
                    )
                    .fillMaxSize()
                    .weight(
                        1f, fill = false
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The null content description makes accessibility services skip the image. Its
                // own align centres it even though the column aligns children to the start.
                Image(
                    painterResource(R.drawable.illo0331),
                    null,
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.dimen_164dp))
                        .width(dimensionResource(R.dimen.dimen_164dp))
                        .align(Alignment.CenterHorizontally))

                // The test tag combined with testTagsAsResourceId exposes the element as a
                // resource id, so UI automation outside Compose tests can find it. The same pair
                // repeats on every tagged element. For the font size, dimensionResource returns a
                // Dp and .value.sp reuses that number as sp, so a 24dp dimension becomes 24.sp and
                // then scales with the user's font setting.
                Text(
                    modifier = Modifier
                        .testTag("ftm_suspicious_details_title")
                        .semantics { testTagsAsResourceId = true }
                        .padding(top = dimensionResource(R.dimen.dimen_30dp)),
                    text = resources.getString(R.string.why_was_this_flagged),
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_24sp).value.sp,
                    fontWeight = FontWeight.Bold,
                    color = ns_gray_900_color,
                    fontFamily = poppinsFontFamily
                )

                // The description is alert-specific and comes from the view model using the same
                // alertType as the title.
                Text(
                    modifier = Modifier
                        .testTag("ftm_suspicious_details_desc")
                        .semantics { testTagsAsResourceId = true }
                        .padding(top = dimensionResource(R.dimen.dimen_12dp)),
                    text = viewModel.getDescription(alertType),
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    color = ns_gray_800_color,
                    fontFamily = openSansFontFamily
                )
                // Read during composition because a CompositionLocal cannot be read inside the
                // non-composable onClick lambda below.
                val uriHandler = LocalUriHandler.current
                // An empty URL gives the plain fallback sentence with no styling. Otherwise the
                // text is the bank sentence, a space, the coloured provider name, a space, the
                // merchant sentence and a trailing space.
                val annotatedText =
                    if (ftmBankBaseUrl.isEmpty()) {
                        buildAnnotatedString {
                            append(resources.getString(R.string.ftm_transaction_contact_desc))
                        }
                    }
                    else {
                        buildAnnotatedString {
                            append(resources.getString(R.string.suspicious_contact_bank))
                            append(" ")

                            // Only the provider name is coloured, but the whole paragraph reacts
                            // to taps, because onClick ignores the tapped character offset.
                            withStyle(style = SpanStyle(color = ns_primary_color)) {
                                append(accountInfo.providerName)
                            }
                            append(" ")
                            append(resources.getString(R.string.suspicious_contact_merchant))
                            append(" ")
                        }
                    }
                // ClickableText is used so the assembled AnnotatedString keeps its span colour
                // while the paragraph shares one base style.
                ClickableText(
                    modifier = Modifier
                        .testTag("ftm_suspicious_details_contact_support")
                        .semantics { testTagsAsResourceId = true }
                        .padding(top = dimensionResource(R.dimen.dimen_6dp)),
                    text = annotatedText,
                    style = TextStyle(
                        fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        color = ns_gray_800_color,
                        fontFamily = openSansFontFamily
                    ),
                    onClick = {
                        if (!ftmBankBaseUrl.isNullOrEmpty()) {
                            // This guard repeats the emptiness check, so tapping the fallback text
                            // does nothing. Any non-empty URL is passed to the platform URI
                            // handler exactly as given.
                            uriHandler.openUri(ftmBankBaseUrl)
                        }
                    })
            }

            // This column is not weighted. It sits after the text block, and its bottom padding
            // keeps the button away from the screen edge.
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.dimen_25dp),
                    end = dimensionResource(R.dimen.dimen_25dp),
                    bottom = dimensionResource(R.dimen.dimen_45dp)
                ),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Confirming only dismisses the screen through goBack; no other action is tied to
                // this button.
                Button(
                    onClick = { goBack() },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(
                            minWidth = ButtonDefaults.MinWidth,
                            minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                        )
                        .testTag("ftm_learn_more_got_it").semantics { testTagsAsResourceId = true },
                    enabled = true,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                        contentColor = colorResource(id = R.color.primary_btn_text_selector)
                    ),
                    contentPadding = PaddingValues(
                        dimensionResource(R.dimen.dimen_10dp)
                    )
                ) {
                    // The explicit Color.White overrides the contentColor from buttonColors for
                    // this Text, because an explicit colour takes precedence over the content
                    // colour the button provides. Letter spacing is read from a dimension and
                    // reused as sp, the same way as the font sizes.
                    Text(
                        modifier = Modifier
                            .testTag("ftm_learn_more_btn")
                            .semantics { testTagsAsResourceId = true },
                        text = resources.getString(R.string.btn_text_got_it),
                        fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        fontFamily = openSansFontFamily,
                        letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp
                    )
                }
            }
        }

    }

}
