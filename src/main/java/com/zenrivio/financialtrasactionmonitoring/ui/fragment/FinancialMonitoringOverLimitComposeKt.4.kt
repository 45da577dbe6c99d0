package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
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

// Builds the large purchase section: its input field, its error text and its info icon.
@Composable
fun SetLargePurchaseCompose(
    resources: Resources,
    viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    screenName: String,
    financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl
) {
    // These flags use rememberSaveable, so error, validity and edit state survive configuration
    // changes. Initially the field is neither in error nor valid.
    val isLargePurchaseInputErrorState = rememberSaveable { mutableStateOf(false) }
    val isLargePurchaseInputValidState = rememberSaveable { mutableStateOf(false) }
    val isLargePurchaseStrState = rememberSaveable { mutableStateOf(false) }
    // Becomes true on the first edit and stays true until the composable leaves composition. It
    // decides which view-model text feeds the field below.
    val isFromValueChanged = rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current


    Row(
        modifier = Modifier
            .padding(
                start = 0.dp,
                end = 0.dp,
                top = dimensionResource(R.dimen.dimen_18dp),
                bottom = 0.dp
            )
            .testTag(screenName + "_large_purchase")
            .semantics { contentDescription = "" },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = resources.getString(R.string.ftm_overlimit_large_purchase) +
                    " (" + resources.getString(R.string.ftm_in_usd) + ")",
            modifier = Modifier
                .testTag(screenName + "_purchase")
                .semantics { contentDescription = "" },
            color = ns_gray_900_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.Normal
        )
        Text(
            text = "*",
            modifier = Modifier
                .testTag(screenName + "_purchase_required")
                .semantics { contentDescription = "" },
            color = red_required_indicator_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.Normal
        )

        Image(
            painter = painterResource(id = R.drawable.ic_info_icon),
            contentDescription = null,
            modifier = Modifier.Companion
                .height(dimensionResource(R.dimen.dashboard_padding_dp_18dp))
                .width(dimensionResource(R.dimen.dashboard_padding_dp_18dp))
                .align(Alignment.CenterVertically)
                .padding(
                    start = dimensionResource(id = R.dimen.dashboard_padding_dp_4dp),
                    top = 0.dp, bottom = 0.dp, end = 0.dp
                )
                .testTag(screenName + "_purchase_required_icon")
                .semantics { contentDescription = "" }.clickable(
                    onClick = {
                        financialMonitoringThresholdInterfaceImpl.infoClick("large_purchase")
                    }),
            alignment = Alignment.TopCenter
        )
    }

    // This holder uses plain remember and is overwritten on every recomposition by the next call.
    // The view model's text is therefore the real source of what the field shows.
    val largePurchaseValue = remember { mutableStateOf("") }
    // Before any edit the stored largePurchaseText is shown. After the first edit
    // newLargePurchaseText is shown, which onValueChange keeps in step through
    // updateLargePurchaseValue.
    setTextState(
        largePurchaseValue,
        if (getOpenState(isFromValueChanged) == false) {
            viewModel.largePurchaseText.value
        } else {
            viewModel.newLargePurchaseText.value
        }
    )

    Column(
        modifier = Modifier.padding(
            start = 0.dp,
            top = dimensionResource(R.dimen.dashboard_padding_dp_6dp),
            end = 0.dp,
            bottom = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Border color of the field while unfocused
        val blueColorState =
            if (getSavedState(isLargePurchaseInputErrorState)) {
                red_expired_text_color
            } else if (getActiveState(isLargePurchaseInputValidState)) {
                ns_valid_green_color
            } else {
                ns_gray_900_color
            }

        // RESET FIELD
        if (viewModel.isFromLargePurchaseResetClick.value) {
            // The stored value is written into the field first so that the same value is then
            // pushed back to the view model as the current input.
            setTextState(largePurchaseValue, viewModel.largePurchaseText.value)
            viewModel.updateLargePurchaseValue(
                getTitleState(
                    largePurchaseValue
                )
            )
            // Reset returns the field to its initial look: no error, not valid, not edited.
            setSavedState(isLargePurchaseInputErrorState, false)
            setActiveState(isLargePurchaseInputValidState, false)
            setOpenState(isLargePurchaseStrState, false)
            focusManager.clearFocus()
            // The reset flag is cleared here, inside composition, so this block runs once per
            // reset click and not on every later recomposition.
            viewModel.setLargePurchaseResetFlag(false)
        }


        // Focus is dropped once per update click. Clearing the flag stops later recompositions
        // from clearing focus again.
        if (viewModel.isUpdateClicked.value) {
            focusManager.clearFocus(force = false)
            viewModel.setUpdateFlag(flag = false)
        }

        // shows the length of the entered value
        val trailingIconView = @Composable {
            // The counter turns red together with the field text whenever the error flag is set.
            Text(
                text = getTitleState(largePurchaseValue).length.toString(),
                color = if (getSavedState(isLargePurchaseInputErrorState)) {
                    red_expired_text_color
                } else {
                    ns_gray_900_color
                }
            )
        }

        // mark the large purchase as set only when it is valid and has no error
        if (getSavedState(isLargePurchaseInputErrorState) == false && getActiveState(
                isLargePurchaseInputValidState
            )
        ) {
            // Set only when the input passed validateLargePurchase and no error is shown.
            viewModel.setLargePurchase(flag = true)
        } else {
            viewModel.setLargePurchase(flag = false)
        }


        Column(
            modifier = Modifier.Companion.heightIn(min = dimensionResource(R.dimen.dashboard_padding_dp_50dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OutlinedTextField(
                value = getTitleState(largePurchaseValue),
                onValueChange = { stringData ->
                    setTextState(largePurchaseValue, stringData)
                    viewModel.updateLargePurchaseValue(
                        stringData
                    )
                    setOpenState(isLargePurchaseStrState, true)
                    setCheckedState(isFromValueChanged, true)
                    setActiveState(
                        isLargePurchaseInputValidState,
                        viewModel.validateLargePurchase(
                            stringData
                        )
                    )
                    setSavedState(
                        isLargePurchaseInputErrorState,
                        !getActiveState(
                            isLargePurchaseInputValidState
                        )
                    )
                },
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedLabelColor = ns_gray_600_color,
                    cursorColor = ns_gray_600_color,
                    focusedBorderColor = ns_primary_color,
                    unfocusedBorderColor = blueColorState,
                    errorBorderColor = red_expired_text_color
                ),
                shape = RoundedCornerShape(size = dimensionResource(R.dimen.dashboard_padding_dp_12dp)),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(screenName + "_purchase_text")
                    .semantics { contentDescription = "" },
                trailingIcon = if (getTitleState(largePurchaseValue).isNotBlank()) {
                    trailingIconView
                } else null,
                isError = getSavedState(isLargePurchaseInputErrorState),
                singleLine = true,
                textStyle = TextStyle(
                    color = if (getSavedState(isLargePurchaseInputErrorState)) {
                        red_expired_text_color
                    } else {
                        ns_gray_900_color
                    }
                )
            )
        }

        // show error text if present
        if (getSavedState(isLargePurchaseInputErrorState)) {
            // This call sits in composition, so it runs on each recomposition while the error is
            // shown.
            viewModel.sendThresholdTypoErrorAnalytics()
            val errorMsg =
                if (viewModel.isLargePurchaseInputEmpty.value) {
                    resources.getString(R.string.ftm_bill_changed_error)
                } else if (viewModel.isLargePurchaseInputError.value) {
                    resources.getString(R.string.input_empty_error)
                } else {
                    resources.getString(R.string.ftm_large_purchase_error)
                }
            Text(
                text = errorMsg,
                color = red_expired_text_color,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dashboard_padding_dp_8dp),
                        top = dimensionResource(id = R.dimen.dashboard_padding_dp_4dp)
                    )
                    .testTag(screenName + "_purchase_error")
                    .semantics { contentDescription = "" }
            )
        }
    }
}
