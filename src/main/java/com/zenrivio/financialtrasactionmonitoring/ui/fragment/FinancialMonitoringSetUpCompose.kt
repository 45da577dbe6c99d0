/*
 * Renders the setup screen for financial transaction monitoring in Jetpack Compose: an
 * illustration, explanatory text, a learn-more link, a consent checkbox with license and privacy
 * links, and a bottom pair of actions. FinancialMonitoringSetUpCompose creates one Boolean state
 * for the checkbox and passes it through ShowContentsScreen to AgreeConditionComponent, which
 * toggles it, and to ShowBottomAction, whose primary button is enabled only while it is true.
 * Navigation goes through lambdas supplied by the caller. The exception is the license and privacy
 * links, which open URLs from the view model through the platform URI handler. Every test tag here
 * begins with ftm_setup.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.checkbox_disabled_stroke_color
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringSetUpViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * Draws a custom checkbox next to consent text whose license and privacy phrases are tappable
 * links. The checkbox writes to the caller's isChecked state, so the same value drives the setup
 * button elsewhere on the screen.
 */
@Composable
fun AgreeConditionComponent(
    resources: Resources,
    modifier: Modifier,
    financialMonitoringSetUpViewModel: FinancialMonitoringSetUpViewModel,
    isChecked: MutableState<Boolean>
) {

    // Both link texts are fetched up front because their lengths fix where each link annotation
    // ends in the built string.
    val agreeTextMcAfeeLicense = resources.getString(R.string.ftm_license)
    val agreeTextPrivacy = resources.getString(R.string.ftm_privacy)
    // Each annotation is added before its text is appended, so length at that moment is the start
    // offset. For example, if the accept text is 10 characters, the space makes length 11, and the
    // license annotation spans 11 up to 11 plus the license text length.
    val annotatedString = buildAnnotatedString {
        append(resources.getString(R.string.ftm_accept))
        append(" ")
        // The annotation covers exactly the license text appended next
        addStringAnnotation(
            tag = "license",
            annotation = financialMonitoringSetUpViewModel.getLicenseURL(),
            start = length,
            end = length + agreeTextMcAfeeLicense.length
        )
        // The color span only marks the link visually; tap detection relies on the string
        // annotation added just before, not on this style.
        withStyle(style = SpanStyle(color = ns_primary_color)) {
            append(agreeTextMcAfeeLicense)
        }

        append(" ")
        append(resources.getString(R.string.ftm_and))

        append(" ")
        // Same pattern as the license link: start is the current length after "and" and its space,
        // so the privacy range lines up with the text appended inside the styled block below.
        addStringAnnotation(
            tag = "privacy",
            annotation = financialMonitoringSetUpViewModel.getPrivacyURL(),
            start = length,
            end = length + agreeTextPrivacy.length
        )
        withStyle(style = SpanStyle(color = ns_primary_color)) {
            append(agreeTextPrivacy)
        }
    }
    Row (
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        // This talkback label is only applied while the box is checked; see the semantics block
        // below.
        val stateSubscribed = resources.getString(R.string.checkbox_selected_talkback)

        // The Card serves as the checkbox outline. It is a square whose width and height both come
        // from the same dimension resource, and its border switches to the primary color while
        // checked.
        Card(
            modifier =  Modifier
                .background(Color.White)
                .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_2dp))
                .width(dimensionResource(id = R.dimen.dashboard_padding_dp_18dp))
                .height(dimensionResource(id = R.dimen.dashboard_padding_dp_18dp))
                .align(Alignment.Top),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_4dp)),
            border = BorderStroke(2.dp, if (isChecked.value) ns_primary_color else checkbox_disabled_stroke_color),
            elevation = 0.dp
        ) {
            // The inner Box carries the fill color, the click handler and the accessibility state,
            // so all three follow the same isChecked value.
            Box (
                modifier = Modifier
                    .background(if (isChecked.value) ns_primary_color else Color.White)
                    .clickable {
                        // Flipping the shared MutableState recomposes both this checkbox and the
                        // button in ShowBottomAction that reads the same state.
                        isChecked.value = !isChecked.value
                    }
                    .testTag("ftm_setup_checkbox")
                    .semantics {
                        // The state description is only set when checked. When unchecked, no
                        // description is assigned in this block.
                        if (isChecked.value) {
                            stateDescription = stateSubscribed
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The check icon is drawn only in the checked state, white on the primary-colored
                // fill.
                if (isChecked.value) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dashboard_padding_dp_8dp)))
        // The URI handler is a CompositionLocal, so it must be read here in composable scope; the
        // onClick lambda below is not composable and only uses the captured value.
        val uriHandler = LocalUriHandler.current
        // The onClick offset is the tapped character index. It is checked against both tags
        // separately. Since the two annotations cover separate ranges, at most one opens, and a
        // tap on plain text matches neither and does nothing.
        ClickableText(text = annotatedString,
                      modifier = Modifier
                          .testTag("ftm_setup_license")
                          .semantics {
                          }
                          .align(Alignment.Top),
                       style = TextStyle(
                           color = Color(0xFF454545),
                           fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                           fontWeight = FontWeight.Normal,
                           fontFamily = openSansFontFamily
                       ),
                       onClick = { offset ->
                           annotatedString.getStringAnnotations("license", offset, offset).firstOrNull()?.let {
                               // it.item is the URL stored as the annotation value, here from
                               // getLicenseURL.
                               uriHandler.openUri(it.item)
                           }
                           annotatedString.getStringAnnotations("privacy", offset, offset).firstOrNull()?.let {
                               // Opens the URL stored from getPrivacyURL when the tap falls within
                               // the privacy range.
                               uriHandler.openUri(it.item)
                           }
                       })
    }
}

