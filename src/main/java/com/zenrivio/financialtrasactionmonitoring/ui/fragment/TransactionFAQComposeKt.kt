/*
 * Renders the transaction-monitoring FAQ screen as a scrolling column with a header image, title
 * texts, a list of expandable question rows, and a confirm button at the bottom.
 * TransactionFAQCompose walks faqData and, for each item, picks ShowFAQDataWithHyperlink or
 * ShowFAQData based on the item's shouldShowHyperLinkText flag. Each row holds its own expanded
 * flag and arrow drawable in remembered state, and clicking its header flips both. Expanding a row
 * calls viewModel.sendFTMFactorClickActionAnalytics with the item's list index, and collapsing it
 * sends nothing. Every visible node gets a testTag and contentDescription built from screenName so
 * UI tests can find it.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringFaqViewModel

/**
 * One expandable FAQ row: a clickable header holding the question and an arrow icon, the
 * description below it only while expanded, and a 1dp divider that is always drawn; index is
 * passed only to the analytics call.
 */
@Composable
fun ShowFAQData(
    title: String,
    screenName: String,
    description: String,
    viewModel: TransactionMonitoringFaqViewModel,
    index: Int
) {
    // Drawable id of the arrow; it starts as the down arrow, so every row is collapsed on first
    // composition.
    val arrowIcon = remember { mutableStateOf(R.drawable.ic_arrow_down) }
    // Snapshot of the arrow id taken at composition and captured by the click lambda; the lambda
    // also reassigns it so a second click before recomposition still compares against the current
    // direction.
    var incomingArrow = arrowIcon.value
    // Kept apart from arrowIcon but always set in step with it in the click handler, so arrow up
    // means description shown.
    val shouldShowDesc = remember { mutableStateOf(false) }
    Column(modifier = Modifier) {
        // The whole padded header row is the click target, not just the icon.
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_40dp),
                    top = dimensionResource(id = R.dimen.dimen_20dp),
                    end = dimensionResource(id = R.dimen.dimen_19dp)
                )
                .fillMaxWidth()
                .clickable(onClick = {
                    if (incomingArrow == R.drawable.ic_expand_arrow_up) {
                        // Collapse branch: restores the down arrow and hides the description, with
                        // no analytics call.
                        arrowIcon.value = R.drawable.ic_arrow_down
                        incomingArrow = R.drawable.ic_arrow_down
                        shouldShowDesc.value = false
                    } else {
                        // Expand branch: any arrow value other than the up arrow is treated as
                        // collapsed, so the first click always expands.
                        arrowIcon.value = R.drawable.ic_expand_arrow_up
                        incomingArrow = R.drawable.ic_expand_arrow_up
                        shouldShowDesc.value = true
                        // Analytics fire on each expansion, so expanding, collapsing and expanding
                        // again sends two events for the same index.
                        viewModel.sendFTMFactorClickActionAnalytics(index)
                    }
                })
                .testTag(screenName + "_title_section").semantics(properties = {
                    contentDescription = screenName + "_title_section"
                    testTag = screenName + "_title_section"
                }),
        ) {
            // weight(5f) against the icon row's weight(1f) gives the question five sixths of the
            // row width, so long titles wrap before reaching the arrow.
            Text(
                title,
                modifier = Modifier
                    .testTag(screenName + "_question")
                    .semantics {
                        contentDescription = screenName + "_question"
                        testTag = screenName + "_question"
                    }
                    .weight(5f),
                color = ns_primary_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
            )
            // Inner row right-aligns the arrow inside its one-sixth share of the width.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top
            ) {
                // Reads arrowIcon.value directly, so the icon switches on the recomposition
                // triggered by the click.
                Image(
                    painterResource(arrowIcon.value), null, modifier = Modifier
                        .testTag(screenName + "_info_icon")
                        .semantics {
                            // The description is the literal "ic_info" in every row and in the
                            // header image, so tests should find these images by testTag rather
                            // than by description.
                            contentDescription = "ic_info"
                            testTag = screenName + "_info_icon"
                        }
                        .align(Alignment.CenterVertically)
                )
            }
        }
        // The description is composed only while expanded, so collapsed rows take no space for it.
        if (shouldShowDesc.value) {
            Column(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_10dp))) {
                Text(
                    description,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_40dp),
                            end = dimensionResource(id = R.dimen.dimen_19dp)
                        )
                        .testTag(screenName + "_desc_section")
                        .semantics {
                            contentDescription = screenName + "_desc_section"
                            testTag = screenName + "_desc_section"
                        },
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFontFamily,
                )

            }
        }
        // The spacer and divider sit outside the conditional, so they show in both states.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_11dp)))
        // padding comes before background, so the gray fill is inset 8dp on each side and the line
        // is shorter than the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(horizontal = dimensionResource(id = R.dimen.dimen_8dp))
                .background(
                    color = Color.LightGray
                )
                .testTag(screenName + "_divider")
                .semantics {
                    contentDescription = screenName + "_divider"
                    testTag = screenName + "_divider"
                }
        )
    }

}

