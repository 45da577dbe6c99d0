package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * Unenroll confirmation sheet: a title, a description and the "Unenroll" and "Keep monitoring"
 * buttons, which call the matching UnenrollMonitoringInterfaceImpl callbacks.
 */
@Composable
fun UnenrollTransactionMonitoringCompose(
    resources: Resources,
    unenrollMonitoringInterfaceImpl: UnenrollMonitoringInterfaceImpl
) {
    val screenName = "ftm_unenroll"
    Column(
        modifier = Modifier
            .background(Color.White, shape = RoundedCornerShape(18.dp))
            .padding(
                start = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
                bottom = dimensionResource(id = R.dimen.dimen_45dp)
            )
            .testTag("${screenName}_layout"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(id = R.dimen.dimen_12dp)),
            painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
            contentDescription = resources.getString(R.string.bottom_sheet_divider_description)
        )
        Text(
            text = resources.getString(R.string.ftm_unenroll_title),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_20dp))
                .testTag("${screenName}_title"),
            color = ns_gray_900_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_20sp).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = poppinsFontFamily
        )
        Text(
            text = resources.getString(R.string.ftm_unenroll_desc),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_10dp))
                .testTag("${screenName}_desc"),
            color = ns_gray_800_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontFamily = openSansFontFamily
        )
        Button(
            onClick = { unenrollMonitoringInterfaceImpl.unEnrollClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.dimen_30dp))
                .testTag("${screenName}_button"),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.primary_red_btn_text_selector),
                contentColor = Color.White
            )
        ) {
            Text(text = resources.getString(R.string.unenroll), fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold)
        }
        OutlinedButton(
            onClick = { unenrollMonitoringInterfaceImpl.keepMonitoringClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.dimen_12dp))
                .testTag("${screenName}_keep_monitoring"),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp))
        ) {
            Text(
                text = resources.getString(R.string.ftm_keep_monitoring),
                color = ns_primary_color,
                fontFamily = openSansFontFamily,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
