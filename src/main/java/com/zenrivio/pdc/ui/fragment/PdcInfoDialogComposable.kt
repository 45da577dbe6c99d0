/*
 * Shows an informational dialog with a title, two paragraphs of text and one full-width button,
 * built from a Material3 AlertDialog holding a Column. The dialog keeps no visibility state of its
 * own. Both the system dismiss request and the button click call onDismiss, so the caller decides
 * when to stop composing it. Sizes, strings and colours come from resources, and dp dimensions are
 * reused as sp for text.
 */
package com.zenrivio.pdc.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.pdc.ui.R

/**
 * The resources parameter is used only for the button's content description. Every other string
 * and dimension is read through the compose resource functions.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun PdcInfoDialogComposable(
    resources: Resources,
    onDismiss: () -> Unit,
) {
    // The clip modifier rounds the dialog's outer shape. The white Column background is drawn
    // inside it, so it ends with rounded corners too.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.clip(
            RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_24dp))
        )
    ) {
        // background comes before padding in the chain, so the white fill covers the padding band
        // as well as the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(
                    start = dimensionResource(R.dimen.dashboard_padding_dp_20dp),
                    end = dimensionResource(R.dimen.dashboard_padding_dp_20dp),
                    top = dimensionResource(R.dimen.dashboard_padding_dp_20dp),
                    bottom = dimensionResource(R.dimen.dashboard_padding_dp_20dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // dimensionResource returns a Dp value. Taking .value and turning it into sp keeps the
            // number and changes only the unit, so a 20dp dimension becomes 20.sp. The letter
            // spacing is converted the same way.
            Text(
                text = stringResource(R.string.pdc_why_mcafee_need_your_info_ext_prefix),
                fontSize = dimensionResource(R.dimen.dashboard_textSize_20sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                letterSpacing = dimensionResource(
                    R.dimen.textSize_0sp
                ).value.sp
            )
            // This paragraph sits directly under the title with no gap, because Arrangement.Top
            // only stacks the children and adds no spacing between them.
            Text(
                text = stringResource(R.string.why_mcafee_need_info_desc),
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily,
                letterSpacing = dimensionResource(
                    R.dimen.textSize_0sp
                ).value.sp
            )
            // This is the only explicit gap in the Column, and it separates the two body
            // paragraphs.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dashboard_padding_dp_30dp)))
            Text(
                text = stringResource(R.string.why_mcafee_need_info_desc1),
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily,
                letterSpacing = dimensionResource(
                    R.dimen.textSize_0sp
                ).value.sp
            )
            // defaultMinSize comes before padding, so the minimum height is measured around the
            // top and bottom padding, not just the button surface. The top padding also sets the
            // distance between the last paragraph and the button.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                    )
                    .padding(
                        top = dimensionResource(R.dimen.dimen_20dp),
                        bottom = dimensionResource(R.dimen.dimen_10dp)
                    )
                    .testTag("pdc_onboarding_setup_button")
                    .semantics {
                        // Expose test tags as resource ids for UI automation
                        testTagsAsResourceId = true
                        // The string is read with resources.getString because the semantics lambda
                        // is not composable, so stringResource cannot be called there.
                        contentDescription = resources.getString(R.string.pdc_setup_btn)
                    },
                onClick = onDismiss,
                shape = RoundedCornerShape(
                    dimensionResource(
                        R.dimen.dashboard_padding_dp_32dp
                    )
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                    contentColor = colorResource(id = R.color.primary_btn_text_selector)
                ),
                contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp))
            ) {
                // The button's content comes from calling drawGotItLabel with
                // PdcInfoDialogGotItLabel as receiver.
                with(PdcInfoDialogGotItLabel) { drawGotItLabel() }
            }
        }
    }
}
