/*
 * Renders a button label as Compose text, taking its string from the Resources given to the
 * constructor and its sizes from dimension resources. The semantics lambda from
 * ShowNoSuspiciousTransactionsLearnMoreTestTag makes the "ftm_learn_more_btn" test tag visible to
 * UI test tools as a resource id.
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

internal class ShowNoSuspiciousTransactionsLearnMore constructor(
    private val resources: Resources
){
    /**
     * As an extension on RowScope, this can only be called inside a Row scope, such as a button's
     * content slot.
     */
    @Composable
    fun RowScope.LearnMoreButtonContent() {
        // Each dimension is read as a raw number and re-wrapped as sp, so a dimen of 16 becomes
        // 16.sp and the font sizes follow the resource files.
        Text(
            resources.getString(R.string.add_accounts),

            modifier = Modifier.testTag("ftm_learn_more_btn")
                .semantics(properties = ShowNoSuspiciousTransactionsLearnMoreTestTag.instance),
            color = Color.White,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
            textAlign = TextAlign.Center,
        )
    }
}
