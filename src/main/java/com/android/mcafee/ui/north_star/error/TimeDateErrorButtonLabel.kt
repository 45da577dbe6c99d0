/*
 * Draws the bold white text label for the date/time error button, taking the string from resources
 * and adding 5 dp of padding above and below. It takes a RowScope so it can be called from a
 * button's content row, but it does not use that scope.
 */
package com.android.mcafee.ui.north_star.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.android.mcafee.ui.framework.R

object TimeDateErrorButtonLabel {
    @Composable
    fun drawLabel(scope: RowScope) {
        val buttonText = stringResource(R.string.date_time_error_button_text)
        Text(
            text = buttonText,
            modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
            color = Color.White,
            fontWeight = FontWeight.ExtraBold
        )
    }
}
