package com.android.mcafee.feedback.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.feedback.R

/**
 * Label of the close and submit text buttons of the feedback screen.
 */
@Composable
fun FeedbackActionButtonText(textResId: Int) {
    Text(
        text = stringResource(id = textResId),
        color = Color(0xFF0A6BE6),
        fontSize = dimensionResource(id = R.dimen.textSize_6sp).value.sp,
        fontWeight = FontWeight.SemiBold
    )
}
