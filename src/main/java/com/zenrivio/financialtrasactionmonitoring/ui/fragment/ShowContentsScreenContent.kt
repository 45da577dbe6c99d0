@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.ns_gray_700_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * Composable content showing the setup title of the "Show Contents" screen.
 *
 * @property resources The Android resources object to access resources such as strings.
 * @property screenName The name of the screen, used for test tag identification.
 */
internal class ShowContentsScreenContent(
    private val resources: Resources,
    private val screenName: String
) {
    /**
     * Renders the setup title text inside a ConstraintLayout.
     */
    @Composable
    operator fun invoke() {
        // The layout holds a single reference, so the header is the only child placed; nothing
        // else in this block consumes the created refs.
        ConstraintLayout(content = {
            val (header) = createRefs()

            Text(modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.dashboard_padding_dp_8dp))
                    .constrainAs(header) {
                        // Linking both start and end to the parent centres the text horizontally,
                        // which together with TextAlign.Center keeps wrapped lines centred.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .testTag(screenName + "_title")
                    .semantics {
                        // Without this flag the test tag stays internal to Compose and UI
                        // Automator cannot find the title by resource id, e.g. screenName "setup"
                        // is exposed as "setup_title".
                        testTagsAsResourceId = true
                    },
                text = resources.getString(R.string.ftm_setup),
                color = ns_gray_700_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Center
            )
        }
        )
    }
}
