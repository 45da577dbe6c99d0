/*
 * Builds the Compose form where the user sets four alert thresholds: a recurring bill change, a
 * large deposit, a large purchase and a subscription change, followed by save and reset buttons.
 * Each field keeps saveable flags for error, valid and edited, and on every recomposition copies
 * its text from a view model property. On each keystroke it validates the text through the view
 * model, and on each pass it reports whether the field is acceptable with the view model's set*
 * call. Save and reset work through one-shot view model flags: ShowButton raises them, and each
 * field consumes and lowers them during composition.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringOverLimitSetOverLimitViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import kotlin.text.isBlank
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.android.mcafee.theme.openSansFontFamily

/**
 * Entry composable for the screen. It picks the toolbar title and whether to show the back icon
 * from isFtmOnBoardingFlow, then puts ShowOverLimitSetUpScreen inside a vertically scrolling
 * column so the form can scroll when the fields and error texts are taller than the screen.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FinancialMonitoringOverLimitCompose(
    resources: Resources,
    viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    saveAccountLimit: () -> Unit,
    financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl,
    isFtmOnBoardingFlow: Boolean,
    goBack: () -> Unit,
) {

    // The default for the non-onboarding case is the notification-limit title with a back icon;
    // both are vars because the onboarding branch below overrides them.
    var title: String = resources.getString(R.string.ftm_notification_limit)
    var shouldShowNavigationIcon = true
    // Only the flag decides the branch, so a caller in onboarding always gets the feature title
    // and no navigation icon.
    if (isFtmOnBoardingFlow) {
        // The onboarding flow shows the feature title and no back navigation
        shouldShowNavigationIcon = false
        title = resources.getString(R.string.financial_monitoring_toolbar_title)
    }

    // The toolbar's back action is wrapped in a fresh lambda that forwards to goBack.
    Scaffold(topBar = {
        ToolBarCompose(
            title = title,
            resources = resources,
            goBack = { goBack() },
            shouldShowNavigationIcon = shouldShowNavigationIcon
        )
    }, content = { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The literal "ftm_overlimit" is passed as the screen name, the prefix that the field
            // composables append suffixes to when they build test tags.
            ShowOverLimitSetUpScreen(
                resources,
                viewModel,
                saveAccountLimit,
                "ftm_overlimit",
                financialMonitoringThresholdInterfaceImpl,
                isFtmOnBoardingFlow
            )
        }
    })
}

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
    // Becomes true after an edit that validateBillChanged rejects and false after a reset. It
    // drives the red border, the red text and count, the error message and the analytics call.
    val isBillChangedError = rememberSaveable { mutableStateOf(false) }
    // Holds the latest validateBillChanged result. Before any edit, and after a reset, it is
    // false, so the view model is told the field is not set.
    val isBillChangedValid = rememberSaveable { mutableStateOf(false) }
    // Set true on every edit and false on every reset.
    val shouldShowBillChangedDescription = rememberSaveable { mutableStateOf(false) }
    // False until the first edit in this saved state. It selects whether the field mirrors
    // billChangedText or newBillChangedText from the view model.
    val isFromValueChanged = rememberSaveable { mutableStateOf(false) }
    // Focus is cleared on a reset and on save so the keyboard closes and the field stops showing
    // its focused border.
    val focusManager = LocalFocusManager.current

    // Label row. For a screen name of "ftm_overlimit" its tag becomes
    // "ftm_overlimit_bill_changed", and the child tags follow the same prefix scheme.
    Row(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_18dp)).testTag(
            tag = screenName + "_bill_changed"
        ).semantics(mergeDescendants = false) {},
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The label is the bill-change string with a second string appended in parentheses.
        val recurringChange = resources.getString(R.string.recurring_bill_change) + " (" +
                resources.getString(R.string.ftm_percent) + ")"
        // The raw number of the dimension resource is reused as an sp size. A dimension of 14
        // therefore gives 14.sp, so the text does not follow the user's font scale through the dp
        // value.
        val textSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp

        Text(
            text = recurringChange,
            modifier = Modifier.testTag(
            tag = screenName + "_bill_changed_text"
            ).semantics(mergeDescendants = false) {},
            color = ns_gray_900_color,
            fontSize = textSize,
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.Normal
        )

        // Red asterisk that marks the field as required; it is only a visual marker and has no
        // bearing on validation.
        Text(
            text = "*",
            modifier = Modifier.testTag(
            tag = screenName + "_bill_required"
            ).semantics(mergeDescendants = false) {},
            color = red_required_indicator_color,
            fontSize = textSize,
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.Normal
        )

        // Info icon. With contentDescription null it has no spoken label. Because padding comes
        // after the fixed height and width, the 4dp-style start inset shrinks the drawn image
        // inside that box instead of enlarging it.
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
            tag = screenName + "_bill_icon"
            ).semantics(mergeDescendants = false) {}.clickable {
                // The key "recurring_bill_change" tells the thresholds callback which info topic
                // was tapped.
                financialMonitoringThresholdInterfaceImpl.infoClick("recurring_bill_change")
            },
            painter = painterResource(
                id = R.drawable.ic_info_icon
            ),
            contentDescription = null,
            alignment = Alignment.TopCenter
        )
    }

    // The remembered text is overwritten from the view model on every pass just below, so it
    // mirrors the view model rather than holding edits of its own.
    val billChangedText = remember { mutableStateOf(value = "") }

    // The text is re-derived on each recomposition: billChangedText before the first edit,
    // newBillChangedText after it. The remembered state is not reset on reset, so after an edit
    // the field keeps reading the new-text property.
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
        // The border colour while unfocused is red for an error, green for a valid value and gray
        // otherwise; the error check comes first, so red wins if both flags were set. The focused
        // border always uses the primary colour.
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

        // One-shot reset consumer, raised by the reset button in ShowButton. It restores the
        // stored text, pushes it back through updateBillChangedValue, clears the error, valid and
        // description flags, drops focus and lowers the flag.
        if (viewModel.isFromBillChangedResetClick.value) {
            setTextState2(
                billChangedText,
                viewModel.billChangedText.value
            )
            // The restored value goes through the same view model update an edit would use, so the
            // view model sees the reset text as the current entry.
            viewModel.updateBillChangedValue(getTextState2(billChangedText))
            setEnabledState(isBillChangedError, false)
            setVisibleState(isBillChangedValid, false)
            setDismissedState(shouldShowBillChangedDescription, false)
            focusManager.clearFocus()
            // Lowering the flag is required. If it stayed true, every later recomposition would
            // overwrite the user's typing with the stored value again.
            viewModel.setBillChangedResetFlag(false)
        }

        // Consumes the flag that the save button raises: focus is cleared once and the flag is
        // lowered so later passes do not clear focus again.
        if (viewModel.isUpdateClicked.value) {
            focusManager.clearFocus()
            viewModel.setUpdateFlag(false)
        }

        /** The character count is shown only while the field holds non-blank text */
        val hasCancelButton = !getTextState2(billChangedText).isBlank()

        // Trailing character count
        val trailingIconView: (@Composable (() -> Unit))? = if (hasCancelButton) {
            {
                // Shows the character count of the current text, for example "150" shows "3". The
                // count is red while the field is in error.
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

        // The field reports itself as set only when it is valid and not in error. Since an edit
        // sets the error flag to the inverse of valid, the two are opposite after typing. Both are
        // false before any edit and after a reset, and that case reports false too.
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
            // Numeric keyboard, single line. KeyboardType.Number only picks the soft keyboard
            // layout and does not filter pasted or hardware input, so validation is what rejects
            // non-numeric text. In onValueChange the error flag must be set after the valid flag,
            // because it reads the value just written.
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
                    .testTag(
            tag = screenName + "_bill_changed_value")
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

        // The analytics call runs from the composition itself, so it fires on each recomposition
        // while the error flag is true, not once per edit. The message comes from the first true
        // flag: an empty input gives ftm_bill_changed_error, an input error gives
        // input_empty_error, and otherwise ftm_sub_changed_error.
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
                    .testTag(
            tag = screenName + "_bill_changed_error")
                    .semantics(mergeDescendants = false) {},
                color = red_expired_text_color
            )
        }
    }
}

