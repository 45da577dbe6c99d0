/*
 * Renders the add-accounts button label as white, semi-bold, centered Open Sans text. Both
 * composables build the same Text with the same test tag and apply AddAccountsButtonSemantics,
 * which turns on testTagsAsResourceId. They differ only in which dimension resource supplies the
 * font size.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * The label string comes from the injected Resources, while sizes come from dimensionResource,
 * which reads the composition's current resources.
 */
internal class AddAccountsButtonContent(private val resources: Resources) {
    @Composable
    fun renderAddAccountsButton(rowScope: RowScope) {
        val addAccountsText = resources.getString(R.string.add_accounts)
        // Font size and letter spacing take the dimension's raw number through .value.sp, so a
        // resource value of 16 becomes 16.sp.
        Text(
            text = addAccountsText,
            modifier = Modifier
                .testTag("ftm_learn_more_btn")
                .semantics(mergeDescendants = false, properties = AddAccountsButtonSemantics),
            color = Color.White,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Builds the same label as renderAddAccountsButton, but reads the font size from
     * R.dimen.textSize_16sp instead of the dashboard dimension.
     */
    @Composable
    fun drawAddAccountsButton(button: RowScope) {

        val btnLabel = resources.getString(R.string.add_accounts)
        // The positional semantics(false, ...) call means the same as mergeDescendants = false.
        Text(modifier = Modifier
            .testTag("ftm_learn_more_btn")
            .semantics(false, AddAccountsButtonSemantics),
            text = btnLabel,
            color = Color.White,
            fontSize = dimensionResource(id = R.dimen.textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
            textAlign = TextAlign.Center
        )
    }
}
