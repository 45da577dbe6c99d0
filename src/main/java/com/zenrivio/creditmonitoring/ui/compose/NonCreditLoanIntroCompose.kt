/*
 * Renders an informational screen about loan monitoring: a scaffold whose toolbar has a back
 * action, above a vertically scrolling column holding an illustration, a bold heading, a
 * description and a full-width confirmation button. The toolbar's back action and the button both
 * call the same goBack callback, so leaving the screen either way runs the caller's one handler.
 * All text, sizes and colors come from the passed Resources or from Compose resource lookups. Each
 * visible node carries a test tag exposed as a resource id so UI automation can find it.
 */
package com.zenrivio.creditmonitoring.ui.compose

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.creditmonitoring.ui.R

/**
 * The column sets its own bottom, start and end padding instead of applying the scaffold's
 * innerPadding, and the SuppressLint annotation keeps lint from flagging that parameter.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun NonCreditLoanIntroCompose(resources: Resources, goBack: () -> Unit) {
    // Read from the passed Resources on each recomposition and handed to the toolbar as its title.
    val title = resources.getString(R.string.loan_monitoring_faq_title)
    // Only used to build the image tag, giving "loan_monitoring_learn_more_icon"; the other tags
    // are literal strings, so changing this renames just that one tag.
    val screen = "loan_monitoring_learn_more"
    // The toolbar's goBack is wrapped in a new lambda, so it always calls whatever goBack this
    // composable received.
    Scaffold(
        topBar = {
            ToolBarCompose(
                title = title,
                resources = resources,
                goBack = { goBack() }
            )
        }) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    bottom = dimensionResource(id = R.dimen.dimen_45dp),
                    start = dimensionResource(id = R.dimen.dimen_25dp),
                    end = dimensionResource(id = R.dimen.dimen_25dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a null contentDescription, accessibility services treat the illustration as
            // decorative. It is centered on its own, while the column aligns every other child to
            // Start.
            Image(
                painter = painterResource(id = R.drawable.illo0239),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_30dp))
                    .align(alignment = Alignment.CenterHorizontally)
                    .testTag("${screen}_icon")
                    .semantics { testTagsAsResourceId = true },
            )
            // dimensionResource returns a Dp, and .value takes its raw number, so a 24dp dimen
            // becomes 24.sp rather than being converted by screen density.
            Text(
                text = resources.getString(R.string.how_loan_monitoring_works),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_20dp))
                    .testTag("nclm_learn_more_title")
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_24sp).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily
            )
            // This description has its own tag, separate from "nclm_learn_more_title" on the title
            // above, so a UI test can look up each node on its own.
            Text(
                text = resources.getString(R.string.nclm_learn_more_desc),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_12dp))
                    .testTag("nclm_learn_more_desc")
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily
            )
            // The fixed gap sits inside the scrolling column, so on a short screen the button
            // scrolls with the text instead of staying pinned to the bottom.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dashboard_padding_dp_50dp)))
            // Gets the same goBack as the toolbar, so tapping the button and pressing back end in
            // the same place.
            ShowGotItButton(resources = resources, goBack = goBack)
        }
    }
}

/**
 * Draws the full-width rounded confirmation button; its tags use the literal "ftm_" prefix rather
 * than the "nclm_" prefix on the texts above, and tests must match these exact strings.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowGotItButton(resources: Resources, goBack: () -> Unit) {
    // The minimum height from the dimen replaces Button's default minimum height, and the button
    // is always enabled, so every tap calls goBack.
    Button(
        onClick = { goBack() },
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(
                minWidth = ButtonDefaults.MinWidth,
                minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
            )
            .testTag("ftm_learn_more_got_it")
            .semantics { testTagsAsResourceId = true },
        enabled = true,
        shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.primary_button_tint_color),
            contentColor = colorResource(id = R.color.primary_btn_text_selector)
        ),
        contentPadding = PaddingValues(
            all = dimensionResource(id = R.dimen.dimen_10dp)
        )
    ) {
        // The explicit white color overrides the button's contentColor for this label, so changing
        // primary_btn_text_selector alone does not change the text color.
        Text(
            text = resources.getString(R.string.btn_text_got_it),
            modifier = Modifier
                .testTag("ftm_learn_more_btn")
                .semantics { testTagsAsResourceId = true },
            color = Color.White,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFontFamily,
            letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
            textAlign = TextAlign.Center
        )
    }
}
