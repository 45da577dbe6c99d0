package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.mcafee.theme.bank_accounts_list_bg_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

// Card with a title, a text line and a button, shown when there are no accounts to list.
@ExperimentalComposeUiApi
@Composable
fun ShowEmptyListCompose(
    title: String,
    text: String,
    resources: Resources,
    screenName: String,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    trigger: String = "accounts",
) {
    // The top padding sits outside the card, spacing it from whatever comes before it.
    Card(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_20dp)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp)),
        backgroundColor = bank_accounts_list_bg_color
    ) {
        // Every test tag is built from screenName plus a fixed suffix, so two empty cards on one
        // screen need different screenName values or their tags collide. Setting
        // testTagsAsResourceId exposes those tags as resource ids to UI automation outside Compose
        // tests.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp),
                    vertical = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp)
                )
                .testTag(screenName + "_summary_empty")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.Top
        ) {
            // A font size is read from a dimension resource and its raw value is reused as sp; a
            // resource of 18 gives 18.sp, whatever unit the resource declares.
            Text(
                title,
                modifier = Modifier
                    .testTag(screenName + "_summary_empty_title")
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )
            Text(
                text,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_4dp))
                    .testTag(screenName + "_summary_empty_text")
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily
            )
            // Clicking forwards the title as screenText together with the trigger, so one handler
            // can tell which empty card was tapped; trigger falls back to "accounts" when the
            // caller leaves it unset.
            Button(
                onClick = {
                    EmptyListButtonClick(
                        trigger = trigger,
                        screenText = title,
                        transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                    )
                    .padding(
                        top = dimensionResource(R.dimen.dimen_20dp),
                    )
                    .testTag(screenName + "_summary_empty_button")
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
                enabled = true,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                    contentColor = colorResource(id = R.color.primary_btn_text_selector)
                ),
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp))
            ) {
                // The label and icon are drawn in the button's primary_btn_text_selector color,
                // matching its contentColor, so both stay readable on the
                // primary_button_tint_color background.
                EmptyListButtonContent(resources)
            }
        }
    }
}

/**
 * Declared on RowScope because Button lays out its content in a Row; that receiver is what lets
 * the children call align(Alignment.CenterVertically).
 */
@Composable
private fun RowScope.EmptyListButtonContent(resources: Resources) {
    addAccountsText(resources)
}

/**
 * Takes a Resources object for the label instead of stringResource, so the caller decides which
 * configuration the text is resolved against, while the icon's test tag still comes from the
 * composition's own resources.
 */
@Composable
fun RowScope.addAccountsText(resources: Resources) {
    Text(
        text = resources.getString(R.string.add_accounts),
        textAlign = TextAlign.Center,
        modifier = Modifier
            .align(Alignment.CenterVertically),
        fontFamily = androidx.compose.ui.text.font.FontFamily(
            Font(
                resId = R.font.poppins_bold,
                weight = FontWeight.Bold
            )
        ),
        fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(
            id = R.color.primary_btn_text_selector
        )
    )
    // The empty contentDescription leaves the icon with no spoken label, so the add action is
    // announced only through the text before it. The test tag is itself a string resource, so a
    // locale change can change the tag.
    Icon(
        modifier = Modifier
            .testTag(stringResource(R.string.next_arrow))
            .padding(start = 4.dp)
            .height(dimensionResource(R.dimen.dimen_14dp))
            .align(Alignment.CenterVertically)
            .wrapContentWidth(Alignment.Start),
        imageVector = Icons.Default.Add,
        contentDescription = "",
        tint = colorResource(
            id = R.color.primary_btn_text_selector
        )
    )

}
