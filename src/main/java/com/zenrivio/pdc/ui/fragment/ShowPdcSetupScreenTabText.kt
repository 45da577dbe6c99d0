/*
 * Draws one setup tab label in semibold Poppins with padding, greyed out unless the tab is shown
 * and not in creation status.
 */
package com.zenrivio.pdc.ui.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_grey_600
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.viewmodel.PDCSetupTab

/**
 * handle the creation tab
 */
@Composable
fun ShowPdcSetupScreenTabText(
    pdcSetupTab: PDCSetupTab,
    isCreationStatus: Boolean,
    textToDisplay: String
) {
    // Black only when both hold, so a tab where isTabShown() is true but isCreationStatus is true
    // still gets ns_grey_600.
    val color = if (pdcSetupTab.isTabShown() && !isCreationStatus) Color.Black else ns_grey_600
    // The font size reuses the dp number of the dimension resource as sp.
    Text(
        modifier = Modifier.padding(
            vertical = dimensionResource(R.dimen.dimen_15dp)
        ),
        text = textToDisplay,
        color = color,
        fontSize = dimensionResource(R.dimen.dashboard_textSize_13sp).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsFontFamily
    )
}
