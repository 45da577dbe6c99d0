/*
 * Draws a centered row with a styled label followed by an info icon. The label, color, icon and
 * click flag come from Ref holders, and each is read when invoke composes the row. Tapping the row
 * sends the suspicious flag to accountDetailsInterfaceImpl. The refs are plain holders rather than
 * Compose state, so changing them does not redraw the row by itself.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import kotlin.jvm.internal.Ref

/**
 * screenName is used only to build the label's test tag.
 */
internal class AccountDetailComposeRowContent(
    private val accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl,
    private val isSuspicious: Ref.BooleanRef,
    private val suspiciousText: Ref.ObjectRef<String>,
    private val textColor: Ref.LongRef,
    private val screenName: String,
    private val infoIcon: Ref.IntRef
) {
    @Composable
    public operator fun invoke() {
        val dimen2dp = dimensionResource(id = R.dimen.dimen_2dp)
        // Padding comes before clickable, so the padded border lies outside the tappable area. The
        // click lambda reads isSuspicious when the tap happens, not when the row is composed.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.dashboard_padding_dp_10dp),
                    vertical = dimen2dp
                )
                .clickable(onClick = {
                    accountDetailsInterfaceImpl.suspiciousCardItemClicked(isSuspicious.element)
                })
        ) {
            // A screenName of "detail" gives the tag "detail_account_name". Row's tag enabler
            // exposes that tag as a resource id.
            Text(
                text = suspiciousText.element,
                modifier = Modifier
                    .testTag("${screenName}_account_name")
                    .semantics(properties = AccountDetailComposeRowTagEnabler),
                // the ref holds the packed color value
                color = Color(textColor.element.toULong()),
                fontSize = dimensionResource(
                    R.dimen.dashboard_textSize_12sp
                ).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dimen_4dp)))

            // With a null contentDescription, the icon has no accessibility label.
            Image(
                painter = painterResource(infoIcon.element),
                contentDescription = null
            )
        }
    }
}
