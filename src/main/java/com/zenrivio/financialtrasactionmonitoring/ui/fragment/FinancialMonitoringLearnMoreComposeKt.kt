/*
 * Builds a "learn more" screen for financial monitoring: a top bar, a scrollable body with an
 * illustration, a title, a paragraph with one tappable link, and a button that closes the screen.
 * FinancialMonitoringLearnMoreCompose sets up the Scaffold, and ScreenBody places the header
 * column above the button row with constraints. The one goBack callback is passed down to both the
 * toolbar and the button. The link target comes from the view model's URL and is opened through
 * the platform URI handler. Most nodes get a test tag, exposed as a resource id for UI automation.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringSetUpViewModel

/**
 * The content lambda ignores the inner padding that Scaffold supplies, and this suppression
 * silences that lint warning.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FinancialMonitoringLearnMoreCompose(
    resources: Resources,
    goBack: () -> Unit,
    viewModel: FinancialMonitoringSetUpViewModel
) {
    // The title is read once per composition from the passed Resources, not through
    // stringResource.
    val toolBarTitle = resources.getString(R.string.financial_monitoring_toolbar_title)

    // The toolbar and the body both receive goBack, so the back arrow and the button take the same
    // exit path.
    Scaffold(
        topBar =
        {
            ToolBarCompose(
                title = toolBarTitle,
                resources = resources,
                goBack = { goBack() },
            )
        },
        content =
        {
            ScreenBody(
                screenName = "ftm_learn_more",
                resources = resources, viewModel, goBack
            )
        },
    )
}

@Composable
private fun ScreenBody(
    screenName: String,
    resources: Resources,
    viewModel: FinancialMonitoringSetUpViewModel,
    goBack: () -> Unit
) {
    // Padding comes before background, so the white fill sits inside the 35dp inset.
    // verticalScroll lets the whole constrained layout scroll when the text is taller than the
    // screen.
    ConstraintLayout(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.dimen_35dp))
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .testTag("${screenName}_parent")
            .semantics { testTagsAsResourceId = true }) {
        // One reference is needed for each child: the header, and the button container that is
        // anchored to the header's bottom.
        val (header, buttonLayout) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(header) {
                    // The header has no bottom link, so it takes its natural height from the top
                    // of the layout.
                    linkToParentEdges()
                }
                .testTag("${screenName}_header")
                .semantics { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_illo0332),
                null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(dimensionResource(id = R.dimen.dimen_193dp))
                    .height(dimensionResource(id = R.dimen.dimen_193dp))
                    .testTag("${screenName}_icon")
                    .semantics { testTagsAsResourceId = true }
            )
            // The title and the linked paragraph are stacked below the image in the same column.
            ShowLearnMoreContent(resources, viewModel)
        }

        // The button sits in its own nested layout so its 50dp top gap is measured from the
        // header's bottom edge.
        ConstraintLayout(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_50dp),
                    bottom = dimensionResource(id = R.dimen.dimen_10dp)
                )
                .fillMaxWidth()
                .constrainAs(buttonLayout) {
                    linkBelowHeader(header)
                }
                .testTag("${screenName}_button_layout")
                .semantics { testTagsAsResourceId = true }
        ) {
            // goBack is forwarded unchanged, so pressing the button behaves the same as the
            // toolbar's back action.
            ShowGotItButton(resources = resources, goBack = goBack)
        }
    }
}

/**
 * Pins the top edge and centres horizontally between the parent's start and end.
 */
private fun ConstrainScope.linkToParentEdges() {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * Centres horizontally and places the top edge right under the given reference, which keeps the
 * button below the text however long it gets.
 */
private fun ConstrainScope.linkBelowHeader(header: ConstrainedLayoutReference) {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(header.bottom)
}

/**
 * The button fills the width and has a minimum height from a dimension resource. Its test tag is
 * fixed and does not use ScreenBody's screenName prefix.
 */
@Composable
fun ShowGotItButton(resources: Resources, goBack: () -> Unit) {
    Button(
        onClick = { goBack() },
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(
                minWidth = ButtonDefaults.MinWidth,
                minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
            )
            .testTag("ftm_learn_more_got_it")
            .semantics { testTagsAsResourceId = true },
        enabled = true,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
        colors = ButtonDefaults
            .buttonColors(
                colorResource(id = R.color.primary_button_tint_color),
                colorResource(id = R.color.primary_btn_text_selector)
            ),
        contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp))
    ) {
        // The label colours itself White, which takes priority over the content colour given to
        // buttonColors.
        ButtonLabel(resources)
    }
}