/**
 * Top-level entry for the setup screen. It owns the checkbox state and places the scrollable
 * content under a toolbar. The content lambda does not use the inner padding that Scaffold passes,
 * which is what the lint suppression covers.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FinancialMonitoringSetUpCompose(
    resources: Resources,
    goBack: () -> Unit,
    financialMonitoringSetUpViewModel: FinancialMonitoringSetUpViewModel,
    goToBottomScreen: () -> Unit,
    goToLearnMore: () -> Unit,
    dialogLeaveClick: () -> Unit,
    launchFastLinkScreen: () -> Unit
) {
    // The same string resource is reused as the large heading inside ShowContentsScreen.
    val title = resources.getString(R.string.financial_monitoring_toolbar_title)
    // remember keeps the value across recompositions only. It starts as false each time this
    // composable enters composition, so the setup button starts disabled.
    val isChecked = remember {
       mutableStateOf(false)
    }
    // Used as the prefix for test tags built in ShowContentsScreen, giving tags such as
    // ftm_setup_content.
    val screenName = "ftm_setup"
    // The toolbar's back action is wired to dialogLeaveClick, so leaving from the toolbar goes
    // through the caller's leave handling.
    Scaffold (
        topBar = {
            ToolBarCompose(title, resources, { dialogLeaveClick() })
        }
    ) {
        // Scrolling lives on this outer Column, so the whole ConstraintLayout content scrolls
        // together when it is taller than the screen.
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .testTag("${screenName}_setup_layout")
                .semantics {

                },
        ) {
        // Forwards every callback and the shared isChecked state down to the layout that places
        // the header and bottom actions.
        ShowContentsScreen(
            resources = resources,
            financialMonitoringSetUpViewModel = financialMonitoringSetUpViewModel,
            goToBottomScreen = goToBottomScreen,
            goToLearnMore = goToLearnMore,
            isChecked = isChecked,
            dialogLeaveClick = dialogLeaveClick,
            screenName = screenName,
            launchFastLinkScreen = launchFastLinkScreen
        )
        }

    }
}

/**
 * Shows a lock icon beside a privacy notice followed by a highlighted learn-more phrase on its own
 * line.
 */
@Composable
fun LearnMoreComponent(
    resources: Resources,
    modifier: Modifier,
    financialMonitoringSetUpViewModel: FinancialMonitoringSetUpViewModel,
    goToLearnMore: () -> Unit
) {

    val learnMoreText = resources.getString(R.string.ftm_setup_learn_more)
    // The newline places the learn-more phrase on a new line. Its annotation range starts at the
    // length after the newline and spans exactly the phrase appended next.
    val iconIntro = buildAnnotatedString {
        append(resources.getString(R.string.ftm_setup_privacy_notice))
        append("\n")
        addStringAnnotation(
            tag = "learnMore",
            annotation = financialMonitoringSetUpViewModel.getLicenseURL(),
            start = length,
            end = length + learnMoreText.length
        )
        // SemiBold weight plus the primary color set the learn-more phrase apart from the grey
        // notice text.
        withStyle(style = SpanStyle(color = ns_primary_color, fontWeight = FontWeight.SemiBold)) {
            append(learnMoreText)
        }
    }
    Row (
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_pdc_lock),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Top)
                .testTag("ftm_setup_lock")
                .semantics {

                }
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The tap handler ignores the offset and all annotations. Any tap on this text, including
        // the notice itself, calls goToLearnMore.
        ClickableText(text = iconIntro,
            modifier = Modifier
                .testTag("ftm_setup_go_learn_more")
                .semantics {

                },
            style = TextStyle(
                color = Color(0xFF706E6E),
                fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily
            ),
            onClick = { offset ->
                goToLearnMore()
                      }
        )
    }
}

/**
 * Holds the primary setup button and a secondary text button stacked vertically. The primary
 * button's enabled state is tied to the consent checkbox.
 */