// Builds the large-deposit input field with its label, info icon, value and error text.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SetLargeDepositFieldCompose(
    resources: Resources,
    viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    screenName: String,
    financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl,
) {
    // True after an edit that validateLargeDeposit rejects. It colours the border, text and count
    // red and shows the error message.
    val isLargeDepositError = rememberSaveable { mutableStateOf(false) }

    // Latest result of validateLargeDeposit, cleared on reset; together with the error flag it
    // decides what setLargeDeposit receives.
    val isLargeDepositValid = rememberSaveable { mutableStateOf(false) }

    // Set true on every edit and false on reset.
    val shouldShowDescription = rememberSaveable { mutableStateOf(false) }

    // Stays false until the first edit; after that the field mirrors newLargeDepositText instead
    // of largeDepositText.
    val isFromValueChanged = rememberSaveable { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current

    // Label row for the deposit field. testTagsAsResourceId exposes the test tags as view resource
    // ids, which is why this function opts in to ExperimentalComposeUiApi.
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
            .testTag("${screenName}_deposit")
            .semantics {
                testTagsAsResourceId = true
            },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The label is the large-deposit string followed by a unit string in parentheses.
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
        // Required-field asterisk in the required-indicator red; purely visual.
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

        // Info icon with no content description. Padding after the fixed 18-sized box insets the
        // image inside it, and a tap reports the key "large_deposit" through infoClick.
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
                    financialMonitoringThresholdInterfaceImpl.infoClick("large_deposit")
                },
            alignment = Alignment.TopCenter,
        )
    }

    // `also` runs on every composition, so the remembered value is replaced from the view model
    // each pass. It takes largeDepositText until the first edit and newLargeDepositText
    // afterwards. The remembered state acts as a mirror, not as the source of the text.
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
        // The error check comes before the valid check, so a field flagged as both would show red.
        // With neither flag set, as before any edit, it is gray.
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

        // Reset consumer: it restores the stored deposit, sends it to the view model, clears the
        // valid, error and description flags, drops focus and lowers the flag. isFromValueChanged
        // is left as it is.
        if (viewModel.isFromLargeDepositResetClick.value) {
            depositText.value = viewModel.largeDepositText.value
            viewModel.updateLargeDepositValue(depositText.value)
            isLargeDepositValid.value = false
            isLargeDepositError.value = false
            shouldShowDescription.value = false
            focusManager.clearFocus()
            // Without lowering this flag the reset block would run again on every recomposition
            // and discard whatever the user types.
            viewModel.setLargeDepositResetFlag(false)
        }

        // Save-triggered focus clear; lowering the flag here keeps it from repeating on later
        // passes.
        if (viewModel.isUpdateClicked.value) {
            focusManager.clearFocus()
            viewModel.setUpdateFlag(false)
        }

        // Built on every pass but attached as the trailing icon only when the text is not blank.
        // It shows the length, for example "2500" shows "4".
        val trailingIconView =
            @Composable {
                Text(
                    text = depositText.value.length.toString(),
                    color = if (isLargeDepositError.value) red_expired_text_color else ns_gray_900_color,
                    modifier = Modifier,
                )
            }

        // Reports the deposit as set only for a valid, error-free value; the starting state and a
        // freshly reset field both report false.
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
            // Each keystroke stores the text, forwards it to the view model and marks the field as
            // edited. It then validates, and finally sets the error flag to the inverse of the
            // validation result, which is why that line must come after the valid flag is written.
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
        // The analytics call sits in composition, so it repeats on each recomposition while the
        // error persists.
        if (isLargeDepositError.value) {
            viewModel.sendThresholdTypoErrorAnalytics()
            // The first true flag picks the message: an empty input gives ftm_bill_changed_error,
            // an input error gives input_empty_error, and otherwise the deposit-specific message.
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

// Builds the large purchase section: its input field, its error text and its info icon.
@Composable
fun SetLargePurchaseCompose(
    resources: Resources,
    viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    screenName: String,
    financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl
) {
    // Error flag for the purchase field. It is read through getSavedState and written through
    // setSavedState, and it drives the red styling and the message.
    val isLargePurchaseInputErrorState = rememberSaveable { mutableStateOf(false) }
    // Valid flag, read through getActiveState and written through setActiveState with the result
    // of validateLargePurchase.
    val isLargePurchaseInputValidState = rememberSaveable { mutableStateOf(false) }
    // Written true through setOpenState on every edit and false on reset.
    val isLargePurchaseStrState = rememberSaveable { mutableStateOf(false) }
    // Read through getOpenState to choose the text source and written true through setCheckedState
    // on the first edit.
    val isFromValueChanged = rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current


    // Label row; the explicit zero paddings leave only the top spacing.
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
        // The purchase label is built like the deposit label: the main string with a unit string
        // in parentheses.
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
        // Required marker for the purchase field; it has no effect on validation.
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

        // Modifier.Companion is the same empty Modifier. A tap reports the key "large_purchase"
        // through infoClick.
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

    // Remembered text for the purchase field. It is rewritten from the view model on each pass
    // through the call below.
    val largePurchaseValue = remember { mutableStateOf("") }
    // Before the first edit the source is largePurchaseText, after it newLargePurchaseText, so a
    // recomposition shows whatever the view model currently holds.
    setTextState2(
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
                // Green is reached only when the error flag is false, so an error always shows
                // red.
                ns_valid_green_color
            } else {
                ns_gray_900_color
            }

        // RESET FIELD
        if (viewModel.isFromLargePurchaseResetClick.value) {
            // The reset restores the stored purchase value and then forwards the text read back
            // from the same state to the view model.
            setTextState2(largePurchaseValue, viewModel.largePurchaseText.value)
            viewModel.updateLargePurchaseValue(
                getTitleState(
                    largePurchaseValue
                )
            )
            setSavedState(isLargePurchaseInputErrorState, false)
            setActiveState(isLargePurchaseInputValidState, false)
            setOpenState(isLargePurchaseStrState, false)
            focusManager.clearFocus()
            // The reset flag must be lowered, or each recomposition would keep restoring the
            // stored value over new input.
            viewModel.setLargePurchaseResetFlag(false)
        }


        // force = false is the default behaviour of clearFocus; the call matches the plain
        // clearFocus used by the other fields.
        if (viewModel.isUpdateClicked.value) {
            focusManager.clearFocus(force = false)
            viewModel.setUpdateFlag(value = false)
        }

        // shows the length of the entered value
        val trailingIconView = @Composable {
            // Character count of the current text, red while in error, for example "99" shows "2".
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
            viewModel.setLargePurchase(value = true)
        } else {
            // The false branch covers an error, and also the state before any edit or after a
            // reset, when valid is false.
            viewModel.setLargePurchase(value = false)
        }


        Column(
            modifier = Modifier.Companion.heightIn(min = dimensionResource(R.dimen.dashboard_padding_dp_50dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each edit stores the text, informs the view model and marks the field as edited. It
            // then stores the validation result and sets the error flag to its inverse, reading
            // the valid flag only after it has been written.
            OutlinedTextField(
                value = getTitleState(largePurchaseValue),
                onValueChange = { stringData ->
                    setTextState2(largePurchaseValue, stringData)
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
            // The analytics call runs from composition, so it fires again on each recomposition
            // while the purchase error is shown.
            viewModel.sendThresholdTypoErrorAnalytics()
            // An empty input gives ftm_bill_changed_error, an input error gives input_empty_error,
            // and any other rejection gives the purchase-specific message.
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
    // The flags use property delegation, so the code reads and assigns them as plain Booleans
    // while Compose still tracks and saves them.
    var isSubChangedError by rememberSaveable { mutableStateOf(false) }
    var isSubChangedValid by rememberSaveable { mutableStateOf(false) }
    var shouldShowSubsDescription by rememberSaveable { mutableStateOf(false) }
    // False until the first edit; it then switches the mirrored text to newSubscriptionText.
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
        // The label is the subscription-change string with a second string in parentheses.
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
        // Required-field asterisk; purely visual.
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
        // Info icon for this section. The start padding is applied after the fixed size, and a tap
        // reports "subscription_change" through infoClick.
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

    // The branches run in the reverse order of the other fields but select the same way: after an
    // edit the view model's new text is used, otherwise the stored one.
    subscriptionText = if (isFromValueChanged) viewModel.newSubscriptionText.value else viewModel.subscriptionText.value
    Column(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dashboard_padding_dp_6dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The unfocused border is red for an error, green for a valid value and otherwise gray;
        // the focused border always uses the primary colour.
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
            // Restores the stored value, pushes it to the view model and clears the error, valid
            // and description flags. focus is cleared and the flag lowered so the block does not
            // run again on the next pass.
            subscriptionText = viewModel.subscriptionText.value
            viewModel.updateSubscriptionChangedValue(
                subscriptionText
            )
            isSubChangedError = false
            isSubChangedValid = false
            shouldShowSubsDescription = false
            focusManager.clearFocus()
            viewModel.setSubscriptionChangedResetFlag(
                false
            )
        }
        // Save-triggered focus clear, lowered immediately so it happens only once.
        if (viewModel.isUpdateClicked.value) {
            focusManager.clearFocus()
            viewModel.setUpdateFlag(
                false
            )
        }
        // Length of the current text, for example "10" shows "2", red while in error.
        val trailingIconView = @Composable {
            Text(
                text = subscriptionText.length.toString(),
                color = if (isSubChangedError) red_expired_text_color else {
                    ns_gray_900_color
                }
            )
        }
        // Equivalent to the other fields' check written the other way round: the view model gets
        // true only when valid is true and error is false.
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
            // Each keystroke forwards the text to the view model, marks the field as edited,
            // validates it and sets error to the inverse of the result, so an edit never leaves
            // both flags true or both false.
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
        // This analytics call is also made from composition and repeats while the error stays
        // visible. The when takes the first true flag: empty input, then input error, then the
        // subscription-specific message.
        if (isSubChangedError) {
            viewModel.sendThresholdTypoErrorAnalytics()
            Text(
                text = when {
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

// Save button and reset button of the over-limit setup screen.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowButton(
    resources: Resources,
    saveAccountLimit: () -> Unit,
    screenName: String,
    viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl,
    isFtmOnBoardingFlow: Boolean
) {
    // Save and reset actions stacked vertically; the reset link is centred under the full-width
    // save button.
    Column {
        // The update flag is raised before saveAccountLimit runs, so it is already set when the
        // callback executes. The fields' isUpdateClicked checks then clear focus and lower it.
        // enableSaveButton() is read on every composition to enable or disable the button.
        Button(
            onClick = {
                viewModel.setUpdateFlag(true)
                saveAccountLimit()
            },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                )
                .testTag(screenName + "_save_button")
                .semantics { testTagsAsResourceId = true },
            enabled = viewModel.enableSaveButton(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.primary_button_tint_color),
                contentColor = colorResource(R.color.primary_btn_text_selector)
            ),
            contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp))
        ) {
            // The onboarding flow labels the button with the save string, and any other flow with
            // the update string.
            Text(
                text = if (isFtmOnBoardingFlow) resources.getString(R.string.ftm_overlimit_save) else resources.getString(R.string.ftm_overlimit_update),
                color = Color.White,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily,
                textAlign = TextAlign.Center
            )
        }
        // Reset calls the thresholds callback first, then raises all four field reset flags. Each
        // field composable consumes only its own flag on its next composition, restores its stored
        // value and lowers that flag.
        TextButton(
            onClick = {
                financialMonitoringThresholdInterfaceImpl.resetClick()
                viewModel.setLargeDepositResetFlag(true)
                viewModel.setLargePurchaseResetFlag(true)
                viewModel.setBillChangedResetFlag(true)
                viewModel.setSubscriptionChangedResetFlag(true)
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(R.dimen.dimen_12dp))
                .testTag(screenName + "_reset_btn")
                .semantics { testTagsAsResourceId = true }
        ) {
            // Letter spacing comes from a dimension resource whose raw number is reused as sp,
            // like the font sizes above.
            Text(
                text = resources.getString(R.string.ftm_overlimit_reset),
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
