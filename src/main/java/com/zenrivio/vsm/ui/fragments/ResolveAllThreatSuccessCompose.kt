/*
 * Draws the screen shown after threats are resolved. A Scaffold with a back-arrow top bar wraps a
 * ConstraintLayout that pins a white header block to the top, a message to the center and a footer
 * to the bottom. The back button and the footer get the same goToDashboard callback. The nullable
 * detail is only passed on to ShowFooterActionSection. The three constraint lambdas at the end
 * hold the placement rules that constrainAs applies.
 */
package com.zenrivio.vsm.ui.fragments

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.theme.ns_vsm_threats_removal_success_bg_color

/**
 * The Scaffold's content padding is dropped with "_", so the Column gets no inset from the top
 * bar, and the suppression silences the lint warning about that.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ResolveAllThreatSuccessCompose(
    resources: Resources,
    goToDashboard: () -> Unit,
    detail: SubscriptionComposeDetail?) {
    // An empty title and zero elevation on a white bar let it blend into the white content below.
    Scaffold(topBar = {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = goToDashboard) {
                    // The description comes from string resources, so it is localized. Tapping
                    // runs the same goToDashboard callback that the footer receives.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_navigate_back),
                        contentDescription = resources.getString(R.string.go_to_dashboard)
                    )
                }
            },
            contentColor = colorResource(R.color.primaryTextColor),
            backgroundColor = Color.White,
            elevation = 0.dp
        )
    }, content = { _ ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // detail may be null here and is forwarded unchanged.
            ShowResolveAllThreatSuccess(resources, goToDashboard, detail)
        }
    })

}

@Composable
fun ShowResolveAllThreatSuccess(
    resources: Resources,
    goToDashboard: () -> Unit,
    detail: SubscriptionComposeDetail?
) {
    // This background shows wherever the white header Column does not cover, which is behind the
    // centered message and the footer.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(color = ns_vsm_threats_removal_success_bg_color)
    ) {
        // createRefs returns the references in this order. Each one is bound to exactly one child
        // through constrainAs.
        val (successRef, textRef, footerRef) = createRefs()
        // Only the width is filled, so the height follows the content. Its white background paints
        // over the layout color for the header area only.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(successRef, topStartConstraint)
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Image(
                painterResource(id = R.drawable.ic_success_tick),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dimen_32dp),
                    )
                    .align(Alignment.CenterHorizontally)
            )

            // dimensionResource yields a Dp. Its raw float is rewrapped as sp, so a resource value
            // of 20 becomes 20.sp.
            Text(
                text = resources.getString(R.string.vsm_no_threat_list_header_title),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dimen_24dp),
                    )
                    .align(Alignment.CenterHorizontally),
                fontSize =
                dimensionResource(R.dimen.textSize_20sp).value.sp
                ,
                fontFamily = poppinsFontFamily,
                fontWeight = FontWeight.Bold,
            )

            // The 68dp bottom padding stretches the white header downward before the layout's
            // background color takes over.
            Text(
                text = resources.getString(R.string.vsm_no_threat_list_header_desc),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dimen_4dp),
                        bottom = dimensionResource(R.dimen.dimen_68dp),
                    )
                    .align(Alignment.CenterHorizontally),
                fontSize =
                dimensionResource(R.dimen.textSize_14sp).value.sp
                ,
                fontFamily = openSansFontFamily,
                fontWeight = FontWeight.Normal,
            )
        }
        // Centered against the whole parent rather than placed below the header, so its position
        // does not depend on the header's height.
        Text(
            text = resources.getString(R.string.no_detected_threats),
            modifier = Modifier
                .constrainAs(textRef, centerConstraint),
            fontSize =
            dimensionResource(R.dimen.textSize_14sp).value.sp
            ,
            fontFamily = openSansFontFamily,
            fontWeight = FontWeight.Normal,
        )

        // The footer gets a dimension resource id rather than a resolved size. It also gets the
        // layout's own background color, so it matches the area around it.
        Box(modifier = Modifier
            .constrainAs(footerRef, bottomStartConstraint),
            contentAlignment = Alignment.TopStart) {
            ShowFooterActionSection(
                resources,
                goToDashboard,
                detail,
                R.dimen.dimen_39dp, ns_vsm_threats_removal_success_bg_color
            )
        }

    }
}

/**
 * Each constraint is a ConstrainScope extension lambda that constrainAs runs. Here, parent refers
 * to the enclosing ConstraintLayout.
 */
private val topStartConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
}

/**
 * Centering on both axes puts the element at the middle of the parent, whatever its size.
 */
private val centerConstraint: ConstrainScope.() -> Unit = {
    centerVerticallyTo(parent)
    centerHorizontallyTo(parent)
}

/**
 * Anchors the start and bottom edges, so the footer sits in the bottom-left corner.
 */
private val bottomStartConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    bottom.linkTo(parent.bottom)
}
