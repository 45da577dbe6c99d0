/*
 * Renders one centered, white, semibold label from the got_it string as content that runs inside a
 * RowScope. The companion holds a single shared INSTANCE, so callers reuse one object instead of
 * creating a new one each time.
 */
package com.zenrivio.vpn.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.vpn.ui.R

// Lambda #1
internal class VpnProtocolBottomSheetComposeLambda1 {
    /**
     * The RowScope parameter is not used, so the enclosing row alone decides where the label is
     * placed.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(R.string.got_it),
            color = Color.White,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
    }

    companion object {
        /**
         * JvmField exposes INSTANCE to Java as a plain static field with no getter.
         */
        @JvmField
        val INSTANCE = VpnProtocolBottomSheetComposeLambda1()
    }
}
