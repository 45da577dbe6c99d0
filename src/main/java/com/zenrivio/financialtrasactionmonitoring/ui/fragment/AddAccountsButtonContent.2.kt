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
 * Draws the label inside an add-accounts button and reads its text from the Resources passed in at
 * construction.
 */
class AddAccountsButtonContent(private val resources: Resources) {

    @Composable
    fun drawAddAccountsButton(button: RowScope) {

        val btnLabel = resources.getString(R.string.add_accounts)
        // mergeDescendants is false, so this node keeps its own semantics. The test tag becomes a
        // resource id for UI automation. Font size and letter spacing take the dimen's raw number
        // as sp, so a value of 16 gives 16.sp.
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
