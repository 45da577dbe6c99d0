/*
 * Builds an over-limit alert setup screen in Jetpack Compose and hands user actions to callbacks
 * and to a FinancialMonitoringThresholdInterfaceImpl. FinancialMonitoringOverLimitComposeBuilder
 * wraps ShowOverLimitSetUpScreen in AppTheme and a Scaffold. The screen renders a title and a
 * description with a tappable link, then four threshold sections and a button area. Each of those
 * receives the same view model and interface instance. The internal helpers at the end only read
 * or write the value of a MutableState, so a composable reading that state is recomposed after a
 * write.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.AppTheme
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringOverLimitSetOverLimitViewModel
import androidx.compose.runtime.MutableState

/**
 * Lays out two stacked columns, the form content and then the button area, inside a full-size
 * white column. Every test tag is screenName plus a suffix, so a screenName of "over_limit" yields
 * "over_limit_parent", "over_limit_skip" and so on. isFtmOnBoardingFlow controls the skip link
 * here and is also passed on to ShowButton.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ShowOverLimitSetUpScreen(
    resources: Resources,
    viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    saveAccountLimit: () -> Unit,
    screenName: String,
    financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl,
    isFtmOnBoardingFlow: Boolean
) {
    // Horizontal padding comes from two dimension resources, so the content is inset from both
    // edges.
    Column(
        Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(
                start = dimensionResource(R.dimen.common_dp_25dp),
                end = dimensionResource(R.dimen.dimen_27dp)
            )
            .testTag(screenName + "_parent")
            .semantics { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The skip link appears only in the onboarding flow; otherwise the title is the first
            // child.
            if (isFtmOnBoardingFlow) {
                // align(Alignment.End) pushes the skip text to the right edge, even though the
                // parent column aligns children to the start.
                Text(
                    text = resources.getString(R.string.ftm_over_limit_skip),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.dimen_19dp)
                        )
                        .testTag(screenName + "_skip")
                        .semantics { }
                        .align(alignment = Alignment.End)
                        .clickable {
                            // Skipping is left entirely to the interface implementation; nothing
                            // in this screen changes state here.
                            financialMonitoringThresholdInterfaceImpl.skipClick()
                        },
                    color = ns_primary_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFontFamily
                )
            }
            // dimensionResource returns a Dp, and .value.sp reuses its number as a font size, so a
            // resource resolving to 20dp becomes 20.sp.
            Text(
                text = resources.getString(R.string.ftm_set_overlimit_title),
                Modifier
                    .padding(top = dimensionResource(R.dimen.dimen_14dp))
                    .testTag(screenName + "_title")
                    .semantics { },
                color = ns_gray_900_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_20sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )

            // The link text is read once so its length can set the annotation range before it is
            // appended.
            val learnMore = resources.getString(R.string.ftm_set_overlimit_desc2)
            // The description is built as the first sentence, one space, then the styled link
            // text, with a "learn_more" annotation spanning only the link.
            val description = buildAnnotatedString {
                append(resources.getString(R.string.ftm_set_overlimit_desc1))
                // The space is appended before the annotation is added, so the annotation's start
                // skips it and lands on the first link character.
                append(" ")
                // Tag the trailing "learn more" text so clicks on it can be detected
                addStringAnnotation(
                    tag = "learn_more",
                    annotation = "",
                    start = length,
                    end = length + learnMore.length
                )
                // Only the link text gets the primary colour and semi-bold weight; the rest uses
                // the ClickableText base style.
                withStyle(
                    style = SpanStyle(
                        fontFamily = openSansFontFamily,
                        fontWeight = FontWeight.SemiBold,
                        color = ns_primary_color
                    )
                ) {
                    // Appending here fills the range already annotated: if the first sentence plus
                    // space is 21 characters and the link is 10, the annotation covers offsets 21
                    // to 31.
                    append(learnMore)
                }
            }

            // The whole paragraph receives taps, but onClick acts only when the tapped character
            // offset falls inside the "learn_more" range.
            ClickableText(
                text = description,
                onClick = { offset ->
                    description.getStringAnnotations(
                        tag = "learn_more",
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let {
                        // With the example range above, a tap at offset 25 finds the annotation
                        // and calls learnMoreClick. A tap at offset 5 returns an empty list, so
                        // firstOrNull is null and nothing happens.
                        financialMonitoringThresholdInterfaceImpl.learnMoreClick()
                    }
                },
                style = TextStyle(
                    color = ns_gray_800_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFontFamily
                ),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dimen_12dp))
                    .testTag(screenName + "_title")
                    .semantics { }
            )

            // The four threshold sections render in this fixed top-to-bottom order, each sharing
            // the same view model, so values entered in any section live in one place.
            SetLargeDepositFieldCompose(resources,viewModel,screenName,financialMonitoringThresholdInterfaceImpl)
            SetLargePurchaseCompose(resources,viewModel,screenName,financialMonitoringThresholdInterfaceImpl)
            SetBillChanged(resources,viewModel,screenName,financialMonitoringThresholdInterfaceImpl)
            SetSubscriptionChanged(resources,viewModel,screenName,financialMonitoringThresholdInterfaceImpl)
        }
        // The button area sits below the form with extra top and bottom padding, and it has its
        // own test tag.
        Column(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.dimen_40dp),
                    bottom = dimensionResource(R.dimen.dimen_20dp)
                )
                .testTag(screenName + "_button_layout")
                .semantics { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
            ){
            // Receives the save callback and the onboarding flag, so the buttons it shows can
            // depend on the flow and act on the shared view model.
            ShowButton(resources,saveAccountLimit,screenName,viewModel,financialMonitoringThresholdInterfaceImpl,isFtmOnBoardingFlow)
        }
    }
}

/**
 * Holds everything the screen needs and hands it, unchanged, to ShowOverLimitSetUpScreen when
 * build is called.
 */
