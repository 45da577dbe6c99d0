/*
 * Draws a back-navigation icon from a vector drawable with a fixed tint and the go_back string as
 * its description. The companion exposes one shared INSTANCE.
 */
package com.zenrivio.vpn.ui.home

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.zenrivio.vpn.ui.R

// Lambda #2
internal class VpnProtocolSelectionComposeLambda2 {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_navigate_back),
            contentDescription = stringResource(id = R.string.go_back),
            tint = Color(0xFF4258FF)
        )
    }

    companion object {
        @JvmField
        val INSTANCE = VpnProtocolSelectionComposeLambda2()
    }
}
