/*
 * Draws a single-line outlined text input with an optional title above it, an optional floating
 * label, a placeholder hint, an optional trailing image and an error message below it. The caller
 * owns the text: the field shows the value parameter, reports edits through onValueChanged, and
 * shows new text only once the caller passes it back in. A remembered copy of the text is trimmed
 * and given to the caller's validator, and two derived states, valid and error, drive the title
 * colour, the border colours, the error flag and the error message. Each visible part gets a test
 * tag and a matching content description built from testTagScreenName.
 */
package com.android.mcafee.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.mcafee.framework.R
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_gray_600_color
import com.android.mcafee.theme.ns_grey_500
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.ns_valid_green_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.theme.red_required_indicator_color

/**
 * testTagScreenName is the only parameter without a default. fieldValidator defaults to always
 * false, so unless one is given, any non-blank text such as "a" puts the field in error state.
 * trailingIcon defaults to -1, which means no icon.
 */
@Composable
fun McOutlinedTextField(
    /*modifier flow for testTag*/
    modifier: Modifier = Modifier,
    /*Label for text field*/
    title: String = "",
    /*text to be displayed in input field*/
    value: String = "",
    /*Label displayed above input field and behaves as hint on empty input field*/
    label: String = "",
    /*hint to guide user for input*/
    hint: String = "",
    /*error hint*/
    errorSupportiveText: String = "",
    /*trailing icon*/
    @DrawableRes trailingIcon: Int = -1,
    /*read only text field*/
    readOnly: Boolean = false,
    /*keyboard options such as keyboard capitalization, keyboard type*/
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text
    ),
    /*text field validation logic callback*/
    fieldValidator: (text: String) -> Boolean = { false },
    /* callback for text changed*/
    onValueChanged: (text: String) -> Unit = { /* no-op */ },

    /* test tag screen name*/
    testTagScreenName: String,
    /*error color*/
    expiredColor: Color = red_required_indicator_color,
    /*focus listener for text field*/
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    /*enable disable for text field*/
    enabled: Boolean = true,
    /*decides whether label should be placed on outline or not*/
    isOutlineLabelRequired: Boolean = false
) {

    // Holds the text that validation reads. It starts from value, is overwritten from value on
    // every composition, and is also set from each edit in onValueChange.
    var fieldValue by remember { mutableStateOf(value) }

    // The latest fieldValidator passed is used, so a validator that reads other changing state is
    // applied again when it changes; validation always sees trimmed text, so "  ab " is checked as
    // "ab".
    val currentFieldValidator by rememberUpdatedState(fieldValidator)
    // Recomputed whenever the trimmed text or the validator changes. It alone decides the focused
    // border colour, and it also feeds the error state and the unfocused success colour.
    val isFieldValid = remember {
        derivedStateOf { currentFieldValidator(fieldValue.trim()) }
    }

    // Error needs both non-blank text and a failed validation. For example, "   " trims to "" and
    // shows no error whatever the validator returns, while "ab" with a validator requiring three
    // characters is an error.
    val isError = remember {
        derivedStateOf {
            /*Show field error when text is not valid and length of text is > 0*/
            fieldValue.trim().isNotEmpty() && !isFieldValid.value
        }
    }

    // Each composition copies the caller's value into fieldValue so that validity follows the
    // value actually passed in, then hands it to onValueChanged. The callback therefore runs on
    // every recomposition as well as on each edit, and can receive the same text repeatedly.
    fieldValue = value
    onValueChanged(fieldValue)


    // Tags are the screen name plus a suffix. For example, "login_email" gives
    // "login_email_parent" here and "login_email_text" on the input. contentDescription repeats
    // the tag, so a node can be found by either.
    Column(
        modifier = modifier
            .testTag("${testTagScreenName}_parent")
            .semantics(mergeDescendants = false) {
                contentDescription = "${testTagScreenName}_parent"
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title is left out when empty and turns expiredColor while the field is in error. Its
        // font size reuses the dimension resource's numeric value as sp.
        if (title.isNotEmpty()) {
            Text(
                title,
                modifier = Modifier
                    .testTag("${testTagScreenName}_title")
                    .semantics(mergeDescendants = false) {
                        this.contentDescription =
                            "${testTagScreenName}_title"
                    },
                color = if (isError.value) expiredColor else ns_title_text_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            )
        }

        // When isOutlineLabelRequired is false the label slot is null, so no floating label is
        // drawn. Otherwise label falls back to hint when label is empty, and nothing is drawn when
        // both are empty.
        val labelFun: (@Composable () -> Unit)? = if (isOutlineLabelRequired) ({
            val text = if (label.isEmpty()) hint else label
            if (text.isNotEmpty()) {
                Text(
                    text,
                    color = ns_gray_600_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFontFamily
                )
            }
        }) else null

        // The placeholder slot is always passed but draws text only when hint is non-empty, and
        // OutlinedTextField shows it only while the input is empty.
        val placeHolderFun: @Composable () -> Unit = {
            if (hint.isNotEmpty()) {
                Text(
                    hint,
                    color = ns_gray_600_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFontFamily
                )
            }
        }

        // -1 means no icon. Any other value is loaded with painterResource and must name a
        // drawable resource.
        val trailingIconFun: @Composable () -> Unit = {
            if (trailingIcon != -1) {
                Image(
                    painter = painterResource(id = trailingIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .testTag("${testTagScreenName}_icon")
                )
            }
        }

        // The input displays the value parameter, not fieldValue, so typing changes the shown text
        // only after the caller stores newValue and recomposes with it. onValueChange also sets
        // fieldValue at once, so validity follows the keystroke.
        OutlinedTextField(
            value = value,
            onValueChange = { newValue: String ->
                fieldValue = newValue
                onValueChanged(newValue)
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("${testTagScreenName}_text")
                .semantics(mergeDescendants = false) {
                    contentDescription = "${testTagScreenName}_text"
                },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = TextStyle.Default.copy(
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            ),
            label = labelFun,
            placeholder = placeHolderFun,
            trailingIcon = trailingIconFun,
            isError = isError.value,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(12.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = if (enabled) Color.Transparent else ns_background_gray_color,
                cursorColor = ns_gray_600_color,
                focusedBorderColor = if (isFieldValid.value) ns_valid_green_color else ns_primary_color,
                unfocusedBorderColor =
                when {
                    /*Show error when field has text and text is not valid*/
                    isError.value -> {
                        // Unfocused border checks are ordered: error first, then valid non-blank
                        // text, then neutral grey. With a validator { it.length >= 3 }, "ab" gives
                        // expiredColor, "abc" gives ns_valid_green_color and "" gives ns_grey_500.
                        // The focused border checks only validity, so "" is ns_primary_color there
                        // but would be green under a validator that accepts empty text.
                        expiredColor
                    }
                    /*If text is valid than show success color, field text must be > 0*/
                    isFieldValid.value && fieldValue.trim().isNotEmpty() -> {
                        ns_valid_green_color
                    }
                    else -> {
                        ns_grey_500
                    }
                },
                errorBorderColor = expiredColor,
                focusedLabelColor = ns_gray_600_color
            )
        )

        /**
         * Error supporting message field is visible while the field is in error state
         */
        if (isError.value) {
            // Shown only in error state, in expiredColor and 4 dp below the input. An empty
            // errorSupportiveText still adds an empty Text with that padding.
            Text(
                errorSupportiveText,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .testTag("${testTagScreenName}_error_supportive_text")
                    .semantics(mergeDescendants = false) {
                        contentDescription = "${testTagScreenName}_error_supportive_text"
                    },
                color = expiredColor,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            )
        }

    }
}