/**
 * Variant of the FAQ row whose body is a ClickableText with one tappable link; indexOf plays the
 * same part as index in ShowFAQData.
 */
@Composable
fun ShowFAQDataWithHyperlink(
    title: String,
    screenName: String,
    resources: Resources,
    viewModel: TransactionMonitoringFaqViewModel,
    indexOf: Int
) {
    // Same toggle as ShowFAQData, but the body is a fixed text built from string resources plus a
    // link to viewModel.getYodleeURL() instead of a passed-in description.
    val icon = remember { mutableStateOf(R.drawable.ic_arrow_down) }
    // Same captured-snapshot pattern as in ShowFAQData, so the click lambda compares against the
    // current arrow even before recomposition.
    var incomingArrow = icon.value
    val shouldShowDesc = remember { mutableStateOf(false) }
    // The link text is read once here because its length fixes the end of the annotation range
    // below.
    val linkText = resources.getString(R.string.safe_and_secure_link_text)
    // Built on each composition, so the URL from viewModel.getYodleeURL() is read again whenever
    // this row recomposes.
    val mergeDescText = buildAnnotatedString {
        append(resources.getString(R.string.safe_and_secure_desc1))
        append(" ")
        // length is the text appended so far, so the annotation covers exactly the link characters
        // appended next; for example, a 30-char first part plus the space puts the range at 31 to
        // 31 plus the link length.
        addStringAnnotation(
            tag = "yodlee",
            annotation = viewModel.getYodleeURL(),
            start = length,
            end = length + linkText.length
        )
        // Only the link part gets the primary color; the rest takes the gray from the
        // ClickableText style.
        withStyle(style = SpanStyle(color = ns_primary_color)) {
            append(linkText)
        }
        // Spaces on both sides keep the link from touching the surrounding sentences; they lie
        // outside the annotation range and so are not tappable.
        append(" ")
        append(resources.getString(R.string.safe_and_seccure_desc2))
    }
    Column(modifier = Modifier) {
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_40dp),
                    top = dimensionResource(id = R.dimen.dimen_20dp),
                    end = dimensionResource(id = R.dimen.dimen_19dp)
                )
                .fillMaxWidth()
                .clickable(onClick = {
                    if (incomingArrow == R.drawable.ic_expand_arrow_up) {
                        // Collapse path, matching ShowFAQData: no analytics call.
                        icon.value = R.drawable.ic_arrow_down
                        incomingArrow = R.drawable.ic_arrow_down
                        shouldShowDesc.value = false
                    } else {
                        icon.value = R.drawable.ic_expand_arrow_up
                        incomingArrow = R.drawable.ic_expand_arrow_up
                        shouldShowDesc.value = true
                        // Analytics fire only on expansion, with the position computed by the
                        // caller.
                        viewModel.sendFTMFactorClickActionAnalytics(indexOf)

                    }
                })
                .testTag(screenName + "_hyperlink").semantics(properties = {
                    contentDescription = screenName + "_hyperlink"
                    testTag = screenName + "_hyperlink"
                }),
        ) {
            Text(
                title,
                modifier = Modifier
                    .testTag(screenName + "_hyperlink_question")
                    .semantics {
                        contentDescription = screenName + "_hyperlink_question"
                        testTag = screenName + "_hyperlink_question"
                    }
                    .weight(5f),
                color = ns_primary_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top
            ) {
                Image(
                    painterResource(icon.value), null, modifier = Modifier
                        .testTag(screenName + "_hyperlink_info_icon")
                        .semantics {
                            contentDescription = "ic_info"
                            testTag = screenName + "_hyperlink_info_icon"
                        }
                        .align(Alignment.CenterVertically)
                )
            }
        }
        // Unlike ShowFAQData, this row draws no divider, and its trailing spacer exists only while
        // expanded.
        if (shouldShowDesc.value) {
            Column(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_10dp))) {
                // The handler is read inside the expanded branch, the only place the link can be
                // tapped.
                val uriHandler = LocalUriHandler.current
                // onClick looks up "yodlee" annotations at the tapped character offset; a tap
                // outside the link range finds none and does nothing, and the tag must match the
                // one used in addStringAnnotation.
                ClickableText(
                    text = mergeDescText,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.dimen_40dp))
                        .testTag(screenName + "_safe_and_secure")
                        .semantics {
                            contentDescription = screenName + "_safe_and_secure"
                            testTag = screenName + "_safe_and_secure"
                        },
                    onClick = { offset ->
                        mergeDescText.getStringAnnotations(tag = "yodlee", start = offset, end = offset)
                            .firstOrNull()?.let { url ->
                                uriHandler.openUri(url.item)
                            }
                    },
                    style = TextStyle(
                        color = ns_gray_800_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFontFamily
                    ),
                )
                // The bottom gap sits inside the expanded column, so a collapsed hyperlink row has
                // no gap beneath its header.
                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.dimen_11dp)
                    )
                )
            }
        }

    }

}