@Composable
fun ShowBottomAction(
    resources : Resources,
    isChecked: MutableState<Boolean>,
    goToBottomScreen: () -> Unit,
    dialogLeaveClick: () -> Unit,
    launchFastLinkScreen : () -> Unit) {
    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Enabled only while isChecked is true, so launchFastLinkScreen cannot run until the user
        // has ticked the consent box.
        Button(
            onClick =  {
                launchFastLinkScreen()
            },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                )
                .testTag("ftm_setup_button")
                .semantics {

                },
            enabled = isChecked.value,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                contentColor = colorResource(id = R.color.primary_btn_text_selector)
            ),
            contentPadding = PaddingValues(all = dimensionResource(id = R.dimen.dimen_10dp))
        ) {
            // The dimensionResource(...).value.sp pattern reuses a dimension's numeric value as
            // sp, so a resource of 16 becomes 16.sp.
            Text(text = resources.getString(R.string.ftm_setup_btn),
                color = Color.White,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center)
        }

        // Calls goToBottomScreen regardless of the checkbox state, unlike the primary button
        // above.
        TextButton(onClick = { goToBottomScreen() },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_12dp),
                    bottom = dimensionResource(id = R.dimen.dimen_12dp)
                )
                .testTag("ftm_setup_cancel")
                .semantics {

                }) {
            // Uses the primary color as text on no background, matching the link styling used
            // elsewhere on the screen.
            Text(text = resources.getString(R.string.tell_me_more),
                color = ns_primary_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Lays out the scrollable body: a header column with illustration, info card, title, description,
 * learn-more row and consent row, followed by the bottom actions.
 */
@Composable
fun ShowContentsScreen(
    resources: Resources,
    financialMonitoringSetUpViewModel: FinancialMonitoringSetUpViewModel,
    goToBottomScreen: () -> Unit,
    goToLearnMore: () -> Unit,
    isChecked: MutableState<Boolean>,
    dialogLeaveClick: () -> Unit,
    screenName: String,
    launchFastLinkScreen: () -> Unit
) {
    // Horizontal padding here applies to both the header and the button area, since both are
    // children of this layout.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                start = dimensionResource(R.dimen.common_dp_32dp),
                end = dimensionResource(R.dimen.common_dp_32dp)
            )
            .testTag("${screenName}_content")
            .semantics {

            }
    ) {
        // Two constraint references: the header is pinned to the top and the button area is
        // chained beneath it.
        val (header, button) = createRefs()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(header) {
                    // Only the top edge is constrained, so the header keeps its natural height and
                    // its width comes from fillMaxWidth.
                    top.linkTo(parent.top)
                }
                .testTag("${screenName}_header")
                .semantics {

                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_illo0333),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_42dp))
                    .align(Alignment.CenterHorizontally)
                    .testTag("${screenName}_icon")
                    .semantics {

                    }
            )
            // heightIn caps the card's height at the dimension resource value, regardless of how
            // long the description text is.
            Card(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp))
                    .heightIn(max = dimensionResource(id = R.dimen.dimen_27dp))
                    .testTag("${screenName}_card")
                    .semantics {

                    },
                shape = RoundedCornerShape(dimensionResource(R.dimen.common_dp_18dp)),
                backgroundColor = ns_background_gray_color
            ) {
                Text(
                    text = resources.getString(R.string.how_ftm_works_desc),
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.dimen_14dp))
                        .testTag("${screenName}_card_text")
                )
            }

            // Large heading in the Poppins font, reusing the toolbar title string.
            Text(
                text = resources.getString(R.string.financial_monitoring_toolbar_title),
                color = ns_gray_900_color,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_8dp)
                    )
                    .testTag("${screenName}_description")
                    .semantics {

                    },
                fontSize = dimensionResource(R.dimen.dashboard_textSize_20sp).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily
            )

            Text(
                text = resources.getString(R.string.how_ftm_works_desc),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_14dp)
                    )
                    .align(Alignment.CenterHorizontally)
                    .testTag("${screenName}_financial_fraud")
                    .semantics {

                    },
                color = ns_gray_800_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily
            )

            // Receives the view model only to build its annotation; its tap always goes to
            // goToLearnMore.
            LearnMoreComponent(
                resources = resources,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_8dp)
                    ),
                financialMonitoringSetUpViewModel = financialMonitoringSetUpViewModel,
                goToLearnMore = goToLearnMore
            )

            // Receives the same isChecked instance that ShowBottomAction reads, which is what
            // links the checkbox to the button.
            AgreeConditionComponent(
                resources = resources,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_22dp)
                    ),
                financialMonitoringSetUpViewModel = financialMonitoringSetUpViewModel,
                isChecked = isChecked
            )
        }

        // Because its top is linked to header.bottom, the actions always sit directly below the
        // header content plus this top padding, not at the screen bottom.
        Box(
            modifier = Modifier
                .constrainAs(button) {
                    top.linkTo(header.bottom)
                }
                .padding(
                    top = dimensionResource(id = R.dimen.common_dp_32dp),
                    bottom = dimensionResource(id = R.dimen.common_dp_20dp)
                )
                .testTag("${screenName}_button")
                .semantics {

                },
            contentAlignment = Alignment.TopStart
        ) {
            // Passes along the shared checkbox state and the navigation lambdas supplied from the
            // top-level screen.
            ShowBottomAction(
                resources = resources,
                isChecked = isChecked,
                goToBottomScreen = goToBottomScreen,
                dialogLeaveClick = dialogLeaveClick,
                launchFastLinkScreen = launchFastLinkScreen
            )
        }
    }
}
