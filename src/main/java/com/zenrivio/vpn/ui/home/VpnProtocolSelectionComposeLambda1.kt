/*
 * Draws the VPN protocol heading as one semibold, centered line of text inside a column that spans
 * the full width. The column's content is aligned to the vertical centre at the start edge. The
 * text takes its padding and font size from dimension resources. The companion exposes a single
 * shared INSTANCE for reuse.
 */
package com.zenrivio.vpn.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.vpn.ui.R

// Lambda #1
internal class VpnProtocolSelectionComposeLambda1 {
    @Composable
    operator fun invoke() {
        // fillMaxWidth comes first, so the column claims the whole width; wrapContentSize then
        // lets its content take its own size and places it centre-start within that width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart),
        ) {
            Text(
                text = stringResource(R.string.vpn_protocol),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                    start = dimensionResource(R.dimen.dimen_50dp),
                    top = dimensionResource(R.dimen.dimen_8dp),
                    bottom = dimensionResource(R.dimen.dimen_8dp)
                ),
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontFamily = poppinsFontFamily,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
    }

    companion object {
        /**
         * JvmField makes INSTANCE a static field for Java callers.
         */
        @JvmField
        val INSTANCE = VpnProtocolSelectionComposeLambda1()
    }
}