/**
 * Full FAQ screen; gotItClick is run by the bottom button, and faqData order sets both row order
 * and the indices sent to analytics.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TransactionFAQCompose(
    resources: Resources,
    gotItClick: () -> Unit,
    faqData: List<TransactionMonitoringFaqViewModel.TransactionMonitoringFAQItem>,
    viewModel: TransactionMonitoringFaqViewModel
) {
    // The same resource string serves as the toolbar title here.
    val title = resources.getString(R.string.ftm_faq_title)
    // Prefix for every test tag and content description on this screen, and it is passed on to
    // each row.
    val screenName = "ftm_faq"
    // The toolbar is given an empty callback and shouldShowNavigationIcon = false; the Scaffold
    // content padding is not applied, which is why the lint suppression is present.
    Scaffold(topBar = {
        ToolBarCompose(title, resources, {}, shouldShowNavigationIcon = false)
    }) {
        // verticalScroll lets the header, all expanded rows and the button scroll as one column;
        // the top and bottom padding sit outside the scroll modifier.
        Column(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_28dp),
                    bottom = dimensionResource(id = R.dimen.dimen_44dp)
                )
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .testTag(screenName + "_parent")
                .semantics {
                    contentDescription = screenName + "_parent"
                    testTag = screenName + "_parent"
                }
        ) {
            // This header image has the tag ftm_faq_info_icon, the same tag every ShowFAQData
            // arrow gets, so that tag matches several nodes.
            Image(
                painterResource(R.drawable.ic_illo0333), null, modifier = Modifier
                    .testTag(screenName + "_info_icon")
                    .semantics {
                        contentDescription = "ic_info"
                        testTag = screenName + "_info_icon"
                    }
                    .align(Alignment.CenterHorizontally),
                alignment = Alignment.Center
            )
            // Screen heading, with the same start and end padding as the two texts below so the
            // left edges line up.
            Text(
                resources.getString(R.string.more_about_ftm),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_31dp),
                        top = dimensionResource(id = R.dimen.dimen_20dp),
                        end = dimensionResource(id = R.dimen.dimen_19dp)
                    )
                    .testTag(screenName + "_title")
                    .semantics {
                        contentDescription = screenName + "_title"
                        testTag = screenName + "_title"
                    },
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_24sp).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily,
            )

            // Intro paragraph under the heading.
            Text(
                resources.getString(R.string.more_about_ftm_desc),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_31dp),
                        top = dimensionResource(id = R.dimen.dimen_12dp),
                        end = dimensionResource(id = R.dimen.dimen_19dp)
                    )
                    .testTag(screenName + "_desc")
                    .semantics {
                        contentDescription = screenName + "_desc"
                        testTag = screenName + "_desc"
                    },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily,
            )
            // Heading that introduces the FAQ list just below it.
            Text(
                resources.getString(R.string.ftm_faq),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_31dp),
                        top = dimensionResource(id = R.dimen.dimen_10dp),
                        end = dimensionResource(id = R.dimen.dimen_19dp)
                    )
                    .testTag(screenName + "_section")
                    .semantics {
                        contentDescription = screenName + "_section"
                        testTag = screenName + "_section"
                    },
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_20sp).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily,
            )
            // Rows are composed in list order, and each row's remembered state is tied to its call
            // position, so reordering faqData leaves expanded flags with positions rather than
            // items.
            Column {
                // indexOf returns the first element equal to item, so an item equal to an earlier
                // one reports the earlier index to analytics.
                faqData?.forEach { item ->
                    if(item.shouldShowHyperLinkText) ShowFAQDataWithHyperlink(
                        item.FaqTitle,
                        screenName,
                        resources,
                        viewModel,
                        faqData.indexOf(item)
                    )
                    else ShowFAQData(item.FaqTitle, screenName, item.FaqDesc, viewModel, faqData.indexOf(item))
                }
            }

            // The button is centered inside a padded full-width column after a 50dp gap below the
            // list.
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_31dp),
                        top = dimensionResource(id = R.dimen.dimen_50dp),
                        end = dimensionResource(id = R.dimen.dimen_19dp)
                    )
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Clicking only calls gotItClick; the label is built by
                // TransactionFAQComposeGotItLabel and receives the button content scope.
                Button(
                    onClick = {
                        gotItClick()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(
                            minWidth = ButtonDefaults.MinWidth,
                            minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                        )
                        .testTag(screenName + "_got_button")
                        .semantics {
                            contentDescription = screenName + "_got_button"
                            testTag = screenName + "_got_button"
                        },
                    enabled = true,
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                        contentColor = colorResource(id = R.color.primary_btn_text_selector)
                    ),
                    contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp))
                ) { TransactionFAQComposeGotItLabel(resources).composeGotItLabel(this) }
            }
        }
    }
}
