package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

import com.android.mcafee.theme.ns_gray_600_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.ns_valid_green_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.theme.red_expired_text_color
import com.android.mcafee.theme.red_required_indicator_color
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringOverLimitSetOverLimitViewModel

/*
 * Subscription-change section: its labels and info icon, the numeric
 * subscription input with its validation, and the error message under it.
 */
@Composable
fun SetSubscriptionChanged(
    resources: Resources,
    viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    screenName: String,
    financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl
) {
    // rememberSaveable keeps the validation state across configuration changes. The
    // subscriptionText below uses plain remember, but it is rebuilt from the view model each pass
    // anyway.
    var isSubChangedError by rememberSaveable { mutableStateOf(false) }
    var isSubChangedValid by rememberSaveable { mutableStateOf(false) }
    var shouldShowSubsDescription by rememberSaveable { mutableStateOf(false) }
    // Becomes true on the first edit and picks which view model value feeds the field.
    var isFromValueChanged by rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // Subscription Change Section
    Row(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_18dp)).testTag(
            screenName + "_parent"
        ).semantics(mergeDescendants = false) {
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label and its required marker are separate Text elements so the asterisk can have
        // its own color.
        Text(
            text = resources.getString(R.string.subscription_change) + " (" + resources.getString(
                R.string.ftm_percent
            ) + ")",
            modifier = Modifier.testTag(
                screenName + "_sub_changed"
            ).semantics(mergeDescendants = false) {
            },
            color = ns_gray_900_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsFontFamily
        )
        Text(
            text = "*",
            modifier = Modifier.testTag(
                screenName + "_sub_required"
            ).semantics(mergeDescendants = false) {
            },
            color = red_required_indicator_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsFontFamily
        )
        Image(
            painter = painterResource(id = R.drawable.ic_info_icon),
            contentDescription = null,
            modifier = Modifier
                .height(dimensionResource(R.dimen.dashboard_padding_dp_18dp))
                .width(dimensionResource(R.dimen.dashboard_padding_dp_18dp))
                .align(Alignment.CenterVertically)
                .padding(start = dimensionResource(R.dimen.dashboard_padding_dp_4dp))
                .testTag(
                    screenName + "_sub_icon"
                ).semantics(mergeDescendants = false) {
                }.clickable {
                    // The key passed here tells the handler which info section was tapped.
                    financialMonitoringThresholdInterfaceImpl.infoClick(
                        "subscription_change"
                    )
                },
            alignment = Alignment.TopCenter
        )
    }

    // Subscription Change edittext

    var subscriptionText by remember {
        mutableStateOf(
            ""
        )
    }

    // Recomputed on every recomposition, so the local value only lives until the next pass. Before
    // the first edit it mirrors the stored subscriptionText; after any edit it mirrors
    // newSubscriptionText, which onValueChange keeps current through
    // updateSubscriptionChangedValue.
    subscriptionText = if (isFromValueChanged) viewModel.newSubscriptionText.value else viewModel.subscriptionText.value
    Column(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dashboard_padding_dp_6dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The unfocused border reflects the last validation: red on error, green when valid, gray
        // before any edit or after a reset.
        val mColors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = ns_primary_color,
            unfocusedBorderColor = if (isSubChangedError) red_expired_text_color
            else if (isSubChangedValid) ns_valid_green_color
            else ns_gray_900_color,
            errorBorderColor = red_expired_text_color,
            cursorColor = ns_gray_600_color,
            focusedLabelColor = ns_gray_600_color
        )

        // A reset restores the stored subscription value and clears the validation state
        if (viewModel.isFromSubscriptionChangedResetClick.value) {
            // The reset writes the stored value back as the pending value too, so the line above,
            // which reads newSubscriptionText once isFromValueChanged is set, shows the restored
            // text on later passes. isFromValueChanged is not cleared here.
            subscriptionText = viewModel.subscriptionText.value
            viewModel.updateSubscriptionChangedValue(
                subscriptionText
            )
            isSubChangedError = false
            isSubChangedValid = false
            shouldShowSubsDescription = false
            focusManager.clearFocus()
            // The flag is cleared inside composition so the reset runs once; if it stayed true,
            // every recomposition would overwrite the user's typing with the stored value.
            viewModel.setSubscriptionChangedResetFlag(
                false
            )
        }
        // Handled the same way as the reset: focus is dropped once and the flag cleared, so later
        // passes do not keep clearing focus.
        if (viewModel.isUpdateClicked.value) {
            focusManager.clearFocus()
            viewModel.setUpdateFlag(
                false
            )
        }
        val trailingIconView = @Composable {
            Text(
                text = subscriptionText.length.toString(),
                color = if (isSubChangedError) red_expired_text_color else {
                    ns_gray_900_color
                }
            )
        }
        // The view model's flag is derived during composition from both states. On first display
        // both are false, so it starts false until an edit passes validateSubChanged; after a
        // reset it also goes back to false.
        if (isSubChangedError || !isSubChangedValid) {
            viewModel.setSubscriptionChanged(
                false
            )
        } else {
            viewModel.setSubscriptionChanged(
                true
            )
        }
        Column(
            modifier = Modifier.heightIn(min = dimensionResource(R.dimen.dashboard_padding_dp_50dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each edit stores the raw text in the view model before validating it. The error
            // state is always the inverse of the validation result, so after an edit exactly one
            // of error and valid is true.
            OutlinedTextField(
                value = subscriptionText,
                onValueChange = {
                    subscriptionText = it
                    viewModel.updateSubscriptionChangedValue(
                        subscriptionText
                    )
                    shouldShowSubsDescription = true
                    isFromValueChanged = true
                    val flag = viewModel.validateSubChanged(
                        subscriptionText
                    )
                    isSubChangedValid = flag
                    isSubChangedError = !isSubChangedValid
                },
                modifier = Modifier.fillMaxWidth().testTag(screenName + "_sub_text").semantics(mergeDescendants = false) {
                },
                isError = isSubChangedError,
                readOnly = false,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                trailingIcon = if (subscriptionText
                        .isNotBlank()
                ) trailingIconView else null,
                singleLine = true,
                textStyle = TextStyle(color = if (isSubChangedError) red_expired_text_color
                else ns_gray_900_color),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_12dp)),
                colors = mColors
            )
        }
        // This branch runs on every recomposition while the error holds, so the analytics call can
        // fire more than once for one error.
        if (isSubChangedError) {
            viewModel.sendThresholdTypoErrorAnalytics()
            Text(
                text = when {
                    // The message checks are ordered: the empty-input flag wins over the
                    // input-error flag, and the generic subscription message is the fallback.
                    viewModel.isSubChangedInputEmpty.value -> {
                        resources.getString(R.string.ftm_bill_changed_error)
                    }
                    viewModel.isSubChangedInputError.value -> {
                        resources.getString(R.string.input_empty_error)
                    }
                    else -> {
                        resources.getString(R.string.ftm_sub_changed_error)
                    }
                },
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.dashboard_padding_dp_8dp),
                    top = dimensionResource(R.dimen.dashboard_padding_dp_4dp),
                ).testTag(screenName + "_sub_error").semantics(mergeDescendants = false) {
                },
                color = red_expired_text_color
            )
        }
    }
}