/**
 * Declared on RowScope, so it can only be called from a row-scoped lambda such as Button's
 * content.
 */
@Composable
private fun RowScope.ButtonLabel(resources: Resources) {
    Text(
        text = resources.getString(R.string.btn_text_got_it),
        modifier = Modifier
            .testTag("ftm_learn_more_btn")
            .semantics { testTagsAsResourceId = true },
        color = Color.White,
        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = openSansFontFamily,
        letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
        textAlign = TextAlign.Center,

        )
}


/**
 * The title comes first, and then the paragraph with the link, which adds its own 12dp top
 * padding.
 */
@Composable
fun ShowLearnMoreContent(resources: Resources, viewModel: FinancialMonitoringSetUpViewModel) {
    Text(
        text = resources.getString(R.string.ftm_learn_more_title),
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_27dp))
            .testTag("ftm_learn_more_title")
            .semantics { testTagsAsResourceId = true },
        color = ns_gray_900_color,
        fontSize = dimensionResource(id = R.dimen.common_sp_20sp).value.sp,
        fontFamily = poppinsFontFamily,
        fontWeight = FontWeight.Bold,
    )
    // The view model is passed only so the paragraph can read the link URL.
    ShowYodleeHyperLinkContent(resources, viewModel)
}

@Composable
fun ShowYodleeHyperLinkContent(resources: Resources, viewModel: FinancialMonitoringSetUpViewModel) {
    val desc1 = resources.getString(R.string.ftm_learn_more_desc1)
    val desc2 = resources.getString(R.string.ftm_learn_more_desc2)
    val desc3 = resources.getString(R.string.ftm_learn_more_desc3)
    // This URL is stored as the annotation payload. It is read once when the composable runs.
    val yodleeUrl = viewModel.yodleeURL

    // The paragraph is built as desc1, a space, the highlighted desc2, a space, and desc3. Only
    // desc2 carries the link annotation.
    val annotatedString = buildAnnotatedString {
        append(desc1)
        append(" ")
        // The link range is taken from the current length before desc2 is appended. For example,
        // with desc1 = "abc", the length after the space is 4, so a 5-character desc2 is annotated
        // from 4 up to 9.
        val startIndex = length
        // The link annotation covers the styled desc2 text appended below
        addStringAnnotation(
            tag = "yodlee",
            annotation = yodleeUrl,
            start = startIndex,
            end = startIndex + desc2.length
        )
        // Only desc2 gets the primary colour, which marks the tappable span.
        withStyle(style = SpanStyle(color = ns_primary_color)) {
            append(desc2)
        }
        // The trailing space and desc3 come after the annotated range, so taps on them match no
        // annotation.
        append(" ")
        append(desc3)
    }

    Column(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
            .testTag("ftm_yodlee_link")
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Read inside the composable because onClick runs outside composition and cannot access
        // CompositionLocals there.
        val uriHandler = LocalUriHandler.current
        val yodleeTextStyle = TextStyle(
            color = ns_gray_800_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = openSansFontFamily
        )
        // onClick receives the tapped character offset and looks up "yodlee" annotations at that
        // offset. With the range 4 to 9, a tap at 6 opens the URL, and a tap at 1 finds nothing,
        // so nothing happens.
        ClickableText(
            text = annotatedString,
            modifier = Modifier
                .testTag("ftm_yodlee_link_text")
                .semantics { testTagsAsResourceId = true },
            style = yodleeTextStyle,
            onClick = {
                annotatedString
                    .getStringAnnotations(tag = "yodlee", start = it, end = it)
                    .firstOrNull()?.let { annotation ->
                        uriHandler.openUri(annotation.item)
                    }
            }
        )
    }
}
