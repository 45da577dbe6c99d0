package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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

import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.ns_gray_600_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_valid_green_color
import com.android.mcafee.theme.red_expired_text_color
import com.android.mcafee.theme.red_required_indicator_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringOverLimitSetOverLimitViewModel

import kotlin.text.isBlank

// Bill-changed input section of the over-limit screen. The state accessors used here are
// declared elsewhere in this file:
//   getEnabledState(state: MutableState<Boolean>): Boolean
//   setEnabledState(state: MutableState<Boolean>, value: Boolean)
//   getVisibleState(state: MutableState<Boolean>): Boolean
//   setVisibleState(state: MutableState<Boolean>, value: Boolean)
//   setDismissedState(state: MutableState<Boolean>, value: Boolean)
//   getDismissedState(state: MutableState<Boolean>): Boolean
//   setConfirmedState(state: MutableState<Boolean>, value: Boolean)
//   getTextState2(state: MutableState<String>): String
//   setTextState2(state: MutableState<String>, value: String)
@Composable
fun SetBillChanged(
    resources: Resources,
    viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    screenName: String,
    financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl
) {
    // Saved across configuration changes, unlike billChangedText below, which is rebuilt from the
    // view model each time.
    val isBillChangedError = rememberSaveable { mutableStateOf(false) }
    val isBillChangedValid = rememberSaveable { mutableStateOf(false) }
    val shouldShowBillChangedDescription = rememberSaveable { mutableStateOf(false) }
    // Set through setConfirmedState and read through getDismissedState; both accessors work on
    // this same flag, which picks the view-model text source.
    val isFromValueChanged = rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    Row(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_18dp)).testTag(
            testTag = screenName + "_bill_changed"
        ).semantics(mergeDescendants = false) {},
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Label is built from two strings joined with " (" and ")", giving the form "<label>
        // (<percent>)".
        val recurringChange = resources.getString(R.string.recurring_bill_change) + " (" +
                resources.getString(R.string.ftm_percent) + ")"
        val textSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp

        Text(
            text = recurringChange,
            modifier = Modifier.testTag(
                testTag = screenName + "_bill_changed_text"
            ).semantics(mergeDescendants = false) {},
            color = ns_gray_900_color,
            fontSize = textSize,
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.Normal
        )

        Text(
            text = "*",
            modifier = Modifier.testTag(
                testTag = screenName + "_bill_required"
            ).semantics(mergeDescendants = false) {},
            color = red_required_indicator_color,
            fontSize = textSize,
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.Normal
        )

        Image(
            modifier = Modifier.height(
                height = dimensionResource(id = R.dimen.dashboard_padding_dp_18dp)
            ).width(
                width = dimensionResource(id = R.dimen.dashboard_padding_dp_18dp)
            ).align(
                alignment = Alignment.CenterVertically
            ).padding(
                start = dimensionResource(id = R.dimen.dashboard_padding_dp_4dp)
            ).testTag(
                testTag = screenName + "_bill_icon"
            ).semantics(mergeDescendants = false) {}.clickable {
                // The key "recurring_bill_change" tells the shared info handler which help content
                // to open.
                financialMonitoringThresholdInterfaceImpl.infoClick("recurring_bill_change")
            },
            painter = painterResource(
                id = R.drawable.ic_info_icon
            ),
            contentDescription = null,
            alignment = Alignment.TopCenter
        )
    }

    val billChangedText = remember { mutableStateOf(value = "") }

    // Runs on every recomposition, so the text always follows the view model. Until the user
    // types, it shows billChangedText; after the first edit, onValueChange sets isFromValueChanged
    // and newBillChangedText is shown instead. The local state on its own never survives a
    // recomposition.
    setTextState2(
        billChangedText,
        if (!getDismissedState(isFromValueChanged)) viewModel.billChangedText.value
        else viewModel.newBillChangedText.value
    )

    // Input Text box, Validation error, Icon
    Column(
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.dashboard_padding_dp_6dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val outLinedTextBoxColors = TextFieldDefaults.outlinedTextFieldColors(
            cursorColor = ns_gray_600_color,
            focusedBorderColor = ns_primary_color,
            unfocusedBorderColor = if (getEnabledState(isBillChangedError)) {
                red_expired_text_color
            } else if (getVisibleState(isBillChangedValid)) {
                ns_valid_green_color
            } else {
                ns_gray_900_color
            },
            errorBorderColor = red_expired_text_color,
            focusedLabelColor = ns_gray_600_color
        )

        // Reset request: reload the stored value, push it back as the current value, and clear the
        // error, valid and description flags. The flag is cleared last, so this block runs once
        // per reset and not on every recomposition.
        if (viewModel.isFromBillChangedResetClick.value) {
            setTextState2(
                billChangedText,
                viewModel.billChangedText.value
            )
            viewModel.updateBillChangedValue(getTextState2(billChangedText))
            setEnabledState(isBillChangedError, false)
            setVisibleState(isBillChangedValid, false)
            setDismissedState(shouldShowBillChangedDescription, false)
            // Drops focus so the reset value is not edited by a keyboard that is still open.
            focusManager.clearFocus()
            viewModel.setBillChangedResetFlag(false)
        }

        // Same one-shot pattern: clear focus once after Update and lower the flag.
        if (viewModel.isUpdateClicked.value) {
            focusManager.clearFocus()
            viewModel.setUpdateFlag(false)
        }

        /** The character count is shown only while the field holds non-blank text */
        val hasCancelButton = !getTextState2(billChangedText).isBlank()

        // Trailing character count
        val trailingIconView: (@Composable (() -> Unit))? = if (hasCancelButton) {
            {
                Text(
                    text = getTextState2(billChangedText).length.toString(),
                    color = if (getEnabledState(isBillChangedError)) {
                        red_expired_text_color
                    } else {
                        ns_gray_900_color
                    }
                )
            }
        } else null

        // Runs on every recomposition and reports to the view model whether the input is valid.
        // With neither flag set, before any typing or after a reset, this reports false.
        if (!getEnabledState(isBillChangedError) && getVisibleState(isBillChangedValid)) {
            viewModel.setBillChanged(true)
        } else {
            viewModel.setBillChanged(false)
        }

        Column(
            modifier = Modifier.heightIn(
                min = dimensionResource(
                    id = R.dimen.dashboard_padding_dp_50dp
                )
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OutlinedTextField(
                value = getTextState2(billChangedText),
                onValueChange = {
                    setTextState2(billChangedText, it)
                    viewModel.updateBillChangedValue(it)
                    setDismissedState(shouldShowBillChangedDescription, true)
                    setConfirmedState(isFromValueChanged, true)
                    setVisibleState(
                        isBillChangedValid,
                        viewModel.validateBillChanged(it)
                    )
                    setEnabledState(
                        isBillChangedError,
                        !getVisibleState(isBillChangedValid)
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(testTag = screenName + "_bill_changed_value")
                    .semantics(mergeDescendants = false) {},
                textStyle = TextStyle(
                    color = if (getEnabledState(isBillChangedError)) {
                        red_expired_text_color
                    } else {
                        ns_gray_900_color
                    }
                ),
                trailingIcon = trailingIconView,
                isError = getEnabledState(isBillChangedError),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.dashboard_padding_dp_12dp)
                ),
                colors = outLinedTextBoxColors,
            )
        }

        // Evaluated on every recomposition while the error is showing, so
        // sendThresholdTypoErrorAnalytics can fire more than once for the same error.
        if (getEnabledState(isBillChangedError)) {
            viewModel.sendThresholdTypoErrorAnalytics()
            /** Error message for invalid bill-changed input */
            Text(
                text = if (viewModel.isBillChangedInputEmpty.value) {
                    resources.getString(R.string.ftm_bill_changed_error)
                } else if (viewModel.isBillChangedInputError.value) {
                    resources.getString(R.string.input_empty_error)
                } else {
                    resources.getString(R.string.ftm_sub_changed_error)
                },
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dashboard_padding_dp_8dp),
                        top = dimensionResource(id = R.dimen.dashboard_padding_dp_4dp)
                    )
                    .testTag(testTag = screenName + "_bill_changed_error")
                    .semantics(mergeDescendants = false) {},
                color = red_expired_text_color
            )
        }
    }
}
