/*
 * Lays out one protection menu card inside an enclosing ConstraintLayout. The title sits beside a
 * go icon, the description sits below the title, and a Lottie toggle sits in the bottom-end
 * corner. Text sizes and line heights step down once the title or description reaches 29
 * characters. The toggle's animation file depends on whether the card report is on and whether the
 * title reads right to left. Its click listener is reattached on each recomposition.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R
import com.android.mcafee.util.CommonPhoneUtils
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ConstraintLayoutScope.ShowDetailButtonConstraintLayout(
    menu: ProtectionMenuCard,
    activity: Activity,
    navController: NavController
) {
    // These four references, one for each child below, place each child and link the children to
    // one another.
    val (myTextProtect, ivdetailProtect, myDetailDesc, myToggleIcon) = createRefs()

    // A 28-character title gets the 14sp resource and the 18sp line height, while a 29-character
    // title gets the 12sp resource and the 15sp line height.
    val textSizeStatus =
        if (menu.cardDetail.title.length < 29) R.dimen.dashboard_textSize_14sp_protect
        else R.dimen.dashboard_textSize_12sp_protect

    val titleLineHeight =
        if (menu.cardDetail.title.length < 29) R.dimen.dashboard_textSize_18sp
        else R.dimen.dashboard_textSize_15sp

    // Each size resource is read as Dp, and its raw number is reused as an sp value, so the user's
    // font scale applies to that number.
    Text(text = menu.cardDetail.title,
        textAlign = TextAlign.Start,
        letterSpacing = 0.sp,
        fontSize = dimensionResource(textSizeStatus).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsFontFamily,
        lineHeight = dimensionResource(titleLineHeight).value.sp,
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.dashboard_padding_top_16dp),
            )
            .constrainAs(myTextProtect) {
                // Title and icon are linked to each other. The title ends at the icon's start and
                // fills the rest of the width, and the icon starts at the title's end.
                top.linkTo(ivdetailProtect.top)
                start.linkTo(parent.start)
                end.linkTo(ivdetailProtect.start)
                width = Dimension.fillToConstraints
            }
            .testTag("dashboard_security_centre_text_" + menu.cardDetail.title )
            .semantics {
                // Exposes the test tags in this subtree as resource ids to UI automation tools.
                testTagsAsResourceId = true
            },
        color = ns_title_text_color)

    Image(
        painter = painterResource(id = R.drawable.ic_go),
        contentDescription = "",
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.dashboard_padding_top_16dp),
            )
            .constrainAs(ivdetailProtect) {
                // Linking both the top and the bottom to the title's edges centres the icon
                // vertically against the title.
                top.linkTo(myTextProtect.top)
                start.linkTo(myTextProtect.end)
                bottom.linkTo(myTextProtect.bottom)
            }
    )

    // The same 29-character threshold applies to the description; for example, a 40-character
    // description uses the 11sp size and the 13sp line height.
    val texSize = if (menu.cardDetail.description.length < 29) R.dimen.dashboard_textSize_12sp_protect
    else R.dimen.dashboard_textSize_11sp_protect

    val descLineHeight = if (menu.cardDetail.description.length < 29) R.dimen.dashboard_textSize_16sp
    else R.dimen.dashboard_textSize_13sp

    // With Color.Unspecified, the text takes its colour from the text style or the surrounding
    // content colour.
    Text(text = menu.cardDetail.description, color = Color.Unspecified,
        textAlign = TextAlign.Start,
        fontSize = dimensionResource(texSize).value.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = poppinsFontFamily,
        lineHeight = dimensionResource(descLineHeight).value.sp,
        letterSpacing = 0.sp,
        modifier = Modifier
            .constrainAs(myDetailDesc) {
                start.linkTo(myTextProtect.start)
                // The description sits under the title and is tied to the parent's bottom, and its
                // width fills from the title's start.
                top.linkTo(myTextProtect.bottom)
                width = Dimension.fillToConstraints
                bottom.linkTo(parent.bottom)
            }
            .offset(y = -dimensionResource(R.dimen.dashboard_padding_dp_2dp))


            .testTag("dashboard_security_centre_desc_" + menu.cardDetail.title )
            .semantics {
                testTagsAsResourceId = true
            },
    )

    // A missing card report counts as off, because the safe call yields null and null == true is
    // false.
    val toggleMode = menu.cardReport?.isResultOn()==true
    // remember keeps one view instance across recompositions, so the AndroidView factory and the
    // click listener below share the same view.
    val lottieAnimationView = remember { LottieAnimationView(activity) }
    // The result is one of four files, from on or off crossed with the right-to-left check on the
    // title. For example, an off card with a right-to-left title gets toggle_off_idle_ar.
    val toggleFile: Int = if (toggleMode) {
        if (CommonPhoneUtils.isRTL(menu.cardDetail.title)) R.raw.toggle_on_idle_ar  else R.raw.toggle_on_idle
    } else  if (CommonPhoneUtils.isRTL(menu.cardDetail.title)) R.raw.toggle_off_idle_ar else R.raw.toggle_off_idle
       // The padded column is anchored to the parent's bottom-end corner and holds only the toggle
       // view.
       Column(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.dashboard_padding_dp_4dp),
                bottom = dimensionResource(R.dimen.dashboard_padding_dp_12dp))
            .constrainAs(myToggleIcon) {
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
           .testTag("dashboard_security_centre_toggle_" + menu.cardDetail.title)
           .semantics {
               testTagsAsResourceId = true
           },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The factory hands back the remembered view instead of building a new one. The update
        // block loads the selected animation file into that view.
        AndroidView(factory = { lottieAnimationView }, modifier = Modifier.wrapContentSize(), update = {
            it.apply {
                setAnimation(toggleFile)
            }
        })
    }

    // Assigned on every recomposition, which replaces the earlier listener so it sees the current
    // toggleMode and menu; the click hands the card's state to its action handler and plays the
    // toggle animation.
    lottieAnimationView.setOnClickListener(
        ToggleClickListener(
            menu,
            Ref.BooleanRef().apply { element = toggleMode },
            activity,
            navController,
            lottieAnimationView
        )
    )
}
