/*
 * Draws the localized setup heading inside a ConstraintLayout scope supplied by the caller. It
 * resets the scope, creates one reference and places a centred, padded, semi-bold Text constrained
 * to the parent's start and end. The shared constraint and semantics objects from this package are
 * reused, and a tag built from the screen name lets tests find the text.
 */
package com.zenrivio.pdc.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.android.mcafee.theme.ns_grey_700
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.pdc.ui.R

@Composable
internal fun ShowContentsScreenText(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    resources: Resources,
    screenName: String
) = scope.run {
    // Captured before reset so a change in helpers during this composition can be detected below.
    // Clears references from the previous composition so createRefs starts fresh each time.
    reset()
    // Only one reference is needed, so the destructuring takes the first one that createRefs
    // supplies.
    val (ref) = createRefs()
    val setupText = resources.getString(R.string.pdc_setup)

    // Font size reuses the dimension's numeric value as sp, so a dimen of 14dp becomes 14.sp. The
    // tag is "<screenName>_setup_timing", for example "home_setup_timing", and
    // ShowContentsEndTestTag makes it visible as a resource id without merging descendants.
    Text(
        text = setupText,
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.dashboard_padding_dp_8dp),
                vertical = dimensionResource(id = R.dimen.dashboard_padding_dp_4dp)
            )
            .constrainAs(ref, ShowContentsConstrainStartAndEnd)
            .testTag("${screenName}_setup_timing")
            .semantics(mergeDescendants = false, ShowContentsEndTestTag),
        color = ns_grey_700,
        fontSize = dimensionResource(id = R.dimen.common_sp_14sp).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsFontFamily,
        textAlign = TextAlign.Center
    )

}
