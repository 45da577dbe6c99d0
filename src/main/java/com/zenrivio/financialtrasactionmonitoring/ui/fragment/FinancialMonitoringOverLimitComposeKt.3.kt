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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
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

// Builds the large-deposit input field with its label, info icon, value and error text.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SetLargeDepositFieldCompose(
    resources: Resources,
    viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    screenName: String,
    financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl,
) {
    // rememberSaveable keeps these flags across configuration changes, so error and valid styling
    // survive a rotation.
    val isLargeDepositError = rememberSaveable { mutableStateOf(false) }

    val isLargeDepositValid = rememberSaveable { mutableStateOf(false) }

    val shouldShowDescription = rememberSaveable { mutableStateOf(false) }

    // Tracks whether the user has edited the field during this screen's saved state.
    val isFromValueChanged = rememberSaveable { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current

    Row(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
            .testTag("${screenName}_deposit")
            .semantics {
                // Exposes the test tag as a resource id, so UI tests outside Compose can find the
                // node.
                testTagsAsResourceId = true
            },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = "${resources.getString(R.string.ftm_overlimit_large_deposit)} (${resources.getString(R.string.ftm_in_usd)})",
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            color = ns_gray_900_color,
            modifier = Modifier
                .testTag("${screenName}_deposit_text")
                .semantics {
                    testTagsAsResourceId = true
                },
        )
        // A separate text draws the red required marker next to the label.
        Text(
            text = "*",
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            color = red_required_indicator_color,
            modifier = Modifier
                .testTag("${screenName}_deposit_required")
                .semantics {
                    testTagsAsResourceId = true
                },
        )

        Image(
            painter = painterResource(id = R.drawable.ic_info_icon),
            contentDescription = null,
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.dashboard_padding_dp_18dp))
                .width(dimensionResource(id = R.dimen.dashboard_padding_dp_18dp))
                .align(Alignment.CenterVertically)
                .padding(
                    start = dimensionResource(id = R.dimen.dashboard_padding_dp_4dp),
                )
                .testTag("${screenName}_deposit_icon")
                .semantics {
                    testTagsAsResourceId = true
                }
                .clickable {
                    // The "large_deposit" key tells the shared info handler which threshold's
                    // explanation to show.
                    financialMonitoringThresholdInterfaceImpl.infoClick("large_deposit")
                },
            alignment = Alignment.TopCenter,
        )
    }

    // Runs on every recomposition and overwrites the local text. Until the first edit it shows
    // largeDepositText from the view model, and after that newLargeDepositText, so the view model
    // decides what the field displays.
    val depositText =
        remember { mutableStateOf("") }.also {
            it.value =
                if (!isFromValueChanged.value) {
                    viewModel.largeDepositText.value
                } else {
                    viewModel.newLargeDepositText.value
                }
        }

    Column(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_6dp)),
    ) {
        // Only feeds the unfocused border. A focused field always uses the primary colour, and the
        // error border is set separately.
        val colorCode =
            when {
                isLargeDepositError.value -> {
                    red_expired_text_color
                }

                isLargeDepositValid.value -> {
                    ns_valid_green_color
                }

                else -> {
                    ns_gray_900_color
                }
            }

        // Reset is handled during composition. The flag is cleared at the end so the restore,
        // revalidation reset and focus clear run only once per reset request.
        if (viewModel.isFromLargeDepositResetClick.value) {
            depositText.value = viewModel.largeDepositText.value
            // Pushes the restored text back as the current value, so the view model's pending
            // value matches what the field now shows.
            viewModel.updateLargeDepositValue(depositText.value)
            // Clearing both flags returns the field to its neutral look: gray border, no error
            // text, no counter colour change.
            isLargeDepositValid.value = false
            isLargeDepositError.value = false
            shouldShowDescription.value = false
            focusManager.clearFocus()
            viewModel.setLargeDepositResetFlag(false)
        }

        // Drops keyboard focus once after an update. The flag is cleared so later recompositions
        // don't keep clearing focus.
        if (viewModel.isUpdateClicked.value) {
            focusManager.clearFocus()
            viewModel.setUpdateFlag(false)
        }

        val trailingIconView =
            @Composable {
                Text(
                    text = depositText.value.length.toString(),
                    color = if (isLargeDepositError.value) red_expired_text_color else ns_gray_900_color,
                    modifier = Modifier,
                )
            }

        // Reported on every recomposition. The view model sees true only when the last edit
        // validated and no error is shown. Before any edit, both flags are false, so it reports
        // false.
        if (!isLargeDepositError.value && isLargeDepositValid.value) {
            viewModel.setLargeDeposit(true)
        } else {
            viewModel.setLargeDeposit(false)
        }
        Column(
            modifier =
                Modifier
                    .heightIn(min = dimensionResource(R.dimen.dashboard_padding_dp_50dp)),
        ) {
            OutlinedTextField(
                value = depositText.value,
                onValueChange = { it ->
                    depositText.value = it
                    viewModel.updateLargeDepositValue(depositText.value)
                    shouldShowDescription.value = true
                    isFromValueChanged.value = true
                    isLargeDepositValid.value =
                        viewModel.validateLargeDeposit(depositText.value)
                    isLargeDepositError.value = !isLargeDepositValid.value
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("${screenName}_deposit_value")
                    .semantics {
                        testTagsAsResourceId = true
                    },
                trailingIcon = if (!depositText.value.isBlank()) trailingIconView else null,
                textStyle = TextStyle(
                    color = if (isLargeDepositError.value) red_expired_text_color else ns_gray_900_color,
                ),
                isError = isLargeDepositError.value,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    cursorColor = ns_gray_600_color,
                    focusedBorderColor = ns_primary_color,
                    unfocusedBorderColor = colorCode,
                    errorBorderColor = red_expired_text_color,
                    focusedLabelColor = ns_gray_600_color,
                ),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_12dp)),
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        }
        // Because this sits in composition, the analytics call runs on every recomposition while
        // the error state holds, not only once per error.
        if (isLargeDepositError.value) {
            viewModel.sendThresholdTypoErrorAnalytics()
            // The flags are checked in order: the empty-input flag first, then the input-error
            // flag, and otherwise the large-deposit message.
            val errorText =
                if (viewModel.isLargeDepositInputEmpty.value) {
                    resources.getString(
                        R.string.ftm_bill_changed_error,
                    )
                } else {
                    if (viewModel.isLargeDepositInputError.value) {
                        resources.getString(R.string.input_empty_error)
                    } else {
                        resources.getString(
                            R.string.ftm_large_deposit_error,
                        )
                    }
                }
            Text(
                text = errorText,
                color = red_expired_text_color,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dashboard_padding_dp_8dp),
                        top = dimensionResource(id = R.dimen.dashboard_padding_dp_4dp),
                    )
                    .testTag("${screenName}_deposit_error")
                    .semantics {
                        testTagsAsResourceId = true
                    },
            )
        }
    }
}