class FinancialMonitoringOverLimitComposeBuilder
constructor(
    private val context: Context,
    private val setContent : ComposeView,
    private val saveAccountLimit: () -> Unit,
    private val screenName: String,
    private val resources: Resources,
    private val financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl,
    private val financialMonitoringOverLimitSetOverLimitViewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    private val ftmOnBoardingFlow: Boolean
) {
    // A new ComposeView is created from context. The themed screen is installed via setContent on
    // the ComposeView passed to the constructor, and the value of the apply block is what build
    // returns.
    internal fun build(): ComposeView {
        return ComposeView(context).apply {
            setContent.setContent {
                // The theme is fixed to light mode, with a non-neutral surface and light system
                // bars, whatever the device's dark mode setting is.
                AppTheme(
                    overrideDarkMode = false,
                    useNeutralSurface = false,
                    useLightSystemBars = true
                ) {
                    // The screen is the Scaffold's only content; no top bar, bottom bar or other
                    // slots are set.
                    Scaffold(
                        content = {
                            ShowOverLimitSetUpScreen(
                                resources,
                                financialMonitoringOverLimitSetOverLimitViewModel,
                                saveAccountLimit,
                                screenName,
                                financialMonitoringThresholdInterfaceImpl,
                                ftmOnBoardingFlow
                            )
                        }
                    )
                }
            }
        }
    }
}

// Getters and setters that read and write the screen's boolean and string states.

internal fun getEnabledState(state: MutableState<Boolean>): Boolean {
    // Reading value inside a composable subscribes that composable to later writes of this state.
    return state.value
}

internal fun setEnabledState(state: MutableState<Boolean>, value: Boolean) {
    // A write here is seen by every composable that read this same MutableState, which then
    // recomposes.
    state.value = value
}

internal fun getVisibleState(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun setVisibleState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setDismissedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Same read as the other Boolean getters, written as an expression body.
 */
internal fun getDismissedState(state: MutableState<Boolean>): Boolean = state.value

internal fun getConfirmedState(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun setConfirmedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns the current text exactly as stored; an empty string is returned as is, with no default
 * applied.
 */
internal fun getTextState2(state: MutableState<String>): String {
    return state.value
}

/**
 * Replaces the stored text in full; there is no trimming or validation, so any string, including
 * an empty one, is stored.
 */
internal fun setTextState2(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun getSelectedState(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun setSelectedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun getExpandedState(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun setExpandedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Only a setter exists for the error flag in this group, so callers read it through the
 * MutableState directly.
 */
internal fun setErrorState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun getLoadingState(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun setLoadingState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns the query text as last set; it is not trimmed or normalised.
 */
internal fun getQueryState(state: MutableState<String>): String {
    return state.value
}

/**
 * Overwrites the query with the given value; readers of this state recompose with the new text.
 */
internal fun setQueryState(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun getSavedState(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun setSavedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun getActiveState(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun setActiveState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setOpenState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Expression-body getter; it behaves like getOpenState's setter counterpart, reading the same
 * value field.
 */
internal fun getOpenState(state: MutableState<Boolean>): Boolean = state.value

internal fun getCheckedState(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun setCheckedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns the title string held by the state; only a getter for the title is defined here.
 */
internal fun getTitleState(state: MutableState<String>): String {
    return state.value
}
