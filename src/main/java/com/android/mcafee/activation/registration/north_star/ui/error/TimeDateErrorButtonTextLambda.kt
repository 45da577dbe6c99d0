/*
 * Draws the time/date error button label: white, extra-bold text from a string resource with 5 dp
 * of padding above and below. Calling the shared Instance with a RowScope goes through invoke to
 * ButtonTextContent, so both entry points render the same Text.
 */
package com.android.mcafee.activation.registration.north_star.ui.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.android.mcafee.activation.R

/**
 * Text content of the TextButton shown on the time/date error screen.
 */
internal class TimeDateErrorButtonTextLambda {
    companion object {
        /**
         * A single shared object, since the class keeps no state of its own.
         */
        val Instance = TimeDateErrorButtonTextLambda()
    }

    @Composable
    fun ButtonTextContent(rowScope: RowScope) {
        Text(
            text = stringResource(R.string.date_time_error_button_text),
            modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
            color = Color.White,
            fontWeight= FontWeight.ExtraBold,
        )
    }

    @Composable
    operator fun invoke(rowScope: RowScope) {
        ButtonTextContent(rowScope)
    }
}
